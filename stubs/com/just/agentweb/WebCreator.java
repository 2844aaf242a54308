// Stand-in for AgentWeb (com.just.agentweb): gives the WebView the AgentWeb was built around.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}

// Stand-in for AgentWeb (com.just.agentweb): installs the AgentWeb's WebViewClient on the WebView.
package com.just.agentweb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebListenerManager {
    WebListenerManager setWebViewClient(WebView webView, WebViewClient webViewClient);
}

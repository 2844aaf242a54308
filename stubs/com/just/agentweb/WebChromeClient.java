// Stand-in for AgentWeb (com.just.agentweb): the chrome client base; it moves the AgentWeb's progress indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    BaseIndicatorSpec indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator == null) return;
        indicator.setProgress(newProgress);
        if (newProgress >= 100) indicator.hide(); else indicator.show();
    }
}

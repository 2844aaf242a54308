// Stand-in for AgentWeb (com.just.agentweb): settings bound to the AgentWeb's WebView (JavaScript on by default);
// subclasses adjust getWebSettings(); setWebViewClient puts the AgentWeb's client on the WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {
    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    @Override
    public WebListenerManager setWebViewClient(WebView webView, WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
        return this;
    }

    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }
}

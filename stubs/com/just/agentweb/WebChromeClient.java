// Stand-in for AgentWeb (com.just.agentweb): the chrome client base; it moves the AgentWeb's progress indicator, shows
// JavaScript alerts through the UI controller and asks the permission interceptor before granting location.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    BaseIndicatorSpec indicator;
    PermissionInterceptor permissionInterceptor;
    AgentWebUIControllerImplBase uiController;

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        if (uiController != null) return uiController.onJsAlert(message, result);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
        boolean refused = permissionInterceptor != null && permissionInterceptor.intercept(origin,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, "Location");
        callback.invoke(origin, !refused, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator == null) return;
        indicator.setProgress(newProgress);
        if (newProgress >= 100) indicator.hide(); else indicator.show();
    }
}

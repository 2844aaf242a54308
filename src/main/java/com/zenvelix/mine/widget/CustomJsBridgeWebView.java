/*
 * Provides a JsBridge WebView that reports page loads and main-frame errors to a single listener.
 * It replaces the bridge's client with a subclass that runs the bridge's own handling first and
 * then forwards the event. The listener can be set at any time, and each callback checks for null,
 * so the view works without one.
 */
package com.zenvelix.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 带页面加载回调的 JsBridge WebView
 */
public class CustomJsBridgeWebView extends BridgeWebView {

    /**
     * There is only one listener; setting a new one replaces the old one, and null turns off the
     * callbacks.
     */
    private CustomPageListener customPageListener;

    public CustomJsBridgeWebView(Context context) {
        super(context);
    }

    public CustomJsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomJsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomPageListener(CustomPageListener customPageListener) {
        this.customPageListener = customPageListener;
    }

    /**
     * The bridge's client factory is overridden here, so the base class installs this subclass as
     * its client.
     */
    @Override
    public BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge's own handling runs first, so the listener only hears about a page
                // after the bridge has finished with it.
                super.onPageFinished(view, url);
                if (customPageListener != null) {
                    customPageListener.onPageFinish(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources, such as images or scripts, are ignored, so only a
                // failure of the page itself reaches the listener.
                if (customPageListener != null && request.isForMainFrame()) {
                    // String.valueOf turns a null description into the text "null" rather than
                    // passing null on.
                    customPageListener.onError(error.getErrorCode(), String.valueOf(error.getDescription()));
                }
            }
        };
    }
}

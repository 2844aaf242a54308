package com.cynolio.relx.relx.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class CustomWebView extends BridgeWebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * The base class gets null from this factory instead of a BridgeWebViewClient.
     */
    @Override
    public BridgeWebViewClient generateBridgeWebViewClient() {
        return null;
    }
}

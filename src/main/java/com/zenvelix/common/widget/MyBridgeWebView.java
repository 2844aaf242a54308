package com.zenvelix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 不带加载进度条时 WebViewHelper 使用的网页（与 BridgeWebView 相同的 JS 桥）
 */
public class MyBridgeWebView extends BridgeWebView {

    public MyBridgeWebView(Context context) {
        super(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

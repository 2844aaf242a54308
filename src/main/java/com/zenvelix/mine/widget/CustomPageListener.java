/*
 * Called back by CustomJsBridgeWebView when a page finishes loading or when its main frame fails.
 */
package com.zenvelix.mine.widget;

/**
 * 网页加载完成或出错时回调
 */
public interface CustomPageListener {
    void onPageFinish(String url);

    void onError(int errorCode, String description);
}

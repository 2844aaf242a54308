/*
 * Callbacks a web container reports to its host: loading state, page titles, and title bar
 * settings from the bridge.
 */
package com.zenvelix.common.widget;

import com.zenvelix.common.bean.bridge.BridgeSetTitleBarEntity;

public interface WebViewListener {

    void showLoading();

    void hideLoading();

    void bridgeSetTitleText(String title);

    void bridgeSetTitleBarView(BridgeSetTitleBarEntity bridgeSetTitleBarEntity);


    void onReceivedTitle(String title);
}

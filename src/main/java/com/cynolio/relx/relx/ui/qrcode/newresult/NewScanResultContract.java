/*
 * Connects the scan result presenter to the page it drives: through View2 the presenter shows the
 * no-network state, the header, the broadcast card, products and shops, or opens a new page.
 */
package com.cynolio.relx.relx.ui.qrcode.newresult;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.LocalBroadcastBean;
import com.cynolio.relx.relx.bean.ProductBean;
import com.cynolio.relx.relx.bean.ProductShopBean;
import com.cynolio.relx.relx.bean.ScanResultHeadTipsBean;

import unnamed.TrackedPage;

public interface NewScanResultContract {

    interface IPresenter extends IBusinessPresenter {
    }

    /**
     * In the activity, showHeadView's type selects the header layout: 2 for two links and 1 for a
     * single link.
     */
    interface View2 extends TrackedPage {
        void showNoWifiView();

        void showHeadView(ScanResultHeadTipsBean bean, int type);

        void showLocalBroadcastView(LocalBroadcastBean bean);

        void showProductView(ProductBean productOne, ProductBean productTwo);

        void showNearlyShopView(ProductShopBean shopOne, ProductShopBean shopTwo);

        void openNewPage(String url);

    }
}

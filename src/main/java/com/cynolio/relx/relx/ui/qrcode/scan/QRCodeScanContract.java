/*
 * Defines the QR scan screen's presenter type and the view callback that receives the loaded page
 * data.
 */
package com.cynolio.relx.relx.ui.qrcode.scan;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.QrScanBean;

import unnamed.TrackedPage;

/**
 * 二维码扫描
 */

public interface QRCodeScanContract {

    interface IPresenter extends IBusinessPresenter {
    }

    /**
     * Implemented by QRCodeScanActivity; the presenter calls showScanPage only after a successful
     * response whose body is non-null.
     */
    interface View2 extends TrackedPage {
        void showScanPage(QrScanBean body);
    }

}

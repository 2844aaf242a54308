// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth): fills a custom layout of the authorisation page
// once it is inflated. No page is ever inflated here (one-key login is not available), so onViewCreated is not
// called and findViewById finds nothing.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}

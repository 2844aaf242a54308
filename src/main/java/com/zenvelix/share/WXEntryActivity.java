/*
 * Receives WeChat's callback intents and passes them to the API held by the WXLogin singleton,
 * finishing at once when no instance exists. Authorization responses are forwarded as an error
 * code and auth code to WXLogin.onResult. Any other response type simply closes the activity.
 */
package com.zenvelix.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this newest intent rather than the one that
        // launched the activity.
        this.setIntent(intent);
        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getApi().handleIntent(intent, this);
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            if (WXLogin.getInstance() != null) {
                final String js = resp.errStr;
                // The cast to SendAuth.Resp relies on the type check above; onResult then decides
                // which callback method runs.
                WXLogin.getInstance().onResult(resp.errCode, ((SendAuth.Resp) resp).code);
                finish();
            }
        } else {
            finish();
        }
    }
}

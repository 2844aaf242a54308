/*
 * Copies launch extras from a MainActivity's intent onto its public index, message tab and
 * login-jump fields, leaving each field unchanged when its extra is absent.
 */
package com.cynolio.relx.relx;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainActivity substitute = (MainActivity)target;
        // getExtras is null-checked first because it returns null for an intent with no extras;
        // the boolean read needs no check, since getBooleanExtra falls back to the current field
        // value itself.
        substitute.mIndex = substitute.getIntent().getExtras() == null ? substitute.mIndex : substitute.getIntent().getExtras().getString("index", substitute.mIndex);
        substitute.mMsgTab = substitute.getIntent().getExtras() == null ? substitute.mMsgTab : substitute.getIntent().getExtras().getString("messageTab", substitute.mMsgTab);
        substitute.mIsLoginJump = substitute.getIntent().getBooleanExtra("isLogin", substitute.mIsLoginJump);
    }
}

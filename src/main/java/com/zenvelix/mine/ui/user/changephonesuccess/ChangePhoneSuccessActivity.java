/*
 * Shows the result screen after a phone change. The static launcher puts the new number into the
 * intent, and initView reads it and displays it after a fixed prefix. initListener then wires the
 * OK and back views. It must run after initView, because the listeners are set on views that
 * initView looks up.
 */
package com.zenvelix.mine.ui.user.changephonesuccess;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MineRouter;

/**
 * 修改手机成功的页面
 */
public class ChangePhoneSuccessActivity extends BusinessMvpActivity<ChangePhoneSuccessPresenter> implements ChangePhoneSuccessContract.IView {
    private final static String TAG = ChangePhoneSuccessActivity.class.getSimpleName();

    private ImageView mIvBack;
    private TextView mTvNewPhone;
    private TextView mTvOk;
    private String phone;
    private static final String KEY_PHONE = "KEY_PHONE";

    /**
     * The phone is stored under KEY_PHONE as given; a null value comes back null in initView and
     * shows as the text "null" after the prefix.
     */
    public static void gotoChangePhoneSuccessActivity(Context context, String phone) {
        Intent intent = new Intent(context, ChangePhoneSuccessActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_changephonesuccess;
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra(KEY_PHONE);
        mIvBack = findViewById(R.id.iv_back);
        mTvOk = findViewById(R.id.tv_ok);
        mTvNewPhone = findViewById(R.id.tv_current_phone);
        mTvNewPhone.setText("当前手机号:" + phone);
    }

    @Override
    public void initListener() {
        mTvOk.setOnClickListener(v -> {
            // OK opens the user info page but does not finish this screen, unlike the back view,
            // which only finishes.
            MineRouter.openUserInfo(ChangePhoneSuccessActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mIvBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}

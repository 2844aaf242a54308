/*
 * Shows the final account-deletion confirmation screen. The subtitle is filled with the signed-in
 * user's phone number, and the confirm button asks LogoffThirdPresenter to send the deletion
 * request. The presenter calls back showLogoffSuccess once the server accepts it, after it has
 * already cleared the stored login and push data.
 */
package com.zenvelix.mine.ui.logoff.third;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import unnamed.PushHelper;
import unnamed.UserManager;

public class LogoffThirdActivity extends BusinessMvpActivity<LogoffThirdPresenter> implements LogoffThirdContract.LogoffView {


    @BindView(R2.id.titleBar)
    CommonTitleBar            mTitleBar;
    @BindView(R2.id.tv_subtitle)
    TextView                  mTvSubtitle;
    @BindView(R2.id.iv_warn)
    ImageView mIvWarn;
    @BindView(R2.id.tv_tips)
    TextView  mTvTips;
    @BindView(R2.id.tv_title)
    TextView  mTvTitle;
    @BindView(R2.id.tv_logoff_confirm)
    TextView  mTvLogoffConfirm;
    /**
     * Read once in initView and used only for display here; the presenter builds the request from
     * its own fields.
     */
    String mPhone;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_logoff_third;
    }


    @Override
    public void initView() {
        mPhone = UserManager.getUserInfo().getPhone();
        mTvSubtitle.setText(getString(R.string.mine_log_off_confirm_subtitle,mPhone));
    }

    @Override
    public void initListener() {

    }


    @OnClick(R2.id.tv_logoff_confirm)
    public void onViewClicked() {
        // The presenter shows and hides the loading state itself and calls showLogoffSuccess only
        // on a successful response.
        mPresenter.requestLogoff2();
    }

    @Override
    public void showLogoffSuccess() {
        // Resets the push registration flag, posts a LoginEvent built with 16 and hands off to the
        // navigator's logout flow. By this point the presenter has already cleared the saved login
        // info.
        PushHelper.getInstance().setRegistrationIdUploaded(false);
        AppEventManager.getInstance().postLoginEvent(new LoginEvent(16));
        UserManager.getNavigator().onLogout();
    }

}

/*
 * Shows a manual or agreement as web content, chosen by the string type in mType, which ARouter
 * injection fills from the intent. initListener sets the title and asks the presenter to load the
 * manual for that type. The presenter replies through showSuccess, which puts the returned content
 * into a web fragment.
 */
package com.cynolio.relx.relx.ui.protocol;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.data.entity.SelectManualBean;
import com.cynolio.relx.relx.R;

import unnamed.AgentWebFragment;
import androidx.fragment.app.FragmentTransaction;

public class SafetyInstructionsActivity extends BusinessMvpActivity<SafetyInstructionsPresenter> implements SafetyInstructionsContract.SafetyInstructionsView {

    //会员协议类型
    public static final String TYPE_USER_MANUAL = "2";
    //注册安全说明类型
    public static final String TYPE_SAFETY_MANUAL = "1";
    //APP隐私协议
    public static final String TYPE_APP_PRIVACY = "5";

    /**
     * Holds a type code such as the constants above. Any other value, null included, gets the
     * product manual title but is still sent to loadManual.
     */
    public String mType;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_member_title)
    TextView mTvMemberTitle;

    @Override
    public void initListener() {
        if(TYPE_USER_MANUAL.equals(mType)){
            //会员协议
            mTvMemberTitle.setText(getString(R.string.mine_member_agreement));
        }else if(TYPE_SAFETY_MANUAL.equals(mType)){
            //注册安全说明
            mTvMemberTitle.setText(getString(R.string.mine_register_safety_instructions));
        }else if(TYPE_APP_PRIVACY.equals(mType)){
            //APP隐私协议
            mTvMemberTitle.setText(getString(R.string.relx_app_privacy));
        } else {
            mTvMemberTitle.setText(getString(R.string.relx_product_manual_title));
        }
        mPresenter.loadManual(mType);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_safety_instruction;
    }

    @Override
    public void showSuccess(SelectManualBean bean) {
        // The bean's content goes under the "content" key, and replace removes any fragment
        // already in fl_content.
        Bundle bundle=new Bundle();
        bundle.putString("content",bean.getContent());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AgentWebFragment webFragment=new AgentWebFragment();
        webFragment.setArguments(bundle);
        transaction.replace(R.id.fl_content, webFragment);
        transaction.commit();
    }
}

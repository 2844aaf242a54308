/*
 * Shows one of three agreements inside a web fragment. The title follows the presenter's type: 1,
 * 2 or 3 picks the member, privacy or merged agreement title, and any other value keeps the
 * layout's own title text. The presenter loads the matching document and calls one of the three
 * show methods, and each one passes its string to showView.
 */
package com.cynolio.relx.relx.ui.protocol;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.cynolio.relx.relx.R;

import unnamed.AgentWebFragment;
import androidx.fragment.app.FragmentTransaction;

public class ProtocolActivity extends BusinessMvpActivity<ProtocolPresenter> implements ProtocolContract.ProtocolView {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_member_title)
    TextView mTvMemberTitle;

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        if (1 == mPresenter.getType()) {
            //会员协议
            mTvMemberTitle.setText(getString(R.string.mine_member_agreement));
        } else if (2 == mPresenter.getType()) {
            //隐私协议
            mTvMemberTitle.setText(getString(R.string.mine_privacy_agreement));
        } else if (3 == mPresenter.getType()) {
            mTvMemberTitle.setText(getString(R.string.mine_merge_agreement));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void showUserProtocol(String str) {
        showView(str);
    }

    @Override
    public void showPrivacy(String str) {
        showView(str);
    }

    @Override
    public void showMerge(String str) {
        showView(str);
    }

    //显示资料视图
    private void showView(String url){
        // The string is passed to AgentWebFragment under the "content" key. replace swaps out any
        // fragment already in fl_content, so a second call leaves only the newest document on
        // screen.
        Bundle bundle=new Bundle();
        bundle.putString("content",url);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AgentWebFragment webFragment=new AgentWebFragment();
        webFragment.setArguments(bundle);
        transaction.replace(R.id.fl_content, webFragment);
        transaction.commit();
    }
}

/*
 * Shows one blacklist record. The injected blackId is passed to the presenter when listeners are
 * set up. The presenter calls back showBlackDetails with the loaded record, which fills the
 * status, date and reason text. When the record has an image URL, the image is loaded into the
 * banner and remembered so that a tap on the banner opens it in a photo viewer.
 */
package com.zenvelix.mine.ui.blacklist;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.data.entity.BlackListBean;

import java.util.ArrayList;

import unnamed.LoginManager;
import unnamed.ViewImageLoader;
import unnamed.RouteNavigator2;

public class BlackListActivity extends BusinessMvpActivity<BlackListPresenter> implements BlackListContract.BlackListView {
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_reason)
    TextView mTvReason;
    @BindView(R2.id.iv_banner)
    NiceImageView2 mIvBanner;

    String blackId;

    /**
     * Image URLs for the photo viewer; only showBlackDetails adds to it, so it stays empty until a
     * record with an image arrives.
     */
    ArrayList<String> mPicList = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_black_list;
    }

    @Override
    public void initListener() {
        // The detail request is started here, so blackId must already be set by injection by the
        // time listeners are initialised.
        mPresenter.loadBlackDetails(blackId);
    }

    @OnClick(R2.id.iv_banner)
    public void onViewClicked() {
        // Ignores taps that come before any image has been shown; otherwise the viewer opens at
        // index 0 with request code 5001.
        if (!mPicList.isEmpty()) {
            RouteNavigator2.openPhotoView(this, 0, mPicList, 5001);
        }
    }

    @Override
    public void showBlackDetails(BlackListBean blackListBean) {
        mTvStatus.setText(getString(R.string.mine_black_list_status, blackListBean.getState()));
        mTvDate.setText(getString(R.string.mine_black_list_date, blackListBean.getBlackTimeDesc()));
        mTvReason.setText(getString(R.string.mine_black_list_reason, blackListBean.getContent()));
        // Records without an image leave the banner unloaded and the list empty, which keeps the
        // banner tap inactive.
        if (!TextUtils.isEmpty(blackListBean.getBlackImg())) {
            mPicList.add(blackListBean.getBlackImg());
            ViewImageLoader.buildRequest(mIvBanner).loadUrlPlaceholder(blackListBean.getBlackImg(), 0);
        }
    }
}

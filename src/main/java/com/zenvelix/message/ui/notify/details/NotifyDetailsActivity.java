/*
 * Shows one notification: its icon, sender name, HTML-formatted content and creation date.
 * initListener asks the presenter to load the record for mId, and the result later reaches
 * showSuccessView. initStatusBar sets a white status bar with dark icons.
 */
package com.zenvelix.message.ui.notify.details;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.NotifyBean;

import unnamed.DateFormatter;
import unnamed.ViewImageLoader;

/**
 * 通知详情
 */
public class NotifyDetailsActivity extends BusinessMvpActivity<NotifyDetailsPresenter> implements
        NotifyDetailsContract.View2 {

    /**
     * Filled from the "id" intent extra by the ARouter injector and sent unchanged to the
     * presenter.
     */
    public String mId;

    @BindView(R.id.civ_icon)
    CircleImageView mCivIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.llyt_item_title)
    LinearLayout mLlytItemTitle;

    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;

    @BindView(R.id.tv_msg_remark)
    TextView mTvMsgRemark;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.ctl_layout)
    ConstraintLayout mCtlLayout;

    @BindView(R.id.nts_view)
    NestedScrollView mNtsView;


    /**
     * Returns the ID of the layout file that should be loaded into this activity.
     */
    @Override
    public int getContentViewId() {
        return R.layout.message_activity_notify_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Starts the request; the result arrives asynchronously in showSuccessView, or as a toast
        // on failure.
        mPresenter.loadDetails(mId);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }

    /**
     * 展示请求成功界面
     */
    @Override
    public void showSuccessView(NotifyBean ontifyBean) {
        ViewImageLoader.with(mCivIcon).loadUrlCircle(ontifyBean.getHead_img(), R.mipmap.message_icon_system);
        // A null business_text shows an empty name rather than a fallback label.
        mTvName.setText(ontifyBean.getBusiness_text() != null ? ontifyBean.getBusiness_text() : "");
        // Content is parsed as HTML so its markup renders as styled text instead of appearing
        // literally.
        mTvMsgRemark.setText(Html.fromHtml(ontifyBean.getContent()));
        // create_time must be a decimal integer string, since Long.parseLong throws on null or
        // non-numeric values.
        long times = Long.parseLong(ontifyBean.getCreate_time());
        mTvCreateTime.setText(DateFormatter.formatTime(times));

    }

}

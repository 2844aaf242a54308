/*
 * Shows the details of one report notification: the sender avatar and name, the message, the
 * reported item and the date. initListener asks the presenter to load the record for mId, and the
 * result comes back through showSuccessView. The report type chooses which item views are visible.
 * The item image URL is kept in mPicList so that either item image opens it in the photo viewer.
 */
package com.zenvelix.message.ui.notify.ban;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.NotifyBean;

import java.util.ArrayList;

import unnamed.DateFormatter;
import unnamed.LoginManager;
import unnamed.ViewImageLoader;
import unnamed.RouteNavigator2;

/**
 * 举报详情
 */
public class NotifyBanDetailsActivity extends BusinessMvpActivity<NotifyBanDetailsPresenter> implements
        NotifyBanDetailsContract.View2 {

    /**
     * Filled from the "id" intent extra by the ARouter injector, then passed unchanged to the
     * presenter.
     */
    public String mId;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.tv_comment)
    TextView mTvComment;

    @BindView(R.id.iv_details_pic1)
    NiceImageView2 mIvDetailsPic1;

    @BindView(R.id.tv_details_title)
    TextView mTvDetailsTitle;

    @BindView(R.id.tv_details_content)
    TextView mTvDetailsContent;

    @BindView(R.id.layout_details)
    LinearLayout mLayoutDetails;

    @BindView(R.id.iv_details_pic2)
    NiceImageView2 mIvDetailsPic2;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Each successful load adds at most the one item image URL. The list stays empty when that URL
     * is empty, so image taps then do nothing.
     */
    ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Returns the ID of the layout file that should be loaded into this activity.
     */
    @Override
    public int getContentViewId() {
        return R.layout.message_activity_notify_ban_details;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        mPresenter.loadDetails(mId);
    }

    /**
     * 展示请求成功界面
     */
    @Override
    public void showSuccessView(NotifyBean ontifyBean) {
        ViewImageLoader.with(mIvAvatar).loadUrlCircle(ontifyBean.getHead_img(), R.mipmap.message_icon_system);
        // The fixed system-notice label is used only when business_text is null; an empty string
        // is shown as it is.
        mTvName.setText(ontifyBean.getBusiness_text() != null ? ontifyBean.getBusiness_text() : "系统通知");
        mTvContent.setText(ontifyBean.getContent());
        // An empty source title hides the title row; otherwise its visibility is left as the
        // layout set it.
        if (TextUtils.isEmpty(ontifyBean.getSourceTitle())) {
            mTvDetailsTitle.setVisibility(View.GONE);
        }
        int reportType = ontifyBean.getReportType();
        //按举报类型展示被举报的内容
        if (1 == reportType) {
            mLayoutDetails.setVisibility(View.VISIBLE);
            mTvComment.setVisibility(View.GONE);
            mIvDetailsPic2.setVisibility(View.GONE);
            ViewImageLoader.with(mIvDetailsPic1).loadUrlPlaceholder(ontifyBean.getSource_img(), 0);
            mTvDetailsTitle.setText(ontifyBean.getSourceTitle());
            mTvDetailsContent.setText(ontifyBean.getSource_content());
        } else if (2 == reportType) {
            mLayoutDetails.setVisibility(View.VISIBLE);
            mTvComment.setVisibility(View.VISIBLE);
            mIvDetailsPic2.setVisibility(View.GONE);
            mTvComment.setText(ontifyBean.getCommentContent());
            ViewImageLoader.with(mIvDetailsPic1).loadUrlPlaceholder(ontifyBean.getSource_img(), 0);
            mTvDetailsTitle.setText(ontifyBean.getSourceTitle());
            mTvDetailsContent.setText(ontifyBean.getSource_content());
        }
        else if (3 == reportType) {
            mTvComment.setVisibility(View.GONE);
            mLayoutDetails.setVisibility(View.GONE);
            mIvDetailsPic2.setVisibility(View.VISIBLE);
            ViewImageLoader.with(mIvDetailsPic2).loadUrlPlaceholder(ontifyBean.getSource_img(), 0);
        }
        if (!TextUtils.isEmpty(ontifyBean.getSource_img())) {
            mPicList.add(ontifyBean.getSource_img());
        }

        // create_time must be a decimal integer string, since Long.parseLong throws on null or
        // non-numeric values.
        long times = Long.parseLong(ontifyBean.getCreate_time());
        mTvDate.setText(DateFormatter.formatTime(times));
    }

    /**
     * Opens the viewer at index 0 with the same list and request code as the second image's
     * handler.
     */
    @OnClick(R.id.iv_details_pic1)
    public void onMIvDetailsPic1Clicked() {
        if (!mPicList.isEmpty())
            RouteNavigator2.openPhotoView(this, 0, mPicList, 5001);
    }

    @OnClick(R.id.iv_details_pic2)
    public void onMIvDetailsPic2Clicked() {
        if (!mPicList.isEmpty())
            RouteNavigator2.openPhotoView(this, 0, mPicList, 5001);
    }
}

/*
 * Full-screen launch advert. It shows the advert image, keeps a countdown label updated and sends
 * image taps and skip taps to the presenter. The presenter owns the advert data, the timer and all
 * navigation. This activity draws what the presenter provides and logs an analytics event before
 * each action.
 */
package com.cynolio.relx.relx.ui.launchad;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.view.HotZoneImageView;

import unnamed.ViewImageLoader;
import unnamed.SensorsAnalytics;

public class LaunchADActivity extends BusinessMvpActivity<LaunchADPresenter> implements LaunchADContract.IView {

    private static final String TAG = LaunchADActivity.class.getSimpleName();

    @BindView(R.id.iv_image)
    HotZoneImageView mIvImage;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public void initView() {
        // The URL comes from the presenter and is an empty string when there is no advert. Passing
        // 0 as the placeholder means no placeholder resource.
        ViewImageLoader.buildRequest(mIvImage).loadUrlPlaceholder(mPresenter.getPictureUrl(), 0);
    }

    @Override
    public void initListener() {
        // The tappable area is the presenter's cached rectangle, already scaled to the screen.
        mIvImage.setClickHotZone(mPresenter.getHotZone());
    }


    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.app_activity_launch_ad;
    }

    @OnClick(R.id.iv_image)
    public void onMIvImageClicked() {
        // The event is logged before onAdClick, which may finish the activity.
        SensorsAnalytics.eventBuilder()
                .put("open_click_type", "落地页")
                .put("open_name", mPresenter.getAdvertName())
                .track2("open_ad");
        mPresenter.onAdClick();
    }

    @OnClick(R.id.ll_skip)
    public void onMLlSkipClicked() {
        SensorsAnalytics.eventBuilder()
                .put("open_click_type", "跳过")
                .put("open_name", mPresenter.getAdvertName())
                .track2("open_ad");
        mPresenter.skipToHome();
    }

    @Override
    public void setTimeShow(String time) {
        mTvTime.setText(time);
    }

    @Override
    public void finishActivity() {
        // The presenter is released first so its countdown stops before the activity finishes.
        mPresenter.release();
        finish();
    }
}

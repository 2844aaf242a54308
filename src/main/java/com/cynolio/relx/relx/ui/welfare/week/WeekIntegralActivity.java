/*
 * Shows a weekly points report. The presenter fetches a WeekIntegralEntity and calls
 * showWeekReport, which fills the avatar, name, period, spaced digits of last week's coins,
 * percentage and total, and shows or hides two promotional images. Those images are loaded and
 * resized to the screen width while keeping their aspect ratio. The entity is kept in
 * mIntegralEntity so that the two image click handlers can log an analytics event and navigate to
 * the entity's router values.
 */
package com.cynolio.relx.relx.ui.welfare.week;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WeekIntegralEntity;

import unnamed.DensityUtil2;
import unnamed.GlideUtils;
import unnamed.RouterUtils;
import unnamed.ScreenUtil;
import unnamed.SensorsAnalytics;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 每周积分报告页面
 */
public class WeekIntegralActivity extends BusinessMvpActivity<WeekIntegralPresenter> implements WeekIntegralContract.WeekIntegralView {

    @BindView(R.id.iv_icon)
    CircleImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_last_week_coin)
    TextView mTvLastWeekCoin;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.tv_coin_num)
    TextView mTvCoinNum;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_image1)
    ImageView mIvImage1;

    /**
     * Null until the first non-null report arrives; the click handlers do nothing while it is
     * null.
     */
    private WeekIntegralEntity mIntegralEntity;

    @Override
    public void initView() {
        // Sets a black status bar with light icons and makes the layout fit the system windows,
        // before any report arrives.
        ImmersionBar.with(this).statusBarColor(R.color.coreui_black).fitsSystemWindows(true).statusBarDarkFont(false).init();
        // 神策埋点
        SensorsAnalytics.eventBuilder().track2("welfare_week_report");
    }

    /**
     * 数据
     */
    @Override
    public void showWeekReport(WeekIntegralEntity entity) {
        // A null body is ignored, so the page keeps what it showed before and the earlier entity
        // stays in place for the click handlers.
        if (entity == null) {
            return;
        }
        mIntegralEntity = entity;
        // 头像
        GlideUtils.loadImageNoCache((Object) mIntegralEntity.head_img, (ImageView) mIvIcon);

        // 昵称
        mTvName.setText(mIntegralEntity.nick_name);

        // 时间段
        mTvTime.setText(mIntegralEntity.date_period);

        // 上周获得的泰币数量,字符间以空格分隔
        String received_coin_amount = mIntegralEntity.received_coin_amount;
        StringBuilder monthBuilder = new StringBuilder();
        // Puts a space between each pair of characters, so "128" becomes "1 2 8"; a null or empty
        // amount gives an empty text.
        if (!TextUtils.isEmpty(received_coin_amount)) {
            for (int i = 0; i < received_coin_amount.length(); i++) {
                monthBuilder.append(received_coin_amount.charAt(i));
                if (i != received_coin_amount.length() - 1) {
                    monthBuilder.append(" ");
                }
            }
        }
        mTvLastWeekCoin.setText(monthBuilder.toString());

        // 百分比
        mTvMark.setText(mIntegralEntity.percentage);

        // 积分总量
        mTvCoinNum.setText(mIntegralEntity.total_coin_amount);

        // 使用策略图
        if (mIntegralEntity.show_use_strategy_pic) {
            mIvImage.setVisibility(View.VISIBLE);
            loadImage(mIntegralEntity.use_strategy_pic_url, mIvImage);
        } else {
            mIvImage.setVisibility(View.GONE);
        }

        // 商品展示图
        if (mIntegralEntity.show_goods_pic) {
            mIvImage1.setVisibility(View.VISIBLE);
            loadImage(mIntegralEntity.goods_show_pic_url, mIvImage1);
        } else {
            mIvImage1.setVisibility(View.GONE);
        }
    }

    /**
     * Loads url as a bitmap into imageView. Once the bitmap is ready, the view is resized to the
     * screen width minus 40dp, with a height that keeps the bitmap's aspect ratio.
     */
    private void loadImage(String url, final ImageView imageView) {
        // 请求图片
        Glide.with(this).asBitmap().load(url).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its usual failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return applyImageSize(resource, model, target, dataSource, isFirstResource);
            }

            private boolean applyImageSize(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Skips resizing when the activity is no longer alive, because the load can finish
                // after the page has closed.
                if (ActivityUtils.isActivityAlive(WeekIntegralActivity.this)) {
                    if (imageView != null && resource != null) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Example: a screen 1080 px wide, with 40dp equal to 120 px, gives a width
                        // of 960.
                        layoutParams.width = (int) (ScreenUtil.getScreenWidth() - DensityUtil2.dpToPx(40.0f));
                        // A 600 by 300 bitmap then gets a height of 300 / 600 * 960 = 480;
                        // multiplying by 1.0f first forces float division, so the ratio is not
                        // truncated to 0.
                        layoutParams.height = (int) (1.0f * resource.getHeight() / resource.getWidth() * layoutParams.width);
                        imageView.setLayoutParams(layoutParams);
                        imageView.requestLayout();
                    }
                }
                // Returning false lets Glide still place the bitmap in the view after the size
                // change.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_week_integral;
    }

    @Override
    public void initListener() {

    }

    /**
     * 使用策略页面
     */
    @OnClick(R.id.iv_image)
    public void onMIvImageClicked() {
        if (mIntegralEntity != null) {
            SensorsAnalytics.eventBuilder().put("operation_number", "运营位上").put("click_detail", mIntegralEntity.use_strategy_router).track2("welfare_week_report_click");
            RouterUtils.navigate(mIntegralEntity.use_strategy_router);
        }
    }

    /**
     * 商品展示页面
     */
    @OnClick(R.id.iv_image1)
    public void onMIvImage1Clicked() {
        if (mIntegralEntity != null) {
            SensorsAnalytics.eventBuilder().put("operation_number", "运营位下").put("click_detail", mIntegralEntity.goods_show_router).track2("welfare_week_report_click");
            RouterUtils.navigate(mIntegralEntity.goods_show_router);
        }
    }
}

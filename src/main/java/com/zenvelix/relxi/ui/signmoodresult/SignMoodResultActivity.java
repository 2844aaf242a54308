/*
 * Shows one mood post (author, avatar, taste, time, text) on a background image, then turns the
 * finished layout into a picture for sharing. After the first layout pass, Glide loads the avatar
 * and the background at the same time. Each callback sets its own flag and calls
 * checkLoadImageAndSaveBitmap. When both flags are set, the activity asks whether the post should
 * be public, draws the layout into a bitmap held by the presenter, and starts the upload. The
 * share and download buttons then read that presenter bitmap.
 */
package com.zenvelix.relxi.ui.signmoodresult;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;
import com.zenvelix.share.ShareManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ClickThrottle;
import unnamed.DateFormatUtils;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.StringHelper;

/**
 * 签名分享结果
 *
 */
public class SignMoodResultActivity extends
    BusinessMvpActivity<SignMoodResultPresenter> implements SignMoodResultContract.View2 {

    private static final String TAG = SignMoodResultActivity.class.getSimpleName();
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;
    @BindView(R2.id.tv_smoke_taste)
    TextView mTvSmokeTaste;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.iv_colon)
    ImageView mIvColon;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_icon)
    CircleImageView mIvIcon;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    /**
     * The background is set on this layout rather than on mIvBg, and this layout is what gets
     * drawn into the shared bitmap.
     */
    @BindView(R2.id.cl_layout)
    ConstraintLayout mClLayout;
    @BindView(R2.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R2.id.iv_friends)
    ImageView mIvFriends;
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;
    @BindView(R2.id.nts_view)
    NestedScrollView mNtsView;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;


    /**
     * 头像和背景图是否加载成功
     */
    private boolean mHeaderImageLoadSuc = false, mBgImageLoadSuc = false;
    /**
     * 是否公开签名对话框
     */
    private EDialog mGuideToPhoneDialog;


    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_sign_mood_result;
    }

    /**
     * The content draws under the status bar (fitsSystemWindows false), so the bar uses dark icons
     * to stay readable on the light result page.
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init();
    }

    /**
     * The presenter reads the post from the launch bundle. If it is missing, the screen shows an
     * error toast and closes, and returning here stops every later use of the null post in this
     * method.
     */
    @Override
    public void initView() {
        if (mPresenter.getFeeling() == null) {
            ToastUtils.showShort(R.string.relxi_invade_error);
            finish();
            return;
        }

        // The storage permission is requested up front, but the result is not checked here.
        // saveImage writes without consulting it.
        PermissionUtils.permission(new String[]{"STORAGE"}).request();
        mTvName.setText(mPresenter.getFeeling().user_name);
        mTvContent.setText(mPresenter.getFeeling().posts_content);
        mTvSmokeTaste.setText(mPresenter.getFeeling().taste_name);

        try {
            // post_time is expected to be epoch milliseconds as a decimal string. If it is null or
            // not numeric, parseLong throws, the catch swallows it, and the time view keeps
            // whatever the layout gave it.
            long timeMilis = Long.parseLong(mPresenter.getFeeling().post_time);
            mTvTime.setText(
                DateFormatUtils.format(new Date(timeMilis), new SimpleDateFormat("yyyy.MM.dd HH:mm")));

        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {

        // The loading indicator stays up until both image loads have settled in
        // checkLoadImageAndSaveBitmap.
        showLoading();
        // 注册一个监听器
        mClLayout.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }


    /**
     * 布局完成后加载头像和背景图
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener
        = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Loading waits for layout so mClLayout has a measured size when the snapshot is taken.
        // The listener removes itself first because global layout fires on every pass, and each
        // pass would otherwise start both loads again.
        @Override
        public void onGlobalLayout() {
            // 移除监听器
            mClLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Both loads share one placeholder and error image. DiskCacheStrategy.NONE makes each
            // visit fetch the images again instead of reading Glide's disk cache.
            RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.common_bg_default_photo)
                .error(R.mipmap.common_bg_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

            // A blank or invalid avatar URL falls back to the bundled default avatar resource, so
            // the load always has something to show.
            Glide.with(SignMoodResultActivity.this)
                .load(StringHelper
                    .isInvalidText(mPresenter.getFeeling().head_img_url)
                    ? R.mipmap.common_icon_default_avatar
                    : mPresenter.getFeeling().head_img_url)
                .apply(options)
                .into(new ImageViewTarget<Drawable>(mIvIcon) {

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Views are nulled on unbind, so a load that finishes after teardown is
                        // dropped. Glide also passes null here when a load starts or is cleared;
                        // only a delivered image sets the flag.
                        if (mIvIcon != null) {
                            mIvIcon.setImageDrawable(resource);
                            if (resource != null) {
                                mHeaderImageLoadSuc = true;
                                checkLoadImageAndSaveBitmap();
                            }
                        }
                    }

                    // A failed avatar load still sets the flag, so the flag means "finished", not
                    // "succeeded". Without it the snapshot would never be taken after a network
                    // error.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (mIvIcon != null) {
                            mHeaderImageLoadSuc = true;
                            checkLoadImageAndSaveBitmap();
                        }
                    }
                });


            // A missing background URL falls back to the bundled share background.
            Glide.with(SignMoodResultActivity.this)
                .load(StringHelper
                    .isInvalidText(mPresenter.getFeeling().posts_background_pic_url)
                    ? R.mipmap.relxi_mood_share_bg
                    : mPresenter.getFeeling().posts_background_pic_url)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable i, Transition<? super Drawable> transition) {

                        if (mClLayout != null) {
                            mClLayout.setBackground(i);
                            mBgImageLoadSuc = true;
                            checkLoadImageAndSaveBitmap();
                        }
                    }

                    // errorDrawable is the error image from the shared options, so the snapshot
                    // still has a background after a failure.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (mClLayout != null) {
                            mClLayout.setBackground(errorDrawable);
                            mBgImageLoadSuc = true;
                            checkLoadImageAndSaveBitmap();
                        }
                    }

                    // Nothing is done on clear, so the background already set on mClLayout stays
                    // in place.
                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }
                });

        }
    };


    /**
     * 检查 是否成功加载
     */
    private void checkLoadImageAndSaveBitmap() {
        // Both callbacks call this method, and only the one that arrives second passes the flag
        // check. The snapshot therefore shows the loaded images, or the error image after a failure.
        if (mBgImageLoadSuc &&
            mHeaderImageLoadSuc &&
            ActivityUtils.isActivityAlive(this) &&
            mPresenter != null) {

            // The visibility dialog opens before the snapshot is drawn. Because it is a separate
            // window, it does not appear in the drawing of mClLayout.
            hideLoading();
            showVisableDialog();
            // The size comes from the measured layout, for example 1080 by 1920 gives an ARGB_8888
            // bitmap of about 8 MB. Bitmap.createBitmap throws if either size is zero.
            Bitmap bitmap = Bitmap.createBitmap(mClLayout.getMeasuredWidth(),
                mClLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            // The presenter keeps this same object, so the drawing on the next lines fills the
            // bitmap the presenter already holds.
            mPresenter.setBitmap(bitmap);
            Canvas canvas = new Canvas(bitmap);
            mClLayout.draw(canvas);
            canvas.save();

            // The upload starts from the freshly drawn bitmap and later replaces the presenter's
            // copy with a recompressed one.
            mPresenter.uploadPicture();
        }

    }

    /**
     * The dialog is kept in a field so both button listeners can dismiss it. Either choice sends
     * the post's visibility to the server exactly once.
     */
    private void showVisableDialog() {
        EDialog.Builder builder = new EDialog.Builder(this);
        builder.setStyle(EDialog.DialogStyle.IOS_DIALOG_STYLE)
            .setContent(getString(R.string.relxi_mood_sign_visable))
            .setNegativeText(R.string.relxi_mood_sign_visable_no)
            .setPositiveText(R.string.relxi_mood_sign_visable_yes)
            .setNegativeListener(new EDialog.OnClickListener() {

                @Override
                public void onClick(Object edialog) {

                    if (mGuideToPhoneDialog != null) {
                        mGuideToPhoneDialog.dismiss();
                    }

                    mPresenter.updatePostVisibility(false);

                }
            })
            .setPositiveListener(new EDialog.OnClickListener() {
                @Override
                public void onClick(Object edialog) {
                    if (mGuideToPhoneDialog != null) {
                        mGuideToPhoneDialog.dismiss();
                    }

                    mPresenter.updatePostVisibility(true);

                }
            });
        mGuideToPhoneDialog = new EDialog(this, builder);
        mGuideToPhoneDialog.show();
    }


    @OnClick(R2.id.iv_wechat)
    public void onMIvWechatClicked() {
        // Before the snapshot exists the presenter bitmap is null, so an early tap does nothing.
        Bitmap bitmap = mPresenter.getBitmap();

        if (bitmap == null) {
            return;
        }

        // Both share buttons pass the same scene value and differ only in their tag. The thumbnail
        // may be the recompressed bitmap once the upload's first step has run.
        ShareManager.Builder.create(this)
            .setScene(2)
            .setTag("WeChat")
            .setThumbnail(mPresenter.getBitmap())
            .build();

    }

    @OnClick(R2.id.iv_friends)
    public void onMIvFriendsClicked() {

        Bitmap bitmap = mPresenter.getBitmap();

        if (bitmap == null) {
            return;
        }
        ShareManager.Builder.create(this)
            .setScene(2)
            .setTag("WeCircle")
            .setThumbnail(mPresenter.getBitmap())
            .build();
    }

    @OnClick(R2.id.iv_download)
    public void onMIvDownloadClicked() {
        // This check comes on top of the binding's click debouncing, because saving writes a file
        // on a background thread.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        mPresenter.saveImage();
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        finish();
    }
}

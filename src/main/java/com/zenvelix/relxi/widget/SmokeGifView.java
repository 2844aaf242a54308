/*
 * Shows a full-screen overlay that plays a background GIF and a zooming foreground GIF, along with
 * title, tip, user, praise and red-package texts. showAnim makes it visible and starts playback.
 * stopAnim pauses the foreground, reverses its zoom and posts a delayed message; after stillTime
 * (clamped to 3–10 s) the handler fades the view out over 500 ms, hides it and clears the tips.
 * The GIF sources come from the current SkinManager skin, and a skin that arrives while isAnim is
 * true is applied only when the fade ends or is cancelled. Clicks on the mood, praise and
 * red-package views go to OnViewClickListener and are then reported to Sensors analytics.
 */
package com.zenvelix.relxi.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.Skin;
import com.zenvelix.relxi.data.UserSkinInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.GlideUtils;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.SkinManager;
import com.blankj.utilcode.util.BarUtils;

public class SmokeGifView extends RelativeLayout {
    private GifImageView ivGif;
    private TextView tvTitleTips;
    private RelativeLayout flHead;
    private TextView tvRedPackage;
    private TextView tvTips;
    private LinearLayout linTips;
    private TextView tvSmokeTime;
    private CircleImageView cvUserPic;
    private TextView tvUserName;
    private TextView tvPraise;
    private GifImageView ivBg;
    private OnVisibleChangeListener onVisibleChangeListener;
    private OnViewClickListener listener;
    /**
     * Milliseconds the view stays up after stopAnim before fading; it is changed only through
     * setSmokeStillTime, which clamps it.
     */
    private long stillTime = 3000;
    private static final long MIN_CANCEL_TIME = 3000;
    private static final long MAX_CANCEL_TIME = 10000;
    /**
     * True from showAnim until the fade ends. It decides whether skin changes wait and whether a
     * cancelled fade clears the tips.
     */
    private boolean isAnim = false;

    private boolean needRefreshSkin = false;

    public SmokeGifView(Context context) {
        super(context);
        initView();
    }

    public SmokeGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public SmokeGifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public void setOnVisibleListener(OnVisibleChangeListener onVisibleListener) {
        this.onVisibleChangeListener = onVisibleListener;
    }

    private void initView() {
        // The skin is read before initGif runs below; a null skin leaves both GIF views without a
        // source.
        skin = SkinManager.getInstance().getCurrentSkin();
        // The top padding equals the status bar height, so the content starts below the bar while
        // the view itself covers the screen.
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // The layout is inflated without a root, so it gets default params from addView and is
        // then made to match this view in both directions.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.relxi_fragment_relxi_new_smoke, null, false);
        addView(view);
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
        tvTitleTips = view.findViewById(R.id.tv_title_tips);
        ivGif = view.findViewById(R.id.iv_gif);
        ivBg = view.findViewById(R.id.iv_bg);
        tvRedPackage = view.findViewById(R.id.tv_red_package);
        linTips = view.findViewById(R.id.lin_tips);
        cvUserPic = view.findViewById(R.id.cv_user_pic);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvPraise = view.findViewById(R.id.tv_praise);
        TextView tvSignMood = view.findViewById(R.id.tv_sign_mood);
        tvSmokeTime = view.findViewById(R.id.tv_smoke_time);
        tvTips = view.findViewById(R.id.tv_tips);
        flHead = view.findViewById(R.id.rl_circle);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flHead.getLayoutParams();
        // Puts the head block a third of the way down the screen, e.g. a 640px top margin on a
        // 1920px-tall screen.
        layoutParams.topMargin = ScreenUtils.getScreenHeight() / 3;
        flHead.requestLayout();

        tvSignMood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarkClick();
                }
                // The click is reported to analytics even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPraiseClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        tvRedPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onRedPackageClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        initGif();
        // Created here but registered only in onAttachedToWindow.
        skinListener = new SkinManager.SkinDownLoadListenerAdapter() {

            @Override
            public void onUnzipSuccess() {
                skin = SkinManager.getInstance().getCurrentSkin();
                // Defer the skin swap until the running animation has finished
                if (isAnim) {
                    needRefreshSkin = true;
                } else {
                    initGif();
                }
            }

            @Override
            public void onUserDefaultSkinRefresh(UserSkinInfo userSkinInfo) {
                if (userSkinInfo != null) {
                    try {
                        // A bad or missing color string throws here, and the catch keeps the old
                        // text color so the still time below is still applied.
                        int color = Color.parseColor(userSkinInfo.getFontColor());
                        setSmokeTimeFontColor(color);
                    } catch (Exception ignored) {

                    }
                    // The skin's time is in seconds: 5 becomes 5000 ms, 1 is raised to 3000 and 20
                    // is cut to 10000 by setSmokeStillTime.
                    setSmokeStillTime(userSkinInfo.getTime() * 1000L);
                }
            }
        };
    }

    /**
     * The skin listener is held by the SkinManager singleton only while the view is attached, so
     * a closed screen is let go.
     */
    private SkinManager.SkinDownLoadListener skinListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinManager.getInstance().addOnSkinDownLoadListener(skinListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the base call, so no skin callback reaches a detached view.
        SkinManager.getInstance().removeOnSkinDownLoadListener(skinListener);
        super.onDetachedFromWindow();
    }

    private Skin skin;
    private void initGif() {
        if(skin == null) {
            return;
        }
        // The local default skin plays its start GIF from assets on a black background and gives
        // ivBg no GIF; other skins load both GIFs from skin paths over a transparent background.
        if (skin.isLocalDefault()) {
            ivBg.setBackgroundColor(Color.BLACK);
            ivGif.setAssetsPath(skin.getStartGif());
        } else {
            ivBg.setBackgroundColor(Color.TRANSPARENT);
            ivBg.setGifPath(skin.getBackGroundGif());
            ivGif.setGifPath(skin.getStartGif());
        }
    }


    /**
     * Called when the fade ends, so the next showing starts without the previous tips or user
     * info.
     */
    public void resetTips() {
        tvTitleTips.setText("");
        linTips.setVisibility(INVISIBLE);
        hideUserPicAndName();
    }


    public void setTitleTips(String orgName, String onlineNum) {
        // If either value is empty, the title is hidden and nothing else is changed.
        if (TextUtils.isEmpty(orgName) || TextUtils.isEmpty(onlineNum)) {
            tvTitleTips.setVisibility(GONE);
            return;
        }
        tvTitleTips.setVisibility(VISIBLE);
        String setContent = getContext().getString(R.string.relxi_mood_online_num, orgName, onlineNum);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(setContent);
        // Styles the last onlineNum.length() characters white and bold, which covers the number
        // when the formatted string ends with it.
        int start = setContent.length() - onlineNum.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, setContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, setContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Styles the first occurrence of orgName plus the one character after it.
        int end = setContent.indexOf(orgName) + orgName.length() + 1;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), setContent.indexOf(orgName), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), setContent.indexOf(orgName), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitleTips.setText(spannableString);
    }

    public void setRedPackageTips(String tips) {
        tvRedPackage.setVisibility(View.VISIBLE);
        tvRedPackage.getPaint().setUnderlineText(true);
        tvRedPackage.setText(tips);
    }

    public void setTips(String tips) {

        // INVISIBLE keeps the block's space in the layout; hidePostLayout uses GONE, which removes
        // it.
        if (TextUtils.isEmpty(tips)) {
            linTips.setVisibility(INVISIBLE);
        } else {
            linTips.setVisibility(VISIBLE);
        }

        tvTips.setText(tips);

    }

    public void setUserPicAndName(String userPic, String userName) {
        showUserPicAndName();
        GlideUtils.loadCircleImage(userPic, (ImageView) cvUserPic);
        tvUserName.setText(userName);
    }

    public void setPraiseCount(long count, boolean isPraise) {
        tvPraise.setVisibility(VISIBLE);
        tvPraise.setText(String.valueOf(count));
        tvPraise.setSelected(isPraise);
    }

    /**
     * Hides the praise view as well, but showUserPicAndName does not bring it back; only
     * setPraiseCount does.
     */
    public void hideUserPicAndName() {
        tvUserName.setVisibility(GONE);
        cvUserPic.setVisibility(GONE);
        tvPraise.setVisibility(GONE);
    }

    public void showUserPicAndName() {
        tvUserName.setVisibility(VISIBLE);
        cvUserPic.setVisibility(VISIBLE);
    }

    public void hidePostLayout() {
        linTips.setVisibility(GONE);
    }

    public void setSmokeTime(String time) {
        tvSmokeTime.setText(time);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        listener = onViewClickListener;
    }

    public void hideRedPackageTips() {
        tvRedPackage.setVisibility(GONE);
    }


    /**
     * isAnim is set before animate().cancel(), so the cancel callback of a running fade sees true
     * and leaves the tips in place. Removing pending messages drops any scheduled hide, and alpha
     * is restored to 1 in case a fade was part-way through.
     */
    public void showAnim() {
        isAnim = true;
        animate().cancel();
        handler.removeCallbacksAndMessages(null);
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onVisibleChange(VISIBLE);
        }
        setAlpha(1f);
        setVisibility(VISIBLE);
        ivBg.setAllScreen();
        ivBg.play();
        // The foreground GIF plays once while its zoom runs for 3000 ms.
        ivGif.setGifPlayCount(1);
        ivGif.play();
        ivGif.startZoomAnim(3000);
    }

    /**
     * Created without a Looper, so it posts to the thread that builds the view. Any message starts
     * the fade; the message contents are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            animHide();
        }

        private void animHide() {

            clearAnimation();
            // Fades alpha to 0 over 500 ms; the listener below reacts to the end or cancellation
            // of this fade.
            animate().alpha(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // GONE is reported when the fade starts, 500 ms before the view is actually
                    // hidden.
                    if (onVisibleChangeListener != null) {
                        onVisibleChangeListener.onVisibleChange(GONE);
                    }
                }

                // Hides the view and clears its texts, ends the animation state, and then applies
                // any skin change that was deferred while it ran.
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetTips();
                    hideRedPackageTips();
                    setVisibility(GONE);
                    isAnim = false;
                    if (needRefreshSkin) {
                        initGif();
                        needRefreshSkin = false;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (onVisibleChangeListener != null) {
                        onVisibleChangeListener.onVisibleChange(GONE);
                    }
                    // A cancel while showAnim has started a new animation keeps its state and tips.
                    if (!isAnim) {
                        resetTips();
                        hideRedPackageTips();
                    }
                    if (needRefreshSkin) {
                        initGif();
                        needRefreshSkin = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    };

    /**
     * Each call restarts the countdown, so the fade begins stillTime after the last call; with
     * 3000 ms the view is gone about 3.5 s later.
     */
    public void stopAnim() {

        ivGif.paused();
        ivGif.revertZoomAnim();
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, stillTime);
    }


    /**
     * Takes a color value (such as one from Color.parseColor) and passes it to setTextColor, not a
     * resource id.
     */
    public void setSmokeTimeFontColor(int colorResId) {
        tvSmokeTime.setTextColor(colorResId);
    }

    public void setSmokeStillTime(long time) {
        // Clamped into [3000, 10000] ms: 2000 gives 3000, 6000 stays 6000 and 15000 gives 10000.
        stillTime = Math.min(Math.max(time, MIN_CANCEL_TIME), MAX_CANCEL_TIME);

    }

    /**
     * Called with VISIBLE from showAnim and with GONE when the fade starts or is cancelled.
     */
    public interface OnVisibleChangeListener {
        void onVisibleChange(int visible);
    }


    public interface OnViewClickListener {
        void onMarkClick();

        void onPraiseClick();

        void onRedPackageClick();
    }
}

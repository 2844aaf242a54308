// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player view over android.widget.VideoView, with a thumb
// shown until playback starts, a title and back button, a start/pause button, a full-screen button and a lock button
// (in full screen). Full screen moves the view onto the activity's window and back; callbacks report each step.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 3,
            STATE_COMPLETE = 4, STATE_ERROR = 5;

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private String url;
    private String title;
    private int state = STATE_NORMAL;
    /**
     * Only the prepare, start, stop, resume, complete, error and full-screen callbacks are ever
     * called here; the seek bar, touch seeking, small window, thumb and blank-area ones never
     * fire, because this player has none of those controls, unlike the real one.
     */
    private VideoAllCallBack callBack;
    private boolean needLockFull;
    private boolean locked;
    private LockClickListener lockClickListener;
    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setPadding(pad, pad, pad, pad);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) quitWindowFullscreen(); else startWindowFullscreen(getContext(), true, true);
        });
        backButton.setOnClickListener(v -> {
            if (fullscreen) quitWindowFullscreen();
        });
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            startButton.setEnabled(!locked);
            fullscreenButton.setEnabled(!locked);
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
        videoView.setOnPreparedListener(mp -> {
            state = STATE_PLAYING;
            thumbContainer.setVisibility(GONE);
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            videoView.start();
            if (callBack != null) callBack.onPrepared(url, title, this);
        });
        videoView.setOnCompletionListener(mp -> {
            state = STATE_COMPLETE;
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) callBack.onAutoComplete(url, title, this);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) callBack.onPlayError(url, title, this);
            return true;
        });
    }

    /**
     * cacheWithPlay is ignored and the url is always streamed straight to VideoView; the real
     * player can cache the video while it plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Always this view, even in full screen, because full screen moves this same view; the real
     * player returns the separate full-screen player while one is showing.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) callBack.onClickStartError(url, title, this);
            return;
        }
        if (state == STATE_PLAYING) {
            onVideoPause();
            if (callBack != null) {
                if (fullscreen) callBack.onClickStopFullscreen(url, title, this); else callBack.onClickStop(url, title, this);
            }
        } else if (state == STATE_PAUSE) {
            onVideoResume(false);
            if (callBack != null) {
                if (fullscreen) callBack.onClickResumeFullscreen(url, title, this); else callBack.onClickResume(url, title, this);
            }
        } else {
            if (callBack != null) callBack.onClickStartIcon(url, title, this);
            startPlayLogic();
        }
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) return;
        state = STATE_PREPARING;
        if (callBack != null) callBack.onStartPrepared(url, title, this);
        videoView.setVideoURI(Uri.parse(url));
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            videoView.pause();
            state = STATE_PAUSE;
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /**
     * seek is ignored, and playback continues from where VideoView paused; the real player can
     * seek back to the saved position when seek is true.
     */
    public void onVideoResume(boolean seek) {
        if (state == STATE_PAUSE) {
            videoView.start();
            state = STATE_PLAYING;
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public void release() {
        videoView.stopPlayback();
        state = STATE_NORMAL;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Moves this view onto the activity's window, hiding the action bar and status bar as asked. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen || !(context instanceof Activity) || getParent() == null) return;
        Activity activity = (Activity) context;
        if (actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        GSYVideoManager.setFullscreenPlayer(this);
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
    }

    /** Puts this view back where it was before full screen. */
    public void quitWindowFullscreen() {
        if (!fullscreen) return;
        Activity activity = (Activity) getContext();
        if (activity.getActionBar() != null) activity.getActionBar().show();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        fullscreen = false;
        locked = false;
        startButton.setEnabled(true);
        fullscreenButton.setEnabled(true);
        lockButton.setVisibility(GONE);
        GSYVideoManager.setFullscreenPlayer(null);
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    /** Landscape takes the player to full screen, portrait brings it back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (fullscreen) {
            quitWindowFullscreen();
        }
    }
}

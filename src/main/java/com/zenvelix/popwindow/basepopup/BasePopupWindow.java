package com.zenvelix.popwindow.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.BarUtils;

/**
 * 弹窗基类, over a full-screen android.widget.PopupWindow: a mask layer (background color, tap
 * outside the content to dismiss) holds the content view, placed by the popup gravity.
 * <p>
 * The content is made in the constructor: onCreateContentView (or createContentView, or
 * onCreatePopupView(), whichever the subclass overrides), then the view hooks
 * onContentViewCreated(View), initView, bindContentView, bindViews and onViewCreated.
 * BaseLazyPopupWindow makes it on the first show instead.
 * <p>
 * In short: onCreatePopupView() creates the content view, createPopupById(int) inflates a layout,
 * findViewById(int) finds a view in the content, getContext() is the context, getRootView() the
 * popup's root view, getPopupWindow() the PopupWindow, showPopupWindow() shows,
 * showPopupWindow(View) shows over the anchor's window, dismiss() dismisses, setPopupGravity(int)
 * sets the gravity, setOutSideDismiss(boolean) sets whether a tap outside the content dismisses,
 * setBackPressEnable(boolean) whether back dismisses.
 * onDestroy runs when the host activity is destroyed.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND_COLOR = 0x99000000;

    /**
     * Called from onDismiss after the popup is gone.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Told where the content went when it is placed at the anchor: below it, or above it.
     */
    public interface OnAnchorListener {
        void onAnchorLocated(View anchor, boolean above);
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean visible, int keyboardHeight);
    }

    /**
     * Sees each key event of the popup first; returning true consumes it.
     */
    public interface KeyEventListener {
        boolean onKey(KeyEvent event);
    }

    private Context context;
    private PopupWindow popupWindow;
    private FrameLayout rootView;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private int width = 0;
    private int height = 0;
    private boolean outsideDismiss = true;
    private boolean backPressEnable = true;
    private View blurView;
    private OnDismissListener onDismissListener;
    private boolean dismissing;
    private boolean destroyed;
    private int windowFlags;
    private View anchorView;
    private boolean anchorEnabled;
    private OnAnchorListener anchorListener;
    private boolean autoLocate;
    private boolean alignBackground;
    private int alignBackgroundGravity;
    private int maxWidth;
    private int maxHeight;
    private KeyEventListener keyEventListener;
    private int[] anchorMargins;

    public BasePopupWindow(Context context) {
        this(context, true);
    }

    BasePopupWindow(Context context, boolean createNow) {
        this.context = context;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (isShowing()) {
                            popupWindow.dismiss();
                        }
                        destroyed = true;
                        onDestroy();
                    }
                }
            });
        }
        if (createNow) {
            initPopup();
        }
    }

    final void initPopup() {
        if (popupWindow != null) return;
        rootView = new FrameLayout(context) {
            // Back comes here before the popup window's own decor, which would dismiss whatever
            // the back setting says; the key listener below decides instead.
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK ? dispatchKeyEvent(event) : super.onKeyPreIme(keyCode, event);
            }
        };
        rootView.setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
        rootView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                if (anchorMargins != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    params.gravity = gravity;
                    params.leftMargin = anchorMargins[0];
                    params.topMargin = anchorMargins[1];
                    contentView.setLayoutParams(params);
                    anchorMargins = null;
                }
                BasePopupWindow.this.onDismiss();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideDismiss) {
                    dismiss();
                }
            }
        });
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyEventListener != null && keyEventListener.onKey(event)) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        contentView = onCreateContentView();
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Taps on the content must not reach the mask, which dismisses.
        contentView.setClickable(true);
        rootView.addView(contentView, contentLayoutParams());

        onContentViewCreated(contentView);
        initView(contentView);
        bindContentView(contentView);
        bindViews(contentView);
        onViewCreated(contentView);
    }

    private FrameLayout.LayoutParams contentLayoutParams() {
        ViewGroup.LayoutParams source = contentView.getLayoutParams();
        FrameLayout.LayoutParams params = source == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : source instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) source)
                : new FrameLayout.LayoutParams(source);
        params.gravity = gravity;
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        return params;
    }

    //region content

    /**
     * Makes the content view. The default asks createContentView.
     */
    public View onCreateContentView() {
        return createContentView();
    }

    /**
     * The default asks onCreatePopupView().
     */
    public View createContentView() {
        return onCreatePopupView();
    }

    /**
     * The default has no content; a subclass overrides one of the three content methods.
     */
    public View onCreatePopupView() {
        return null;
    }

    /**
     * Inflates a layout for the content, keeping the layout root's size and margins.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View inflateView(int layoutId) {
        return createPopupById(layoutId);
    }

    public View inflate(int layoutId) {
        return createPopupById(layoutId);
    }

    public View inflateLayout(int layoutId) {
        return createPopupById(layoutId);
    }

    public void onContentViewCreated(View contentView) {
    }

    public void initView(View contentView) {
    }

    public void bindContentView(View contentView) {
    }

    public void bindViews(View contentView) {
    }

    public void onViewCreated(View contentView) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The activity behind the context, or null when there is none.
     */
    public Activity getActivity() {
        return findActivity(context);
    }

    /**
     * Whether the popup still has a live host: an activity whose destruction has not yet reached
     * onDestroy.
     */
    public boolean isAttached() {
        return !destroyed && getActivity() != null;
    }

    /**
     * The popup's root view: the mask layer that holds the content.
     */
    public View getRootView() {
        return rootView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    //endregion

    //region settings

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.gravity = gravity;
            contentView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Height of the content in pixels; 0 keeps the layout's own height.
     */
    public BasePopupWindow setHeight(int height) {
        this.height = height;
        if (contentView != null && height != 0) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.height = height;
            contentView.setLayoutParams(params);
        }
        return this;
    }

    public BasePopupWindow setGravity(int gravity) {
        return setPopupGravity(gravity);
    }

    /**
     * Width of the content in pixels; 0 keeps the layout's own width.
     */
    public BasePopupWindow setWidth(int width) {
        this.width = width;
        if (contentView != null && width != 0) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = width;
            contentView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Whether a tap on the mask, outside the content, dismisses the popup.
     */
    public BasePopupWindow setOutSideDismiss(boolean outsideDismiss) {
        this.outsideDismiss = outsideDismiss;
        return this;
    }

    /**
     * Whether the back key dismisses the popup.
     */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setOutsideDismiss(boolean outsideDismiss) {
        return setOutSideDismiss(outsideDismiss);
    }

    public BasePopupWindow setCanceledOnTouchOutside(boolean outsideDismiss) {
        return setOutSideDismiss(outsideDismiss);
    }

    public BasePopupWindow setCancelable(boolean backPressEnable) {
        return setBackPressEnable(backPressEnable);
    }

    /**
     * WindowManager.LayoutParams flags added to the popup's window when it shows.
     */
    public BasePopupWindow addWindowFlags(int flags) {
        this.windowFlags |= flags;
        return this;
    }

    /**
     * Color of the mask behind the content.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
        return this;
    }

    public void setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
    }

    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * The view handed to loadBlur and loadBackground on show, when no anchor is given.
     */
    public BasePopupWindow setBlurView(View blurView) {
        this.blurView = blurView;
        return this;
    }

    /**
     * The view a plain show uses as its anchor.
     */
    public BasePopupWindow setAnchor(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    /**
     * When enabled, a show with an anchor places the content just below the anchor (see
     * setAutoLocate) instead of by gravity, and tells the listener where it went.
     */
    public BasePopupWindow setAnchorEnabled(boolean anchorEnabled, OnAnchorListener anchorListener) {
        this.anchorEnabled = anchorEnabled;
        this.anchorListener = anchorListener;
        return this;
    }

    /**
     * Whether content placed at the anchor goes above it when there is no room below.
     */
    public BasePopupWindow setAutoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
        return this;
    }

    /**
     * Whether the popup fades in and out.
     */
    public BasePopupWindow setFadeEnabled(boolean fadeEnabled) {
        popupWindow.setAnimationStyle(fadeEnabled ? android.R.style.Animation_Toast : 0);
        return this;
    }

    /**
     * Moves the content right by offsetX pixels (left when negative).
     */
    public BasePopupWindow setOffsetX(int offsetX) {
        contentView.setTranslationX(offsetX);
        return this;
    }

    /**
     * Moves the mask layer, and the content it holds, right by offsetX pixels.
     */
    public BasePopupWindow setMaskOffsetX(int offsetX) {
        rootView.setTranslationX(offsetX);
        return this;
    }

    public BasePopupWindow setMaskOffsetY(int offsetY) {
        rootView.setTranslationY(offsetY);
        return this;
    }

    public BasePopupWindow setClipChildren(boolean clipChildren) {
        rootView.setClipChildren(clipChildren);
        return this;
    }

    /**
     * When on, a show with an anchor limits the mask to the side of the anchor that the
     * gravity names (Gravity.TOP: above it, BOTTOM: below, LEFT, RIGHT).
     */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        this.alignBackgroundGravity = gravity;
        return this;
    }

    /**
     * Whether the content may lie under the status bar; if not, it is kept below it.
     */
    public BasePopupWindow setOverlayStatusBar(boolean overlay) {
        rootView.setPadding(rootView.getPaddingLeft(), overlay ? 0 : BarUtils.getStatusBarHeight(),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        return this;
    }

    /**
     * Whether the content may lie under the navigation bar; if not, it is kept above it.
     */
    public BasePopupWindow setOverlayNavigationBar(boolean overlay) {
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                rootView.getPaddingRight(), overlay ? 0 : BarUtils.getNavBarHeight());
        return this;
    }

    /**
     * The mask drawable behind the content.
     */
    public BasePopupWindow setPopupBackground(Drawable background) {
        rootView.setBackground(background);
        return this;
    }

    /**
     * Ties the popup to a view: it dismisses when that view leaves its window.
     */
    public BasePopupWindow linkTo(View linkedView) {
        if (linkedView != null) {
            linkedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    dismiss(false);
                }
            });
        }
        return this;
    }

    public BasePopupWindow setMinWidth(int minWidth) {
        contentView.setMinimumWidth(minWidth);
        return this;
    }

    public BasePopupWindow setMinHeight(int minHeight) {
        contentView.setMinimumHeight(minHeight);
        return this;
    }

    /**
     * Largest width of the content in pixels, applied on show; 0 means no limit.
     */
    public BasePopupWindow setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public BasePopupWindow setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Tells the listener when the soft keyboard opens or closes over the popup, with its height.
     */
    public BasePopupWindow setKeyboardChangeListener(final OnKeyboardChangeListener listener) {
        if (listener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int lastHeight;

                @Override
                public void onGlobalLayout() {
                    Rect frame = new Rect();
                    rootView.getWindowVisibleDisplayFrame(frame);
                    int keyboardHeight = Math.max(0, rootView.getRootView().getHeight() - frame.bottom);
                    if (keyboardHeight != lastHeight) {
                        lastHeight = keyboardHeight;
                        listener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
                    }
                }
            });
        }
        return this;
    }

    public BasePopupWindow setKeyEventListener(KeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
        return this;
    }

    //endregion

    //region show and dismiss

    /**
     * Shows over the window of the context's activity.
     */
    public void showPopupWindow() {
        showPopupWindow(anchorView);
    }

    /**
     * Shows over the anchor's window; the anchor (or else the view given to setBlurView) is
     * handed to loadBlur and loadBackground first.
     */
    public void showPopupWindow(View anchor) {
        initPopup();
        if (isShowing()) return;
        View parent = anchor != null ? anchor.getRootView() : findActivity(context).getWindow().getDecorView();
        View background = anchor != null ? anchor : blurView;
        if (background != null) {
            loadBlur(background);
            loadBackground(background);
        }
        if (maxWidth > 0 || maxHeight > 0) {
            limitContentSize();
        }
        boolean aboveByGravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        if (anchor != null && (anchorEnabled || aboveByGravity)) {
            locateAtAnchor(anchor, !anchorEnabled);
        }
        if (anchor != null && alignBackground) {
            alignBackgroundTo(anchor);
        }
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        if (windowFlags != 0) {
            View windowView = rootView.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) windowView.getLayoutParams();
            params.flags |= windowFlags;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(windowView, params);
        }
        rootView.requestFocus();
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null) {
            animationTarget().startAnimation(showAnimation);
        } else {
            Animator showAnimator = onCreateShowAnimator();
            if (showAnimator != null) {
                showAnimator.setTarget(animationTarget());
                showAnimator.start();
            }
        }
    }

    private View animationTarget() {
        View target = getTargetView();
        return target != null ? target : contentView;
    }

    private void limitContentSize() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (maxWidth > 0 && contentView.getMeasuredWidth() > maxWidth) {
            params.width = maxWidth;
        }
        if (maxHeight > 0 && contentView.getMeasuredHeight() > maxHeight) {
            params.height = maxHeight;
        }
        contentView.setLayoutParams(params);
    }

    /**
     * Puts the content's top-left under the anchor's bottom-left; with auto locate, above the
     * anchor when the content does not fit below it on the screen. By a TOP gravity (anchor not
     * enabled) it goes above the anchor, centred on it for CENTER_HORIZONTAL (a marker over a chart).
     */
    private void locateAtAnchor(View anchor, boolean aboveByGravity) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int below = location[1] + anchor.getHeight();
        boolean above = aboveByGravity
                || autoLocate && below + contentHeight > context.getResources().getDisplayMetrics().heightPixels;
        boolean centred = aboveByGravity && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (anchorMargins == null) {
            anchorMargins = new int[]{params.leftMargin, params.topMargin};
        }
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = location[0] + (centred ? (anchor.getWidth() - contentView.getMeasuredWidth()) / 2 : 0)
                - rootView.getPaddingLeft();
        params.topMargin = (above ? location[1] - contentHeight : below) - rootView.getPaddingTop();
        contentView.setLayoutParams(params);
        if (anchorListener != null) {
            anchorListener.onAnchorLocated(anchor, above);
        }
    }

    private void alignBackgroundTo(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int horizontal = alignBackgroundGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = alignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK;
        Drawable mask = rootView.getBackground();
        if (mask instanceof InsetDrawable) {
            mask = ((InsetDrawable) mask).getDrawable();
        }
        rootView.setBackground(new InsetDrawable(mask,
                horizontal == Gravity.RIGHT ? location[0] + anchor.getWidth() : 0,
                vertical == Gravity.BOTTOM ? location[1] + anchor.getHeight() : 0,
                horizontal == Gravity.LEFT ? screenWidth - location[0] : 0,
                vertical == Gravity.TOP ? screenHeight - location[1] : 0));
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void show() {
        showPopupWindow();
    }

    public void showDialog() {
        showPopupWindow();
    }

    public void showPopup() {
        showPopupWindow();
    }

    public void onPopupShow() {
        showPopupWindow();
    }

    /**
     * Shows with the content's top centre at the screen point (x, y).
     */
    public void showPopupWindow(int x, int y) {
        initPopup();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = x - contentView.getMeasuredWidth() / 2;
        params.topMargin = y;
        contentView.setLayoutParams(params);
        showPopupWindow();
    }

    /**
     * Moves the content down by offsetY pixels (up when negative).
     */
    public BasePopupWindow setOffsetY(int offsetY) {
        contentView.setTranslationY(offsetY);
        return this;
    }

    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Dismisses after the dismiss animation, when there is one.
     */
    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean animate) {
        if (!isShowing() || dismissing) return;
        Animation dismissAnimation = animate ? onCreateDismissAnimation() : null;
        if (dismissAnimation != null) {
            dismissing = true;
            dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animationTarget().startAnimation(dismissAnimation);
        } else {
            Animator dismissAnimator = animate ? onCreateDismissAnimator() : null;
            if (dismissAnimator != null) {
                dismissing = true;
                dismissAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        popupWindow.dismiss();
                    }
                });
                dismissAnimator.setTarget(animationTarget());
                dismissAnimator.start();
            } else {
                popupWindow.dismiss();
            }
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void hide(boolean animate) {
        dismiss(animate);
    }

    //endregion

    //region hooks

    public Animation onCreateShowAnimation() {
        return null;
    }

    public Animation onCreateDismissAnimation() {
        return null;
    }

    public Animator onCreateShowAnimator() {
        return null;
    }

    public Animator onCreateDismissAnimator() {
        return null;
    }

    /**
     * The view the show and dismiss animations play on; null means the content view.
     */
    public View getTargetView() {
        return null;
    }

    /**
     * Called on show with the view behind the popup (the anchor, or the setBlurView view).
     */
    public void loadBlur(View backgroundView) {
    }

    public void loadBackground(View backgroundView) {
    }

    protected void onAfterInit() {
    }

    protected void resetBackground() {
    }

    /**
     * Back key while showing: dismisses when back is enabled. Returns whether the key was used.
     */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Called once the popup is gone; tells the OnDismissListener.
     */
    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Called when the host activity is destroyed.
     */
    public void onDestroy() {
    }

    //endregion
}

/*
 * Holds every setting of one QuickPopup: the anchor and its listener, offsets, gravity, size
 * limits, background, a linked view, key and keyboard listeners, per-view click listeners and show
 * or dismiss animations. Fields are protected and read back through plain getters. destroy marks
 * the object as spent and can also null every reference field, so a finished popup stops holding
 * views, listeners and animations.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;

import java.util.HashMap;

/**
 * The whole setup of a QuickPopup. Switches are bits of flag: 1 outside dismiss, 2 outside
 * touchable, 4 back press, 8 overlay status bar, 0x10 clip children, 0x20 overlay navigation
 * bar, 0x80 fade, 0x100 auto locate, 0x800 align background, 0x4000 anchor enabled.
 */
public class PopupParams {
    /**
     * Public and mutable: other code tests and sets the switch bits listed above by masking, e.g.
     * flag & 4 for back press.
     */
    public int flag;
    protected View anchor;
    protected BasePopupWindow.OnAnchorListener anchorListener;
    protected int offsetX;
    protected int offsetY;
    protected int maskOffsetX;
    protected int maskOffsetY;
    /**
     * Unless something overwrites it, the popup is centered.
     */
    protected int gravity = Gravity.CENTER;
    protected int alignBackgroundGravity;
    protected int width;
    protected int height;
    protected int minWidth;
    protected int maxWidth;
    protected int minHeight;
    protected int maxHeight;
    protected BasePopupWindow.OnDismissListener dismissListener;
    protected Drawable background;
    protected View linkedView;
    protected BasePopupWindow.OnKeyboardChangeListener keyboardChangeListener;
    protected BasePopupWindow.KeyEventListener keyEventListener;
    /**
     * View id to click listener and whether the click also dismisses the popup.
     */
    protected HashMap<Integer, Pair<View.OnClickListener, Boolean>> clickListeners;
    protected Animation showAnimation;
    protected Animation dismissAnimation;
    protected Animator showAnimator;
    protected Animator dismissAnimator;
    protected int targetViewId;
    /**
     * Only destroy sets this, and it never goes back to false.
     */
    private boolean destroyed;

    /**
     * The getters return the stored references themselves, so callers share the same anchor,
     * listeners and map that this object holds.
     */
    public View getAnchor() {
        return anchor;
    }

    public BasePopupWindow.OnAnchorListener getAnchorListener() {
        return anchorListener;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getMaskOffsetX() {
        return maskOffsetX;
    }

    public int getMaskOffsetY() {
        return maskOffsetY;
    }

    public int getGravity() {
        return gravity;
    }

    public int getAlignBackgroundGravity() {
        return alignBackgroundGravity;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public BasePopupWindow.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public Drawable getBackground() {
        return background;
    }

    public View getLinkedView() {
        return linkedView;
    }

    public BasePopupWindow.OnKeyboardChangeListener getKeyboardChangeListener() {
        return keyboardChangeListener;
    }

    public BasePopupWindow.KeyEventListener getKeyEventListener() {
        return keyEventListener;
    }

    /**
     * This is the live map, not a copy, so changes made through it show up here. It can be null.
     */
    public HashMap<Integer, Pair<View.OnClickListener, Boolean>> getClickListeners() {
        return clickListeners;
    }

    public Animation getShowAnimation() {
        return showAnimation;
    }

    public Animation getDismissAnimation() {
        return dismissAnimation;
    }

    public Animator getShowAnimator() {
        return showAnimator;
    }

    public Animator getDismissAnimator() {
        return dismissAnimator;
    }

    public int getTargetViewId() {
        return targetViewId;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Marks the params as used up; with release, also drops the views, listeners and animations
     * they hold.
     */
    public void destroy(boolean release) {
        // The flag is set on both paths, so isDestroyed is true after destroy(false) too.
        destroyed = true;
        // With release false, every reference stays in place and only the flag changes.
        if (release) {
            anchor = null;
            anchorListener = null;
            linkedView = null;
            dismissListener = null;
            keyboardChangeListener = null;
            keyEventListener = null;
            clickListeners = null;
            background = null;
            showAnimation = null;
            dismissAnimation = null;
            showAnimator = null;
            // Only reference fields are cleared; flag, offsets, gravity, sizes and targetViewId
            // keep their values.
            dismissAnimator = null;
        }
    }
}

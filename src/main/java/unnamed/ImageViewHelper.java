/*
 * Applies AppCompat-style image tinting to one ImageView. loadFromAttributes reads the srcCompat,
 * tint and tintMode attributes at construction, and the setters store a tint list or mode and
 * reapply it. applyImageTint chooses among three sources in order: the tint set on the view
 * through ImageViewCompat, then the stored image tint, then the stored background tint. A scratch
 * TintInfo is reused when copying the view's own tint, so repeated calls do not allocate a new
 * object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;

public class ImageViewHelper {
    private final ImageView imageView;

    /**
     * Scratch object reused by applyTintFromSource; it is cleared before each use.
     */
    private TintInfo tmpInfo;
    /**
     * Created on first setImageTintList or setImageTintMode; null means no tint was set through
     * this helper.
     */
    private TintInfo imageTint;
    /**
     * Used only as a fallback when imageTint is null, and it also decides whether the view's own
     * tint is applied on API levels above 21.
     */
    private TintInfo backgroundTint;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The typed array is recycled in the finally block, even if loading the drawable or reading
     * the tint throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        imageView.getContext(),
                        attrs,
                        R.styleable.AppCompatImageView,
                        defStyleAttr, 0);

        ViewAttrHelper.saveAttributes(imageView, imageView.getContext(),
                R.styleable.AppCompatImageView, attrs, a.getWrappedTypedArray(), defStyleAttr, 0);

        try {
            Drawable imageDrawable = imageView.getDrawable();

            if (imageDrawable == null) {
                // A srcCompat value is read only when the view has no drawable yet; -1 marks the
                // attribute as absent.
                int id = a.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    imageDrawable = AppCompatResources.getDrawable(imageView.getContext(), id);
                    if (imageDrawable != null) {
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (imageDrawable != null) {
                DrawableUtils.fixDrawable(imageDrawable);
            }

            if (a.hasValue(R.styleable.AppCompatImageView_tint)) {
                ImageViewCompat.setImageTintList(imageView, a.getColorStateList(R.styleable.AppCompatImageView_tint));
            }
            if (a.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // A missing tintMode reads as -1, and null is the fallback mode passed to
                // parseTintMode.
                ImageViewCompat.setImageTintMode(imageView, DrawableUtils.parseTintMode(
                        a.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }


    /**
     * 设置ImageView的Drawable，根据资源ID加载，ID为0时清空
     */
    public void setImageResourceSafe(@DrawableRes int resId) {
        // A resId of 0 clears the image; otherwise the drawable is loaded through
        // AppCompatResources, and a null result also leaves the view empty.
        if (resId != 0) {
            Drawable d = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (d != null) {
                DrawableUtils.fixDrawable(d);
            }
            imageView.setImageDrawable(d);
        } else {
            imageView.setImageDrawable(null);
        }
        // The tint is reapplied because the drawable was just replaced.
        applyImageTint();
    }

    public boolean hasNoRippleBackground() {
        Drawable ripple = imageView.getBackground();
        // Below API 21 this returns true regardless of the background, because RippleDrawable is
        // only checked from API 21 up.
        return Build.VERSION.SDK_INT < 21 || !(ripple instanceof RippleDrawable);
    }

    public void setImageTintList(ColorStateList tint) {
        if (imageTint == null) {
            imageTint = new TintInfo();
        }
        imageTint.tintList = tint;
        imageTint.hasTintList = true;
        applyImageTint();
    }

    public ColorStateList getImageTintList() {
        return imageTint != null ? imageTint.tintList : null;
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (imageTint == null) {
            imageTint = new TintInfo();
        }
        imageTint.tintMode = tintMode;
        imageTint.hasTintMode = true;

        applyImageTint();
    }

    public PorterDuff.Mode getImageTintMode() {
        return imageTint != null ? imageTint.tintMode : null;
    }


    public void applyImageTint() {
        final Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            // If the view's own tint list or mode was applied, the stored tints are skipped.
            if (needsTintForApi() && applyTintFromSource(drawable)) {
                // The tint from the view itself has been applied, so no manual tint is needed
                return;
            }
            // The stored image tint wins over the background tint; only one of them is applied.
            if (imageTint != null) {
                DrawableTintHelper.applySupportTint(drawable, imageTint, imageView.getDrawableState());
            } else if (backgroundTint != null) {
                DrawableTintHelper.applySupportTint(drawable, backgroundTint, imageView.getDrawableState());
            }
        }
    }

    /**
     * Above API 21 the view's own tint is used only when backgroundTint is set; on API 21 it is
     * always used; below 21 it never is. For example, on API 28 with backgroundTint null this
     * returns false, so applyImageTint goes straight to the stored tints.
     */
    private boolean needsTintForApi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return backgroundTint != null;
        }
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Copies the tint list and mode set on the view through ImageViewCompat into tmpInfo and
     * applies them with the view's drawable state. It returns false when neither is set, so the
     * caller can fall back to the stored tints.
     */
    private boolean applyTintFromSource(@NonNull Drawable drawable) {
        if (tmpInfo == null) {
            tmpInfo = new TintInfo();
        }
        final TintInfo tint = tmpInfo;
        tint.clear();

        final ColorStateList tintListSource = ImageViewCompat.getImageTintList(imageView);
        if (tintListSource != null) {
            tint.hasTintList = true;
            tint.tintList = tintListSource;
        }

        final PorterDuff.Mode tintModeSource = ImageViewCompat.getImageTintMode(imageView);
        if (tintModeSource != null) {
            tint.hasTintMode = true;
            tint.tintMode = tintModeSource;
        }
        if (tint.hasTintList || tint.hasTintMode) {
            DrawableTintHelper.applySupportTint(drawable, tint, imageView.getDrawableState());
            return true;
        }
        return false;
    }
}

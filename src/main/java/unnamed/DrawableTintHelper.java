package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableTintHelper {

    /**
     * Tints the drawable with the color the tint list gives for the state; the mode defaults to
     * SRC_IN. With neither list nor mode set the color filter is cleared.
     */
    public static void applySupportTint(Drawable drawable, TintInfo tint, int[] state) {
        if (androidx.appcompat.widget.DrawableUtils.canSafelyMutateDrawable(drawable) && drawable.mutate() != drawable) {
            // the drawable could not be mutated, so tinting it would change every user of it
            return;
        }
        if (tint.hasTintList || tint.hasTintMode) {
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tint.hasTintList && tint.tintList != null && mode != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(tint.tintList.getColorForState(state, Color.TRANSPARENT), mode));
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            drawable.clearColorFilter();
        }
        if (Build.VERSION.SDK_INT <= 23) {
            drawable.invalidateSelf();
        }
    }
}

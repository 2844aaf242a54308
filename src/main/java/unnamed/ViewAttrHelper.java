package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ViewAttrHelper {

    /**
     * Keeps the attribute data for the view inspector; only API 29 and up store it.
     */
    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attrs,
                                      TypedArray t, int defStyleAttr, int defStyleRes) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, defStyleRes);
        }
    }
}

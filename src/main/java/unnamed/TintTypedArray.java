/*
 * Wraps the TypedArray from Context.obtainStyledAttributes and can only be built through the
 * static factory. Most getters pass straight through, and only getColorStateList takes another
 * path. Callers read what they need and then call recycle once; after that, neither this object
 * nor the wrapped array may be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A TypedArray whose color state lists are loaded through AppCompatResources, so theme
 * attributes inside them resolve on every API level.
 */
public class TintTypedArray {
    private final Context context;
    private final TypedArray wrapped;

    private TintTypedArray(Context context, TypedArray wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
                                                        int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public TypedArray getWrappedTypedArray() {
        return wrapped;
    }

    public int getResourceId(int index, int defValue) {
        return wrapped.getResourceId(index, defValue);
    }

    public boolean hasValue(int index) {
        return wrapped.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return wrapped.getInt(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        if (wrapped.hasValue(index)) {
            int resourceId = wrapped.getResourceId(index, 0);
            // An id of 0 means the attribute holds an inline color rather than a reference, and a
            // null from AppCompatResources also falls through; both end in the plain TypedArray
            // lookup, which gives null when the index has no value.
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}

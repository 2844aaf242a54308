/*
 * Static wrappers over KeyboardUtils that hide an activity's soft keyboard and register for
 * keyboard height changes.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class SoftKeyboardHelper {

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 软键盘高度变化时回调，高度为 0 表示收起
     */
    public static void observeKeyboardHeight(Activity activity, KeyboardUtils.OnSoftInputChangedListener listener) {
        // No method here removes the registered listener.
        KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }
}

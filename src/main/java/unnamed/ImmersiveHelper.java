/*
 * Makes an activity's window opaque through Activity.setTranslucent(false); the class has no
 * instances.
 */
package unnamed;

import android.app.Activity;

/**
 * 沉浸式窗口辅助
 */
public class ImmersiveHelper {

    private ImmersiveHelper() {
    }

    /**
     * 把以透明主题启动的页面转为不透明，之后它下面的页面不再绘制
     */
    public static void makeOpaque(Activity activity) {
        activity.setTranslucent(false);
    }
}

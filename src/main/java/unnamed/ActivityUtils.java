/*
 * Reports whether a Context leads to a live Activity, meaning one that is neither finishing nor
 * destroyed, looking through at most one ContextThemeWrapper layer to its base context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class ActivityUtils {

    public static boolean isActivityAlive(Context  context) {
        boolean isVaildContext = false;
        if (context != null){
            // Activity is itself a ContextThemeWrapper, so this check must come first; otherwise
            // an Activity would fall into the wrapper branch and have its base context tested
            // instead.
            if (context instanceof Activity){
                if (!((Activity) context).isFinishing()&&!((Activity) context).isDestroyed()) {
                    isVaildContext = true;
                }
            }else if (context instanceof ContextThemeWrapper){
                if (((ContextThemeWrapper) context).getBaseContext() instanceof Activity){
                    if (!((Activity) ((ContextThemeWrapper) context).getBaseContext()).isFinishing()
                            &&!((Activity) ((ContextThemeWrapper) context).getBaseContext()).isDestroyed()){
                        isVaildContext = true;
                    }
                }
            }
        }
        return isVaildContext;
    }
}

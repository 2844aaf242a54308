package unnamed;

import android.content.Context;

/**
 * Holds the application's base context, attached by BaseApp before onCreate, for code that has no context of its own.
 */
public class BaseContextHelper {

    private static Context context;

    public static void attach(Context base) {
        context = base;
    }

    public static Context getContext() {
        return context;
    }
}

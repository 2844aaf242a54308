/*
 * Returns true for a logged-in user; otherwise it opens the login home page and returns false.
 */
package unnamed;

import android.app.Activity;

public class LoginChecker {
    public static boolean checkLoginOrRedirect(Activity activity) {
        if (!UserPrefs.isLogin()) {
            MineRouter.openLoginHome();
            return false;
        }
        return true;
    }
}

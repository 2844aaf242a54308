/*
 * Declares page-level operations: tagging, building and launching an intent, showing dialogs and
 * messages, showing with arguments through a FragmentManager, dismissing, and visibility state
 * with show and hide callbacks.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface PageActions {
    String getTag();

    Intent createIntent(Context context);
    void launch(Context context, String event, boolean finishCurrent);

    void showDialog(String title, String message, String okLabel);
    void showMessage(String key, String message);

    void refresh();
    void showWithArgs(FragmentManager fragmentManager, Bundle args);
    void dismiss();
    void reset();

    void setTitle(String title);
    void setCancelable(boolean cancelable);
    void setVisible(boolean visible);

    boolean isVisible();
    void onShow();
    void onHide();
}

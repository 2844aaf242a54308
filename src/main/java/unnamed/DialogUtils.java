/*
 * Builds two centered dialogs from the social_dialog style and fixed layouts: a delete
 * confirmation with cancel and confirm buttons, and a one-button message box. Both set the window
 * to four fifths of the default display's width around show(). Each fills its text views only when
 * a non-empty string is given. Both dismiss on an outside touch or a button tap, and report each
 * click to the analytics helper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DialogUtils {

    public static void showDeleteDialog(Context context, String msg, final OnDialogConfirmListener listener) {
        final Dialog dialog = new Dialog(context, R.style.social_dialog);
        dialog.setContentView(R.layout.social_dialog_del_msg);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Integer math on the display width: 1080 px gives 1080 * 4 / 5 = 864 px.
        p.width = (int) (d.getWidth() * 4 / 5); // 宽度设置为屏幕的4/5
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        // The attributes are applied again after show(), once the window is displayed.
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        // An empty or null message leaves the layout's own text in tv_msg.
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = window.findViewById(R.id.tv_msg);
            tv.setText(msg);
        }
        // Cancel only dismisses; the listener is not called.
        window.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Button yes = window.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and always receives 0; it runs before the dialog is
                // dismissed.
                if (listener != null) {
                    listener.onConfirm(0);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 显示的消息弹窗，只有一个按钮,其他按钮不显示
     */
    public static void showMessageDialog(Context context, String title, String msg, String btText) {

        // Without a context nothing is shown.
        if (context == null) return;

        final Dialog dialog = new Dialog(context, R.style.social_dialog);
        dialog.setContentView(R.layout.social_dialog_show_message);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 4 / 5); // 宽度设置为屏幕的4/5
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        // The title, message and button label each replace the layout's text only when
        // StringHelper.isValidText accepts them.
        if (StringHelper.isValidText(title)) {
            TextView tvTitle = window.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }

        if (StringHelper.isValidText(msg)) {
            TextView tv = window.findViewById(R.id.tv_msg);
            tv.setText(msg);
        }

        if (StringHelper.isValidText(btText)) {
            Button button = window.findViewById(R.id.yes);
            button.setText(btText);
        }

        // The same yes button is looked up again for its click handler, which only dismisses.
        Button yes = window.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Called from the delete dialog's confirm button, which passes 0.
     */
    public interface OnDialogConfirmListener {
        void onConfirm(int taxFree);
    }
}

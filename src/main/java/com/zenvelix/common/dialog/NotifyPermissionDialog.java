/*
 * Pop-up asking the user to turn on notifications, shown in one of two layouts chosen once in the
 * constructor. The close button only dismisses, while either action button opens the system
 * notification settings through NotificationUtil, sets openedSettings and then dismisses.
 * onDismiss calls the optional DismissListener only when the dismissal did not follow a settings
 * button, then clears the flag. Every click is also passed to the analytics click tracker.
 */
package com.zenvelix.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvelix.common.R;
import com.zenvelix.common.base.BusinessPopDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.NotificationUtil;

public class NotifyPermissionDialog extends BusinessPopDialog implements View.OnClickListener {
    private Context context;

    // 1 shows the punch card layout, any other value the normal layout
    private int type;
    private String content;

    private LinearLayout punchCardLayout;
    private LinearLayout normalLayout;

    private TextView normalContent;
    private TextView punchButton;
    private TextView normalButton;

    private ImageView closeButton;

    public NotifyPermissionDialog(Context context, int type, String content) {
        super(context);
        this.context = context;
        this.type = type;
        this.content = content;

        punchCardLayout = (LinearLayout) findView(R.id.ll_punch_card);
        normalLayout = (LinearLayout) findView(R.id.ll_normal_notify);

        normalContent = (TextView) findView(R.id.tv_normal_content);
        punchButton = (TextView) findView(R.id.tv_punch_btn);
        normalButton = (TextView) findView(R.id.tv_normal_btn);
        closeButton = (ImageView) findView(R.id.iv_dialog_close);

        // All three buttons share this dialog as listener; onClick tells them apart by view id.
        punchButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // With type 1 the normal layout is hidden, so content is ignored.
        if (type == 1) {
            punchCardLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        } else {
            punchCardLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
            // A null or empty content leaves the layout's own text in place.
            if (!TextUtils.isEmpty(content)) {
                normalContent.setText(content);
            }
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_notify_permission;
    }

    /**
     * Optional; null means dismissals are not reported.
     */
    private DismissListener dismissListener;

    /**
     * Set by the action buttons just before dismissing, so onDismiss can tell a jump to settings
     * from a plain close.
     */
    private boolean openedSettings = false;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss() {
        // Example: close button leaves the flag false, so the listener runs; an action button sets
        // it true, so the listener is skipped.
        if (dismissListener != null && !openedSettings) {
            dismissListener.onDismissed();
        }
        // Cleared on every dismiss so a dialog shown again reports its next plain close.
        openedSettings = false;
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dialog_close) {
            dismissDialog();
        } else if (v.getId() == R.id.tv_punch_btn) {
            NotificationUtil.openNotificationSettings(context);
            // Set before dismissDialog so the flag is already true if dismissal calls onDismiss
            // straight away.
            openedSettings = true;
            dismissDialog();
        } else if (v.getId() == R.id.tv_normal_btn) {
            NotificationUtil.openNotificationSettings(context);
            openedSettings = true;
            dismissDialog();
        }
        // Runs for every click, including ids that matched none of the branches above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

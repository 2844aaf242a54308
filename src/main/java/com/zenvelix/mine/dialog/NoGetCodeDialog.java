/*
 * Centered popup that shows a tips text with a close button and a button that opens the phone
 * dialer. The constructor makes touches outside the popup dismiss it. onCreatePopupView supplies
 * the layout, and onContentViewCreated finds the three text views in its root, colours the tail of
 * the tip text and wires the two click handlers. Each handler also reports the click to the
 * analytics helper.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.mine.R;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;

public class NoGetCodeDialog extends BasePopupWindow {

    private TextView closeTextView;
    private TextView callTextView;
    private TextView tipsTextView;

    public NoGetCodeDialog(Context context) {
        super(context);
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        closeTextView = root.findViewById(R.id.tv_close);
        callTextView = root.findViewById(R.id.tv_call);
        tipsTextView = root.findViewById(R.id.tv_tips);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.mine_dialog_no_getcode));
        // The string resource must be at least 20 characters long, or setSpan throws; every
        // character from index 20 to the end takes the given colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#287DF2")), 20, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTextView.setText(spannableString);
        // 事件
        closeTextView.setOnClickListener(this::onCloseClicked);
        // This is a static method reference because the call handler uses no dialog state and
        // starts the dialer from the application context.
        callTextView.setOnClickListener(NoGetCodeDialog::onCallClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onCallClicked(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an application
        // context rather than from an Activity.
        AppContext.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.mine_dialog_no_getcode);
    }

}

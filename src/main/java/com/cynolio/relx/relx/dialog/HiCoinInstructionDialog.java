/*
 * Instruction popup that, in bindContentView, closes on an iv_close tap and turns the tail of
 * tv_get_code into a link. The text already in the layout is kept as a prefix and a fixed
 * four-character suffix is appended. Only that suffix is clickable, and a tap on it calls
 * RouterNavigator.navigateToDailyTask().
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;

import unnamed.RouterNavigator;
import unnamed.SpanLinkMovementMethod;
import unnamed.StringHelper;

/**
 * <p>
 * HiCoinInstruction
 * </p>
 *
 */
public class HiCoinInstructionDialog extends BusinessPopDialog {

    private ImageView closeButton;
    private TextView codeView;

    public HiCoinInstructionDialog(Context context) {
        super(context);
    }

    @Override
    public void bindContentView(View rootView) {
        super.bindContentView(rootView);
        codeView = rootView.findViewById(R.id.tv_get_code);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClicked);

        String codePre = codeView.getText().toString();
        // SpanLinkMovementMethod is installed so taps on the clickable span set below reach its
        // handler.
        codeView.setMovementMethod(SpanLinkMovementMethod.getInstance());
        // Span bounds: if the layout text is 6 chars long, the span runs from index 6 to 10,
        // covering exactly the four appended characters.
        SpannableString span = StringHelper.createClickableSpan(codePre + "今日任务", codePre.length(), codePre.length() + 4, Color.parseColor("#669ED8"), HiCoinInstructionDialog::onTaskClicked);
        codeView.setText(span);
    }

    private void onCloseClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static because it uses no dialog state; it does not call dismiss().
     */
    private static void onTaskClicked(View view) {
        RouterNavigator.navigateToDailyTask();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hicoin_instruction;
    }


}

/*
 * Shows a popup with a message and cancel and confirm buttons, where the caller supplies the three
 * texts and both click handlers. onViewCreated looks up the three text views. setTexts and the two
 * listener setters therefore work only after it has run, since until then those fields are null.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;

/**
 * 补签卡
 *
 */
public class ReissueCheckInCardDialog extends BusinessPopDialog {

    private TextView tipsView, cancelView, okView;



    public ReissueCheckInCardDialog(Context context) {
        super(context);
        // Taps outside the popup do not close it, and it takes no focus, so the user has to leave
        // through one of the two buttons.
        setOutsideTouchable(false);
        setFocusable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        tipsView = contentView.findViewById(R.id.tv_tips);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        okView = contentView.findViewById(R.id.tv_ok);

    }

    public void setTexts(String tipsContent, String cancelContent, String okContent){
        tipsView.setText(tipsContent);
        cancelView.setText(cancelContent);
        okView.setText(okContent);
    }

    public void setOnCancelClickListener(View.OnClickListener listener){
        cancelView.setOnClickListener(listener);
    }

    public void setOnOkClickListener(View.OnClickListener listener){
        okView.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_in_card_tips_dialog;
    }
}

/*
 * Centered two-button confirm prompt; the caller sets its body and button labels after
 * construction. The left button only closes it. The right one calls the confirm listener, tracks a
 * delete-confirm event when its label is the delete text, then closes.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.SensorsAnalytics;

public class CommonTipsDialog extends BusinessPopDialog {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    private ConfirmListener listener;
    /**
     * Kept only so the right-button click can tell which label was set; text put on tvRight any
     * other way is not seen here.
     */
    private String rightText;

    public CommonTipsDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
    }

    public void setContent(String text) {
        tvContent.setText(text);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        this.rightText = text;
        tvRight.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_tips;
    }

    @OnClick(R2.id.tv_left)
    public void onTvLeftClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_right)
    public void onTvRightClicked() {
        listener.onConfirm();
        // The check is an exact string match, so a label with extra spaces or in another language
        // skips the event.
        if("删除".equals(rightText)) // 弹窗页删除信息按钮点击
            SensorsAnalytics.eventBuilder().track( "postcomment_delete_confirm" );
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

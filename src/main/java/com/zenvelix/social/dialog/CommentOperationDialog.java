/*
 * Bottom sheet offering reply, delete, report and cancel actions on a comment. The operationType
 * passed to the constructor picks which rows show. Each action row reports a fixed code to the
 * listener before the dialog closes, while cancel closes without a callback. Deleting also sends
 * an analytics event.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.SensorsAnalytics;

public class CommentOperationDialog extends BusinessPopDialog {

    @BindView(R2.id.tv_replay)
    TextView tvReplay;
    @BindView(R2.id.iv_divider1)
    ImageView ivDivider1;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.iv_divider2)
    ImageView ivDivider2;
    @BindView(R2.id.tv_report)
    TextView tvReport;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    private OperationListener listener;
    private int operationType;

    /**
     * The view fields are read right after super(context), so they must already be bound by then.
     * The listener is called without a null check, so it must not be null for reply, delete or
     * report taps.
     */
    public CommentOperationDialog(Context context, int operationType, OperationListener listener) {
        super(context);
        setGravity(Gravity.BOTTOM);
        this.operationType = operationType;
        this.listener = listener;

        // Type 1 hides report and its divider, 2 hides delete and its divider, and 0 shows both.
        // Any other value leaves the layout's own visibility as it is.
        if (1 == this.operationType) {
            ivDivider2.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);

        } else if (2 == this.operationType) {
            ivDivider1.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);

        } else if (0 == this.operationType) {
            ivDivider2.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);

            ivDivider1.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_comment_operation;
    }


    @OnClick(R2.id.tv_replay)
    public void onTvReplayClicked() {
        listener.onClick(0);
        dismiss();
    }

    @OnClick(R2.id.tv_delete)
    public void onTvDeleteClicked() {
        listener.onClick(1);
        //评论删除按钮点击
        SensorsAnalytics.eventBuilder().track( "postcomment_delete" );

        dismiss();
    }

    @OnClick(R2.id.tv_report)
    public void onTvReportClicked() {
        listener.onClick(2);
        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    //0回复，1删除，2举报
    public interface OperationListener {
        void onClick(int operation);
    }
}

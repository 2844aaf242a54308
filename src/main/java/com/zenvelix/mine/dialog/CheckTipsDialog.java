/*
 * Two-button tips dialog on the common_dialog_tips layout. The left button only dismisses. The
 * right button runs the optional RightActionListener first and then dismisses.
 */
package com.zenvelix.mine.dialog;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

public class CheckTipsDialog extends BusinessPopDialog {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_tips;
    }

    /**
     * Stays null unless assigned, and then the right button only closes the dialog.
     */
    private RightActionListener listener;

    protected CheckTipsDialog() {
        super(null);
    }

    @OnClick(R2.id.tv_left)
    public void onTvLeftClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_right)
    public void onTvRightClicked() {
        // Null-checked, so with no listener the right button behaves like the left one.
        if (listener != null) {
            listener.onAction();
        }
        dismiss();
    }

    public interface RightActionListener {
        void onAction();

    }
}

/*
 * Comment box for a post: the user types in the edit field and taps the publish label. The trimmed
 * text goes to a listener set by the caller and the dialog closes, while blank text only shows a
 * short toast. The paired binding class wires the views and the click.
 */
package com.zenvelix.social.dialog;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;

public class CommentInputDialog extends BusinessPopDialog {

    @BindView(2131427516)
    EditText mEtPublicComment;
    @BindView(2131428215)
    TextView mTvPublic;

    private CommentSubmitListener listener;

    protected CommentInputDialog() {
        super(null);
    }

    public void setListener(CommentSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_comment_input;
    }

    @OnClick(2131428215)
    public void onViewClicked() {
        // With no listener set, the tap is ignored entirely, even for blank text.
        if (listener != null) {
            // Trimming means text made only of spaces counts as empty: "  " becomes "" and shows
            // the toast instead of submitting.
            String commentContent = mEtPublicComment.getText().toString().trim();
            if (TextUtils.isEmpty(commentContent)) {
                ToastUtils.showShort(R.string.social_detail_comment_not_null);
            } else {
                listener.onSubmit(commentContent);
                dismiss();
            }
        }
    }

    public interface CommentSubmitListener {
        void onSubmit(String comment);
    }
}

/*
 * Centered location-settings prompt that reuses the shared warning layout. The constructor hides
 * the layout's list view, shows the plain content text, and fills the title, the content and both
 * buttons from string resources. Outside taps do not close it; the left button just dismisses, and
 * the right button calls the confirm listener and then dismisses.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class PermissionSetDialog extends BusinessPopDialog {

    public PermissionSetDialog(Context context, OnConfirmListener listener) {
        super(context);

        this.listener = listener;

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);

        // The shared layout has both a list and a text area, and this prompt uses only the text.
        // The bound fields must already be set when super(context) returns.
        mRecyclerContent.setVisibility(View.GONE);
        mTvContent.setVisibility(View.VISIBLE);

        mTvTitle.setText(context.getString(R.string.social_location_setting_tips_title));
        mTvContent.setText(context.getString(R.string.social_location_setting_tips_content));
        mTvLeft.setText(context.getString(R.string.social_location_setting_tips_left));
        mTvRight.setText(context.getString(R.string.social_location_setting_tips_right));
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_content)
    RecyclerView mRecyclerContent;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;

    /**
     * Set only by the constructor and read only by the right button.
     */
    private PermissionSetDialog.OnConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_warn;
    }

    @OnClick(R2.id.tv_left)
    public void onTvLeftClicked() {
        dismiss();
    }

    /**
     * The listener must be non-null. onConfirm is called before dismiss().
     */
    @OnClick(R2.id.tv_right)
    public void onTvRightClicked() {
        listener.onConfirm();
        dismiss();
    }
}

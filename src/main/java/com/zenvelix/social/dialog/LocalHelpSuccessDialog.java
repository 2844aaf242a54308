/*
 * Centered notice built on the shared warning layout. The constructor fills the title, body and
 * button texts from string resources and shows the plain text body instead of the list. The left
 * button just closes it; the right one calls the action listener first, then closes.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class LocalHelpSuccessDialog extends BusinessPopDialog {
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
    private ActionListener listener;

    public LocalHelpSuccessDialog(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        // With cancelling turned off, the two buttons are the intended way to close this dialog.
        setCancelable(false);

        // The shared layout holds both a list and a text body; this dialog uses only the text, so
        // the list is hidden.
        mRecyclerContent.setVisibility(View.GONE);
        mTvContent.setVisibility(View.VISIBLE);

        mTvTitle.setText(context.getString(R.string.social_local_help_tips_title));
        mTvContent.setText(context.getString(R.string.social_local_help_tips_content));

        // Only the left label gets a colour, a grey from resources; the right one keeps whatever
        // the layout gives it.
        mTvLeft.setTextColor(ContextCompat.getColor(context, R.color.social_color_999999));
        mTvLeft.setText(context.getString(R.string.social_location_setting_tips_left));
        mTvRight.setText(context.getString(R.string.social_local_help_tips_right));
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_warn;
    }


    @OnClick(R2.id.tv_left)
    public void onTvLeftClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_right)
    public void onTvRightClicked() {
        listener.onAction();
        dismiss();
    }

    public interface ActionListener {
        void onAction();
    }
}

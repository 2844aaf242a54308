/*
 * Centered popup that shows the caller-supplied apply text in tv_desc. The constructor writes it
 * directly, relying on mTvDesc being bound once super returns.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

public class TopicApplyNotDialog extends BusinessPopDialog {
    public TopicApplyNotDialog(Context context, String apply) {
        super(context);
        setGravity(Gravity.CENTER);
        mTvDesc.setText(apply);
    }

    @BindView(R2.id.tv_desc)
    TextView mTvDesc;

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_topic_apply_not;
    }
}

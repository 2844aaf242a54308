/*
 * Centered popup on the common warn layout that lists tip strings in a RecyclerView, with
 * confirm-publish on the left and back-to-edit on the right. The constructor fills the title and
 * button labels from string resources and attaches a VerifyTipAdapter to the tips list, which
 * setTips later refills in place. Only the left button reaches the ConfirmListener, and both
 * buttons dismiss.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.ui.adapter.VerifyTipAdapter;

import java.util.ArrayList;
import java.util.List;

public class VerifyTipDialog extends BusinessPopDialog {
    private ConfirmListener confirmListener;
    public VerifyTipDialog(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER);
        // Outside taps do not close it, so the user must pick one of the two buttons.
        this.setOutsideTouchable(false);
        mTvTitle.setText(context.getString(R.string.social_content_tips));
        mTvLeft.setText(context.getString(R.string.social_content_confirm_publish));
        mTvRight.setText(context.getString(R.string.social_content_back_change));
        tips = new ArrayList<>();
        adapter = new VerifyTipAdapter(tips);
        mRecyclerContent.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerContent.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_warn;
    }

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_content)
    RecyclerView mRecyclerContent;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.iv_divider)
    ImageView mIvDivider;
    @BindView(R2.id.tv_right)
    TextView mTvRight;

    @OnClick(R2.id.tv_left)
    public void onMTvLeftClicked() {
        // The listener, which may be null, runs before the dialog is dismissed.
        if(confirmListener != null) confirmListener.onConfirm();
        this.dismiss();
    }

    @OnClick(R2.id.tv_right)
    public void onMTvRightClicked() {
        this.dismiss();
    }

    VerifyTipAdapter adapter;
    private List<String> tips;

    /**
     * Clears and refills the same list instance the adapter was given, so the adapter reads the
     * new tips rather than an old copy. strings must be non-null or addAll throws, and the method
     * returns this for chaining.
     */
    public VerifyTipDialog setTips(List<String> strings){
        if(tips == null){
            tips = new ArrayList<>();
        }
        tips.clear();
        tips.addAll(strings);
        return this;
    }

    public interface ConfirmListener{
        void onConfirm();
    }

    public VerifyTipDialog setConfirmListener(ConfirmListener listener){
        this.confirmListener = listener;
        return this;
    }
}

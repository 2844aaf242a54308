/*
 * A blurred confirmation popup whose title and button texts depend on an integer type passed in at
 * construction. Type 2 and type 3 show unbind prompts that differ only in the confirm label, and
 * any other value shows a connect prompt. Cancel only dismisses the popup. Confirm reports the
 * type to the listener and leaves dismissing to the caller.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;

import unnamed.DensityUtil;

public class BleConfirmDialog extends BusinessPopDialog {

    private BlurImageView blurView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Selects the texts in setDatas. It is handed back unchanged through
     * OnConfirmListener.onConfirm.
     */
    private int type;
    private OnConfirmListener listener;

    /**
     * setDatas writes to the bound TextViews, so they must already be bound when the superclass
     * constructor returns, or these calls fail with null fields.
     */
    public BleConfirmDialog(Context context, int type, OnConfirmListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        setDatas();
    }

    /**
     * The blur backdrop gets a 30dp corner radius and a translucent dark foreground tint.
     */
    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        blurView = (BlurImageView) contentView.findViewById(R.id.bv_blur);
        blurView.setRoundRadius(DensityUtil.dp2px(30.0f));
        blurView.setForegroundColor(Color.parseColor("#98333333"));
    }

    /**
     * Every branch makes Cancel visible and sets all three texts. For example, type 3 gives the
     * unbind hint title with the apply-unbind confirm label, while type 0 falls to default and
     * shows the connect prompt.
     */
    private void setDatas() {
        switch (type) {
            case 2:
                mTvCancel.setVisibility(View.VISIBLE);
                mTvTitle.setText(getContext().getString(R.string.relxi_bound_unbind_hint_title));
                mTvCancel.setText(getContext().getString(R.string.relxi_cancle));
                mTvSure.setText(getContext().getString(R.string.relxi_bound_unbind_hint_do_unbind));
                break;
            case 3:
                mTvCancel.setVisibility(View.VISIBLE);
                mTvTitle.setText(getContext().getString(R.string.relxi_bound_unbind_hint_title));
                mTvCancel.setText(getContext().getString(R.string.relxi_cancle));
                mTvSure.setText(getContext().getString(R.string.relxi_bound_unbind_hint_apply_unbind));
                break;
            default:
                mTvCancel.setVisibility(View.VISIBLE);
                mTvTitle.setText(getContext().getString(R.string.relxi_confirm_connect_relx));
                mTvCancel.setText(getContext().getString(R.string.relxi_cancle));
                mTvSure.setText(getContext().getString(R.string.relxi_confirm));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_confirm;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * Confirm does not dismiss the dialog. A null listener makes the button do nothing.
     */
    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        if (listener != null) {
            listener.onConfirm(type);
        }
    }

    /**
     * Runs the base class's onAfterInit step, then starts the blur capture from the content view.
     */
    @Override
    public void loadBlur(View contentView) {
        super.onAfterInit();
        blurView.startLoadBitmap(contentView);
    }

    public interface OnConfirmListener {
        void onConfirm(int type);
    }
}

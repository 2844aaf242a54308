/*
 * Popup that lets the user attach one picture before applying an unbind, and reports each step to
 * a PictureActionListener by number. It sends 0 when the picture area is tapped, 1 when the chosen
 * picture is removed, and 2 when apply is tapped while a picture is held. The caller passes the
 * chosen file to setLocalMedia, which shows it, reveals the close icon, enables apply and disables
 * the picture tap; the close handler reverses each of these. onViewCreated styles the blur card,
 * and loadBackground draws the blur from a given view.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;
import com.zenvelix.relxi.widget.BlurImageView;

import unnamed.DensityUtil;
import unnamed.ViewImageLoader;

public class BleUnbindWithPictureDialog extends BusinessPopDialog {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.tv_apply)
    TextView mTvApply;
    @BindView(R2.id.bv_blur)
    BlurImageView blurImageView;

    /**
     * Must be non-null, because every click handler calls it without a check.
     */
    PictureActionListener listener;
    private LocalMedia localMedia;

    public BleUnbindWithPictureDialog(Context context, PictureActionListener listener) {
        super(context);
        this.listener = listener;
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        blurImageView.setRoundRadius(DensityUtil.dp2px(29.0F));
        // ARGB string whose first byte is alpha, so the gray tint over the blur is partly
        // transparent.
        blurImageView.setForegroundColor(Color.parseColor("#98333333"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_ble_unbind_with_picture;
    }

    @OnClick(R2.id.iv_picture)
    public void onMIvPictureClicked() {
        listener.onAction(0);
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        localMedia = null;
        mIvPicture.setImageResource(R.mipmap.relxi_icon_picture);
        mIvClose.setVisibility(View.GONE);
        mTvApply.setEnabled(false);
        mIvPicture.setEnabled(true);
        listener.onAction(1);
    }

    @OnClick(R2.id.tv_apply)
    public void onMTvApplyClicked() {
        // Code 2 is reported only while a picture is held, because the close handler resets
        // localMedia to null.
        if (localMedia != null) {
            listener.onAction(2);
        }
    }

    public interface PictureActionListener {
        void onAction(int actionCode);
    }

    @Override
    public void loadBackground(View view) {
        super.resetBackground();
        blurImageView.startLoadBitmap(view);
    }

    /**
     * The argument must be non-null, because its path is read immediately.
     */
    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
        ViewImageLoader.buildRequest(mIvPicture)
                .loadUrlPlaceholder(this.localMedia.getPath(), 0);
        mIvClose.setVisibility(View.VISIBLE);
        mTvApply.setEnabled(true);
        mIvPicture.setEnabled(false);
    }
}

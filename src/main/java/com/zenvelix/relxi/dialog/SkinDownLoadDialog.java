/*
 * Blocking popup that shows text progress for a download over a blurred background. Outside taps
 * and back presses are switched off, and onBackPressed returns true to consume the back key, so
 * the caller has to dismiss it.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.widget.BlurImageView;

/**
 * <p>下载弹窗</p>
 */
public class SkinDownLoadDialog extends BusinessPopDialog {
    private BlurImageView blurImageView;
    private TextView progressView;

    public SkinDownLoadDialog(Context context) {
        super(context);
        setOutsideDismiss(false);
        setBackPressEnable(false);
        // Views are fetched right after super returns, so the layout from getLayoutId must be
        // inflated by then.
        progressView = (TextView) findViewById(R.id.tv_progress);
        blurImageView = (BlurImageView) findViewById(R.id.bv_blur);
        setBackPressEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_skin_down;
    }

    @Override
    public void loadBackground(View backgroundView) {
        super.resetBackground();
        blurImageView.startLoadBitmap(backgroundView);
    }

    public void setProgressText(String text) {
        progressView.setText(text);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}

/*
 * Shows a tip popup just below an anchor view, with a count put into the tip text and an indicator
 * arrow shifted sideways to point near the anchor's right edge. bindViews must run before
 * showAtAnchor, because showAtAnchor sets the views it caches.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.cynolio.relx.relx.R;

import unnamed.DensityUtil;
import unnamed.ScreenUtil;

public class ScanLimitTipsDialog extends BusinessPopDialog {

    private TextView tvTips;
    private ImageView ivIndicator;
    private int screenOffset;

    public ScanLimitTipsDialog(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        ivIndicator = root.findViewById(R.id.iv_indicator);
        tvTips = root.findViewById(R.id.tv_tips);
    }

    public void showAtAnchor(View anchor, int offsetXPx, int count) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int dialogWidth = DensityUtil.dp2px(274.0F);
        int rlMargin = DensityUtil.dp2px(16.0F);
        int linMargin = DensityUtil.dp2px(16.0F);

        //计算top和left之前记得先添加内部需要显示的参数

        //左边距偏移量 = (屏幕宽度 - dialog宽度) / 2
        screenOffset = (ScreenUtil.getScreenWidth() - dialogWidth) / 2;
        // The arrow's margin is relative to the centred dialog, so the dialog's own left offset is
        // subtracted. At density 3 the dialog is 822px, rlMargin is 48 and the offset on a 1080px
        // screen is 129. An anchor at x=900 with width 100 and offsetXPx 20 gives
        // 900+100-20-24-129 = 827, which the next line clamps to 822-48 = 774.
        int leftMargin = location[0] + anchor.getMeasuredWidth() - offsetXPx - rlMargin / 2 - screenOffset;
        ViewGroup.LayoutParams params = ivIndicator.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).leftMargin = Math.min(leftMargin, dialogWidth - rlMargin);
        // Each "X" in the string resource is replaced by the count.
        tvTips.setText(getContext().getResources().getString(R.string.scan_limit_tips).replace("X", String.valueOf(count)));

        // x is the screen centre; y is the anchor's bottom edge raised by 8dp, so the popup
        // slightly overlaps the anchor.
        super.showPopupWindow(ScreenUtil.getScreenWidth() / 2, location[1] + anchor.getMeasuredHeight() - linMargin / 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_limit_tips;
    }
}

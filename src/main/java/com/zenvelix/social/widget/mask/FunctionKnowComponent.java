/*
 * Supplies a mask component for the function-know layout whose y offset comes from a View anchor's
 * bottom and height measured against the screen height; the other values are constants.
 */
package com.zenvelix.social.widget.mask;

import android.view.LayoutInflater;
import android.view.View;

import com.zenvelix.social.R;

import unnamed.DimenUtils;
import unnamed.MaskComponent;
import com.blankj.utilcode.util.ScreenUtils;

public class FunctionKnowComponent implements MaskComponent{
    View anchorLayout;

    public FunctionKnowComponent(View view) {
        anchorLayout = view;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.social_mask_function_know, null);
        return view;
    }

    @Override
    public int getYOffset() {
        int h = ScreenUtils.getScreenHeight();
        int h2 = anchorLayout.getBottom();
        // Subtracts the anchor's bottom, half its height and 150dp from the screen height; e.g.
        // 2340 - 1000 - 60 - 450 = 830px at density 3.
        int i = h - h2 - anchorLayout.getHeight() / 2 - DimenUtils.dp2px(150.0F);
        return DimenUtils.px2dp(i);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }
}

/*
 * Supplies a mask component for the function-jump layout whose y offset follows a View anchor's
 * top edge; the x offset, anchor and fit position are constants.
 */
package com.zenvelix.social.widget.mask;

import android.view.LayoutInflater;
import android.view.View;

import com.zenvelix.social.R;

import unnamed.DimenUtils;
import unnamed.MaskComponent;

public class FunctionJumpComponent implements MaskComponent{
    View anchorLayout;

    public FunctionJumpComponent(View view) {
        anchorLayout = view;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.social_mask_function_jump, null);
        return view;
    }

    @Override
    public int getYOffset() {
        int top = anchorLayout.getTop();
        int y = top - DimenUtils.dp2px(40.0F);
        // Negated dp distance of the anchor's top below 40dp, so a lower anchor gives a more
        // negative offset; getTop is zero before layout.
        return -DimenUtils.px2dp(y);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -19;
    }
}

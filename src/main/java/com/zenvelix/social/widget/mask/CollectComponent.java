/*
 * Supplies a fixed mask component: the collect layout is inflated without a parent, and its
 * anchor, fit position and offsets are constants, so nothing depends on measured views.
 */
package com.zenvelix.social.widget.mask;

import android.view.LayoutInflater;
import android.view.View;

import com.zenvelix.social.R;

import unnamed.MaskComponent;

public class CollectComponent implements MaskComponent{
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.social_mask_social_collect, null);
    }

    @Override
    public int getAnchor() {
        return 1;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 30;
    }

    @Override
    public int getYOffset() {
        return -17;
    }
}

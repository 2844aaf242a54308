/*
 * Supplies a fixed mask component for the exchange-gift layout, inflated without a parent; its
 * anchor, fit position and offsets are constants, and only the x offset is nonzero.
 */
package com.zenvelix.social.widget.mask;

import android.view.LayoutInflater;
import android.view.View;

import com.zenvelix.social.R;

import unnamed.MaskComponent;

public class ExchangeGuideComponent implements MaskComponent{
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.social_mask_exchange_gift, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 93;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}

/*
 * Builds a mask component whose acknowledge label forwards taps to an OnNextListener, placing it
 * from a ConstraintLayout anchor's bounds against the screen size. Anchor positions read zero
 * before layout, so offsets should be read afterwards; results are returned in dp.
 */
package com.zenvelix.social.widget.mask;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvelix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DimenUtils;
import unnamed.MaskComponent;
import com.blankj.utilcode.util.ScreenUtils;

public class ExchangeKnowComponent implements MaskComponent{
    ConstraintLayout anchorLayout;

    public ExchangeKnowComponent(ConstraintLayout view) {
        anchorLayout = view;
    }

    private OnNextListener listener;
    public ExchangeKnowComponent setListener(OnNextListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.social_mask_exchange_gift_know, null);
        TextView right = view.findViewById(R.id.tv_i_know);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setListener called first, or the tap throws NullPointerException.
                listener.onNext();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public int getXOffset() {
        int w = ScreenUtils.getScreenWidth();
        int w2 = DimenUtils.dp2px(134.0F);
        int left = anchorLayout.getLeft();
        int width = anchorLayout.getWidth();
        // Left edge of a 134dp box centred on screen, minus the anchor's right edge; e.g. screen
        // 1080, 134dp as 402px, left 100, width 200 gives 540 - 201 - 200 - 100 = 39px.
        int i = w / 2 - w2 /2 - width - left;
        return DimenUtils.px2dp(i);
    }

    @Override
    public int getYOffset() {
        int h = ScreenUtils.getScreenHeight();
        int h2 = anchorLayout.getBottom();
        // Distance from the anchor's bottom to 150dp above the screen bottom; negative when the
        // anchor extends below that line.
        int i = h - h2 - DimenUtils.dp2px(150.0F);
        return DimenUtils.px2dp(i);
    }

    @Override
    public int getAnchor() {
        return 3;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }
}

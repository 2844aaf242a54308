/*
 * Builds a mask component whose skip label forwards taps to an OnNextListener, with offsets
 * computed from a ConstraintLayout anchor's position and returned in dp. getLeft, getWidth and
 * getTop stay zero until the anchor has been laid out, so offsets should be read after layout.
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

public class ExchangeJumpComponent implements MaskComponent{
    ConstraintLayout anchorLayout;

    public ExchangeJumpComponent(ConstraintLayout view) {
        anchorLayout = view;
    }

    private OnNextListener listener;
    public ExchangeJumpComponent setListener(OnNextListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.social_mask_exchange_gift_jump, null);
        TextView right = view.findViewById(R.id.tv_social_main_skip);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setListener was not called before the skip label
                // is tapped.
                listener.onNext();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public int getXOffset() {
        int w = ScreenUtils.getScreenWidth();
        int left = anchorLayout.getLeft();
        int width = anchorLayout.getWidth();
        int i = w - width - left - DimenUtils.dp2px(19.0F);
        return DimenUtils.px2dp(i);
    }

    @Override
    public int getYOffset() {
        int top = anchorLayout.getTop();
        int y = top - DimenUtils.dp2px(40.0F);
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
}

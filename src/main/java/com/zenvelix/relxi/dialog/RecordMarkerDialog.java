/*
 * Small popup pinned to the top center that shows a record's date and duration on a transparent
 * background. ButterKnife binds its two text views in createContentView, and onDestroy unbinds
 * them.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;

public class RecordMarkerDialog extends BasePopupWindow {

    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_duration)
    TextView mTvDuration;

    private Unbinder unbinder;

    public RecordMarkerDialog(Context context, String date, String duration) {
        super(context);
        // These fields are set by the bind in createContentView, so that method must already have
        // run inside super(context).
        mTvDate.setText(date);
        mTvDuration.setText(duration);
        setBackgroundColor(0);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public View createContentView() {
        View contentView = inflateView(R.layout.relxi_custom_record_marker_view);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where createContentView never assigned unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

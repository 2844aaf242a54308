/*
 * Binds the activity's annotated fields to views in the layout, wires the two click handlers, and
 * undoes both in unbind. The constructor looks up each view by id; the required-view helpers throw
 * if a view is missing or of another type, and the message names the field. The two clicked views
 * are kept so unbind can detach their listeners. After unbind, the activity's view fields are
 * null, so it must not use them afterwards.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.relxi.R;

public class SetSmokeNumActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private SetSmokeNumActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View viewTvEdit;
    private View viewIvDayRemind;

    public SetSmokeNumActivity_ViewBinding(final SetSmokeNumActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'mTitlebarTitle'", CommonTitleBar.class);
        target.mEditSmokeNum = Utils.findRequiredViewAsType(source, R.id.edit_smoke_num, "field 'mEditSmokeNum'", EditText.class);
        // This view needs both a field and a click method, so it is looked up once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onMTvEditClicked'");
        target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        viewTvEdit = view;
        // The debouncing listener filters rapid repeat clicks before it calls the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvEditClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_day_remind, "field 'mIvDayRemind' and method 'onMIvDayRemindClicked'");
        target.mIvDayRemind = Utils.castView(view, R.id.iv_day_remind, "field 'mIvDayRemind'", ImageView.class);
        viewIvDayRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvDayRemindClicked();
            }
        });
        target.mLlytDayRemind = Utils.findRequiredViewAsType(source, R.id.llyt_day_remind, "field 'mLlytDayRemind'", LinearLayout.class);
        target.mRecycleRule = Utils.findRequiredViewAsType(source, R.id.recycle_rule, "field 'mRecycleRule'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SetSmokeNumActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebarTitle = null;
        target.mEditSmokeNum = null;
        target.mTvEdit = null;
        target.mIvDayRemind = null;
        target.mLlytDayRemind = null;
        target.mRecycleRule = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // classes that capture it.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewIvDayRemind.setOnClickListener(null);
        viewIvDayRemind = null;
    }
}

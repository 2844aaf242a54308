/*
 * Binds TopicApplyNotDialog's mTvDesc to the tv_desc TextView of the given root, throwing if that
 * view is missing or of another type; unbind sets the field back to null.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class TopicApplyNotDialog_ViewBinding implements Unbinder {
    private TopicApplyNotDialog target;

    public TopicApplyNotDialog_ViewBinding(TopicApplyNotDialog target, View source) {
        this.target = target;

        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicApplyNotDialog target = this.target;
        // Repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDesc = null;
    }
}

/*
 * Binds RssTextDialog's mTvTips to the tv_tips view of the given root, failing if that view is
 * absent or not a TextView, and unbind sets the field back to null.
 */
package com.zenvelix.social.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class RssTextDialog_ViewBinding implements Unbinder {
    private RssTextDialog target;

    public RssTextDialog_ViewBinding(RssTextDialog target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        RssTextDialog target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
    }
}

/*
 * Binds the radio buttons, radio group and content frame of the social search results fragment to
 * its fields, and clears them on unbind.
 */
package com.zenvelix.social.ui.search.result.social;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelix.social.R;

public class SearchSocialResultFragment_ViewBinding implements Unbinder {
    private SearchSocialResultFragment target;

    public SearchSocialResultFragment_ViewBinding(SearchSocialResultFragment target, View source) {
        this.target = target;
        // Each lookup throws if the view is missing or of the wrong type, so a layout without
        // rb_recommend fails here, not later.
        target.mRbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
        target.mRbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'mRbNew'", RadioButton.class);
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchSocialResultFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binding as used, so a later call fails at
        // the null check above.
        this.target = null;
        target.mRbRecommend = null;
        target.mRbNew = null;
        target.mRgGroup = null;
        target.mFlContent = null;
    }
}

/*
 * Wires AgeCertifyDialog to its layout. The constructor looks up two TextViews by id and attaches
 * debouncing click listeners to the certify and close views, each forwarding to the matching
 * dialog handler. The two clickable views are kept in fields so unbind can clear their listeners.
 * unbind undoes everything once.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class AgeCertifyDialog_ViewBinding implements Unbinder {
    private AgeCertifyDialog target;

    private View certifyView;
    private View closeView;

    public AgeCertifyDialog_ViewBinding(AgeCertifyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted string names the field in that error.
        target.mTvCertifyTip = Utils.findRequiredViewAsType(source, R.id.tv_certify_tip, "field 'mTvCertifyTip'", TextView.class);
        target.mTvCertifyContent = Utils.findRequiredViewAsType(source, R.id.tv_certify_content, "field 'mTvCertifyContent'", TextView.class);
        // The same local view is reused for each clickable control, and its current value is
        // copied into a field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_certify, "method 'onMTvCertifyClicked'");
        certifyView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs, so a rapid double
        // tap calls onMTvCertifyClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTvCertifyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onMIvDialogCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvDialogCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgeCertifyDialog target = this.target;
        // target is nulled on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCertifyTip = null;
        target.mTvCertifyContent = null;

        // Removing the listeners drops the anonymous classes' reference to target along with the
        // view references.
        certifyView.setOnClickListener(null);
        certifyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

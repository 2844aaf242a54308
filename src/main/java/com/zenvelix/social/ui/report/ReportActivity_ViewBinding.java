/*
 * Assigns ReportActivity's title bar, list and text field from its layout by id, and clears them
 * again on unbind. Each lookup needs the view to exist with the given type. unbind may run only
 * once and throws on a second call.
 */
package com.zenvelix.social.ui.report;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
        target.mMrvView = Utils.findRequiredViewAsType(source, R.id.mrv_view, "field 'mMrvView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the bindings are
        // released.
        target.mTitleBar = null;
        target.mMrvView = null;
        target.mEtContent = null;
    }
}

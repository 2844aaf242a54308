/*
 * Binds the title bar and the image view of MemberPhotoActivity from the given root view, and
 * fails with a message naming the field if either id is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.zenvelix.mine.ui.user.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class MemberPhotoActivity_ViewBinding implements Unbinder {
    private MemberPhotoActivity target;

    public MemberPhotoActivity_ViewBinding(MemberPhotoActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberPhotoActivity target = this.target;
        // unbind works only once. A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvImg = null;
    }
}

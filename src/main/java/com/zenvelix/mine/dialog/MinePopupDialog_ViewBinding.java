/*
 * Binds MinePopupDialog's ImageView field and gives the picture and close views debouncing
 * listeners that call the dialog's handlers. unbind clears the field and both listeners, and it
 * may run only once.
 */
package com.zenvelix.mine.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class MinePopupDialog_ViewBinding implements Unbinder {
    private MinePopupDialog target;

    private View viewPicture;
    private View viewClose;

    public MinePopupDialog_ViewBinding(MinePopupDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click. The view is found once, cast to
        // ImageView for ivPicture, then given a listener. castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onIvPictureClicked'");
        target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        viewPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvPictureClicked();
            }
        });
        // The close view only needs a click, so it is found without a cast and is not stored on
        // the dialog.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MinePopupDialog target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPicture = null;

        viewPicture.setOnClickListener(null);
        viewPicture = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}

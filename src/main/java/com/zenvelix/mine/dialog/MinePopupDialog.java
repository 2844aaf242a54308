/*
 * Centered popup that loads an image URL into iv_picture. Tapping the picture calls
 * PictureClickListener and then dismisses; the close icon only dismisses. Clicks and the ImageView
 * field are wired by MinePopupDialog_ViewBinding.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;

import unnamed.ViewImageLoader;

public class MinePopupDialog extends BusinessPopDialog {

    @BindView(R2.id.iv_picture)
    ImageView ivPicture;

    private PictureClickListener listener;

    private String imageUrl;

    public MinePopupDialog(Context context, String imageUrl, PictureClickListener listener) {
        super(context);
        this.listener = listener;
        this.imageUrl = imageUrl;
        setPopupGravity(Gravity.CENTER);
        // ivPicture is used right after super(context), so the base constructor must already have
        // bound the views.
        ViewImageLoader.buildRequest(ivPicture)
                .loadUrlPlaceholder(this.imageUrl, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_dialog_mine_popup;
    }

    @OnClick(R2.id.iv_picture)
    public void onIvPictureClicked() {
        // listener is not null-checked, so the constructor must get a non-null one or a picture
        // tap throws NullPointerException.
        listener.onPictureClick();
        dismiss();
    }

    @OnClick(R2.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }


    public interface PictureClickListener {
        void onPictureClick();
    }
}

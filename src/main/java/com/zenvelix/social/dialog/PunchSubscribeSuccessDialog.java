/*
 * Centered popup that dismisses on outside taps. It offers a close button and a second button that
 * routes to the url given at construction and then closes. Views and clicks are bound in
 * onCreatePopupView and released in onDestroy.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.RouterUtils;

public class PunchSubscribeSuccessDialog extends BasePopupWindow {
    private String url;

    public PunchSubscribeSuccessDialog(Context context, String url) {
        super(context);
        this.url = url;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);
    }


    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_gomore)
    public void onMTvSuccessClicked() {
        // A null or empty url skips navigation, but dismiss() still runs.
        if (!TextUtils.isEmpty(url)) {
            RouterUtils.navigate(url);
        }
        dismiss();
    }

    @Override
    public View onCreatePopupView() {
        // Binding here connects iv_close and tv_gomore to the click handlers above, so neither
        // button responds before this runs.
        View view = createPopupById(R.layout.social_dialog_punch_subscribe_success);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set in onCreatePopupView(). It is null until then, which is why onDestroy checks it.
     */
    Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @BindView(R2.id.iv_image)
    ImageView mIvImage;
}

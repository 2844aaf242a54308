/*
 * Centered popup showing a background image and a coin count. onCreatePopupView inflates the
 * layout and binds the annotated views through ButterKnife, keeping the Unbinder. The constructor
 * then fills those views, and onDestroy releases the binding. The close icon, bound the same way,
 * only dismisses.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.cynolio.relx.relx.R;

public class RedPackageRainDialog extends BasePopupWindow {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_coin_num)
    TextView mTvCoinNum;
    private Unbinder unbinder;

    /**
     * mIvBg and mTvCoinNum are used here, so onCreatePopupView() must have bound them during super(context).
     */
    public RedPackageRainDialog(Context context, String backUrl, String coinNum) {
        super(context);

        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);

        // Without a URL the layout's own background stays. With one, Glide shows the
        // dialog_red_package_rain mipmap while loading and again if the load fails.
        if (!TextUtils.isEmpty(backUrl)) {
            Glide.with(context).load(backUrl).apply(
                    new RequestOptions().placeholder(R.mipmap.dialog_red_package_rain)
                            .error(R.mipmap.dialog_red_package_rain)).into(mIvBg);
        }

        // An empty count leaves the layout's text in place.
        if (!TextUtils.isEmpty(coinNum)) {
            mTvCoinNum.setText("" + coinNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the popup view was never created, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View onCreatePopupView() {
        View contentView = createPopupById(R.layout.dialog_redpackage_rain);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onViewClicked() {
        dismiss();
    }
}

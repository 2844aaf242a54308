/*
 * Centered popup filled from a NewUserWelfareBean. onCreatePopupView inflates the layout and binds
 * the annotated TextViews and click handlers. The constructor then copies the bean's content, coin
 * amount, optional price, optional title and button label into them. The receive button reports an
 * analytics event, asks LoginManager to receive the welfare and dismisses; the close icon reports
 * a different event and dismisses. onDestroy releases the ButterKnife binding.
 */
package com.cynolio.relx.relx.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.NewUserWelfareBean;

import unnamed.LoginManager;
import unnamed.SensorsAnalytics;

public class RegisterWelfareDialog extends BasePopupWindow {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_coin_num)
    TextView mTvCoinNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_greet_tip)
    TextView mTvGreetTip;

    Unbinder unbinder;
    @BindView(R.id.tv_receive)
    TextView mTvReceive;

    NewUserWelfareBean welfare;

    /**
     * Views are filled here, so onCreatePopupView() must have bound them during super(context).
     */
    public RegisterWelfareDialog(Context context, NewUserWelfareBean welfare) {
        super(context);
        this.welfare = welfare;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);

        // A null welfare leaves every view untouched and calls dismiss() straight away.
        if (this.welfare != null) {
            mTvTip.setText(this.welfare.getContent());
            mTvCoinNum.setText(this.welfare.getRelx_coin());

            // The price and title rows are hidden when their text is empty. For example, an empty
            // getRmb() sets GONE, so the row takes no space instead of showing as an empty view.
            if (!TextUtils.isEmpty(this.welfare.getRmb())) {
                mTvPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText(this.welfare.getRmb());
            } else {
                mTvPrice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(this.welfare.getTitle())) {
                mTvGreetTip.setVisibility(View.VISIBLE);
                mTvGreetTip.setText(this.welfare.getTitle());
            } else {
                mTvGreetTip.setVisibility(View.GONE);
            }

            // The tip, coin and button texts are set without an empty check, so whatever the bean
            // holds is shown.
            mTvReceive.setText(this.welfare.getButton_name());

        } else {
            dismiss();
        }

    }

    @OnClick(R.id.tv_receive)
    public void onMTvReceiveClicked() {
        // The analytics event is sent before the receive call and the dismissal.
        SensorsAnalytics.eventBuilder().track2("receive_hongbao");
        LoginManager.getInstance().receiveWelfare();
        dismiss();
    }

    @OnClick(R.id.iv_dialog_close)
    public void onMIvDialogCloseClicked() {
        SensorsAnalytics.eventBuilder().track2("receive_guanbi");
        dismiss();
    }

    @Override
    public View onCreatePopupView() {
        View contentView = createPopupById(R.layout.dialog_register_welfare);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the popup view was never created and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

/*
 * Centered popup showing a message with yes and no buttons. Yes runs the optional ConfirmCallback
 * and then dismisses; no only dismisses. Views and clicks are wired by ButterKnife in
 * onCreateContentView, and the returned Unbinder is released in onDestroy.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;

import unnamed.ScreenUtil;

public class ConfirmDialog extends BasePopupWindow {

    @BindView(R2.id.tv_msg)
    TextView mTvMsg;


    private ConfirmCallback callback;

    private Unbinder unbinder;

    public ConfirmDialog(Context context, String hint) {
        super(context);
        // mTvMsg is assigned only by the binding in onCreateContentView. This line therefore needs
        // the base constructor to have built the content view already, or it throws.
        mTvMsg.setText(hint);
        // Integer math multiplies before dividing. For example, a 1080 px wide screen gives
        // 1080*4/5 = 864 px.
        setWidth(ScreenUtil.getScreenWidth() * 4 / 5);
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * Returns this so it can be chained onto the constructor call.
     */
    public ConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.mine_dialog_del_msg);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;

    }

    @OnClick(R2.id.no)
    public void onMNoClicked() {
        dismiss();
    }

    @OnClick(R2.id.yes)
    public void onMYesClicked() {
        // The callback runs before dismissal. A null callback makes yes act like no.
        if (callback != null) {
            callback.confirm();
        }
        dismiss();
    }

    public interface ConfirmCallback {
        void confirm();
    }

    @Override
    public void onDestroy() {
        // unbinder stays null if the content view was never bound. The binding's unbind throws if
        // it runs a second time.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

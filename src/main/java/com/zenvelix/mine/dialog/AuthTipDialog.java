/*
 * Popup that shows a message with a single confirm button, 4/5 of the screen wide and centred. The
 * content view is inflated and bound with ButterKnife in onCreateContentView. The binding is
 * released in onDestroy. A tap on yes calls the ConfirmListener and then closes the popup.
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

public class AuthTipDialog extends BasePopupWindow {
    private Unbinder unbinder;
    private ConfirmListener listener;

    @BindView(R2.id.tv_msg)
    TextView mTvMsg;

    public AuthTipDialog(Context context, String msg) {
        super(context);
        // mTvMsg is used right after super(context), so the content view must already be bound by
        // then.
        mTvMsg.setText(msg);
        // Integer maths multiplies before dividing, so a 1080-pixel screen gives 1080*4/5 = 864,
        // without losing precision to an early 1080/5.
        setWidth(ScreenUtil.getScreenWidth()*4/5);
        setPopupGravity(Gravity.CENTER); // 居中
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AuthTipDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.mine_dialog_auth_tip);
        // Keeps the Unbinder so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @OnClick(R2.id.yes)
    public void onMYesClicked() {
        // The listener runs before dismiss(), so its work happens while the popup is still
        // showing.
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before any content view was created.
        if (unbinder != null) unbinder.unbind();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}

/*
 * Bottom popup with three options: tv_one and tv_two dismiss it and report 1 or 2 to the listener,
 * and tv_three only dismisses. Butter Knife binds the fields and click methods when
 * onCreatePopupView inflates the layout. The Unbinder it returns is released in onDestroy.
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

import unnamed.OnSelectListener;

public class SelectSexDialog extends BasePopupWindow {
    @BindView(R2.id.tv_one)
    TextView mTvOne;
    @BindView(R2.id.tv_two)
    TextView mTvTwo;
    @BindView(R2.id.tv_three)
    TextView mTvThree;
    private Unbinder unbinder;
    private OnSelectListener listener;

    public SelectSexDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * Returns this so calls can be chained. Set the listener before tv_one or tv_two can be
     * tapped, because those handlers call it without a null check.
     */
    public SelectSexDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.mine_dialog_select_sex);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R2.id.tv_one)
    public void onMTvOneClicked() {
        dismiss();
        // The popup is dismissed before the listener runs, so the listener sees it already
        // closing.
        listener.onSelect(1);
    }

    @OnClick(R2.id.tv_two)
    public void onMTvTwoClicked() {
        dismiss();
        listener.onSelect(2);
    }

    @OnClick(R2.id.tv_three)
    public void onMTvThreeClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreatePopupView never ran, and then there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}

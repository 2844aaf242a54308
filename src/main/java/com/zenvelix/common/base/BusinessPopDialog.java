/*
 * Base popup window that inflates the layout from getLayoutId, binds its views with ButterKnife,
 * and offers a loading indicator. Loading is shown by the hosting BaseCoreActivity when the
 * context is one; otherwise an EDialog is kept in a per-type cache. onDestroy releases the view
 * bindings and dismisses every cached dialog before the base class tears down.
 */
package com.zenvelix.common.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnovan.coreui.ui.activity.BaseCoreActivity;
import com.melnovan.coreui.ui.dialog.EDialog;
import com.zenvelix.common.R;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务封装 PopupWindow 基类
 */
public abstract class BusinessPopDialog extends BasePopupWindow {

    private Unbinder unbinder;
    /**
     * Holds at most one dialog per type, so repeated showLoading2 calls reuse one dialog.
     */
    private Map<EDialog.Type, EDialog> dialogCache = new HashMap<>();

    public BusinessPopDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(getLayoutId());
        // Kept so onDestroy can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    public View getCloseView() {
        return findViewById(R.id.iv_close);
    }

    @Override
    public void onDestroy() {
        // Stays null if onCreatePopupView() never ran.
        if (this.unbinder != null) {
            unbinder.unbind();
        }
        // Each cached dialog is dismissed before the map is cleared, so none stays on screen after
        // the popup is destroyed.
        for (EDialog dialog : dialogCache.values()) {
            dialog.dismiss();
        }
        dialogCache.clear();
        super.onDestroy();
    }

    public void showLoading2() {
        // When getContext() is a BaseCoreActivity, that activity's own loading UI is used. Otherwise the
        // cached EDialog is used.
        if (getContext() != null && getContext() instanceof BaseCoreActivity) {
            ((BaseCoreActivity) getContext()).showLoading();
        } else {
            EDialog dialog = getOrCreateDialog(EDialog.Type.LOADING, null);
            dialog.show();
        }
    }


    public void hideLoading2() {
        if (getContext() != null && getContext() instanceof BaseCoreActivity) {
            ((BaseCoreActivity) getContext()).hideLoading();
        } else {
            // With no cached dialog, one is built only to be dismissed; removing it means the next
            // showLoading2 builds a fresh dialog.
            EDialog dialog = getOrCreateDialog(EDialog.Type.LOADING, null);
            dialog.dismiss();
            dialogCache.remove(EDialog.Type.LOADING);
        }
    }

    private EDialog getOrCreateDialog(EDialog.Type dialogType, String message) {
        EDialog dialog = dialogCache.get(dialogType);
        if (dialog == null) {
            // Both branches use the loading title whatever the type; a non-null message only adds
            // message text.
            if (message == null) {
                dialog = new EDialog.Builder(getContext())
                        .setType(dialogType)
                        .setTitle(R.string.coreui_loading)
                        .build();
            } else {
                dialog = new EDialog.Builder(getContext())
                        .setType(dialogType)
                        .setTitle(R.string.coreui_loading)
                        .setMessage((CharSequence) message)
                        .build();
            }
            dialogCache.put(dialogType, dialog);
        }
        return dialog;
    }


}

/*
 * Configures a popup window from a PopupParams object once its content view exists, and serves
 * that object's animations and target view to the base class. onViewCreated hands the stored
 * params to applyParams, which maps flag bits and getters onto the base setters and wires click
 * listeners found by view id. The getters check isParamsReleased first, so once onDestroy has
 * destroyed and cleared the params they return null instead of reading them.
 */
package com.zenvelix.popwindow.widget;

import android.animation.Animator;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import com.zenvelix.popwindow.basepopup.BaseLazyPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.PopupClickListener;
import unnamed.PopupParams;

public class QuickPopup extends BaseLazyPopupWindow {

    private PopupParams params;

    protected QuickPopup() {
        super(null);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Skipped when params are null or destroyed, so the base keeps its own defaults.
        if (!isParamsReleased()) {
            applyParams(params);
        }
    }

    /**
     * Each boolean comes from one bit of params.flag: for example, flag 0x85 has bits 0x80, 4 and
     * 1 set, so fade, back press and outside dismiss are on, while outside touch (bit 2) and every
     * other bit-driven option is off. Sizes, offsets, gravity, background and listeners are copied
     * from the getters as they are.
     */
    protected <C extends PopupParams> void applyParams(C params) {

        // An explicit anchor view wins; only without one does bit 0x4000 decide whether anchoring
        // is enabled, with the params' anchor listener passed along.
        if (params.getAnchor() != null) {
            setAnchor(params.getAnchor());
        } else {
            setAnchorEnabled((params.flag & 0x4000) != 0, params.getAnchorListener());
        }
        setFadeEnabled((params.flag & 0x80) != 0);
        // Reads the click map from the params field, not from this method's argument, so a
        // subclass passing another params object still gets the field's listeners.
        bindClickListeners();
        setOffsetX(params.getOffsetX());
        setOffsetY(params.getOffsetY());
        setMaskOffsetX(params.getMaskOffsetX());
        setMaskOffsetY(params.getMaskOffsetY());
        setClipChildren((params.flag & 0x10) != 0);
        setOutsideDismiss((params.flag & 1) != 0);
        setOutsideTouchable((params.flag & 2) != 0);
        setBackPressEnable((params.flag & 4) != 0);
        setPopupGravity(params.getGravity());
        setAlignBackground((params.flag & 0x800) != 0);
        setAlignBackgroundGravity(params.getAlignBackgroundGravity());
        setAutoLocate((params.flag & 0x100) != 0);
        setOverlayStatusBar((params.flag & 8) != 0);
        setOverlayNavigationBar((params.flag & 0x20) != 0);
        setWidth(params.getWidth());
        setHeight(params.getHeight());
        setOnDismissListener(params.getDismissListener());
        setPopupBackground(params.getBackground());
        linkTo(params.getLinkedView());
        setMinWidth(params.getMinWidth());
        setMaxWidth(params.getMaxWidth());
        setMinHeight(params.getMinHeight());
        setMaxHeight(params.getMaxHeight());
        setKeyboardChangeListener(params.getKeyboardChangeListener());
        setKeyEventListener(params.getKeyEventListener());
    }

    private void bindClickListeners() {
        HashMap<Integer, Pair<View.OnClickListener, Boolean>> clicks = params.getClickListeners();
        if (clicks == null || clicks.isEmpty()) {
            return;
        }


        for (Map.Entry<Integer, Pair<View.OnClickListener, Boolean>> entry : clicks.entrySet()) {
            final int id = entry.getKey();
            final Pair<View.OnClickListener, Boolean> click = entry.getValue();
            final View view = findViewById(id);
            if (view != null) {
                // the flag tells whether a click also dismisses the popup
                if (click.second) {
                    // The wrapper runs the user listener first, then dismisses, then reports the
                    // click to the auto-track helper; a PopupClickListener is given this popup
                    // just before its call so its onClick can reach it.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (click.first != null) {
                                if (click.first instanceof PopupClickListener) {
                                    ((PopupClickListener) click.first).popup = QuickPopup.this;
                                }
                                click.first.onClick(v);
                            }
                            // Runs even when the listener is null, so an entry that only dismisses
                            // needs no listener.
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    view.setOnClickListener(click.first);
                }
            }
        }

    }


    /**
     * All four animation hooks return null once params are released, so a destroyed popup hands
     * the base no animation.
     */
    @Override
    public Animation onCreateShowAnimation() {
        if (isParamsReleased()) {
            return null;
        }
        return params.getShowAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        if (isParamsReleased()) {
            return null;
        }
        return params.getDismissAnimation();
    }

    @Override
    public Animator onCreateShowAnimator() {
        if (isParamsReleased()) {
            return null;
        }
        return params.getShowAnimator();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        if (isParamsReleased()) {
            return null;
        }
        return params.getDismissAnimator();
    }

    @Override
    public View getTargetView() {
        return isParamsReleased() ? null : findViewById(params.getTargetViewId());
    }

    boolean isParamsReleased() {
        return params == null || params.isDestroyed();
    }


    @Override
    public void onDestroy() {
        // destroy(true) runs and the field is cleared before super.onDestroy, so any hook the base
        // calls while tearing down sees the popup as released.
        if (params != null) {
            params.destroy(true);
        }
        params = null;
        super.onDestroy();
    }


}

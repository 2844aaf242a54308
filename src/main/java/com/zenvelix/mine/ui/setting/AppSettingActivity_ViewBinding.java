/*
 * Connects AppSettingActivity's layout to its fields and click handlers by hand. The constructor
 * looks up each view by id in source, assigns the five @BindView fields, and attaches a
 * DebouncingOnClickListener to eight clickable views. Each listener forwards to the matching
 * handler on target. The clickable views are kept in fields so unbind can detach their listeners,
 * while the two label views with no handler are stored only on the activity. unbind reverses all
 * of this once and refuses a second call.
 */
package com.zenvelix.mine.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class AppSettingActivity_ViewBinding implements Unbinder {

    private AppSettingActivity target;

    /**
     * One reference per view that got a click listener, eight in all, including the five rows
     * bound only to a method, which have no field on the activity.
     */
    private View layoutLogOffView, tvLogoutView, llytPushView, llytUserProtocolView, llytPrivacyProtocolView, llytSystemVersionView, llBleSettingView, llytRelxiOpenView;

    public AppSettingActivity_ViewBinding(AppSettingActivity target,
                                          View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using the string to name the
        // field and method in its error; castView then checks the view is a LinearLayout before it
        // is assigned.
        view = Utils.findRequiredView(source, R.id.layout_log_off, "field 'mLayoutLogOff' and method 'onLayoutLogOffClicked'");
        target.mLayoutLogOff = Utils.castView(view, R.id.layout_log_off, "field 'mLayoutLogOff'", LinearLayout.class);
        layoutLogOffView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick
        // forwards to the handler, and the handler applies ClickThrottle on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutLogOffClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onMTvLogoutClicked'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvLogoutClicked();
            }
        });
        // These two labels have no click handler, so findRequiredViewAsType looks up and casts in
        // one step and no view reference is kept here.
        target.mTvAppSettingNew = Utils.findRequiredViewAsType(source, R.id.tv_app_setting_new, "field 'mTvAppSettingNew'",
                TextView.class);

        target.mTvOpenRelxiDerail = Utils.findRequiredViewAsType(source, R.id.tv_open_relxi_derail, "field 'mTvOpenRelxiDerail'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.llyt_push, "field 'mLinPush' and method 'onPushSwitchClicked'");
        target.mLinPush = Utils.castView(view, R.id.llyt_push, "field 'mLinPush'", LinearLayout.class);
        llytPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPushSwitchClicked();
            }
        });

        // Bound only to a method, so the view is kept in a field here but never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.llyt_user_protocol, "method 'onMLlytUserProtocolClicked'");
        llytUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlytUserProtocolClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_privacy_protocol, "method 'onMLlytPrivacyProtocolClicked'");
        llytPrivacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLlytPrivacyProtocolClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_system_version, "method 'onMTvSystemVersionRightClicked'");
        llytSystemVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSystemVersionRightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ble_setting, "method 'onLlBleSettingClicked'");
        llBleSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBleSettingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_relxi_open, "method 'onViewClicked'");
        llytRelxiOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared before any other work, so a second unbind finds null and
        // throws instead of clearing twice.
        AppSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's five bound fields are nulled, so code that reads them after unbind sees
        // null.
        target.mLayoutLogOff = null;
        target.mTvLogout = null;
        target.mTvAppSettingNew = null;
        target.mTvOpenRelxiDerail = null;
        target.mLinPush = null;

        // Each stored view loses its listener before its reference is dropped, so a later click
        // cannot reach the cleared target.
        layoutLogOffView.setOnClickListener(null);
        layoutLogOffView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;

        llytPushView.setOnClickListener(null);
        llytPushView = null;
        llytUserProtocolView.setOnClickListener(null);
        llytUserProtocolView = null;
        llytPrivacyProtocolView.setOnClickListener(null);
        llytPrivacyProtocolView = null;
        llytSystemVersionView.setOnClickListener(null);
        llytSystemVersionView = null;
        llBleSettingView.setOnClickListener(null);
        llBleSettingView = null;
        llytRelxiOpenView.setOnClickListener(null);
        llytRelxiOpenView = null;
    }
}

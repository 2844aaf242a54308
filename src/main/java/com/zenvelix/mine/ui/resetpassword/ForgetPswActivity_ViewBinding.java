/*
 * Binds ForgetPswActivity's annotated fields by looking up each view id in the source view and
 * casting it to the field's type. The five views that have click handlers get
 * DebouncingOnClickListener wrappers that call the matching activity method, and these views are
 * kept so their listeners can be removed later. unbind clears the stored activity reference, sets
 * every bound field to null and detaches the five listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.zenvelix.mine.ui.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelix.mine.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    private ForgetPswActivity target;

    /**
     * These keep the raw clickable views so unbind can remove their listeners after the activity's
     * fields have been set to null.
     */
    private View viewGetCode;
    private View viewNoGetCode;
    private View viewNextStep;
    private View viewShowNewPsw;
    private View viewShowConfirmPsw;

    /**
     * Views are looked up through Butterknife's required lookups, which fail when an id is missing
     * instead of leaving a field null.
     */
    public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
        // Views that are both a field and a click target are looked up once, cast for the field,
        // and kept in their raw form for unbind.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onMTvGetCodeClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        // Butterknife's debouncing listener ignores a click that arrives before the previous one
        // has been handled; the activity's handlers add their own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTvGetCodeClicked();
            }
        });
        target.mEtInputPsw = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'mEtInputPsw'", EditText.class);
        target.mEtConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'mEtConfirmPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_no_getcode, "field 'mTvNoGetCode' and method 'onMTvNoGetcodeClicked'");
        target.mTvNoGetCode = Utils.castView(view, R.id.tv_no_getcode, "field 'mTvNoGetCode'", TextView.class);
        viewNoGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTvNoGetcodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nextstep, "field 'mTvNextStep' and method 'onMTvNextstepClicked'");
        target.mTvNextStep = Utils.castView(view, R.id.tv_nextstep, "field 'mTvNextStep'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTvNextstepClicked();
            }
        });
        // The remaining views are fields only and get no listener.
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
        target.linLoginPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_login_phone_code, "field 'linLoginPhoneCode'", LinearLayout.class);
        target.linConfirmPsw = Utils.findRequiredViewAsType(source, R.id.lin_confirm_psw, "field 'linConfirmPsw'", LinearLayout.class);
        target.mIvClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_code_phone_clear, "field 'mIvClearPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_new_psw, "field 'mIvShowNewPsw' and method 'onMIvShowNewPswClicked'");
        target.mIvShowNewPsw = Utils.castView(view, R.id.iv_show_new_psw, "field 'mIvShowNewPsw'", ImageView.class);
        viewShowNewPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvShowNewPswClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_confirm_new_psw, "field 'mIvShowConfirmPsw' and method 'onMIvShowConfirmPswClicked'");
        target.mIvShowConfirmPsw = Utils.castView(view, R.id.iv_show_confirm_new_psw, "field 'mIvShowConfirmPsw'", ImageView.class);
        viewShowConfirmPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMIvShowConfirmPswClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ForgetPswActivity target = this.target;
        // A missing target means unbind already ran, so a repeat call throws instead of touching
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later unbind call takes the throwing path
        // above.
        this.target = null;

        target.mEtPhone = null;
        target.mEtInputCode = null;
        target.mTvGetCode = null;
        target.mEtInputPsw = null;
        target.mEtConfirmPsw = null;
        target.mTvNoGetCode = null;
        target.mTvNextStep = null;
        target.mScrollLayout = null;
        target.linLoginPhoneCode = null;
        target.linConfirmPsw = null;
        target.mIvClearPhone = null;
        target.mIvShowNewPsw = null;
        target.mIvShowConfirmPsw = null;

        // The listeners hold the target, so removing them lets the activity be released along with
        // these references.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewNoGetCode.setOnClickListener(null);
        viewNoGetCode = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewShowNewPsw.setOnClickListener(null);
        viewShowNewPsw = null;
        viewShowConfirmPsw.setOnClickListener(null);
        viewShowConfirmPsw = null;
    }
}

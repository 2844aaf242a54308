/*
 * Connects ChangeMemberInformationActivity to its layout. The constructor finds each view by id,
 * casts it to the field's type and stores it on the activity. For the five tappable views it also
 * attaches a debouncing listener that calls the matching click method. Those five views are kept
 * in fields so that unbind can detach their listeners after clearing the activity's view fields.
 * Binding must happen before the activity uses its views, and unbind may run only once.
 */
package com.zenvelix.mine.ui.user.change;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.mine.R;

public class ChangeMemberInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private ChangeMemberInformationActivity target;

  /**
   * Views with click listeners, kept so that unbind can remove those listeners.
   */
  private View viewBirthday;

  private View viewArea;

  private View viewWomenLayout;

  private View viewManLayout;

  private View viewGetCode;

  public ChangeMemberInformationActivity_ViewBinding(final ChangeMemberInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'", EditText.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    // Lookup and cast are done in two steps here because the same view also gets a listener; the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onMTvGetCodeClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Forwards debounced taps to the activity's handler, which also applies its own ClickThrottle
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvGetCodeClicked();
      }
    });
    target.mLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llyt_phone_number, "field 'mLayoutPhoneNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onMTvBirthdayClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvBirthdayClicked();
      }
    });
    target.mLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.llyt_birthday, "field 'mLayoutBirthday'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onMTvAreaClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAreaClicked();
      }
    });
    target.mEtMessageAddress = Utils.findRequiredViewAsType(source, R.id.et_message_address, "field 'mEtMessageAddress'", EditText.class);
    target.mLayoutSelectArea = Utils.findRequiredViewAsType(source, R.id.llyt_select_area, "field 'mLayoutSelectArea'", LinearLayout.class);
    target.mIvMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'mIvMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_man_layout, "field 'mLayoutManLayout' and method 'onMLlytManLayoutClicked'");
    target.mLayoutManLayout = Utils.castView(view, R.id.llyt_man_layout, "field 'mLayoutManLayout'", LinearLayout.class);
    viewManLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytManLayoutClicked();
      }
    });
    target.mTvManLine = Utils.findRequiredViewAsType(source, R.id.tv_man_line, "field 'mTvManLine'", TextView.class);
    target.mIvWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'mIvWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_women_layout, "field 'mLayoutWomenLayout' and method 'onMLlytWomenLayoutClicked'");
    target.mLayoutWomenLayout = Utils.castView(view, R.id.llyt_women_layout, "field 'mLayoutWomenLayout'", LinearLayout.class);
    viewWomenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytWomenLayoutClicked();
      }
    });
    target.mTvWomanLine = Utils.findRequiredViewAsType(source, R.id.tv_woman_line, "field 'mTvWomanLine'", TextView.class);
    target.mLayoutSelectSex = Utils.findRequiredViewAsType(source, R.id.llyt_select_sex, "field 'mLayoutSelectSex'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeMemberInformationActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtInputPhoneNumber = null;
    target.mEtInputCode = null;
    target.mTvGetCode = null;
    target.mLayoutPhoneNumber = null;
    target.mTvBirthday = null;
    target.mLayoutBirthday = null;
    target.mTvArea = null;
    target.mEtMessageAddress = null;
    target.mLayoutSelectArea = null;
    target.mIvMan = null;
    target.mLayoutManLayout = null;
    target.mTvManLine = null;
    target.mIvWoman = null;
    target.mLayoutWomenLayout = null;
    target.mTvWomanLine = null;
    target.mLayoutSelectSex = null;

    // Removes the listeners so these views stop calling back into the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewManLayout.setOnClickListener(null);
    viewManLayout = null;
    viewWomenLayout.setOnClickListener(null);
    viewWomenLayout = null;
  }
}

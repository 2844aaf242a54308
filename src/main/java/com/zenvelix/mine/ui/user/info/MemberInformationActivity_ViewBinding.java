/*
 * Connects MemberInformationActivity to its inflated layout. The constructor finds each of the
 * activity's 17 bound views by id in the source view and assigns it to the matching field. It also
 * attaches a click listener to each of the six rows, which calls that row's on…Clicked handler.
 * unbind undoes this by clearing those fields and listeners, and it can succeed only once per
 * binding. The row views are kept in private fields so their listeners can still be removed after
 * the activity's fields are nulled.
 */
package com.zenvelix.mine.ui.user.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.mine.R;

public class MemberInformationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind call is detected.
   */
  private MemberInformationActivity target;

  /**
   * The six clickable rows are stored here so unbind can detach their listeners without going
   * through the target.
   */
  private View viewMemberIcon;
  private View viewMemberName;
  private View viewMemberSex;
  private View viewMemberPhone;
  private View viewMemberBirthday;
  private View viewMemberAddress;

  public MemberInformationActivity_ViewBinding(final MemberInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails at
    // bind time.
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'mCivIcon'", CircleImageView.class);
    // The row is looked up once as a plain View, cast to LinearLayout for the field, and also kept
    // for listener cleanup. The description names both the field and the handler so an error
    // points at both.
    view = Utils.findRequiredView(source, R.id.llyt_member_icon, "field 'mLlytMemberIcon' and method 'onMLlytMemberIconClicked'");
    target.mLlytMemberIcon = Utils.castView(view, R.id.llyt_member_icon, "field 'mLlytMemberIcon'", LinearLayout.class);
    viewMemberIcon = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks. The activity's handlers
    // apply ClickThrottle on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberIconClicked();
      }
    });
    // Divider lines are bound as plain Views and get no listener.
    target.mLineMemberIcon = Utils.findRequiredView(source, R.id.line_member_icon, "field 'mLineMemberIcon'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_member_name, "field 'mLlytMemberName' and method 'onMLlytMemberNameClicked'");
    target.mLlytMemberName = Utils.castView(view, R.id.llyt_member_name, "field 'mLlytMemberName'", LinearLayout.class);
    viewMemberName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberNameClicked();
      }
    });
    target.mLineMemberName = Utils.findRequiredView(source, R.id.line_member_name, "field 'mLineMemberName'");
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_member_sex, "field 'mLlytMemberSex' and method 'onMLlytMemberSexClicked'");
    target.mLlytMemberSex = Utils.castView(view, R.id.llyt_member_sex, "field 'mLlytMemberSex'", LinearLayout.class);
    viewMemberSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberSexClicked();
      }
    });
    target.mLineMemberSex = Utils.findRequiredView(source, R.id.line_member_sex, "field 'mLineMemberSex'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_member_phone, "field 'mLlytMemberPhone' and method 'onMLlytMemberPhoneClicked'");
    target.mLlytMemberPhone = Utils.castView(view, R.id.llyt_member_phone, "field 'mLlytMemberPhone'", LinearLayout.class);
    viewMemberPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberPhoneClicked();
      }
    });
    target.mLineMemberPhone = Utils.findRequiredView(source, R.id.line_member_phone, "field 'mLineMemberPhone'");
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_member_birthday, "field 'mLlytMemberBirthday' and method 'onMLlytMemberBirthdayClicked'");
    target.mLlytMemberBirthday = Utils.castView(view, R.id.llyt_member_birthday, "field 'mLlytMemberBirthday'", LinearLayout.class);
    viewMemberBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberBirthdayClicked();
      }
    });
    target.mLineMemberBirthday = Utils.findRequiredView(source, R.id.line_member_birthday, "field 'mLineMemberBirthday'");
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Unlike the other rows, the address row has no divider line binding.
    view = Utils.findRequiredView(source, R.id.llyt_member_address, "field 'mLlytMemberAddress' and method 'onMLlytMemberAddressClicked'");
    target.mLlytMemberAddress = Utils.castView(view, R.id.llyt_member_address, "field 'mLlytMemberAddress'", LinearLayout.class);
    viewMemberAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytMemberAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.mCivIcon = null;
    target.mLlytMemberIcon = null;
    target.mLineMemberIcon = null;
    target.mTvName = null;
    target.mLlytMemberName = null;
    target.mLineMemberName = null;
    target.mTvSex = null;
    target.mLlytMemberSex = null;
    target.mLineMemberSex = null;
    target.mTvPhone = null;
    target.mLlytMemberPhone = null;
    target.mLineMemberPhone = null;
    target.mTvBirthday = null;
    target.mLlytMemberBirthday = null;
    target.mLineMemberBirthday = null;
    target.mTvAddress = null;
    target.mLlytMemberAddress = null;

    // Removing the listeners drops the anonymous listeners' references to the activity. Without
    // this a view could still call a handler whose fields are now null.
    viewMemberIcon.setOnClickListener(null);
    viewMemberIcon = null;
    viewMemberName.setOnClickListener(null);
    viewMemberName = null;
    viewMemberSex.setOnClickListener(null);
    viewMemberSex = null;
    viewMemberPhone.setOnClickListener(null);
    viewMemberPhone = null;
    viewMemberBirthday.setOnClickListener(null);
    viewMemberBirthday = null;
    viewMemberAddress.setOnClickListener(null);
    viewMemberAddress = null;
  }
}

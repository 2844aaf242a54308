/*
 * Binds the views of a MineFragment layout to the fragment's fields and connects their click
 * handlers, and unbind later undoes all of it. The constructor looks up each required view by id
 * under the given root view, casts it to the field's type and stores it on the target. Views that
 * also take clicks are kept in this class's own fields so that unbind can detach their listeners
 * later. Each listener forwards a click to one no-argument method on the fragment. unbind may run
 * only once after construction: it clears the target's fields and every stored listener, and a
 * second call throws.
 */
package com.zenvelix.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.mine.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the fragment and the clickable views from construction until unbind, and implements
 * Unbinder so the caller can release these references through one call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how unbind tells that
   * the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Each View field of this kind keeps one view that received a click listener, only so unbind can
   * remove that listener; the 15 fields match the 15 setOnClickListener calls in the constructor.
   */
  private View viewTvName;

  private View viewIvIcon;

  private View viewLayoutNoLogin;

  private View viewTvEdit;

  private View viewIvWelfare;

  private View viewLlytContent;

  private View viewLlytCollect;

  private View viewLlytSubscribe;

  private View viewLlytCustomerService;

  private View viewLlytAppSetting;

  private View viewLayoutMedal;

  private View viewLayoutTasteCard;

  private View viewLayoutFans;

  private View viewLayoutFollow;

  private View viewLlytAuthor;

  /**
   * source is the root that is searched; findRequiredView throws when an id is absent, so the
   * layout must contain every id below or binding stops at the first missing one, and the
   * description string is used only in that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the same instance is
    // cast for the field and also stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onMTvNameClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    // The listener overrides doClick rather than onClick; ButterKnife's DebouncingOnClickListener
    // decides whether a click reaches doClick and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onMIvIconClicked'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", CircleImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvIconClicked();
      }
    });
    // Clicks on the not-logged-in layout go to the general onViewClicked method rather than to a
    // per-view method like the other views.
    view = Utils.findRequiredView(source, R.id.layout_no_login, "field 'mLayoutNoLogin' and method 'onViewClicked'");
    target.mLayoutNoLogin = Utils.castView(view, R.id.layout_no_login, "field 'mLayoutNoLogin'", ConstraintLayout.class);
    viewLayoutNoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no reference in this class.
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLayoutLevel'", LinearLayout.class);
    target.mTvLabelContent = Utils.findRequiredViewAsType(source, R.id.tv_label_content, "field 'mTvLabelContent'", TextView.class);
    target.mTvFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'mTvFollowTitle'", TextView.class);
    target.mTvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'mTvFollowNumber'", TextView.class);
    target.mTvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'mTvFansNumber'", TextView.class);
    target.mTvFansTitle = Utils.findRequiredViewAsType(source, R.id.tv_fans_title, "field 'mTvFansTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onMTvEditClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'mIvWelfare' and method 'onMIvWelfareClicked'");
    target.mIvWelfare = Utils.castView(view, R.id.iv_welfare, "field 'mIvWelfare'", ImageView.class);
    viewIvWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvWelfareClicked();
      }
    });
    // The point indicator views are stored as plain View, so no cast is done for them.
    target.mIvContentPoint = Utils.findRequiredView(source, R.id.iv_content_point, "field 'mIvContentPoint'");
    target.mTvContentQuantity = Utils.findRequiredViewAsType(source, R.id.tv_content_quantity, "field 'mTvContentQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_content, "field 'mLayoutContent' and method 'onMLlytContentClicked'");
    target.mLayoutContent = Utils.castView(view, R.id.llyt_content, "field 'mLayoutContent'", LinearLayout.class);
    viewLlytContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytContentClicked();
      }
    });
    target.mIvCollectPoint = Utils.findRequiredView(source, R.id.iv_collect_point, "field 'mIvCollectPoint'");
    view = Utils.findRequiredView(source, R.id.llyt_collect, "field 'mLayoutCollect' and method 'onMLlytCollectClicked'");
    target.mLayoutCollect = Utils.castView(view, R.id.llyt_collect, "field 'mLayoutCollect'", LinearLayout.class);
    viewLlytCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytCollectClicked();
      }
    });
    target.mIvSubscribePoint = Utils.findRequiredView(source, R.id.iv_subscribe_point, "field 'mIvSubscribePoint'");
    view = Utils.findRequiredView(source, R.id.llyt_subscribe, "field 'mLayoutSubscribe' and method 'onMLlytSubscribeClicked'");
    target.mLayoutSubscribe = Utils.castView(view, R.id.llyt_subscribe, "field 'mLayoutSubscribe'", LinearLayout.class);
    viewLlytSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytSubscribeClicked();
      }
    });
    target.mIvCustomerServicePoint = Utils.findRequiredView(source, R.id.iv_customer_service_point, "field 'mIvCustomerServicePoint'");
    view = Utils.findRequiredView(source, R.id.llyt_customer_service, "field 'mLayoutCustomerService' and method 'onMLlytCustomerServiceClicked'");
    target.mLayoutCustomerService = Utils.castView(view, R.id.llyt_customer_service, "field 'mLayoutCustomerService'", LinearLayout.class);
    viewLlytCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytCustomerServiceClicked();
      }
    });
    target.mTvAgeCertifyNot = Utils.findRequiredViewAsType(source, R.id.tv_age_certify_not, "field 'mTvAgeCertifyNot'", TextView.class);
    target.mIvAgeVerifyPoint = Utils.findRequiredView(source, R.id.iv_age_verify_point, "field 'mIvAgeVerifyPoint'");
    // The age verification row is bound as a field only and gets no listener here, unlike the
    // other rows.
    target.mLayoutAgeVerify = Utils.findRequiredViewAsType(source, R.id.llyt_age_verify, "field 'mLayoutAgeVerify'", LinearLayout.class);
    target.mIvAppSettingPoint = Utils.findRequiredView(source, R.id.iv_app_setting_point, "field 'mIvAppSettingPoint'");
    view = Utils.findRequiredView(source, R.id.llyt_app_setting, "field 'mLayoutAppSetting' and method 'onMLlytAppSettingClicked'");
    target.mLayoutAppSetting = Utils.castView(view, R.id.llyt_app_setting, "field 'mLayoutAppSetting'", LinearLayout.class);
    viewLlytAppSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytAppSettingClicked();
      }
    });
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_medal, "field 'mLayoutMedal' and method 'onMLayoutMedalClicked'");
    target.mLayoutMedal = Utils.castView(view, R.id.layout_medal, "field 'mLayoutMedal'", LinearLayout.class);
    viewLayoutMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutMedalClicked();
      }
    });
    target.mTvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'mTvMedal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_taste_card, "field 'mLayoutTasteCard' and method 'onMLayoutTasteCardClicked'");
    target.mLayoutTasteCard = Utils.castView(view, R.id.layout_taste_card, "field 'mLayoutTasteCard'", LinearLayout.class);
    viewLayoutTasteCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutTasteCardClicked();
      }
    });
    target.mTvTasteCard = Utils.findRequiredViewAsType(source, R.id.tv_taste_card, "field 'mTvTasteCard'", TextView.class);
    // The divider is also a plain View, with no cast and no listener.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    view = Utils.findRequiredView(source, R.id.layout_fans, "field 'mLayoutFans' and method 'onMLayoutFansClicked'");
    target.mLayoutFans = Utils.castView(view, R.id.layout_fans, "field 'mLayoutFans'", LinearLayout.class);
    viewLayoutFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutFansClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follow, "field 'mLayoutFollow' and method 'onMLayoutFollowClicked'");
    target.mLayoutFollow = Utils.castView(view, R.id.layout_follow, "field 'mLayoutFollow'", LinearLayout.class);
    viewLayoutFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutFollowClicked();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    // This row is bound only for its click: the fragment gets no field for it, so unbind detaches
    // its listener but has no fragment field to clear.
    view = Utils.findRequiredView(source, R.id.llyt_author, "method 'onMLlytAuthorClicked'");
    viewLlytAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlytAuthorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second call then finds null and
    // throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every fragment field that the constructor assigned, including those without a
    // listener, so the fragment keeps no view references after unbind.
    target.mTvName = null;
    target.mIvIcon = null;
    target.mLayoutNoLogin = null;
    target.mTvLevel = null;
    target.mLayoutLevel = null;
    target.mTvLabelContent = null;
    target.mTvFollowTitle = null;
    target.mTvFollowNumber = null;
    target.mTvFansNumber = null;
    target.mTvFansTitle = null;
    target.mTvEdit = null;
    target.mIvWelfare = null;
    target.mIvContentPoint = null;
    target.mTvContentQuantity = null;
    target.mLayoutContent = null;
    target.mIvCollectPoint = null;
    target.mLayoutCollect = null;
    target.mIvSubscribePoint = null;
    target.mLayoutSubscribe = null;
    target.mIvCustomerServicePoint = null;
    target.mLayoutCustomerService = null;
    target.mTvAgeCertifyNot = null;
    target.mIvAgeVerifyPoint = null;
    target.mLayoutAgeVerify = null;
    target.mIvAppSettingPoint = null;
    target.mLayoutAppSetting = null;
    target.mIvLabel = null;
    target.mLayoutMedal = null;
    target.mTvMedal = null;
    target.mLayoutTasteCard = null;
    target.mTvTasteCard = null;
    target.mViewDivider = null;
    target.mLayoutFans = null;
    target.mLayoutFollow = null;
    target.mBanner = null;

    // Each anonymous listener captures the fragment, so it is removed from its view before the
    // reference is dropped; otherwise the view would keep the fragment reachable.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewLayoutNoLogin.setOnClickListener(null);
    viewLayoutNoLogin = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewIvWelfare.setOnClickListener(null);
    viewIvWelfare = null;
    viewLlytContent.setOnClickListener(null);
    viewLlytContent = null;
    viewLlytCollect.setOnClickListener(null);
    viewLlytCollect = null;
    viewLlytSubscribe.setOnClickListener(null);
    viewLlytSubscribe = null;
    viewLlytCustomerService.setOnClickListener(null);
    viewLlytCustomerService = null;
    viewLlytAppSetting.setOnClickListener(null);
    viewLlytAppSetting = null;
    viewLayoutMedal.setOnClickListener(null);
    viewLayoutMedal = null;
    viewLayoutTasteCard.setOnClickListener(null);
    viewLayoutTasteCard = null;
    viewLayoutFans.setOnClickListener(null);
    viewLayoutFans = null;
    viewLayoutFollow.setOnClickListener(null);
    viewLayoutFollow = null;
    viewLlytAuthor.setOnClickListener(null);
    viewLlytAuthor = null;
  }
}

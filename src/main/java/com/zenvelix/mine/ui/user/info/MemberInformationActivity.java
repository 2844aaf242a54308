/*
 * Shows the member's profile (avatar, nickname, sex, phone, birthday and address) and starts an
 * edit flow when a row is tapped. On each resume the activity asks MemberInformationPresenter to
 * load the profile. The presenter calls back showUserInfo, which caches the fields in the m*
 * strings, fills the text views and saves the nickname and avatar to preferences. Sex and birthday
 * are edited on this screen through a dialog and a date picker; their callbacks send the value to
 * the presenter, which reloads the profile on success. The other rows open other screens through
 * MineRouter, passing the cached values.
 */
package com.zenvelix.mine.ui.user.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.data.entity.MemberBean;
import com.zenvelix.mine.dialog.SelectSexDialog;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateFormatter;
import unnamed.EventKeys;
import unnamed.GlideUtils;
import unnamed.ClickThrottle;
import unnamed.MineRouter;
import unnamed.OnSexSelectListener;
import unnamed.PreferenceUtils;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;

public class MemberInformationActivity
    extends BusinessMvpActivity<MemberInformationPresenter>
    implements MemberInformationContract.MemberInformationView {

  /**
   * These strings hold the last loaded profile so the click handlers can pass current values to
   * the edit screens. showUserInfo sets every one except mSex to "" instead of null.
   */
  private String mHeadImg;
  private String mSex;
  private String mBirthday;
  private String mNickName;
  private String mPhone;
  private String mAddress;
  private String mSite;
  /**
   * These hold the last value chosen in the sex dialog and in the date picker, in the form sent to
   * the presenter.
   */
  String sex;
  String bir;

  /**
   * The picker is built on the first birthday tap and then reused, so its range and starting
   * selection stay as they were at that first build.
   */
  private TimePickerView pvTime;
  @BindView(R2.id.line_member_phone)
  View mLineMemberPhone;
  @BindView(R2.id.line_member_birthday)
  View mLineMemberBirthday;
  @BindView(R2.id.line_member_icon)
  View mLineMemberIcon;
  @BindView(R2.id.line_member_name)
  View mLineMemberName;
  @BindView(R2.id.line_member_sex)
  View mLineMemberSex;
  @BindView(R2.id.llyt_member_icon)
  LinearLayout mLlytMemberIcon;
  @BindView(R2.id.civ_icon)
  CircleImageView mCivIcon;
  @BindView(R2.id.llyt_member_name)
  LinearLayout mLlytMemberName;
  @BindView(R2.id.llyt_member_sex)
  LinearLayout mLlytMemberSex;
  @BindView(R2.id.llyt_member_phone)
  LinearLayout mLlytMemberPhone;
  @BindView(R2.id.llyt_member_birthday)
  LinearLayout mLlytMemberBirthday;
  @BindView(R2.id.llyt_member_address)
  LinearLayout mLlytMemberAddress;
  @BindView(R2.id.tv_name)
  TextView mTvName;
  @BindView(R2.id.tv_sex)
  TextView mTvSex;
  @BindView(R2.id.tv_phone)
  TextView mTvPhone;
  @BindView(R2.id.tv_birthday)
  TextView mTvBirthday;
  @BindView(R2.id.tv_address)
  TextView mTvAddress;


  @Override
  public int getContentViewId() {
    return R.layout.mine_activity_member_information;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initListener() {}

  @Override
  public void onResume() {
    super.onResume();
    // Reloading with the loading indicator on every resume refreshes the rows after returning from
    // the photo, nickname, phone or address screens.
    mPresenter.loadUserInfo(true);
  }

  /**
   * 选择时间
   */
  public void selectTime() {
    //时间选择器
    Calendar selectedDate = Calendar.getInstance();
    // The range runs from January 1 of the year 100 years before today (Calendar month 0 is
    // January) to today. The picker opens on today's date.
    Calendar endDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
    startDate.set(selectedDate.get(Calendar.YEAR)-100,0,1);

    selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
    // setType turns on only the year, month and day wheels, so the picked Date carries no chosen
    // time of day.
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // The new date is shown at once and then sent to the presenter. The presenter changes any
        // "·" to "-" before the update and reloads the profile if the update succeeds.
        bir = DateFormatter.formatDate(date.getTime()).toString();
        mTvBirthday.setText(bir);
        mPresenter.updateBirthday(bir);
      }
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setCancelText(getString(R.string.coreui_cancel))//取消按钮文字
        .setSubmitText(getString(R.string.coreui_confirm))//确认按钮文字
        .setContentTextSize(13)//滚轮文字大小
        .isCyclic(false)//是否循环滚动
        .setSubmitColor(getResources().getColor(R.color.mine_color_333333))//确定按钮文字颜色
        .setCancelColor(getResources().getColor(R.color.mine_color_333333))//取消按钮文字颜色
        .setTitleBgColor(getResources().getColor(R.color.coreui_white))//标题背景颜色
        .setBgColor(getResources().getColor(R.color.coreui_white))//滚轮背景颜色
        .setDividerColor(getResources().getColor(R.color.coreui_white))//设置分割线的颜色
        .setTextColorCenter(getResources().getColor(R.color.mine_color_222222))//设置选中项的颜色
        .setTextColorOut(getResources().getColor(R.color.mine_color_b3b3b3))//设置没有被选中项的颜色
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .build();
    pvTime.show();
  }

  /**
   * 点击头像
   */
  @OnClick(R2.id.llyt_member_icon)
  public void onMLlytMemberIconClicked() {
    // Returns early when ClickThrottle reports a fast repeat click, which also skips the analytics
    // event. The binding's debouncing listener has already filtered the click once.
    if (ClickThrottle.isFastClick()) return;

    MineRouter.openMemberPhoto(this, mHeadImg);

    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "头像"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  /**
   * 点击昵称
   */
  @OnClick(R2.id.llyt_member_name)
  public void onMLlytMemberNameClicked() {
    if (ClickThrottle.isFastClick()) return;

    // Opens the shared info-edit screen with code 1, the current nickname and an empty second
    // value. The address row uses the same route with code 4.
    MineRouter.openChangeMemberInfo(this, 1, mNickName, "");

    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "昵称"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  /**
   * 点击性别
   */
  @OnClick(R2.id.llyt_member_sex)
  public void onMLlytMemberSexClicked() {
    if (ClickThrottle.isFastClick()) return;

    // The dialog callback turns the chosen code into a string and sends it to the presenter. The
    // sex label changes only after the presenter's reload calls showUserInfo.
    new SelectSexDialog(MemberInformationActivity.this).setListener(new OnSexSelectListener() {
      @Override
      public void onSexSelected(int sexCode) {
        sex = "" + sexCode;
        mPresenter.updateSex(sex);
      }
    }).showDialog();

    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "性别"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  /**
   * 点击手机号
   */
  @OnClick(R2.id.llyt_member_phone)
  public void onMLlytMemberPhoneClicked() {
    if (ClickThrottle.isFastClick()) return;

    // The flag comes from the check the presenter starts when the view is created, and it starts
    // as false. Taps made before that answer arrives, or after the check fails, go on to the
    // change-phone screen. A blocked tap records no analytics event.
    if (mPresenter.hasPersonCertification()) {
      ToastUtils.showShort("您有未处理的人工审核申请，预计在提交后3个工作日内审核完毕，请耐心等待。");
      return;
    }

    MineRouter.openChangePhone(this, mPhone);

    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "手机号"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  /**
   * 点击生日
   */
  @OnClick(R2.id.llyt_member_birthday)
  public void onMLlytMemberBirthdayClicked() {
    if (ClickThrottle.isFastClick()) return;

    // The first tap builds and shows the picker; later taps show the same instance again.
    if (pvTime == null) {
      selectTime();
    } else {
      pvTime.show();
    }

    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "生日"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  /**
   * 点击地址
   */
  @OnClick(R2.id.llyt_member_address)
  public void onMLlytMemberAddressClicked() {
    if (ClickThrottle.isFastClick()) return;
    // Address and site are passed separately, while the row shows the two joined together.
    MineRouter.openChangeMemberInfo(
        this,
        4,
        mAddress,
        mSite
    );
    ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
        .put(EventKeys.UserJourney.infoDetail, "地址"))
        .track2(EventKeys.UserJourney.personalInfoClick);
  }

  @Override
  public void showUserInfo(MemberBean info) {
    // Null fields become "" so that the joins, replaceAll and regex below never see null.
    mAddress = info.getAddress() == null ? "" : info.getAddress();
    mNickName = info.getNickName() == null ? "" : info.getNickName();
    mBirthday = info.getBirthday() == null ? "" : info.getBirthday();
    mHeadImg = info.getHeadImg() == null ? "" : info.getHeadImg();
    mPhone = info.getPhone() == null ? "" : info.getPhone();
    // Dashes become middle dots for display, so YYYY-MM-DD shows as YYYY·MM·DD. updateBirthday
    // reverses this before sending.
    mBirthday = mBirthday.replaceAll("-","·");
    mSite = info.getSite() == null ? "" : info.getSite();

    // mSex is kept as returned and may be null. Calling equals on the literal handles null.
    mSex = info.getSex();

    // "1" shows the man label and "2" the woman label. Any other value, including null, only sets
    // the select-sex hint.
    if ("1".equals(mSex)) {
      mTvSex.setText(R.string.mine_information_man);
    } else if ("2".equals(mSex)) {
      mTvSex.setText(R.string.mine_information_woman);
    } else {
      mTvSex.setHint(getString(R.string.mine_member_information_select_sex));
    }

    mTvName.setText(mNickName);
    // Replaces the middle four digits of an 11-digit run with asterisks, so 13812345678 becomes
    // 138****5678. A string with no such run is left as it is.
    String phone = mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    mTvPhone.setText(phone);
    mTvBirthday.setText(mBirthday);
    mTvAddress.setText(mAddress+mSite);
    // An empty value is replaced by the not-filled placeholder in light grey. Otherwise the dark
    // colour is set again, because the same view can switch between the two states across loads.
    if(StringHelper.isInvalidText(mPhone)){
      mTvPhone.setText(getString(R.string.mine_member_information_not_write));
      mTvPhone.setTextColor(getResources().getColor(R.color.mine_color_d8d8d8));
    }else{
      mTvPhone.setTextColor(getResources().getColor(R.color.mine_color_333333));
    }

    if(StringHelper.isInvalidText(mBirthday)){
      mTvBirthday.setText(getString(R.string.mine_member_information_not_write));
      mTvBirthday.setTextColor(getResources().getColor(R.color.mine_color_d8d8d8));
    }else{
      mTvBirthday.setTextColor(getResources().getColor(R.color.mine_color_333333));
    }

    // The check is made on address and site joined together, matching what the row displays.
    if(StringHelper.isInvalidText(mAddress+mSite)){
      mTvAddress.setText(getString(R.string.mine_member_information_not_write));
      mTvAddress.setTextColor(getResources().getColor(R.color.mine_color_d8d8d8));
    }else{
      mTvAddress.setTextColor(getResources().getColor(R.color.mine_color_333333));
    }

    // 保存本地
    PreferenceUtils.putString(this, "nickName", mNickName);
    PreferenceUtils.putString(this, "headImg", mHeadImg);

    // 显示图片
    GlideUtils.loadCircleImageWithRes(mHeadImg, mCivIcon, R.mipmap.common_icon_default_avatar);
  }
}

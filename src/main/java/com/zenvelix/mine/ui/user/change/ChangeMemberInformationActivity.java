/*
 * Lets the member edit one profile field per launch (nickname, phone, birthday, address or sex),
 * chosen by the intent's "flag" extra. initView uses that flag to set the title, prefill from the
 * "content" and "remark" extras and reveal the field's layout. Text watchers, the birthday picker
 * and the area selector then enable or grey out the title bar's right text. Tapping that text runs
 * dealClick, which checks the visible inputs, toasts on the first empty one and otherwise hands
 * the value, or a map from getHashMap, to the presenter. Presenter callbacks either start the code
 * countdown or close the screen.
 */
package com.zenvelix.mine.ui.user.change;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.utils.JDAddressSelectorUtils;
import com.zenvelix.mine.widget.jdaddressselector.OnAddressSelectedListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ClickThrottle;
import unnamed.CountdownTextTimer;
import unnamed.DateFormatter;
import unnamed.PhoneValidator;
import unnamed.SettingsStore;
import unnamed.StringHelper;

public class ChangeMemberInformationActivity extends BusinessMvpActivity<ChangeMemberInformationPresenter> implements ChangeMemberInformationContract.ChangeMemberInformationView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_input_phone_number)
    EditText mEtInputPhoneNumber;
    @BindView(R2.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R2.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R2.id.llyt_phone_number)
    LinearLayout mLayoutPhoneNumber;
    @BindView(R2.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R2.id.llyt_birthday)
    LinearLayout mLayoutBirthday;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.et_message_address)
    EditText mEtMessageAddress;
    @BindView(R2.id.llyt_select_area)
    LinearLayout mLayoutSelectArea;
    @BindView(R2.id.iv_man)
    ImageView mIvMan;
    @BindView(R2.id.llyt_man_layout)
    LinearLayout mLayoutManLayout;
    @BindView(R2.id.tv_man_line)
    TextView mTvManLine;
    @BindView(R2.id.iv_woman)
    ImageView mIvWoman;
    @BindView(R2.id.llyt_women_layout)
    LinearLayout mLayoutWomenLayout;
    @BindView(R2.id.tv_woman_line)
    TextView mTvWomanLine;
    @BindView(R2.id.llyt_select_sex)
    LinearLayout mLayoutSelectSex;

    /**
     * Language code sent with phone requests: 1 when SettingsStore reports language type 0,
     * otherwise 2.
     */
    private int mLanguageType;


    private JDAddressSelectorUtils mUtils;
    /**
     * Birthday picker, built on the first tap by selectTime and reused afterwards, so its date
     * range is fixed when it is first built.
     */
    private TimePickerView pvTime;
    /**
     * Detailed address from the "remark" extra, used only in address mode.
     */
    private String mRemark;
    /**
     * Incoming value of the edited field; in sex mode select() overwrites it with "1" or "2", and
     * that is what getHashMap(5) sends.
     */
    private String mContent = "";
    /**
     * Mode from the intent: 1 nickname, 2 phone, 3 birthday, 4 address, 5 sex; no case in initView
     * or dealClick handles other values.
     */
    int mFlag;
    /**
     * Member id, put under "id" in each non-empty map that getHashMap builds.
     */
    private String mId;
    /**
     * Picked birthday with every "·" turned back into "-"; it is set only in the picker callback,
     * and dealClick checks it rather than the displayed text.
     */
    String bir;
    /**
     * Birthday text colors saved before the grey hint color is applied, so that picking a date can
     * restore the normal color.
     */
    private ColorStateList mBirthdayTextColors;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_change_member_information;
    }


    @Override
    public void initView() {
        mFlag = getIntent().getIntExtra("flag", 0);
        mContent = getIntent().getStringExtra("content");
        mRemark = getIntent().getStringExtra("remark");

        switch (mFlag) {
            case 1://修改昵称
                mTitleBar.getCenterTextView().setText(getString(R.string.mine_member_information_nick_name));
                mEtName.setText(mContent);
                String nickName = mEtName.getText().toString();
                mEtName.setVisibility(View.VISIBLE);
                // Places the cursor after the prefilled nickname.
                mEtName.setSelection(nickName.length());

                break;
            case 2:
                mTitleBar.getCenterTextView().setText(getString(R.string.mine_member_information_phone));
                mEtInputPhoneNumber.setText(mContent);
                mLayoutPhoneNumber.setVisibility(View.VISIBLE);
                mEtInputPhoneNumber.setSelection(mEtInputPhoneNumber.getText().toString().length());

                break;
            case 3:
                mTitleBar.getCenterTextView().setText(getString(R.string.mine_member_information_birthday));
                if (StringHelper.isValidText(mContent)) {
                    // Shows dashes as middle dots, e.g. "YYYY-MM-DD" becomes "YYYY·MM·DD"; the
                    // picker callback converts them back for bir.
                    mContent = mContent.replaceAll("-", "·");
                }
                mTvBirthday.setText(mContent);
                // Saved before the hint branch below replaces the color.
                mBirthdayTextColors = mTvBirthday.getTextColors();
                // With no stored birthday, a grey hint string takes the place of the date.
                if (StringHelper.isInvalidText(mContent)) {
                    mTvBirthday.setText(getString(R.string.mine_member_information_input_birthday));
                    mTvBirthday.setTextColor(getResources().getColor(R.color.mine_color_7E8A9B));
                }

                mTvBirthday.setVisibility(View.VISIBLE);
                mLayoutBirthday.setVisibility(View.VISIBLE);
                break;

            case 4://修改地址
                mTitleBar.getCenterTextView().setText(getString(R.string.mine_member_information_address));
                mTvArea.setText(mContent);
                mEtMessageAddress.setText(mRemark);
                mEtMessageAddress.setSelection(mEtMessageAddress.getText().toString().length());

                mLayoutSelectArea.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTitleBar.getCenterTextView().setText(getString(R.string.mine_member_information_sex));
                // Only "1" selects male; any other value, including a missing extra, selects
                // female and so sets mContent to "2".
                if ("1".equals(mContent)) {
                    select(1);
                } else {
                    select(2);
                }
                mLayoutSelectSex.setVisibility(View.VISIBLE);
                break;
        }

        // E.g. a stored language type of 0 gives 1, and a type of 3 gives 2.
        if (SettingsStore.getInstance().getLanguageType() == 0) {
            mLanguageType = 1;
        } else {
            mLanguageType = 2;
        }

        // Concatenating "" turns whatever SettingsStore returns into a String.
        mId = SettingsStore.get(this, "id", "") + "";

        mUtils = new JDAddressSelectorUtils(this);

    }

    /**
     * True makes the right text a dark, enabled submit action; false greys it out and disables it.
     * The watchers and the picker route through here, and the area callback repeats the same two
     * calls.
     */
    final void showTitleBarView(boolean change) {
        if (change) {
            mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.mine_color_333333));
            mTitleBar.getRightTextView().setEnabled(true);
        } else {
            mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.mine_color_b5b5b5));
            mTitleBar.getRightTextView().setEnabled(false);
        }
    }


    @Override
    public void initListener() {
        // dealClick runs before the analytics helper records the click.
        mTitleBar.getRightTextView().setOnClickListener(v -> {
            dealClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mEtName.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // All three watchers stay attached in every mode, so each returns early unless its
                // field is the one being edited.
                if (mFlag != 1) {
                    return;
                }
                //修改昵称
                String name = mEtName.getText().toString().trim();
                // Because of the trim, a name made only of spaces keeps submit disabled.
                showTitleBarView(StringHelper.isValidText(name));
            }
        });

        mEtInputCode.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mFlag != 2) {
                    return;
                }
                // Fires on code edits only; both the code and the phone number must have text to
                // enable submit.
                String code = mEtInputCode.getText().toString().trim();
                String number = mEtInputPhoneNumber.getText().toString().trim();
                boolean codeNotEmpty = StringHelper.isValidText(code) && StringHelper.isValidText(number);
                showTitleBarView(codeNotEmpty);
            }
        });


        mEtMessageAddress.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mFlag != 4) {
                    return;
                }
                // The selected area is checked here too, because this watcher fires only on
                // detailed-address edits.
                String etMessageAddress = mEtMessageAddress.getText().toString().trim();
                String area = mTvArea.getText().toString().trim();
                boolean notEmpty = StringHelper.isValidText(etMessageAddress) && StringHelper.isValidText(area);
                showTitleBarView(notEmpty);
            }
        });

    }

    /**
     * Submits according to mFlag, checking the required inputs in order and toasting the first
     * empty one. Sex mode has nothing to check and always submits.
     */
    private void dealClick() {
        switch (mFlag) {
            case 1:
                //修改昵称
                if (StringHelper.isInvalidText(mEtName.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_content_not_null));
                } else {
                    // The nickname goes to the presenter as a plain string, not through
                    // getHashMap.
                    mPresenter.updateNickname(mEtName.getText().toString().trim());
                }
                break;
            case 2:
                //修改电话
                if (StringHelper.isInvalidText(mEtInputPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_content_not_null));
                } else if (StringHelper.isInvalidText(mEtInputCode.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_check_code_not_null));
                } else {
                    // The presenter gets the trimmed number and code together with mLanguageType.
                    mPresenter.checkCode3(mEtInputPhoneNumber.getText().toString().trim(), mEtInputCode.getText().toString().trim(), mLanguageType);
                }
                break;
            case 3:
                //修改生辰日期
                if (StringHelper.isInvalidText(bir)) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_content_not_null));
                } else {
                    mPresenter.updateUserInfo(getHashMap(3), true);
                }
                break;
            case 4:
                //修改地址
                if (StringHelper.isInvalidText(mTvArea.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_content_not_null));
                } else if (StringHelper.isInvalidText(mEtMessageAddress.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.mine_change_member_information_change_message_address_not_null));
                } else {
                    mPresenter.updateUserInfo(getHashMap(4), true);
                }

                break;
            case 5:
                //修改性别
                mPresenter.updateSex(getHashMap(5));
                break;

        }

    }

    /**
     * Builds and shows a year-month-day picker with today preselected. Its range runs from 1
     * January one hundred years back to today; in year Y the start is 1 January of Y − 100.
     */
    public void selectTime() {
        Calendar calendar = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));//endDate is present date
        startDate.set(calendar.get(Calendar.YEAR) - 100, 0, 1);//start date is January 1st, 100 years ago
        selectedDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));//selected date defaults to today
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//choose time call back
                // The formatted text is shown as is, and stored in bir in the dashed form that
                // getHashMap(3) sends.
                String date1 = DateFormatter.formatDate(date.getTime()).toString();
                mTvBirthday.setText(date1);
                // Undoes the grey hint color if initView applied it.
                if (mBirthdayTextColors != null) {
                    mTvBirthday.setTextColor(mBirthdayTextColors);
                }
                bir = date1.replace("·", "-");
                // Any picked date enables submit.
                showTitleBarView(true);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.coreui_cancel))//cancel button characters
                .setSubmitText(getString(R.string.coreui_confirm))//confirm button characters
                .setContentTextSize(13)//font size
                .isCyclic(false)//whether roll
                .setSubmitColor(getResources().getColor(R.color.mine_color_0FA9DF))//confirm button color
                .setCancelColor(getResources().getColor(R.color.mine_color_7E8A9B))//cancel button color
                .setTitleBgColor(getResources().getColor(R.color.mine_color_FFFFFF))//title background color
                .setBgColor(getResources().getColor(R.color.mine_color_FFFFFF))//background color
                .setDividerColor(getResources().getColor(R.color.coreui_white))
                .setTextColorCenter(getResources().getColor(R.color.mine_color_222222))//special color for selected text, other side use setTextColorOut
                .setTextColorOut(getResources().getColor(R.color.mine_color_b3b3b3))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//the range of time
                .build();
        pvTime.show();
    }


    /**
     * Shows the check image on the chosen side, enables that side's line view and disables the
     * other side's. 1 means male and any other value female; mContent becomes the matching code.
     */
    private void select(int sex) {
        if (1 == sex) {//Simply indicates that the male is selected
            mContent = "1";
            mIvMan.setVisibility(View.VISIBLE);
            mIvWoman.setVisibility(View.GONE);
            mTvManLine.setEnabled(true);
            mTvWomanLine.setEnabled(false);
        } else {//women that are selected
            mContent = "2";
            mIvMan.setVisibility(View.GONE);
            mIvWoman.setVisibility(View.VISIBLE);
            mTvManLine.setEnabled(false);
            mTvWomanLine.setEnabled(true);
        }
    }


    /**
     * No-op TextWatcher, so the listeners above override only afterTextChanged.
     */
    class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Toasts and returns false when the trimmed number is empty or fails
     * PhoneValidator.isPhoneLength; otherwise returns true.
     */
    private boolean checkPhone() {
        if (mEtInputPhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort(getString(R.string.mine_forget_psw_phone_number_not_null));
            return false;
        } else if (!PhoneValidator.isPhoneLength(mEtInputPhoneNumber.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.mine_forget_psw_phone_number_format_error));
            return false;
        }
        return true;
    }


    /**
     * The request passes both ClickThrottle checks and checkPhone before sendCode5 gets the
     * number, the literal 5 and mLanguageType. A successful send comes back through showTimeCount.
     */
    @OnClick(R2.id.tv_get_code)
    public void onMTvGetCodeClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (checkPhone()) {
            if (ClickThrottle.isFastClick()) {
                mPresenter.sendCode5(mEtInputPhoneNumber.getText().toString().trim(), 5, mLanguageType);
            }

        }
    }

    /**
     * Builds the picker on the first tap and reuses it on later taps, so it keeps its last
     * selection.
     */
    @OnClick(R2.id.tv_birthday)
    public void onMTvBirthdayClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (pvTime == null) {
            selectTime();
        } else {
            pvTime.show();
        }
    }

    @OnClick(R2.id.tv_area)
    public void onMTvAreaClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The street is not used, and submit is enabled only when the detailed address also has
        // text.
        mUtils.showAddressSelector(this, new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Names are joined without separators, e.g. province A, city B and county C
                // display as "ABC".
                mTvArea.setText(province.name + city.name + county.name);
                String etMessageAddress = mEtMessageAddress.getText().toString().trim();
                String area = mTvArea.getText().toString().trim();
                boolean notEmpty = StringHelper.isValidText(etMessageAddress) && StringHelper.isValidText(area);
                if (notEmpty) {
                    // Same two states that showTitleBarView(true) and showTitleBarView(false) set.
                    mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.mine_color_333333));
                    mTitleBar.getRightTextView().setEnabled(true);
                } else {
                    mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.mine_color_b5b5b5));
                    mTitleBar.getRightTextView().setEnabled(false);
                }
            }

            @Override
            public void dissmiss() {

            }
        });
    }


    /**
     * A throttled tap only updates the UI and mContent; nothing is submitted until the title
     * button is tapped.
     */
    @OnClick(R2.id.llyt_man_layout)
    public void onMLlytManLayoutClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        select(1);
    }

    @OnClick(R2.id.llyt_women_layout)
    public void onMLlytWomenLayoutClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        select(2);
    }


    /**
     * Called after the code is sent: toasts, then starts a 60 000 ms countdown with 1000 ms steps
     * on the get-code text.
     */
    @Override
    public void showTimeCount() {
        ToastUtils.showShort("短信发送成功");
        new CountdownTextTimer(this, 60 * 1000, 1000, mTvGetCode).start();
    }

    /**
     * Presenter success callback; finishing returns the user to the calling screen.
     */
    @Override
    public void showChangeSuccess() {
        finish();
    }

    /**
     * Finishes regardless of the flag passed.
     */
    public void showSuccess(int flag) {
        finish();
    }


    /**
     * Builds the request body for modes 1, 3, 4 and 5, each holding the member id plus that
     * field's value. Any other value, such as 2, yields an empty map.
     */
    private Map<String, String> getHashMap(int which) {
        Map<String, String> result = new HashMap<>();
        if (1 == which) {//更改名称
            result.put("id", mId);
            result.put("nickName", mEtName.getText().toString().trim());
        } else if (3 == which) {//修改生辰日期
            result.put("id", mId);
            result.put("birthday", bir);
        } else if (4 == which) {//修改地址
            result.put("id", mId);
            // The picked area goes under "address" and the typed detail under "site".
            result.put("address", mTvArea.getText().toString().trim());
            result.put("site", mEtMessageAddress.getText().toString().trim());
        } else if (5 == which) {//修改性别
            result.put("id", mId);
            result.put("sex", mContent);
        }
        return result;
    }
}

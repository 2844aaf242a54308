/*
 * Screen where the user sets a count threshold and turns a daily reminder on or off. initView
 * fills a list with rule strings from resources, and initListener guards the number field. Clicks
 * go to the presenter, which loads and saves the values and then calls refreshSmokeView. The field
 * and the edit/save button form a two-state mode kept in mIsEdit: read-only with an edit label, or
 * editable with a save label. refreshSmokeView is where the presenter's results decide which state
 * the screen shows.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.SmokeNumBean;

import java.util.Arrays;
import java.util.List;

import unnamed.Logger;
import unnamed.SensorsAnalytics;
import unnamed.SensorsAnalytics.EventBuilder;
import com.blankj.utilcode.util.KeyboardUtils;

public class SetSmokeNumActivity extends BusinessMvpActivity<SetSmokeNumPresenter>
        implements SetSmokeNumContract.SmokeNumView {

    private static final String TAG = SetSmokeNumActivity.class.getSimpleName();

    @BindView(R.id.titlebar_title)
    CommonTitleBar      mTitlebarTitle;
    @BindView(R.id.edit_smoke_num)
    EditText            mEditSmokeNum;
    @BindView(R.id.tv_edit)
    TextView            mTvEdit;
    @BindView(R.id.iv_day_remind)
    ImageView           mIvDayRemind;
    @BindView(R.id.llyt_day_remind)
    LinearLayout        mLlytDayRemind;
    @BindView(R.id.recycle_rule)
    RecyclerView        mRecycleRule;

    /**
     * True while the field is open for input and the button acts as save. It is set on an edit
     * click or when refreshSmokeView sees a zero count, and cleared when refreshSmokeView sees a
     * non-zero count.
     */
    private boolean mIsEdit = false;

    @Override
    public int getContentViewId() {
        return R.layout.relxi_activity_setsmokenum;
    }

    @Override
    public void initView() {
        // Rule texts come from a string array resource, one list row per entry.
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.relxi_smoke_num_rules));
        SettingSmokeNumRuleAdapter adapter = new SettingSmokeNumRuleAdapter(data);
        mRecycleRule.setLayoutManager(new LinearLayoutManager(this));
        mRecycleRule.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mEditSmokeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left alone so the user can clear the field; parsing it would only
                // throw.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    int smokeNum = Integer.parseInt(s.toString());
                    // A value that parses to zero, such as "0" or "00", is wiped at once rather
                    // than kept in the field.
                    if (smokeNum == 0) {
                        mEditSmokeNum.setText("");
                    } else if (s.length() > 4) {
                        //输入超过4位数，删减掉刚输入的数字，保留前4位
                        mEditSmokeNum.setText(s.toString().subSequence(0, s.toString().length() - 1));
                        // setText resets the cursor, so after trimming (for example "12345"
                        // becomes "1234") it is put back after the fourth digit.
                        mEditSmokeNum.setSelection(4);
                        ToastUtils.showShort("最多输入4位正整数");
                    }
                } catch (Exception e) {
                    // Text that is not a number, or too long for an int, ends up here and is only
                    // logged; the field keeps it as typed.
                    Logger.d(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while the field is disabled, such as refreshSmokeView writing the
                // loaded count, leave the button state as refreshSmokeView set it.
                if (!mEditSmokeNum.isEnabled()) {
                    return;
                }
                try {
                    int smokeNum = Integer.parseInt(s.toString());
                    // The button is enabled only for a positive integer; zero, empty or unparsable
                    // text disables it.
                    mTvEdit.setEnabled(smokeNum > 0);
                } catch (Exception e) {
                    mTvEdit.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_edit)
    public void onMTvEditClicked() {
        // The button toggles: in edit mode it saves, otherwise it opens the field for editing.
        if (mIsEdit) {
            //点击了保存
            KeyboardUtils.hideSoftInput(mEditSmokeNum);
            // Status is passed as null so the presenter changes only the count. mIsEdit is cleared
            // later by refreshSmokeView once the save succeeds; on failure the screen stays in
            // edit mode.
            mPresenter.saveSmokeNum(null, mEditSmokeNum.getText().toString().trim());
            ((EventBuilder) SensorsAnalytics.eventBuilder()
                    .put("control_confirm_type", "保存"))
                    .track2("lingdian_control_confirm");
        } else {
            //点击了修改
            mIsEdit = true;
            mEditSmokeNum.setEnabled(true);
            KeyboardUtils.showSoftInput(mEditSmokeNum);
            mTvEdit.setText(getString(R.string.relxi_setting_smoke_save));
            String editContent = mEditSmokeNum.getText().toString().trim();
            if (!TextUtils.isEmpty(editContent)) {
                // Places the cursor after any existing text so typing appends to it.
                mEditSmokeNum.setSelection(editContent.length());
            }
            ((EventBuilder) SensorsAnalytics.eventBuilder()
                    .put("control_confirm_type", "修改"))
                    .track2("lingdian_control_confirm");
        }
    }

    @OnClick(R.id.iv_day_remind)
    public void onMIvDayRemindClicked() {
        // The keyboard is closed before the presenter decides whether to save or show a permission
        // dialog.
        KeyboardUtils.hideSoftInput(mEditSmokeNum);
        mPresenter.toggleDayRemind();
    }

    @Override
    public void refreshSmokeView(SmokeNumBean smokeNum, boolean needRefreshNumView) {
        // A null bean is replaced by a new default one so the checks below can read its fields.
        if (smokeNum == null) {
            smokeNum = new SmokeNumBean();
        }
        // Zero means no threshold is set yet. The field opens for input right away, with save
        // disabled until a positive number is typed.
        if (smokeNum.num == 0) {
            mTvEdit.setEnabled(false);
            mEditSmokeNum.setEnabled(true);
            mIsEdit = true;
            mTvEdit.setText(R.string.relxi_setting_smoke_save);
            KeyboardUtils.showSoftInput(mEditSmokeNum);
            String editContent = mEditSmokeNum.getText().toString().trim();
            if (!TextUtils.isEmpty(editContent)) {
                mEditSmokeNum.setSelection(editContent.length());
            }
        } else {
            mEditSmokeNum.setEnabled(false);
            // After a save the field already shows what was typed, so the presenter passes false
            // and the text is not rewritten.
            if (needRefreshNumView) {
                mEditSmokeNum.setText(String.valueOf(smokeNum.num));
            }
            mTvEdit.setEnabled(true);
            mTvEdit.setText(R.string.relxi_setting_smoke_edit);
            mIsEdit = false;
        }
        // The reminder icon is updated in both branches from the bean's status.
        if (smokeNum.getStatusOn()) {
            mIvDayRemind.setImageResource(R.mipmap.relxi_day_remind_on);
        } else {
            mIvDayRemind.setImageResource(R.mipmap.relxi_day_remind_off);
        }
    }
}

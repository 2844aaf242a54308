/*
 * Lets a user pick one or more report causes, type a description and submit them through
 * ReportPresenter, which owns the cause list and the network calls. The adapter is built over the
 * presenter's list, and each cause tap is passed on to the presenter. After every tap or text
 * change the activity rechecks whether the title bar's right text, the submit button, should be
 * enabled. The presenter calls notifyAdapter when causes arrive and finishActivity after a
 * successful submit.
 */
package com.zenvelix.social.ui.report;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReportActivity extends BusinessMvpActivity<ReportPresenter> implements ReportContract.IReportView {

    private static final String TAG = ReportActivity.class.getSimpleName();

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.mrv_view)
    RecyclerView mMrvView;
    @BindView(R2.id.et_content)
    EditText mEtContent;

    private ReportAdapter mReportAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_report;
    }

    @Override
    public void initView() {
        // Starts disabled because no cause is selected yet and the text box is empty.
        mTitleBar.getRightTextView().setEnabled(false);
        mReportAdapter = new ReportAdapter(mPresenter.getCauses());
        mMrvView.setLayoutManager(new LinearLayoutManager(this));
        mMrvView.setAdapter(mReportAdapter);
    }

    @Override
    public void initListener() {
        mReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter flips the tapped cause before the button state is rechecked,
                // because that check reads the selection.
                mPresenter.toggleCause(position);
                refushRightBtn();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refushRightBtn();
            }
        });

        // A disabled view does not run its click listener, so this only fires once refushRightBtn
        // has enabled the button.
        mTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.submitReport(mEtContent.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void refushRightBtn(){
        // Enables the button only when at least one cause is selected and the trimmed text is
        // non-empty. Text made only of spaces counts as empty and keeps the disabled colour.
        if(!mPresenter.hasSelectedCause() || TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            mTitleBar.getRightTextView().setEnabled(false);
            mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.social_color_b5b5b5));
        } else {
            mTitleBar.getRightTextView().setEnabled(true);
            mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.social_color_333333));
        }
    }

    @Override
    public void notifyAdapter() {
        // Redraws every row, because the presenter replaces the whole cause list at once.
        mReportAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}

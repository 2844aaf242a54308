/*
 * Shows the face-certification outcome. The presenter picks the layout by calling showSuccessView
 * or showFiledView and may switch from failure to success later. In the failure layout, tapping
 * the link calls the presenter's checkInProcessing. Its answer comes back through showCheckResult,
 * which either opens the manual-review URL or shows a pending-application toast.
 */
package com.zenvelix.mine.ui.certify;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.dialog.CertifySuccessDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppSpCache;
import unnamed.ColorClickableSpan;
import unnamed.LoginManager;
import unnamed.StringHelper;

public class NewCertifyResultActivity extends BusinessMvpActivity<NewCertifyResultPresenter>
        implements NewCertifyResultContract.NewCertifyResultView {
    private ImageView mIvBack;
    private ImageView mIvIcon;
    private TextView mTvCancel;
    private TextView mTvRepeat;
    private TextView mTvTips;
    public boolean isFaceCertifySuccess; //时候face认证成功

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_new_certify_result;
    }

    @Override
    public void initView() {
        mIvIcon = findViewById(R.id.iv_icon);
        mIvBack = findViewById(R.id.iv_back);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvRepeat = findViewById(R.id.tv_repeat);
        mTvTips = findViewById(R.id.tv_tips);
    }

    @Override
    public void initListener() {
        // Back only closes the page.
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void showSuccessView() {
        mTvTips.setText("身份认证成功");
        // Set to bold here and back to plain in showFiledView, because the same TextView is reused
        // when the presenter switches views.
        mTvTips.getPaint().setFakeBoldText(true);
        mIvIcon.setImageResource(R.mipmap.icon_face_certify_success);
        mTvCancel.setText("回到首页");
        // The success layout has no retry, so the repeat button is hidden.
        mTvRepeat.setVisibility(View.GONE);
        mTvCancel.setOnClickListener(view -> {
            // A click while the page is finishing is still tracked but opens nothing.
            if (isFinishing()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Opens the social page without finishing this activity.
            LoginManager.getInstance().openPage(NewCertifyResultActivity.this, "PAGE_SOCIAL", false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A new success dialog is shown on every call, including when the presenter switches here
        // from the failure view.
        new CertifySuccessDialog(this)
                .showDialog();
    }

    @Override
    public void showFiledView() {
        String head = "总是认证失败\n";
        String content = "点击申请人工审核";
        SpannableStringBuilder builder = new SpannableStringBuilder(head + content);
        // 只有“申请人工审核”可点击
        builder.setSpan(new ColorClickableSpan(Color.parseColor("#287DF2")) {
            @Override
            public void onClick(View widget) {
                mPresenter.checkInProcessing();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, head.length() + 2, head.length() + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setText(builder);
        mTvTips.getPaint().setFakeBoldText(false);
        // Without LinkMovementMethod, the clickable span would not receive taps.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        mIvIcon.setImageResource(R.mipmap.icon_face_ccertify_failed);
        mTvCancel.setText("取消");
        // Both cancel and repeat simply finish the page.
        mTvRepeat.setVisibility(View.VISIBLE);
        mTvCancel.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvRepeat.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void showCheckResult(boolean available) {
        if (available) {
            // The review URL comes from the local cache; an empty value means nothing opens.
            String url = AppSpCache.getManualReviewUrl();
            if (!StringHelper.isEmpty((CharSequence) url)) {
                LoginManager.getInstance().openUrl("", url);
            }
        } else {
            // Centres this one toast, then resets the shared default maker so the centring does
            // not carry over to later toasts.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showLong("您有未处理的人工审核申请，预计在提交后3个工作日内审核完毕，请耐心等待。");
            ToastUtils.getDefaultMaker().setGravity(-1, -1, -1);
        }
    }
}

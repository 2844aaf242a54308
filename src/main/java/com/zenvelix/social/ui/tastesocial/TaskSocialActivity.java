/*
 * Shows the post list for one taste entry. initView embeds a TasteSocialFFragment with the
 * ammunitionId and type "1", and shows the publish button only when LoginChecker2.isFeatureEnabled
 * allows it. Clicking the button requires a login, then LoginChecker2.isVersionAboveMin decides
 * between opening the taste-publishing route and showing a toast. Both paths log a product_insert
 * event with the outcome.
 */
package com.zenvelix.social.ui.tastesocial;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.ui.tastesocial.tastesocialf.TasteSocialFFragment;

import unnamed.AppConfig;
import unnamed.AppSpCache;
import unnamed.LoginChecker2;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

public class TaskSocialActivity extends BusinessActivity {
    private static final String TAG = TaskSocialActivity.class.getSimpleName();
    @BindView(R.id.title_bar_title)
    CommonTitleBar mTitleBarTitle;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_public_social)
    TextView mTvPublicSocial;
    /**
     * Left package-private so TaskSocialActivity$$ARouter$$Autowired can write the extras into
     * these fields.
     */
    String mSeriesId;
    String mAmmunitionId;

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_taste_social;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        Bundle arguments = new Bundle();
        arguments.putString("ammunitionId", mAmmunitionId);
        // "1" here, versus "2" in ProductSocialActivity, chooses which of the two ammunitionId
        // parameters TasteSocialFPresenter fills in its request.
        arguments.putString("type", "1");
        FragmentTransaction transA = getSupportFragmentManager().beginTransaction();
        TasteSocialFFragment fragTask = new TasteSocialFFragment();
        fragTask.setArguments(arguments);
        // Skipping the add when fl_content already holds a fragment prevents stacking a second
        // list after a configuration change restores the first.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            transA.add(R.id.fl_content, fragTask);
            transA.commit();
        }
        mTvPublicSocial.setVisibility(LoginChecker2.isFeatureEnabled(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_public_social})
    public void onViewClicked() {
            //判断是否登陆
            if (!LoginChecker2.checkLogin(this)) {
                return;
            }
        // A failing check shows the level tip instead of navigating. The analytics property
        // records 成功 or 失败 for the outcome.
        if (LoginChecker2.isVersionAboveMin(this)) {
            SensorsAnalytics.eventBuilder().addProperty("product_post_result","成功").track2("product_insert");
            RouteNavigator2.openIssueTasteInSeries(mSeriesId, mAmmunitionId);

        } else {
            SensorsAnalytics.eventBuilder().addProperty("product_post_result","失败").track2("product_insert");
            // The tip is formatted with the level from AppSpCache.getEvaluationLevel().
            ToastUtils.showShort(getString(R.string.social_taste_level_tip, AppSpCache.getEvaluationLevel()));
        }
    }
}

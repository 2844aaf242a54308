/*
 * Task screen with a banner carousel on top and up to three task sections (new user, daily and
 * points) that are inflated from view stubs on demand. The status bar is made transparent with
 * light icons, and the content is not inset for it. Tasks reload in every onResume through the
 * presenter, which calls setBannerAdapter and the three show methods with the response. Each
 * section is inflated the first time it has data and reused after that, with a fresh adapter set
 * on every call. Sections that never get data stay uninflated.
 */
package com.cynolio.relx.relx.ui.welfare.newdailytasks;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.NewDailyTaskBean;
import com.cynolio.relx.relx.dialog.DailyRuleDialog;
import com.cynolio.relx.relx.view.ShadowGroupListView;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.NewDailyTaskAdapter;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ScreenUtil;
import unnamed.DimenUtils;

/**
 * 做任务领积分
 */
public class NewDailyTasksActivity extends BusinessMvpActivity<NewDailyTasksPresenter> implements NewDailyTasksContract.NewDailyTasksView {

    private static final String TAG = NewDailyTasksActivity.class.getSimpleName();
    private UltraViewPager banner;
    /**
     * The three section layouts stay null until their stub is first inflated; the null check is
     * what prevents a second inflate.
     */
    private LinearLayout mLinNewUserTask;
    private LinearLayout mLinDailyTask;
    private LinearLayout mLinHiCoinTask;
    private ViewStub mVsNewUserTask;
    private ViewStub mVsDailyTask;
    private ViewStub mVsHiCoinTask;
    private FrameLayout flHead;
    private TextView tvDesc;
    private ImageView ivBack;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_daily_tasks;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);

        // The banner stub is inflated at once in initView, unlike the task stubs, so the banner
        // field is ready before any data arrives.
        ViewStub vb = findViewById(R.id.view_banner);
        mVsNewUserTask = findViewById(R.id.vb_new_user_task);
        mVsDailyTask = findViewById(R.id.vb_daily_task);
        mVsHiCoinTask = findViewById(R.id.vb_hicoin_task);

        FrameLayout banners = (FrameLayout) vb.inflate();
        banner = banners.findViewById(R.id.uvp_banner);
        // Height is 54% of the screen width, cut to an int; on a 1080 px wide screen that gives
        // 583 px.
        banner.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth() * 0.54f);
        banner.requestLayout();
        tvDesc = findViewById(R.id.iv_daily_task_desc);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads on every resume, not just on first creation, so returning from a task
        // refreshes banners and sections.
        mPresenter.loadTasks();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DailyRuleDialog ruleDialog = new DailyRuleDialog(NewDailyTasksActivity.this);
                ruleDialog.showDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 设置轮播图数据
     */
    @Override
    public void setBannerAdapter(PagerAdapter adapter) {
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(adapter);
        banner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Indicator, infinite loop and auto-scroll are set up only for more than one page; a
        // single banner stays static with no dots.
        if (adapter.getCount() > 1) {
            banner.initIndicator();
            banner.getIndicator().setRadius(DensityUtil.dp2px(3f));
            banner.getIndicator().setIndicatorPadding(DimenUtils.dp2px(4f));
            banner.getIndicator().setMargin(0, DimenUtils.dp2px(4f), 0, DimenUtils.dp2px(20f));
            banner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(0xFFFFFFFF)
                    .setNormalColor(getResources().getColor(R.color.color_CCCCCC));
            banner.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            banner.getIndicator().build();
            banner.setInfiniteLoop(true);
            // Pages advance automatically every 4000 ms.
            banner.setAutoScroll(4000);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示新手任务数据
     */
    @Override
    public void showNewUserTaskView(List<NewDailyTaskBean> newTask) {
        // Empty or null input returns early without hiding an already inflated section, so that
        // section keeps its previous content.
        if (newTask == null || newTask.isEmpty()) {
            return;
        }
        // A ViewStub can be inflated only once because it removes itself from its parent, so the
        // inflated layout is cached and reused.
        if (mLinNewUserTask == null) {
            mLinNewUserTask = (LinearLayout) mVsNewUserTask.inflate();
        }

        TextView mTvTaskName = mLinNewUserTask.findViewById(R.id.tv_task_name);
        mTvTaskName.setText("新手任务");

        ShadowGroupListView mShProPrice = mLinNewUserTask.findViewById(R.id.shadow_list);
        // A new adapter is created and set on every call instead of updating the previous one.
        NewDailyTaskAdapter adapter1 = new NewDailyTaskAdapter(this, newTask);
        mShProPrice.setAdapter(adapter1);

    }

    /**
     * 显示每日任务数据
     */
    @Override
    public void showDailyTaskView(List<NewDailyTaskBean> dailyTask) {
        // This follows the same rules as the new-user section: it skips empty data and inflates
        // the stub once.
        if (dailyTask == null || dailyTask.isEmpty()) {
            return;
        }

        if (mLinDailyTask == null) {
            mLinDailyTask = (LinearLayout) mVsDailyTask.inflate();
        }

        TextView mTvTaskName = mLinDailyTask.findViewById(R.id.tv_task_name);
        mTvTaskName.setText("每日任务");

        ShadowGroupListView mShProPrice = mLinDailyTask.findViewById(R.id.shadow_list);
        NewDailyTaskAdapter adapter1 = new NewDailyTaskAdapter(this, dailyTask);
        mShProPrice.setAdapter(adapter1);

    }

    /**
     * 显示hicoin任务数据
     */
    @Override
    public void showHiCoinTaskView(List<NewDailyTaskBean> activityTask) {
        // This follows the same rules again, for the points section.
        if (activityTask == null || activityTask.isEmpty()) {
            return;
        }

        if (mLinHiCoinTask == null) {
            mLinHiCoinTask = (LinearLayout) mVsHiCoinTask.inflate();
        }

        TextView mTvTaskName = mLinHiCoinTask.findViewById(R.id.tv_task_name);
        mTvTaskName.setText("积分任务");

        ShadowGroupListView mShProPrice = mLinHiCoinTask.findViewById(R.id.shadow_list);
        NewDailyTaskAdapter adapter1 = new NewDailyTaskAdapter(this, activityTask);
        mShProPrice.setAdapter(adapter1);

    }


}

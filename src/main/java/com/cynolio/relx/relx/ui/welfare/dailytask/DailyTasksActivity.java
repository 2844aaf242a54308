/*
 * Shows the daily task screen: a list of tasks and a bar with today's experience against the daily
 * total. Each time the screen resumes, it asks the presenter to load both the task list and the
 * experience summary. The presenter writes tasks into a list the adapter already holds and then
 * calls showUserTask, and it sends the summary to showHomePageIntegral. An analytics timer under
 * one event key is started, resumed, paused and ended across onStart, onResume, onPause and
 * onStop.
 */
package com.cynolio.relx.relx.ui.welfare.dailytask;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.GetHomePageIntegralBean;
import com.cynolio.relx.relx.view.MyRecyclerView;

import unnamed.EventKeys;
import unnamed.SensorsAnalytics;

/**
 * @describe：每日任务
 */

public class DailyTasksActivity extends BusinessMvpActivity<DailyTasksPresenter> implements DailyTasksContract.DailyTasksView{
    @BindView(R.id.common_titleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.rv_view)
    MyRecyclerView mRvView;
    @BindView(R.id.tv_grade_sum)
    TextView mTvGradeSum;
    @BindView(R.id.bar_grade_bar)
    ProgressBar mBarGradeBar;

    private DailyTasksAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_daily_tasks;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_333333)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
        mCommonTitleBar.getCenterTextView().setText(R.string.bt_daily_task_title);
        // initAdapter takes the presenter's task list, so it needs mPresenter to exist when
        // initView runs.
        initAdapter();
    }
    /**
     * Animates the bar from 0 up to progressPrecent over 500 ms and sets the progress on every
     * frame; the null check skips frames when no bar was passed.
     */
    private void setAnimation(final ProgressBar view,final int progressPrecent) {
        ValueAnimator anim = ValueAnimator.ofInt(0,progressPrecent).setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (view!=null){
                    view.setProgress((Integer) (animation.getAnimatedValue()));
                }
            }
        });
        anim.start();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onStart() {
        super.onStart();
        SensorsAnalytics.trackTimerStart(EventKeys.WelfareRules.welfareRulesTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsAnalytics.trackTimerResume(EventKeys.WelfareRules.welfareRulesTime);
        // Both requests go out on every resume, so returning to the screen reloads the tasks and
        // the summary. They run independently, and either may finish first.
        mPresenter.loadUserTasks();
        mPresenter.loadHomePageIntegral();
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorsAnalytics.trackTimerPause(EventKeys.WelfareRules.welfareRulesTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        SensorsAnalytics.trackTimerEnd(EventKeys.WelfareRules.welfareRulesTime);
    }

    private void initAdapter() {
        // The adapter is given the presenter's list object. loadUserTasks refills that object with
        // clear and addAll, and showUserTask only calls notifyDataSetChanged, so redrawing depends
        // on the adapter reading from that same object.
        mAdapter = new DailyTasksAdapter(mPresenter.getUserTasks());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvView.setLayoutManager(manager);
        mRvView.setAdapter(mAdapter);
        // Stops the list from taking part in nested scrolling with its parent.
        mRvView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showHomePageIntegral(GetHomePageIntegralBean body) {
        body.getExperience();
        body.getIntegral();
        body.getLevel();
        body.getMaxExperience();
        int totalExperience = body.getTotalExperience();
        int userTodayExperience = body.getUserTodayExperience();
        // A total of 0 leaves the label and bar untouched, which also keeps the division below
        // from dividing by zero.
        if (totalExperience!=0){
            mTvGradeSum.setText(userTodayExperience+"/"+totalExperience);
            // Integer percent, rounded down: 30 of 120 gives 3000/120 = 25, and 1 of 3 gives 33.
            int percentage = userTodayExperience*100/totalExperience;
            setAnimation(mBarGradeBar,percentage);
        }
    }

    @Override
    public void showUserTask() {
        // The presenter has already replaced the list contents; this only redraws the rows.
        mAdapter.notifyDataSetChanged();
    }
}

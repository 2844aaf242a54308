/*
 * Defines the callbacks the task presenter uses to hand banner pages and the three task groups to
 * the screen. It also declares an empty presenter interface. The view methods are called only with
 * non-empty data.
 */
package com.cynolio.relx.relx.ui.welfare.newdailytasks;

import com.zenvelix.common.base.IBusinessPresenter;
import com.cynolio.relx.relx.bean.NewDailyTaskBean;

import java.util.List;

import unnamed.TrackedPage;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 做任务领积分数据契约类
 */

public interface NewDailyTasksContract {

    interface NewDailyTasksView extends TrackedPage {
        void setBannerAdapter(PagerAdapter adapter);

        void showNewUserTaskView(List<NewDailyTaskBean> newTask);

        void showDailyTaskView(List<NewDailyTaskBean> dailyTask);

        void showHiCoinTaskView(List<NewDailyTaskBean> activityTask);

    }

    interface IPresenter extends IBusinessPresenter {
    }

}

/*
 * Drives the welfare center screen. On creation it works out whether this is the first query of
 * the calendar day, then sends the tab, activity-config and user-info requests together on the io
 * scheduler. It handles each response on the main thread and tells them apart by body type. When
 * tabs arrive, it picks a selected tab and at once requests that tab's commodities, which replace
 * the shared commodities list. Activities are kept twice: the full list in the activities field,
 * and a copy trimmed to four inside activeConfig. All subscriptions are bound to the view's
 * destroy.
 */
package com.cynolio.relx.relx.ui.welfare.newwelfare;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelix.common.base.BusinessPresenter;
import com.cynolio.relx.relx.bean.WelfareActiveBean;
import com.cynolio.relx.relx.bean.WelfareActiveConfigBean;
import com.cynolio.relx.relx.bean.WelfareExchangeBean;
import com.cynolio.relx.relx.bean.WelfareHiCoinListBean;
import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;
import com.cynolio.relx.relx.bean.WelfareUserBean;
import com.cynolio.relx.relx.bean.api.WelfareActiveConfigApi;
import com.cynolio.relx.relx.bean.api.WelfareHiCoinListApi;
import com.cynolio.relx.relx.bean.api.WelfareHiCoinTabApi;
import com.cynolio.relx.relx.bean.api.WelfareUserInfoApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.blankj.utilcode.util.LogUtils;
import unnamed.ObjectResponse;
import unnamed.SharedPrefsManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewWelfareCenterPresenter extends BusinessPresenter<NewWelfareCenterContract.NewWelfareCenterView> implements NewWelfareCenterContract.IPresenter {
    private final static String TAG = NewWelfareCenterPresenter.class.getSimpleName();
    private WelfareActiveConfigBean activeConfig;
    private WelfareUserBean userBean;
    /**
     * The instance is never replaced, only cleared and refilled, so whoever holds the result of
     * getCommodities sees each new load.
     */
    private List<WelfareHiCoinListBean> commodities = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent to the user-info request as 1 or 0, and set once per onViewCreated by
     * updateDayQueryFlag.
     */
    private boolean firstQueryToday = false;
    /**
     * Kept across tab reloads so that a refreshed tab list reselects the same tab; it stays empty
     * until the first tab list arrives.
     */
    private String selectedTabId;

    @Override
    public void onViewCreated(Bundle bundle) {
        // Must run before loadData, because buildUserInfoRequest reads firstQueryToday when the
        // request is built.
        updateDayQueryFlag();
        loadData(true);
    }

    private void updateDayQueryFlag() {
        long lastDayMs = SharedPrefsManager.getInstance().getLong("KEY_SP_DAY_QUERY");
        // Zero means no day has been stored yet, so this query counts as the first today.
        if (lastDayMs == 0) {
            firstQueryToday = true;
            return ;
        }

        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused after today's fields are read. Because year, month and day
        // are compared in the default time zone, 23:59 yesterday and 00:01 today count as
        // different days.
        today.setTimeInMillis(lastDayMs);
        int lastYear = today.get(Calendar.YEAR);
        int lastMonth = today.get(Calendar.MONTH);
        int lastDay = today.get(Calendar.DAY_OF_MONTH);

        firstQueryToday = todayYear != lastYear || todayMonth != lastMonth || todayDay != lastDay;
    }

    public List<WelfareHiCoinListBean> getCommodities() {
        return commodities;
    }

    private List<WelfareHiCoinTabBean> tabs = new ArrayList<>();
    /**
     * Full activity list, while activeConfig may hold only its first four; the instance is never
     * replaced.
     */
    private List<WelfareActiveBean> activities = new ArrayList<>();

    public List<WelfareActiveBean> getActivities() {
        return activities;
    }

    public void loadData(boolean showLoading) {
        page = 1;
        if (showLoading) {
            mView.showLoading();
        }
        mView.showExchange(null);
        // merge emits each response as soon as it arrives, in no fixed order, so onDataLoaded
        // handles one body at a time. An error from any request ends the whole merged stream and
        // goes to onDataLoadError.
        Flowable.merge(buildTabRequest(),buildActiveConfigRequest(), buildUserInfoRequest())
                .compose(mView.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDataLoaded(response), throwable -> onDataLoadError(throwable));
    }

    private void onDataLoaded(ObjectResponse response) throws Exception{
        // Runs for each of the up to three responses; the first one to arrive hides the loading
        // indicator.
        mView.hideLoading();
        if (response.getBody() instanceof WelfareUserBean) {
            userBean = (WelfareUserBean)response.getBody();
            mView.showUser((WelfareUserBean)response.getBody());
        } else if (response.getBody() instanceof WelfareActiveConfigBean) {
            activeConfig = (WelfareActiveConfigBean) response.getBody();
            refreshActivities();
        } else if (response.getBody() instanceof WelfareExchangeBean) {
            mView.showExchange((WelfareExchangeBean)response.getBody());
        } else if(response.getBody() instanceof List) {
            showTabs((List<WelfareHiCoinTabBean>)response.getBody());
        }
    }

    private void onDataLoadError(Throwable throwable) throws Exception{
        mView.hideLoading();
        // Puts the untrimmed activities back into the config before refreshActivities trims them
        // again, so the screen falls back to the last known list capped at four.
        if (activeConfig != null) {
            activeConfig.setActivities(new ArrayList<>(activities));
        }
        refreshActivities();
        // Shows the cached user again if it arrived before the failing request.
        if (userBean != null) {
            mView.showUser(userBean);
        }
    }

    private void refreshActivities() {
        if (null == activeConfig) {
            return;
        }
        // A config without an activity list counts as one with none.
        if (activeConfig.getActivities() == null) {
            activeConfig.setActivities(new ArrayList<>());
        }
        activities.clear();
        // Copies the full list before trimming, so with 6 activities this field holds 6 while the
        // config ends up with the first 4.
        activities.addAll(new ArrayList(activeConfig.getActivities()));
        trimActivities();
        mView.showActiveConfig(activeConfig);
    }

    private void showTabs(List<WelfareHiCoinTabBean> tabs) {
        // A null or empty tab list is ignored, which leaves the previous tabs, selection and
        // commodities in place.
        if(tabs == null || tabs.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(selectedTabId)) {
            selectedTabId = tabs.get(0).getId();
            tabs.get(0).setSelected(true);
        } else {
            // Reselects by id; if the remembered id is gone from the new list, no tab is marked
            // selected but its commodities are still requested.
            selectTab(selectedTabId, tabs);
        }

        this.tabs = tabs;
        mView.showTabs(tabs);
        // the selected tab's goods show without a tap
        loadCommodities(selectedTabId);
    }

    private void selectTab(String id , List<WelfareHiCoinTabBean> tabs) {
        for (WelfareHiCoinTabBean tab : tabs) {
            tab.setSelected(id.equals(tab.getId()));
        }
    }

    public void loadCommodities(String tabid) {
        // Every call loads page 1 and makes tabid the remembered selection.
        page = 1;
        selectedTabId = tabid;
        buildCommodityRequest(tabid, page)
                .compose(mView.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onCommoditiesLoaded(response), throwable -> onCommoditiesError(throwable));
    }

    private void onCommoditiesLoaded(ObjectResponse<List<WelfareHiCoinListBean>> response) throws Exception {
        mView.hideLoading();
        // A response that is not a success leaves the previous commodities untouched; a success
        // replaces them entirely instead of appending.
        if (response.isSuccess()) {
            commodities.clear();
            commodities.addAll(response.getBody());
            mView.showCommodities();
        }
    }

    private void onCommoditiesError(Throwable t) throws Exception {
        mView.hideLoading();
        LogUtils.e("获取数据异常", t.toString());
    }

    public void updateActivities() {
        if (activeConfig == null) {
            return;
        }
        // Puts the full, untrimmed activity list back into the config, undoing the four-item cap
        // from trimActivities.
        activeConfig.setActivities(new ArrayList<>(activities));
        mView.showActiveConfig(activeConfig);
    }

    public void trimActivities() {
        if (null == activeConfig) {
            return;
        }
        // Expects a non-null list, which refreshActivities makes sure of; a list shorter than four
        // is left as it is.
        List<WelfareActiveBean> callerList = new ArrayList<>(activeConfig.getActivities());
        if(callerList.size() >= 4) {
            activeConfig.setActivities(callerList.subList(0,4));
        }
        mView.showActiveConfig(activeConfig);
    }

    public Flowable<ObjectResponse<WelfareUserBean>> buildUserInfoRequest() {
        // Sends 1 on the first query of the day and 0 otherwise.
        return new WelfareUserInfoApi(firstQueryToday ? 1 : 0).build();
    }

    private Flowable<ObjectResponse<WelfareActiveConfigBean>> buildActiveConfigRequest() {
        return new WelfareActiveConfigApi().build();
    }

    private Flowable<ObjectResponse<List<WelfareHiCoinTabBean>>> buildTabRequest() {
        return new WelfareHiCoinTabApi().build();
    }

    private Flowable<ObjectResponse<List<WelfareHiCoinListBean>>> buildCommodityRequest(String tabid, int page) {
        return new WelfareHiCoinListApi(tabid, page, pageSize).build();
    }

    public boolean isFirstQueryToday() {
        return firstQueryToday;
    }

    public WelfareUserBean getUserBean() {
        return userBean;
    }
}

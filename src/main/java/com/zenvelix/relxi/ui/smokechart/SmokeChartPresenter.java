/*
 * Drives a vaping-statistics screen for one period picked by the "type" argument (1, 2, 3 or 4;
 * default 1), where 1 to 3 match the today, week and month database helpers. loadData fetches the
 * period's record from the server. handleRecordResponse keeps that record, draws the chart, and
 * then calls updateSmokeCount, which sets smokeCount to the server count plus the matching rows
 * from the local BLE database. Later, onSmokeDataReceived adds live BLE entries from the same
 * period. Both paths end in refreshSummary, which derives the summary figures and the taste name
 * from the shared smokeCount.
 */
package com.zenvelix.relxi.ui.smokechart;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.SmokeRecordInfoBean;
import com.zenvelix.relxi.data.api.GetSmokeRecordInfoApi;
import com.zenvelix.relxi.data.db.BleSmokeDbEntity;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;
import com.zenvelix.relxi.event.EventManager;
import com.zenvelix.relxi.event.SmokeDurationEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.DecimalUtils;
import unnamed.SmokeSettingsStore;
import unnamed.DateHelper;
import unnamed.SmokeGifCache;
import io.reactivex.functions.Consumer;
import unnamed.Logger;

public class SmokeChartPresenter extends BusinessPresenter<SmokeChartContract.ChartView> implements SmokeChartContract.IPresenter {

    private static final String  TAG = SmokeChartPresenter.class.getSimpleName();
    /** 吸烟数据 */
    private SmokeRecordInfoBean recordInfo;
    /**
     * Running puff total for the summary. Each successful server load resets it to the server
     * count plus local DB rows, and live BLE data then adds to it.
     */
    private int smokeCount;
    /**
     * Selects the server query, the local DB range and the cutoff in filterByPeriod; value 1 is
     * the today view.
     */
    private int type = 1;


    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // A missing "type" key keeps the today view, 1.
        type = arguments.getInt("type", 1);
    }

    @Override
    public void setupTitle(Bundle arguments) {
        // Only the type 1 view shows the settings count, and it labels the taste row as current
        // taste; every other type labels it as favorite taste.
        view.setSettingNumVisible(type == 1);
        view.setLikeType(type==1?view.getUIContext().getString(R.string.relxi_current_taste_type):view.getUIContext().getString(R.string.relxi_favorite_taste_type));
    }


    public int getType() {
        return type;
    }

    /**
     * Fetches the record for the current type. isShowLoading only controls the spinner and loading
     * remark, because hideLoading runs in both callbacks regardless.
     */
    public void loadData(boolean isShowLoading) {
        if (isShowLoading){
            view.showLoading();
            view.setContentRemark(true, view.getUIContext().getString(R.string.relxi_from_loading), null, false);
        }
        // The type goes into the request as text, so for example 2 becomes "2".
        ApiClient.execute(new GetSmokeRecordInfoApi(type+"").build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<SmokeRecordInfoBean>>() {
                    @Override
                    public void accept(ObjectResponse<SmokeRecordInfoBean> response) throws Exception {
                        view.hideLoading();
                        handleRecordResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d(throwable);
                        view.hideLoading();
                        // On a network failure, recordInfo and smokeCount keep their previous
                        // values; the user sees the load-fail remark with a reload icon and a
                        // toast.
                        view.setContentRemark(true, view.getUIContext().getString(R.string.relxi_form_load_fail), ContextCompat.getDrawable(view.getUIContext(), R.mipmap.relxi_ico_reload), false);
                        ToastUtils.showShort(R.string.relxi_request_error);
                    }
                });
    }

    /**
     * Success needs both the success flag and a non-null body. Anything else goes to the failure
     * branch, which shows the server's message.
     */
    private void handleRecordResponse(ObjectResponse<SmokeRecordInfoBean> response) {
        if (response.isSuccess() && response.getBody() != null) {
            recordInfo = response.getBody();
            if (type == 1){
                // Only the today view publishes today's vaping duration to other listeners.
                EventManager.getInstance().postSmokeDurationEvent(new SmokeDurationEvent(recordInfo.today_vaping_duration));
            }
            // The report pager icon shows only for the week view with a weekly report or the month
            // view with a monthly report; it is never hidden here.
            if(type == 2 && recordInfo.has_weekly_report){
                view.setPagerIcon(true,R.mipmap.relxi_bg_stop_smoke_week_pager);
            }else if(type == 3 && recordInfo.has_monthly_report){
                view.setPagerIcon(true,R.mipmap.relxi_bg_stop_smoke_month_pager);
            }
            List<SmokeRecordInfoBean.TimeNodesBean> data = recordInfo.time_nodes;
            // A null or empty node list shows the no-record remark and leaves the chart untouched.
            if (data == null || data.isEmpty()) {
                view.setContentRemark(true, view.getUIContext().getString(R.string.relxi_not_smoke_record), null, false);
            } else {
                view.setContentRemark(false, "", null, false);
                renderChart(data);
            }
            // Runs even when there are no chart nodes, so the summary still shows the server count
            // plus local rows.
            updateSmokeCount();
        } else {
            view.setContentRemark(true, view.getUIContext().getString(R.string.relxi_form_load_fail), ContextCompat.getDrawable(view.getUIContext(), R.mipmap.relxi_ico_reload), false);
            ToastUtils.showShort(response.getMessage());
        }
    }


    /**
     * 重新统计数据，更新当前数据
     *
     * @param data 吸烟数据
     */
    public void onSmokeDataReceived(List<BleSmokeEntity> data) {
        // Only entries at or after the period's cutoff count. For example, 3 entries with 2 inside
        // the period raise smokeCount by 2.
        List<BleSmokeEntity> list = filterByPeriod(data);
        smokeCount += list.size();
        if (list.size() > 0) {
            // The first kept entry's taste code becomes the candidate taste. refreshSummary uses
            // it only for the today view, or when the server has no favorite taste.
            refreshSummary(list.get(0).tasteCode);
        }
    }

    /**
     * 过滤数据，取出对应时间内的数据
     */
    private List<BleSmokeEntity> filterByPeriod(List<BleSmokeEntity> data) {
        // A null list yields an empty result, so the caller adds nothing.
        if (data == null) {
            return new ArrayList<>();
        }
        List<BleSmokeEntity> list = new ArrayList<>();
        // Builds the period's start as a "date 00:00:00" string. The month view uses day "00",
        // which sorts before "01", so every day of the month passes. Any type other than 1 to 3
        // uses a fixed early cutoff, so almost everything passes.
        String now  = type == 1?DateHelper.getTodayDate() + " 00:00:00" :
                type == 3?DateHelper.getCurrentMonth() + "-00 00:00:00":
                        type == 2? DateHelper.getWeekStartDate()+" 00:00:00":"2000-01-01 00:00:00";
        for (BleSmokeEntity entity : data) {
            // The comparison is on strings, so it matches time order only when entity.time uses
            // the same zero-padded layout as the cutoff. Entries with an empty time are dropped.
            if (!TextUtils.isEmpty(entity.time) && entity.time.compareTo(now) >=0 ) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 设置图表数据
     */
    private void renderChart(List<SmokeRecordInfoBean.TimeNodesBean> data){
        // Builds three index-aligned lists: x-axis labels, puff counts as text, and date
        // descriptions. Entry i of each list describes node i.
        List<String> xdata = new ArrayList<>();
        List<String> ydata = new ArrayList<>();
        List<String> ydata2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SmokeRecordInfoBean.TimeNodesBean bean = data.get(i);
            String xTimeDesc = bean.xtime_desc;
            String numbers = bean.vaping_count+"";
            String time = bean.date_desc;

            xdata.add(xTimeDesc);
            ydata.add(numbers);
            ydata2.add(time);
        }
        view.setChartData(xdata,ydata,ydata2);
    }

    /**
     * 更新吸烟数量
     *
     */
    private void updateSmokeCount(){
        // Without a loaded record there is no base count, so the summary is left unchanged.
        if(recordInfo == null){
            return;
        }
        // Resets to the server count, which drops any live additions made before this load.
        smokeCount = recordInfo.vaping_count;
        // Starts empty, so an unknown type counts only the server figure; the null check below
        // covers a helper that returns null.
        List<BleSmokeDbEntity> list = new ArrayList<>();
        switch (type){
            case 1:
                list = BleSmokeDbHelper.getTodaySmokeData();
                break;
            case 2:
                list = BleSmokeDbHelper.getWeekSmokeData();
                break;
            case 3:
                list = BleSmokeDbHelper.getMonthSmokeData();
                break;
            case 4:
                list = BleSmokeDbHelper.getFilterSmokeData();
                break;
            default:
                break;

        }
        if(list!=null){
            smokeCount += list.size();
        }
        // Passing an empty taste lets refreshSummary fall back to the stored current taste for the
        // today view.
        refreshSummary("");
    }


    /**
     * 刷新吸烟数量等数据
     *
     */
    private void refreshSummary(String tasteCode) {
        // Following the DecimalUtils helper names, 30 puffs give 30/15 cigarettes, a cost of
        // 30*10/15, and 30*50 for mg.
        String cigarette = DecimalUtils.formatOneDecimal(DecimalUtils.divideFormatted(smokeCount + "","15"));
        String cost = DecimalUtils.formatOneDecimal(DecimalUtils.divideFormatted(DecimalUtils.multiplyFormatted(smokeCount+"","10"),"15")) ;
        String mg = DecimalUtils.formatNoDecimals(DecimalUtils.multiplyFormatted(smokeCount+"","50"));

        String tastes;
        if(type == 1){
            if (TextUtils.isEmpty(tasteCode)) {
                // For the today view, an empty code falls back to the taste stored in the smoke
                // reminder settings.
                tasteCode = SmokeSettingsStore.getSmokeReminder().currentTaste;
            }
        }else{
            // For other views, a non-empty server favorite overrides whatever code was passed in,
            // including one from live BLE data.
            String favoriteTaste = recordInfo!=null?recordInfo.favorite_taste:"";
            if (!TextUtils.isEmpty(favoriteTaste)) {
                tasteCode = favoriteTaste;
            }
        }
        tastes = SmokeGifCache.getInstance().getTasteName(tasteCode);

        // A taste code with no known name shows the placeholder text "未知" instead.
        view.setSmokeNumbers("" + smokeCount, cigarette, cost, mg,
                TextUtils.isEmpty(tastes) ? "未知" : tastes);

    }


}

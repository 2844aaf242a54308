/*
 * Fetches the challenge records and the rule text in parallel and merges them into one flat list
 * of display rows. onCreate shows loading and starts loadData, and the zipped result goes to
 * onLoadData. onLoadData labels each record by state through formatEntitys, wraps the records in
 * header rows and adds a final rule row, then asks the view to redraw. A request error instead
 * hides loading and shows a toast.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetChallengeRecordApi;
import com.zenvelix.social.data.api.GetChallengeRuleApi;
import com.zenvelix.social.data.entity.ChallengeRecordEntity;
import com.zenvelix.social.data.entity.ChallengeRecordWarpEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.Flowable;
import unnamed.ObjectResponse;

public class ChallengeRecordPresenter extends BusinessPresenter<ChallengeRecordContract.ChallengeRecordView> implements ChallengeRecordContract.IPresenter {

    /**
     * Row list shared with the activity's adapter by reference. It is only appended to, in the
     * order: header, records, rules header, rule text.
     */
    private List<ChallengeRecordEntity> recordList = new ArrayList<>();

    private ChallengeRecordEntity ruleEntity;

    @Override
    public void onCreate(Bundle bundle) {
        mView.showLoading();
        loadData();
    }


    /**
     * zip waits for one emission from each request. If either stream errors, nothing is zipped and
     * onLoadError runs instead.
     */
    private void loadData(){
        Flowable<? extends ObjectResponse<List<ChallengeRecordEntity>>> recordFlowable = ApiClient.request(new GetChallengeRecordApi().build(),mView.bindUntilDestroy());
        Flowable<? extends ObjectResponse<String>> ruleFlowable = ApiClient.request(new GetChallengeRuleApi().build(),mView.bindUntilDestroy());
        // Combines records and rule; empty when either request failed
        Flowable.zip(recordFlowable, ruleFlowable, (recordResponse, ruleResponse) -> {
            List<ChallengeRecordWarpEntity> result = new ArrayList<>();
            if (recordResponse.isSuccess() && ruleResponse.isSuccess()){
                result.add(new ChallengeRecordWarpEntity(recordResponse.getBody(),ruleResponse.getBody()));
            }
            return result;
        }).compose(mView.bindUntilDestroy()).subscribe(result -> onLoadData(result.isEmpty() ? null : result.get(0)),this::onLoadError);
    }

    /**
     * Row types are 0 for both headers, 1 for records and 2 for the rule text, so two records
     * yield five rows. A null entity only hides loading and leaves the list unchanged.
     */
    private void onLoadData(ChallengeRecordWarpEntity entity) throws Exception {
        mView.hideLoading();
        if (entity != null){
            List<ChallengeRecordEntity> list = formatEntitys(entity.getEntitys());
            ChallengeRecordEntity topEntity = new ChallengeRecordEntity();
            topEntity.setContent("挑战获奖记录");
            topEntity.setItemType(0);
            // Inserts into the list returned by formatEntitys, which is the response's own list
            // whenever it had records.
            list.add(0,topEntity);
            recordList.addAll(list);
            ChallengeRecordEntity bottomEntity = new ChallengeRecordEntity();
            bottomEntity.setContent("规则说明");
            bottomEntity.setItemType(0);
            recordList.add(bottomEntity);
            ruleEntity = new ChallengeRecordEntity();
            String rule = entity.getRule();
            ruleEntity.setContent(rule);
            ruleEntity.setItemType(2);
            recordList.add(ruleEntity);
            mView.notifyDataChange();
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        mView.hideLoading();
        ToastUtils.showShort(R.string.social_request_error);
    }

    /**
     * Marks each record as type 1 and sets its text, button label and selected flag from its
     * state. Only state 1 is selected, states 2 and 3 show just the month, and other state values
     * keep their server content. A null or empty input gives a new empty list.
     */
    private List<ChallengeRecordEntity> formatEntitys(List<ChallengeRecordEntity> entitys){
        if (entitys != null && !entitys.isEmpty()){
            for (ChallengeRecordEntity entity : entitys){
                entity.setItemType(1);
                switch (entity.getState()){
                    case 0:
                        entity.setContent(entity.getMonth()+"挑战赛未取得抽奖资格");
                        entity.setBtnString("查看说明");
                        entity.setSelected(false);
                        break;
                    case 1:
                        entity.setContent(entity.getMonth()+"挑战赛未开奖");
                        entity.setBtnString("敬请期待");
                        entity.setSelected(true);
                        break;
                    case 2:
                        entity.setContent(entity.getMonth()+"");
                        entity.setBtnString("查看奖品信息");
                        entity.setSelected(false);
                        break;
                    case 3:
                        entity.setContent(entity.getMonth()+"");
                        entity.setBtnString("查看说明");
                        entity.setSelected(false);
                        break;
                }
            }
            return entitys;
        }
        return new ArrayList<>();
    }

    public List<ChallengeRecordEntity> getRecordList() {
        return recordList;
    }
}

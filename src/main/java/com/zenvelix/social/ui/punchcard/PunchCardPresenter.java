/*
 * Loads and holds the punch-card screen state and turns user actions into API calls whose results
 * go back through the view interface. refresh zips three requests into one combined entity.
 * bindData stores that entity and copies its parts into lists, which are cleared and refilled in
 * place before each matching notify call. The stored entity is the shared state for later actions:
 * reminder toggling, punching and label submission all return early until a load has succeeded,
 * and a successful punch patches it locally instead of reloading. Failures from every request
 * surface as short toasts.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.CommonBannerEntity;
import com.zenvelix.common.bean.PunchCardFunctionEntity;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.CommunityPostChoiceApi;
import com.zenvelix.social.data.api.PatchSignTaskPushApi;
import com.zenvelix.social.data.api.PunchCardGetDatasApi;
import com.zenvelix.social.data.api.PunchCardLableApi;
import com.zenvelix.social.data.api.PunchCardPostDataApi;
import com.zenvelix.social.data.api.PunchLabelBatchApi;
import com.zenvelix.social.data.api.QuitSetReminderApi;
import com.zenvelix.social.data.api.UpdateIsStatusApi;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.PrizeConfigEntity;
import com.zenvelix.social.data.entity.PunchCardBean;
import com.zenvelix.social.data.entity.PunchCardLabelEntity;
import com.zenvelix.social.data.entity.PunchCardReturnEntity;
import com.zenvelix.social.data.entity.PunchSuccessDialogEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppSpCache;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NotificationUtil;
import unnamed.ObjectResponse;
import unnamed.PunchCardManager;
import unnamed.SensorsAnalytics;

public class PunchCardPresenter extends BusinessPresenter<PunchCardContract.PunchCardView> implements PunchCardContract.IPresenter {

    /**
     * These lists keep their identity for the presenter's lifetime. The getters return these same
     * instances, so any holder sees their contents change in place on each bind.
     */
    private List<PostsInfoListBean> posts = new ArrayList<>();
    private List<PrizeConfigEntity> prizes = new ArrayList<>();
    private List<CommonBannerEntity> banners = new ArrayList<>();
    private List<PunchCardFunctionEntity> functions = new ArrayList<>();
    /**
     * Set after the first successful bind, so banners are read from the cache and pushed to the
     * view only once per presenter.
     */
    private boolean bannerShown = false;
    private String callbackUrl;

    /**
     * Null until the first successful load; the action methods check it before doing anything.
     */
    private PunchCardReturnEntity punchCardReturn;


    /**
     * Only the patch-sign push runs at creation; screen data loads when the view calls refresh.
     */
    @Override
    public void onCreate(Bundle bundle) {
        pushPatchSignTask();
    }

    // 推送补签任务
    public void pushPatchSignTask() {
        // 未开启通知时不请求
        if (!NotificationUtil.isNotificationEnabled(view.getUIContext())) {
            return;
        }
        // Success carries nothing to use, so only failures reach the user, as a toast with the
        // error message or a generic fallback.
        ApiClient.request(new PatchSignTaskPushApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }


    private void loadPunchCardData(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        // zip waits for one emission from each of the three requests before calling the zipper, so
        // the screen updates only once all three have answered. Work runs on the IO scheduler and
        // results arrive on the main thread, where both paths hide the loading indicator and end
        // any refresh in progress.
        Flowable.zip(
                ApiClient.request(new PunchCardGetDatasApi().build(), view.bindUntilDestroy()),
                ApiClient.request(new PunchCardLableApi().build(), view.bindUntilDestroy()),
                ApiClient.request(new CommunityPostChoiceApi().build(), view.bindUntilDestroy()),
                buildZipper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new Consumer<PunchCardReturnEntity>() {
                    @Override
                    public void accept(PunchCardReturnEntity entity) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();

                        bindData(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * Each list is cleared before it is refilled, so a refresh replaces rather than appends; a
     * null list from the server leaves the list empty. The view is notified only after all lists
     * are filled, and the button is recomputed last from the stored entity.
     */
    private void bindData(PunchCardReturnEntity entity) {
        if (entity == null) {
            return;
        }
        punchCardReturn = entity;
        posts.clear();
        if (entity.choiceEntity.list != null) {
            posts.addAll(entity.choiceEntity.list);
        }

        prizes.clear();
        if (entity.punchCardBean.getPrize_config_response_list() != null) {
            prizes.addAll(entity.punchCardBean.getPrize_config_response_list());
        }

        functions.clear();
        // Functions come from the local cache, not from the responses.
        functions.addAll(AppSpCache.getPunchCardFunctions());

        // banner只加载一次
        if (!bannerShown) {
            banners.clear();
            banners.addAll(AppSpCache.getPunchCardBanners());
            view.setBannerShow(banners);
            bannerShown = true;
        }

        AppSpCache.setPushCallBack(entity.punchCardBean.push_call_back);
        // A missing welfare route becomes an empty string, so getCallbackUrl returns null only
        // before the first bind.
        callbackUrl = AppSpCache.getPunchCardWelfareRoute() != null ? AppSpCache.getPunchCardWelfareRoute() : "";

        // interrupt is passed as the miss flag.
        view.setDayShow(entity.punchCardBean.remaining_days, entity.punchCardBean.continuation_days, entity.punchCardBean.interrupt);
        view.setRemind(entity.punchCardBean.remind);

        view.notifyAwardAdapter();
        view.notifyFunctionAdapter();
        view.notifyPostsAdapter();

        updatePunchButton();
    }

    /**
     * Adapts combineResults to RxJava's three-argument zip function; an exception thrown there
     * becomes an error for the subscriber.
     */
    private Function3<ObjectResponse<PunchCardBean>, ObjectResponse<PunchCardLabelEntity>, ObjectResponse<CommunityPostChoiceApi.Entity>, PunchCardReturnEntity> buildZipper() {
        return (punchCardResp, labelResp, postsResp) -> combineResults(punchCardResp, labelResp, postsResp);
    }

    /**
     * Fails with the first unsuccessful response's message unless all three responses succeeded;
     * the error consumer then leaves the current state untouched.
     */
    private static PunchCardReturnEntity combineResults(ObjectResponse punchCardResp, ObjectResponse labelResp, ObjectResponse postsResp) throws Exception {
        if (punchCardResp.isSuccess() && labelResp.isSuccess() && postsResp.isSuccess()) {
            return new PunchCardReturnEntity(((ObjectResponse<PunchCardBean>) punchCardResp).getBody(),
                    ((ObjectResponse<PunchCardLabelEntity>) labelResp).getBody(),
                    ((ObjectResponse<CommunityPostChoiceApi.Entity>) postsResp).getBody());
        }
        // Responses are checked in request order: if both the label call and the posts call fail,
        // the label call's message is used.
        ObjectResponse failed = !punchCardResp.isSuccess() ? punchCardResp : !labelResp.isSuccess() ? labelResp : postsResp;
        throw new Exception(failed.getMessage());
    }

    /**
     * The view's entry point for loading or reloading all screen data. showLoading controls only
     * the blocking indicator; finishRefresh runs either way.
     */
    public void refresh(boolean showLoading) {
        loadPunchCardData(showLoading);
    }

    public List<PostsInfoListBean> getPosts() {
        return posts;
    }

    public List<PrizeConfigEntity> getPrizes() {
        return prizes;
    }

    public List<PunchCardFunctionEntity> getFunctions() {
        return functions;
    }

    public List<CommonBannerEntity> getBanners() {
        return banners;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * 小编推荐点赞/取消
     */
    public void toggleLike( final int position) {
        // The post is captured before the request, so the callback updates that object rather than
        // whatever sits at the position later. Code 2 is sent when the post is already liked and 1
        // otherwise. Local state flips only after the server confirms, so an unliked post with 5
        // likes becomes liked with 6.
        final PostsInfoListBean post = posts.get(position);
        view.showLoading();
        ApiClient.request(new UpdateIsStatusApi(posts.get(position).isLike()?2:1, posts.get(position).getId()+"").build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> bean) throws Exception {
                        view.hideLoading();
                        if (bean.isSuccess()) {
                            post.setLike(!post.isLike());
                            if (post.isLike()) {
                                post.setLikeNum(post.getLikeNum() + 1);
                            } else {
                                post.setLikeNum(post.getLikeNum() - 1);
                            }
                            view.notifyAdapterInPosition(position);
                            view.startLikeAnim(position);
                        } else {
                            // A non-success response leaves the like state and the count as they
                            // were.
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        view.hideLoading();
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * Turning the reminder on first asks the view whether it showed its notification dialog, and
     * if so the request is skipped. Turning it off never asks.
     */
    public void toggleRemind() {
        if (punchCardReturn == null || punchCardReturn.punchCardBean == null) {
            return;
        }
        if (!punchCardReturn.punchCardBean.remind) {
            if (view.showNotifyDialog()) {
                return;
            }
        }

        // 开关打卡提醒点击神策
        SensorsAnalytics.eventBuilder()
                .put("card_on_or_off", punchCardReturn.punchCardBean.remind ? "关闭" : "开启")
                .track2("info_21day_card");

        // The request carries the wanted new value, the opposite of the current flag. The flag
        // flips locally only on success, and the new value then drives both the toast text and the
        // switch.
        view.showLoading();
        ApiClient.request(new QuitSetReminderApi(!punchCardReturn.punchCardBean.remind).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> bean) throws Exception {
                        view.hideLoading();
                        if (bean.isSuccess()) {
                            punchCardReturn.punchCardBean.remind = !punchCardReturn.punchCardBean.remind;
                            ToastUtils.showShort(punchCardReturn.punchCardBean.remind ? view.getUIContext().getString(R.string.social_punch_card_open_reminder) :
                                    view.getUIContext().getString(R.string.social_punch_card_close_reminder));
                            view.setRemind(punchCardReturn.punchCardBean.remind);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.d(t);
                        view.hideLoading();
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }
    /**
     * Returns null until data has loaded.
     */
    public String getMostLabelUrl() {
        return punchCardReturn!=null?punchCardReturn.choiceEntity.most_label_url:null;
    }

    /**
     * action is passed to the punch request unchanged. The analytics event records the streak
     * length as it was before this punch.
     */
    public void punchCard(int action) {
        if (punchCardReturn == null || punchCardReturn.punchCardBean == null) {
            return;
        }

        // 点击完成打卡神策
        SensorsAnalytics.eventBuilder()
                .put("continue_smoke_21day", punchCardReturn.punchCardBean.continuation_days)
                .track2("comple_smoke_21day_card");

        view.showLoading();
        ApiClient.request(new PunchCardPostDataApi(action).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PunchCardBean>>() {
                    @Override
                    public void accept(ObjectResponse<PunchCardBean> bean) throws Exception {
                        view.hideLoading();
                        onPunchSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        view.hideLoading();
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * A null response is ignored and a failed one only shows a toast. On success the cached entity
     * is patched instead of reloading the screen.
     */
    private void onPunchSuccess(ObjectResponse<PunchCardBean> bean) {
        if (bean != null && bean.isSuccess()) {
            // 打卡成功，将第一个未签到的奖励标记为已签到
            if (punchCardReturn.punchCardBean.getPrize_config_response_list() != null) {
                // Only the first unchecked prize is marked, one per successful punch: with checkin
                // flags true, true, false, false, only the third becomes true.
                for (PrizeConfigEntity prize : punchCardReturn.punchCardBean.getPrize_config_response_list()) {
                    if (!prize.checkin) {
                        prize.checkin = true;
                        break;
                    }
                }
            }
            // Reports the signed state to the PunchCardManager singleton as well as patching the
            // local entity.
            PunchCardManager.getInstance().updateSignState(true);
            // 打卡成功
            punchCardReturn.punchCardBean.interrupt = false;
            punchCardReturn.punchCardBean.state = true;
            // The fields the punch response fills in are copied one by one. Fields not copied
            // here, such as remind and remedy_card, keep their loaded values.
            punchCardReturn.punchCardBean.button_text = bean.getBody().button_text;
            punchCardReturn.punchCardBean.button_url = bean.getBody().button_url;
            punchCardReturn.punchCardBean.coins = bean.getBody().coins;
            punchCardReturn.punchCardBean.content = bean.getBody().content;
            punchCardReturn.punchCardBean.continuation_days = bean.getBody().continuation_days;
            punchCardReturn.punchCardBean.img_url = bean.getBody().img_url;
            punchCardReturn.punchCardBean.remaining_days = bean.getBody().remaining_days;
            punchCardReturn.punchCardBean.guide_task_state = bean.getBody().guide_task_state;
            punchCardReturn.punchCardBean.guide_task_route = bean.getBody().guide_task_route;

            // The prize list is rebuilt from the same entity objects just marked, so the award
            // strip shows the new checkin once notifyAwardAdapter runs.
            prizes.clear();
            if (punchCardReturn.punchCardBean.getPrize_config_response_list() != null) {
                prizes.addAll(punchCardReturn.punchCardBean.getPrize_config_response_list());
            }

            // interrupt was just cleared, so the day display and the button both show an unbroken
            // streak.
            view.setDayShow(punchCardReturn.punchCardBean.remaining_days, punchCardReturn.punchCardBean.continuation_days, punchCardReturn.punchCardBean.interrupt);
            view.notifyAwardAdapter();
            updatePunchButton();

            // 是否已订阅标签或连续打卡超过3天
            boolean showTagDialog = false;
            // showTagDialog is true when labels are already subscribed or the streak exceeds 3
            // days. The dialog entity receives its negation, so a 4-day streak without a
            // subscription passes false.
            if (punchCardReturn.labelEntity.subscribed ||
                    (punchCardReturn.punchCardBean.continuation_days > 3)) {
                showTagDialog = true;
            }

            PunchSuccessDialogEntity entity = new PunchSuccessDialogEntity(!showTagDialog, punchCardReturn.punchCardBean.button_text,
                    punchCardReturn.punchCardBean.button_url, punchCardReturn.punchCardBean.content, punchCardReturn.punchCardBean.img_url,
                    punchCardReturn.punchCardBean.coins, punchCardReturn.labelEntity.label_list, punchCardReturn.punchCardBean.guide_task_state,
                    punchCardReturn.punchCardBean.guide_task_route);
            view.showPunchSucDialog(entity);
        } else if (bean != null) {
            ToastUtils.showShort(bean.getMessage());
        }
    }

    /**
     * 提交标签
     */
    public void submitLabels(List<Integer> labelIds) {
        // Requires a prior load, although the request itself uses only the given label ids.
        if (punchCardReturn == null || punchCardReturn.punchCardBean == null) {
            return;
        }
        view.showLoading();
        ApiClient.request(new PunchLabelBatchApi(labelIds).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PunchCardLabelEntity>>() {
                    @Override
                    public void accept(ObjectResponse<PunchCardLabelEntity> bean) throws Exception {
                        view.hideLoading();
                        if (bean.isSuccess() && bean != null) {
                            // On success the view gets the label URL from this response's body,
                            // not the one stored at load time.
                            view.showSubLabelSucDialog(bean.getBody().most_label_url);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        view.hideLoading();
                        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showShort(t.getMessage());
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * There are four outcomes. If the card is already punched, the button is hidden and carries
     * the done text. If the streak is interrupted and remedy_card is set, it shows the patch-sign
     * text and is marked as a remedy. If interrupted without remedy_card, it shows the interrupt
     * text; otherwise it shows the normal text. Text is always passed, even when the button is
     * hidden.
     */
    private void updatePunchButton() {
        boolean btnShown = !punchCardReturn.punchCardBean.state;
        String btnText = null;
        boolean isRemedy = false;
        if (!btnShown) {
            btnText = view.getUIContext().getString(R.string.social_punch_card_btn_carded);
        } else {
            if (punchCardReturn.punchCardBean.interrupt) {
                if (punchCardReturn.punchCardBean.remedy_card) {
                    btnText = view.getUIContext().getString(R.string.social_punch_card_btn_patch_sign);
                    isRemedy = true;
                } else {
                    btnText = view.getUIContext().getString(R.string.social_punch_card_btn_interrupt);
                }
            } else {
                btnText = view.getUIContext().getString(R.string.social_punch_card_btn_normal);
            }
        }
        view.setPunchCardBtn(btnShown, btnText, isRemedy);
    }
}

/*
 * Presenter for a check-in card screen. On creation it shows a loading indicator and fetches the
 * check-in status, then pushes the streak days, challenge tip, reminder switch and button label to
 * the view. After a successful check-in post or challenge restart, it broadcasts a
 * CheckInCardSuccessEvent and re-fetches the status so the screen refreshes. Two fields keep the
 * latest status and check-in result, and they stay null until the matching request succeeds. Each
 * request passes view.bindUntilDestroy() to ApiClient, and every failure ends in a toast.
 */
package com.zenvelix.social.ui.punchcard;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardStatusApi;
import com.zenvelix.social.data.api.PostCheckInCardApi;
import com.zenvelix.social.data.api.PunchCardPostDataApi;
import com.zenvelix.social.data.api.QuitSetReminderApi;
import com.zenvelix.social.data.entity.CheckInCardResultEntity;
import com.zenvelix.social.data.entity.CheckInCardStatusEntity;
import com.zenvelix.social.data.entity.PunchCardBean;
import com.zenvelix.social.event.CheckInCardSuccessEvent;
import com.zenvelix.social.event.EventManager;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import io.reactivex.functions.Consumer;

public class NewCheckInCardPresenter extends BusinessPresenter<NewCheckInCardContract.CheckInCardView> implements NewCheckInCardContract.IPresenter {

    /**
     * Set only by a successful status response and replaced on every reload. While it is null,
     * hasCheckInCards reports no cards.
     */
    private CheckInCardStatusEntity checkInStatus;
    /**
     * Holds the body of the last successful check-in post and is read back through
     * getCheckInResult.
     */
    private CheckInCardResultEntity checkInResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The indicator shown here is hidden in both callbacks of loadCheckInStatus, so it clears
        // on success, server error and request failure alike.
        view.showLoading();
        loadCheckInStatus();
    }

    /**
     * Also called after a successful check-in or restart, so the progress, tip and button reflect
     * the server's new state.
     */
    public void loadCheckInStatus() {
        ApiClient.request(new GetCheckInCardStatusApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<CheckInCardStatusEntity>>() {
                    @Override
                    public void accept(ObjectResponse<CheckInCardStatusEntity> response) throws Exception {

                        view.hideLoading();

                        if (response.isSuccess()) {
                            checkInStatus = response.getBody();
                            view.showProgress(checkInStatus.getConsecutiveDays());
                            view.showChallengeTips(checkInStatus.getChallengeTip());
                            // The switch is on only when checkInRemind is exactly 1. Any other
                            // value, such as 0 or 2, shows it off.
                            view.showCheckInCardSwitch(checkInStatus.getCheckInRemind() == 1);

                            // Maps isChecked to the button. Both 0 and 2 give the check-in label,
                            // 1 gives the restart label, and 3 passes true plus the welfare route
                            // for the benefits label. Any other value leaves the button unchanged.
                            switch (checkInStatus.getIsChecked()) {
                                case 0:
                                case 2:
                                    view.showCheckInCardBtnTips("点击打卡", false, "", checkInStatus.getConsecutiveDays());
                                    break;
                                case 1:
                                    view.showCheckInCardBtnTips("重新开始", false, "", checkInStatus.getConsecutiveDays());
                                    break;
                                case 3:
                                    view.showCheckInCardBtnTips("更多福利", true, checkInStatus.getMoreWelfareRoute(), checkInStatus.getConsecutiveDays());
                                    break;
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * The switch is redrawn only after the server accepts the change. On a server error or request
     * failure, the view keeps its previous switch state.
     */
    public void setCheckInReminder(final boolean enabled) {
        ApiClient.request(new QuitSetReminderApi(enabled).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<String>>() {
                    @Override
                    public void accept(ObjectResponse<String> response) throws Exception {

                        if (response.isSuccess()) {
                            view.showCheckInCardSwitch(enabled);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    public void postCheckIn() {
        ApiClient.request(new PostCheckInCardApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<CheckInCardResultEntity>>() {
                    @Override
                    public void accept(ObjectResponse<CheckInCardResultEntity> response) throws Exception {

                        // Hidden on every response, including server errors.
                        view.hideLoading();
                        if (response.isSuccess()) {
                            checkInResult = response.getBody();
                            // Progress picks the feedback. 0 shows an "already checked in today"
                            // toast, 1 the first-challenge dialog, 2 the normal dialog and 3 the
                            // end-of-challenge dialog. Other values show nothing.
                            switch (response.getBody().getProgress()) {
                                case 0:
                                    ToastUtils.showShort("今日已打卡");
                                    break;
                                case 1:
                                    view.showFirstChallengeDialog();
                                    break;
                                case 2:
                                    view.showNormalCheckInCardDialog();
                                    break;
                                case 3:
                                    view.showEndChallengeDialog();
                                    break;
                            }
                            // Runs for every successful response, even progress 0, so listeners
                            // are notified and the status is reloaded each time.
                            EventManager.getInstance().postCheckInCardSuccessEvent(new CheckInCardSuccessEvent());
                            loadCheckInStatus();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * Returns false until a status has loaded. After that, a cardCount of 0 gives false, and any
     * other value, such as 3, gives true.
     */
    public boolean hasCheckInCards() {
        if (checkInStatus == null) {
            return false;
        }
        return checkInStatus.getCardCount() != 0;
    }

    public void restartCheckInChallenge() {
        // Sends the fixed argument 2 to PunchCardPostDataApi. Unlike the other requests, this path
        // never touches the loading indicator.
        ApiClient.request(new PunchCardPostDataApi(2).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<PunchCardBean>>() {
                    @Override
                    public void accept(ObjectResponse<PunchCardBean> response) throws Exception {

                        if (response.isSuccess()) {
                            // The reload is asynchronous, so the dialog below opens before the
                            // refreshed status arrives.
                            loadCheckInStatus();
                            view.showNormalCheckInCardDialog();
                            EventManager.getInstance().postCheckInCardSuccessEvent(new CheckInCardSuccessEvent());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * Returns null until postCheckIn has received its first successful response.
     */
    public CheckInCardResultEntity getCheckInResult() {
        return checkInResult;
    }
}

/*
 * Coordinates the startup dialogs for the current activity context, opening at most one from a
 * fixed priority chain and then a draft tip after it closes. showPopups runs the chain only while
 * the context is alive, after setDataReady(true), setUserReady(true) and a finished loadPopup
 * request, whether it succeeded or failed. It then sets a showing flag that only reset or release
 * clears. Each chain step returns whether it opened a dialog, and each dialog's dismissal calls
 * one shared callback that checks for a draft. Server results (popup config, community tasks,
 * welfare) arrive through subscriptions, and release drops the context and clears the tracked
 * ones.
 */
package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Context;

import com.melnovan.coreui.mvp.BaseMvpActivity;
import com.zenvelix.common.dialog.NotifyPermissionDialog;
import com.zenvelix.mine.R;
import com.zenvelix.social.data.api.CommunityGetInfoApi;
import com.zenvelix.social.data.entity.CommunityBean;
import com.zenvelix.social.dialog.DraftTipDialog;
import com.zenvelix.social.dialog.MainDoTaskDialog;
import com.cynolio.relx.relx.bean.NewUserWelfareBean;
import com.cynolio.relx.relx.bean.PopupEntity;
import com.cynolio.relx.relx.bean.api.NewUserWelfareApi;
import com.cynolio.relx.relx.bean.api.PopupApi;
import com.cynolio.relx.relx.bean.api.UploadLastLoginTimeApi;
import com.cynolio.relx.relx.dialog.ConfigImageDialog;
import com.cynolio.relx.relx.dialog.GuidePunchDialog;
import com.cynolio.relx.relx.dialog.LittleSurpriseDialog;
import com.cynolio.relx.relx.dialog.RegisterWelfareDialog;

/**
 * 全局弹框管理
 */

public class StartupPopupManager {

    // 单例模式
    static class SingletonHolder {
        /**
         * Created when getInstance first touches the holder class, relying on JVM class
         * initialization to create it once.
         */
        private static final StartupPopupManager INSTANCE = new StartupPopupManager();
    }

    public static StartupPopupManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface PopupCallback {
        /**
         * 任务完成后回调
         * 1:小惊喜 2:MainTask 3:配置弹框 4:通知会话 5:打卡
         */
        void onTaskDone(int taskIndex);
    }

    /**
     * Holds the community-info and popup-config subscriptions so release can dispose them; the
     * login-time and welfare requests are not added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by setContext, checked with isActivityAlive before most dialog and UI steps, and set to
     * null by release.
     */
    private Context context;
    private boolean dataReady = false; // 数据是否已准备
    private boolean userReady = false; // 用户是否已准备
    /**
     * Set true when the popup-config request finishes either way, so a failed request still lets a
     * later showPopups run the chain.
     */
    private boolean popupLoaded = false;
    /**
     * Cleared only by reset or release, so the chain runs at most once between resets, even when
     * no dialog was shown.
     */
    private boolean showing = false; // true弹窗正在展示

    /**
     * Kept so the community-info response can fill the open task dialog; reset and release null it
     * so a late response skips setTaskList.
     */
    private MainDoTaskDialog taskDialog; // 主任务弹框
    /**
     * Server popup config from loadPopup, used for the image dialog and for the seven-day punch
     * flag and route.
     */
    private PopupEntity popup; //配置弹框

    /**
     * 检查是否有弹框展示，没有则依次检查弹框
     */
    public void showPopups() {
        if (!ActivityUtils.isActivityAlive(context)) return;

        if (showing) return; //正在展示弹窗，后续的不依次展示
        if (!dataReady) return; //数据未准备好，不展示
        if (!userReady) return; //用户未准备好，不展示
        if (!popupLoaded) return; // 配置弹框接口未请求完毕

        // Setting the flag before anything is shown makes a second call, e.g. from the loadPopup
        // response, return early.
        showing = true;

        // The && chain short-circuits: each step runs only when every earlier one returned false,
        // so at most one dialog opens. The punch dialog comes last and its result is ignored.
        try {
            // 定义返回boolean的弹框：1:小惊喜 2:MainTask 3:配置弹框 4:通知会话 5:打卡
            PopupCallback callback = new PopupCallback() {
                // The dismissal index is ignored: any finished dialog leads to the draft check.
                @Override
                public void onTaskDone(int taskIndex) {
                    showDraftTip(); //之后的任务（包括打卡）完成后处理进入草稿Tip弹框
                }
            };

            //在上一个弹框不弹出时，紧接着尝试下一个
            if (!tryAgeCertify(callback) //小惊喜
                    && !showMainTask(false, callback) //main task
                    && !showConfigImage(callback) //配置弹框
                    && !showNotifyPermission(callback)) { //展示通知页面
                showGuidePunch(callback);//打卡弹框
            }
        } catch (Exception e) {
            // The flag stays true after an exception, so the chain is not retried until reset.
            Logger.error(e);
        }

    }

    /**
     * 检查是否弹新人福利弹框
     */
    public void checkWelfare() {
        // 登入用户不需要展示用户福利
        if (!LoginManager.getInstance().isLogin()) {
            loadNewUserWelfare(); //用户福利弹框
        }
    }

    /**
     * 年龄认证
     */
    private boolean tryAgeCertify(PopupCallback callback) {
        if (!ActivityUtils.isActivityAlive(context)){
            return false;
        }
        // Only a stored value of exactly 1 enables the age step; a missing key reads as 0.
        boolean open = PrefsProvider.getPrefs("catAgeCertity").getInt("verificationSwitch", 0) == 1;
        if (open) {
            return showLittleSurprise(callback, false);
        } else {
            return false;
        }
    }

    /**
     * 提示年龄认证
     */
    private boolean showLittleSurprise(PopupCallback callback, boolean auto) {
        // The chain stops on whatever checkAgeCertify returns. LittleSurpriseDialog is created
        // only inside onCancel (the prompt closed without going to certify), and its dismissal
        // reports index 1.
        boolean result = AgeCertifyUtils.checkAgeCertify(context, new AgeCertifyListener() {
            @Override
            public void onCancel() {
                // The dialog can close after the activity is gone, so liveness is checked again
                // before a new dialog is built.
                if (!ActivityUtils.isActivityAlive(context)) return;

                LittleSurpriseDialog littleSurpriseDialog = new LittleSurpriseDialog(context);
                littleSurpriseDialog.setListener(new LittleSurpriseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (callback != null) {
                            callback.onTaskDone(1);
                        }
                    }
                });
                littleSurpriseDialog.show();
            }
        });

        return result;
    }

    /**
     * show main task
     * @return true已展示，false未展示
     */
    public boolean showMainTask(boolean execute, PopupCallback callback) {
        if (!ActivityUtils.isActivityAlive(context)) return false;
        // Passing execute=true skips the new-user check, so callers outside the chain can force
        // the task dialog.
        if (!execute && LoginManager.getInstance().isNewUser()) return false;

        taskDialog = new MainDoTaskDialog(context);
        taskDialog.setListener(new MainDoTaskDialog.OnDismissListener() {
            @Override
            public void onDismissed() {
                if (callback != null) {
                    callback.onTaskDone(2);
                }
            }
        });
        // The dialog opens empty and is filled later, when loadCommunityInfo's response passes the
        // task list to taskDialog.
        taskDialog.show();

        loadCommunityInfo();
        // Returns true whenever both checks pass, whether or not the task list loads.
        return true;
    }

    /**
     * 是否存在配置弹框，存在则展示
     */
    private boolean showConfigImage(PopupCallback callback) {
        if (!ActivityUtils.isActivityAlive(context)) return false;

        // Shown only when config was loaded and its popup flag is true; otherwise the chain moves
        // on to the notification step.
        if (popup == null || !popup.popup) {
            return false;
        }

        ConfigImageDialog configImageDialog = new ConfigImageDialog(context, popup.img, popup.url, popup.name);
        configImageDialog.setListener(new ConfigImageDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onTaskDone(3);
                }
            }
        });
        configImageDialog.show();
        return true;
    }

    /**
     * 存在七日打卡配置则展示打卡弹框
     * @return true已展示，false未展示
     */
    private boolean showGuidePunch(PopupCallback callback) {
        if (!ActivityUtils.isActivityAlive(context)) return false;

        // Needs the seven_days flag from the same config; the dialog receives seven_days_route.
        if(popup != null && popup.seven_days){
            GuidePunchDialog guidePunchDialog = new GuidePunchDialog(context, popup.seven_days_route);
            guidePunchDialog.setListener(new GuidePunchDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (callback != null) {
                        callback.onTaskDone(5);
                    }
                }
            });
            guidePunchDialog.show();
            return true;
        }

        return false;
    }

    /**
     * 通知会话
     *
     * @return true已展示，false未展示
     */
    private boolean showNotifyPermission(PopupCallback callback) {
        if (!ActivityUtils.isActivityAlive(context)) return false;

        // With notifications enabled, the stored time is reset to 0 and nothing is shown.
        if (NotificationUtil.isNotificationEnabled(context)) {
            //已开启通知，重置关闭时间
            PrefsProvider.getPrefs().putLong("closeNotifyTimePOP", 0L);
            return false;
        }

        //没开启通知，判断弹框关闭时间，关闭时间为0，说明之前未关闭，直接弹；不为0则判断是否超过14天，超过则弹
        long closeTime = PrefsProvider.getPrefs().getLong("closeNotifyTimePOP", 0L);
        // Fourteen days is 14 × 24 × 3600 × 1000 = 1,209,600,000 ms. A stored 0 makes the
        // difference the whole current epoch time, so a dialog never recorded always shows.
        boolean show = System.currentTimeMillis() - closeTime > 14 * 24 * 3600 * 1000L;
        if (show) {
            //展示通知页面
            NotifyPermissionDialog notifyPermissionDialog = new NotifyPermissionDialog(context,
                    0,
                    context.getString(R.string.common_open_tip_label));

            notifyPermissionDialog.setDismissListener(new NotifyPermissionDialog.DismissListener() {
                @Override
                public void onDismissed() {
                    if (callback != null) {
                        callback.onTaskDone(4);
                    }
                }
            });
            notifyPermissionDialog.show();
            // The time is recorded when the dialog opens, not when it closes, so the next showing
            // waits 14 days from this moment.
            PrefsProvider.getPrefs().putLong("closeNotifyTimePOP", System.currentTimeMillis());
        }

        return show;
    }

    /**
     * 引导草稿页弹框
     */
    private void showDraftTip() {
        if (!ActivityUtils.isActivityAlive(context)) return;

        // A draft tip needs both a saved draft and a draft id other than -1.
        boolean hasDraft = LoginManager.getInstance().hasDraft();
        if (hasDraft) {
            int draftId = LoginManager.getDraftInfo().getDraftId();
            if (draftId != -1) {
                new DraftTipDialog(context, draftId).show();
            }
        }
    }

    private void loadCommunityInfo() {
        if (!ActivityUtils.isActivityAlive(context)) return;

        // The loading indicator is shown only for a BaseMvpActivity context, and both result
        // handlers hide it under the same check.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).showLoading();
        }

        disposables.add(ApiClient.send(new CommunityGetInfoApi().build())
                .subscribe(new Consumer<ObjectResponse<CommunityBean>>() {
                    @Override
                    public void accept(ObjectResponse<CommunityBean> response) throws Exception {
                        // A response that arrives after the activity is gone is dropped before it
                        // touches the UI.
                        if (!ActivityUtils.isActivityAlive(context)) return;

                        if (context instanceof BaseMvpActivity) {
                            ((BaseMvpActivity) context).hideLoading();
                        }

                        // taskDialog is null after reset or release, so a result arriving then
                        // updates neither the finish flag nor the dialog.
                        if (response.isSuccess() && response.getBody() != null && taskDialog != null) {
                            LoginManager.getInstance().setFinish(response.getBody().finish);
                            taskDialog.setTaskList(response.getBody().new_user_task_config_list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!ActivityUtils.isActivityAlive(context)) return;

                        if (context instanceof BaseMvpActivity) {
                            ((BaseMvpActivity) context).hideLoading();
                        }
                    }
                }));
    }

    public void loadPopup() {
        // When not logged in no request is sent, so popupLoaded stays false and showPopups keeps
        // returning early.
        if (!UserPrefs.isLogin()) return;

        disposables.add(ApiClient.send(new PopupApi().build())
                .subscribe(new Consumer<ObjectResponse<PopupEntity>>() {
                    @Override
                    public void accept(ObjectResponse<PopupEntity> response) throws Exception {
                        // Marked loaded before the result is checked, so the gate opens even for
                        // an unsuccessful response.
                        popupLoaded = true;
                        if (response.isSuccess() && response.getBody() != null) {
                            popup = response.getBody();
                            // Only a successful response with a body starts the chain here;
                            // otherwise a later showPopups call has to start it.
                            showPopups();
                        }

                        // The login time is uploaded after the config request finishes, whatever
                        // its result.
                        uploadLastLoginTime();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        popupLoaded = true;
                        Logger.error(throwable);

                        uploadLastLoginTime();
                    }
                }));
    }

    /**
     * 上传登录时间
     */
    private void uploadLastLoginTime() {
        // The result is only logged, and this subscription is not kept in disposables.
        ApiClient.send(new UploadLastLoginTimeApi().build()).subscribe(o -> {
            Logger.debug(o);
        }, o -> Logger.error(o));
    }

    /**
     * 检查是否获取新人福利
     */
    private void loadNewUserWelfare() {
        // Not tracked in disposables, so release does not cancel it; the liveness check in the
        // handler guards the dialog instead.
        ApiClient.send(new NewUserWelfareApi().build())
                .subscribe(new Consumer<ObjectResponse<NewUserWelfareBean>>() {
                    @Override
                    public void accept(ObjectResponse<NewUserWelfareBean> response) throws Exception {
                        if (!ActivityUtils.isActivityAlive(context)) return;

                        if (response.isSuccess() && response.getBody() != null) {
                            new RegisterWelfareDialog(context, response.getBody()).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }


    /**
     * Must be set before showPopups, since the chain and the dialog helpers check this context's
     * liveness.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public void setUserReady(boolean userReady) {
        this.userReady = userReady;
    }

    /**
     * Clears per-session state so the chain can run again, but keeps the context, dataReady and
     * the tracked subscriptions.
     */
    public void reset() {
        showing = false;
        userReady = false;
        popupLoaded = false;
        taskDialog = null;
        popup = null;
    }

    public void release() {
        context = null;
        // clear disposes the tracked requests and leaves the container usable for later requests.
        disposables.clear();
        showing = false;
        taskDialog = null;
        dataReady = false;
        userReady = false;
        popupLoaded = false;
        popup = null;
    }
}

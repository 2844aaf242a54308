/*
 * Receives JPush callbacks and keeps the shared PushConfig and PushPrefs in step with the service.
 * On connect it marks the config ready, asks for the current alias and tags, and fetches a
 * registration id if none is saved. When a notification is opened, the default base handling runs
 * only if no listener claims the extras and no more than one activity is tracked; a registered
 * listener is told in every case. Tag and alias results are dispatched by sequence number. Some of
 * them start a follow-up request whose result comes back through the same callback.
 */
package com.melnovan.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import unnamed.ActivityTracker;
import unnamed.PushConfig;
import unnamed.PushHelper;
import unnamed.PushPrefs;

public class MyPushReceiver extends JPushMessageReceiver {

    @Override
    public void onConnected(Context context, boolean connectSuccess) {
        super.onConnected(context, connectSuccess);
        PushConfig.getInstance().setReady(true);
        PushHelper.getInstance().queryAliasAndTags();

        if (TextUtils.isEmpty(PushPrefs.getRegisterId())) {
            PushHelper.getInstance().refreshRegistrationId();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String message = notificationMessage.notificationContent;
        String title = notificationMessage.notificationTitle;
        String extras = notificationMessage.notificationExtras;

        // With no listener registered, shouldIntercept is false.
        boolean shouldIntercept = PushHelper.getNotificationListener() != null
                ? PushHelper.getNotificationListener().shouldHandle(extras) : false;
        // The empty branch skips base handling when the listener claims the extras or the app
        // already has more than one tracked activity.
        if (shouldIntercept
                || (ActivityTracker.getActivities() != null && ActivityTracker.getActivities().size() > 1)) {
        } else {
            super.onNotifyMessageOpened(context, notificationMessage);
        }
        if (PushHelper.getNotificationListener() != null) {
            PushHelper.getNotificationListener()
                    .onNotificationOpened(extras, notificationMessage.msgId, title, message, "jpush");
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // Failed operations leave stored tags and listeners unchanged.
        if (jPushMessage.getErrorCode() == 0) {
            if (jPushMessage.getSequence() == 10004) {
                PushPrefs.removeTags(jPushMessage.getTags());
            } else if (jPushMessage.getSequence() == 10007) {
                PushPrefs.setTags(jPushMessage.getTags());
                // The follow-up addTags uses sequence 10003, which lands in the else branch below
                // when it succeeds: tags are stored and the listeners collection is cleared.
                if (PushConfig.getInstance().getListeners().size() > 0) {
                    JPushInterface.addTags(PushConfig.getInstance().getApplication(), 10003,
                            PushConfig.getInstance().getListeners());
                }
            } else {
                PushPrefs.setTags(jPushMessage.getTags());
                PushConfig.getInstance().getListeners().clear();
            }
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        if (jPushMessage.getErrorCode() == 0) {
            if (jPushMessage.getSequence() == 10006) {
                PushPrefs.setAlias(jPushMessage.getAlias());
                // The follow-up setAlias uses sequence 10001; on success it reaches the else
                // branch, which empties the app key so the chain stops there.
                if (!TextUtils.isEmpty(PushConfig.getInstance().getAppKey())) {
                    JPushInterface.setAlias(PushConfig.getInstance().getApplication(), 10001,
                            PushConfig.getInstance().getAppKey());
                }
            } else {
                PushConfig.getInstance().setAppKey("");
                PushPrefs.setAlias(jPushMessage.getAlias());
            }
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}

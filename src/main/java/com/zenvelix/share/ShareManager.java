/*
 * Sends share requests to WeChat through its open SDK. Builder gathers the content, and build
 * registers an IWXAPI and checks that WeChat is installed. It then either opens ShareDialog so the
 * user can pick a target, or shares at once using the builder's tag. share hands the content to
 * ShareUtils, which returns a SendMessageToWX.Req; the scene is then set from the tag, and the
 * request is validated and sent. Outcomes reach the optional StatusCallback2 as 200 on send, -1000
 * when ShareUtils fails, -1001 when checkArgs rejects the request and -1002 when sendReq returns
 * false.
 */
package com.zenvelix.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import unnamed.Logger;
import unnamed.ShareUtils;
import unnamed.StatusCallback2;

public class ShareManager {

    /**
     * Assigned only in register. sendToWeChat and the install check both dereference it, so
     * register must run first, as build does.
     */
    private IWXAPI api;
    private static final String appId = "YOUR_WECHAT_APP_ID";

    public void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * 分享的具体实现
     */
    void share(final Context context, final String title, final String description, final String link, final Bitmap thumbnail, final String imageUrl, final int scene, final String tag, final StatusCallback2 callback) {

        ShareUtils.share(context, title, description, link, thumbnail, imageUrl, scene, new ShareUtils.ShareCallback() {
            @Override
            public void onShareSuccess(SendMessageToWX.Req data, int result) {
                // The tag, not the scene argument given to ShareUtils, decides the target.
                // "WeCircle" goes to the timeline, and any other tag, including "WeChat" or an
                // empty string, goes to a chat session.
                data.scene = ("WeCircle".equals(tag)) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // A request that fails checkArgs is never sent; the callback gets -1001 instead.
                if (!data.checkArgs()) {
                    if (callback != null) callback.onStatus(tag, -1001, "参数检验失败");
                    return;
                }
                sendToWeChat(callback, data, tag);
            }

            @Override
            public void onShareFailed(int e, String message) {
                Logger.log(e + "----" + message);
                if (callback != null) {
                    callback.onStatus(tag, -1000, message);
                }
            }
        });
    }

    private void sendToWeChat(StatusCallback2 callback, SendMessageToWX.Req data, String tag) {
        // A true result from sendReq is reported as 200 with an empty data map, and false as
        // -1002. No reply from WeChat is awaited here.
        if (api.sendReq(data)) {
            if (callback != null) callback.onStatusData(tag, 200, new HashMap<String, Object>());
        } else {
            if (callback != null) callback.onStatus(tag, -1002, "分享失败");
        }
    }

    void showDialog(final Context context, final String title, final String description, final String link, final Bitmap thumbnail, final String imageUrl, final int scene, final StatusCallback2 callback, final ShareDialog.ShareSelectListener listener) {
        // Without a context, nothing is shown and the callback is not called.
        if (context == null) return;
        ShareDialog dialog = new ShareDialog(context);
        dialog.setDialogClickListener(new ShareDialog.ShareSelectListener() {
            @Override
            public void onSelect(int type) {
                // The caller's listener hears the choice before the share starts. A type other
                // than 1 or 2 starts no share.
                if (listener != null) listener.onSelect(type);
                switch (type) {
                    case 1:
                        share(context, title, description, link, thumbnail, imageUrl, scene, "WeChat", callback);
                        break;
                    case 2:
                        share(context, title, description, link, thumbnail, imageUrl, scene, "WeCircle", callback);
                        break;
                }
            }
        });
        dialog.show();
    }

    public static class Builder {

        /**
         * With mode 0 and an empty tag, build shows the dialog; any other mode, or a non-empty
         * tag, shares directly.
         */
        private int mode = 0;
        private int scene = 4;
        private String title, description, link, imageUrl, tag;
        private Bitmap thumbnail;
        private StatusCallback2 callback;
        private ShareDialog.ShareSelectListener listener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.tag = "";
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Runs the share as a side effect and returns the manager. For example, the default empty
         * tag with mode 0 opens the dialog, while setTag("WeCircle") posts straight to the
         * timeline. If WeChat is missing, only a short toast appears and the callback is never
         * called. Each call creates and registers a new API instance.
         */
        public ShareManager build() {
            final ShareManager manager = new ShareManager();
            manager.register(context);
            if (manager.api.isWXAppInstalled()) {
                if (TextUtils.isEmpty(tag) && mode == 0) {
                    manager.showDialog(context, title, description, link, thumbnail, imageUrl, scene, callback, listener);
                } else {
                    manager.share(context, title, description, link, thumbnail, imageUrl, scene, tag, callback);
                }
            } else {
                ToastUtils.showShort("未安装微信");
            }
            return manager;
        }

    }

}

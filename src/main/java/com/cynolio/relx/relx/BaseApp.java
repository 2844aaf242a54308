/*
 * Installs process-wide defaults in a static initializer that runs once, when the class loads:
 * refresh header and footer factories for every SmartRefreshLayout, one shared back-button handler
 * for all CommonTitleBar instances, and a push listener that filters notification URLs before
 * forwarding opened notifications. Instance callbacks hand the base context to a helper at attach
 * time and refresh configuration on each change.
 */
package com.cynolio.relx.relx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.BaseContextHelper;
import unnamed.ConfigurationHelper;
import unnamed.Logger;
import unnamed.NotificationOpenListener;
import unnamed.PushHelper;
import unnamed.PushNotificationHandler;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BaseApp extends Application {

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));

        //返回按钮
        CommonTitleBar.setCommonBackListener(v -> {
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            } else if (context instanceof ContextWrapper) {
                // Only one level of wrapping is unwrapped; a context wrapped twice never reaches
                // an Activity, so the click does nothing.
                ContextWrapper wrapper = ((ContextWrapper) context);
                if (wrapper.getBaseContext() instanceof Activity) {
                    ((Activity) wrapper.getBaseContext()).onBackPressed();
                }
            }
        });

        PushHelper.setNotificationListener(new NotificationOpenListener() {
            @Override
            public boolean shouldHandle(String webViewUrl) {

                // A null or empty URL is accepted, so notifications without a link still get
                // handled.
                if (TextUtils.isEmpty(webViewUrl))
                    return true;

                webViewUrl = webViewUrl.replaceAll("\\\\", "");

                // in-app page links are only handled for the home and integral pages
                if (webViewUrl.contains("relx://page") && !webViewUrl.contains("relx://page/home/homePage") && !webViewUrl.contains("/integral/integralPage")) {
                    return false;
                }
                return true;
            }

            @Override
            public void onNotificationOpened(String webViewUrl, String title, String isLogin, String codeId, String call) {
                Logger.d("---------", "----------" + webViewUrl);
                // Every opened notification is forwarded here, along with its raw URL and string
                // flags.
                PushNotificationHandler.handlePushClick(webViewUrl, title, isLogin, codeId, call);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        BaseContextHelper.attach(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes this same instance, since getBaseApplication returns this.
        ConfigurationHelper.refresh(getBaseApplication());
    }

    public BaseApp getBaseApplication() {
        return this;
    }

    @Override
    public Context getApplicationContext() {
        // Returns this object itself, so callers get this Application instance rather than
        // whatever the base context would return.
        return this;
    }

    public static long TIME_CREATE_TIME_MILLIS;

}

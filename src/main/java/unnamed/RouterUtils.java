/*
 * Turns route strings into ARouter navigations. A URL may carry a custom scheme prefix, which is
 * stripped, and a "?params=" suffix holding a JSON object. The path goes through routeMap, which
 * swaps some paths for another path plus fixed params. The JSON is then flattened into a Bundle of
 * strings for ARouter's build, with and navigation calls. openUrl sends scheme URLs to navigate
 * and everything else to a system chooser.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.google.gson.Gson;
import com.zenvelix.common.bean.ConvertEntity;

import java.util.HashMap;
import java.util.Map;

public class RouterUtils {

    /**
     * Aliases: for example "/integral/integralPage" becomes "/home/homePage" with params
     * {"index":"PAGE_WELFARE"}.
     */
    private static Map<String, String> routeMap = new HashMap<>();

    static {
        routeMap.put("/msg/praiseMsgListPage", "/msg/MsgListPage?params={\"messageTab\":\"follow\"}");
        routeMap.put("/msg/commentMsgListPage", "/msg/MsgListPage?params={\"messageTab\":\"comment\"}");
        routeMap.put("/integral/integralPage", "/home/homePage?params={\"index\":\"PAGE_WELFARE\"}");
    }

    /**
     * 路由携带过来的参数
     *
     * @param path     目标页面路由
     * @param params   参数
     */
    public static void navigateWithParams(String path, String params, NavigationCallback callback) {
        // entity.params already reflects the alias, so the caller's params are dropped whenever
        // the path is aliased.
        ConvertEntity entity = resolveRoute(path, params);
        Bundle bundle=parseParamsToBundle(entity.params);
        ARouter.getInstance().build(entity.path).with(bundle).navigation(null,callback);
    }

    private static Bundle parseParamsToBundle(String params) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(params)) {
            return  bundle;
        }
        try {
            // Gson parses the JSON object into a Map and each entry becomes a string extra under
            // its key; an exception is logged and leaves an empty or partly filled Bundle.
            Map<String,String> map=new Gson().fromJson(params, Map.class);
            if (map.size() > 0) {
                for (String key : map.keySet()) {
                    bundle.putString(key, map.get(key));
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return bundle;
    }

    /**
     * 页面路由跳转
     *
     * @param url
     */
    public static void navigate(String url, NavigationCallback callback) {
        LogUtils.i("RouterUtils", url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (url.contains("relx://page")) {
                // substring(11) drops the first 11 characters, the length of the prefix literal,
                // which removes the prefix only when the URL starts with it.
                url = url.substring(11);
            }
            // Without params, this variant builds the path directly, so routeMap aliases are not
            // applied; the navigate variant without a callback goes through navigateWithParams and
            // does apply them.
            if (!url.contains("?params="))
                ARouter.getInstance().build(url).navigation(null,callback);
            else {
                // Example: "/a/page?params={"id":"7"}" splits into "/a/page" and {"id":"7"},
                // giving a Bundle with id set to "7".
                String[] arrayStrUrl = url.split("\\?params=");
                // A URL ending in "?params=" splits into one element because split drops trailing
                // empty strings, so the whole URL, marker included, is used as the path.
                if (arrayStrUrl.length <= 1)
                    ARouter.getInstance().build(url).navigation(null,callback);
                else {
                    navigateWithParams(arrayStrUrl[0], arrayStrUrl[1], callback);
                }
            }
        } catch (Exception e) {
            LogUtils.e("跳转异常失败");
        }
    }

    /**
     * 打开html链接
     *
     * @param context
     * @param url
     */
    public static void openUrl(Context context, String url) {
        LogUtils.i("RouterUtils", url);
        if (TextUtils.isEmpty(url))
            return;
        if (url.startsWith("relx://page"))
            navigate(url);
        else
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // Other URLs open through a chooser; failures such as no matching activity are
                // caught and logged.
                context.startActivity(Intent.createChooser(intent, "请选择"));
            } catch (Exception e) {
                LogUtils.e(e);
            }
    }

    /**
     * 页面路由跳转
     *
     * @param url
     */
    public static void navigate(String url) {
        LogUtils.i("RouterUtils", url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (url.contains("relx://page")) {
                url = url.substring(11);
            }
            if (!url.contains("?params="))
                navigateWithParams(url, "",null);
            else {
                String[] arrayStrUrl = url.split("\\?params=");
                if (arrayStrUrl.length <= 1)
                    navigateWithParams(url, "",null);
                else {
                    navigateWithParams(arrayStrUrl[0], arrayStrUrl[1],null);
                }
            }
        } catch (Exception e) {
            LogUtils.e("跳转异常失败");
        }
    }


    /**
     * 路由映射处理
     *
     * @param path     目标页面路由
     * @param params   参数
     * @return
     */
    private static ConvertEntity resolveRoute(String path, String params) {
        if (routeMap.containsKey(path)) {
            String strVal = routeMap.get(path);
            // An aliased value containing "?params=" is split into its path and fixed params;
            // otherwise the whole value is the path, with empty params.
            if (strVal.contains("?params=")) {
                String[] arrayStrVal = strVal.split("\\?params=");
                if (arrayStrVal.length <= 1)
                    return new ConvertEntity(strVal, "");
                else
                    return new ConvertEntity(arrayStrVal[0], arrayStrVal[1]);
            } else {
                return new ConvertEntity(strVal, "");
            }
        }
        return new ConvertEntity(path, params);
    }


}

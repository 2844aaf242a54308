/*
 * Each method builds an ARouter request for one fixed path, adds the extras that page reads under
 * fixed keys, and navigates. Some methods call others: navigateToHome goes through
 * navigateToHomeWithContext, and navigateToWebPageByUrl goes through navigateToWebPage.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app module's page jumps, each over its ARouter path and the extras the target page reads.
 */
public class RouterNavigator {

    /**
     * 首页，index 选中的 tab，isLogin 是否登录跳转
     */
    public static void navigateToHome(String index, boolean isLogin) {
        // Passes a null Context, which leaves ARouter to choose the context to start from.
        navigateToHomeWithContext(null, index, isLogin);
    }

    public static void navigateToHomeWithContext(Context context, String index, boolean isLogin) {
        // The tab index travels as a string, not an int, under "index", with the login flag under
        // "isLogin".
        ARouter.getInstance().build("/home/homePage")
                .withString("index", index)
                .withBoolean("isLogin", isLogin)
                .navigation(context);
    }

    /**
     * 协议页，type 1 会员协议，2 隐私协议，3 合并协议
     */
    public static void navigateToProtocolPageNew(int type) {
        // The protocol variant travels as an int extra under "type".
        ARouter.getInstance().build("/user/protocolPageNew").withInt("type", type).navigation();
    }

    /**
     * 积分商品详情，type "0" 商品详情，"1" 订单详情
     */
    public static void navigateToProductDetail(String type, String url) {
        // Here "type" is a string ("0" or "1"), unlike the int type of the protocol page, so the
        // page must read it as a string.
        ARouter.getInstance().build("/integral/productDetail")
                .withString("type", type)
                .withString("url", url)
                .navigation();
    }

    public static void navigateToScanResult(String code, String urlRules) {
        // The scanned code and the URL rules go along as two string extras.
        ARouter.getInstance().build("/scan/scanCodeResultPage")
                .withString("code", code)
                .withString("urlRules", urlRules)
                .navigation();
    }

    public static void navigateToWebPage(String title, String url) {
        ARouter.getInstance().build("/home/webPage")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public static void navigateToWebPageByUrl(String url) {
        // The web page gets an empty title, not null.
        navigateToWebPage("", url);
    }

    public static void navigateToMineCenter() {
        ARouter.getInstance().build("/integral/mineCenterPage").navigation();
    }

    public static void navigateToIntegralRule() {
        ARouter.getInstance().build("/integral/integralRulePage").navigation();
    }

    public static void navigateToDailyTask() {
        ARouter.getInstance().build("/integral/dailyTaskPage").navigation();
    }
}

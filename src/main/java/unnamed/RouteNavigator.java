/*
 * Opens fixed pages by building an ARouter request for a hard-coded path, attaching extras whose
 * keys must match what the target page reads, and navigating. Links of any form go to RouterUtils
 * instead. The private constructor keeps it static-only.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelix.relxi.data.FeelingEntity;

/**
 * 页面跳转（relxi、社区、消息）：固定页面按 ARouter 路径打开，链接交给 RouterUtils
 */
public class RouteNavigator {

    private RouteNavigator() {
    }

    /**
     * 打开链接（relx://page/... 路由或网页地址）
     */
    public static void navigate(String url) {
        RouterUtils.navigate(url);
    }

    /**
     * 签到心情详情
     */
    public static void openMoodDetailPage(FeelingEntity mood) {
        // The mood goes across as a Serializable extra under the key "mood", so the detail page
        // receives a copy, not the same object.
        ARouter.getInstance().build("/relxi/moodDetailPage").withSerializable("mood", mood).navigation();
    }

    public static void openSkinPage() {
        ARouter.getInstance().build("/relxi/skinPage").navigation();
    }

    public static void openWeekRecordPage() {
        ARouter.getInstance().build("/relxi/weekRecordPage").navigation();
    }

    public static void openMonthRecordPage() {
        ARouter.getInstance().build("/relxi/monthRecordPage").navigation();
    }

    public static void openSmokeNumPage() {
        ARouter.getInstance().build("/relxi/setSmokeNumPage").navigation();
    }

    /**
     * 口味分布，type 选中的统计周期
     */
    public static void openFlavourDistributePage(int type) {
        // The selected period travels as an int under the key "type"; an unrecognized value is
        // passed through as is.
        ARouter.getInstance().build("/relxi/flavourDistributePage").withInt("type", type).navigation();
    }

    /**
     * 申请话题
     */
    public static void openTopicApply() {
        ARouter.getInstance().build("/social/topicApply").navigation();
    }

    /**
     * 标签（话题）动态页
     */
    public static void openTagDynamicPage(String id, String name) {
        // Both the topic's id and its display name go along as strings, so the page can show the
        // name without looking it up.
        ARouter.getInstance().build("/social/tagDynamicPage")
                .withString("id", id)
                .withString("name", name)
                .navigation();
    }
}

/*
 * Opens app pages by ARouter path and passes arguments as named string, boolean or serializable
 * extras; one method launches PhotoViewActivity for a result through a plain Intent. Each path and
 * extra key must match what the target page reads. Several pages share one path and differ only by
 * a fixed "type" value, so keys and values here cannot be renamed on one side only.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Intent;

import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.ui.PhotoViewActivity;

import java.util.ArrayList;

public class RouteNavigator2 {

    public static void openTopicSquare() {
        ARouter.getInstance().build("/social/topicSquare").navigation();
    }

    /**
     * The type argument travels under "source_from" and requestId under "request_id".
     */
    public static void openDynamicDetail(String id, String type, String requestId) {

            ARouter.getInstance()
                    .build("/social/dynamicDetailPage")
                    .withString("id", id)
                    .withString("source_from", type)
                    .withString("request_id", requestId)
                    .navigation();

    }

    /**
     * The post author's id goes under "mPostUserId", whereas openCommentListAll uses "postUserId"
     * for its page.
     */
    public static void openCommentList(String id, String userId, String requestId) {
        ARouter.getInstance()
                .build("/social/commentList")
                .withString("id", id)
                .withString("mPostUserId",userId)
                .withString("request_id", requestId)
                .navigation();
    }

    /**
     * Passes the same "id" and "name" keys as openTagDynamicPage, but to a different path.
     */
    public static void openLabelSubPage(String id, String name) {

            ARouter.getInstance()
                    .build("/social/labelSubPage")
                    .withString("id", id)
                    .withString("name", name)
                    .navigation();
    }

    /**
     * Used by the topic category list, which passes a category id and name.
     */
    public static void openTagDynamicPage(String id, String name) {

        ARouter.getInstance()
                .build("/social/tagDynamicPage")
                .withString("id", id)
                .withString("name", name)
                .navigation();
    }

    /**
     * The three ids map to reportUserId, postsId and commentId, in that order.
     */
    public static void openReport(String id, String beanId, String beanId2) {

        ARouter.getInstance()
                .build("/social/report")
                .withString("reportUserId", id)
                .withString("postsId", beanId)
                .withString("commentId", beanId2)
                .navigation();
    }

    /**
     * type is sent both as the followType extra and as the request code, so onActivityResult sees
     * it as requestCode; a negative type launches without delivering a result.
     */
    public static void openPhotoView(Activity activity, int position, ArrayList<String> list, int type) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("followType", type);
        intent.putStringArrayListExtra("list", list);
        activity.startActivityForResult(intent, type);
    }

    /**
     * The plain issue page is identified by type "0"; the two methods below add extras on the same
     * path.
     */
    public static void openIssuePage() {
        ARouter.getInstance()
                .build("/social/issuePage")
                .withString("type", "0")
                .navigation();
    }

    /**
     * Adds a topic id and name to the issue page.
     */
    public static void openIssuePageWithTopic(String id, String name) {
        ARouter.getInstance()
                .build("/social/issuePage")
                .withString("type", "0")
                .withString("id", id)
                .withString("name", name)
                .navigation();
    }

    /**
     * Adds prefilled text under "content" and the isImg flag under "img".
     */
    public static void openIssuePageWithContent(String id, String name, String text, boolean isImg) {
        ARouter.getInstance()
                .build("/social/issuePage")
                .withString("type", "0")
                .withString("id", id)
                .withString("name", name)
                .withString("content", text)
                .withBoolean("img", isImg)
                .navigation();
    }

    /**
     * Type "1" marks the taste page; openIssueTasteInSeries uses the same path and type.
     */
    public static void openIssueTastePage() {
        ARouter.getInstance()
                .build("/social/issueTastePage")
                .withString("type", "1")
                .navigation();
    }

    /**
     * Type "2" marks the product page, shared with openIssueProductInSeries.
     */
    public static void openIssueProductPage() {
        ARouter.getInstance()
                .build("/social/issueProductPage")
                .withString("type", "2")
                .navigation();
    }

    /**
     * seriesId and ammunitionId are passed under keys of the same names.
     */
    public static void openIssueTasteInSeries(String seriesId, String ammunitionId) {
        ARouter.getInstance()
                .build("/social/issueTastePage")
                .withString("type", "1")
                .withString("seriesId", seriesId)
                .withString("ammunitionId", ammunitionId)
                .navigation();
    }

    public static void openIssueProductInSeries(String seriesId, String ammunitionId) {
        ARouter.getInstance()
                .build("/social/issueProductPage")
                .withString("type", "2")
                .withString("seriesId", seriesId)
                .withString("ammunitionId", ammunitionId)
                .navigation();
    }

    /**
     * The label, location and topic pages opened below without arguments take no extras.
     */
    public static void openLabelSelectPage() {
        ARouter.getInstance()
                .build("/social/labelSelectPage")
                .navigation();
    }

    public static void openLocationSelect() {
        ARouter.getInstance()
                .build("/social/locationSelectPage")
                .navigation();
    }

    /**
     * Passes the current city and code to the selection page under "city" and "code".
     */
    public static void openCitySelect(String city, String code) {
        ARouter.getInstance()
                .build("/social/citySelectPage")
                .withString("city", city)
                .withString("code", code)
                .navigation();
    }

    /**
     * The comment entity travels under "serializable" via withSerializable, so PostCommentEntity
     * must implement Serializable for this to compile.
     */
    public static void openCommentListAll(String id, String commentId, String postsUserId, PostCommentEntity postCommentEntity) {
        ARouter.getInstance()
                .build("/social/commentListAll")
                .withString("id", id)
                .withString("postUserId", postsUserId)
                .withString("commentId", commentId)
                .withSerializable("serializable", postCommentEntity)
                .navigation();
    }

    /**
     * 签到挑战赛 规则说明 页面
     */
    public static void openPushCardRulePage(){
        // Card pages live under the "/card" route group and user pages under "/user".
        ARouter.getInstance().build("/card/pushCardRulePage").navigation();
    }

    public static void openMyFavorites() {
        ARouter.getInstance().build("/user/myFavorate").navigation();
    }

    public static void openMySubscribes() {
        ARouter.getInstance().build("/user/mySubscribe").navigation();

    }

    public static void openPushCardPage() {
        ARouter.getInstance()
                .build("/card/pushCardPage")
                .navigation();
    }
    //他人动态
    public static void openUserDynamic(String originID) {
        // The other user's id is passed as "userId".
        ARouter.getInstance()
                .build("/user/userDynamicPage")
                .withString("userId",originID)
                .navigation();
    }
    //我的动态
    public static void openMyDynamic() {
        ARouter.getInstance().build("/user/myDynamicPage").navigation();
    }

    public static void openTopicApply() {
        //话题申请
        ARouter.getInstance().build("/social/topicApply").navigation();

    }

    /**
     * labelName is sent under the "type" key, as in openSearchResult.
     */
    public static void openSearch(String key, String labelName) {
        //搜索
        ARouter.getInstance().build("/search/search")
                .withString("keyword", key)
                .withString("type", labelName)
                .navigation();
    }

    /**
     * Same keys as openSearch, but opens the result page directly.
     */
    public static void openSearchResult(String key, String labelName) {
        //搜索结果
        ARouter.getInstance().build("/search/result")
                .withString("keyword", key)
                .withString("type", labelName)
                .navigation();
    }

    public static void openTopicHistory() {
        ARouter.getInstance().build("/social/topicHistory").navigation();
    }

    public static void openPatchSignPage() {
        ARouter.getInstance().build("/card/patchSignPage").navigation();
    }

    public static void openTopicDiscover() {
        ARouter.getInstance().build("/social/topicDiscover").navigation();
    }

    /**
     * Opens the challenge record page with no extras.
     */
    public static void openChallengeRecordPage() {
        ARouter.getInstance()
                .build("/card/challengeRecordPage")
                .navigation();
    }
}

/*
 * Drives the post detail screen. It loads one post, its first page of comments and a list of
 * recommended posts, keeps them in fields, and tells the view what to redraw. initData reads the
 * post id and tracking values from the bundle, checks login and then calls loadDetail, which fills
 * postsInfo, comments, recommendPosts and the route strings. The view's adapters read the comments
 * and recommendPosts lists through the getters, and several actions return early while postsInfo
 * is still null. Each user action sends one request bound to the view's lifetime. On success it
 * changes local state and counts, refreshes the matching part of the view, and for some actions
 * posts a PostOpearteEvent through the shared EventManager.
 */
package com.zenvelix.social.ui.socialdetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.ConfirmCommentApi;
import com.zenvelix.social.data.api.DeletePostCommentApi;
import com.zenvelix.social.data.api.DeletePostInfoApi;
import com.zenvelix.social.data.api.FollowUserApi;
import com.zenvelix.social.data.api.GetPostCommentListApi;
import com.zenvelix.social.data.api.IncrementShareNumIApi;
import com.zenvelix.social.data.api.InsertPostCommentApi;
import com.zenvelix.social.data.api.PostsFavoriteApi;
import com.zenvelix.social.data.api.RecommendPostApi;
import com.zenvelix.social.data.api.SelectPostsInfoByIdApi;
import com.zenvelix.social.data.api.UpdateIsStatusApi;
import com.zenvelix.social.data.api.UpdatePostCommentLikeStatusApi;
import com.zenvelix.social.data.entity.GenericPageListResp;
import com.zenvelix.social.data.entity.PostCommentEntity;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.ReplyCommentEntity;
import com.zenvelix.social.data.entity.SocialDetailData;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostOpearteEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ChallengeProgress;
import unnamed.EventKeys;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginChecker2;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.DialogUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 帖子详情
 */

public class SocialDetailPresenter extends BusinessPresenter<SocialDetailContract.View2> implements SocialDetailContract.IPresenter {
    private static final String TAG = SocialDetailPresenter.class.getSimpleName();
    /**
     * Read once from the launch bundle in initData. postId keys the post requests, while
     * sourceFrom and requestId are used, besides their getters, only as values in analytics
     * events.
     */
    private String postId,sourceFrom,requestId;
    /**
     * Current user id captured at init and sent with the detail and comment list requests;
     * postComment reads the id from LoginManager again instead of using this field.
     */
    private String userId;
    /**
     * Server-side comment total, taken from the list response's total record and decremented
     * locally on delete, so it can be larger than comments.size(), which holds only the pages
     * loaded so far.
     */
    private int commentTotal = 0;
    /**
     * Page of the last comment request, counted from 1. It is reset to 1 on a reload or refresh
     * and incremented before a load-more; a failed load-more rolls it back so the next load-more
     * asks for the same page again.
     */
    private int commentPage=1;
    /**
     * Empty until a successful loadDetail copies it from the recommend response.
     */
    private String mostLabelUrl="";
    /**
     * Copied from the loaded post in loadDetail; the getters below return an empty string while
     * any of these is null or empty.
     */
    private String  seriesRoute, rodRoute, tasteRoute;
    /**
     * Null until the first successful loadDetail. The toggle methods change this same object in
     * place, so anything holding it through getPostsInfo sees the updated flags and counts.
     */
    private PostsInfoListBean postsInfo;
    /**
     * Backing list for the comment adapter, handed out by reference through getComments. The
     * positions passed to deleteComment and toggleCommentLike index into it, so the view is
     * notified after every change.
     */
    private List<PostCommentEntity> comments=new ArrayList<>();
    /**
     * Backing list for the recommended-post adapter, cleared and refilled on each successful
     * loadDetail; toggleRecommendLike indexes into it by position.
     */
    private List<PostsInfoListBean> recommendPosts=new ArrayList<>();

    @Override
    public void initData(Bundle bundle) {
        postId = bundle.getString("id");
        sourceFrom = bundle.getString("source_from");
        requestId = bundle.getString("request_id");
        userId = LoginManager.getInstance().getUserId();
        // Runs after the bundle is read. Without a login the screen is closed and loadDetail never
        // runs, leaving postsInfo null. The UI context must be an Activity for these casts to
        // succeed.
        if (!LoginChecker2.checkLogin((Activity) view.getUIContext())){
            ((Activity) view.getUIContext()).finish();
            return;
        }
        loadDetail();
    }

    public String getPostId() {
        return postId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * 同时请求帖子详情、第一页评论和推荐帖子
     */
    public void loadDetail() {
        view.showLoading();
         // Resetting the page here means a load-more after a reload asks loadComments for page 2
         // rather than continuing from an older page number.
         commentPage=1;

        // zip waits for all three responses and emits one combined result. If any request errors,
        // the whole stream goes to the error consumer and none of the three results is applied.
        // The comment request uses the same arguments as loadComments uses for page 1.
        Flowable.zip(
                ApiClient.request(new SelectPostsInfoByIdApi(postId, userId).build(), view.bindUntilDestroy()),
                ApiClient.requestUnbound(new GetPostCommentListApi(postId, "0", userId, commentPage+"", "5").build()),
                ApiClient.request(new RecommendPostApi(postId).build(), view.bindUntilDestroy()),
                new Function3<ObjectResponse<PostsInfoListBean>, GenericPageListResp<PostCommentEntity>, ObjectResponse<RecommendPostApi.Entity>, SocialDetailData>() {
                    @Override
                    public SocialDetailData apply(ObjectResponse<PostsInfoListBean> t1, GenericPageListResp<PostCommentEntity> t2, ObjectResponse<RecommendPostApi.Entity> t3) throws Exception {
                        // Data is built only when all three responses report success. This
                        // combiner also writes commentTotal, postsInfo and mostLabelUrl itself,
                        // before the main-thread consumer runs.
                        if (t1.isSuccess() && t2.isSuccess() && t3.isSuccess()) {
                            commentTotal = t2.getTotalRecord();
                            postsInfo = t1.getBody();
                            // The check-in card is shown only when the post's source type equals 2
                            // and is hidden for every other value.
                            if(postsInfo.getSource_type()==2){
                                view.showCheckInCardView(true);
                            }else{
                                view.showCheckInCardView(false);
                            }

                            mostLabelUrl=t3.getBody().most_label_url;
                            // Bundles the post, the first comment page and the recommended list so
                            // the consumer can apply them together.
                            return new SocialDetailData(t1.getBody(), t2.getData(), t3.getBody().list);

                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .compose(view.bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SocialDetailData>() {
                    @Override
                    public void accept(SocialDetailData socialDetailData) throws Exception {
                        // Both the loading indicator and the pull-to-refresh are stopped,
                        // whichever one started this load.
                        view.hideLoading();
                        view.finishRefresh();
                        if (socialDetailData != null) {
                            // The lists are cleared and refilled rather than replaced, so the
                            // references the adapters got from getComments and getRecommendPosts
                            // stay valid.
                            comments.clear();
                            recommendPosts.clear();
                            // A null recommended list simply leaves recommendPosts empty.
                            if (socialDetailData.recommendPostsInfoListBeans != null) {
                                recommendPosts.addAll(socialDetailData.recommendPostsInfoListBeans);
                            }

                            comments.addAll(socialDetailData.commentListByPostsIdBeans);
                            view.showGetDataSuc(socialDetailData.postsInfoListBean,commentTotal);
                            // The route fields are taken from the loaded post so the route getters
                            // can serve them later without touching postsInfo.
                            seriesRoute = socialDetailData.postsInfoListBean.seriesRoute;
                            rodRoute = socialDetailData.postsInfoListBean.rodRoute;
                            tasteRoute = socialDetailData.postsInfoListBean.tasteRoute;
                            view.notifyRecommendAdapter();
                            view.notifyAdapter();
                            // A non-empty points value from the server is shown as a reward toast,
                            // for example points "5" gives "+5积分  浏览帖子奖励".
                            if(!TextUtils.isEmpty(socialDetailData.postsInfoListBean.getPoints())){
                                ToastUtils.showShort("+" + socialDetailData.postsInfoListBean.getPoints() + "积分  浏览帖子奖励");
                            }
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();
                        // The recommend adapter is still notified on failure, so it redraws with
                        // whatever recommendPosts holds.
                        view.notifyRecommendAdapter();
                        Logger.d(throwable);
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });

    }


    /**
     * 是否收藏
     */
    public  boolean isFavorited(){

        // Reports not favorited until the post has loaded.
        if(postsInfo==null){
            return false;
        }
        return postsInfo.isHadFavorited();
    }
    public PostsInfoListBean getPostsInfo() {
        return postsInfo;
    }

    public List<PostsInfoListBean> getRecommendPosts() {
        return recommendPosts;
    }

    public List<PostCommentEntity> getComments() {
        return comments;
    }

    /**
     * comment 获取评论
     */
    public void loadComments(boolean isRefresh) {
        // A refresh shows the loading indicator and restarts at page 1. A load-more shows no
        // loading indicator and advances the page, for example from 1 to 2 right after loadDetail.
        if(isRefresh){
            view.showLoading();
            commentPage=1;
        }else{
            commentPage++;
        }
        // Fetches only comments; the post and the recommendations are left untouched. The callback
        // reads the isRefresh parameter to decide whether to roll the page back.
        ApiClient.request(new GetPostCommentListApi(postId,"0",userId,commentPage+"","5").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<GenericPageListResp<PostCommentEntity>>() {
                    @Override
                    public void accept(GenericPageListResp<PostCommentEntity> response) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();
                        // The list is cleared by page number before the success check, so on page
                        // 1 the old items are dropped and the new page is appended in their place;
                        // a failed page-1 response leaves the list empty.
                        if(commentPage==1){
                            comments.clear();
                        }

                        if(response.isSuccess()){
                            // The total and the comment count shown in the view are updated only
                            // on success.
                            commentTotal = response.getTotalRecord();
                            view.setCommentNum(commentTotal);
                            if(response.getData()!=null){
                                comments.addAll( response.getData());
                            }
                        }else{
                            // Undoes the increment from the load-more, for example page 3 goes
                            // back to 2, so a retry requests page 3 again.
                            if(!isRefresh){
                                commentPage--;
                            }
                            ToastUtils.showShort(R.string.social_request_error);
                        }

                        // The adapter is notified in both branches because the list may have been
                        // cleared above.
                        view.notifyAdapter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        view.finishRefresh();
                        // Same rollback as in the failure branch above, for network or parsing
                        // errors.
                        if(!isRefresh){
                            commentPage--;
                        }
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * 增加分享数
     */
    public void share() {
        // Does nothing until the post has loaded, since the displayed count is based on postsInfo.
        if(postsInfo==null){
            return;
        }
        ApiClient.request(new IncrementShareNumIApi(postId).build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<IncrementShareNumIApi.Entity>>() {
                    @Override
                    public void accept(ObjectResponse<IncrementShareNumIApi.Entity> response) throws Exception {
                        if(response.isSuccess()){
                            // The displayed count is the loaded share count plus one, for example
                            // 12 shows as 13; postsInfo's own count is not written back.
                            view.showShareView(postsInfo.getShareNum()+1);
                            // A non-empty points value shows a reward toast, like the one for
                            // viewing a post.
                            if(!TextUtils.isEmpty(response.getBody().getPoints())){
                                ToastUtils.showShort("+" + response.getBody().getPoints() + "积分  分享帖子奖励");
                            }
                        }else{
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the throwable's own message when it has one and falls back to the
                        // generic error string otherwise; the other actions use the same pattern.
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }

                    }
                });
    }

    /**
     * 删除帖子
     */
    public void deletePost( ) {
        // Does nothing until the post has loaded.
        if(postsInfo==null){
            return;
        }
        ApiClient.request(new DeletePostInfoApi(postId+"").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if(response.isSuccess()) {
                            // On success a PostOpearteEvent with type 4 and the post id is posted
                            // before the screen is closed.
                            EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(4, postId + ""));
                            view.finishActivity();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * 内容点赞
     */
    public void toggleLike() {
        if(postsInfo==null){
            return;
        }
        // The analytics event is sent before the request, with the result taken from the current
        // like flag, so it is recorded even when the request later fails.
        SensorsAnalytics.eventBuilder()
                .put("like_type", "动态点赞")
                .put("like_result", postsInfo.isLike()? "取消点赞" : "点赞")
                .put("post_id", postId + "")
                .put(EventKeys.PostComment.sourceFrom, "帖子详情信息流")
                .put("request_id", requestId)
                .track2("give_like");
        view.showLoading();
        // The first argument is 2 when the post is already liked and 1 otherwise; it is read from
        // postsInfo at call time.
        ApiClient.request(new UpdateIsStatusApi(postsInfo.isLike() ? 2 : 1, postsInfo.getId() + "").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // The flag is flipped first and the count is then adjusted to the new
                            // state, for example liked with 10 likes becomes unliked with 9.
                            postsInfo.setLike(!postsInfo.isLike());
                            if (postsInfo.isLike()) {
                                postsInfo.setLikeNum(postsInfo.getLikeNum() + 1);
                            } else {
                                postsInfo.setLikeNum(postsInfo.getLikeNum() - 1);
                            }
                            // The event type is chosen after the flip: 1 when the post is now
                            // unliked and 0 when it is now liked, with the post id.
                            EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(!postsInfo.isLike() ? 1 : 0, postsInfo.getId() + ""));
                           view.showLikeView(postsInfo.isLike(),postsInfo.getLikeNum());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }

                    }
                });
    }
    /**
     * 推荐内容点赞 非当前帖子
     */
    public void toggleRecommendLike(int position) {

        // The position must be a valid index into recommendPosts. The bean is captured, so the
        // callback updates the object that was at that position when the call was made.
        PostsInfoListBean bean = recommendPosts.get(position);
        view.showLoading();
        // Uses the same status rule as toggleLike, 2 when already liked and 1 otherwise. No
        // analytics or PostOpearteEvent are sent for recommended posts.
        ApiClient.request(new UpdateIsStatusApi(recommendPosts.get(position).isLike() ? 2 : 1, recommendPosts.get(position).getId() + "").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // Flips the flag and moves the count by one in the new direction, then
                            // redraws only that row and plays its animation.
                            bean.setLike(!bean.isLike());
                            if (bean.isLike()) {
                                bean.setLikeNum(bean.getLikeNum() + 1);
                            } else {
                                bean.setLikeNum(bean.getLikeNum() - 1);
                            }
                            view.notifyRecommendAdapterByPosition(position);
                            view.startRecommendLikeAnim(position);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }

                    }
                });
    }



    /**
     * 获取当前最有评论标签
     */
    public String getMostLabelUrl() {
       return mostLabelUrl;
    }
    /**
     * 确认评论
     */
    public  void confirmComment(ReplyCommentEntity data){
        // The request body is the JSON of a one-entry map, for example comment id 42 gives
        // {"comment_id":"42"}.
        HashMap<String,String> params=new HashMap<>();
        params.put("comment_id",""+data.comment_id);
        ApiClient.request(new ConfirmCommentApi(GsonUtils.toJson(params)).build(),view.bindUntilDestroy()).subscribe(new Consumer<ObjectResponse<Object>>() {
            @Override
            public void accept(ObjectResponse<Object> response)  {
                 if(response.isSuccess()){
                     // Success calls the same commentSuccess callback as a successful postComment.
                     view.commentSuccess();
                 }else{
                     ToastUtils.showShort(R.string.social_request_error);
                 }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    public String getSeriesRoute() {
        // Null or empty becomes an empty string, so callers never get null.
        return TextUtils.isEmpty(seriesRoute)?"":seriesRoute;
    }

    public String getRodRoute() {
        return TextUtils.isEmpty(rodRoute)?"":rodRoute;
    }

    public String getTasteRoute() {
        return TextUtils.isEmpty(tasteRoute)?"":tasteRoute;
    }

    public List<ChallengeProgress> buildTasteList() {
        List<ChallengeProgress> progresses = new ArrayList<>();
        // Returns an empty list before the post has loaded; otherwise fillTasteItems adds one item
        // per positive degree value.
        if(postsInfo==null){
            return progresses;
        }

        fillTasteItems(progresses);
        return progresses;
    }

    /**
     * 味道展示
     */
    private void fillTasteItems(List<ChallengeProgress> tasteList) {
        // Requires postsInfo to be non-null; buildTasteList checks this before calling. Items are
        // added in a fixed order, and a degree of zero or less is skipped. For example sweet 3,
        // cold 0 and rich 5 give two items, sweet then rich. Each item gets a title, the degree as
        // its progress and a mipmap resource id through setDays.
        if(postsInfo.getDegree_sweet()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("甜度");
            bean.setProgress(postsInfo.getDegree_sweet());
            bean.setDays(R.mipmap.social_taste_sweetness);
            tasteList.add(bean);
        }
        if(postsInfo.getDegree_cold()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("凉度");
            bean.setProgress(postsInfo.getDegree_cold());
            bean.setDays(R.mipmap.social_taste_cool);
            tasteList.add(bean);
        }

        if(postsInfo.getDegree_rich()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("浓郁度");
            bean.setProgress(postsInfo.getDegree_rich());
            bean.setDays(R.mipmap.social_taste_rich);
            tasteList.add(bean);
        }
        if(postsInfo.getDegree_aroma()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("饱满度");
            bean.setProgress(postsInfo.getDegree_aroma());
            bean.setDays(R.mipmap.social_taste_fullness);
            tasteList.add(bean);
        }
        if(postsInfo.getDegree_cool()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("凉度");
            bean.setProgress(postsInfo.getDegree_cool());
            bean.setDays(R.mipmap.social_taste_cool);
            tasteList.add(bean);
        }

        if(postsInfo.getDegree_energy()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("原香浓郁度");
            bean.setProgress(postsInfo.getDegree_energy());
            bean.setDays(R.mipmap.social_taste_rich);
            tasteList.add(bean);
        }
        if(postsInfo.getDegree_full()>0){
            ChallengeProgress bean = new ChallengeProgress();
            bean.setTitle("劲头");
            bean.setProgress(postsInfo.getDegree_full());
            bean.setDays(R.mipmap.social_taste_fullness);
            tasteList.add(bean);
        }

    }

    /**
     * 收藏
     */
    public void toggleFavorite(String name) {
        // Does nothing until the post has loaded.
        if(postsInfo==null){
            return;
        }
        view.showLoading();
        // The request carries only the post id and no direction; the local favorite flag is
        // flipped only after the server reports success.
        ApiClient.request(new PostsFavoriteApi(postId).build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // Flips the flag, then moves the count to match, for example favorited
                            // with 4 becomes unfavorited with 3.
                            postsInfo.setHadFavorited(!postsInfo.isHadFavorited());
                            if (postsInfo.isHadFavorited()) {
                                postsInfo.setFavoriteNum(postsInfo.getFavoriteNum() + 1);
                            } else {
                                postsInfo.setFavoriteNum(postsInfo.getFavoriteNum() - 1);
                            }
                            // Analytics are recorded only after success, with the new state and
                            // the caller-supplied name as the collection source.
                            SensorsAnalytics.eventBuilder()
                                    .put("collection_source", name)
                                    .put("collection_result", postsInfo.isHadFavorited()?"收藏成功":"取消收藏")
                                    .track2("collection_click");
                            // Posts event type 6 when the post is now favorited and 7 when it is
                            // not, with the post id.
                            EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(postsInfo.isHadFavorited() ? 6 : 7, postsInfo.getId() + ""));
                           view.showCollectView(postsInfo.isHadFavorited(),postsInfo.getFavoriteNum());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * 关注 取消关注
     */
    public void toggleFollow( ) {
        view.showLoading();
        // The first argument is 1 when the author is already followed and 0 otherwise, and the
        // target is the post author's user id, not the post id.
        ApiClient.request(new FollowUserApi(postsInfo.isFollow() ? 1 : 0, postsInfo.getUserId() + "").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // The event is posted before the flag is flipped, so it uses type 3
                            // when the author was followed and 2 when not, and it carries the
                            // author's user id.
                            EventManager.getInstance().postPostOpearteEvent(new PostOpearteEvent(postsInfo.isFollow() ? 3 : 2, postsInfo.getUserId() + ""));
                            postsInfo.setFollow(!postsInfo.isFollow());
                            view.setFollowShow(postsInfo.isFollow()) ;
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        if(throwable!=null&&!TextUtils.isEmpty(throwable.getMessage())){
                            ToastUtils.showShort(throwable.getMessage());
                        }else{
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(int position) {
        view.showLoading();
        // The position indexes comments both here and in the callback, so the list must not be
        // reloaded or reordered while the request is pending.
        ApiClient.request(new DeletePostCommentApi(comments.get(position).getId()+"").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            ToastUtils.showShort(R.string.social_comment_delete_tips);
                            comments.remove(position);
                            // The local total drops by one, for example 8 becomes 7, and the count
                            // shown in the view follows it without reloading the list.
                            commentTotal -= 1;
                            view.setCommentNum(commentTotal);
                            view.notifyAdapter();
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
     * 评论点赞
     */
    public void toggleCommentLike(int position) {
        view.showLoading();
        // The current like state is captured before the request, so the callback sets the result
        // from this value and does not re-read the flag.
        boolean isLike = comments.get(position).getIsLike() > 0;
        SensorsAnalytics.eventBuilder()
                .put("like_type", "评论点赞")
                .put("like_result", isLike ? "取消点赞" : "点赞")
                .put("post_id", postId + "")
                .put(EventKeys.PostComment.sourceFrom, "帖子详情信息流")
                .put("request_id", requestId)
                .track2("give_like");

        // The status argument is "2" when the comment is already liked and "1" otherwise.
        ApiClient.request(new UpdatePostCommentLikeStatusApi(comments.get(position).getId() + "", isLike ? "2" : "1").build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        view.hideLoading();
                        if (response.isSuccess()) {
                            // Sets the flag explicitly to 0 or 1 and moves the like count by one.
                            // Only the like animation is triggered, without a full adapter notify.
                            if (isLike) {
                                comments.get(position).setIsLike(0);
                                comments.get(position).setLikeNum(comments.get(position).getLikeNum() - 1);
                            } else {
                                comments.get(position).setIsLike(1);
                                comments.get(position).setLikeNum(comments.get(position).getLikeNum() + 1);
                            }
                            view.startCommentLikeAnim(position);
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
     * 发表评论
     */
    public void postComment(String content, String objectType,String at) {
        // Reads the user id from LoginManager at send time instead of using the userId field
        // captured in initData.
        String postUserId = LoginManager.getInstance().getUserId();
        view.showLoading();
        ApiClient.request(new InsertPostCommentApi(getPostId(),content,objectType,postUserId,at).build(),view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<ReplyCommentEntity>>() {
                    @Override
                    public void accept(ObjectResponse<ReplyCommentEntity> response) throws Exception {
                        view.hideLoading();
                        // There are three outcomes. A success with a body either needs a review
                        // tip, shown with showVerifyTips, or completes through commentSuccess.
                        // Code "503" shows a dialog, and anything else, including a success with a
                        // null body, shows the server message as a toast. Each outcome records its
                        // own analytics result.
                        if (response.isSuccess()&&response.getBody()!=null) {
                            if(response.getBody().need_tip){
                                view.showVerifyTips(response.getBody());
                                SensorsAnalytics.eventBuilder()
                                        .put("post_id", postId + "")
                                        .put("app_post_comment_result", "失败")
                                        .put("app_post_comment_fail_reason", "被审核")
                                        .put(EventKeys.PostComment.sourceFrom, sourceFrom)
                                        .put("request_id", requestId)
                                        .track2(EventKeys.PostComment.postInsertCommentClick);
                            }else{
                                SensorsAnalytics.eventBuilder()
                                        .put("post_id", postId + "")
                                        .put("app_post_comment_result", "成功")
                                        .put(EventKeys.PostComment.sourceFrom, sourceFrom)
                                        .put("request_id", requestId)
                                        .track2(EventKeys.PostComment.postInsertCommentClick);
                                view.commentSuccess();
                            }

                        }else if("503".equals(response.getCode())){
                            // The "503" branch is recorded with its own failure reason and shows
                            // the server message in a dialog with the system title and OK strings.
                            SensorsAnalytics.eventBuilder()
                                    .put("post_id", postId + "")
                                    .put("app_post_comment_result", "失败")
                                    .put("app_post_comment_fail_reason", "被禁言")
                                    .put(EventKeys.PostComment.sourceFrom, sourceFrom)
                                    .put("request_id", requestId)
                                    .track2(EventKeys.PostComment.postInsertCommentClick);
                            DialogUtils.showMessageDialog(view.getUIContext(),view.getUIContext().getString(R.string.social_dialog_system_title),response.getMessage(),view.getUIContext().getString(R.string.social_dialog_system_ok));
                        }else{
                            SensorsAnalytics.eventBuilder()
                                    .put("post_id", postId + "")
                                    .put("app_post_comment_result", "失败")
                                    .put("app_post_comment_fail_reason", "其他")
                                    .put(EventKeys.PostComment.sourceFrom, sourceFrom)
                                    .put("request_id", requestId)
                                    .track2(EventKeys.PostComment.postInsertCommentClick);
                            ToastUtils.showShort(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are recorded as the "other" failure reason
                        // before the loading indicator is hidden and the generic error is shown.
                        SensorsAnalytics.eventBuilder()
                                .put("post_id", postId + "")
                                .put("app_post_comment_result", "失败")
                                .put("app_post_comment_fail_reason", "其他")
                                .put(EventKeys.PostComment.sourceFrom, sourceFrom)
                                .put("request_id", requestId)
                                .track2(EventKeys.PostComment.postInsertCommentClick);
                        view.hideLoading();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }




}

/*
 * Drives a post-publishing screen for three kinds of post: a normal post (publishType 0), a flavor
 * review (1) and a product review (2). parseArguments reads the launch bundle. For review types it
 * fills the reason list, loads the series list and then, for the selected series, rods or flavor
 * items. For normal posts it applies a preset label and listens for label choices. publishPost
 * builds postInfo for the current type and index selections, and submitPost then uploads or reuses
 * images, sends the post and handles the result. The chain reads postInfo, defaultMedia and the
 * list indices, so the lists must be loaded before publishing a review.
 */
package com.zenvelix.social.ui.publishsocial;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.social.R;
import com.zenvelix.social.data.local.AccountDbHelper;
import com.zenvelix.social.data.api.CommunityPostsApi;
import com.zenvelix.social.data.api.ConfirmPostApi;
import com.zenvelix.social.data.api.ProductAmmunitionApi;
import com.zenvelix.social.data.api.ProductRodsApi;
import com.zenvelix.social.data.api.ProductSeriesApi;
import com.zenvelix.social.data.api.PublishDefaultImgApi;
import com.zenvelix.social.data.entity.CommunityPostBeanEntity;
import com.zenvelix.social.data.entity.InsertPostsInfoBean;
import com.zenvelix.social.data.entity.PostInfoImageEntity;
import com.zenvelix.social.data.entity.PostLabelEntity;
import com.zenvelix.social.data.entity.ProductAmmunitionsEntity;
import com.zenvelix.social.data.entity.ProductRodsEntity;
import com.zenvelix.social.data.entity.ProductSeriesEntity;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.PostLabelSelectEvent;
import com.zenvelix.social.event.PublicSocialSuccessEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NetworkExecutor;
import unnamed.ListResponse;
import unnamed.ApiResponse;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.UserManager;
import unnamed.EventKeys;
import unnamed.StringHelper;
import unnamed.AppConfig;
import unnamed.AppSpCache;
import unnamed.WatermarkUtils;
import unnamed.ChallengeProgress;
import unnamed.DecimalUtils2;
import unnamed.DialogUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import unnamed.JsonUtils;
import com.blankj.utilcode.util.LogUtils;

public class PublishBasePresenter extends BusinessPresenter<PublishBaseContract.PublishView> implements PublishBaseContract.IPresenter {
    private int publishType = 0;//0,默认正常发帖;1,口味测评；2,产品测评
    private int seriesIndex = 0;//选择的系列的索引
    private int rodIndex = 0;//选择的杆的索引
    private int ammunitionIndex = 0;//选择的品味的索引
    private List<ProductSeriesEntity> seriesList = new ArrayList<>();//系列列表
    private List<ProductRodsEntity> rodsList = new ArrayList<>();//杆列表
    private List<ProductAmmunitionsEntity> ammunitionList = new ArrayList<>();//品味列表
    private List<String> imagePaths = new ArrayList<>();//推荐理由列表
    /**
     * True once addImagePath has appended an entry, so the next call replaces that entry instead
     * of growing the list.
     */
    private boolean hasAddedImage = false;
    private boolean hasDraft = false;//用来判断是否保存过草稿

    /**
     * Holds only the label-selection subscription made in parseArguments and is disposed in
     * onDestroy; network calls are tied to the view through bindUntilDestroy instead.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created by publishPost, then completed inside the submit chain by fillImageInfo (image
     * forms) and postCommunityPost (photoSize), so it must not be replaced while a publish is
     * running.
     */
    private InsertPostsInfoBean postInfo;//用来发帖的实体类
    private boolean hasPresetLabel = false;//是否从参数带入了标签
    private PostLabelEntity postLabel;//用户带入或者主动选择的标签
    private PostLabelEntity selectedPostLabel;//标签选择事件中的标签
    private boolean labelChanged = false;//标签是否被修改
    private int presetLabelId = -1;//带入的帖子标签id
    private boolean withImage = false;//有无图
    private LocalMedia defaultMedia;//默认的配图
    private String seriesId;//参数带入的系列id
    private String ammunitionId;//参数带入的品味或杆的id
    /**
     * Initial post text from the "content" argument, shown only for normal posts.
     */
    private String content;
    private int flavorType;//根据品味的类型会联动口味测评的维度
    private List<ChallengeProgress> tasteDimensions = new ArrayList<>();//口味测评评分的维度集合

    public void setHasDraft(boolean hasDraft) {
        this.hasDraft = hasDraft;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        // A null bundle leaves every field at its default, which means a normal post with no
        // label, no default image and no prefilled text.
        if (arguments == null) {
            return;
        }

        // The type arrives as a string and must be numeric: "2" gives a product review, and an
        // empty or missing value gives a normal post. A non-numeric value throws
        // NumberFormatException from parseInt.
        String type = arguments.getString("type");
        if (!TextUtils.isEmpty(type)) {
            publishType = Integer.parseInt(type);
        } else {
            publishType = 0;
        }
        seriesId = arguments.getString("seriesId");
        ammunitionId = arguments.getString("ammunitionId");
        withImage = arguments.getBoolean("img");
        content = arguments.getString("content");

        //口味测评和产品测评需要展示标签
        if (publishType != 0) {
            //根据类型填充推荐理由列表(口味测评和产品测评)
            fillImagePaths(publishType);
            view.showLabelView();
            //获取系列(如果是口味测评，系列获取成功会去获取品味；如果是产品测评，系列获取成功会去获取杆)
            loadSeries();
            // Review types return here, so the img and content arguments and the label
            // subscription apply only to normal posts.
            return;
        } else {
            String label = arguments.getString("name", "");
            String labelId = arguments.getString("id", "");
            // A preset label needs both a non-empty id and a name. Its id must be numeric, and it
            // is stored twice: in postLabel, which later choices overwrite, and in presetLabelId,
            // which stays fixed for comparison.
            if (!TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(label)) {
                //当前的帖子归属的标签
                hasPresetLabel = true;
                postLabel = new PostLabelEntity();
                postLabel.id = Integer.parseInt(labelId);
                postLabel.name = label;
                presetLabelId = Integer.parseInt(labelId);
                view.setPostLabelShow(postLabel.name);
            }
            EventManager.getInstance().subscribePostLabelSelectEvent(new Consumer<PostLabelSelectEvent>() {
                @Override
                public void accept(PostLabelSelectEvent event) throws Exception {
                    selectedPostLabel = event.postLabelEntity;
                    // labelChanged is true only when there was a preset label and the picked one
                    // has another id. For example, preset 5 and pick 7 gives true, while pick 5 or
                    // no preset gives false. After a successful publish this decides whether the
                    // page just closes or a success popup is shown.
                    if (hasPresetLabel && presetLabelId != selectedPostLabel.id) {
                        labelChanged = true;
                    } else {
                        labelChanged = false;
                    }
                    postLabel = event.postLabelEntity;
                    view.setPostLabelShow(postLabel.name);
                }
            }).addTo(disposables);
        }

        if (withImage) {
            //获取默认图片
            loadDefaultImage();
        }

        if (!TextUtils.isEmpty(content)) {
            view.setContent(content);
        }
    }

    public boolean isWithImage() {
        return withImage;
    }

    /**
     * 获取默认图片
     */
    private void loadDefaultImage() {
        // A non-success response is ignored and an error is only logged, so defaultMedia stays
        // null. prepareImages then uploads only the user's own media.
        NetworkExecutor.execute(new PublishDefaultImgApi().build(), view.bindUntilDestroy())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        String imgUrl = response.getBody();
                        defaultMedia = new LocalMedia();
                        defaultMedia.setPath(imgUrl);
                        view.addDefaultImage(defaultMedia);
                    }
                }, e -> LogUtils.i("打印获取默认配图异常"));
    }

    /**
     * 根据发帖类型填充推荐理由列表
     *
     * @param publishType 发帖类型：0,默认正常发帖;1,口味测评；2,产品测评
     */
    private void fillImagePaths(int publishType) {
        // Clears the list first, so calling this again does not stack reasons. Type 0, or a null
        // cache value, leaves the list empty.
        imagePaths.clear();
        if (1 == publishType) {
            if (AppSpCache.getRecommendTasteReasons() != null) {
                imagePaths.addAll(AppSpCache.getRecommendTasteReasons());
            }
        } else if (2 == publishType) {
            if (AppSpCache.getRecommendReasons() != null) {
                imagePaths.addAll(AppSpCache.getRecommendReasons());
            }
        }
    }

    /**
     * 向列表末尾添加一项，之前添加过的则先移除列表最后一项
     */
    public void addImagePath(String path) {
        // Example: cached reasons [a, b]; addImagePath(x) gives [a, b, x], then addImagePath(y)
        // gives [a, b, y]. On an empty list with hasAddedImage already true, remove(-1) would
        // throw.
        if (hasAddedImage) {//避免重复添加，替换掉上一次加入的最后一项
            imagePaths.remove(imagePaths.size() - 1);
        }
        imagePaths.add(path);
        hasAddedImage = true;
    }

    /**
     * 获取系列列表(如果是口味测评，系列获取成功会去获取品味；如果是产品测评，系列获取成功会去获取杆)
     */
    private void loadSeries() {
        // The loading indicator stays up through the follow-up rod or flavor request and is hidden
        // by that request's callbacks.
        view.showLoading();
        NetworkExecutor.execute(new ProductSeriesApi().build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ListResponse<ProductSeriesEntity>>() {
                    @Override
                    public void accept(ListResponse<ProductSeriesEntity> response) throws Exception {
                        onSeriesLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * 系列列表加载完成
     */
    private void onSeriesLoaded(ListResponse<ProductSeriesEntity> response) {
        // A failed response leaves the previous seriesList untouched and does not load rods or
        // flavor items.
        if (!response.isSuccess()) {
            view.hideLoading();
            ToastUtils.showShort(response.getMessage());
            return;
        }
        seriesList.clear();
        if (response.getData() != null && !response.getData().isEmpty()) {
            seriesList.addAll(response.getData());
            // After a non-empty addAll this check always passes, so the else branch below is not
            // reached in practice.
            if (!seriesList.isEmpty()) {
                //列表数据加载到本地显示之前，需要更新选中的索引
                selectSeriesIndex();
                view.setSeriesText(seriesList.get(seriesIndex).dimension_name);
                if (publishType == 2) {
                    loadRods();//获取杆
                } else if (publishType == 1) {
                    loadAmmunitions();
                }
            } else {
                view.hideLoading();
            }
        } else {
            view.hideLoading();
            // With no series there is nothing to select, so only the button state is refreshed and
            // no rods or flavor items are requested.
            view.refreshBtnEnable();
        }
    }

    /**
     * 根据带入的系列id选中对应的系列
     */
    private void selectSeriesIndex() {
        // One-shot: the passed id is cleared on its first match, so later reloads keep the user's
        // own selection. Example: seriesId "s3" with ids [s1, s2, s3] sets seriesIndex to 2 and
        // clears seriesId. If nothing matches, the id stays set.
        if (TextUtils.isEmpty(seriesId)) return;
        for (int i = 0; i < seriesList.size(); i++) {
            if (seriesId.equals(seriesList.get(i).id)) {
                seriesIndex = i;
                seriesId = "";//确认完索引后清除掉带入的id
            }
        }
    }

    /**
     * 根据带入的id选中对应的杆
     */
    private void selectRodIndex() {
        // ammunitionId is shared with selectAmmunitionIndex. Only one of the two runs for a given
        // publishType, so it holds a rod id for product reviews and a flavor id for flavor
        // reviews.
        if (TextUtils.isEmpty(ammunitionId)) return;
        for (int i = 0; i < rodsList.size(); i++) {
            if (ammunitionId.equals(rodsList.get(i).getId())) {
                rodIndex = i;
                ammunitionId = "";//确认完索引后清除掉带入的id
            }
        }
    }

    /**
     * 根据带入的id选中对应的品味
     */
    private void selectAmmunitionIndex() {
        if (TextUtils.isEmpty(ammunitionId)) return;
        for (int i = 0; i < ammunitionList.size(); i++) {
            if (ammunitionId.equals(ammunitionList.get(i).id)) {
                ammunitionIndex = i;
                ammunitionId = "";//确认完索引后清除掉带入的id
            }
        }
    }


    /**
     * 获取杆数据
     */
    private void loadRods() {
        view.showLoading();
        // The old rods are cleared before the request. Until it returns, rodsList is empty and
        // getLabelName or publishPost would hit an empty list.
        rodsList.clear();
        if (seriesList != null && seriesList.size() != 0) {
            // Clamps a stale index to the first series, for example index 4 when only 3 series are
            // loaded.
            if (seriesIndex > seriesList.size() - 1) {
                seriesIndex = 0;
            }
            NetworkExecutor.execute(new ProductRodsApi(seriesList.get(seriesIndex).id).build(), view.bindUntilDestroy())
                    .subscribe(new Consumer<ListResponse<ProductRodsEntity>>() {
                        @Override
                        public void accept(ListResponse<ProductRodsEntity> response) throws Exception {
                            view.hideLoading();
                            if (response.isSuccess()) {
                                // An empty success keeps rodsList empty and sets no text. The
                                // button state is still refreshed so the view can reflect that
                                // nothing is selectable.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    rodsList.addAll(response.getData());
                                    selectRodIndex();//列表数据加载到本地显示之前，需要更新选中的索引
                                    view.setTasteText(rodsList.get(rodIndex).getName());
                                }
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                            view.refreshBtnEnable();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            view.hideLoading();
                            view.refreshBtnEnable();
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    });

        } else {
            view.hideLoading();
        }
    }

    /**
     * 获取品味
     */
    private void loadAmmunitions() {
        view.showLoading();
        // Same flow as loadRods, but for flavor items; each load also resets the rating dimensions
        // through updateFlavorDimensions.
        ammunitionList.clear();
        if (seriesList != null && seriesList.size() != 0) {
            if (seriesIndex > seriesList.size() - 1) {
                seriesIndex = 0;
            }
            NetworkExecutor.execute(new ProductAmmunitionApi(seriesList.get(seriesIndex).id).build(), view.bindUntilDestroy())
                    .subscribe(new Consumer<ListResponse<ProductAmmunitionsEntity>>() {
                        @Override
                        public void accept(ListResponse<ProductAmmunitionsEntity> response) throws Exception {
                            view.hideLoading();
                            if (response.isSuccess()) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    ammunitionList.addAll(response.getData());
                                    selectAmmunitionIndex();//列表数据加载到本地显示之前，需要更新选中的索引
                                    view.setTasteText(ammunitionList.get(ammunitionIndex).name);
                                    // Must come after selectAmmunitionIndex so that flavorType and
                                    // the dimensions follow the selected item, not index 0.
                                    updateFlavorDimensions();
                                }
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                            view.refreshBtnEnable();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            view.hideLoading();
                            view.refreshBtnEnable();
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    });
        } else {
            view.hideLoading();
        }
    }

    /**
     * 更换系列
     */
    public void setSeriesIndex(int seriesIndex) {
        // Choosing the already selected series does nothing. Otherwise the child index drops to 0
        // and the text is blanked before the child list is refetched for the new series.
        if (this.seriesIndex != seriesIndex) {
            this.seriesIndex = seriesIndex;
            rodIndex = 0;
            ammunitionIndex = 0;
            view.setTasteText("");
            if (2 == publishType) {
                //如果是发布产品测评，则更换系列后，更换杆
                loadRods();
            } else if (1 == publishType) {
                //口味测评更换系列后，更换品味列表
                loadAmmunitions();
            }
        }
    }

    public void setRodIndex(int rodIndex) {
        // Not range-checked here; the value is later used directly as a rodsList index in
        // publishPost and getLabelName.
        this.rodIndex = rodIndex;
    }

    public void setAmmunitionIndex(int ammunitionIndex) {
        // Does not refresh flavorType or the rating dimensions; updateFlavorDimensions reads the
        // new index when called.
        this.ammunitionIndex = ammunitionIndex;
    }

    public List<ProductSeriesEntity> getSeriesList() {
        return seriesList;
    }

    public List<ProductRodsEntity> getRodsList() {
        return rodsList;
    }

    public List<ProductAmmunitionsEntity> getAmmunitionList() {
        return ammunitionList;
    }

    /**
     * The rating and extra values are used according to type: product reviews keep quality-related
     * fields, flavor reviews keep the taste scores plus flavorType, and normal posts keep only
     * text, label id and extras. photoSize may later be replaced from the first media item.
     */
    public void publishPost(String reason, String desc, int sweetness, int rates, int color, int remarks, int mutton, int enticeType,
                            int smellContent, int qualityContent, int hostilityForFish, int flavorSuitability, int quality, int price,
                            String photoSize, int recommend, List<LocalMedia> mediaList, String extraAColumn, String extraBColumn, String extraCColumn, String extraDColumn) {
        view.showLoading();
        view.setPublishBtnEnable(false);
        String type;
        if (2 == publishType) {
            // Reads seriesList, rodsList and the selected indices directly, so these must already
            // be loaded; an empty list throws IndexOutOfBoundsException here.
            postInfo = new InsertPostsInfoBean(reason, desc, "", "", UserManager.getUser().getUserId(),
                    seriesList.get(seriesIndex).id, rodsList.get(rodIndex).getId() + "", qualityContent + "", hostilityForFish + "",
                    flavorSuitability + "", quality + "", price + "", photoSize, recommend, extraAColumn,extraBColumn,extraCColumn,extraDColumn);
            type = "产品测评";
        } else if (1 == publishType) {
            postInfo = new InsertPostsInfoBean(reason, desc, "", "", UserManager.getUser().getUserId(),
                    seriesList.get(seriesIndex).id, ammunitionList.get(ammunitionIndex).id,
                    sweetness+"", rates+"", color+"",
                    String.valueOf(remarks), String.valueOf(mutton), String.valueOf(enticeType),
                    String.valueOf(smellContent), String.valueOf(flavorType),
                    recommend, extraAColumn,extraBColumn,extraCColumn,extraDColumn, photoSize);
            type = "口味测评";
        } else if (0 == publishType) {//正常发布帖子
            // Without a label the label id is sent as an empty string.
            postInfo = new InsertPostsInfoBean(reason, desc, "", "",  postLabel != null ? "" + postLabel.id : "",
                    UserManager.getUser().getUserId(),extraAColumn,extraBColumn,extraCColumn,extraDColumn);
            type = "正常发帖";
        } else {
            // An unknown type returns before submitPost, so no request is made.
            ToastUtils.showShort("发帖类型不存在");
            return;
        }

        submitPost(type, mediaList);//上传图片并发帖
    }


    /**
     * 上传图片并发帖。
     * @param type 普通发帖、产品测评、口味测评
     */
    private void submitPost(String type, List<LocalMedia> mediaList) {
        // just(1) only starts the chain; its value is ignored by the image step. The image step,
        // including file and watermark work, runs on an io thread from the first subscribeOn.
        // After observeOn, the post step receives the ImageEntity and returns the post request.
        Flowable.just(1)
                .flatMap(createImageStep(mediaList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())
                .flatMap(createPostStep(mediaList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilDestroy())

                .subscribe(new Consumer<ObjectResponse<CommunityPostBeanEntity>>() {
                    @Override
                    public void accept(ObjectResponse<CommunityPostBeanEntity> response) throws Exception {
                        view.hideLoading();
                        view.setPublishBtnEnable(true);
                        handlePublishResult(response,type);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e(e);

                        view.hideLoading();
                        view.setPublishBtnEnable(true);

                        // An upload failure returns null from the flatMap in uploadImages, which
                        // RxJava reports as a NullPointerException. That path has already shown
                        // the server message, so a second generic toast is skipped, but the
                        // failure is still logged as an event.
                        if (!(e instanceof NullPointerException)) {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                        logEvent(type, "失败", "请求失败", getLabelName());

                    }
                });
    }


    /**
     * 处理发帖结果。
     * @param type 普通发帖、产品测评、口味测评
     */
    private void handlePublishResult(ObjectResponse<CommunityPostBeanEntity> response, String type) {
        // Code "503" is handled before isSuccess: it shows a blocking system dialog with the
        // server message and logs the reason "被禁言".
        if ("503".equals(response.getCode())) {
            DialogUtils.showMessageDialog(view.getUIContext(),
                    view.getUIContext().getString(R.string.social_dialog_system_title),
                    response.getMessage(),
                    view.getUIContext().getString(R.string.social_dialog_system_ok));
            logEvent(type, "失败", "被禁言", getLabelName());
        } else if (!response.isSuccess()) {
            ToastUtils.showShort(response.getMessage());
            logEvent(type, "失败", response.getMessage(), getLabelName());
        } else {
            // The default image is dropped once the server accepts the post, so a later publish on
            // this screen does not reuse it.
            defaultMedia = null;
            // When moderation tips are needed, the post is confirmed separately and this path logs
            // a failure with reason "内容审核"; the draft is cleared only if confirmPost succeeds.
            if (response.getBody().need_tips) {
                confirmPost(response.getBody());
                logEvent(type, "失败", "内容审核", getLabelName());
                return;
            }
            ToastUtils.showShort(R.string.social_publish_success);
            WatermarkUtils.clearWatermarkCache();
            EventManager.getInstance().postPublicSocialSuccessEvent(new PublicSocialSuccessEvent());
            clearDraft();
            // Order of outcomes: a reward dialog takes priority; otherwise, with an unchanged
            // preset label, the page simply closes; any other case shows the success popup.
            if (response.getBody() != null && response.getBody().need_send) {
                //弹积分弹窗
                UserManager.getPublishNotifier().showRewardDialog(response.getBody().coin_amount, response.getBody().style_pic_url, response.getBody().red_envelope_pic_url);
            } else if (hasPresetLabel && !labelChanged) {
                view.finishCurrentPage();
            } else {
                //显示弹窗
                UserManager.getPublishNotifier().showPublishSuccess();
            }
            logEvent(type, "成功", "", getLabelName());
        }

    }

    /**
     * 生成图片上传实体和上传图片
     */
    private Function<Integer, Flowable<ImageEntity>> createImageStep(List<LocalMedia> mediaList) {
        // The incoming Integer is the placeholder from just(1).
        return isSuccess -> prepareImages(mediaList, isSuccess);

    }

    /**
     * 有默认配图时，移除列表中的网络图片，必要时直接使用默认配图；否则上传本地图片
     */
    private Flowable prepareImages(List<LocalMedia> mediaList, Integer isSuccess) throws Exception {
        // With a default image, the first item whose path starts with "http" is treated as it. If
        // found, it is removed from the caller's list in place. When nothing else is left, the
        // post uses the default image URL with no upload; otherwise only the remaining local items
        // are uploaded. If no such item is in the list, the list is empty and a default image was
        // loaded, only the default URL is used. With no default image, the user is prompted to
        // pick a photo and the upload still runs.
        if (withImage) {
            // The list passed in is modified in place, so removing the remote item here also
            // changes what fillImageInfo and postCommunityPost see later in the chain.
            int index = findRemoteImageIndex(mediaList);
            if (index != -1 && index < mediaList.size()) {
                mediaList.remove(index);
                if (mediaList.isEmpty()) {
                    return Flowable.just(createDefaultImageEntity());
                }
            } else if (defaultMedia != null && mediaList.isEmpty()) {
                return Flowable.just(createDefaultImageEntity());
            } else if (defaultMedia == null) {
                ToastUtils.showShort("请选择照片");
            }
        }

        return uploadImages(mediaList);
    }

    /**
     * Assumes defaultMedia is non-null; both callers check for a loaded default image first.
     */
    private ImageEntity createDefaultImageEntity() {
        ImageEntity entity = new ImageEntity();
        List<String> urls = new ArrayList<>();
        urls.add(defaultMedia.getPath());
        entity.img_urls = urls;
        // The field is kept here so that a failed publish can retry with the default image; it is
        // cleared once a publish succeeds.
        return entity;
    }

    /**
     * 发帖步骤。
     */
    private Function<ImageEntity, Flowable<ObjectResponse<CommunityPostBeanEntity>>> createPostStep(List<LocalMedia> mediaList) {
        return imageEntity -> postCommunityPost(mediaList, imageEntity);
    }

    /**
     * 填充信息生成请求实体后发帖
     */
    private Flowable postCommunityPost(List<LocalMedia> mediaList, ImageEntity imageEntity) throws Exception {
        // A fresh list is built each time, so a retry does not keep image forms from an earlier
        // attempt, unless no URLs come back.
        fillImageInfo(imageEntity, mediaList, new ArrayList<>());

        //第一张图片有高度时，根据其宽高设置图片尺寸
        if (!mediaList.isEmpty()) {
            // A zero height leaves the photoSize passed to publishPost unchanged, which avoids
            // dividing by zero. Otherwise the first item's width and height are given to a divide
            // helper as strings, for example "1080" and "1920".
            if (mediaList.get(0).getHeight() != 0) {
                postInfo.photoSize = DecimalUtils2.divideToTwoDecimals(mediaList.get(0).getWidth() + "",
                        mediaList.get(0).getHeight() + "");
            }
        }
        return NetworkExecutor.execute(new CommunityPostsApi(postInfo).build(),view.bindUntilDestroy());
    }

    /**
     * 生成图片信息实体
     * @param imageEntity 后台的返回
     */
    private void fillImageInfo(ImageEntity imageEntity, List<LocalMedia> mediaList, List<PostInfoImageEntity> postInfoImgForms) {
        // Pairs each returned URL with the media at the same position. For example, 3 URLs and 2
        // media give "0" width and height for the third. When only the default image is used, the
        // list is empty and every entry gets "0" and "0". With no URLs, postInfo.postInfoImgForms
        // is left as it was.
        if (!imageEntity.img_urls.isEmpty()) {
            for (int index = 0; index < imageEntity.img_urls.size(); index++) {
                LocalMedia media = null;
                if (mediaList.size() > index) {
                    media = mediaList.get(index);
                }
                postInfoImgForms.add(new PostInfoImageEntity(
                        imageEntity.img_urls.get(index),
                        media != null ? media.getWidth() + "" : "0",
                        media != null ? media.getHeight() + "" : "0")
                );
            }
            postInfo.postInfoImgForms = postInfoImgForms;
        }
    }

    /**
     * 上传图片，根据配置是否添加水印
     */
    private Flowable<ImageEntity> uploadImages(List<LocalMedia> mediaList) {
        // Each selected item becomes a File in list order. The returned URLs are matched back to
        // mediaList by position, so this order matters.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            String path = StringHelper.getMediaPath(mediaList.get(i));
            File file = new File(path);
            // With watermarking enabled, the file at the path returned by WatermarkUtils is
            // uploaded instead of the original. The watermark text is "@" followed by the user's
            // nickname.
            if (!AppSpCache.isWatermarkEnabled()) {
                files.add(file);
            } else {
                //发帖增加水印功能
                String watermarkPath = WatermarkUtils.addWatermark(view.getUIContext(),
                        file, "@" + UserManager.getUser().getNickname());
                files.add(new File(watermarkPath));
            }
        }
        return NetworkExecutor.execute(new UploadImageApi(files).build(), view.bindUntilDestroy()).flatMap(new Function<ApiResponse<ImageEntity>, Publisher<ImageEntity>>() {
            @Override
            public Publisher<ImageEntity> apply(ApiResponse<ImageEntity> response) throws Exception {
                // A failure, a missing body or a null URL list shows the server message and
                // returns null; submitPost's error consumer handles this.
                if (response.isSuccess() && response.getBody() != null &&
                        response.getBody().img_urls != null) {
                    return Flowable.just(response.getBody());
                } else {
                    ToastUtils.showShort(response.getMessage());
                    return null;
                }
            }
        });
    }

    /**
     * Returns the index of the first item whose path starts with "http", or -1 if none does, for
     * example -1 for an empty list.
     */
    private int findRemoteImageIndex(List<LocalMedia> mediaList) {
        int index = -1;
        for (LocalMedia media : mediaList) {
            if (media.getPath().startsWith("http")) {
                index = mediaList.indexOf(media);
                break;
            }
        }
        return index;
    }

    public void confirmPost(CommunityPostBeanEntity postData) {
        // post_id is sent as a string inside a JSON body built from this map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("post_id", postData.post_id + "");
        NetworkExecutor.execute(new ConfirmPostApi(JsonUtils.toJson(params)).build(), view.bindUntilDestroy())
                .subscribe(new Consumer<ObjectResponse<Object>>() {
                    @Override
                    public void accept(ObjectResponse<Object> response) throws Exception {
                        // Mirrors the direct success path: it posts the success event, clears the
                        // draft and watermark cache, then shows the reward or success popup. It
                        // never closes the page and logs no analytics event.
                        if (response.isSuccess()) {
                            EventManager.getInstance().postPublicSocialSuccessEvent(new PublicSocialSuccessEvent());
                            clearDraft();
                            WatermarkUtils.clearWatermarkCache();
                            if (postData != null && postData.need_send) {
                                //弹积分弹窗
                                UserManager.getPublishNotifier().showRewardDialog(postData.coin_amount, postData.style_pic_url,
                                        postData.red_envelope_pic_url);
                            } else {
                                //显示弹窗
                                UserManager.getPublishNotifier().showPublishSuccess();
                            }
                        } else {
                            ToastUtils.showShort(R.string.social_request_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showShort(R.string.social_request_error);
                    }
                });
    }

    /**
     * 根据发帖类型获取发帖名字。
     */
    public String getLabelName() {
        // The catch turns an empty list or out-of-range index into "", so analytics logging cannot
        // break the publish callbacks.
        try {
            if (2 == publishType) {
                return rodsList.get(getRodIndex()).getName();
            } else if (1 == publishType) {
                return ammunitionList.get(getAmmunitionIndex()).name;
            }
            return postLabel != null ? postLabel.name : "";
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "";
        }
    }


    /**
     * 口味测评：加载口味测评的维度
     * @param withEnergy 是否包含原香浓郁度和劲头维度
     */
    public void loadTasteDimensions(boolean withEnergy) {
        // Clears and rebuilds the list each time, so switching between the two sets never mixes
        // their entries. Each entry gets an icon resource, a display title, a key via setContent
        // and three levels from too little to too much.
        tasteDimensions.clear();
        // With energy there are four dimensions; without it there are three. Each set uses its own
        // keys.
        if (withEnergy) {
            ChallengeProgress dimensionOne = new ChallengeProgress();
            ArrayList<String> sizesOne = new ArrayList<>();

            dimensionOne.setDays(R.mipmap.social_taste_fullness);
            dimensionOne.setTitle("饱满度");
            dimensionOne.setContent("degree_aroma");
            sizesOne.add("不饱满");
            sizesOne.add("刚刚好");
            sizesOne.add("太饱满");
            dimensionOne.setTags(sizesOne);
            tasteDimensions.add(dimensionOne);

            ChallengeProgress dimensionTwo = new ChallengeProgress();
            ArrayList<String> sizesTwo = new ArrayList<>();
            dimensionTwo.setDays(R.mipmap.social_taste_cool);
            dimensionTwo.setTitle("凉度");
            dimensionTwo.setContent("degree_cool");
            sizesTwo.add("太不凉");
            sizesTwo.add("刚刚好");
            sizesTwo.add("太凉");
            dimensionTwo.setTags(sizesTwo);
            tasteDimensions.add(dimensionTwo);

            ChallengeProgress dimensionThree = new ChallengeProgress();
            ArrayList<String> sizesThree = new ArrayList<>();
            dimensionThree.setDays(R.mipmap.social_taste_rich);
            dimensionThree.setTitle("原香浓郁度");
            dimensionThree.setContent("degree_energy");
            sizesThree.add("太淡");
            sizesThree.add("刚刚好");
            sizesThree.add("太浓");
            dimensionThree.setTags(sizesThree);
            tasteDimensions.add(dimensionThree);

            ChallengeProgress dimensionFour = new ChallengeProgress();
            ArrayList<String> sizesFour = new ArrayList<>();
            dimensionFour.setDays(R.mipmap.social_taste_vigor);
            dimensionFour.setTitle("劲头");
            dimensionFour.setContent("degree_full");
            sizesFour.add("不够劲");
            sizesFour.add("刚刚好");
            sizesFour.add("太有劲");
            dimensionFour.setTags(sizesFour);
            tasteDimensions.add(dimensionFour);

        } else {
            ChallengeProgress dimensionOne = new ChallengeProgress();
            ArrayList<String> sizesOne = new ArrayList<>();

            dimensionOne.setDays(R.mipmap.social_taste_sweetness);
            dimensionOne.setTitle("甜度");
            dimensionOne.setContent("degree_sweet");
            sizesOne.add("太不甜");
            sizesOne.add("刚刚好");
            sizesOne.add("太甜");
            dimensionOne.setTags(sizesOne);
            tasteDimensions.add(dimensionOne);

            ChallengeProgress dimensionTwo = new ChallengeProgress();
            ArrayList<String> sizesTwo = new ArrayList<>();
            dimensionTwo.setDays(R.mipmap.social_taste_cool);
            dimensionTwo.setTitle("凉度");
            dimensionTwo.setContent("degree_cold");
            sizesTwo.add("太不凉");
            sizesTwo.add("刚刚好");
            sizesTwo.add("太凉");
            dimensionTwo.setTags(sizesTwo);
            tasteDimensions.add(dimensionTwo);

            ChallengeProgress dimensionThree = new ChallengeProgress();
            ArrayList<String> sizesThree = new ArrayList<>();
            dimensionThree.setDays(R.mipmap.social_taste_rich);
            dimensionThree.setTitle("浓郁度");
            dimensionThree.setContent("degree_rich");
            sizesThree.add("太淡");
            sizesThree.add("刚刚好");
            sizesThree.add("太浓");
            dimensionThree.setTags(sizesThree);
            tasteDimensions.add(dimensionThree);
        }
        // The view is notified once after the whole set is built, not per entry.
        view.notifyTasteDimension();
    }

    public List<ChallengeProgress> getTasteDimensions() {
        return tasteDimensions;
    }

    //更换品味类型，当前的评分维度跟着更新
    public void updateFlavorDimensions() {
        // Reads the item at ammunitionIndex, so it must follow a successful flavor load; an empty
        // list throws. The stored flavorType is also sent with flavor reviews in publishPost.
        flavorType = ammunitionList.get(ammunitionIndex).flavorType;
        boolean withEnergy;
        if (flavorType == 2) {//品味类型为2时，使用包含原香浓郁度和劲头的维度
            withEnergy = true;
        } else {
            withEnergy = false;
        }
        loadTasteDimensions(withEnergy);
    }

    public int getSeriesIndex() {
        return seriesIndex;
    }

    public int getRodIndex() {
        return rodIndex;
    }

    public int getAmmunitionIndex() {
        return ammunitionIndex;
    }


    /**
     * 缓存帖子。
     */
    public void saveDraft(String content) {
        // Marks that a draft exists so clearDraft will reset it later; the draft is stored per
        // publishType with the current time.
        hasDraft = true;
        AccountDbHelper.saveDraft(publishType, content, System.currentTimeMillis());
    }

    public void clearDraft() {
        // Only resets when this screen saved a draft or was told one exists through setHasDraft.
        // It stores empty content with time 0 for the same publishType.
        if (hasDraft) {
            AccountDbHelper.saveDraft(publishType, "", 0L);
        }
    }

    public void logEvent(String type, String result, String reason, String name) {
        // The type, result and reason arrive as Chinese text, such as "口味测评", "失败" and "请求失败", and
        // are sent unchanged as event properties.
        SensorsAnalytics.eventBuilder()
                .put(EventKeys.PublicPost.postKind, type)
                .put(EventKeys.PublicPost.appPublicResult, result)
                .put(EventKeys.PublicPost.publicFailReason, reason)//事件返回的信息
                .put(EventKeys.PublicPost.labelName, name)//发帖标签
                .track(EventKeys.PublicPost.publicSocialContentClick);
    }


    @Override
    public void onDestroy() {
        // Disposing here stops label events from reaching a destroyed view; after this the
        // presenter should not receive further label choices.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}

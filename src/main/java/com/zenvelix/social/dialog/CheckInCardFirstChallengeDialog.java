/*
 * Starts a check-in challenge for the first time. It fills a three-column grid with targets
 * fetched from the server and lets the user choose one of them or a free-text "other" target, type
 * a note and pick one image. Tapping open uploads the image, then sends the note, the target's id
 * and name, the uploaded URL and the image size to the start endpoint. The target choice lives in
 * two places: the adapter's selected position and the selected state of targetNameView. The click
 * handlers switch one on and the other off. The submitting flag is shared by the upload and start
 * callbacks and is cleared only when one of them fails.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetCheckInCardTargetApi;
import com.zenvelix.social.data.api.PostStartChallenge;
import com.zenvelix.social.data.entity.CheckInCardTargetEntity;
import com.zenvelix.social.dialog.adapter.CheckInCardTargetAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.GlideImageEngine;
import unnamed.GlideUtils;
import unnamed.Logger;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;

/**
 * 打卡抽卡  第一次开启
 */
public class CheckInCardFirstChallengeDialog extends BusinessPopDialog {
    private RecyclerView targetList;
    private TextView skipButton;
    private ImageView picImage;
    private TextView targetNameView;
    private EditText otherTargetInput;
    private EditText contentInput;
    private TextView openButton;
    private ImageView selectedImage;

    /**
     * Backs the target grid. It starts empty and receives the fetched targets; its selected
     * position decides which target is sent unless the "other" label is selected.
     */
    private CheckInCardTargetAdapter targetAdapter;
    /**
     * Optional callback that runs after the skip button dismisses the dialog.
     */
    private View.OnClickListener skipListener;
    /**
     * Optional callback that receives the open button once the start request succeeds; the dialog
     * does not dismiss itself then.
     */
    private View.OnClickListener startListener;

    /**
     * Latest image picked from either picker view. It is null until a pick succeeds, and
     * uploadImage refuses to run while it is null.
     */
    private LocalMedia selectedMedia;
    /**
     * True while an upload or start request is running. Further open taps are ignored until it
     * fails.
     */
    private boolean submitting;

    public CheckInCardFirstChallengeDialog(Context context) {
        super(context);
        // FLAG_WATCH_OUTSIDE_TOUCH lets the window receive outside touches as ACTION_OUTSIDE
        // events, while the two calls below keep such touches and back presses from closing it.
        addWindowFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        targetList = contentView.findViewById(R.id.rv_list);
        // The grid shows three targets per row.
        targetList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        skipButton = contentView.findViewById(R.id.tv_skip);
        picImage = contentView.findViewById(R.id.iv_pic);
        targetNameView = contentView.findViewById(R.id.tv_target_name);
        otherTargetInput = contentView.findViewById(R.id.et_other_target);
        contentInput = contentView.findViewById(R.id.et_content);
        openButton = contentView.findViewById(R.id.tv_open);
        selectedImage = contentView.findViewById(R.id.iv_img);

        // The adapter is bound with an empty list so the grid exists at once; the fetched targets
        // are appended when the request returns.
        List<CheckInCardTargetEntity> entities = new ArrayList<>();
        targetAdapter = new CheckInCardTargetAdapter(entities);
        targetList.setAdapter(targetAdapter);

        // Views and adapter must exist before the request and the listener binding, since both use
        // them.
        loadTargets();
        bindClickListeners();
    }

    private void loadTargets() {
        ApiClient.request(new GetCheckInCardTargetApi().build())
                .subscribe(new Consumer<ObjectResponse<List<CheckInCardTargetEntity>>>() {
                    @Override
                    public void accept(ObjectResponse<List<CheckInCardTargetEntity>> response) throws Exception {
                        onTargetsLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onTargetsError(throwable);
                    }
                });
    }

    private void onTargetsLoaded(ObjectResponse<List<CheckInCardTargetEntity>> response) throws Exception {
        // Skips the update when the dialog was detached or its activity is finishing before the
        // response arrived.
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // addData appends to the adapter's current list, and the whole grid is then redrawn.
            targetAdapter.addData(response.getBody());
            targetAdapter.notifyDataSetChanged();
        } else {
            // A non-success response leaves the grid empty and shows a fixed network-check
            // message, so only the "other" target remains usable.
            ToastUtils.showShort("打卡目标获取异常,请检查网络");
        }
    }

    /**
     * Transport errors are only logged; the grid stays empty and the user sees no message.
     */
    private static void onTargetsError(Throwable throwable) throws Exception {
        Logger.error("获取打卡目标异常", throwable.toString());
    }

    public void setOnSkipClickListener(View.OnClickListener listener) {
        this.skipListener = listener;
    }

    public void setOnClickStartCheckInCardListener(View.OnClickListener listener) {
        this.startListener = listener;
    }

    private void bindClickListeners() {
        skipButton.setOnClickListener(v -> onSkipClick(v));
        targetNameView.setOnClickListener(v -> onTargetNameClick(v));
        targetAdapter.setOnItemClickListener((adapter, view, position) ->
                onTargetItemClick(adapter, view, position));
        picImage.setOnClickListener(v -> onPickPicClick(v));
        selectedImage.setOnClickListener(v -> onPickSelectedImageClick(v));
        openButton.setOnClickListener(v -> onOpenClick(v));
    }

    private void onSkipClick(View v) {
        // The dialog is dismissed first; the listener receives the skip button rather than the
        // tapped view.
        dismiss();
        if (skipListener != null) {
            skipListener.onClick(skipButton);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Choosing "other" clears the grid selection with position -1 and marks the label selected,
     * which is the reverse of onTargetItemClick.
     */
    private void onTargetNameClick(View v) {
        targetAdapter.setSelectedPosition(-1);
        targetAdapter.notifyDataSetChanged();
        targetNameView.setSelected(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selects the tapped grid item and unmarks the "other" label. Item taps are not sent to the
     * analytics helper.
     */
    private void onTargetItemClick(BaseQuickAdapter adapter, View view, int position) {
        targetAdapter.setSelectedPosition(position);
        targetAdapter.notifyDataSetChanged();
        targetNameView.setSelected(false);
    }

    /**
     * Opens a single-image gallery with crop frame and compression on. The result arrives later in
     * the callback.
     */
    private void onPickPicClick(View v) {
        if (getActivity().isFinishing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 打开图片选择
        PictureSelector.create(getActivity())
                .openGallery(PictureConfig.TYPE_IMAGE)
                .loadImageEngine(GlideImageEngine.getInstance())
                .showCropFrame(true)
                .showCropGrid(false)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(80)
                .synOrAsy(true)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        // After the first pick, the picker placeholder is hidden and selectedImage
                        // shows the image and serves later re-picks.
                        picImage.setVisibility(View.GONE);
                        selectedImage.setVisibility(View.VISIBLE);
                        // Because maxSelectNum is 1, index 0 is the whole selection, and a new
                        // pick replaces the earlier one.
                        selectedMedia = (LocalMedia) result.get(0);
                        GlideUtils.loadImage(selectedMedia.getPath(), selectedImage);
                    }

                    // Cancelling this picker keeps any earlier image and shows nothing. The picker
                    // on selectedImage shows a toast instead.
                    @Override
                    public void onCancel() {

                    }
                });

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles re-picking once an image is shown, with the same picker settings as the first view.
     */
    private void onPickSelectedImageClick(View v) {
        if (getActivity().isFinishing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 打开图片选择
        PictureSelector.create(getActivity())
                .openGallery(PictureConfig.TYPE_IMAGE)
                .loadImageEngine(GlideImageEngine.getInstance())
                .showCropFrame(true)
                .showCropGrid(false)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(80)
                .synOrAsy(true)
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        picImage.setVisibility(View.GONE);
                        selectedImage.setVisibility(View.VISIBLE);
                        selectedMedia = (LocalMedia) result.get(0);
                        GlideUtils.loadImage(selectedMedia.getPath(), selectedImage);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("取消上传图片");
                    }
                });

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the in-flight flag is checked here. The image check happens in uploadImage, and the
     * note and target text are sent as they are.
     */
    private void onOpenClick(View v) {
        if (submitting) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        uploadImage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void uploadImage() {
        // With no image the method returns before setting submitting, so the user can pick one and
        // tap again.
        if (selectedMedia == null) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        // The flag is set before the request starts, so repeat taps stop in onOpenClick until a
        // failure clears it.
        submitting = true;
        List<File> images = new ArrayList<>();
        String imagePath = StringHelper.getMediaPath(selectedMedia);
        images.add(new File(imagePath));

        UploadImageApi api = new UploadImageApi(images);
        ApiClient.request(api.build()).subscribe(new Consumer<ObjectResponse<ImageEntity>>() {
            @Override
            public void accept(ObjectResponse<ImageEntity> response) throws Exception {
                onUploadResult(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Clearing the flag on upload failure lets open be tapped again; the picked image
                // is kept.
                submitting = false;
                onUploadError(throwable);
            }
        });
    }

    private void onUploadResult(ObjectResponse<ImageEntity> response) throws Exception {
        // Returns without starting the second request when the dialog is detached or its activity
        // is finishing.
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // Only the first returned URL is used, matching the single file uploaded. Note and
            // "other" text are read now, so edits made during the upload count.
            String img = response.getBody().img_urls.get(0);
            String content = contentInput.getText().toString();
            String otherTarget = otherTargetInput.getText().toString();
            CheckInCardTargetEntity targetEntity;

            // If the label is selected, or no grid item is selected, a new entity is built from
            // the free text with id "-1". Otherwise the adapter's selected entity is sent. For
            // example, after tapping the label and typing text, the request carries id "-1" and
            // that text. Tapping a grid item afterwards sends that item's id and name and ignores
            // the typed text.
            if (targetNameView.isSelected()) {
                targetEntity = new CheckInCardTargetEntity();
                targetEntity.setName(otherTarget);
                targetEntity.setId("-1");
            } else {
                targetEntity = targetAdapter.getSelectedEntity();
                if (targetEntity == null) {
                    targetEntity = new CheckInCardTargetEntity();
                    targetEntity.setName(otherTarget);
                    targetEntity.setId("-1");
                }
            }
            // Width and height come from the picked LocalMedia, not from the uploaded file.
            startChallenge(content, targetEntity.getId(), targetEntity.getName(), img, selectedMedia.getWidth(), selectedMedia.getHeight());

        } else {
            // A non-success upload clears the flag and asks the user to retry.
            submitting = false;
            ToastUtils.showShort("上传失败,请重试");
        }
    }

    /**
     * Shows only the generic request-error string and touches no dialog state.
     */
    private static void onUploadError(Throwable throwable) throws Exception {
        ToastUtils.showShort(R.string.social_request_error);
    }

    /**
     * Second step of open, reached only after a successful upload, carrying the resolved target
     * and the uploaded image URL.
     */
    private void startChallenge(String content,
                                String id,
                                String name,
                                String img,
                                int picWidth,
                                int picHeight) {
        PostStartChallenge startChallenge = new PostStartChallenge(content, id, name, img, picWidth, picHeight);
        ApiClient.request(startChallenge.build())
                .subscribe(new Consumer<ObjectResponse>() {
                    @Override
                    public void accept(ObjectResponse response) throws Exception {
                        onStartResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the flag on transport failure so open can be tapped again.
                        submitting = false;
                        onStartError(throwable);
                    }
                });
    }

    private void onStartResult(ObjectResponse response) throws Exception {
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // On success submitting stays true and the dialog stays shown, so further open taps do
            // nothing while the listener acts.
            if (startListener != null) {
                startListener.onClick(openButton);
            }
            // Sends the success analytics event with fixed day and result labels. A non-success
            // response sends no event.
            SensorsAnalytics.eventBuilder()
                    .addProperty("send_days", "第一天")
                    .addProperty("send_result", "成功")
                    .track("smokecard_ready_to_send");
        } else {
            // A server-side refusal clears the flag and shows the server's message.
            submitting = false;
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * Logs the error and sends the failed-send analytics event; the user sees no message on this
     * path.
     */
    private static void onStartError(Throwable throwable) throws Exception {
        Logger.error("开启打卡挑战失败", throwable.toString());
        SensorsAnalytics.eventBuilder()
                .addProperty("send_days", "第一天")
                .addProperty("send_result", "失败")
                .track("smokecard_ready_to_send");
    }

    /**
     * The layout must contain every id looked up in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_in_card_first_challenge;
    }
}

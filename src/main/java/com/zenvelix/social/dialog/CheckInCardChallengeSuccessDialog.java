/*
 * Runs the final check-in step of a challenge. On setup it fetches the user's current challenge,
 * writes the start date into the tips text and shows the challenge's cover image. The user then
 * types a note and picks one image. Submitting runs two requests in a row: it uploads the image,
 * then sends the challenge id, the note, the returned image URL and the image's width and height
 * to the finish endpoint. The challengeId, selectedMedia and submitting fields are shared by these
 * callbacks, and the caller hears back only through the skip and end-challenge listeners.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.FinishCheckInCardChallengeApi;
import com.zenvelix.social.data.api.GetUserChallengeApi;
import com.zenvelix.social.data.entity.UserChallengeEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.DateUtils;
import unnamed.GlideImageEngine;
import unnamed.GlideUtils;
import unnamed.Logger;
import unnamed.ObjectResponse;
import unnamed.SensorsAnalytics;
import unnamed.StringHelper;

/**
 * 连续打卡抽卡活动
 * 第21天打卡
 */
public class CheckInCardChallengeSuccessDialog extends BusinessPopDialog {
    private TextView skipButton;
    private TextView tipsText;
    private NiceImageView2 startPicImage;
    private ImageView picImage;
    private NiceImageView2 endPicImage;
    private EditText contentInput;
    private TextView goButton;

    /**
     * Optional callback that runs after the dialog dismisses itself from the skip button; it stays
     * null if the caller never sets one.
     */
    private View.OnClickListener skipListener;
    /**
     * Optional callback that receives the go button once the finish request succeeds; the dialog
     * does not dismiss itself on that path.
     */
    private View.OnClickListener endChallengeListener;

    /**
     * Holds the latest image picked from either picker view. It is null until a pick succeeds, and
     * submit is refused while it is null.
     */
    private LocalMedia selectedMedia;
    /**
     * Set only by a successful challenge load and passed unchanged to the finish request; it stays
     * null if that load fails or has not returned yet.
     */
    private String challengeId;
    /**
     * True while an upload or finish request is running. Further submit taps are ignored until it
     * fails.
     */
    private boolean submitting;

    /**
     * Back presses and outside touches are both disabled, so inside this class the dialog closes
     * only through the skip button's dismiss call.
     */
    public CheckInCardChallengeSuccessDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        skipButton = contentView.findViewById(R.id.tv_skip);
        tipsText = contentView.findViewById(R.id.tv_tips);
        startPicImage = contentView.findViewById(R.id.iv_start_pic);
        endPicImage = contentView.findViewById(R.id.iv_end_pic);
        picImage = contentView.findViewById(R.id.iv_pic);
        contentInput = contentView.findViewById(R.id.et_content);
        goButton = contentView.findViewById(R.id.tv_go);

        // Views are looked up before the request starts and before listeners are bound, because
        // both the load callback and the click handlers read these fields.
        loadChallenge();
        bindClickListeners();
    }

    private void loadChallenge() {
        // The request starts once per initView call and answers later through the consumers, so
        // the tips and cover stay as the layout drew them until then.
        ApiClient.request(new GetUserChallengeApi().build())
                .subscribe(new Consumer<ObjectResponse<UserChallengeEntity>>() {
                    @Override
                    public void accept(ObjectResponse<UserChallengeEntity> response) throws Exception {
                        onLoadResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadError(throwable);
                    }
                });
    }

    private void onLoadResult(ObjectResponse<UserChallengeEntity> response) throws Exception {
        // Skips the update when the response arrives after the dialog was detached or its activity
        // began finishing.
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            challengeId = response.getBody().getChallengeId();
            String tips = getActivity().getString(R.string.social_check_in_card_challenge_tips);
            // The server's begin time must match the pattern "yyyy-MM-dd HH:mm:ss". The parsed
            // Date feeds a Calendar so that year, month and day can be read separately.
            Date begin = DateUtils.parseDate(response.getBody().getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(begin);
            // Calendar.MONTH is zero-based
            String beginText = calendar.get(Calendar.YEAR) + "年" +
                    (calendar.get(Calendar.MONTH) + 1) + "月" +
                    calendar.get(Calendar.DATE) + "日";

            // Every literal "date" in the string resource is replaced with the formatted start
            // text, so the resource must contain that word for the date to appear. For example, a
            // start in March gives MONTH 2, which prints as 3月.
            tips = tips.replace("date", beginText);
            tipsText.setText(tips);

            // The placeholder mipmap shows while the cover loads or if loading fails.
            GlideUtils.loadImageWithPlaceholder(response.getBody().getImage(), startPicImage, R.mipmap.icon_goods_place_hold);

        } else {
            // A non-success response only shows the server's message, and challengeId stays unset.
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * Transport failures are only logged; the user sees no message and the views stay unchanged.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        Logger.error("接口异常", throwable.toString());
    }

    public void setOnSkipListener(View.OnClickListener listener) {
        this.skipListener = listener;
    }

    public void setOnEndChallengeListener(View.OnClickListener listener) {
        this.endChallengeListener = listener;
    }

    /**
     * Both image views open the same single-image picker, and whichever one is tapped, the chosen
     * image appears in endPicImage.
     */
    private void bindClickListeners() {
        skipButton.setOnClickListener(v -> onSkipClick(v));
        picImage.setOnClickListener(v -> onPickPicClick(v));
        endPicImage.setOnClickListener(v -> onPickEndPicClick(v));
        goButton.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onSkipClick(View v) {
        // The dialog is dismissed before the callback runs, and the listener receives the skip
        // button rather than the tapped view.
        dismiss();
        if (skipListener != null) {
            skipListener.onClick(skipButton);
        }
        // Each click handler reports the tap to the analytics helper on every exit path, including
        // early returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens a gallery that allows one image, with crop frame and compression on. The call returns
     * at once and the choice arrives in the callback.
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
                        // After the first pick, the picker placeholder is hidden and endPicImage
                        // shows the chosen image, so endPicImage becomes the tap target for any
                        // later change.
                        picImage.setVisibility(View.GONE);
                        endPicImage.setVisibility(View.VISIBLE);
                        // Because maxSelectNum is 1, index 0 is the whole selection, and a new
                        // pick replaces the earlier one.
                        selectedMedia = (LocalMedia) result.get(0);
                        GlideUtils.loadImage(selectedMedia.getPath(), endPicImage);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling keeps any earlier selection in place.
                        ToastUtils.showShort("取消上传图片");
                    }
                });

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Serves re-picking once an image is shown, with the same picker and result handling as the
     * first image view.
     */
    private void onPickEndPicClick(View v) {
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
                        endPicImage.setVisibility(View.VISIBLE);
                        selectedMedia = (LocalMedia) result.get(0);
                        GlideUtils.loadImage(selectedMedia.getPath(), endPicImage);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("取消上传图片");
                    }
                });

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The checks run in order: a request already in flight, then an empty note, then no image. The
     * first match returns without touching submitting. For example, a blank note with an image
     * picked shows the note prompt and sends nothing.
     */
    private void onSubmitClick(View v) {
        if (submitting) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Only an empty string is rejected, so a note made only of spaces passes.
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            ToastUtils.showShort("请输入内容");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (selectedMedia == null) {
            ToastUtils.showShort("请选择配图");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The flag is set before the upload starts, so a second tap during the upload stops at the
        // first check.
        submitting = true;
        uploadImage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void uploadImage() {
        List<File> files = new ArrayList<>();
        // The upload path comes from StringHelper; getPath is used only for the on-screen preview.
        String path = StringHelper.getMediaPath(selectedMedia);
        files.add(new File(path));
        ApiClient.request(new UploadImageApi(files).build())
                .subscribe(new Consumer<ObjectResponse<ImageEntity>>() {
                    @Override
                    public void accept(ObjectResponse<ImageEntity> response) throws Exception {
                        onUploadResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The flag is cleared on upload failure so that submit can be tapped
                        // again.
                        submitting = false;
                        onUploadError(throwable);
                    }
                });
    }

    private void onUploadResult(ObjectResponse<ImageEntity> response) throws Exception {
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // Only the first returned URL is used, matching the single file that was sent.
            final String url = response.getBody().img_urls.get(0);
            // The note is read again from the input at this moment, so edits made during the
            // upload are included. Width and height come from the picked LocalMedia.
            finishChallenge(challengeId, contentInput.getText().toString(), url, selectedMedia.getWidth(), selectedMedia.getHeight());
        } else {
            // Clearing the flag lets the user retry; the picked image and the note are kept.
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
     * Second step of submit, reached only after a successful upload, with that upload's image URL.
     */
    private void finishChallenge(String challengeId, String content, String imagUrl, int imageWidth, int imageHeight) {
        ApiClient.request(new FinishCheckInCardChallengeApi(challengeId, content, imagUrl, imageWidth, imageHeight).build())
                .subscribe(new Consumer<ObjectResponse>() {
                    @Override
                    public void accept(ObjectResponse response) throws Exception {
                        onFinishResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        submitting = false;
                        onFinishError(throwable);
                    }
                });
    }

    private void onFinishResult(ObjectResponse response) throws Exception {
        if (!isAttached() || getActivity().isFinishing()) {
            return;
        }

        if (response.isSuccess()) {
            // On success submitting stays true, so later taps on the go button do nothing while
            // the listener acts.
            if (endChallengeListener != null) {
                endChallengeListener.onClick(goButton);
            }
            // Sends the success analytics event with fixed day and result labels. A non-success
            // response sends no event; only a transport error sends the failure event, from
            // onFinishError.
            SensorsAnalytics.eventBuilder()
                    .addProperty("send_days", "第21天")
                    .addProperty("send_result", "成功")
                    .track("smokecard_ready_to_send");
        } else {
            // The flag is cleared so submit can be retried after a server-side refusal.
            submitting = false;
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * Reached only on transport errors. It shows the generic error and sends the failed-send
     * analytics event.
     */
    private static void onFinishError(Throwable throwable) throws Exception {
        ToastUtils.showShort(R.string.social_request_error);
        SensorsAnalytics.eventBuilder()
                .addProperty("send_days", "第21天")
                .addProperty("send_result", "失败")
                .track("smokecard_ready_to_send");
    }

    /**
     * The layout must contain every id looked up in initView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_in_card_challenge_success;
    }
}

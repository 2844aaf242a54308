/*
 * Lets the user enter a topic name and description, pick at most one image, and submit them as a
 * topic application. Text watchers on both fields toggle the submit button. Tapping the image
 * opens the picture selector, whose result arrives in onActivityResult and fills mLocalMedia, and
 * the close icon empties that list again. On submit, the entries in mLocalMedia that have a path
 * go to the presenter, which uploads and applies and then calls back setApplyBtnEnable and
 * finishCurrentPage.
 */
package com.zenvelix.social.ui.topicsquare.apply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideImageEngine;
import unnamed.ViewImageLoader;

/**
 * 申请话题页面：填写话题名称、内容并选择一张配图后提交申请
 */
public class TopicSquareApplyActivity extends BusinessMvpActivity<TopicSquareApplyPresenter> implements TopicSquareApplyContract.ApplyView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.et_topic_name)
    EditText mEtTopicName;
    @BindView(R2.id.et_topic_subtitle)
    EditText mEtTopicSubtitle;
    @BindView(R2.id.tv_pic_title)
    TextView mTvPicTitle;
    @BindView(R2.id.tv_pic_tips)
    TextView mTvPicTips;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_btn)
    TextView mTvBtn;
    /**
     * Holds the current image selection. Each picker result replaces it entirely and the close
     * icon clears it, so it normally holds at most one item, given the picker's limit of one.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_topic_square_apply;
    }

    @Override
    public void initView() {
        // Both fields get the same watcher, so an edit to either one re-evaluates the submit
        // button.
        addEditListener(mEtTopicName);
        addEditListener(mEtTopicSubtitle);
    }

    @Override
    public void initListener() {

    }

    private void addEditListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBtn();
            }
        });
    }

    /**
     * Enables submit only when both fields are non-empty. The image is not considered here and is
     * checked on click instead. Whitespace counts as content at this point, while the submit path
     * trims it.
     */
    private void refreshBtn() {
        if (TextUtils.isEmpty(mEtTopicName.getText().toString()) ||
                TextUtils.isEmpty(mEtTopicSubtitle.getText().toString())) {
            mTvBtn.setEnabled(false);
        } else {
            mTvBtn.setEnabled(true);
        }
    }

    @OnClick(R2.id.iv_image)
    public void onMIvImageClicked() {
        selectPic();
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        // Dropping the selection also hides the close icon and restores the upload placeholder,
        // returning the form to its no-image state.
        mLocalMedia.clear();
        mIvClose.setVisibility(View.GONE);
        ViewImageLoader.buildRequest(mIvImage).loadResourceCircle(R.mipmap.social_publish_upload_image, 0);
    }

    @OnClick(R2.id.tv_btn)
    public void onMTvBtnClicked() {
        // Entries with a null or empty path are skipped. A selection with no usable file is
        // therefore treated like no selection and stops here with a prompt to choose a photo.
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (LocalMedia media : mLocalMedia) {
            if ("".equals(media.getPath()) || media.getPath() == null) {
                continue;
            }
            localMedia.add(media);
        }
        if (localMedia.size() == 0){
            ToastUtils.showShort("请选择照片");
            return;
        }

        // The text is trimmed before sending. The presenter disables the button for the request
        // and re-enables it when the request ends.
        mPresenter.uploadAndApply(mEtTopicName.getText().toString().trim(), mEtTopicSubtitle.getText().toString().trim(), localMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the previous selection
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mLocalMedia.clear();
                    // The previous selection is replaced, not merged. If the result is empty, the
                    // list ends up empty, but the close icon and the image keep their prior state.
                    mLocalMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    if (mLocalMedia.size() > 0) {
                        mIvClose.setVisibility(View.VISIBLE);
                        // Only the first item is previewed, with the upload icon as placeholder
                        // while it loads.
                        ViewImageLoader.buildRequest(mIvImage).loadUrlPlaceholder(mLocalMedia.get(0).getPath(), R.mipmap.social_publish_upload_image);
                    }
                    break;
            }
        }
    }

    private void selectPic() {
        // The current valid selection is handed to the picker as pre-selected, so reopening it
        // shows the chosen image already checked.
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (LocalMedia media : mLocalMedia) {
            if ("".equals(media.getPath()) || media.getPath() == null) {
                continue;
            }
            localMedia.add(media);
        }
        // The request code passed to forResult must equal PictureConfig.CHOOSE_REQUEST, the only
        // code onActivityResult handles; otherwise the picked image is not applied to the form.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .loadImageEngine(GlideImageEngine.getInstance())// 外部传入图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .selectionMedia(localMedia)// 传入已选图片
                .previewVideo(true) // 是否可预览视频
                .enablePreviewAudio(false)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(100000)   //设置选择的视频时长
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void setApplyBtnEnable(boolean enable) {
        // Called by the presenter to lock the button during upload and unlock it when the request
        // ends, overriding the text-based state set by refreshBtn.
        mTvBtn.setEnabled(enable);
    }

    @Override
    public void finishCurrentPage() {
        finish();
    }
}

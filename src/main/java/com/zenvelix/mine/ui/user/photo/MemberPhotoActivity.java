/*
 * Shows the member's current avatar from the launching intent and lets the user pick a new one by
 * camera or gallery. The picked image is square-cropped and compressed, then previewed as a
 * circle. The right text of the title bar works as a two-state button driven by isSave. While
 * isSave is false, a tap opens the picture-source dialog. After a picture is picked, or a path
 * comes back under request 1001, the label becomes the save text and a tap passes filePath to
 * MemberPhotoPresenter.uploadPhoto. The presenter reports the outcome through showSuccess, which
 * closes the screen.
 */
package com.zenvelix.mine.ui.user.photo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.mine.R;
import com.zenvelix.mine.R2;
import com.zenvelix.mine.dialog.SelectPictureDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.GlideImageEngine;
import unnamed.GlideUtils;
import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.SelectPictureListener;
import unnamed.StringHelper;

public class MemberPhotoActivity extends BusinessMvpActivity<MemberPhotoPresenter> implements MemberPhotoContract.MemberPhotoView {
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.iv_img)
    ImageView mIvImg;
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAIL = 1;
    public static final int TYPE_VERIFY = 2;
    /**
     * Chooses what the right title-bar tap does: false opens the picker, true uploads filePath. It
     * is set true by dealPic and the 1001 result, and showSuccess sets it from the server's check
     * value.
     */
    private boolean isSave = false;
    /**
     * Avatar address from the "headImg" extra. When it is not valid text, dealPic also resizes the
     * image view to a screen-width square before previewing the new picture.
     */
    private String mHeadImg;
    /**
     * Local path of the picked or returned image, which the save tap hands to the presenter.
     */
    private String filePath;

    @Override
    public int getContentViewId() {
        return R.layout.mine_activity_member_photo;
    }

    @Override
    public void initView() {
        initIntent();
    }

    @Override
    public void initStatusBar() {
        // Sets a dark status bar with light icons, and uses fitsSystemWindows so the layout starts
        // below the bar instead of under it.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.mine_color_222222)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * A valid address is loaded as a circle with the default avatar as placeholder. Otherwise the
     * default avatar drawable is loaded directly into the same view.
     */
    private void initIntent() {
        mHeadImg = getIntent().getStringExtra("headImg");
        Logger.debug("MemberPhotoActivity", mHeadImg);
        if (StringHelper.isValidText(mHeadImg)) {
            GlideUtils.loadCircleImageWithRes(mHeadImg, mIvImg,R.mipmap.common_icon_default_avatar);
        } else {
            GlideUtils.loadCircleDrawable(getResources().getDrawable(R.mipmap.common_icon_default_avatar),mIvImg,R.mipmap.common_icon_default_avatar);
        }
    }

    @Override
    public void initListener() {
        // The same text view serves as both the change and the save action. The branch depends
        // only on isSave at the moment of the tap.
        mTitleBar.getRightTextView().setOnClickListener(v -> {
            if (isSave) {
                mPresenter.uploadPhoto(filePath);
            } else {
                new SelectPictureDialog(MemberPhotoActivity.this)
                        .setListener(new SelectPictureListener() {
                            @Override
                            public void onSelect(int type) {
                                // Type 1 opens the camera and type 2 opens the gallery, while any
                                // other value does nothing. Both sources share request code 188, a
                                // 1:1 crop under a circular dimmed layer, and compression at
                                // quality 80, so onActivityResult sends either one to dealPic.
                                if (type == 1) {
                                    PictureSelector.create(MemberPhotoActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideImageEngine.getInstance())
                                            .circleDimmedLayer(true)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .compress(true)
                                            .enableCrop(true)
                                            .compressQuality(80)
                                            .minimumCompressSize(80)
                                            .synOrAsy(true)
                                            .withAspectRatio(1, 1)
                                            .cutOutQuality(100)
                                            .forResult(188);

                                } else if (type == 2) {
                                    // maxSelectNum(1) limits the gallery to a single picture,
                                    // which matches dealPic reading only the first result.
                                    PictureSelector.create(MemberPhotoActivity.this)
                                            .openGallery(1)
                                            .loadImageEngine(GlideImageEngine.getInstance())
                                            .circleDimmedLayer(true)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .compress(true)
                                            .enableCrop(true)
                                            .compressQuality(80)
                                            .minimumCompressSize(80)
                                            .synOrAsy(true)
                                            .withAspectRatio(1, 1)
                                            .cutOutQuality(100)
                                            .maxSelectNum(1)
                                            .forResult(188);
                                }
                            }
                        })
                        .show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, so the preview, filePath and isSave stay as
        // they were. Request 188 comes from the picture selector. Request 1001 delivers a ready
        // path in the "photo_path" extra that is used as is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    dealPic(data);
                    break;
                case 1001:
                    String photo_path = data.getStringExtra("photo_path");
                    filePath = photo_path;
                    Glide.with(this).load(photo_path).into(mIvImg);
                   GlideUtils.loadCircleImage(photo_path,mIvImg);
                    mTitleBar.getRightTextView().setText(getString(R.string.mine_change_message_information_save));
                    isSave = true;
                    break;
            }
        }
    }

    private void dealPic(Intent data) {
        // Path priority is the compressed file first, then the cropped file, then
        // StringHelper.getMediaPath. For example, a camera shot that was both cropped and
        // compressed uploads the compressed copy. A null or empty result list changes nothing.
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        if (null != localMediaList && localMediaList.size() > 0) {
            LocalMedia media = localMediaList.get(0);
            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                filePath = media.getCompressPath();
            } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                filePath = media.getCutPath();
            } else {
                filePath = StringHelper.getMediaPath(media);
            }
            // The view is resized to a screen-width square only when no avatar address came in
            // with the intent.
            if (StringHelper.isInvalidText(mHeadImg)) {
                setImageFitWidth();
            }
            GlideUtils.loadCircleImage(filePath, mIvImg);
            mTitleBar.getRightTextView().setText(getString(R.string.mine_change_message_information_save));
            isSave = true;
        }
    }

    private void setImageFitWidth() {
        // Width and height both take the screen width truncated to int, giving a square. For
        // example, a width of 1080.0 gives 1080 x 1080.
        float width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) width;
        mIvImg.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //清楚压缩后的图片缓存地址
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
    }

    @Override
    public void showSuccess(int check) {
        // A check value of 1 keeps the save label and sets isSave true, and any other value
        // restores the change label and sets it false. In both cases the activity finishes right
        // after.
        if (1 == check) {
            isSave = true;
            mTitleBar.getRightTextView().setText(getString(R.string.mine_change_message_information_save));
        } else {
            isSave = false;
            mTitleBar.getRightTextView().setText(getString(R.string.mine_change_message_information_change));
        }
        finish();
    }
}

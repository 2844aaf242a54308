/*
 * Screen for writing and publishing a social post with text, up to nine photos and an optional
 * location, with draft save and restore. Photo cells come from one list that normally ends with an
 * empty-path placeholder acting as the add button; the adapter callbacks, picker results and
 * presenter calls all keep that placeholder at the end. Location choices arrive through an event
 * subscription held in a disposable container, which onDestroy releases. Leaving with non-empty
 * content offers to save a draft via the presenter, and on publish the title, content, real photos
 * and location fields go to the presenter in one call.
 */
package com.zenvelix.social.ui.publishsocial;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.data.local.AccountDbHelper;
import com.zenvelix.social.data.entity.CommunityPostBeanEntity;
import com.zenvelix.social.data.entity.LocationPoiEntity;
import com.zenvelix.social.dialog.DraftSaveDialog;
import com.zenvelix.social.dialog.DraftSuccessDialog;
import com.zenvelix.social.dialog.PermissionSetDialog;
import com.zenvelix.social.dialog.VerifyTipDialog;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.LocationEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import unnamed.GlideImageEngine;
import unnamed.LocationUtils;
import unnamed.ClickThrottle;
import unnamed.LoginChecker2;
import unnamed.LoginManager;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Also implements the presenter's view callbacks; the product-evaluation callbacks below are left
 * empty because this screen has no series, taste or label-dimension views.
 */
public class PublishSocialActivity extends BusinessMvpActivity<PublishBasePresenter> implements PublishBaseContract.PublishView {
    /**
     * Choice codes returned by the draft-save dialog: 0 saves and then finishes, 1 finishes
     * without saving; showSaveDialog compares against these literal values.
     */
    public static final int GIVE_UP = 1;
    public static final int SAVE = 0;
    private static final String TAG = PublishSocialActivity.class.getSimpleName();
    @BindView(2131427511)
    EditText mEtContent;
    @BindView(2131427519)
    EditText mEtTitle;
    @BindView(2131427657)
    ImageView mIvLabel;
    @BindView(2131427710)
    LinearLayout mLayoutContentVerify;
    @BindView(2131427714)
    LinearLayout mLayoutLocation;
    @BindView(2131427908)
    RecyclerView mRecyclerPhoto;
    @BindView(2131427949)
    NestedScrollView mScrollView;
    private PublishSocialImageAdapter mSocialImageAdapter;
    @BindView(2131428061)
    CommonTitleBar mTitleBarTitle;
    @BindView(2131428093)
    TextView mTvBtn;
    @BindView(2131428167)
    TextView mTvLabel;
    @BindView(2131428175)
    TextView mTvLocation;
    @BindView(2131428241)
    TextView mTvSelectLabel;
    /**
     * Location fields start empty and are reset to empty when the location is removed, so
     * publishPost always receives non-null strings.
     */
    private String mAddress = "";
    private String mCityCode = "";
    private String mLatitude = "";
    private String mLongitude = "";
    private LocationPoiEntity mLocationInfo = null;
    /**
     * Backing list of the photo grid; real photos have a non-empty path and an entry with an empty
     * path is the add placeholder, kept last while fewer than nine photos are chosen.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();
    /**
     * Collects the location-event subscription so onDestroy can dispose it together with anything
     * else added later.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void notifyTasteDimension() {
    }

    @Override
    public void refreshBtnEnable() {
    }

    @Override
    public void setSeriesText(String str) {
    }

    @Override
    public void setTasteText(String str) {
    }

    @Override
    public void showLabelView() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_publish_social;
    }

    @Override
    public void initView() {
        // 0 is View.VISIBLE and 8 is View.GONE, so the verify notice shows only when
        // LoginChecker2.isThirtyDayIntervalElapsed returns true for the current time.
        this.mLayoutContentVerify.setVisibility(LoginChecker2.isThirtyDayIntervalElapsed(System.currentTimeMillis()) ? 0 : 8);
        // Starts the grid with just the placeholder, so a new post shows a single add cell.
        this.mLocalMedia.add(new LocalMedia());
        this.mSocialImageAdapter = new PublishSocialImageAdapter(this.mLocalMedia);
        // Three columns, so nine photos fill a three-by-three grid.
        this.mRecyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        this.mRecyclerPhoto.setAdapter(this.mSocialImageAdapter);
        // Updates the location fields whenever a location event arrives while this screen is
        // alive; the subscription is added to the container below so it stops at onDestroy.
        EventManager.getInstance().subscribeLocationEvent(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleLocationEvent((LocationEvent) o);
            }

            public void handleLocationEvent(LocationEvent locationEvent) throws Exception {
                // Only events of type 1 are handled; all other types are ignored here.
                if (1 == locationEvent.getType()) {
                    if (locationEvent.isShowLocation()) {
                        PublishSocialActivity.this.mLocationInfo = locationEvent.getLocationInfo();
                        // The shown address is the city name followed directly by the chosen place
                        // name with no separator, and the same string is sent as the address on
                        // publish.
                        PublishSocialActivity.this.mAddress = locationEvent.getCityName() + PublishSocialActivity.this.mLocationInfo.name;
                        PublishSocialActivity.this.mTvLocation.setText(PublishSocialActivity.this.mAddress);
                        PublishSocialActivity publishSocialActivity = PublishSocialActivity.this;
                        publishSocialActivity.mCityCode = publishSocialActivity.mLocationInfo.cityCode;
                        PublishSocialActivity publishSocialActivity2 = PublishSocialActivity.this;
                        // Coordinates are kept as strings because publishPost takes them as
                        // strings; String.valueOf of a numeric latitude gives its decimal text.
                        publishSocialActivity2.mLatitude = String.valueOf(publishSocialActivity2.mLocationInfo.latitude);
                        PublishSocialActivity publishSocialActivity3 = PublishSocialActivity.this;
                        publishSocialActivity3.mLongitude = String.valueOf(publishSocialActivity3.mLocationInfo.longitude);
                        return;
                    }
                    // A hide-location event clears every location field and puts the placeholder
                    // text back on the label.
                    PublishSocialActivity.this.mLocationInfo = null;
                    PublishSocialActivity.this.mAddress = "";
                    PublishSocialActivity.this.mCityCode = "";
                    PublishSocialActivity.this.mLatitude = "";
                    PublishSocialActivity.this.mLongitude = "";
                    PublishSocialActivity.this.mTvLocation.setText("添加地址");
                }
            }
        }).addTo(this.mCompositeDisposable);
    }

    @Override
    public void initListener() {
        // Title-bar back button: with blank content (whitespace only counts as blank) any stored
        // draft is cleared and the page closes, otherwise the save-or-discard dialog decides.
        this.mTitleBarTitle.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(PublishSocialActivity.this.mEtContent.getText().toString().trim())) {
                    ((PublishBasePresenter) PublishSocialActivity.this.mPresenter).clearDraft();
                    PublishSocialActivity.this.finish();
                } else {
                    PublishSocialActivity.this.showSaveDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Title-bar right text saves the trimmed content as a draft and shows the success dialog
        // without leaving the page.
        this.mTitleBarTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PublishBasePresenter) PublishSocialActivity.this.mPresenter).saveDraft(PublishSocialActivity.this.mEtContent.getText().toString().trim());
                PublishSocialActivity.this.showSaveSuccess(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.mEtContent.addTextChangedListener(new NoOpTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The publish button follows the raw text, not the trimmed text, so content made
                // only of spaces still enables it.
                PublishSocialActivity.this.mTvBtn.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        // Lets the content field scroll on its own inside the scroll view
        this.mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is on the content field, the parent is told not to intercept
                // touches, so a drag scrolls the field's text and not the outer scroll view. On
                // ACTION_UP (the masked action value 1) interception is allowed again; returning
                // false lets the field still handle the touch normally.
                if (view.getId() == R.id.et_content) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        initAdapterListener();
        // Touching the page clears the content focus and hides the soft keyboard
        this.mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Guards against touches arriving after the activity is finishing or the field
                // reference is gone.
                if (ActivityUtils.isActivityAlive(PublishSocialActivity.this) && PublishSocialActivity.this.mEtContent != null) {
                    PublishSocialActivity.this.mEtContent.clearFocus();
                    if (KeyboardUtils.isSoftInputVisible(PublishSocialActivity.this)) {
                        KeyboardUtils.hideSoftInput(PublishSocialActivity.this);
                    }
                }
                return false;
            }
        });
        // Runs after the text watcher is installed, so restoring a draft through setText also
        // enables the publish button.
        getDraft();
    }

    private void initAdapterListener() {
        this.mSocialImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Removing a photo can leave the list with no placeholder only when it was full:
                // with nine photos and none empty, removing one leaves eight whose last has a
                // path, so a placeholder is appended. If a placeholder was already last, nothing
                // is added.
                if (view.getId() == R.id.iv_close) {
                    PublishSocialActivity.this.mLocalMedia.remove(i);
                    if (!TextUtils.isEmpty(PublishSocialActivity.this.mLocalMedia.get(PublishSocialActivity.this.mLocalMedia.size() - 1).getPath())) {
                        PublishSocialActivity.this.mLocalMedia.add(new LocalMedia());
                    }
                    PublishSocialActivity.this.mSocialImageAdapter.notifyDataSetChanged();
                }
            }
        });
        this.mSocialImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // An empty path marks the add cell, which opens the picker instead of a preview.
                if (TextUtils.isEmpty(PublishSocialActivity.this.mLocalMedia.get(i).getPath())) {
                    PublishSocialActivity.this.selectPic();
                    return;
                }
                // The preview gets only real photos; because the placeholder is always last,
                // position i in the full list is the same index in this filtered list.
                List<LocalMedia> arrayList = new ArrayList<>();
                for (LocalMedia localMedia : PublishSocialActivity.this.mLocalMedia) {
                    if (!TextUtils.isEmpty(localMedia.getPath())) {
                        arrayList.add(localMedia);
                    }
                }
                PictureSelector.create(PublishSocialActivity.this).themeStyle(R.style.picture_default_style).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(i, arrayList);
            }
        });
    }

    private void getDraft() {
        // Draft type 0 is the one this screen saves through the presenter; a non-empty draft also
        // tells the presenter that a draft exists.
        String draft = AccountDbHelper.getDraftWithType(0);
        if (!TextUtils.isEmpty(draft)) {
            this.mPresenter.setHasDraft(true);
            this.mEtContent.setText(draft);
        }
    }

    @OnClick(2131427746)
    public void onMLlLabelClicked() {
        RouteNavigator2.openLabelSelectPage();
    }

    @OnClick(2131427619)
    public void onMIvCloseClicked() {
        this.mLayoutContentVerify.setVisibility(8);
    }

    @OnClick(2131427714)
    public void onMLayoutLocationClicked() {
        // Rapid repeat taps are ignored, so the permission flow and location page open only once.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        initPermission();
    }

    private void initPermission() {
        // If the device's location service is off, the user is sent to location settings; if it is
        // on but permission is denied, to the app's settings page.
        if (LocationUtils.isLocationEnabled()) {
            PermissionUtils.permission(new String[]{"LOCATION"}).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    RouteNavigator2.openLocationSelect();
                    // The tracking event is sent only after permission is granted and the location
                    // page is opened.
                    SensorsAnalytics.eventBuilder().track(EventKeys.PublicPost.locationChoose);
                }

                @Override
                public void onDenied() {
                    PublishSocialActivity.this.showPermissionSetDialog(true);
                }
            }).request();
        } else {
            showPermissionSetDialog(false);
        }
    }

    /**
     * z chooses the settings target on confirm: true opens this app's details settings, false
     * opens the system location settings.
     */
    private void showPermissionSetDialog(final boolean z) {
        new PermissionSetDialog(this, new PermissionSetDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (z) {
                    PermissionUtils.launchAppDetailsSettings();
                } else {
                    LocationUtils.openLocationSettings();
                }
            }
        }).showPopupWindow();
    }

    @OnClick(2131428093)
    public void onMTvBtnClicked() {
        // Only photos with a path are sent; the placeholder is never part of the upload.
        List<LocalMedia> arrayList = new ArrayList<>();
        for (LocalMedia localMedia : this.mLocalMedia) {
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                arrayList.add(localMedia);
            }
        }
        // Publishing without photos is allowed only when the presenter reports isWithImage;
        // otherwise a toast is shown and the failure is logged with the current label name.
        if ((arrayList.size() == 0) && !this.mPresenter.isWithImage()) {
            ToastUtils.showShort("请选择照片");
            this.mPresenter.logEvent("正常发布", "失败", "未选择图片", this.mPresenter.getLabelName());
            return;
        }
        ((PublishBasePresenter) this.mPresenter).publishPost(this.mEtTitle.getText().toString().trim(), this.mEtContent.getText().toString().trim(), -1, -1, -1, 0, 0, 0, 0, 0, -1, -1, -1, -1, "", -1, arrayList, this.mAddress, this.mCityCode, this.mLatitude, this.mLongitude);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK and 188 is the request code passed in selectPic, so only a
        // successful photo pick replaces the list.
        if (i2 == -1 && i == 188) {
            // The picker returns the full selection, including photos preselected from this list,
            // so the list is rebuilt from it, not appended to.
            this.mLocalMedia.clear();
            this.mLocalMedia.addAll(PictureSelector.obtainMultipleResult(intent));
            // A first entry whose path starts with http is dropped, so it is not kept among the
            // picked photos.
            if (this.mLocalMedia.get(0).getPath().startsWith("http")) {
                this.mLocalMedia.remove(0);
            }
            // The placeholder is re-added only below nine photos: picking four gives five cells,
            // picking nine gives nine cells and no add cell.
            if (this.mLocalMedia.size() < 9) {
                this.mLocalMedia.add(new LocalMedia());
            }
            this.mSocialImageAdapter.notifyDataSetChanged();
        }
    }

    private void selectPic() {
        // Current real photos are passed as the picker's preselection, so opening it again keeps
        // earlier choices checked.
        List<LocalMedia> arrayList = new ArrayList<>();
        for (LocalMedia localMedia : this.mLocalMedia) {
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                arrayList.add(localMedia);
            }
        }
        // Between one and nine images, with camera and GIFs allowed and compression on; forResult
        // uses the request code that onActivityResult checks.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style).loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(9).minSelectNum(1).imageSpanCount(4).selectionMode(2).previewImage(true).selectionMedia(arrayList).previewVideo(true).enablePreviewAudio(false).isCamera(true).isZoomAnim(true).enableCrop(false).compress(true).isGif(true).minimumCompressSize(100).synOrAsy(true).videoMaxSecond(100000).isDragFrame(false).forResult(188);
    }

    @Override
    public void setPostLabelShow(String str) {
        // Replaces the select-label prompt with the chosen label text.
        this.mTvSelectLabel.setVisibility(8);
        this.mTvLabel.setVisibility(0);
        this.mTvLabel.setText(str);
    }

    @Override
    public void setPublishBtnEnable(boolean z) {
        this.mTvBtn.setEnabled(z);
    }

    @Override
    public void setContent(String str) {
        EditText editText = this.mEtContent;
        // The field is null once view bindings are released, so a late presenter callback does
        // nothing then.
        if (editText != null) {
            editText.setText(str);
        }
    }

    public void showVerifyTips(final CommunityPostBeanEntity communityPostBeanEntity) {
        // Shows the audit tips from the post entity; confirming hands the same entity back to the
        // presenter to finish posting.
        new VerifyTipDialog(this).setTips(communityPostBeanEntity.audit_tips).setConfirmListener(new VerifyTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ((PublishBasePresenter) PublishSocialActivity.this.mPresenter).confirmPost(communityPostBeanEntity);
            }
        }).showPopupWindow();
    }

    @Override
    public void finishCurrentPage() {
        finish();
    }

    @Override
    public void addDefaultImage(LocalMedia localMedia) {
        // A default image is added only while the list holds just the placeholder, and it goes in
        // front so the placeholder stays last; once the user has photos the call does nothing.
        if (this.mLocalMedia.size() == 1) {
            this.mLocalMedia.add(0, localMedia);
            this.mSocialImageAdapter.notifyDataSetChanged();
        }
    }

    private void showSaveDialog() {
        // Choice 0 saves the trimmed content and closes the page once the success dialog is
        // dismissed; choice 1 closes without saving; any other value leaves the page open.
        new DraftSaveDialog(this, new DraftSaveDialog.SaveChoiceListener() {
            @Override
            public void onChoice(int i) {
                if (i == 0) {
                    ((PublishBasePresenter) PublishSocialActivity.this.mPresenter).saveDraft(PublishSocialActivity.this.mEtContent.getText().toString().trim());
                    PublishSocialActivity.this.showSaveSuccess(true);
                } else if (1 == i) {
                    PublishSocialActivity.this.finish();
                }
            }
        }).showPopupWindow();
    }

    /**
     * z decides whether dismissing the success dialog also closes the page: true after the exit
     * dialog, false after the title-bar save.
     */
    private void showSaveSuccess(final boolean z) {
        DraftSuccessDialog draftSuccessDialog = new DraftSuccessDialog(this);
        draftSuccessDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (z) {
                    PublishSocialActivity.this.finish();
                }
            }
        });
        draftSuccessDialog.showPopupWindow();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title-bar back button, so system back and the on-screen back behave
        // alike.
        if (TextUtils.isEmpty(this.mEtContent.getText().toString().trim())) {
            this.mPresenter.clearDraft();
            finish();
            return;
        }
        showSaveDialog();
    }

    @Override
    public void onDestroy() {
        // Disposes the location subscription before the base teardown, so no event can update
        // views of a destroyed page.
        CompositeDisposable disposableContainer = this.mCompositeDisposable;
        if (disposableContainer != null) {
            disposableContainer.dispose();
        }
        super.onDestroy();
    }

    /**
     * Empty TextWatcher so a listener can override only the callback it needs, as the content
     * field does with afterTextChanged.
     */
    class NoOpTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }
}

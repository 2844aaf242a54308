/*
 * A publishing screen for a taste evaluation post: the user picks a series and a taste from
 * presenter-supplied lists, rates the post and each taste dimension, writes content, picks or
 * types a reason label, attaches up to nine pictures and can attach a location. The view forwards
 * choices to PublishBasePresenter, and the presenter calls back through the PublishView methods to
 * set texts, show labels, refresh dimensions or close the page. Each input change runs
 * refreshBtnEnable, which decides whether the publish button is enabled. Location arrives as
 * events from EventManager, and text content can be saved and restored as a draft of type 1.
 */
package com.zenvelix.social.ui.publishsocial;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.data.local.AccountDbHelper;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.CommunityPostBeanEntity;
import com.zenvelix.social.data.entity.LocationPoiEntity;
import com.zenvelix.social.dialog.DraftSaveDialog;
import com.zenvelix.social.dialog.DraftSuccessDialog;
import com.zenvelix.social.dialog.PermissionSetDialog;
import com.zenvelix.social.dialog.SeriesPopWindow;
import com.zenvelix.social.dialog.TasteAmmunitionPopWindow;
import com.zenvelix.social.dialog.VerifyTipDialog;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.event.LocationEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventKeys;
import unnamed.GlideImageEngine;
import unnamed.InputDialog;
import unnamed.OnItemSelectListener;
import unnamed.LocationUtils;
import unnamed.LoginChecker2;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.ClickThrottle;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

/**
 * initListener uses mAdapter and mSocialImageAdapter, which initView creates, so initView must
 * have run before initListener is called.
 */
public class PublishTasteEvaluationActivity extends BusinessMvpActivity<PublishBasePresenter>
        implements PublishBaseContract.PublishView {
    /**
     * SAVE and GIVE_UP are compared with the choice position that DraftSaveDialog reports in
     * showSaveDialog.
     */
    public static final int GIVE_UP = 1;
    private static final String TAG = PublishTasteEvaluationActivity.class.getSimpleName();
    public static final int SAVE = 0;

    @BindView(R2.id.titleBar_title)
    CommonTitleBar mTitleBarTitle;

    @BindView(R2.id.tv_series)
    TextView mTvSeries;

    @BindView(R2.id.tv_taste)
    TextView mTvTaste;

    @BindView(R2.id.rat_recommend)
    ScaleRatingBar mRatRecommend;

    @BindView(R2.id.iv_label_add)
    ImageView mIvLabelAdd;

    @BindView(R2.id.view_label)
    LabelsView mViewLabel;

    @BindView(R2.id.tv_Btn)
    TextView mTvBtn;

    @BindView(R2.id.recyclerPhoto)
    RecyclerView mRecyclerPhoto;


    @BindView(R2.id.ll_taste)
    LinearLayout mLlTaste;

    @BindView(R2.id.ll_series)
    LinearLayout mLlSeries;

    private TasteAmmunitionPopWindow mTasteAmmunitionPopWindow;
    private SeriesPopWindow mSeriesPopWindow;

    @BindView(R2.id.layout_content_verify)
    LinearLayout mLayoutContentVerify;

    @BindView(R2.id.tv_location)
    TextView mTvLocation;

    @BindView(R2.id.layout_location)
    LinearLayout mLayoutLocation;

    @BindView(R2.id.et_taste_content)
    EditText mEtTasteContent;
    @BindView(R2.id.rv_dimension)
    RecyclerView mRvDimension;

    @BindView(R2.id.et_title)
    EditText mEtTitle;

    /**
     * Picture list shown in the grid; an entry with an empty path is the add-picture tile and,
     * when fewer than nine pictures are chosen, sits as the last element.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();
    private PublishSocialImageAdapter mSocialImageAdapter;

    /**
     * Set from a location event and reset to null when the event says the location is hidden; the
     * address, city code and coordinate strings below mirror it.
     */
    private LocationPoiEntity mLocationInfo = null;
    private TasteDimensionsAdapter mAdapter;

    /**
     * Holds the location event subscription so that onDestroy can dispose it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_tasteevaluation;
    }

    @Override
    public void initView() {
        // The verify banner is shown or hidden from the check run with the current time; the
        // iv_close click hides it again.
        long updateTime = System.currentTimeMillis();
        boolean show = LoginChecker2.isThirtyDayIntervalElapsed(updateTime);
        mLayoutContentVerify.setVisibility(show ? View.VISIBLE : View.GONE);


        // Seeds the list with one empty tile so the grid starts with a single add-picture cell.
        mLocalMedia.add(new LocalMedia());
        // 初始化图片选择控件
        mSocialImageAdapter = new PublishSocialImageAdapter(mLocalMedia);
        mRecyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerPhoto.setAdapter(mSocialImageAdapter);

        // 绑定位置
        EventManager.getInstance()
                .subscribeLocationEvent(new Consumer<LocationEvent>() {
                    @Override
                    public void accept(LocationEvent event) throws Exception {

                        // Only events of type 1 are handled; others leave the location fields
                        // unchanged.
                        if (1 == event.getType()) {
                            if (event.isShowLocation()) {
                                // 获取定位数据
                                mLocationInfo = event.getLocationInfo();
                                // The shown address is the city name followed directly by the
                                // point name, with no separator, and latitude and longitude are
                                // kept as strings for publishPost.
                                mAddress = event.getCityName() + mLocationInfo.name;
                                mTvLocation.setText(mAddress);
                                mCityCode = mLocationInfo.cityCode;
                                mLatitude = String.valueOf(mLocationInfo.latitude);
                                mLongitude = String.valueOf(mLocationInfo.longitude);

                            } else {
                                // 恢复默认数据
                                mLocationInfo = null;
                                mAddress = "";
                                mCityCode = "";
                                mLatitude = "";
                                mLongitude = "";
                                mTvLocation.setText("添加地址");
                            }
                        }

                    }

                }).addTo(mCompositeDisposable);
        // 初始化口味维度View
        mRvDimension.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The dimension adapter gets the presenter's dimension list; notifyTasteDimension later
        // refreshes it after the presenter changes that list.
        mAdapter = new TasteDimensionsAdapter(((PublishBasePresenter) mPresenter).getTasteDimensions());
        mRvDimension.setAdapter(mAdapter);
    }

    private void initAdapterListener() {
        // When a picture is removed, the add tile must come back if the list no longer ends with
        // one. For example, with nine pictures and no tile, removing one leaves eight whose last
        // has a path, so an empty tile is appended; with three pictures plus a tile, the last is
        // already empty and nothing is added.
        mSocialImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_close) {
                // 移除条目
                mLocalMedia.remove(position);
                // 最后一个条目已有图片时，补充一个添加图片的空条目
                if (!TextUtils.isEmpty(mLocalMedia.get(mLocalMedia.size() - 1).getPath())) {
                    mLocalMedia.add(new LocalMedia());
                }
                mSocialImageAdapter.notifyDataSetChanged();
            }
        });

        mSocialImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the empty tile opens the gallery, and tapping a real picture previews it.
            if (TextUtils.isEmpty(mLocalMedia.get(position).getPath())) {
                // 添加图片
                selectPic();
            } else {
                // 预览图片
                List<LocalMedia> medias = new ArrayList<>();
                for (LocalMedia item : mLocalMedia) {
                    if (!TextUtils.isEmpty(item.getPath())) {
                        medias.add(item);
                    }
                }
                // The position is used as an index into the filtered list, which only lines up
                // because the empty tile always sits at the end, after every real picture.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(position, medias);
            }

        });
    }

    @Override
    public void initListener() {
        // Back in the title bar behaves like the system back key: with blank content the draft is
        // cleared and the page closes, otherwise the user is asked whether to save.
        mTitleBarTitle.getLeftImageButton().setOnClickListener(
                view -> {
                    if (TextUtils.isEmpty(mEtTasteContent.getText().toString().trim())) {
                        ((PublishBasePresenter) mPresenter).clearDraft();
                        finish();
                    } else {
                        showSaveDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
                );
        // Saves the trimmed content as a draft and shows the success dialog without closing the
        // page.
        mTitleBarTitle.getRightTextView().setOnClickListener(
                view -> {
                    ((PublishBasePresenter) mPresenter).saveDraft(mEtTasteContent.getText().toString().trim());
                    showSaveSuccess(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }

        );
        initAdapterListener();

        // The rating bar, every dimension rating and each content edit re-run refreshBtnEnable, so
        // the button state follows every input.
        mRatRecommend.setOnRatingChangeListener(ratingChangeListener);
        mAdapter.setOnRatBaringChangeListener((position, rating) -> refreshBtnEnable());
        mEtTasteContent.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                refreshBtnEnable();
            }
        });

        // The draft is loaded last, after the text watcher is attached, so restoring the content
        // also runs refreshBtnEnable.
        getDraft();
    }

    private void getDraft() {
        // An empty or missing draft leaves the page as it is; otherwise the presenter is told a
        // draft exists and the content field is filled.
        String content = AccountDbHelper.getDraftWithType(1);
        if (!TextUtils.isEmpty(content)) {
            mPresenter.setHasDraft(true);
            mEtTasteContent.setText(content);
        }
    }

    private void initLabelView() {
        // Labels come from the presenter's getImagePaths list, which onTextSend also extends with
        // user-typed reasons.
        mViewLabel.setLabels(((PublishBasePresenter) mPresenter).getImagePaths());
        mViewLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });
        mViewLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Selecting a label makes its text the reason and records its index; deselecting
                // resets the reason to empty and the index to -1, which keeps publish disabled
                // until another reason is chosen.
                Logger.log("TAG", new Object[]{isSelect, position, data});
                if (isSelect) {
                    mReason = (String) data;
                    mPosition = position;
                } else {
                    mReason = "";
                    mPosition = -1;

                }
                refreshBtnEnable();
            }
        });
    }

    @OnClick(R2.id.iv_label_add)
    public void onMIvLabelAddClicked() {
        String hint = getString(R.string.social_publish_select_product_reason_hint);
        initInputTextMsgDialog(hint);

    }

    private InputDialog inputTextMsgDialog;

    /**
     * Because dismissInputDialog always sets the field to null first, a fresh dialog with the
     * given hint is built on every call.
     */
    private void initInputTextMsgDialog(String hint) {
        // Closes any dialog still open and drops it before a new one is created.
        dismissInputDialog();
        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setHint(hint);
            inputTextMsgDialog.setmOnTextSendListener(new InputDialog.TextSendListener() {
                // A typed reason is added through the presenter, the labels are reloaded and the
                // last one, the new entry, is selected, and it becomes the current reason.
                @Override
                public void onTextSend(String msg) {
                    ((PublishBasePresenter) mPresenter).addImagePath(msg);
                    mViewLabel.setLabels(((PublishBasePresenter) mPresenter).getImagePaths());
                    mViewLabel.setSelects(((PublishBasePresenter) mPresenter).getImagePaths().size() - 1);
                    mReason = msg;

                }

                @Override
                public void onDismissed() {

                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * Dismisses only when the dialog is showing, then cancels it and clears the field; safe to
     * call when no dialog exists.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    @OnClick(R2.id.ll_series)
    public void onMLlSeriesClicked() {
        // With no series loaded there is nothing to choose, so the popup is not opened.
        if (((PublishBasePresenter) mPresenter).getSeriesList().size() == 0) {
            return;
        }
        // The popup opens at the presenter's current series index; picking an entry closes it,
        // stores the new index and shows the series name.
        mSeriesPopWindow = new SeriesPopWindow(this, ((PublishBasePresenter) mPresenter).getSeriesList(), mPresenter.getSeriesIndex(), new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                mSeriesPopWindow.dismiss();

                ((PublishBasePresenter) mPresenter).setSeriesIndex(position);
                setSeriesText(((PublishBasePresenter) mPresenter).getSeriesList().get(position).dimension_name);

            }
        });
        mSeriesPopWindow.setPopupGravity(Gravity.BOTTOM);

        mSeriesPopWindow.showPopupWindow(mLlSeries);
    }

    @OnClick(R2.id.ll_taste)
    public void onMLlTasteClicked() {
        // With no taste list loaded the popup is not opened.
        if (((PublishBasePresenter) mPresenter).getAmmunitionList().size() == 0) {
            return;
        }
        // Picking a taste stores its index, shows its name, asks the presenter to update the
        // flavor dimensions for it and re-checks the publish button.
        mTasteAmmunitionPopWindow = new TasteAmmunitionPopWindow(this, ((PublishBasePresenter) mPresenter).getAmmunitionList(), mPresenter.getAmmunitionIndex(), new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {

                mTasteAmmunitionPopWindow.dismiss();

                ((PublishBasePresenter) mPresenter).setAmmunitionIndex(position);
                setTasteText(((PublishBasePresenter) mPresenter).getAmmunitionList().get(position).name);
                ((PublishBasePresenter) mPresenter).updateFlavorDimensions();
                refreshBtnEnable();
            }
        });
        mTasteAmmunitionPopWindow.showPopupWindow(mLlTaste);
    }


    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        mLayoutContentVerify.setVisibility(View.GONE);

    }


    @OnClick(R2.id.layout_location)
    public void onMLayoutLocationClicked() {
        // A tap that ClickThrottle reports as too fast after the previous one is ignored, so the
        // permission flow cannot start twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        initPermission();
    }

    private void initPermission() {
        // With location services on, the permission is requested: if granted, the location picker
        // opens and the choice is tracked; if denied, the dialog is shown with permissionDenied
        // true. With services off, the dialog is shown with false.
        if (LocationUtils.isLocationEnabled()) {
            PermissionUtils
                    .permission(new String[]{"LOCATION"})
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            RouteNavigator2.openLocationSelect();
                            SensorsAnalytics.eventBuilder().track(EventKeys.PublicPost.locationChoose);
                        }

                        @Override
                        public void onDenied() {
                            showPermissionSetDialog(true);
                        }
                    }).request();
        } else
            showPermissionSetDialog(false);
    }

    /**
     * On confirm, permissionDenied true sends the user to the app's settings page, while false
     * opens the system location settings.
     */
    private void showPermissionSetDialog(boolean permissionDenied) {
        PermissionSetDialog dialog = new PermissionSetDialog(this, new PermissionSetDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (permissionDenied) {
                    PermissionUtils.launchAppDetailsSettings();
                } else
                    LocationUtils.openLocationSettings();
            }
        });

        dialog.showPopupWindow();

    }


    @OnClick(R2.id.tv_Btn)
    public void onMTvBtnClicked() {
        // Only entries with a path are real pictures; the empty tile is left out of what is
        // published.
        List<LocalMedia> medias = new ArrayList<>();
        for (LocalMedia item : mLocalMedia) {
            if (!TextUtils.isEmpty(item.getPath())) {
                medias.add(item);
            }
        }
        // With no pictures, publishing stops with a toast and a failure event is logged through
        // the presenter; refreshBtnEnable does not check pictures, so this is where that rule is
        // enforced.
        if (medias.size() == 0) {
            ToastUtils.showShort("请选择照片");

            mPresenter.logEvent("口味测评", "失败", "未选择图片", mPresenter.getLabelName());
            return;
        }
        // Each dimension score is read from the adapter's map, and a missing key becomes -1; the
        // five trailing -1 arguments fill score slots this screen never sets. The recommend rating
        // is cast to int, so 3.5 stars is sent as 3.
        int degree_sweet = mAdapter.getScores().get("degree_sweet") == null ? -1 : mAdapter.getScores().get("degree_sweet");
        int degree_cold = mAdapter.getScores().get("degree_cold") == null ? -1 : mAdapter.getScores().get("degree_cold");
        int degree_rich = mAdapter.getScores().get("degree_rich") == null ? -1 : mAdapter.getScores().get("degree_rich");
        int degree_aroma = mAdapter.getScores().get("degree_aroma") == null ? -1 : mAdapter.getScores().get("degree_aroma");
        int degree_cool = mAdapter.getScores().get("degree_cool") == null ? -1 : mAdapter.getScores().get("degree_cool");
        int degree_energy = mAdapter.getScores().get("degree_energy") == null ? -1 : mAdapter.getScores().get("degree_energy");
        int degree_full = mAdapter.getScores().get("degree_full") == null ? -1 : mAdapter.getScores().get("degree_full");
        ((PublishBasePresenter) mPresenter).publishPost(mEtTitle.getText().toString().trim(), mEtTasteContent.getText().toString().trim(),
                degree_sweet, degree_cold, degree_rich, degree_aroma, degree_cool,
                degree_energy, degree_full, -1, -1, -1,
                -1, -1, mReason, (int) mRatRecommend.getRating(), medias, mAddress, mCityCode, mLatitude, mLongitude);
    }

    @Override
    public void addDefaultImage(LocalMedia localMedia) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the current pictures
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果
                case 188:
                    // The picker result replaces the whole list, because selectPic passed in the
                    // current pictures as the preselection. With nine pictures no tile is added,
                    // and with five the list becomes five pictures plus one empty tile.
                    mLocalMedia.clear();
                    mLocalMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    if (mLocalMedia.size() < 9) {
                        mLocalMedia.add(new LocalMedia());
                    }
                    mSocialImageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The index of the selected reason label, -1 when none is selected; mReason is the matching
     * text, empty when none.
     */
    private int mPosition = -1;
    private String mReason = "";

    /**
     * Location values sent with the post, all empty until a location event supplies them.
     */
    private String mAddress = "";
    private String mCityCode = "";
    private String mLatitude = "";
    private String mLongitude = "";

    /**
     * The current real pictures are passed as the preselection, so the gallery opens with them
     * already checked, up to nine in total.
     */
    private void selectPic() {
        List<LocalMedia> medias = new ArrayList<>();
        for (LocalMedia item : mLocalMedia) {
            if (!TextUtils.isEmpty(item.getPath())) {
                medias.add(item);
            }
        }

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .selectionMedia(medias)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .isGif(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .videoMaxSecond(100000)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * Any change to the recommend rating, from the user or not, re-checks the publish button.
     */
    private BaseRatingBar.OnRatingChangeListener ratingChangeListener = new BaseRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
            refreshBtnEnable();
        }
    };


    @Override
    public void refreshBtnEnable() {

        // The button is enabled only when both the taste and series lists are loaded, the
        // recommend rating is above zero, every dimension is scored, the trimmed content is
        // non-empty and a reason is set. For example, with every other field filled but the
        // content only spaces, trimming leaves an empty string and the button stays disabled.
        if (((PublishBasePresenter) mPresenter).getAmmunitionList().size() == 0 || ((PublishBasePresenter) mPresenter).getSeriesList().size() == 0 || mRatRecommend.getRating() <= 0
                || !mAdapter.isAllScored() || TextUtils.isEmpty(mEtTasteContent.getText().toString().trim()) || TextUtils.isEmpty(mReason)) {
            mTvBtn.setEnabled(false);
        } else {
            mTvBtn.setEnabled(true);
        }
    }

    @Override
    public void setPublishBtnEnable(boolean enable) {
        mTvBtn.setEnabled(enable);
    }

    @Override
    public void setContent(String text) {

    }

    @Override
    public void setPostLabelShow(String text) {


    }

    @Override
    public void setSeriesText(String text) {
        mTvSeries.setText(text);
    }

    @Override
    public void setTasteText(String text) {
        mTvTaste.setText(text);
    }

    /**
     * Called by the presenter to fill the reason labels and attach their listeners.
     */
    @Override
    public void showLabelView() {
        initLabelView();

    }

    /**
     * Shows the audit tips of the returned post, and only after the user confirms is the post
     * handed back to the presenter through confirmPost.
     */
    public void showVerifyTips(CommunityPostBeanEntity entity) {

        new VerifyTipDialog(this)
                .setTips(entity.audit_tips)
                .setConfirmListener(new VerifyTipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((PublishBasePresenter) mPresenter).confirmPost(entity);
                    }
                })
                .showPopupWindow();
    }

    @Override
    public void finishCurrentPage() {
        finish();
    }

    /**
     * Redraws the dimension list after the presenter has changed the data the adapter was built
     * with.
     */
    @Override
    public void notifyTasteDimension() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Choosing save stores the trimmed content and closes the page once the success dialog is
     * dismissed; choosing give up closes the page without saving; any other position leaves the
     * page open.
     */
    private void showSaveDialog() {
        new DraftSaveDialog(this, new DraftSaveDialog.SaveChoiceListener() {
            @Override
            public void onChoice(int position) {
                if (position == SAVE) {
                    ((PublishBasePresenter) mPresenter).saveDraft(mEtTasteContent.getText().toString().trim());
                    showSaveSuccess(true);

                } else if (GIVE_UP == position) {
                    finish();
                }
            }
        }).showPopupWindow();

    }

    /**
     * The page closes when the dialog is dismissed only if finish is true; the title bar's save
     * action passes false so the user stays on the page.
     */
    private void showSaveSuccess(boolean finish) {
        DraftSuccessDialog dialog = new DraftSuccessDialog(PublishTasteEvaluationActivity.this);
        dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (finish) {
                    finish();
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Same rule as the title bar's back button, without the click tracking.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mEtTasteContent.getText().toString().trim())) {
            mPresenter.clearDraft();
            finish();
        } else {
            showSaveDialog();

        }
    }

    @Override
    public void onDestroy() {
        // Disposes the location subscription before the base class tears the activity down, so no
        // later event touches the destroyed views.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * A no-op TextWatcher, so listeners override only the callback they need, as initListener does
     * with afterTextChanged.
     */
    class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}

/*
 * Runs the product-evaluation publish screen. The user picks up to nine photos, rates six
 * dimensions, chooses a series, a rod and a reason label, writes text, may add a location, and
 * then submits through the presenter's publishPost. The presenter supplies the series, rod and
 * label lists and stores drafts; the activity restores a type-2 draft on start and offers to save
 * one when the user leaves with text. refreshBtnEnable recomputes the publish button after each
 * rating, text, rod or label change. Photos live in mLocalMedia, with a trailing empty-path item
 * acting as the add slot, and location arrives through an event subscription that onDestroy
 * clears.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.zenvelix.social.data.entity.ProductRodsEntity;
import com.zenvelix.social.data.entity.ProductSeriesEntity;
import com.zenvelix.social.dialog.DraftSaveDialog;
import com.zenvelix.social.dialog.DraftSuccessDialog;
import com.zenvelix.social.dialog.PermissionSetDialog;
import com.zenvelix.social.dialog.ProductRodsDialog;
import com.zenvelix.social.dialog.RssTextDialog;
import com.zenvelix.social.dialog.SeriesPopWindow;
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
import unnamed.OnItemSelectListener;
import unnamed.InputDialog;
import unnamed.ClickThrottle;
import unnamed.LocationUtils;
import unnamed.LoginChecker2;
import unnamed.LoginManager;
import unnamed.Logger;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

/**
 * Implements PublishView on a BusinessMvpActivity whose presenter, reached as mPresenter, is a
 * PublishBasePresenter.
 */
public class PublishProductEvaluationActivity extends
		BusinessMvpActivity<PublishBasePresenter> implements
		PublishBaseContract.PublishView {

	@BindView(R2.id.et_product_content)
	EditText mEtProductContent;
	@BindView(R2.id.tv_btn)
	TextView mTvBtn;
	@BindView(R2.id.tv_location)
	TextView mTvLocation;
	@BindView(R2.id.layout_taste)
	LinearLayout mLayoutTaste;
	@BindView(R2.id.layout_series)
	LinearLayout mLayoutSeries;
	@BindView(R2.id.tv_series)
	TextView mTvSeries;
	@BindView(R2.id.tv_taste)
	TextView mTvTaste;
	@BindView(R2.id.title_bar_title)
	CommonTitleBar mTitleBarTitle;
	@BindView(R2.id.layout_content_verify)
	LinearLayout mLayoutContentVerify;
	@BindView(R2.id.recycler_photo)
	RecyclerView mRecyclerPhoto;
	@BindView(R2.id.view_label)
	LabelsView mViewLabel;
	@BindView(R2.id.iv_label_add)
	ImageView mIvLabelAdd;
	@BindView(R2.id.et_title)
	EditText mEtTitle;
	/**
	 * Recommendation rating; it is cast to int and passed to publishPost as its own argument,
	 * apart from the five dimension ratings.
	 */
	@BindView(R2.id.rat_recommend)
	ScaleRatingBar mRatRecommend;
	@BindView(R2.id.rat_smoke)
	ScaleRatingBar mRatSmoke;
	@BindView(R2.id.rat_resistance)
	ScaleRatingBar mRatResistance;

	@BindView(R2.id.layout_location)
	LinearLayout mLayoutLocation;

	@BindView(R2.id.rat_sensitivity)
	ScaleRatingBar mRatSensitivity;

	@BindView(R2.id.rat_noise)
	ScaleRatingBar mRatNoise;
	@BindView(R2.id.rat_temperature)
	ScaleRatingBar mRatTemperature;

	private ProductRodsDialog mProductRodsDialog;
	private SeriesPopWindow mSeriesPopWindow;

	private PublishSocialImageAdapter mSocialImageAdapter;

	/**
	 * Text of the selected reason label; while it is empty the publish button stays disabled.
	 */
	private String mReason = "";
	/**
	 * Index of the selected label, or -1 when no label is selected.
	 */
	private int mPosition = -1;

	/**
	 * Backing list of the photo grid, shared with the adapter; an item with an empty path is the
	 * add-photo slot, appended after the chosen photos.
	 */
	private List<LocalMedia> mLocalMedia = new ArrayList<>();

	/**
	 * Choice codes compared with the value DraftSaveDialog hands to onChoice.
	 */
	public static final int SAVE = 0;
	public static final int GIVE_UP = 1;


	/**
	 * Last chosen location point, or null after the location has been hidden.
	 */
	private LocationPoiEntity mLocationInfo = null;
	private InputDialog inputTextMsgDialog;


	/**
	 * Holds the location-event subscription so that onDestroy can clear it and stop callbacks once
	 * the page is gone.
	 */
	protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
	/**
	 * The four location strings sent on publish; all are empty while no location is set.
	 */
	private String mAddress = "";
	private String mCityCode = "";
	private String mLatitude = "";
	private String mLongitude = "";

	@Override
	public int getContentViewId() {
		return R.layout.social_activity_product_evaluation;
	}

	@Override
	public void initView() {

		// The content-verify tip shows only when LoginChecker2 reports that the thirty-day
		// interval has elapsed at the current time.
		mLayoutContentVerify.setVisibility(LoginChecker2.isThirtyDayIntervalElapsed(System.currentTimeMillis()) ? View.VISIBLE : View.GONE);

		// Seeds the list with one empty-path item, so the grid starts with a single add slot.
		mLocalMedia.add(new LocalMedia());
		mSocialImageAdapter = new PublishSocialImageAdapter(mLocalMedia);

		mRecyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerPhoto.setAdapter(mSocialImageAdapter);

		EventManager.getInstance().subscribeLocationEvent(new Consumer<LocationEvent>() {
			@Override
			public void accept(LocationEvent locationEvent) throws Exception {
				// Only events of type 1 are handled; any other type is ignored.
				if(1 == locationEvent.getType()) {
					if(locationEvent.isShowLocation()) {
						mLocationInfo = locationEvent.getLocationInfo();
                        // The city name and the point name are joined with no separator; for
                        // example, city "A" and point "B" give "AB".
                        mAddress = locationEvent.getCityName() + mLocationInfo.name;
						mTvLocation.setText(mAddress);
                        mCityCode = mLocationInfo.cityCode;
						// Coordinates are kept as strings to match the other location fields sent
						// on publish.
						mLatitude = String.valueOf(mLocationInfo.latitude);
						mLongitude = String.valueOf(mLocationInfo.longitude);
					}else {
						// Hiding the location resets the label text and every location field, so
						// nothing stale reaches publishPost.
						mLocationInfo = null;
						mTvLocation.setText("添加地址");
						mAddress = "";
						mCityCode = "";
						mLatitude = "";
						mLongitude = "";
					}

				}
			}

		}).addTo(mCompositeDisposable);

	}

	/**
	 * Fills the label view from mPresenter.getImagePaths() and keeps mReason and mPosition in step
	 * with the selected label.
	 */
	private void initLabelView() {
		mViewLabel.setLabels(mPresenter.getImagePaths());
		mViewLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
			@Override
			public void onLabelClick(TextView label, Object data, int position) {

			}
		});
		//设置标签选中改变的回调
		mViewLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
			@Override
			public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
				//label 被点击的View，data label的数据，isSelect 是否被选中，position，label的位置
				Logger.debug("TAG", isSelect, position, data);
				// Deselecting clears the reason, so the refresh below disables the publish button
				// again.
				if (isSelect) { //选中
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

	@Override
	public void initListener() {
		// Back arrow: if the trimmed content is empty, the draft is cleared and the page closes;
		// otherwise the user is asked whether to save.
		mTitleBarTitle.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TextUtils.isEmpty(mEtProductContent.getText().toString().trim())) {
					mPresenter.clearDraft();
					finish();
				} else {
					showSaveDialog();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		// Right title text saves the trimmed content as a draft and shows the success dialog
		// without closing the page.
		mTitleBarTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mPresenter.saveDraft(mEtProductContent.getText().toString().trim());
				showSaveSuccess(false);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		initAdapterListener();

		// All six bars share one listener, which only recomputes the publish button.
		mRatRecommend.setOnRatingChangeListener(ratingChangeListener);
		mRatSmoke.setOnRatingChangeListener(ratingChangeListener);
		mRatResistance.setOnRatingChangeListener(ratingChangeListener);
		mRatSensitivity.setOnRatingChangeListener(ratingChangeListener);
		mRatNoise.setOnRatingChangeListener(ratingChangeListener);
		mRatTemperature.setOnRatingChangeListener(ratingChangeListener);

		mEtProductContent.addTextChangedListener(new EmptyTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				refreshBtnEnable();
			}
		});
		// Runs after the text watcher is attached, so setting restored draft text also triggers
		// refreshBtnEnable.
		getDraft();
	}


	private void initAdapterListener() {
		mSocialImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Removing a photo drops the item; if the new last item has a path, an add slot is
				// appended. For example, removing one of nine photos leaves eight and adds the
				// slot, while with three photos plus a slot the slot is already last.
				if (view.getId() == R.id.iv_close) {
					mLocalMedia.remove(position);
					if (!TextUtils.isEmpty(mLocalMedia.get(mLocalMedia.size() - 1).getPath())) {
						mLocalMedia.add(new LocalMedia());
					}
					mSocialImageAdapter.notifyDataSetChanged();
				}
			}
		});
		mSocialImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping the empty add slot opens the gallery; tapping a photo previews only the
				// items that have a path, starting at the tapped position, which matches because
				// the slot is always last.
				if (TextUtils.isEmpty(mLocalMedia.get(position).getPath())) {
					selectPic();
				} else {
					List<LocalMedia> media = new ArrayList<>();
					for (LocalMedia localMedia : mLocalMedia) {
						if (!TextUtils.isEmpty(localMedia.getPath())) {
							media.add(localMedia);
						}
					}
					PictureSelector.create(PublishProductEvaluationActivity.this)
							.themeStyle(R.style.picture_default_style) // xml设置主题
							.loadImageEngine(GlideImageEngine.getInstance())
							.openExternalPreview(position, media);
				}
			}
		});
	}

	private void getDraft() {
		// Reads the saved draft of type 2; if there is one, the presenter is told a draft exists
		// and the text is restored.
		String postDraft = AccountDbHelper.getDraftWithType(2);
		if (!TextUtils.isEmpty(postDraft)) {
			mPresenter.setHasDraft(true);
			mEtProductContent.setText(postDraft);
		}
	}

	@OnClick(R2.id.layout_series)
	public void onMLayoutSeriesClicked() {
		List<ProductSeriesEntity> seriesList = mPresenter.getSeriesList();
		// Nothing opens until the presenter has series to show.
		if(seriesList.size() == 0)
			return;
		mSeriesPopWindow = new SeriesPopWindow(this, mPresenter.getSeriesList(), mPresenter.getSeriesIndex(),
				new OnItemSelectListener() {
					@Override
					public void onItemSelected(int index) {
						// Dismisses the popup first, then stores the index in the presenter and
						// shows the dimension_name of that series.
						mSeriesPopWindow.dismiss();
						mPresenter.setSeriesIndex(index);
						setSeriesText(mPresenter.getSeriesList().get(index).dimension_name);
					}
				});
		mSeriesPopWindow.setPopupGravity(Gravity.BOTTOM);
		mSeriesPopWindow.showPopupWindow(mLayoutSeries);
	}

	@OnClick(R2.id.layout_taste)
	public void onMLayoutTasteClicked() {
		List<ProductRodsEntity> seriesList = mPresenter.getRodsList();
		if(seriesList.size() == 0)
			return;
		mProductRodsDialog = new ProductRodsDialog(this, mPresenter.getRodsList(), mPresenter.getRodIndex(),
				new unnamed.RodSelectListener() {
					@Override
					public void onRodSelected(int index) {
						mProductRodsDialog.dismiss();
						mPresenter.setRodIndex(index);
						setTasteText(mPresenter.getRodsList().get(index).getName());
						// Unlike series selection, picking a rod also recomputes the publish
						// button.
						refreshBtnEnable();
					}
				});
		mProductRodsDialog.showPopupWindow(mLayoutTaste);
	}

	@OnClick(R2.id.iv_label_add)
	public void onMIvLabelAddClicked() {
		// Opens a text input whose sent text becomes a new reason label.
		initInputTextMsgDialog(getString(R.string.social_publish_select_product_reason_hint));
	}

	@OnClick(R2.id.iv_question_tips)
	public void onMIvQuestionTips() {
		new RssTextDialog(this).showPopupWindow();
		SensorsAnalytics.eventBuilder().track(EventKeys.PostInsert.productQuestionClick);
	}

	@OnClick(R2.id.iv_close)
	public void onMIvCloseClicked() {
		mLayoutContentVerify.setVisibility(View.GONE);
	}

	@OnClick(R2.id.layout_location)
	public void onMLayoutLocationClicked() {
		// Ignores taps that ClickThrottle reports as too fast, so the permission flow does not
		// start twice.
		if(ClickThrottle.isFastClick())
			return;
		initPermission();
	}

	private BaseRatingBar.OnRatingChangeListener ratingChangeListener = new BaseRatingBar.OnRatingChangeListener() {
		@Override
		public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean change) {
			refreshBtnEnable();
		}
	};

	private void initPermission() {
		// With location services on, the location permission is requested; on grant the location
		// picker opens, and on denial the settings dialog leads to app settings. With services
		// off, the dialog leads to the system location settings.
		if(LocationUtils.isLocationEnabled()) {
			PermissionUtils.permission(new String[]{"LOCATION"})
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
					})
					.request();
		}
		else {
			showPermissionSetDialog(false);
		}
	}

	/**
	 * permanentlyDenied picks the confirm target: app details settings when true, location
	 * settings when false.
	 */
	private void showPermissionSetDialog(boolean permanentlyDenied) {
		new PermissionSetDialog(PublishProductEvaluationActivity.this, new PermissionSetDialog.OnConfirmListener() {
			@Override
			public void onConfirm() {
				if (permanentlyDenied) {
					PermissionUtils.launchAppDetailsSettings();
				} else {
					LocationUtils.openLocationSettings();
				}
			}
		}).showPopupWindow();
	}

	@OnClick(R2.id.tv_btn)
	public void onMTvBtnClicked() {
		// Only items with a path are real photos, so the add slot is filtered out before counting
		// and sending.
		List<LocalMedia> tempList = new ArrayList<>();
		for (LocalMedia localMedia : mLocalMedia) {
			if (!TextUtils.isEmpty(localMedia.getPath())) {
				tempList.add(localMedia);
			}
		}
		// With no photos the publish is refused with a toast, and the failure is logged through
		// the presenter with the current label name.
		if (tempList.size() == 0) {
			ToastUtils.showShort("请选择照片");
			mPresenter.logEvent("产品测评", "失败", "未选择图片", mPresenter.getLabelName());
			return;
		}
		// Arguments follow a fixed order: title, content, six -1 values, 1, then the smoke,
		// resistance, sensitivity, noise and temperature ratings truncated to int (3.5 becomes 3),
		// the reason, the recommend rating, the photos, and the address, city code, latitude and
		// longitude.
		mPresenter.publishPost(mEtTitle.getText().toString().trim(), mEtProductContent.getText().toString().trim(),
				-1, -1, -1, -1, -1, -1, 1,
				(int) mRatSmoke.getRating(), (int) mRatResistance.getRating(), (int) mRatSensitivity.getRating()
				, (int) mRatNoise.getRating(), (int) mRatTemperature.getRating(),
				mReason, (int) mRatRecommend.getRating(), tempList, mAddress, mCityCode, mLatitude, mLongitude);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 188 is the request code that selectPic passes to forResult.
			if (requestCode == 188) {
				// The result replaces the whole list, because selectPic preselects the current
				// photos; an add slot is appended only below nine, so with nine photos the grid
				// shows no slot.
				mLocalMedia.clear();
				mLocalMedia.addAll(PictureSelector.obtainMultipleResult(data));
				if (mLocalMedia.size() < 9) {
					mLocalMedia.add(new LocalMedia());
				}
				mSocialImageAdapter.notifyDataSetChanged();
			}
		}
	}

	private void selectPic() {
		// The current photos, without the add slot, are passed as the preselection, so reopening
		// the gallery keeps earlier picks selected.
		List<LocalMedia> tempList = new ArrayList<>();
		for (LocalMedia localMedia : mLocalMedia) {
			if (!TextUtils.isEmpty(localMedia.getPath())) {
				tempList.add(localMedia);
			}
		}
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_default_style)
				.loadImageEngine(GlideImageEngine.getInstance())
				.maxSelectNum(9)
				.minSelectNum(1)
				.imageSpanCount(4)
				.selectionMode(PictureConfig.MULTIPLE)
				.previewImage(true)
				.selectionMedia(tempList)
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

	@Override
	public void refreshBtnEnable() {
		// Publishing is allowed only when the presenter has rod and series lists, the recommend,
		// smoke, resistance, sensitivity and noise ratings are above zero, the trimmed content is
		// not empty and a reason is set.
		if (mPresenter.getRodsList().size() == 0 || mPresenter.getSeriesList().size() == 0 ||
				mRatRecommend.getRating() <= 0 || mRatSmoke.getRating() <= 0 || mRatResistance.getRating() <= 0
		|| mRatSensitivity.getRating() <= 0 || mRatNoise.getRating() <= 0 || TextUtils.isEmpty(mEtProductContent.getText().toString().trim())
				|| TextUtils.isEmpty(mReason)) {
			mTvBtn.setEnabled(false);
		} else {
			mTvBtn.setEnabled(true);
		}
	}

	@Override
	public void setPublishBtnEnable(boolean enabled) {
		mTvBtn.setEnabled(enabled);
	}

	@Override
	public void setSeriesText(String spannableString) {
		mTvSeries.setText(spannableString);
	}

	@Override
	public void setTasteText(String spannableString) {
		mTvTaste.setText(spannableString);
	}

	@Override
	public void showLabelView() {
		initLabelView();
	}

	@Override
	public void addDefaultImage(LocalMedia media) {

	}

	@Override
	public void setContent(String text) {

	}

	@Override
	public void notifyTasteDimension() {

	}

	@Override
	public void setPostLabelShow(String label) {

	}

	/**
	 * Shows the post's audit_tips and, only when the user confirms, asks the presenter to confirm
	 * that same post entity.
	 */
	public void showVerifyTips(CommunityPostBeanEntity body) {
		new VerifyTipDialog(this).setTips(body.audit_tips).setConfirmListener(new VerifyTipDialog.ConfirmListener() {
			@Override
			public void onConfirm() {
				mPresenter.confirmPost(body);
			}
		}).showPopupWindow();

	}

	@Override
	public void finishCurrentPage() {
		finish();
	}

	/**
	 * TextWatcher with empty bodies, so a subclass overrides only the callback it needs.
	 */
	class EmptyTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
	private void initInputTextMsgDialog(String hint) {
		// The previous dialog is dismissed and set to null first, so the null check below always
		// builds a fresh dialog with the given hint.
		dismissInputDialog();
		if(inputTextMsgDialog == null){
			inputTextMsgDialog = new InputDialog(this,R.style.dialog_center);
			inputTextMsgDialog.setHint(hint);
			inputTextMsgDialog.setmOnTextSendListener(new InputDialog.TextSendListener() {
				@Override
				public void onTextSend(String msg) {
					// The sent text is added as a label, the list is reloaded, the newly added
					// last label is selected, and the text becomes the reason.
					mPresenter.addImagePath(msg);
					mViewLabel.setLabels(mPresenter.getImagePaths());
					mViewLabel.setSelects(mPresenter.getImagePaths().size() - 1);
					mReason = msg;
				}
				@Override
				public void onDismissed() {
				}
			});
		}
		showInputTextMsgDialog();
	}
	private void dismissInputDialog(){
		if(inputTextMsgDialog != null){
			if (inputTextMsgDialog.isShowing()) {
				inputTextMsgDialog.dismiss();
			}
			// Cancels the dialog even when it is not showing, then drops the reference so the next
			// open builds a new one.
			inputTextMsgDialog.cancel();
			inputTextMsgDialog = null;
		}
	}
	private void showInputTextMsgDialog(){
		inputTextMsgDialog.show();
	}

	private void showSaveDialog() {
		new DraftSaveDialog(this, new DraftSaveDialog.SaveChoiceListener() {
			@Override
			public void onChoice(int choice) {
				// Saving shows the success dialog, which closes the page when dismissed; giving up
				// closes the page at once.
				if (choice == SAVE) {
					mPresenter.saveDraft(mEtProductContent.getText().toString().trim());
					showSaveSuccess(true);
				} else if (GIVE_UP == choice) {
					finish();
				}
			}
		}).showPopupWindow();
	}


	/**
	 * isFinish decides whether dismissing the success dialog also closes the page.
	 */
	private void showSaveSuccess(final boolean isFinish) {
		DraftSuccessDialog successDialog = new DraftSuccessDialog(this);
		successDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isFinish) {
					finish();
				}
			}
		});
		successDialog.showPopupWindow();
	}

	@Override
	public void onBackPressed() {
		// Follows the same rule as the title-bar back arrow; super is not called, so the page
		// closes only through finish on these paths.
		if (TextUtils.isEmpty(mEtProductContent.getText().toString().trim())) {
			mPresenter.clearDraft();
			finish();
		} else {
			showSaveDialog();
		}
	}

	@Override
	public void onDestroy() {
		// Clears subscriptions before super.onDestroy, so no location event updates the views of a
		// destroyed page.
		if(mCompositeDisposable != null)
			mCompositeDisposable.clear();
		super.onDestroy();
	}
}

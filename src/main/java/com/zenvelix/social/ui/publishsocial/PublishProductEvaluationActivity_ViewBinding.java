/*
 * Binds the product-evaluation screen's views to the activity's fields and wires its click
 * handlers, and later undoes both. The constructor looks up each view by resource id in the given
 * root view, stores it on the activity, and for clickable views attaches a listener that calls the
 * matching activity method. It keeps its own references to every view that received a listener, so
 * that unbind can detach those listeners and drop the views. The constructor must run before any
 * bound field is used, and unbind may run only once; a second call throws.
 */
package com.zenvelix.social.ui.publishsocial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Implements Unbinder so that the owner can release all view references and click listeners
 * through one unbind call when the screen is torn down.
 */
public class PublishProductEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills in; it is set to null in unbind, and that null is
     * how a repeated unbind is detected.
     */
    private PublishProductEvaluationActivity target;

    /**
     * Views that received a click listener are kept here even when the activity also holds them as
     * a field, because unbind needs them to clear the listeners after the activity's fields have
     * been nulled.
     */
    private View viewIvClose;

    private View viewLayoutSeries;

    private View viewIvLabelAdd;

    private View viewLayoutTaste;

    private View viewLayoutLocation;

    private View viewIvQuestionTips;

    private View viewTvBtn;

    /**
     * Each lookup throws if the id is missing from the view tree, and castView throws if the found
     * view has the wrong type. The description string names the field or method so that the error
     * message points at the failing binding, which means a layout that drops or retypes any of
     * these ids fails at bind time, not at first use.
     */
    public PublishProductEvaluationActivity_ViewBinding(final PublishProductEvaluationActivity publishProductEvaluationActivity, View view) {
        this.target = publishProductEvaluationActivity;
        publishProductEvaluationActivity.mTitleBarTitle = Utils.findRequiredViewAsType(view, R.id.title_bar_title, "field 'mTitleBarTitle'", CommonTitleBar.class);
        publishProductEvaluationActivity.mLayoutContentVerify = Utils.findRequiredViewAsType(view, R.id.layout_content_verify, "field 'mLayoutContentVerify'", LinearLayout.class);
        publishProductEvaluationActivity.mEtTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
        publishProductEvaluationActivity.mTvSeries = Utils.findRequiredViewAsType(view, R.id.tv_series, "field 'mTvSeries'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field; the untyped reference is kept for listener removal in unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.layout_series, "field 'mLayoutSeries' and method 'onMLayoutSeriesClicked'");
        publishProductEvaluationActivity.mLayoutSeries = Utils.castView(findRequiredView, R.id.layout_series, "field 'mLayoutSeries'", LinearLayout.class);
        this.viewLayoutSeries = findRequiredView;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // double tap on the series row opens its handler only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The final activity parameter is captured by the listener, so clicks keep calling
                // this activity until unbind removes the listener.
                publishProductEvaluationActivity.onMLayoutSeriesClicked();
            }
        });
        publishProductEvaluationActivity.mTvTaste = Utils.findRequiredViewAsType(view, R.id.tv_taste, "field 'mTvTaste'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.layout_taste, "field 'mLayoutTaste' and method 'onMLayoutTasteClicked'");
        publishProductEvaluationActivity.mLayoutTaste = Utils.castView(findRequiredView2, R.id.layout_taste, "field 'mLayoutTaste'", LinearLayout.class);
        this.viewLayoutTaste = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMLayoutTasteClicked();
            }
        });
        // The six rating bars are only bound as fields; no listeners are attached here, so any
        // change handling for ratings has to be set up by the activity itself.
        publishProductEvaluationActivity.mRatRecommend = Utils.findRequiredViewAsType(view, R.id.rat_recommend, "field 'mRatRecommend'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mRatSmoke = Utils.findRequiredViewAsType(view, R.id.rat_smoke, "field 'mRatSmoke'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mRatResistance = Utils.findRequiredViewAsType(view, R.id.rat_resistance, "field 'mRatResistance'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mRatSensitivity = Utils.findRequiredViewAsType(view, R.id.rat_sensitivity, "field 'mRatSensitivity'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mRatNoise = Utils.findRequiredViewAsType(view, R.id.rat_noise, "field 'mRatNoise'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mRatTemperature = Utils.findRequiredViewAsType(view, R.id.rat_temperature, "field 'mRatTemperature'", ScaleRatingBar.class);
        publishProductEvaluationActivity.mViewLabel = Utils.findRequiredViewAsType(view, R.id.view_label, "field 'mViewLabel'", LabelsView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_label_add, "field 'mIvLabelAdd' and method 'onMIvLabelAddClicked'");
        publishProductEvaluationActivity.mIvLabelAdd = Utils.castView(findRequiredView3, R.id.iv_label_add, "field 'mIvLabelAdd'", ImageView.class);
        this.viewIvLabelAdd = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMIvLabelAddClicked();
            }
        });
        publishProductEvaluationActivity.mEtProductContent = Utils.findRequiredViewAsType(view, R.id.et_product_content, "field 'mEtProductContent'", EditText.class);
        publishProductEvaluationActivity.mRecyclerPhoto = Utils.findRequiredViewAsType(view, R.id.recycler_photo, "field 'mRecyclerPhoto'", RecyclerView.class);
        // The submit button is bound the same way as the rows above, so its handler is also
        // protected against rapid repeat taps.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_btn, "field 'mTvBtn' and method 'onMTvBtnClicked'");
        publishProductEvaluationActivity.mTvBtn = Utils.castView(findRequiredView4, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
        this.viewTvBtn = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMTvBtnClicked();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.layout_location, "field 'mLayoutLocation' and method 'onMLayoutLocationClicked'");
        publishProductEvaluationActivity.mLayoutLocation = Utils.castView(findRequiredView5, R.id.layout_location, "field 'mLayoutLocation'", LinearLayout.class);
        this.viewLayoutLocation = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMLayoutLocationClicked();
            }
        });
        publishProductEvaluationActivity.mTvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        // The question-tips icon and the close icon are bound only for their click handlers: the
        // activity gets no field for them, and the references live solely in this object.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_question_tips, "method 'onMIvQuestionTips'");
        this.viewIvQuestionTips = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMIvQuestionTips();
            }
        });
        // Clicking the close icon calls the activity's close handler; like every listener here, it
        // is removed in unbind.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_close, "method 'onMIvCloseClicked'");
        this.viewIvClose = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publishProductEvaluationActivity.onMIvCloseClicked();
            }
        });
    }

    /**
     * Releases every binding made in the constructor; it must not be called twice.
     */
    @Override
    public void unbind() {
        PublishProductEvaluationActivity publishProductEvaluationActivity = this.target;
        // A null target means unbind has already run, so a second call fails fast, not with a
        // NullPointerException on the view fields below.
        if (publishProductEvaluationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so even if a later step fails, the
        // next call to unbind reports the already-cleared state.
        this.target = null;
        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives its layout; code in the activity that reads these fields afterwards sees
        // null.
        publishProductEvaluationActivity.mTitleBarTitle = null;
        publishProductEvaluationActivity.mLayoutContentVerify = null;
        publishProductEvaluationActivity.mEtTitle = null;
        publishProductEvaluationActivity.mTvSeries = null;
        publishProductEvaluationActivity.mLayoutSeries = null;
        publishProductEvaluationActivity.mTvTaste = null;
        publishProductEvaluationActivity.mLayoutTaste = null;
        publishProductEvaluationActivity.mRatRecommend = null;
        publishProductEvaluationActivity.mRatSmoke = null;
        publishProductEvaluationActivity.mRatResistance = null;
        publishProductEvaluationActivity.mRatSensitivity = null;
        publishProductEvaluationActivity.mRatNoise = null;
        publishProductEvaluationActivity.mRatTemperature = null;
        publishProductEvaluationActivity.mViewLabel = null;
        publishProductEvaluationActivity.mIvLabelAdd = null;
        publishProductEvaluationActivity.mEtProductContent = null;
        publishProductEvaluationActivity.mRecyclerPhoto = null;
        publishProductEvaluationActivity.mTvBtn = null;
        publishProductEvaluationActivity.mLayoutLocation = null;
        publishProductEvaluationActivity.mTvLocation = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would otherwise keep it reachable from the view tree.
        this.viewLayoutSeries.setOnClickListener(null);
        this.viewLayoutSeries = null;
        this.viewLayoutTaste.setOnClickListener(null);
        this.viewLayoutTaste = null;
        this.viewIvLabelAdd.setOnClickListener(null);
        this.viewIvLabelAdd = null;
        this.viewTvBtn.setOnClickListener(null);
        this.viewTvBtn = null;
        this.viewLayoutLocation.setOnClickListener(null);
        this.viewLayoutLocation = null;
        this.viewIvQuestionTips.setOnClickListener(null);
        this.viewIvQuestionTips = null;
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
    }
}

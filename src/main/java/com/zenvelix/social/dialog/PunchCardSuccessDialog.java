/*
 * Shows a centered popup after a punch-card action, drawing one of three layouts from a
 * PunchSuccessDialogEntity and making the main button act to match. The constructor derives two
 * flags from guideTaskState and mShowSubView and hands them to renderContent. renderContent sets
 * visibility and button text and, in label mode, builds a two-column grid whose taps toggle
 * isSelect on the entity's own label objects. getSelectedIds and getSelectedNames read those flags
 * back, so the entity holds the selection state. onMTvMoreClicked branches on the same two entity
 * fields to hand the ids to a listener, route to a URL or dismiss, and records an analytics event
 * in each branch.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvelix.popwindow.basepopup.BasePopupWindow;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.data.entity.PostLabelEntity;
import com.zenvelix.social.data.entity.PunchSuccessDialogEntity;
import com.zenvelix.social.ui.adapter.PunchCardSucLabelAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SensorsAnalytics;
import unnamed.RouterUtils;
import unnamed.ViewImageLoader;

public class PunchCardSuccessDialog extends BasePopupWindow {

    private Context context;
    private Unbinder unbinder;
    /**
     * Source of every rendered value and, in label mode, holder of the selection state, since
     * label taps write isSelect straight onto its PostLabelEntity items.
     */
    private PunchSuccessDialogEntity dialogEntity;
    /**
     * Optional and set through setListener after construction. While it is null, the label-mode
     * button just dismisses.
     */
    private OnLabelsSelectedListener listener;


    public PunchCardSuccessDialog(Context context, PunchSuccessDialogEntity dialogEntity) {
        super(context);
        this.context = context;
        this.dialogEntity = dialogEntity;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);

        // With no entity nothing is rendered and the constructor stops after dismiss(). onMTvMoreClicked
        // reads dialogEntity without a null check.
        if (this.dialogEntity == null) {
            dismiss();
            return;
        }

        // Three modes follow. guideTaskState false gives task mode (showTask true). True with
        // mShowSubView true gives label mode. True with mShowSubView false leaves both flags
        // false, the plain tip mode. The two flags are never both true.
        boolean showTask = !dialogEntity.guideTaskState;
        boolean showLabels = dialogEntity.guideTaskState && dialogEntity.mShowSubView;

        // Dereferences the bound view fields, so they must already be set when the constructor
        // reaches this call.
        renderContent(showTask, showLabels);
    }

    public void setListener(OnLabelsSelectedListener listener) {
        this.listener = listener;
    }

    private void renderContent(boolean showTask, boolean showLabels) {

        if (!TextUtils.isEmpty(dialogEntity.mImageUrl)) {
            ViewImageLoader.buildRequest(mIvImage).loadUrlPlaceholder(dialogEntity.mImageUrl, R.mipmap.social_sign_success);
        }

        // Concatenation with an empty string turns mCoins into its text form.
        String coins = dialogEntity.mCoins + "";
        mTvCoinNum.setText(coins);

        // The tip shows only in tip mode. For example, guideTaskState true and mShowSubView false
        // gives false || false, so VISIBLE.
        mTvTip.setVisibility(showTask || showLabels ? View.GONE : View.VISIBLE);
        mTvTip.setText(dialogEntity.tipText);

        // Both texts and the label grid below are shown only in label mode (showTask false,
        // showLabels true).
        mTvText1.setVisibility(showTask || !showLabels ? View.GONE : View.VISIBLE);
        mTvText2.setVisibility(showTask || !showLabels ? View.GONE : View.VISIBLE);

        mRecyclerLabel.setVisibility(showTask || !showLabels ? View.GONE : View.VISIBLE);

        mLLNewTask.setVisibility(showTask ? View.VISIBLE : View.GONE);

        // Reset on every render. In label mode it starts enabled only if a label is already
        // selected, and label taps later change it.
        mTvMore.setEnabled(!showLabels || getSelectedIds().size() > 0);

        // Task mode and label mode use fixed string resources. Only tip mode takes its label from
        // dialogEntity.buttonText.
        mTvMore.setText(showTask ? context.getString(R.string.social_punch_dialog_task_btn_bg) :
                showLabels ? context.getString(R.string.social_punch_card_btn_subscribe) : dialogEntity.buttonText);

        if (showLabels) {
            mRecyclerLabel.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // The adapter is given the entity's list itself, so the toggles below and
            // getSelectedIds see the same objects.
            PunchCardSucLabelAdapter adapter = new PunchCardSucLabelAdapter(dialogEntity.getmPostLabelEntities());
            mRecyclerLabel.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the tapped label and redraws all rows. The button is then enabled only
                    // while at least one label is selected, so deselecting the last one disables
                    // it again.
                    dialogEntity.getmPostLabelEntities().get(position).isSelect = !dialogEntity.getmPostLabelEntities().get(position).isSelect;
                    adapter.notifyDataSetChanged();

                    mTvMore.setEnabled(getSelectedIds().size() > 0);
                }
            });
        }
    }

    /**
     * Walks the labels in list order and collects the ids of those with isSelect set, giving an
     * empty list when none are. getSelectedNames does the same for names, so the two lists line up
     * by index.
     */
    private List<Integer> getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();
        for (PostLabelEntity entity : dialogEntity.getmPostLabelEntities()) {
            if (entity.isSelect) {
                selectedIds.add(entity.id);
            }
        }
        return selectedIds;
    }

    private List<String> getSelectedNames() {
        List<String> selectedNames = new ArrayList<>();
        for (PostLabelEntity entity : dialogEntity.getmPostLabelEntities()) {
            if (entity.isSelect) {
                selectedNames.add(entity.name);
            }
        }
        return selectedNames;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreatePopupView() never ran.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Inflates the layout, binds the annotated fields and clicks to it, and keeps the Unbinder for
     * onDestroy.
     */
    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.social_dialog_punch_card_success);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.tv_coin_num)
    TextView mTvCoinNum;
    @BindView(R2.id.recycler_label)
    RecyclerView mRecyclerLabel;
    @BindView(R2.id.cl_content)
    ConstraintLayout mClContent;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.tv_text1)
    TextView mTvText1;
    @BindView(R2.id.tv_text2)
    TextView mTvText2;
    @BindView(R2.id.ll_new_task)
    LinearLayout mLLNewTask;

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_more)
    public void onMTvMoreClicked() {
        // The branches mirror the three render modes, so the button acts on what it displayed.
        if (dialogEntity.guideTaskState) {
            if (dialogEntity.mShowSubView) {
                if (listener != null) {
                    // With a listener, the popup is left to it and dismiss() is not called here. Without
                    // one, dismiss() runs. Tracking happens in both cases.
                    listener.onLabelsSelected(getSelectedIds());
                } else {
                    dismiss();
                }

                // Label mode records the names of the selected labels.
                SensorsAnalytics.eventBuilder().put("tag_name", getSelectedNames()).track2("smokecard_tag_like");
            } else {
                // Tip mode routes to buttonUrl only when it is non-empty. It still dismisses and
                // records buttonUrl even when that is null or empty.
                if (!TextUtils.isEmpty(dialogEntity.buttonUrl)) {
                    RouterUtils.navigate(dialogEntity.buttonUrl);

                }
                dismiss();

                SensorsAnalytics.eventBuilder().put("locate_site", dialogEntity.buttonUrl).track2("smokecard_toast");
            }
        } else {
            // Task mode routes to guideTaskRoute when present, then dismisses in every case.
            if (!TextUtils.isEmpty(dialogEntity.guideTaskRoute)) {
                RouterUtils.navigate(dialogEntity.guideTaskRoute);
            }

            dismiss();

            SensorsAnalytics.eventBuilder().track2("new_user_smokecard_click");
        }
    }

    /**
     * Receives the ids of the selected labels in list order and becomes responsible for closing
     * the popup.
     */
    public interface OnLabelsSelectedListener {
        void onLabelsSelected(List<Integer> labels);
    }
}

/*
 * Popup for choosing what to publish: a product review, a taste review or a plain post. The
 * constructor hides the product and taste entries, with their dividers, when the caller turns them
 * off. Each review entry must pass a check in LoginChecker2 before it routes to its publish page;
 * if the check fails, a toast shows the required level taken from AppSpCache. Every choice logs
 * one analytics event with its kind and result, then dismisses.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.AppSpCache;
import unnamed.EventKeys;
import unnamed.LoginChecker2;
import unnamed.RouteNavigator2;
import unnamed.SensorsAnalytics;

/**
 * 发布帖子选择
 */
public class PublishSelectDialog extends BusinessPopDialog {
    @BindView(R2.id.tv_product)
    TextView mTvProduct;
    @BindView(R2.id.iv_divider1)
    ImageView mIvDivider1;
    @BindView(R2.id.tv_taste)
    TextView mTvTaste;
    @BindView(R2.id.iv_divider2)
    ImageView mIvDivider2;

    public PublishSelectDialog(Context context, boolean showProduct, boolean showTaste) {
        super(context);
        // Each hidden option also hides the divider beside it so no stray line is left. The plain
        // post option is never hidden here.
        if (!showProduct) {
            mTvProduct.setVisibility(View.GONE);
            mIvDivider1.setVisibility(View.GONE);
        }
        if (!showTaste) {
            mTvTaste.setVisibility(View.GONE);
            mIvDivider2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_publish_select;
    }

    @OnClick(R2.id.tv_product)
    public void onMTvProductClicked() {
        // The product review check uses isVersionAboveMax, while the taste check uses
        // isVersionAboveMin. Both events share postInsertClickChoose and differ only in kind and
        // result.
        if (LoginChecker2.isVersionAboveMax(getContext())) {
            // 校验通过：进入产品测评发布页
            ((SensorsAnalytics.Builder) ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                    .put(EventKeys.PostInsert.postKind, "产品测评"))
                    .put(EventKeys.PostInsert.postResult, "成功"))
                    .track(EventKeys.PostInsert.postInsertClickChoose);

            RouteNavigator2.openIssueProductPage();
        } else {
            // 校验未通过：提示等级要求
            ((SensorsAnalytics.Builder) ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                    .put(EventKeys.PostInsert.postKind, "产品测评"))
                    .put(EventKeys.PostInsert.postResult, "失败"))
                    .track(EventKeys.PostInsert.postInsertClickChoose);

            // The toast text is formatted with the product-review level read from AppSpCache.
            ToastUtils.showShort(getContext().getString(R.string.social_product_level_tip, AppSpCache.getProductEvaluationLevel()));
        }

        // dismiss() runs on both the success and failure paths.
        dismiss();
    }

    @OnClick(R2.id.tv_taste)
    public void onMTvTasteClicked() {
        // Uses the Min check. On failure the toast shows AppSpCache.getEvaluationLevel() rather
        // than the product level.
        if (LoginChecker2.isVersionAboveMin(getContext())) {
            // 校验通过：进入口味测评发布页
            ((SensorsAnalytics.Builder) ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                    .put(EventKeys.PostInsert.postKind, "口味测评"))
                    .put(EventKeys.PostInsert.postResult, "成功"))
                    .track(EventKeys.PostInsert.postInsertClickChoose);
            RouteNavigator2.openIssueTastePage();
        } else {
            // 校验未通过：提示等级要求
            ((SensorsAnalytics.Builder) ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                    .put(EventKeys.PostInsert.postKind, "口味测评"))
                    .put(EventKeys.PostInsert.postResult, "失败"))
                    .track(EventKeys.PostInsert.postInsertClickChoose);

            ToastUtils.showShort(getContext().getString(R.string.social_taste_level_tip, AppSpCache.getEvaluationLevel()));
        }
        // Dismisses on both paths, as the product option does.
        dismiss();
    }

    @OnClick(R2.id.tv_publish)
    public void onMTvPublishClicked() {
        // 进入发帖页
        ((SensorsAnalytics.Builder) ((SensorsAnalytics.Builder) SensorsAnalytics.builder()
                .put(EventKeys.PostInsert.postKind, "帖子发布"))
                .put(EventKeys.PostInsert.postResult, "成功"))
                .track(EventKeys.PostInsert.postInsertClickChoose);
        // Plain posts go through no check, so their result is always logged as success.
        RouteNavigator2.openIssuePage();
        dismiss();
    }

}

/*
 * Shows a points product or order detail page. The title comes from mType, and initListener hands
 * mUrl to the presenter, which fetches an address and calls showWeb. showWeb then places a web
 * fragment holding that address into the fl_content container.
 */
package com.cynolio.relx.relx.ui.welfare.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.cynolio.relx.relx.R;

import unnamed.AgentWebFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 *@Description 积分商品详情Activity
 */
public class IntegralProductDetailActivity extends BusinessMvpActivity<IntegralProductDetailPresenter> implements IntegralProductDetailContract.IntegralProductDetailView {

    public String mUrl;
    @BindView(R.id.common_titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    public String mType;//区分商品详情,和订单详情
    public static final String TYPE_SHOP_DETAIL = "0";
    public static final String TYPE_ORDER_DETAIL = "1";

    @Override
    public void showWeb(String url) {
        //加载地址
        Bundle bundle = new Bundle();
        bundle.putString("url_key", url);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        AgentWebFragment commissionWebFragment = new AgentWebFragment();
        commissionWebFragment.setArguments(bundle);
        // replace removes any fragment already in fl_content, so a second call shows only the
        // newest page; commit throws if the activity has already saved its state.
        beginTransaction.replace(R.id.fl_content, commissionWebFragment);
        beginTransaction.commit();
    }

    @Override

    public void initView() {
        // A null or empty mType falls back to the product title; any value other than "0" or "1"
        // leaves the title bar text unchanged.
        if (!TextUtils.isEmpty(mType)) {
            if (TYPE_SHOP_DETAIL.equals(mType)) {
                titleBar.getCenterTextView().setText(getString(R.string.integtal_product_detail_title));
            } else if (TYPE_ORDER_DETAIL.equals(mType)) {
                titleBar.getCenterTextView().setText(getString(R.string.integtal_order_detail_title));
            }
        } else {
            titleBar.getCenterTextView().setText(getString(R.string.integtal_product_detail_title));
        }
    }

    @Override
    public void initListener() {
        // Starts the request that ends in showWeb; mUrl is whatever injection left in it, possibly
        // null.
        mPresenter.loadDetailUrl(mUrl);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integtal_product_detail;
    }
}

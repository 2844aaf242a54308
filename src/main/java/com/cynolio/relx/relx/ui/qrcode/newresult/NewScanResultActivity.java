/*
 * Builds the page that shows the result of a scanned code: a header with title, tips and one or
 * two action links, an optional broadcast card, up to two recommended products and up to two
 * nearby shops, each filled in when the presenter calls the matching View2 method. Most sections
 * sit in ViewStubs that are inflated only when their callback receives data, so a section with no
 * data never enters the layout. Taps navigate through RouterUtils or RouterNavigator, and every
 * click listener reports the tap to the analytics SDK. Several click events also read the scan
 * result text and tips from mPresenter, which links each click to the scan outcome.
 */
package com.cynolio.relx.relx.ui.qrcode.newresult;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.base.BusinessMvpActivity;
import com.zenvelix.common.widget.NiceImageView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.LocalBroadcastBean;
import com.cynolio.relx.relx.bean.ProductBean;
import com.cynolio.relx.relx.bean.ProductShopBean;
import com.cynolio.relx.relx.bean.ScanResultHeadTipsBean;
import com.cynolio.relx.relx.dialog.ScanLimitTipsDialog;
import com.cynolio.relx.relx.view.FlowTagViewLayout;
import com.cynolio.relx.relx.view.ScoreRatingBar;

import unnamed.ActivityTagAdapter;
import unnamed.CenteredImageSpan;
import unnamed.DensityUtil;
import unnamed.RouterNavigator;
import unnamed.RouterUtils;
import unnamed.ScreenUtil;
import unnamed.SensorsAnalytics;
import unnamed.SpanLinkMovementMethod;
import unnamed.StoreTagAdapter;
import unnamed.ViewImageLoader;

/**
 * The generic parameter makes mPresenter a NewScanResultPresenter, which is where the click events
 * below get their result text, result tips, category and product name.
 */
public class NewScanResultActivity extends BusinessMvpActivity<NewScanResultPresenter> implements NewScanResultContract.View2 {
    private static final String TAG = NewScanResultActivity.class.getSimpleName();

    private NestedScrollView scrollView;
    private TextView tvTitle;
    private TextView tvFloatTitle;
    private FrameLayout flHeadTitle;
    /**
     * These stubs stay uninflated until a show method receives data for their section; the show
     * methods check them for null before inflating.
     */
    private ViewStub vbNoWifi;
    private ViewStub vbLocalBroadcast;
    private RelativeLayout rlHeadView;
    private ViewStub vbHeadFunctionView;
    private ViewStub vbProducts;
    private ViewStub vbShops;
    /**
     * Roots of the inflated stubs; rlLocalBroadcast is kept so that a later call with a null bean
     * can hide a card that is already shown.
     */
    private LinearLayout rlProducts;
    private LinearLayout rlShops;
    private RelativeLayout rlLocalBroadcast;
    private ImageView ivBack;

    @Override
    public void initStatusBar() {
        // Content is drawn under a transparent status bar with light icons; the scroll listener in
        // initListener gives flHeadTitle a black background once content scrolls beneath it, which
        // keeps the top bar readable.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        // This method only looks views up; no stub is inflated here.
        scrollView = findViewById(R.id.nv_content);
        tvTitle = findViewById(R.id.tv_scan_result_title);
        tvFloatTitle = findViewById(R.id.tv_title);
        flHeadTitle = findViewById(R.id.fl_head_title);
        vbNoWifi = findViewById(R.id.vb_no_wifi);
        vbLocalBroadcast = findViewById(R.id.vb_local_broadcast);
        rlHeadView = findViewById(R.id.view_head);
        vbHeadFunctionView = findViewById(R.id.view_head_function);
        vbProducts = findViewById(R.id.vb_recommend_product);
        vbShops = findViewById(R.id.vb_nearly_shop);
        ivBack = findViewById(R.id.iv_back);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The floating title appears once the scroll passes 25dp above the in-page title, e.g.
            // with the title's top at 600px and a density of 3 (25dp = 75px) it shows when scrollY
            // is greater than 525 and hides again at 525 or less.
            if (tvTitle.getTop() - DensityUtil.dpToPx(25) < scrollY) {
                tvFloatTitle.setVisibility(View.VISIBLE);
                flHeadTitle.setBackgroundColor(Color.BLACK);
            } else {
                tvFloatTitle.setVisibility(View.GONE);
                flHeadTitle.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_scan_result;
    }


    @Override
    public void showNoWifiView() {
        // Inflating replaces the stub with its layout; the null check guards against a layout that
        // has no stub with this id.
        if (vbNoWifi != null) {
            vbNoWifi.inflate();
        }
    }

    @Override
    public void showHeadView(final ScanResultHeadTipsBean bean, int type) {
        // A finishing activity gets no update, so no stub is inflated for a page that is being
        // closed.
        if (bean == null || isFinishing()) {
            return;
        }
        if (vbHeadFunctionView == null || rlHeadView == null) {
            return;
        }
        // Type 2 inflates the two-link layout and type 1 the single-link layout; any other value
        // leaves the function stub uninflated, while the tips, title, subtitle and icon below are
        // still filled.
        if (type == 2) {
            dealTwoFunctionView(bean);
        } else if (type == 1) {
            dealSingleFunctionView(bean);
        }
        TextView tvTips = rlHeadView.findViewById(R.id.tv_fake_tips);
        // Empty or null warning text hides the tip view instead of leaving a blank line.
        if (TextUtils.isEmpty(bean.getWaringTips())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(bean.getWaringTips());
        }
        TextView tvScanResultTitle = rlHeadView.findViewById(R.id.tv_scan_result_title);
        TextView tvCodeTutorials = rlHeadView.findViewById(R.id.tv_code_tutorials);
        if (bean.isShowCodeTutorialsEndTitle()) {
            tvCodeTutorials.setVisibility(View.VISIBLE);
            // The tutorials link is shown only when the bean asks for it, and a tap navigates only
            // when the tutorials route is not empty.
            tvCodeTutorials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getCodeTutorials())) {
                        RouterUtils.navigate(bean.getCodeTutorials());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            tvCodeTutorials.setVisibility(View.GONE);
        }
        tvScanResultTitle.setText(bean.getTitle());
        // The same title feeds the floating toolbar title that the scroll listener reveals.
        tvFloatTitle.setText(bean.getTitle());
        TextView tvScanResultTips = rlHeadView.findViewById(R.id.tv_scan_result_tips);

        //判断是否需要在后边拼接图片
        if (bean.getSecondTitleDrawable() != 0) {
            dealHasImageSpan(bean, tvScanResultTips);
        } else {
            tvScanResultTips.setText(bean.getSecondTitle());
        }
        ViewImageLoader.buildRequest((ImageView) rlHeadView.findViewById(R.id.iv_scan_result))
                .loadResourceCircle(bean.getIcon(), 0);
    }

    /**
     * 处理第二行包含图片的文本文案
     */
    private void dealHasImageSpan(ScanResultHeadTipsBean bean, final TextView tvScanResultTips) {
        // The image span is attached to the Spannable held by the bean, and it covers the last six
        // characters of the subtitle, so those characters are drawn as the icon instead of as
        // text.
        Spannable spannable = bean.getSecondTitle();
        Drawable drawable = getResources().getDrawable(bean.getSecondTitleDrawable());
        // The icon is drawn 1.2 times its intrinsic size, e.g. a 40x40 drawable gets 48x48 bounds.
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.2f), (int) (drawable.getIntrinsicHeight() * 1.2f));
        CenteredImageSpan centeredSpan = new CenteredImageSpan(drawable) {
            @Override
            public void onClick(View widget) {
                ScanLimitTipsDialog dialog = new ScanLimitTipsDialog(NewScanResultActivity.this);
                // The anchor offset is half the scaled width plus 2dp, e.g. 48 / 2 = 24px plus
                // 2dp, which puts the dialog at the icon's center; the scan limit count from the
                // bean is passed on to the dialog.
                dialog.showAtAnchor(tvScanResultTips, (int) (drawable.getIntrinsicWidth() * 1.2f / 2f + DensityUtil.dpToPx(2)), bean.getScanLimitCount());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        centeredSpan.setOffsetRatio(1.2f);
        spannable.setSpan(centeredSpan, bean.getSecondTitle().length() - 6, bean.getSecondTitle().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A span's onClick only receives taps when a movement method is set on the TextView, so
        // this is set together with the text.
        tvScanResultTips.setMovementMethod(SpanLinkMovementMethod.getInstance());
        tvScanResultTips.setText(spannable);
    }

    /**
     * 处理只有单个功能项的
     */
    private void dealSingleFunctionView(final ScanResultHeadTipsBean bean) {
        // The layout has to be chosen before inflate, because the stub reads its layout resource
        // at inflation time.
        vbHeadFunctionView.setLayoutResource(R.layout.view_head_default_scan_product);
        LinearLayout rlFunctionView = (LinearLayout) vbHeadFunctionView.inflate();
        TextView tvScanProductTips = rlFunctionView.findViewById(R.id.tv_product_name);
        tvScanProductTips.setText(bean.getFunctionTips());
        TextView tvScanProductSeries = rlFunctionView.findViewById(R.id.tv_product_series);
        tvScanProductSeries.setText(bean.getFunctionOne());
        tvScanProductSeries.setOnClickListener(v -> {
            // When the bean asks for a web page, only a URL that starts with "http" is opened in
            // the web view, and any other value shows a toast instead. Otherwise the URL goes to
            // the in-app router, and nothing happens when it is empty.
            if (bean.isOpenWebPage()) {
                if (bean.getFunctionOneUrl().startsWith("http") || bean.getFunctionOneUrl().startsWith("https")) {
                    RouterNavigator.navigateToWebPageByUrl(bean.getFunctionOneUrl());
                } else {
                    ToastUtils.showShort("链接不可打开，可尝试用微信扫描");
                }
            } else {
                if (!TextUtils.isEmpty(bean.getFunctionOneUrl())) {
                    RouterUtils.navigate(bean.getFunctionOneUrl());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 处理两个功能项的
     */
    private void dealTwoFunctionView(final ScanResultHeadTipsBean bean) {
        vbHeadFunctionView.setLayoutResource(R.layout.view_head_default_scan_function);
        LinearLayout rlFunctionView = (LinearLayout) vbHeadFunctionView.inflate();
        TextView tvScanFunctionOne = rlFunctionView.findViewById(R.id.tv_function_one);
        tvScanFunctionOne.setText(bean.getFunctionOne());
        tvScanFunctionOne.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getFunctionOneUrl())) {
                RouterUtils.navigate(bean.getFunctionOneUrl());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvScanFunctionTwo = rlFunctionView.findViewById(R.id.tv_function_two);
        tvScanFunctionTwo.setText(bean.getFunctionTwo());
        tvScanFunctionTwo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getFunctionTwoUrl())) {
                RouterUtils.navigate(bean.getFunctionTwoUrl());
            }

            // The product series event fires only when the second link's label is exactly this
            // text, and recordProductSeriesClickEvent drops it when the series is empty.
            if ("产品系列".equals(bean.getFunctionTwo())) {
                recordProductSeriesClickEvent(bean.getProductSeries());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void recordProductSeriesClickEvent(String productSeries) {
        if (TextUtils.isEmpty(productSeries)) {
            return;
        }

        SensorsAnalytics.eventBuilder()
                .put("product_series", productSeries)
                .track2("scan_product_series_click");
    }

    @Override
    public void showProductView(ProductBean productOne, ProductBean productTwo) {
        // When both products are null nothing is inflated; when only one is null, showProductItem
        // hides that slot.
        if (productOne == null && productTwo == null) {
            return;
        }
        if (vbProducts != null) {
            rlProducts = (LinearLayout) vbProducts.inflate();
        }
        if (rlProducts != null) {
            showProductItem(true, productOne, (ViewGroup) rlProducts.findViewById(R.id.view_result_product_one));
            showProductItem(false, productTwo, (ViewGroup) rlProducts.findViewById(R.id.view_result_product_two));
        }
    }


    @Override
    public void showNearlyShopView(ProductShopBean shopOne, ProductShopBean shopTwo) {
        // Same pattern as showProductView: when both shops are null the stub is left alone, and a
        // single null shop hides its card.
        if (shopOne == null && shopTwo == null) {
            return;
        }
        if (vbShops != null) {
            rlShops = (LinearLayout) vbShops.inflate();
        }
        if (rlShops != null) {
            showNearlyShopItem(shopOne, (RelativeLayout) rlShops.findViewById(R.id.view_nearly_shop_one));
            showNearlyShopItem(shopTwo, (RelativeLayout) rlShops.findViewById(R.id.view_nearly_shop_two));
        }
    }

    private void showNearlyShopItem(ProductShopBean shop, ViewGroup shopItem) {
        if (shopItem == null) {
            return;
        }
        // A missing shop hides its card instead of showing empty fields.
        if (shop == null) {
            shopItem.setVisibility(View.GONE);
            return;
        }
        TextView tvShopName = shopItem.findViewById(R.id.tv_shop_name);
        tvShopName.setText(shop.getStoreName());
        TextView tvDistance = shopItem.findViewById(R.id.tv_distance);
        tvDistance.setText(shop.getDistanceDesc());
        ScoreRatingBar starView = shopItem.findViewById(R.id.sr_star);
        TextView tvScore = shopItem.findViewById(R.id.tv_score);
        tvScore.setText(shop.getStoreStarLevel() + "分");
        // The star level arrives as a string and is multiplied by 20 for the bar, e.g. "4.5" is
        // shown as 4.5 with the score unit and sets the progress to 90.
        starView.setProgress(Float.parseFloat(shop.getStoreStarLevel()) * 20);
        TextView tvTime = shopItem.findViewById(R.id.tv_time);
        // The opening and closing times are joined with a hyphen, e.g. 09:00 and 22:00 become
        // 09:00-22:00.
        tvTime.setText(shop.getOpeningTime() + "-" + shop.getClosingTime());
        TextView tvAddress = shopItem.findViewById(R.id.tv_address);
        tvAddress.setText(shop.getStoreAddress());
        FlowTagViewLayout ftShopTags = shopItem.findViewById(R.id.ft_shop_tags);
        ftShopTags.setAdapter(new StoreTagAdapter(this, shop.getStoreTags()));

        FlowTagViewLayout ftActiveTags = shopItem.findViewById(R.id.ft_active_tags);
        ftActiveTags.setAdapter(new ActivityTagAdapter(this, shop.getStoreActivities()));

        TextView tvContactShop = shopItem.findViewById(R.id.tv_contact_shop);
        // The contact link and the whole card open the same store page and send the same store
        // event.
        tvContactShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterNavigator.navigateToWebPage("", "https://store.vendor.example");
                recordDetailStoreClickEvent();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterNavigator.navigateToWebPage("", "https://store.vendor.example");
                recordDetailStoreClickEvent();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void recordDetailStoreClickEvent(){
        SensorsAnalytics.eventBuilder().track2("scan_detail_store_click");
    }

    /**
     * isNew selects the tag at the end of this method: showProductView passes true for the first
     * product (the recently listed tag) and false for the second (the series best-seller tag).
     */
    private void showProductItem(boolean isNew, final ProductBean bean, View productItem) {
        if (productItem == null) {
            return;
        }
        if (bean == null) {
            productItem.setVisibility(View.GONE);
            return;
        }
        TextView tvProductName = productItem.findViewById(R.id.tv_product_name);
        TextView tvCount = productItem.findViewById(R.id.tv_count);
        ScoreRatingBar srStar = productItem.findViewById(R.id.sr_star);
        TextView tvScore = productItem.findViewById(R.id.tv_score);
        TextView tvProductDetail = productItem.findViewById(R.id.tv_product_detail);
        TextView tvProductShop = productItem.findViewById(R.id.tv_product_shop);
        ImageView imageView = productItem.findViewById(R.id.iv_pic);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The image height follows the screen width, e.g. a 1080px-wide screen at density 3 gives
        // (1080 - 72) * 0.44510385 ≈ 448.7, stored as 448px.
        lp.height = (int) ((ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(24)) * 0.44510385f);
        TextView tvProductTag = productItem.findViewById(R.id.tv_product_tag);
        ViewImageLoader.buildRequest(imageView)
                .loadUrlPlaceholder(bean.getImgUrl(), 0);
        // 设置数据
        String productNameStr = bean.getProductName();
        if (!TextUtils.isEmpty(productNameStr)) {
            // A name longer than eight characters is cut to its first nine characters plus "...",
            // e.g. a 12-character name becomes 9 characters and an ellipsis, and the name label
            // prefix is then added.
            if (productNameStr.length() > 8) {
                productNameStr = productNameStr.substring(0, 9) + "...";
            }
            productNameStr = "产品名称：" + productNameStr;
            tvProductName.setText(productNameStr);
        }
        tvCount.setText("测评人数：" + bean.getAssessUserCount());
        // The recommend score is shown in tenths and scaled by 2 for the bar, e.g. 45 is shown as
        // 4.5 and sets the progress to 90, the same progress that a shop star level of "4.5"
        // gives.
        tvScore.setText(bean.getRecommendScore() / 10.0 + "分");
        srStar.setProgress(bean.getRecommendScore() * 2);

        // 设置点击事件
        productItem.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getTasteDetailTarget())) {
                RouterUtils.navigate(bean.getTasteDetailTarget());
            }
            recordProductDetailClickEvent(bean.getCateName(), bean.getProductName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvProductDetail.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getTasteDetailTarget())) {
                RouterUtils.navigate(bean.getTasteDetailTarget());
            }
            recordProductDetailClickEvent(bean.getCateName(), bean.getProductName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvProductShop.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getContactStoreTarget())) {
                RouterUtils.navigate(bean.getContactStoreTarget());
            }
            recordProductStoreClickEvent(bean.getCateName(), bean.getProductName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (isNew) {
            tvProductTag.setText("最近上新");
            tvProductTag.setBackgroundResource(R.drawable.shape_scan_result_new_tag);
        } else {
            tvProductTag.setText("系列热销");
            tvProductTag.setBackgroundResource(R.drawable.shape_scan_result_hot_tag);
        }
    }

    private void recordProductStoreClickEvent(String productSeries,String productName){
        // The product's category and name come from the item bean, and the result text and tips
        // come from the presenter.
        SensorsAnalytics.eventBuilder()
                .put("product_series", productSeries)
                .put("product_name", productName)
                .put("result_type", mPresenter.getResultText())
                .put("scan_info", mPresenter.getResultTips())
                .track2("scan_store_click");
    }


    private void recordProductDetailClickEvent(String productSeries,String productName){
        SensorsAnalytics.eventBuilder()
                .put("product_series", productSeries)
                .put("product_name", productName)
                .put("result_type", mPresenter.getResultText())
                .put("scan_info", mPresenter.getResultTips())
                .track2("scan_product_detail_click");
    }

    @Override
    public void showLocalBroadcastView(final LocalBroadcastBean bean) {
        // A null bean hides a card that an earlier call inflated; if no card was inflated there is
        // nothing to hide.
        if (bean == null) {
            if (rlLocalBroadcast != null) {
                rlLocalBroadcast.setVisibility(View.GONE);
            }
            return;
        }
        if (vbLocalBroadcast != null) {
            rlLocalBroadcast = (RelativeLayout) vbLocalBroadcast.inflate();
        }
        if (rlLocalBroadcast != null) {
            // The card is set visible again because an earlier call with a null bean may have
            // hidden it.
            rlLocalBroadcast.setVisibility(View.VISIBLE);
            NiceImageView2 ivPic = rlLocalBroadcast.findViewById(R.id.iv_pic);
            TextView tvBroadcastTitle = rlLocalBroadcast.findViewById(R.id.tv_title);
            TextView tvBroadcastContent = rlLocalBroadcast.findViewById(R.id.tv_content);
            LinearLayout linBroadcast = rlLocalBroadcast.findViewById(R.id.lin_local_broadcast);
            // Type "text" hides the image and shows the title and content; type "image" hides the
            // text and loads the picture; any other type leaves the views as the layout defines
            // them.
            if ("text".equals(bean.getType())) {
                ivPic.setVisibility(View.GONE);
                linBroadcast.setVisibility(View.VISIBLE);
                tvBroadcastTitle.setText(bean.getTitle());
                tvBroadcastContent.setText(bean.getContent());
            } else if ("image".equals(bean.getType())) {
                linBroadcast.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                ViewImageLoader.buildRequest(ivPic)
                        .loadUrlPlaceholder(bean.getImgUrl(), 0);
                tvBroadcastTitle.setVisibility(View.GONE);
                tvBroadcastContent.setVisibility(View.GONE);
            }
            rlLocalBroadcast.setOnClickListener(v -> {
                    // Navigation and the broadcast event happen only when the bean has a target,
                    // and the tap is tracked in both cases.
                    if (bean != null && !TextUtils.isEmpty(bean.getTarget())) {
                        RouterUtils.navigate(bean.getTarget());
                        recordBroadcastClickEvent(bean.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            });
        }
    }

    private void recordBroadcastClickEvent(String broadcastId){
        // Unlike the product events, this event takes the series and product name from the
        // presenter rather than from an item bean, and it adds the broadcast id.
        SensorsAnalytics.eventBuilder()
                .put("product_series", mPresenter.getCateName2())
                .put("product_name",mPresenter.getProductName2())
                .put("result_type", mPresenter.getResultText())
                .put("scan_info", mPresenter.getResultTips())
                .put("broadcast_id", broadcastId)
                .track2("scan_broadcast_click");
    }

    @Override
    public void openNewPage(String url) {
        // An empty URL leaves the page open; otherwise the activity finishes right after
        // navigating, so the result page is not left in the back stack.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterUtils.navigate(url);
        finish();
    }
}

/*
 * Verifies a scanned code with the server and turns the verdict into the result screen. onCreate
 * takes the "code" string from the bundle and posts it. On the main thread, showResultView maps
 * the returned result number to a header, and one analytics event is sent per scan. A counterfeit
 * verdict (-1) also loads up to two nearby shops from cached coordinates. A location listener,
 * registered once the permission is granted, reloads them on each update while that verdict
 * stands. resultCode, product and the report strings are shared by the response handler, the
 * listener and the public getters.
 */
package com.cynolio.relx.relx.ui.qrcode.newresult;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zenvelix.common.base.BusinessPresenter;
import com.tencent.map.geolocation.TencentLocation;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.CodeResultBean;
import com.cynolio.relx.relx.bean.LocalBroadcastBean;
import com.cynolio.relx.relx.bean.ProductBean;
import com.cynolio.relx.relx.bean.ScanResultHeadTipsBean;
import com.cynolio.relx.relx.bean.api.GetNearlyShopApi;
import com.cynolio.relx.relx.bean.api.PostCodeResultApi;

import unnamed.ApiClient;
import unnamed.AppSpCache;
import unnamed.DensityUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.LocationListener;
import unnamed.LocationManager2;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.SensorsAnalytics;

/**
 * Holds the state of one scan. Fields keep their defaults until the verification response fills
 * them, so earlier reads see empty text, a null product and resultCode -2.
 */
public class NewScanResultPresenter extends BusinessPresenter<NewScanResultContract.View2> implements NewScanResultContract.IPresenter {
    private static final String TAG = NewScanResultPresenter.class.getSimpleName();
    /**
     * Read from the location cache, either in the listener or in the counterfeit branch, just
     * before each nearby-shop request; both stay 0.0 until then.
     */
    private double latitude, longitude;
    private String resultText = "";
    private String resultTips = "";
    private String  code;
    /**
     * Starts at -2, the same value used for a failed scan, so the location callback (which acts
     * only on -1) stays idle until the server says counterfeit. A failed request leaves it at -2,
     * because only the success branch assigns it.
     */
    private int resultCode = -2;

    /**
     * Null when the response carries no current product; the getters and the scan-info text branch
     * on that.
     */
    private ProductBean product;


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept in a field because showResultView reuses it as the link for the unrecognised-code
        // page (2).
        code = bundle.getString("code");
        // Started before the permission request, so the verification call and the permission
        // prompt run side by side and either may finish first.
        loadCodeResult(code);
        // Denial registers no listener; a counterfeit result still requests shops once, using
        // whatever coordinates the cache holds.
        PermissionUtils.permission(new String[]{"LOCATION"}).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Shown again only after a counterfeit result; the nearby-shop response (or its
                // error) hides it.
                if (resultCode == -1) {
                    view.showLoading();
                }
                // Every later location update refreshes the coordinates, and only while the
                // verdict is -1 starts another shop request. If permission is granted before the
                // response arrives, updates are ignored until resultCode becomes -1.
                LocationManager2.getInstance().registerListener(new LocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int code, String s) {
                        super.onLocationChanged(tencentLocation, code, s);
                        // Coordinates come from the manager's cached strings, not from the
                        // callback's location argument.
                        latitude = Double.parseDouble(LocationManager2.getInstance().getCachedLatitude());
                        longitude = Double.parseDouble(LocationManager2.getInstance().getCachedLongitude());
                        if (view != null && resultCode == -1) {
                            loadNearlyShops();
                        }
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    /**
     * 扫码验证结果
     */
    private void loadCodeResult(String code) {
        // Every outcome, including the error branch, reaches showResultView, which hides this
        // loading indicator first.
        view.showLoading();
        ApiClient.execute(new PostCodeResultApi(code).build(), view.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Assigned before showResultView so the location listener sees a
                        // counterfeit verdict by the time the header is built.
                        resultCode = response.getBody().getResult();
                        // The reported text follows the raw code, so a 0 shown as the daily-limit
                        // page is still reported as a successful scan. Codes describeResult does
                        // not know give null.
                        resultText = describeResult(resultCode);
                        product = response.getBody().getCurrentProduct();
                        // Scan info only says whether a product was recognised; the category goes
                        // into a separate property.
                        resultTips = product == null ? "识别不到产品信息" : "识别到产品信息";
                        String name2 = null;
                        if (product != null){
                            name2 =product.getCateName();
                        }
                        if (resultCode == 0 && response.getBody().getIsGetCoin() == 0) {//未获得积分时按今日扫码已达上限展示
                            // resultCode itself stays 0; only the page switches. For example, code
                            // 0 with isGetCoin 0 renders the limit header with the scan limit
                            // count.
                            showResultView(-3, response.getBody());
                        } else {
                            showResultView(resultCode, response.getBody());
                        }
                        reportScanResult(resultText, resultTips, name2);
                    } else {
                        // A non-success response and a thrown error end the same way: the -2
                        // timeout page with a null bean, and an event with failure text and empty
                        // fields.
                        showResultView(-2,null);
                        reportScanResult("扫码失败","","");
                    }
                }, throwable -> {
                    showResultView(-2,null);
                    reportScanResult("扫码失败","","");
                });
    }


    /**
     * Empty until a successful response, or null if the server returned a code describeResult does
     * not label.
     */
    public String getResultText(){
        return resultText;
    }
    public String getResultTips(){
        return resultTips;
    }
    /**
     * These return "" when there is no product, while the analytics report sends a null category
     * in that case.
     */
    public String getCateName2(){
        return product == null? "": product.getCateName();
    }
    public String getProductName2(){
        return product == null? "": product.getProductName();
    }
    /**
     * Sends one event with three properties: the mapped result text, the recognised/unrecognised
     * text and the product category.
     */
    private void reportScanResult(String resultText,String resultTips,String name2) {
        SensorsAnalytics.eventBuilder().put("result_type",resultText).put("scan_info",resultTips).put("product_series",name2).track2("mine_qrCodeScran_result");
    }
    /**
     * 获取附近门店数据
     */
    private void loadNearlyShops() {
        // Longitude is passed first. Results arrive on the main thread, where the loading shown
        // for a counterfeit verdict is hidden.
        ApiClient.execute(new GetNearlyShopApi(longitude, latitude).build(), view.bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listResponse -> {
            view.hideLoading();
            // An empty list or a failed response shows no shop card, but loading is still hidden.
            // If the request throws, loading is hidden in the error handler.
            if (listResponse.isSuccess() && !listResponse.getData().isEmpty()) {
                // At most two shops are shown, in the order the server lists them. With only one
                // shop, null goes in the second slot.
                if (listResponse.getData().size() >= 2) {
                    view.showNearlyShopView(listResponse.getData().get(0), listResponse.getData().get(1));
                } else {
                    view.showNearlyShopView(listResponse.getData().get(0), null);
                }
            }
        }, throwable -> {
            view.hideLoading();
            Logger.print("打印获取附近门店异常", throwable.toString());
        });
    }


    /**
     * 展示页面类型
     */
    private void showResultView(int resultCode, CodeResultBean bean) {
        // Hidden first so every branch, including the default for unknown codes, ends the loading
        // state.
        view.hideLoading();
        ScanResultHeadTipsBean headTipsBean = new ScanResultHeadTipsBean();

        // bean is null only for -2, which reads nothing from it; every other branch relies on a
        // non-null bean.
        switch (resultCode) {
            case -3://今日扫码已达上限
                headTipsBean.setTitle("感谢支持RELX悦刻正品");
                headTipsBean.setSecondTitle(new SpannableString("今日扫码已达上限+image"));
                headTipsBean.setSecondTitleDrawable(R.mipmap.icon_scan_limit_desc);
                headTipsBean.setIcon(R.mipmap.icon_scan_result_success);
                // Only this page carries the scan limit count from the response.
                headTipsBean.setScanLimitCount(bean.getScanLimitCount());
                if (bean.getCurrentProduct() != null) {
                    headTipsBean.setFunctionTips("产品名称： " + bean.getCurrentProduct().getProductName());
                    headTipsBean.setFunctionOne("查看产品系列");
                    headTipsBean.setFunctionOneUrl(bean.getCurrentProduct().getCateTarget());
                    // The second argument matches how many function entries were filled: 1 when a
                    // product-series link is offered, 2 for the continue-scanning and check-in
                    // routes.
                    view.showHeadView(headTipsBean, 1);
                } else {
                    headTipsBean.setFunctionOne("继续扫码得积分");
                    headTipsBean.setFunctionTwo("前往打卡领积分");
                    headTipsBean.setFunctionOneUrl("/scan/scanCodePage");
                    headTipsBean.setFunctionTwoUrl("/card/pushCardPage");
                    view.showHeadView(headTipsBean, 2);
                }


                view.showProductView(bean.getNewProduct(), bean.getHotProduct());
                LocalBroadcastBean broadcastBean6 = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean6);
                break;
            case -2://扫码失败
                headTipsBean.setTitle("网络链接超时");
                headTipsBean.setSecondTitle(new SpannableString("请稍后重新扫描二维码"));
                headTipsBean.setIcon(R.mipmap.icon_scan_warning);
                headTipsBean.setFunctionOne("继续扫码得积分");
                headTipsBean.setFunctionTwo("前往打卡领积分");
                headTipsBean.setFunctionOneUrl("/scan/scanCodePage");
                headTipsBean.setFunctionTwoUrl("/card/pushCardPage");
                view.showHeadView(headTipsBean, 2);
                view.showNoWifiView();
                break;
            case 0://扫码成功
                headTipsBean.setTitle("感谢支持RELX悦刻正品");
                SpannableString secString = new SpannableString("恭喜你获得" + bean.getCoins() + "积分");
                // Both spans cover just the number after the five-character prefix. For 15 coins
                // the text is 恭喜你获得15积分, and the spans run from 5 to 7, making "15" larger and
                // gold.
                secString.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(17.0F)), 5, String.valueOf(bean.getCoins()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                secString.setSpan(new ForegroundColorSpan(Color.parseColor("#E4B66C")), 5, String.valueOf(bean.getCoins()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                headTipsBean.setSecondTitle(secString);
                headTipsBean.setIcon(R.mipmap.icon_scan_result_success);
                if (bean.getCurrentProduct() != null) {
                    // Only the success page sets the product series on the header.
                    headTipsBean.setProductSeries(bean.getCurrentProduct().getCateName());
                    headTipsBean.setFunctionTips("产品名称： " + bean.getCurrentProduct().getProductName());
                    headTipsBean.setFunctionOne("查看产品系列");
                    headTipsBean.setFunctionOneUrl(bean.getCurrentProduct().getCateTarget());
                    view.showHeadView(headTipsBean, 1);
                } else {
                    headTipsBean.setFunctionOne("继续扫码得积分");
                    headTipsBean.setFunctionTwo("前往打卡领积分");
                    headTipsBean.setFunctionOneUrl("/scan/scanCodePage");
                    headTipsBean.setFunctionTwoUrl("/card/pushCardPage");
                    view.showHeadView(headTipsBean, 2);
                }


                view.showProductView(bean.getNewProduct(), bean.getHotProduct());
                LocalBroadcastBean broadcastBean = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean);
                break;
            case 1://重复扫码
                headTipsBean.setTitle("感谢支持RELX悦刻正品");
                headTipsBean.setSecondTitle(new SpannableString("积分已经被领取，请勿重复扫码"));
                headTipsBean.setIcon(R.mipmap.icon_scan_result_success);
                if (bean.getCurrentProduct() != null) {
                    headTipsBean.setFunctionTips("产品名称： " + bean.getCurrentProduct().getProductName());
                    headTipsBean.setFunctionOne("查看产品系列");
                    headTipsBean.setFunctionOneUrl(bean.getCurrentProduct().getCateTarget());
                    view.showHeadView(headTipsBean, 1);
                } else {
                    headTipsBean.setFunctionOne("继续扫码得积分");
                    headTipsBean.setFunctionTwo("前往打卡领积分");
                    headTipsBean.setFunctionOneUrl("/scan/scanCodePage");
                    headTipsBean.setFunctionTwoUrl("/card/pushCardPage");
                    view.showHeadView(headTipsBean, 2);
                }


                view.showProductView(bean.getNewProduct(), bean.getHotProduct());
                LocalBroadcastBean broadcastBean2 = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean2);
                break;
            case 2://识别不到
                headTipsBean.setTitle("二维码无法识别");
                headTipsBean.setSecondTitle(new SpannableString("您并没有扫描产品防伪二维码"));
                headTipsBean.setIcon(R.mipmap.icon_scan_warning);
                headTipsBean.setFunctionTips("想查看二维码链接");
                headTipsBean.setFunctionOne("查看对应链接");
                headTipsBean.setShowCodeTutorialsEndTitle(true);
                headTipsBean.setOpenWebPage(true);
                headTipsBean.setCodeTutorials("/scan/scanCodeExplainPage");
                // The single function opens the scanned string itself as a web page; this is why
                // onCreate keeps code in a field.
                headTipsBean.setFunctionOneUrl(this.code);
                view.showHeadView(headTipsBean, 1);

                view.showProductView(bean.getNewProduct(), bean.getHotProduct());
                LocalBroadcastBean broadcastBean3 = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean3);
                break;
            // Same header as -2, but because a response body exists, the products and the tips
            // card are still shown.
            case 3://CRM调用失败
                headTipsBean.setTitle("网络链接超时，");
                headTipsBean.setSecondTitle(new SpannableString("请稍后重新扫描二维码"));
                headTipsBean.setIcon(R.mipmap.icon_scan_warning);
                headTipsBean.setFunctionOne("继续扫码得积分");
                headTipsBean.setFunctionTwo("前往打卡领积分");
                headTipsBean.setFunctionOneUrl("/scan/scanCodePage");
                headTipsBean.setFunctionTwoUrl("/card/pushCardPage");
                view.showHeadView(headTipsBean, 2);
                view.showProductView(bean.getNewProduct(), bean.getHotProduct());
                LocalBroadcastBean broadcastBean4 = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean4);
                break;

            case -1://扫码赝品
                headTipsBean.setTitle("经系统鉴别，该产品\n非RELX悦刻正品");
                // Empty subtitle; the warning line below takes its place.
                headTipsBean.setSecondTitle(new SpannableString(""));
                headTipsBean.setIcon(R.mipmap.icon_fake_tips);
                headTipsBean.setWaringTips("请务必在线下授权渠道购买正规品牌电子雾化器产品");
                headTipsBean.setFunctionOne("查看扫码教程");
                headTipsBean.setFunctionTwo("举报假货");
                headTipsBean.setFunctionOneUrl("/scan/scanCodeExplainPage");

                // The report link comes from a cached route; when that is empty, the second entry
                // gets no URL.
                String url = AppSpCache.getScanPageRoute();
                if (!TextUtils.isEmpty(url)) {
                    headTipsBean.setFunctionTwoUrl(url);
                }
                view.showHeadView(headTipsBean, 2);
                LocalBroadcastBean broadcastBean5 = bean.getTipsCard();
                view.showLocalBroadcastView(broadcastBean5);
                // Coordinates come straight from the location cache so shops can load without
                // waiting for a fix. The listener may trigger another request later. This page
                // shows no product section.
                latitude = Double.parseDouble(LocationManager2.getInstance().getCachedLatitude());
                longitude = Double.parseDouble(LocationManager2.getInstance().getCachedLongitude());
                if (view != null) {
                    loadNearlyShops();
                }
                break;
            case 4://打开指定页面
                // Opens the server-given target instead of building a header.
                view.openNewPage(bean.getTarget());
                break;
            // Unknown codes show nothing beyond the hidden loading state.
            default:
                break;

        }
    }

    /**
     * Maps the raw server code to the text sent as result_type. Codes without a label, such as -2
     * or -3, give null.
     */
    private String describeResult(int resultCode) {
        if (resultCode == 0) {
            return "扫码成功";
        } else if (resultCode == 1) {
            return "重复扫码";
        } else if (resultCode == -1) {
            return "扫码赝品";
        } else if (resultCode == 2) {
            return "无法识别";
        } else if (resultCode == 3) {
            return "CRM调用失败";
        } else if (resultCode == 4) {
            return "打开指定页面";
        } else{
            return null;
        }
    }

}

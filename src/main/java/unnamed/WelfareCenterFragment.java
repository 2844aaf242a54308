/*
 * Shows a points and coupon screen as the view side of a presenter contract. initView finds the
 * views, builds the two-column commodity grid and loads a web page into a container. The presenter
 * then pushes data in through showUser, showActiveConfig, showExchange, showTabs and
 * showCommodities. Click handlers read the user, activity and commodity data back through
 * presenter getters rather than keeping copies. Two tab strips, one in the default head and one in
 * the top tab layout, stay in step by mirroring each click onto the other. Data is reloaded each
 * time onHiddenChanged reports the fragment as shown.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.cynolio.relx.relx.R;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.common.widget.WebViewHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cynolio.relx.relx.bean.WelfareActiveConfigBean;
import com.cynolio.relx.relx.bean.WelfareBannerBean;
import com.cynolio.relx.relx.bean.WelfareExchangeBean;
import com.cynolio.relx.relx.bean.WelfareHiCoinListBean;
import com.cynolio.relx.relx.bean.WelfareHiCoinTabBean;
import com.cynolio.relx.relx.bean.WelfareUserBean;
import com.cynolio.relx.relx.ui.welfare.newwelfare.NewWelfareCenterCommodityAdapter;
import com.cynolio.relx.relx.ui.welfare.newwelfare.NewWelfareCenterContract;
import com.cynolio.relx.relx.ui.welfare.newwelfare.NewWelfareCenterPresenter;
import com.cynolio.relx.relx.ui.welfare.newwelfare.TabAdapter;
import com.cynolio.relx.relx.ui.welfare.newwelfare.WelfareActiveAdapter;
import com.cynolio.relx.relx.view.HorizontalScrollTabView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WelfareCenterFragment extends BaseTimedFragment<NewWelfareCenterPresenter> implements NewWelfareCenterContract.NewWelfareCenterView {
    private static final String TAG = WelfareCenterFragment.class.getSimpleName();
    private Typeface typeface;
    private LinearLayout topTabLayout;
    private LinearLayout defaultHeadLayout;
    private RelativeLayout userHeadLayout;
    private HorizontalScrollTabView topTabView;
    private HorizontalScrollTabView headTabView;
    private FrameLayout webContainer;
    private LinearLayout tabLayout;
    private RelativeLayout activeLayout;
    private RecyclerView functionList;
    private TextView expandText;
    private ImageView expandIcon;
    private UltraViewPager bannerPager;
    private TextView statusText;
    private RecyclerView exchangeList;
    private TextView exchangeText;
    private NiceImageView2 avatarImage;
    private TextView levelText;
    private TextView coinText;
    private TextView coinTipsText;
    private TextView couponMoreText;
    private TextView couponText;
    private List<TextView> textViews = new ArrayList<>();
    private TextView coinDetailText;
    private TextView changeRecordText;
    private TextView tipsText;
    private TextView couponUnitText;
    private WebViewHelper webViewHelper;
    /**
     * Formats the coin count in ten-thousands with exactly one decimal place.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private BannerPagerAdapter2 bannerAdapter;
    private WelfareActiveAdapter activeAdapter;
    /**
     * Reset to -1 each time the expand toggle is clicked.
     */
    private int selectedPosition = -1;
    private TabAdapter headTabAdapter;
    private TabAdapter topTabAdapter;
    private NewWelfareCenterCommodityAdapter commodityAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_newwelfarecenter;
    }

    @Override
    protected void initView() {
        // Custom font from assets, applied to the coin and coupon numbers in showUser.
        typeface = Typeface.createFromAsset(getUIContext().getAssets() , "Welfare_font.otf");
        topTabLayout = rootView.findViewById(R.id.view_top_tab);
        topTabView = topTabLayout.findViewById(R.id.hs_tab);
        webContainer = rootView.findViewById(R.id.fl_web);
        // Both heads must be bound here before any show method runs, because those methods write
        // to the fields set here.
        initUserHead();
        initDefaultHead();
        // The adapter receives the presenter's commodity list; showCommodities later only calls
        // notifyDataSetChanged and passes no new data.
        commodityAdapter = new NewWelfareCenterCommodityAdapter(presenter.getCommodities());
        RecyclerView commodityList = rootView.findViewById(R.id.rv_commodity);
        commodityList.setLayoutManager(new GridLayoutManager(getUIContext(), 2));
        commodityList.setAdapter(commodityAdapter);
        webViewHelper = new WebViewHelper(getActivity());
        webViewHelper.setNestedScroll(true);
        webViewHelper.initWebView(webContainer,false);
        initWebSettings();

        // The web container shows the tab goods page from the app's configured host.
        webViewHelper.loadUrl(AppConfig.HOST_URL + "/mcrm/integralsmall/home/tabgoods");
    }

    @Override
    public void onDestroyView() {
        // The web view helper is torn down before the fragment's view goes away.
        webViewHelper.destroy();
        super.onDestroyView();
    }

    private void initWebSettings() {
        WebSettings webSettings = webViewHelper.getAgentWeb().getAgentWebSettings().getWebSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //去掉滚动条
        webViewHelper.getBridgeWebView().setHorizontalScrollBarEnabled(false);
        //去掉竖向的滚动条
        webViewHelper.getBridgeWebView().setVerticalScrollBarEnabled(false);
        // Sets the web view's layer type to none, with no paint.
        webViewHelper.getBridgeWebView().setLayerType(View.LAYER_TYPE_NONE, null);
        // getDimension returns pixels, so the dp_14 dimension is passed as a pixel count truncated
        // to int; at a density of 3 that is 42.
        webSettings.setDefaultFontSize((int) getResources().getDimension(com.zenvelix.mine.R.dimen.dp_14));

        webViewHelper.setOverrideUrlOpenNewPage(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is reloaded only when the fragment becomes visible; becoming hidden does not
        // trigger a load here.
        if (!hidden) {
            presenter.loadData(false);
        }
    }



    @Override
    public void initStatusBar() {
        // White status bar with dark icons, and the layout fits below the system windows.
        ImmersionBar.with(this).statusBarColor(com.melnovan.coreui.R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    private void initUserHead() {
        userHeadLayout = rootView.findViewById(R.id.view_user_head);
        avatarImage = userHeadLayout.findViewById(R.id.nv_pic);
        levelText = userHeadLayout.findViewById(R.id.tv_level);
        coinText = userHeadLayout.findViewById(R.id.tv_coin);
        coinTipsText = userHeadLayout.findViewById(R.id.tv_coin_tips);
        couponMoreText = userHeadLayout.findViewById(R.id.tv_coupon_more);
        couponText = userHeadLayout.findViewById(R.id.tv_coupon);
        coinDetailText = userHeadLayout.findViewById(R.id.tv_coin_detail);
        changeRecordText = userHeadLayout.findViewById(R.id.tv_change_record);
        tipsText = userHeadLayout.findViewById(R.id.tv_tips);
        couponUnitText = userHeadLayout.findViewById(R.id.tv_coupon_unit);
    }
    private void initDefaultHead() {
        defaultHeadLayout = rootView.findViewById(R.id.view_default_head);
        activeLayout = defaultHeadLayout.findViewById(R.id.fl_active);
        expandText = defaultHeadLayout.findViewById(R.id.tv_expand);
        expandIcon = defaultHeadLayout.findViewById(R.id.iv_expand);
        functionList = defaultHeadLayout.findViewById(R.id.rv_function);
        // Activity entries are laid out four per row.
        functionList.setLayoutManager(new GridLayoutManager(getUIContext(), 4));
        bannerPager = defaultHeadLayout.findViewById(R.id.ul_banner);
        statusText = defaultHeadLayout.findViewById(R.id.tv_status);
        exchangeList = defaultHeadLayout.findViewById(R.id.rv_exchange);
        exchangeList.setLayoutManager(new LinearLayoutManager(getUIContext(), LinearLayoutManager.HORIZONTAL, false));
        headTabView = defaultHeadLayout.findViewById(R.id.hs_tab);
        exchangeText = defaultHeadLayout.findViewById(R.id.tv_exchange);
        tabLayout = defaultHeadLayout.findViewById(R.id.view_tab);

    }

    @Override
    protected void initListeners() {
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When the age check returns true, the click stops here with no navigation and no
            // analytics event.
            if(AgeCertifyUtils.checkAgeCertify(getActivity(), null)) {
                return;
            }
            // The click position indexes straight into the presenter's list, so the adapter's rows
            // must stay in the same order as that list.
            WelfareHiCoinListBean hiCoinListBean = presenter.getCommodities().get(position);
            // DUIBA goods open the product detail page and CRM goods open their route; any other
            // source navigates nowhere, but the click is still tracked.
            if ("DUIBA".equals(hiCoinListBean.getGoods_source())) {
                RouterNavigator.navigateToProductDetail("0", hiCoinListBean.getRoute());
            } else if ("CRM".equals(hiCoinListBean.getGoods_source())) {
                RouterUtils.navigate(hiCoinListBean.getRoute());
            }
            SensorsAnalytics.eventBuilder().put("item_detail", hiCoinListBean.getGoodName())
                    .track2("welfare_haibimall_click");
        });
    }

    @Override
    public void showUser(WelfareUserBean userBean) {
        // The cast to Object picks the loader overload that takes a generic source for the icon
        // URL.
        GlideUtils.loadImageWithPlaceholder((Object) userBean.getIconUrl(), avatarImage, com.zenvelix.mine.R.mipmap.icon_head_pic_place_hold);
        levelText.setText(String.valueOf(userBean.getLevel()));
        int coin = userBean.getCoin();
        coinText.setTypeface(typeface);
        String coinStr;
        //超过一万时以万为单位显示，保留一位小数
        if(coin > 10000) {
            double divide = Math.floor(coin / 1000f) / 10d;
            coinStr = decimalFormat.format(divide);
            coinTipsText.setText("万 积分");
        }else {
            coinStr = String.valueOf(coin);
            coinTipsText.setText("积分");
        }
        coinText.setText(coinStr);
        int couponNum = userBean.getCouponNum();
        couponText.setTypeface(typeface);
        // Counts above 99 are capped at "99" and the "more" marker is shown; for example, 150
        // displays "99" with the marker visible.
        if (couponNum > 99) {
            couponMoreText.setVisibility(View.VISIBLE);
            couponText.setText("99");
        } else {
            couponMoreText.setVisibility(View.GONE);
            couponText.setText(String.valueOf(couponNum));
        }
        // Listeners are bound again on every showUser call; each call replaces the previous ones.
        bindHeadClicks();
        // The tip text is built from how many coins can be claimed today.
        setTips("今日有" + userBean.getCanGetCoin() + "积分可领", presenter.isFirstQueryToday());

    }

    private void bindHeadClicks() {
        // Handlers that only navigate are static; the coupon handlers need the presenter's user
        // data, so they are instance methods.
        avatarImage.setOnClickListener(WelfareCenterFragment::onAvatarClick);
        coinText.setOnClickListener(WelfareCenterFragment::onCoinClick);
        couponUnitText.setOnClickListener(this::onCouponUnitClick);
        couponText.setOnClickListener(this::onCouponClick);
        coinDetailText.setOnClickListener(WelfareCenterFragment::onCoinDetailClick);
        changeRecordText.setOnClickListener(WelfareCenterFragment::onChangeRecordClick);
    }

    private static void onAvatarClick(View v) {
        RouterNavigator.navigateToMineCenter();
        SensorsAnalytics.eventBuilder().track2("welfare_profilephoto_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onCoinClick(View v) {
        // Opens the same detail page as the coin detail link, but records a different event name.
        RouterNavigator.navigateToWebPageByUrl(AppConfig.HOST_URL + "/mcrm/integralsmall/home/detail");
        SensorsAnalytics.eventBuilder().track2("welfare_haibi_num_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCouponUnitClick(View v) {
        // Reads the route from the presenter's current user each time, so it follows the latest
        // showUser data.
        if (!TextUtils.isEmpty(presenter.getUserBean().getRoute())) {
            RouterUtils.navigate(presenter.getUserBean().getRoute());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same navigation as the coupon unit click, but only this one records the coupon event, and
     * only when a route exists.
     */
    private void onCouponClick(View v) {
        if (!TextUtils.isEmpty(presenter.getUserBean().getRoute())) {
            RouterUtils.navigate(presenter.getUserBean().getRoute());
            SensorsAnalytics.eventBuilder().track2("welfare_coupon_click");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onCoinDetailClick(View v) {
        RouterNavigator.navigateToWebPageByUrl(AppConfig.HOST_URL + "/mcrm/integralsmall/home/detail");
        SensorsAnalytics.eventBuilder().track2("welfare_haibi_detail_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onChangeRecordClick(View v) {
        RouterNavigator.navigateToWebPageByUrl(AppConfig.HOST_URL + "/mcrm/integralsmall/home/record");
        SensorsAnalytics.eventBuilder().track2("welfare_exchange_his_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showActiveConfig(WelfareActiveConfigBean activityConfig) {
        // A null activity list or four or fewer activities in all (the presenter's full list, the
        // config holds four while collapsed) hides both the expand label and its icon.
        if (activityConfig.getActivities() == null || presenter.getActivities().size()<= 4) {
            expandText.setVisibility(View.GONE);
            expandIcon.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);
            expandIcon.setVisibility(View.VISIBLE);
        }
        // The adapter is created once from a copy of the list; later calls replace its data in
        // place so the grid keeps the same adapter.
        if (activeAdapter == null) {
            activeAdapter = new WelfareActiveAdapter(new ArrayList<>(activityConfig.getActivities()));
            functionList.setAdapter(activeAdapter);
        } else {
            activeAdapter.getData().clear();
            activeAdapter.getData().addAll(activityConfig.getActivities());
        }
        activeAdapter.notifyDataSetChanged();
        // The expand listener is bound again on every config update.
        bindExpandClick();
        showBanners(activityConfig.getBanners());
    }

    private void showBanners(List<WelfareBannerBean> banners) {
        // Null or empty banners hide the pager and return early, leaving any earlier adapter in
        // place.
        if (banners == null || banners.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            return;
        }

        bannerPager.setVisibility(View.VISIBLE);
        // Height is a quarter of the screen width minus the 30dp of side margins. For example, on
        // a 1080px-wide screen at density 3: (1080 - 90) * 0.25 = 247.5, truncated to 247px.
        bannerPager.getLayoutParams().height = (int) (0.25f * (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(30)));
        bannerPager.requestLayout();
        if (bannerAdapter == null) {
            bannerAdapter = new BannerPagerAdapter2(banners);
        } else {
            bannerAdapter.setBanners(banners);
        }
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The indicator, infinite loop and 4000 ms auto-scroll are set up only when there is more
        // than one banner.
        if (bannerAdapter.getCount() > 1) {
            bannerPager.initIndicator();
            bannerPager.getIndicator().setRadius(DensityUtil.dp2px(3));
            bannerPager.getIndicator().setIndicatorPadding(DimenUtils.dp2px(4));
            bannerPager.getIndicator().setMargin(0, DimenUtils.dp2px(4), 0, DimenUtils.dp2px(5));
            bannerPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.WHITE).setNormalColor(getResources().getColor(R.color.color_CCCCCC));
            bannerPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            bannerPager.getIndicator().build();
            bannerPager.setInfiniteLoop(true);
            bannerPager.setAutoScroll(4000);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    private void bindExpandClick() {
        expandText.setOnClickListener(this::onExpandClick);
    }

    /**
     * The label's selected state serves as the expanded flag. When it is not selected, the click
     * shows the collapse label and asks the presenter for the full activity list; when it is
     * selected, the click trims the list. The flag is flipped only after the branch, so the branch
     * always sees the state from before the click.
     */
    private void onExpandClick(View v) {
        selectedPosition = -1;
        if (!expandText.isSelected()) {
            expandText.setText("收起");
            expandIcon.setImageResource(R.mipmap.icon_arrow_hide);
            presenter.updateActivities();
        } else {
            expandText.setText("展开");
            expandIcon.setImageResource(R.mipmap.icon_arrow_expand);
            presenter.trimActivities();
        }
        expandText.setSelected(!expandText.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void showExchange(WelfareExchangeBean welfareExchangeBean) {
        // All three exchange views are hidden, whatever the bean holds.
        statusText.setVisibility(View.GONE);
        exchangeList.setVisibility(View.GONE);
        exchangeText.setVisibility(View.GONE);
    }

    @Override
    public void showTabs(List<WelfareHiCoinTabBean> tabs) {
        // Null or empty tabs return early, leaving any existing tab adapters and listeners in
        // place.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        // New adapters are built on every call, and both strips get the same tabs so that
        // positions match between them.
        headTabAdapter = new TabAdapter(getUIContext());
        headTabView.setTabAdapter(headTabAdapter);
        topTabAdapter = new TabAdapter(getUIContext());
        topTabView.setTabAdapter(topTabAdapter);
        headTabAdapter.addAll(tabs, true);
        topTabAdapter.addAll(tabs, true);
        headTabAdapter.notifyDataSetChange();
        topTabAdapter.notifyDataSetChange();
        headTabView.setOnItemTabClickListener(pos -> {
            // A click on the head strip scrolls the top strip to the same position, selects the
            // tab in both adapters, shows loading and loads the commodities for that tab's id.
            showLoading();
            topTabView.smoothScrollToPosition(pos);
            headTabAdapter.selectTab(pos);
            //同步切换顶部
            topTabAdapter.selectTab(pos);
            presenter.loadCommodities(tabs.get(pos).getId());
            SensorsAnalytics.eventBuilder().put("segment_detail", tabs.get(pos).getTabName())
                    .track2("welfare_haibimall_segment_click");
        });

        //选中顶部Tab
        topTabView.setOnItemTabClickListener(pos -> {
            // Mirrors the head strip's handler: scrolls the head strip and selects the same
            // position in both adapters before loading.
            showLoading();
            //同步切换头部Tab
            headTabView.smoothScrollToPosition(pos);
            topTabAdapter.selectTab(pos);
            //同步切换头部Tab
            headTabAdapter.selectTab(pos);
            presenter.loadCommodities(tabs.get(pos).getId());
            SensorsAnalytics.eventBuilder().put("segment_detail", tabs.get(pos).getTabName())
                    .track2("welfare_haibimall_segment_click");
        });
    }


    @Override
    public void showCommodities() {
        // Only refreshes the grid; the commodity data itself comes from the presenter's list.
        commodityAdapter.notifyDataSetChanged();
    }

    public void setTips(String tips, boolean showPrize) {
        // The showPrize flag has no effect here; only the text is set.
        tipsText.setText(tips);
    }
}

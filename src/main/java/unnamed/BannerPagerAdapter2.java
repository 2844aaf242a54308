/*
 * Pages a list of banner items for a ViewPager, inflating one image page per item. Each page loads
 * the item's image URL with a placeholder and, on click, opens the item's route and records
 * analytics events. The adapter keeps its own list and replaces the contents through setBanners.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.WelfareBannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter {

    /**
     * Holds the adapter's own list; the constructor and setBanners clear it and add the caller's
     * items, so later changes to the caller's list are not seen here.
     */
    private List<WelfareBannerBean> banners = new ArrayList<>();


    public BannerPagerAdapter2(List<WelfareBannerBean> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
    }

    public void setBanners(List<WelfareBannerBean> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
     * pages pick up new items after setBanners.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout view = (FrameLayout)LayoutInflater.from(container.getContext()).inflate(R.layout.view_new_welfare_banner,null);
        // The 15dp margins on each side match the 30dp that the fragment subtracts from the screen
        // width when it sizes the pager.
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        ((FrameLayout.LayoutParams)ivBanner.getLayoutParams()).leftMargin = DensityUtil.dp2px(15);
        ((FrameLayout.LayoutParams)ivBanner.getLayoutParams()).rightMargin = DensityUtil.dp2px(15);
        container.addView(view);
        ViewImageLoader.buildRequest(ivBanner).loadUrlPlaceholder(banners.get(position).getImgUrl(),R.mipmap.icon_welfare_center_banner_place_hold);
        // The lambda captures this page's position, which onBannerClick uses to look up the banner
        // in the current list when clicked.
        ivBanner.setOnClickListener(v-> onBannerClick(position, v));

        return view;
    }

    /**
     * Navigation and the banner_detail event happen only when the route is non-empty; the
     * auto-track call runs for every click, including banners without a route.
     */
    private void onBannerClick(int position, View v) {
        if (!TextUtils.isEmpty(banners.get(position).getRoute())) {
            RouterUtils.navigate(banners.get(position).getRoute());
            SensorsAnalytics.eventBuilder().put("banner_detail", banners.get(position).getName())
                    .track2("welfare_banner_click");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned, which isViewFromObject
        // matches by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

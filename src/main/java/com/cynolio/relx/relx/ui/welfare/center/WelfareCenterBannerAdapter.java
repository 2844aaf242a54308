/*
 * ViewPager adapter that turns each BannerBean into a page. Each page is inflated and added in
 * instantiateItem and removed in destroyItem. A tap on the image reports the page position to an
 * optional OnBannerClickListener and records the click for analytics. Banners are only ever
 * appended through addBanners, so the page count grows with each call.
 */
package com.cynolio.relx.relx.ui.welfare.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.api.WelfareCenterHeaderApi;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideUtils;
import androidx.viewpager.widget.PagerAdapter;

public class WelfareCenterBannerAdapter extends PagerAdapter {

    /**
     * Backing list for the pages; getCount and instantiateItem both index into it, so a position
     * is valid only while it is below banners.size().
     */
    private List<WelfareCenterHeaderApi.Entity.BannerBean> banners = new ArrayList<>();
    private Context context;

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private OnBannerClickListener listener;

    @Override
    public int getCount() {
        return banners.size();
    }

    public WelfareCenterBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        //给ViewPager添加内容
        LinearLayout container = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.item_integral_welfare_banners, null);
        TextView textView = (TextView) container.findViewById(R.id.pager_textview);
        ImageView ivBanner = (ImageView) container.findViewById(R.id.iv_banner);
        GlideUtils.loadImage(banners.get(position).getIcon_url(), ivBanner);
        // Shows the zero-based page index as text; for example, the third banner displays "2".
        textView.setText(position + "");
        // The listener is read when the tap happens, not when the page is built, so a listener set
        // after setAdapter still receives clicks on pages that already exist.
        ivBanner.setOnClickListener(v -> {
            if (listener != null) listener.onBannerClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.addView(container);
        return container;//最后要返回这个View

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this position, so the cast
        // matches the inflated LinearLayout.
        container.removeView((LinearLayout) object);
    }

    /**
     * Appends rather than replaces, then calls notifyDataSetChanged so the pager re-reads
     * getCount; calling it twice with the same list doubles the pages.
     */
    public void addBanners(List<WelfareCenterHeaderApi.Entity.BannerBean> banners) {
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }


    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}

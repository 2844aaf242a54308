package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.DailyTaskBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages of the task center. A banner with a route opens it when tapped.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final List<DailyTaskBannerBean> banners = new ArrayList<>();

    public BannerPagerAdapter(List<DailyTaskBannerBean> banners) {
        this.banners.addAll(banners);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_new_welfare_banner, container, false);
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        container.addView(view);
        DailyTaskBannerBean banner = banners.get(position);
        Glide.with(ivBanner).load(banner.getImgUrl()).placeholder(R.mipmap.icon_welfare_center_banner_place_hold).into(ivBanner);
        ivBanner.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(banner.getRoute())) {
                RouterUtils.navigate(banner.getRoute());
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

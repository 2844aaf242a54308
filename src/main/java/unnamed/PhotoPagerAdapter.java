/*
 * Shows full-screen photos from a list of URLs. Each page is a PhotoView created on demand and
 * loaded through ViewImageLoader, and tapping any photo finishes the host activity. A null list
 * yields zero pages.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    public static final String TAG = PhotoPagerAdapter.class.getSimpleName();

    private List<String> imageUrls;
    private Activity activity;

    public PhotoPagerAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so instantiateItem, which reads the list, is never
        // asked for a page.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are rebuilt from the URL each time, so a destroyed page's view is simply dropped.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);

        ViewImageLoader.buildRequest(photoView).loadUrlPlaceholder(url, 0);

        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return photoView;
    }

    // 数据刷新时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        // -2 equals PagerAdapter.POSITION_NONE.
        return -2;
    }
}

/*
 * Pages through a post's images in a ViewPager, sizing each page from the image's own width and
 * height and opening a photo viewer on tap. setImages fills two parallel lists: the image entities
 * for display and their URLs for the viewer. getCount follows the entity list, so pages exist only
 * after setImages has been called.
 */
package com.zenvelix.social.ui.socialdetail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostInfoImageEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RouteNavigator2;
import unnamed.WatermarkUtils;

public class SocialDetailPhotoAdapter extends PagerAdapter {

    private ArrayList<PostInfoImageEntity> images = new ArrayList();
    /**
     * Holds the img field of each entry in images, in the same order, so a page index also indexes
     * this list.
     */
    private ArrayList<String> imageUrls = new ArrayList();
    private Context context;

    public SocialDetailPhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent so the page can be attached by addView below. The page view
        // itself is returned, which isViewFromObject and destroyItem rely on.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.social_item_social_detail_photo, null);
        ImageView image = view.findViewById(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the pager, and the height comes from WatermarkUtils.getDisplaySize with the
        // image's stored width and height.
        layoutParams.height = WatermarkUtils.getDisplaySize(images.get(position).width, images.get(position).height);
        image.setLayoutParams(layoutParams);
        // Glide is started only while the context's activity is alive; otherwise the page is added
        // with an empty image.
        if (ActivityUtils.isActivityAlive(context)) {
            Glide.with(context).asBitmap().load(images.get(position).img).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the viewer at the tapped index with the full URL list; the cast requires
                // the constructor's context to be an Activity.
                RouteNavigator2.openPhotoView((Activity) context, position, imageUrls, 5001);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 刷新
     *
     * @param images 图片集合
     */
    public void setImages(List<PostInfoImageEntity> images) {
        // Copies the given list rather than keeping it, so later changes to the caller's list do
        // not change the pages.
        this.images.clear();
        this.images.addAll(images);
        imageUrls.clear();
        for (PostInfoImageEntity image : images) {
            imageUrls.add(image.img);
        }
    }
}

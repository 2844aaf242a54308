/*
 * Renders each recommended-reading entry as a row from the social_item_detail_recommend_read
 * layout, loading its img_url into the iv_image view through ViewImageLoader with a placeholder
 * argument of 0; no text is bound.
 */
package com.zenvelix.social.ui.socialdetail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.RecommendedReadingEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class RecommendReadingAdapter extends BaseQuickAdapter<RecommendedReadingEntity, BaseViewHolder> {

    public RecommendReadingAdapter(List<RecommendedReadingEntity> data) {
        super(R.layout.social_item_detail_recommend_read, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendedReadingEntity item) {
        bindImage(helper, item);
    }

    /**
     * Overridable hook that convert calls for every row.
     */
    protected void bindImage(BaseViewHolder holder, RecommendedReadingEntity entity) {
        ViewImageLoader.with((ImageView) holder.getView(R.id.iv_image)).loadUrlPlaceholder(entity.img_url, 0);
    }
}

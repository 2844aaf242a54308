/*
 * Shows one searched product per row by binding a ProductEntity into the
 * social_item_fragment_search_product_item layout. A series entry shows its flavour count in the
 * first tag and hides the second tag. Any other entry shows its nicotine text in the first tag and
 * its flavour name in the second.
 */
package com.zenvelix.social.ui.search.result.product.item;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.ProductEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class SearchProductItemAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public SearchProductItemAdapter(List<ProductEntity> data) {
        // The list passed in is held by the adapter, so a caller that changes that list must then
        // notify the adapter.
        super(R.layout.social_item_fragment_search_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        final ProductEntity entity = item;
        // Loads pic_url into the icon view with 0 passed as the placeholder argument.
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_icon)).loadUrlPlaceholder(entity.pic_url, 0);
        helper.setText(R.id.tv_series, mContext.getString(R.string.social_product_series, entity.series_name));
        if (entity.isSeries()) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.social_product_name, entity.name));
            // 8 is View.GONE. The row is reused, so the non-series branch must set it back to 0
            // (VISIBLE).
            helper.getView(R.id.tv_tag2).setVisibility(8);
            helper.setText(R.id.tv_tag1, mContext.getString(R.string.social_taste_num, entity.flavor_number));
        } else {
            helper.setText(R.id.tv_name, mContext.getString(R.string.social_product_taste_name, entity.name));
            helper.setText(R.id.tv_tag1, mContext.getString(R.string.social_nicotine, entity.nicotine_name));
            helper.setText(R.id.tv_tag2, entity.flavor_name);
            helper.getView(R.id.tv_tag2).setVisibility(0);
        }
    }
}

/*
 * Renders each related-search entry as a row from the social_item_search_interrelated layout,
 * writing its associate_name into the tv_name text view; convert delegates to bindAssociateName so
 * a subclass can override just that binding.
 */
package com.zenvelix.social.ui.search.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.InterrelateEntity;

import java.util.List;

public class SearchInterrelateAdapter extends BaseQuickAdapter<InterrelateEntity, BaseViewHolder> {


    public SearchInterrelateAdapter(List<InterrelateEntity> data) {
        super(R.layout.social_item_search_interrelated, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterrelateEntity entity) {
        bindAssociateName(holder, entity);
    }

    protected void bindAssociateName(BaseViewHolder holder, InterrelateEntity entity) {
        holder.setText(R.id.tv_name, entity.associate_name);
    }
}

/*
 * Shows place search results as a list: each LocationPoiEntity fills one row of the search item
 * layout, with its name and address in two text views.
 */
package com.zenvelix.social.ui.publishsocial.location;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.LocationPoiEntity;

import java.util.List;

/**
 * <p>
 * 地址搜索适配器
 * </p>
 *
 */
public class LocationAdapter extends BaseQuickAdapter<LocationPoiEntity, BaseViewHolder> {

    public LocationAdapter(List<LocationPoiEntity> data) {
        super(R.layout.social_item_location_search, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LocationPoiEntity item) {
        bindPoi(holder, item);
    }

    /**
     * Only the name and address reach the row; uid, city code, coordinates and source are not
     * shown.
     */
    protected void bindPoi(BaseViewHolder holder, LocationPoiEntity item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_address, item.address);
    }
}

/*
 * Renders check-in target entries in a multi-type list whose view type is taken from each entity's
 * own type value, with one registered provider drawing the rows. The selection lives in the
 * entities' selected flags, not in the adapter. setSelectedPosition writes those flags and
 * getSelectedEntity reads them back.
 */
package com.zenvelix.social.dialog.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenvelix.social.data.entity.CheckInCardTargetEntity;

import java.util.List;

import unnamed.CheckInTargetProvider;

public class CheckInCardTargetAdapter extends MultipleItemRvAdapter<CheckInCardTargetEntity, BaseViewHolder> {

    private CheckInTargetProvider provider;

    @Override
    public int getViewType(CheckInCardTargetEntity entity) {
        return getEntityType(entity);
    }

    public CheckInCardTargetAdapter(List<CheckInCardTargetEntity> list) {
        super(list);
        // In this adapter library, finishInitialize sets up the provider delegate and calls
        // registerItemProvider, so it must run after super(list).
        finishInitialize();
    }

    protected int getEntityType(CheckInCardTargetEntity entity) {
        return entity.getType();
    }

    @Override
    public void registerItemProvider() {
        provider = new CheckInTargetProvider();
        mProviderDelegate.registerProvider(provider);
    }

    public void setSelectedPosition(int pos) {
        List<CheckInCardTargetEntity> data = getData();
        // With 3 entries, pos 1 marks only the middle one. Any pos below the size, even a negative
        // one, clears every other flag, so -1 leaves nothing selected. An empty list or a pos at
        // or past the size changes nothing. Rows show the new flags only after the caller
        // refreshes the list.
        if (!data.isEmpty() && pos < data.size()) {
            for (int i = 0; i < data.size(); i++) {
                if (pos == i) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
        }
    }

    public CheckInCardTargetEntity getSelectedEntity() {
        List<CheckInCardTargetEntity> data = getData();
        // Returns the first selected entity, or null when no flag is set.
        for (CheckInCardTargetEntity entity: data) {
            if (entity.isSelected()) {
                return entity;
            }
        }
        return null;
    }

}

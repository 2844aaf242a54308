/*
 * Binds selectable label rows. The name's selected state and the check icon both follow isSelect.
 * The icon is set INVISIBLE rather than GONE, so it keeps its space whether or not the label is
 * selected.
 */
package com.zenvelix.social.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.List;

public class PunchCardSucLabelAdapter extends BaseQuickAdapter<PostLabelEntity, BaseViewHolder> {
    public PunchCardSucLabelAdapter(List<PostLabelEntity> data) {
        super(R.layout.social_item_punch_card_success, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostLabelEntity item) {
        helper.setText(R.id.tv_name, item.name);
        helper.getView(R.id.tv_name).setSelected(item.isSelect);
        helper.getView(R.id.iv_sel).setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
    }
}

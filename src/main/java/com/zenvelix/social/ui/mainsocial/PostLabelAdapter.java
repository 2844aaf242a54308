/*
 * Binds post labels into a header row of label chips, each showing its name, an optional style tag
 * and dividers only at the row's two ends.
 */
package com.zenvelix.social.ui.mainsocial;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.List;

public class PostLabelAdapter extends BaseQuickAdapter<PostLabelEntity, BaseViewHolder> {


    public PostLabelAdapter(List<PostLabelEntity> postLabels){
        super(R.layout.social_item_header_adapter_label, postLabels);
    }

    @Override
    public void convert(BaseViewHolder helper, PostLabelEntity item) {
        bindLabel(helper, item);
    }

    protected void bindLabel(BaseViewHolder holder, PostLabelEntity item){
        holder.setText(R.id.tv_label, item.name);
        // An empty or null style_name hides the tag view, and otherwise the tag is shown with that
        // text. Both branches set visibility, so recycled holders never keep a stale state.
        if (TextUtils.isEmpty(item.style_name)) {
            holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_tag, item.style_name);
        }
        // The first row shows only the left divider, the last row only the right one, and middle
        // rows neither. With a single label, position 0 matches first, so only the left divider
        // shows.
        if(holder.getAdapterPosition() == 0){
            holder.getView(R.id.iv_div_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_div_right).setVisibility(View.GONE);
        }else if(holder.getAdapterPosition() == mData.size() -1){
            holder.getView(R.id.iv_div_left).setVisibility(View.GONE);
            holder.getView(R.id.iv_div_right).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_div_left).setVisibility(View.GONE);
            holder.getView(R.id.iv_div_right).setVisibility(View.GONE);
        }
    }
}

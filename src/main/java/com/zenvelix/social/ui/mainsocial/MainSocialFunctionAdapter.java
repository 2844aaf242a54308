/*
 * Binds post labels into the main page's function grid, showing each label's remote image and
 * name. The row at the last adapter position is always drawn as a fixed topic-discovery entry with
 * a bundled icon and fixed text, so the last label's own image and name never appear.
 */
package com.zenvelix.social.ui.mainsocial;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostLabelEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class MainSocialFunctionAdapter extends BaseQuickAdapter<PostLabelEntity, BaseViewHolder> {

    /**
     * The same list given to super; bindFunctionItem reads its size to find the last row.
     */
    private List<PostLabelEntity> postLabels;

    public MainSocialFunctionAdapter(List<PostLabelEntity> postLabels) {
        super(R.layout.social_item_main_function, postLabels);
        this.postLabels = postLabels;
    }

    @Override
    public void convert(BaseViewHolder holder, PostLabelEntity postLabel) {
        bindFunctionItem(holder, postLabel);
    }

    /**
     * Position is compared with that list's size; for example, with 5 labels, position 4 gets the
     * fixed entry and positions 0 to 3 load their own image.
     */
    protected void bindFunctionItem(BaseViewHolder holder, PostLabelEntity item) {
        // 最后一项固定为"发现话题"入口
        if (holder.getAdapterPosition() == postLabels.size() - 1) {
            holder.setImageResource(R.id.iv_picture, R.mipmap.social_icon_topic_more);
            holder.setText(R.id.tv_name, "发现话题");
        } else {
            ViewImageLoader.buildRequest((ImageView) holder.getView(R.id.iv_picture))
                    .loadUrlPlaceholder(item.img_url, R.mipmap.icon_head_pic_place_hold);
            holder.setText(R.id.tv_name, item.name);
        }
    }

}

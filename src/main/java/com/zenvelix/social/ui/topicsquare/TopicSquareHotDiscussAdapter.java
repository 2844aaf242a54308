/*
 * Binds each hot-discussion row: content, reply count as "N人回复", update date, a cover image with a
 * placeholder, and an optional divider line.
 */
package com.zenvelix.social.ui.topicsquare;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.HotDiscussBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class TopicSquareHotDiscussAdapter extends BaseQuickAdapter<HotDiscussBean, BaseViewHolder> {

    /**
     * When true the divider shows on every row; when false it is dropped only at the adapter's
     * last position.
     */
    private boolean showDivider = true;

    public TopicSquareHotDiscussAdapter(List<HotDiscussBean> data) {
        super(R.layout.social_item_new_hot_discuss, data);
    }

    public TopicSquareHotDiscussAdapter(List<HotDiscussBean> data, boolean showDivider) {
        super(R.layout.social_item_new_hot_discuss, data);
        this.showDivider = showDivider;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDiscussBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, HotDiscussBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_reply, item.getCommentCount() + "人回复");
        helper.setText(R.id.tv_time, item.getUpdateDate());
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_pic))
                .loadUrlPlaceholder(item.getCoverImg(), R.mipmap.icon_head_pic_place_hold);

        // setGone(id, true) shows the line. It is hidden only when showDivider is false and this
        // row sits at getItemCount() - 1; that count and the layout position both include header
        // rows.
        helper.setGone(R.id.view_line, showDivider || helper.getLayoutPosition() != getItemCount() - 1);
    }
}

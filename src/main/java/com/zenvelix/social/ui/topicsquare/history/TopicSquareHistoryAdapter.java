/*
 * Binds one topic application history row: time, name, subtitle, picture and a status icon.
 * convert delegates to bindItem, which is protected so a subclass can reuse or change the row
 * binding.
 */
package com.zenvelix.social.ui.topicsquare.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicSquareHistoryEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class TopicSquareHistoryAdapter extends BaseQuickAdapter<TopicSquareHistoryEntity, BaseViewHolder> {

    public TopicSquareHistoryAdapter(List<TopicSquareHistoryEntity> data) {
        super(R.layout.social_item_topic_square_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSquareHistoryEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TopicSquareHistoryEntity item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_name, item.getLabel_name());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
        ViewImageLoader.with(helper.getView(R.id.iv_picture)).loadUrlPlaceholder(item.getImg_url(), 0);

        // Status 0, 1 and 2 pick the icons named approving, approved_success and approved_failed;
        // any other value loads nothing into iv_status.
        if (item.getStatus() == 0) {
            ViewImageLoader.with(helper.getView(R.id.iv_status)).loadResourceCircle(R.mipmap.social_icon_approving, 0);
        } else if (1 == item.getStatus()) {
            ViewImageLoader.with(helper.getView(R.id.iv_status)).loadResourceCircle(R.mipmap.social_icon_approved_success, 0);
        } else if (2 == item.getStatus()) {
            ViewImageLoader.with(helper.getView(R.id.iv_status)).loadResourceCircle(R.mipmap.social_icon_approved_failed, 0);
        }
    }
}

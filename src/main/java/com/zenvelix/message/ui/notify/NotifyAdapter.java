/*
 * Binds one notification to a list row: avatar, title, body text, formatted time, an unread dot
 * and an optional content picture. The adapter holds the list it is given and draws rows from it,
 * so whoever fills that list controls what is shown.
 */
package com.zenvelix.message.ui.notify;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.NotifyBean;

import java.util.List;

import unnamed.TimeFormatter;
import unnamed.ViewImageLoader;

/**
 * 通知消息适配器
 */
public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {

    /**
     * Each row is inflated from message_item_list, and the passed list is kept as the adapter's
     * data.
     */
    public NotifyAdapter(List<NotifyBean> data) {
        super(R.layout.message_item_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NotifyBean item) {
        bindItem(helper, item);
    }

    /**
     * 绑定通知条目数据
     */
    protected void bindItem(BaseViewHolder itemViewHolder, NotifyBean item) {
        // The avatar is cropped to a circle, and the system message icon is the placeholder and
        // fallback.
        ViewImageLoader.load((ImageView) itemViewHolder.getView(R.id.iv_avatar))
                .loadUrlCircle(item.getHead_img(), R.mipmap.message_icon_system);
        itemViewHolder.setText(R.id.tv_name, item.getBusiness_text());
        itemViewHolder.setGone(R.id.tv_details, false);
        itemViewHolder.setText(R.id.tv_comment, item.getContent());
        // create_time must be a numeric string; a null or non-numeric value makes Long.parseLong
        // throw while binding.
        itemViewHolder.setText(R.id.tv_date, TimeFormatter.format(Long.parseLong(item.getCreate_time())));
        // The unread dot shows only when read_state is 0; any other value hides it.
        itemViewHolder.setVisible(R.id.view_point, item.getRead_state() == 0);

        // The text content view stays hidden in both branches; only the picture view depends on
        // whether source_img is present.
        if (!TextUtils.isEmpty(item.getSource_img())) {
            itemViewHolder.setGone(R.id.tv_content_text, false).setVisible(R.id.iv_content_pic, true);
            ViewImageLoader.load((ImageView) itemViewHolder.getView(R.id.iv_content_pic))
                    .loadUrlPlaceholder(item.getSource_img(), R.mipmap.message_icon_system);
        } else {
            itemViewHolder.setGone(R.id.tv_content_text, false).setGone(R.id.iv_content_pic, false);
        }
    }

}

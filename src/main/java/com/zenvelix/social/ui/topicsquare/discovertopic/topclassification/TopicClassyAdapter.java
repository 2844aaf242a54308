/*
 * Binds one topic per row for the category list: name, subtitle, latest post text and a picture
 * loaded with a placeholder image.
 */
package com.zenvelix.social.ui.topicsquare.discovertopic.topclassification;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.TopicClassyItemBean;

import java.util.List;

import unnamed.GlideUtils;

public class TopicClassyAdapter extends BaseQuickAdapter<TopicClassyItemBean, BaseViewHolder> {

    public TopicClassyAdapter(List<TopicClassyItemBean> data) {
        super(R.layout.social_item_topic_classy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicClassyItemBean item) {
        helper.setText(R.id.tv_topic_name, item.getName());
        helper.setText(R.id.tv_topic_desc, item.getSubTitle());
        // setGone here takes visibility, so false hides and true shows; the icon and post text
        // appear only when there is latest post content.
        if (TextUtils.isEmpty(item.getLastPostContent())) {
            helper.setGone(R.id.iv_icon, false);
            helper.setGone(R.id.tv_post_content, false);
        } else {
            helper.setGone(R.id.iv_icon, true);
            helper.setGone(R.id.tv_post_content, true);
        }


        // The text is set even when hidden, so a recycled row does not keep an earlier row's
        // content.
        helper.setText(R.id.tv_post_content, item.getLastPostContent());

        ImageView headImg = helper.getView(R.id.nv_pic);
        GlideUtils.loadImageWithPlaceholder(item.getImgUrl(), headImg, R.mipmap.icon_head_pic_place_hold);
    }
}

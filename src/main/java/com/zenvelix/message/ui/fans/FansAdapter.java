/*
 * Binds one FansBean to each row of message_item_list. Every row gets an avatar, name, formatted
 * creation time, an unread dot and an optional verified badge. It then picks one of two layouts by
 * business_type: types 1 and 2 show the source content as text or picture with a like icon, and
 * any other type shows a comment line and the follow button. Taps on the avatar and the follow
 * button are only registered here; the host's item-child click listener decides what they do.
 */
package com.zenvelix.message.ui.fans;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.FansBean;

import java.util.List;

import unnamed.TimeFormatter;
import unnamed.ViewImageLoader;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    /**
     * Used only to resolve the follow button's text colors.
     */
    private Context context;

    @Override
    public void convert(BaseViewHolder holder, FansBean item) {
        bindItem(holder, item);
    }

    public FansAdapter(Context context, List<FansBean> data) {
        super(R.layout.message_item_list, data);
        this.context = context;
    }

    /**
     * Both business_type branches set the same group of views (content text, content picture, like
     * icon, dynamics, state and comment), so a recycled row never keeps visibility left over from
     * the item it showed before.
     */
    protected void bindItem(final BaseViewHolder holder, final FansBean fansInfo) {
        if (!TextUtils.isEmpty(fansInfo.getHead_img())) {
            ViewImageLoader.buildRequest(holder.getView(R.id.iv_avatar)).loadUrlPlaceholder(fansInfo.getHead_img(), R.mipmap.common_icon_default_avatar);
        } else {
            holder.setImageResource(R.id.iv_avatar, R.mipmap.common_icon_default_avatar);
        }

        holder.setText(R.id.tv_name, fansInfo.getNick_name());
        holder.setGone(R.id.tv_details, false);
        // create_time arrives as a string, and Long.parseLong throws NumberFormatException if it
        // is null or not numeric.
        holder.setText(R.id.tv_date, TimeFormatter.format(Long.parseLong(fansInfo.getCreate_time())));
        holder.setVisible(R.id.view_point, fansInfo.getRead_state() == 0);

        if (!TextUtils.isEmpty(fansInfo.getVerified_icon())) {
            holder.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.buildRequest(holder.getView(R.id.iv_icon_tag)).loadUrlPlaceholder(fansInfo.getVerified_icon(), 0);
        } else {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            holder.getView(R.id.iv_icon_tag).setVisibility(View.INVISIBLE);
        }

        if (1 == fansInfo.getBusiness_type() ||
                2 == fansInfo.getBusiness_type()) {
            // With no source picture, the source text is shown instead. When a picture exists,
            // only the picture view is loaded and the text view's content is not updated.
            if (TextUtils.isEmpty(fansInfo.getSource_img())) {
                holder.setGone(R.id.tv_content_text, true)
                        .setGone(R.id.iv_content_pic, false)
                        .setText(R.id.tv_content_text, fansInfo.getSource_content());
            } else {
                holder.setGone(R.id.tv_content_text, false)
                        .setGone(R.id.iv_content_pic, true);
                ViewImageLoader.buildRequest(holder.getView(R.id.iv_content_pic)).loadUrlPlaceholder(fansInfo.getSource_img(), R.mipmap.message_icon_system);
            }
            holder.setVisible(R.id.iv_like, true)
                    .setGone(R.id.tv_dynamics, false)
                    .setGone(R.id.tv_state, false)
                    .setGone(R.id.tv_comment, false);
        } else {
            holder.setGone(R.id.iv_like, false)
                    .setGone(R.id.tv_dynamics, false)
                    .setGone(R.id.tv_content_text, false)
                    .setGone(R.id.iv_content_pic, false)
                    .setVisible(R.id.tv_comment, true)
                    .setVisible(R.id.tv_state, true)
                    .setText(R.id.tv_comment, "关注了你");
        }
        holder.addOnClickListener(R.id.iv_avatar);
        if(fansInfo.isFollow()){
            holder.setText(R.id.tv_state, "已关注")
                    .setTextColor(R.id.tv_state, ContextCompat.getColor(context, R.color.message_color_999999))
                    .setBackgroundRes(R.id.tv_state, R.drawable.message_post_atten_bg_normal);
        }else{
            holder.setText(R.id.tv_state, "关注")
                    .setTextColor(R.id.tv_state, ContextCompat.getColor(context, R.color.message_color_FFFFFF))
                    .setBackgroundRes(R.id.tv_state, R.drawable.message_post_atten_bg_select);
        }
        // Registering tv_state sends follow-button taps to the host's onItemChildClick, which
        // checks login before calling toggleFollow.
        holder.addOnClickListener(R.id.tv_state);
    }
}

package com.zenvelix.message.ui.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.message.R;
import com.zenvelix.message.data.entity.CommentBean;

import java.util.List;

import unnamed.ViewImageLoader;
import unnamed.TimeFormatter;

/**
 * describe 评论列表Adapter
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context context;
    public CommentAdapter(Context context, List<CommentBean> data) {
        super(R.layout.message_item_list, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean item) {
        bindItem(helper, item);
    }

    /**
     * Rows are recycled, so each branch below sets both states of every view it touches (image,
     * colour, visibility) to clear what an earlier item left.
     */
    protected void bindItem(BaseViewHolder helper, CommentBean data) {
        if (!TextUtils.isEmpty(data.getHead_img())) {
            ViewImageLoader.with((ImageView) helper.getView(R.id.iv_avatar)).loadUrlPlaceholder(data.getHead_img(), R.mipmap.common_icon_default_avatar);
        } else {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.common_icon_default_avatar);
        }
        helper.setText(R.id.tv_name, data.getNick_name());
        // Business type 1 reads as a comment on your post; any other value reads as a reply to
        // your comment.
        helper.setText(R.id.tv_details, (data.getBusiness_type() == 1 ? "评论了你的" : "回复了你的") + (data.getBusiness_type() == 1 ? "帖子：" : "评论：") + data.getSource_content());
        helper.setText(R.id.tv_comment, data.getComment_content());
        // A whether_deleted value of 1 draws the comment text in the lighter grey.
        if (1 == data.getWhether_deleted()) {
            helper.setTextColor(R.id.tv_comment, ContextCompat.getColor(context, R.color.message_color_999999));
        } else {
            helper.setTextColor(R.id.tv_comment, ContextCompat.getColor(context, R.color.message_color_333333));
        }
        // create_time must hold a decimal long; null or any other text makes parseLong throw.
        helper.setText(R.id.tv_date, TimeFormatter.format(Long.parseLong(data.getCreate_time())));
        // The unread dot shows only while read_state is 0.
        helper.setVisible(R.id.view_point, data.getRead_state() == 0);

        if (!TextUtils.isEmpty(data.getVerified_icon())) {
            helper.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.with((ImageView) helper.getView(R.id.iv_icon_tag)).loadUrlPlaceholder(data.getVerified_icon(), 0);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the name does not shift between
            // rows.
            helper.getView(R.id.iv_icon_tag).setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(data.getSource_img())) {
            helper.setGone(R.id.tv_content_text, false).setGone(R.id.iv_content_pic, false).setText(R.id.tv_content_text, data.getSource_content());
        } else {
            // setGone takes a visible flag: this hides the text and shows only the source picture.
            helper.setGone(R.id.tv_content_text, false).setGone(R.id.iv_content_pic, true);
            ViewImageLoader.with((ImageView) helper.getView(R.id.iv_content_pic)).loadUrlPlaceholder(data.getSource_img(), R.mipmap.message_icon_system);
        }
        // Avatar taps reach the item-child listener, not the row click.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}

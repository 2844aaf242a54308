/*
 * Fills one row of the reply list from a PostCommentEntity: name, relative time, level, avatar,
 * content and an optional verification badge. A reply to another reply is prefixed with the reply
 * label and that user's name. Child clicks on tv_reply and civ_icon are registered so the
 * activity's child-click listener receives them.
 */
package com.zenvelix.social.ui.comment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostCommentEntity;

import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.ViewImageLoader;

public class AllCommentAdapter extends BaseQuickAdapter<PostCommentEntity, BaseViewHolder> {
    public AllCommentAdapter(List<PostCommentEntity> data) {
        super(R.layout.social_item_all_comment_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostCommentEntity item) {
        convertComment(helper, item);
    }

    protected void convertComment(BaseViewHolder helper, PostCommentEntity entity) {
        helper.addOnClickListener(R.id.tv_reply);
        helper.setText(R.id.tv_name, "" + entity.getUsername())
                .setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(entity.getCreateDate()))
                .setText(R.id.tv_name_tag, "" + entity.getLevel());

        // Rows fall back to the default avatar as placeholder, whereas the header loads with
        // placeholder 0.
        ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.civ_icon))
                .loadUrlPlaceholder(entity.getHeadImg(), R.mipmap.common_icon_default_avatar);

        TextView tv_conent = helper.getView(R.id.tv_conent);
        // With a pId of 0 the text is just the content; otherwise it becomes the reply label, the
        // replied-to username, a full-width colon and then the content.
        if (entity.getPId() == 0) {
            tv_conent.setText(entity.getContent());
        } else {
            tv_conent.setText(mContext.getString(R.string.social_itam_reply2) + entity.getReplyUsername() + "：" + entity.getContent());
        }
        if (!TextUtils.isEmpty(entity.getVerified_icon())) {
            helper.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_icon_tag))
                    .loadUrlPlaceholder(entity.getVerified_icon(), 0);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a badge
            // line up.
            helper.getView(R.id.iv_icon_tag).setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.civ_icon);
    }
}

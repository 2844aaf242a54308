/*
 * Fills each row of a post's comment list with the commenter, time, level, like state, content and
 * a preview of its replies, and plays the like animation on a row after its like state changes.
 * convert hands every row to bindComment, which also tags the like icon and count with the row's
 * position. startLikeAnim later finds those views again by the same tags, so the tag format in
 * both methods must stay in step.
 */
package com.zenvelix.social.ui.socialdetail;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostCommentEntity;

import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.ViewImageLoader;

public class SocialDetailCommentAdapter extends BaseQuickAdapter<PostCommentEntity, BaseViewHolder> {

    /**
     * Same list object given to the constructor and used as the adapter's data; bindComment reads
     * only its size, to decide the divider.
     */
    private List<PostCommentEntity> comments;

    public SocialDetailCommentAdapter(List<PostCommentEntity> data) {
        super(R.layout.social_item_social_detail_comment, data);
        this.comments = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostCommentEntity commentEntity) {
        bindComment(baseViewHolder, commentEntity);
    }

    protected void bindComment(BaseViewHolder holder, PostCommentEntity comment) {
        // String concatenation turns a null username or level into the text null. A like count of
        // zero or below shows an empty label instead of a number.
        holder.setText(R.id.tv_name, comment.getUsername() + "")
                .setText(R.id.tv_time, DateTimeUtils.formatRelativeTime(comment.getCreateDate()))
                .setText(R.id.tv_name_tag, comment.getLevel() + "")
                .setText(R.id.tv_like, comment.getLikeNum() > 0 ? (comment.getLikeNum() + "") : "");
        // Tags are like plus the adapter position, for example like5. They are rewritten on every
        // bind, so a recycled view carries the tag of the row it now shows.
        holder.setTag(R.id.iv_like, "like" + holder.getAdapterPosition());
        holder.setTag(R.id.tv_like, "tvlike" + holder.getAdapterPosition());
        holder.getView(R.id.iv_like).setSelected(comment.isLike());

        TextView contentView = (TextView) holder.getView(R.id.tv_conent);

        LinearLayout replyLayout = (LinearLayout) holder.getView(R.id.llyt_reply);
        TextView replyNumView = (TextView) holder.getView(R.id.tv_reply_number);
        TextView replyFirstView = (TextView) holder.getView(R.id.tv_first_reply);

        // Only the first reply is previewed, as name plus content; the more-replies link appears
        // only when there are two or more replies.
        if (comment.getCommentList().size() > 0) {
            replyLayout.setVisibility(View.VISIBLE);
            PostCommentEntity.CommentListBean reply = comment.getCommentList().get(0);
            replyFirstView.setText(reply.getUsername() + "：" + reply.getContent());
            if (comment.getCommentList().size() > 1) {
                replyNumView.setText("查看更多回复>");
                replyNumView.setVisibility(View.VISIBLE);
            } else {
                replyNumView.setVisibility(View.GONE);
            }
        } else {
            replyLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comment.getVerified_icon())) {
            holder.getView(R.id.iv_icon_tag).setVisibility(View.VISIBLE);
            ViewImageLoader.with(((ImageView) holder.getView(R.id.iv_icon_tag))).loadUrlPlaceholder(comment.getVerified_icon(), 0);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.getView(R.id.iv_icon_tag).setVisibility(View.INVISIBLE);
        }

        // The divider is hidden only on the row whose layout position equals the comment count;
        // with one header row and three comments, that is the third comment at position 3.
        holder.getView(R.id.iv_div).setVisibility(holder.getLayoutPosition() != comments.size() ? View.VISIBLE : View.INVISIBLE);
        contentView.setText(comment.getContent());
        ViewImageLoader.with((ImageView) holder.getView(R.id.civ_icon)).loadUrlCircle(comment.getHeadImg(), R.mipmap.common_icon_default_avatar);

        // These child ids are reported to the adapter's item child click listener, which decides
        // what a tap on avatar, content, reply or like does.
        holder.addOnClickListener(R.id.civ_icon);
        holder.addOnClickListener(R.id.tv_conent);
        holder.addOnClickListener(R.id.tv_reply);
        holder.addOnClickListener(R.id.llyt_reply);
        holder.addOnClickListener(R.id.ll_like);
    }

    /**
     * 评论点赞动画
     *
     * @param position item下标
     */
    public void startLikeAnim(int position) {
        // position is an adapter position that includes header rows, matching the tags set in
        // bindComment.
        Object tagLike = getRecyclerView().findViewWithTag("like" + position);
        Object tagTvLike = getRecyclerView().findViewWithTag("tvlike" + position);
        // If the row is off screen, no tagged view is found and nothing happens. For a visible
        // row, the like state and count are read from the data at position minus header count, so
        // with one header, position 4 reads item 3.
        if (tagLike != null && tagLike instanceof ImageView
                && tagTvLike != null && tagTvLike instanceof TextView) {
            ((ImageView) tagLike).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.social_atten_anim));
            ((ImageView) tagLike).setSelected(mData.get(position - getHeaderLayoutCount()).isLike());
            ((TextView) tagTvLike).setText(mData.get(position - getHeaderLayoutCount()).getLikeNum() > 0 ? (mData.get(position - getHeaderLayoutCount()).getLikeNum() + "") : "");
        }
    }
}

/*
 * Binds recommended posts into rows with the avatar, a shortened author name, the content, like
 * and comment counts, a level tag and an optional first image. At bind time the like icon is
 * tagged with its adapter position, and playLikeAnim uses that tag to find the on-screen view
 * without holding a holder. Taps on the like area are forwarded as child clicks.
 */
package com.zenvelix.social.ui.punchcard;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.PostsInfoListBean;

import java.util.List;

import unnamed.ViewImageLoader;

public class PunchCardPostsAdapter extends BaseQuickAdapter<PostsInfoListBean, BaseViewHolder> {

    public PunchCardPostsAdapter(List<PostsInfoListBean> data) {
        super(R.layout.social_item_punch_card_posts, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostsInfoListBean postsInfoListBean) {
        bindPost(baseViewHolder, postsInfoListBean);
    }

    protected void bindPost(BaseViewHolder helper, PostsInfoListBean bean) {
        ImageView iconImg = (ImageView) helper.getView(R.id.iv_icon);
        ViewImageLoader.with(iconImg).loadUrlPlaceholder(bean.getHeadImg(), R.mipmap.common_icon_default_avatar);

        // Names longer than 10 characters are cut to their first 10 characters plus two dots, so a
        // 13-character name becomes its first 10 characters followed by "..". A null name shows as
        // empty.
        String name = "";
        if (bean.getUsername() == null) {
            name = "";
        } else if (bean.getUsername().length() > 10) {
            name = bean.getUsername().substring(0, 10) + "..";
        } else {
            name = bean.getUsername();
        }
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_like, "" + bean.getLikeNum())
                .setText(R.id.tv_commit, "" + bean.getCommentNum())
                .setText(R.id.tv_name_tag, "" + bean.getLevel());

        helper.getView(R.id.iv_like).setSelected(bean.isLike());
        // The tag is rewritten on every bind, so a recycled view always carries the position it
        // currently shows.
        helper.setTag(R.id.iv_like, "like" + helper.getAdapterPosition());
        helper.getView(R.id.tv_commit).setSelected(bean.isCommit());
        String imgUrl = bean.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
        } else {
            NiceImageView2 imgView = (NiceImageView2) helper.getView(R.id.iv_image);
            imgView.setCornerTopLeftRadius(4);
            imgView.setCornerTopRightRadius(4);
            imgView.setCornerBottomLeftRadius(0);
            imgView.setCornerBottomRightRadius(0);
            imgView.setVisibility(View.VISIBLE);
            // Only the first entry of a comma-separated list is shown: "a.jpg,b.jpg" loads
            // "a.jpg".
            String[] imgUrls = imgUrl.split(",");
            imgUrl = imgUrls[0];
            ViewImageLoader.with((ImageView) helper.getView(R.id.iv_image)).loadUrlPlaceholder(imgUrl,0);
        }
        helper.addOnClickListener(R.id.ll_like);
    }

    /**
     * Finds the view by the tag set in bindPost. If the row is off screen, no view matches and
     * nothing animates.
     */
    public void playLikeAnim(int position) {
        View view = getRecyclerView().findViewWithTag("like" + position);
        if (view != null && view instanceof ImageView) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.social_atten_anim));
        }
    }
}

/*
 * Binds a mixed feed list into a RecyclerView and picks one of three layouts from each item's type
 * code: 1 for a post card, 2 for a block of topic suggestions, 3 for an ad card. The card width is
 * computed once in the constructor, and post and ad image heights are derived from it. A single
 * topicIndex is kept across binds, so the replace button steps the topic block through its groups
 * and reports taps through OnTopicSelectListener. Each post's like icon is tagged with its adapter
 * position, so startLikeAnimation can find and animate it later.
 */
package com.zenvelix.social.ui.basesocial;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.MainTopicListEntity;
import com.zenvelix.social.data.entity.PostsInfoListBean;
import com.zenvelix.social.data.entity.SocialMultiItemEntity;
import com.zenvelix.social.data.entity.TopicSquareEntity;
import com.zenvelix.social.ui.mainsocial.MainTopicItemAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtil2;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.SensorsAnalytics;
import unnamed.ViewImageLoader;
import unnamed.WatermarkUtils;
import unnamed.DecimalUtils2;

public class BaseSocialAdapter extends BaseMultiItemQuickAdapter<SocialMultiItemEntity, BaseViewHolder> {
    public String                  tag               = "BaseSocialAdapter";
    private   String               deviceId;
    private   boolean              showAd            = true;
    private   boolean              autoPlay          = false;
    private   String               source;
    private   OnTopicSelectListener topicSelectListener;
    /**
     * Index of the topic group the topic block shows. It is shared by every topic item this
     * adapter binds and goes back to 0 when it runs past the list.
     */
    private   int                  topicIndex        = 0;
    /**
     * Pixel width of one card column, used for post and ad image frames.
     */
    private   int                  itemWidth         = 0;
    /**
     * Width limit passed to WatermarkUtils.appendResizeParam when building post cover URLs.
     */
    private   int                  imageSize;

    public BaseSocialAdapter(List<SocialMultiItemEntity> data) {
        super(data);
        // These codes must match the SocialMultiItemEntity.type values tested in bindItem.
        addItemType(1, R.layout.social_item_base_social_adapter);
        addItemType(2, R.layout.social_item_main_topic);
        addItemType(3, R.layout.social_item_base_social_ad_adapter);

        deviceId = LoginManager.getInstance().getDeviceId();
        // Two columns share the screen less 32dp. On a 1080px screen at density 3 this gives (1080
        // - 96) / 2 = 492px.
        itemWidth = (ScreenUtil.getScreenWidth() - DensityUtil2.dp2px(32.0F)) / 2;
        imageSize = WatermarkUtils.getImageWidthLimit();
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopicSelectListener(OnTopicSelectListener listener) {
        this.topicSelectListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, SocialMultiItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * Protected so subclasses can add to or replace the dispatch. A type other than 1, 2 or 3
     * binds nothing.
     */
    protected void bindItem(BaseViewHolder helper, SocialMultiItemEntity item) {
        if (1 == item.type) {
            bindPost(helper, item.postsInfo);
        }
        else if (2 == item.type) {
            bindTopics(helper, item.topicListEntities);
        }
        else if (3 == item.type) {
            bindAd(helper, item.postsInfo);
        }
    }

    private void bindPost(BaseViewHolder helper, final PostsInfoListBean bean) {
        // Taps on the like area go to the adapter's child click listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.ll_like);

        ViewImageLoader.buildRequest(helper.getView(R.id.civ_icon))
                .loadUrlCircle(bean.getHeadImg(), R.mipmap.common_icon_default_avatar);
        // A title falls back to the content when it is empty. Like counts above 10000 show "1w+",
        // while exactly 10000 still shows "10000".
        helper.setText(R.id.tv_name, bean.getUsername())
                .setText(R.id.tv_title,
                        TextUtils.isEmpty(bean.getTitle()) ? bean.getContent() : bean.getTitle())
                .setText(R.id.tv_like, bean.getLikeNum() > 10000 ? "1w+" : "" + bean.getLikeNum());
        // The tag is rewritten on every bind because views are recycled, and startLikeAnimation
        // finds the icon by this same string.
        helper.setTag(R.id.iv_like, "like" + helper.getAdapterPosition());
        helper.getView(R.id.iv_like).setSelected(bean.isLike());

        // With neither an image list nor a cover URL, both the image and the play badge are
        // hidden.
        if (TextUtils.isEmpty(bean.getImgUrl()) && TextUtils.isEmpty(bean.cover_url)) {
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
            helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
        }
        else {
            // An explicit cover_url wins. Otherwise the first entry of the comma-separated imgUrl
            // is used, so "a.jpg,b.jpg" gives "a.jpg".
            String coverUrl = bean.cover_url;
            if (TextUtils.isEmpty(coverUrl)) {
                String[] images = bean.getImgUrl().split(",");
                if (images.length > 0) {
                    coverUrl = images[0];
                }
            }
            // Input such as ",b.jpg" leaves an empty first entry, so the card is treated as having
            // no image.
            if (TextUtils.isEmpty(coverUrl)) {
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
                helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
                return;
            }

            // The play badge marks posts that carry a video URL.
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                helper.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
            }
            else {
                helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
            }

            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            String url = WatermarkUtils.appendResizeParam(coverUrl, imageSize);
            String photoSize = bean.getPhotoSize();

            ImageView imageView = helper.getView(R.id.iv_image);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // photo size below 1 means a portrait picture, which gets a taller frame
            if (!TextUtils.isEmpty(photoSize) && DecimalUtils2.compare(photoSize, "1") < 0) {
                params.width = itemWidth;
                params.height = params.width * 4 / 3;
            }
            else {
                // A missing photo size, or one of 1 or more, gets a 4:3 frame. With itemWidth 492
                // that is 369px high, against 656px in the portrait branch.
                params.width = itemWidth;
                params.height = params.width * 3 / 4;
            }
            imageView.setLayoutParams(params);
            ViewImageLoader.buildRequest(imageView)
                    .loadUrlPlaceholder(url, 0);
        }
    }

    /**
     * Each MainTopicListEntity holds a list of TopicSquareEntity. Only the group at topicIndex is
     * shown at a time.
     */
    private void bindTopics(BaseViewHolder helper, final List<MainTopicListEntity> topics) {
        helper.addOnClickListener(R.id.ll_more);
        final RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // With no groups the old adapter and replace listener are cleared, so a recycled view does
        // not keep showing or cycling a previous list.
        if (topics.isEmpty()) {
            recyclerView.setAdapter(null);
            helper.getView(R.id.tv_replace).setOnClickListener(null);
            return;
        }
        // Resets the index when the list has shrunk since the last bind.
        if (topicIndex >= topics.size()) {
            topicIndex = 0;
        }
        MainTopicItemAdapter adapter = new MainTopicItemAdapter(topics.get(topicIndex).list);
        // The tapped entity is looked up with topicIndex at tap time, so it resolves against the
        // group on screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (topicSelectListener != null) {
                    TopicSquareEntity squareEntity =
                            topics.get(topicIndex).list.get(position);
                    topicSelectListener.onTopicSelected(squareEntity);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        helper.getView(R.id.tv_replace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsAnalytics.eventBuilder()
                        .track2("topic_square_change");

                // Steps to the next group and wraps around. With 3 groups the index goes 0, 1, 2,
                // 0.
                if (topicIndex < topics.size() - 1) {
                    topicIndex++;
                }
                else {
                    topicIndex = 0;
                }
                // A new inner adapter is built for the new group while the layout manager set
                // during binding is kept.
                MainTopicItemAdapter adapter = new MainTopicItemAdapter(topics.get(topicIndex).list);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (topicSelectListener != null) {
                            TopicSquareEntity squareEntity =
                                    topics.get(topicIndex).list.get(position);
                            topicSelectListener.onTopicSelected(squareEntity);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                // Passes the click to SensorsData's automatic click tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Expects the same adapter position that was tagged during bindPost. If that row is not
     * attached, the lookup returns null and nothing animates.
     */
    public void startLikeAnimation(int position) {
        View view = getRecyclerView().findViewWithTag("like" + position);
        if (view != null && view instanceof ImageView) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.social_atten_anim));
        }
    }

    /**
     * Receives the topic tapped inside the topic block.
     */
    public interface OnTopicSelectListener {
        void onTopicSelected(TopicSquareEntity entity);
    }

    /**
     * Loads the ad picture. When pic_url is present, the frame is itemWidth wide and itemWidth
     * divided by width_height_ratio tall, so 492 at ratio 0.75 gives 656. Items without adInfo get
     * no binding.
     */
    private void bindAd(BaseViewHolder helper, final PostsInfoListBean bean) {
        if (bean.adInfo != null) {
            String coverUrl = bean.adInfo.pic_url;
            ViewImageLoader.buildRequest(helper.getView(R.id.iv_image))
                    .loadUrlPlaceholder(coverUrl, 0);

            ImageView imageView = helper.getView(R.id.iv_image);
            if (!TextUtils.isEmpty(bean.adInfo.pic_url)) {
                // Any exception while resizing, such as missing layout params, is logged and the
                // frame keeps its earlier size.
                try {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = itemWidth;
                    params.height = (int) (itemWidth / bean.adInfo.width_height_ratio);
                    imageView.setLayoutParams(params);
                }
                catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }
}

/*
 * Holds one post. Feed, detail and search screens all fill it from the same response shape. The ad
 * flag, ad data, images, tag, route strings and stars are public fields that callers read and
 * write directly. Everything else is private behind getters. Only likeNum, like, shareNum,
 * favoriteNum, hadFavorited and follow have setters, so these are the values a screen can update
 * in place after the user acts on a post. The class holds no logic: every getter returns its field
 * unchanged.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

/**
 * 帖子（信息流、详情、搜索结果等共用），由 Gson 从接口数据填充。
 */
public class PostsInfoListBean {

    /** true 时这一条是广告位，内容在 adInfo 中。 */
    public boolean ad;
    /**
     * Read this only when ad is true. For ordinary posts it may stay null.
     */
    public PostADEntity adInfo;
    public String cover_url;
    /**
     * Gson leaves list fields null, not empty, when the key is missing from the data. Null-check
     * before iterating.
     */
    public List<PostInfoImageEntity> postInfoImgForms;
    public List<RecommendedReadingEntity> recommended_reading_list;
    public String tag_id;
    public String tag_name;
    public String tag_subtitle;
    public String tag_img_url;
    /**
     * The three route strings are stored and returned as given, with nothing here parsing or
     * checking them.
     */
    public String seriesRoute;
    public String rodRoute;
    public String tasteRoute;
    /** 评分星数；getStars() 读的就是它。 */
    public int stars;

    /**
     * A primitive long, so a post without an id reads as 0 rather than null.
     */
    private long id;
    private long userId;
    private String username;
    private String headImg;
    private int level;
    private String verified_icon;
    private String title;
    private String content;
    private String webContent;
    private String imgUrl;
    private String videoUrl;
    private String photoSize;
    private long createDate;
    private int likeNum;
    /**
     * Read through isLike(). Callers change it together with likeNum through the two setters.
     */
    private boolean like;
    /**
     * Has no setter, unlike the like, share and favourite counts, so a comment count cannot be
     * adjusted locally on this object.
     */
    private int commentNum;
    private boolean commit;
    private int shareNum;
    private int favoriteNum;
    private boolean hadFavorited;
    private boolean follow;
    private String address;
    private String store_name;
    private String store_address;
    private String store_url;
    private String labelName;
    private int recommend;
    private String requestId;
    private String recall_type;
    /**
     * Kept as a String, not a number. Callers must parse it themselves if they need arithmetic.
     */
    private String points;
    private int source_type;
    private int evaluation;
    private String series_name;
    private String taste_name;
    private String rod_name;
    private String reason;
    /**
     * This and the following degree_ fields are plain ints. When the data omits them they read as
     * 0, so 0 cannot be told apart from missing.
     */
    private int smog;
    private int resistance;
    private int sensitivity;
    private int noise;
    private int steam;
    private int degree_sweet;
    private int degree_cold;
    private int degree_rich;
    private int degree_aroma;
    private int degree_cool;
    private int degree_energy;
    private int degree_full;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevel() {
        return level;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWebContent() {
        return webContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPhotoSize() {
        return photoSize;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public boolean isCommit() {
        return commit;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public boolean isHadFavorited() {
        return hadFavorited;
    }

    public void setHadFavorited(boolean hadFavorited) {
        this.hadFavorited = hadFavorited;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getAddress() {
        return address;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRecall_type() {
        return recall_type;
    }

    public String getPoints() {
        return points;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getTaste_name() {
        return taste_name;
    }

    public String getRod_name() {
        return rod_name;
    }

    public String getReason() {
        return reason;
    }

    public int getSmog() {
        return smog;
    }

    public int getResistance() {
        return resistance;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getNoise() {
        return noise;
    }

    public int getSteam() {
        return steam;
    }

    public int getDegree_sweet() {
        return degree_sweet;
    }

    public int getDegree_cold() {
        return degree_cold;
    }

    public int getDegree_rich() {
        return degree_rich;
    }

    public int getDegree_aroma() {
        return degree_aroma;
    }

    public int getDegree_cool() {
        return degree_cool;
    }

    public int getDegree_energy() {
        return degree_energy;
    }

    public int getDegree_full() {
        return degree_full;
    }

    /**
     * Returns the public stars field. A value written straight to that field is what this getter
     * reports.
     */
    public int getStars() {
        return stars;
    }

    public String getStore_url() {
        return store_url;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getRecommend() {
        return recommend;
    }
}

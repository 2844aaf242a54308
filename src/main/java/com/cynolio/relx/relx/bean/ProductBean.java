/*
 * Holds one product's details decoded by Gson, with every field renamed from a snake_case JSON key
 * by @SerializedName; CodeResultBean uses it for its current, new and hot product. Accessors pass
 * values through with no checks, and a missing string key leaves its field null.
 */
package com.cynolio.relx.relx.bean;

import com.google.gson.annotations.SerializedName;

public class ProductBean {

    /**
     * cateId and productId stay 0 when their keys are missing, which callers cannot tell apart
     * from a real 0.
     */
    @SerializedName("cate_id")
    private int cateId;
    @SerializedName("cate_target")
    private String cateTarget;
    @SerializedName("cate_name")
    private String cateName;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("assess_user_count")
    private int assessUserCount;
    /**
     * The JSON key contract_store_target fills a field spelled contactStoreTarget, so code uses
     * the accessor name while the payload keeps the key's spelling.
     */
    @SerializedName("contract_store_target")
    private String contactStoreTarget;
    @SerializedName("image_url")
    private String imgUrl;
    /**
     * nicotine_rate is read as a string, not a number, so any arithmetic needs the caller to parse
     * it first.
     */
    @SerializedName("nicotine_rate")
    private String nicotinRate;
    /**
     * recommend_score and assess_user_count are ints, so the payload must send whole numbers for
     * them.
     */
    @SerializedName("recommend_score")
    private int recommendScore;
    /**
     * The target strings are stored as received; nothing here builds or checks them.
     */
    @SerializedName("taste_detail_target")
    private String tasteDetailTarget;
    @SerializedName("product_comment_target")
    private String productCommentTarget;

    public String getProductCommentTarget() {
        return productCommentTarget;
    }

    public void setProductCommentTarget(String productCommentTarget) {
        this.productCommentTarget = productCommentTarget;
    }

    public String getCateTarget() {
        return cateTarget;
    }

    public void setCateTarget(String cateTarget) {
        this.cateTarget = cateTarget;
    }

    public int getAssessUserCount() {
        return assessUserCount;
    }

    public void setAssessUserCount(int assessUserCount) {
        this.assessUserCount = assessUserCount;
    }

    public String getContactStoreTarget() {
        return contactStoreTarget;
    }

    public void setContactStoreTarget(String contactStoreTarget) {
        this.contactStoreTarget = contactStoreTarget;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNicotinRate() {
        return nicotinRate;
    }

    public void setNicotinRate(String nicotinRate) {
        this.nicotinRate = nicotinRate;
    }

    public int getRecommendScore() {
        return recommendScore;
    }

    public void setRecommendScore(int recommendScore) {
        this.recommendScore = recommendScore;
    }

    public String getTasteDetailTarget() {
        return tasteDetailTarget;
    }

    public void setTasteDetailTarget(String tasteDetailTarget) {
        this.tasteDetailTarget = tasteDetailTarget;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}

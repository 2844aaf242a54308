/*
 * Collects what is submitted when a challenge is finished: the challenge id, text, an image
 * reference with its size, and a nested image form. Every field is settable and unchecked, so
 * callers fill what they need before serializing.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

/**
 * 完成打卡挑战的请求体，由 Gson 序列化后提交。
 */
public class FinishChallengeEntity implements Serializable {

    /**
     * With Gson's default settings, a field left null is omitted from the serialized JSON.
     */
    private String challengeId;
    private String content;
    private String image;
    private String photoSize;
    /**
     * The nested type must also be Serializable, or Java serialization of the outer object would
     * fail whenever this field is set.
     */
    private FinishImageEntity postInfoImgForm;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhotoSize() {
        return photoSize;
    }

    public void setPhotoSize(String photoSize) {
        this.photoSize = photoSize;
    }

    public FinishImageEntity getPostInfoImgForm() {
        return postInfoImgForm;
    }

    public void setPostInfoImgForm(FinishImageEntity postInfoImgForm) {
        this.postInfoImgForm = postInfoImgForm;
    }

    /**
     * Width and height are strings, so they are sent as JSON strings rather than numbers.
     */
    public static class FinishImageEntity implements Serializable {
        private String img;
        private String width;
        private String height;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}

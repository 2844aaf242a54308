/*
 * Carries the data for starting a challenge: text, goal id and name, an image string, a photo
 * size, and one image object. Every field has a getter and a setter, so the caller fills it step
 * by step before it is sent. The nested image type gives width and height as strings, not numbers.
 * Any field left unset stays null.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

/**
 * 开始打卡挑战的请求体，由 Gson 序列化后提交。
 */
public class UploadStartChallengeEntity implements Serializable {

    private String content;
    private String goalId;
    private String goalName;
    private String image;
    /**
     * A free-form string. Nothing here checks or parses its format.
     */
    private String photoSize;
    /**
     * Kept separately from image, so callers set both the plain image string and this object.
     */
    private ChallengeImageEntity postInfoImgForm;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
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

    public ChallengeImageEntity getPostInfoImgForm() {
        return postInfoImgForm;
    }

    public void setPostInfoImgForm(ChallengeImageEntity postInfoImgForm) {
        this.postInfoImgForm = postInfoImgForm;
    }

    /**
     * Image entry. Width and height are strings, so callers convert numbers before setting them.
     */
    public static class ChallengeImageEntity implements Serializable {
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

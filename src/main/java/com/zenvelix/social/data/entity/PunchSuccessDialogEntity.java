/*
 * Carries what a check-in success dialog shows: whether a sub view appears, the button text and
 * link, the tip text, an image, the coins, a label list and guide-task fields. Every value is set
 * once through the constructor. Only the label list is private and is reached through a getter and
 * setter.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;
import java.util.List;

public class PunchSuccessDialogEntity implements Serializable {
    public boolean mShowSubView;
    public String buttonText;
    public String buttonUrl;
    public String tipText;
    public String mImageUrl;
    public int mCoins;
    private List<PostLabelEntity> mPostLabelEntities;
    public boolean guideTaskState;
    public String guideTaskRoute;

    public List<PostLabelEntity> getmPostLabelEntities() {
        return mPostLabelEntities;
    }

    public void setmPostLabelEntities(List<PostLabelEntity> mPostLabelEntities) {
        this.mPostLabelEntities = mPostLabelEntities;
    }

    /**
     * Stores each argument unchanged. The list is kept by reference, so later changes to the
     * caller's list also show here.
     */
    public PunchSuccessDialogEntity(boolean showSubView, String buttonText,String buttonUrl, String tipText,
                                    String mImageUrl, int mCoins,List<PostLabelEntity> postLabelEntities,boolean guideTaskState,String guideTaskRoute) {
        this.mShowSubView = showSubView;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.tipText = tipText;
        this.mImageUrl = mImageUrl;
        this.mCoins = mCoins;
        this.mPostLabelEntities = postLabelEntities;
        this.guideTaskState = guideTaskState;
        this.guideTaskRoute = guideTaskRoute;
    }

}

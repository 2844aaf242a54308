/*
 * Gson model of a user's chosen skin, holding five string or number fields plus a version. Every
 * field has a getter and a setter, so an instance can be filled in code as well as parsed. Fields
 * missing from the JSON stay null or 0.
 */
package com.zenvelix.relxi.data;

import com.google.gson.annotations.SerializedName;

/**
 * The skin a user has chosen, as a/skin/current returns it and as the per-user skin cache keeps
 * it. The keys are those of SkinItemInfo.
 */
public class UserSkinInfo {

    @SerializedName("skin_id")
    private String skinId;

    @SerializedName("skin_name")
    private String skinName;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("font_color")
    private String fontColor;

    /**
     * The JSON key rewinding_time maps to this field, so getTime and setTime read and write that
     * key's value.
     */
    @SerializedName("rewinding_time")
    private long time;

    /**
     * version has no annotation, so Gson's default naming gives it the key "version".
     */
    private int version;

    public String getSkinId() {
        return skinId;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

/*
 * Gson model of one skin entry: each @SerializedName maps a snake_case JSON key to a camelCase
 * field, while version has no annotation and so binds to the key "version". Values are stored
 * unchecked through getters and setters.
 */
package com.zenvelix.relxi.data;

import com.google.gson.annotations.SerializedName;

public class SkinItemInfo {

    @SerializedName("font_color")
    private String fontColor;

    /**
     * The key rewinding_time lands in a long named time, so search for the key rather than the
     * getter when tracing this value.
     */
    @SerializedName("rewinding_time")
    private long time;

    /**
     * Holds the zip_md5 string as received; nothing here computes or compares it.
     */
    @SerializedName("zip_md5")
    private String md5;

    /**
     * is_lock and is_check are ints, not booleans, and a key missing from the JSON leaves the
     * field at 0.
     */
    @SerializedName("is_lock")
    private int isLock;

    @SerializedName("preview_gif")
    private String previewGif;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("is_check")
    private int isCheck;

    @SerializedName("skin_id")
    private String skinId;

    @SerializedName("skin_name")
    private String skinName;

    @SerializedName("unlock_rule_target")
    private String unlockRuleTarget;

    @SerializedName("unlock_tip")
    private String unlockTip;

    private int version;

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

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getPreviewGif() {
        return previewGif;
    }

    public void setPreviewGif(String previewGif) {
        this.previewGif = previewGif;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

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

    public String getUnlockRuleTarget() {
        return unlockRuleTarget;
    }

    public void setUnlockRuleTarget(String unlockRuleTarget) {
        this.unlockRuleTarget = unlockRuleTarget;
    }

    public String getUnlockTip() {
        return unlockTip;
    }

    public void setUnlockTip(String unlockTip) {
        this.unlockTip = unlockTip;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

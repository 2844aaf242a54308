/*
 * Mutable description of one skin package: an id, two image references, a rewinding time and a
 * version. Each value is read and written through a plain getter/setter pair with no checks, so
 * null strings and any int, including negatives, are stored exactly as given.
 */
package com.zenvelix.relxi.data;

public class SkinZipInfo {

    private String skinId;
    private String backgroundImg;
    private String waitingGif;
    private int rewindingTime;
    private int version;

    public String getSkinId() {
        return skinId;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getWaitingGif() {
        return waitingGif;
    }

    public void setWaitingGif(String waitingGif) {
        this.waitingGif = waitingGif;
    }

    public int getRewindingTime() {
        return rewindingTime;
    }

    public void setRewindingTime(int rewindingTime) {
        this.rewindingTime = rewindingTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Builds a debug string from every field; a null string field prints as the text null
        // inside the quotes instead of throwing.
        return "SkinZipInfo{" +
                "skinId='" + skinId + '\'' +
                ", backgroundImg='" + backgroundImg + '\'' +
                ", waitingGif='" + waitingGif + '\'' +
                ", rewindingTime=" + rewindingTime +
                ", version=" + version +
                '}';
    }
}

/*
 * Serializable description of one skin: an id, a name, an int version, four GIF strings, a
 * directory file name and a local-default flag. Getters and setters store values unchecked, so the
 * strings stay null and skinVersion stays 0 until set.
 */
package com.zenvelix.relxi.data;

import java.io.Serializable;

public class Skin implements Serializable {

    private String skinId;
    private String backGroundGif;
    private String startGif;
    private String stillGif;
    private String endGif;
    private String name;
    private int skinVersion;
    private String dirFileName;
    /**
     * Explicitly false, the same as the Java default, so only setLocalDefault(true) marks a skin
     * as local default.
     */
    private boolean localDefault=false;

    public boolean isLocalDefault() {
        return localDefault;
    }

    public void setLocalDefault(boolean localDefault) {
        this.localDefault = localDefault;
    }

    public String getDirFileName() {
        return dirFileName;
    }

    public void setDirFileName(String dirFileName) {
        this.dirFileName = dirFileName;
    }

    /**
     * A plain int with no ordering rule here; comparing versions is left to the caller.
     */
    public int getSkinVersion() {
        return skinVersion;
    }

    public void setSkinVersion(int skinVersion) {
        this.skinVersion = skinVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkinId() {
        return skinId;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public String getStillGif() {
        return stillGif;
    }

    public void setStillGif(String stillGif) {
        this.stillGif = stillGif;
    }

    public String getBackGroundGif() {
        return backGroundGif;
    }

    public void setBackGroundGif(String backGroundGif) {
        this.backGroundGif = backGroundGif;
    }

    public String getStartGif() {
        return startGif;
    }

    public void setStartGif(String startGif) {
        this.startGif = startGif;
    }

    public String getEndGif() {
        return endGif;
    }

    public void setEndGif(String endGif) {
        this.endGif = endGif;
    }

    /**
     * Leaves out dirFileName and localDefault, so two skins that print alike can still differ in
     * those fields.
     */
    @Override
    public String toString() {
        return "Skin{" +
                "skinId='" + skinId + '\'' +
                ", backGroundGif='" + backGroundGif + '\'' +
                ", startGif='" + startGif + '\'' +
                ", stillGif='" + stillGif + '\'' +
                ", endGif='" + endGif + '\'' +
                ", name='" + name + '\'' +
                ", skinVersion=" + skinVersion +
                '}';
    }
}

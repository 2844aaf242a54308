/*
 * Carries one app-update record: an id, a long release time, two int flags and five version
 * strings. It only stores values. It implements Serializable, so the record can pass through Java
 * serialization in one piece.
 */
package com.zenvelix.mine.data.entity;

import java.io.Serializable;

public class UpdateApkBean implements Serializable {
    private int id;
    private long release_time;
    /**
     * Both this and update_forced are ints rather than booleans, and nothing here interprets their
     * values.
     */
    private int show_tips;
    private int update_forced;
    private String version_build;
    private String version_desc;
    private String version_link;
    /**
     * A String, so comparing versions needs parsing by the caller; compared as text, "10" sorts
     * before "9".
     */
    private String version_num;
    private String version_title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRelease_time() {
        return release_time;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }

    public int getUpdate_forced() {
        return update_forced;
    }

    public void setUpdate_forced(int update_forced) {
        this.update_forced = update_forced;
    }

    public String getVersion_build() {
        return version_build;
    }

    public void setVersion_build(String version_build) {
        this.version_build = version_build;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public String getVersion_link() {
        return version_link;
    }

    public void setVersion_link(String version_link) {
        this.version_link = version_link;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }
}

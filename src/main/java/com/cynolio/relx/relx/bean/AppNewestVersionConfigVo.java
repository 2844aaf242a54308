/*
 * Holds the newest app version settings carried in ConfigBaseVo.app_newest_version_config, as
 * plain fields with one getter and setter each. It is Serializable so it can travel with its
 * Serializable parent, and since no field is annotated, a mapper that binds by field name must see
 * these exact snake_case keys.
 */
package com.cynolio.relx.relx.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class AppNewestVersionConfigVo implements Serializable {

    private int id;
    private int platform_type;
    /**
     * version_num, version_build and release_time stay raw strings; nothing here parses or
     * compares them, so ordering versions is left to callers.
     */
    private String version_num;
    private String version_desc;
    private int update_forced;
    private String version_build;
    private String version_title;
    private String release_time;
    private int show_tips;
    private String version_link;

    public String getVersion_link() {
        return version_link;
    }

    public void setVersion_link(String version_link) {
        this.version_link = version_link;
    }

    public int getUpdate_forced() {
        return update_forced;
    }

    public void setUpdate_forced(int update_forced) {
        this.update_forced = update_forced;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion_build() {
        return version_build;
    }

    public void setVersion_build(String version_build) {
        this.version_build = version_build;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }
}

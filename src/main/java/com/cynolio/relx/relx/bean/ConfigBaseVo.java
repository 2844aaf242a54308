/*
 * Holds the app-wide configuration payload: flags, route strings, lists of entrance and banner
 * entities, and nested objects for age verification, newest version and general activity. It is
 * Serializable, so each non-null nested object must be Serializable too for Java serialization to
 * succeed; AppNewestVersionConfigVo and GeneralActivityConfigVo are. Most fields are public and
 * also have accessors, so code may read them either way, while a few list and route fields are
 * private and reachable only through accessors.
 */
package com.cynolio.relx.relx.bean;

import com.zenvelix.common.bean.CommonBannerEntity;
import com.zenvelix.common.bean.NewUserRouteEntity;
import com.zenvelix.common.bean.PunchCardFunctionEntity;
import com.zenvelix.mine.data.entity.AgeVerificationConfigVo;

import java.io.Serializable;
import java.util.List;

public class ConfigBaseVo implements Serializable {

    public AgeVerificationConfigVo age_verification_config;
    public String service_line;
    /**
     * Primitive fields such as watermark and notify_dialog_interval start at false or 0 and keep
     * that unless set, so an absent value reads the same as an explicit false or 0.
     */
    public boolean watermark;
    public int notify_dialog_interval;
    public String posts_page_route;
    /**
     * The getter returns this same array, not a copy, so changes a caller makes to its elements
     * show in this object.
     */
    public String[] webview_whitelist;
    public boolean evaluation_switch;
    public String evaluation_level;
    public String product_evaluation_level;
    public boolean product_evaluation_switch;
    private List<NewUserRouteEntity> new_user_guide_entrance_entity_list;
    public boolean apply_qualification;
    public String basic_tip;
    public String polaris_route;
    /**
     * flavor_reason and the later reason field are separate lists with separate accessors; with a
     * mapper binding by field name, the key flavor_reason fills only the first.
     */
    private List<String> flavor_reason;
    public String scan_page_route;
    public AppNewestVersionConfigVo app_newest_version_config;
    public GeneralActivityConfigVo general_activity_config;
    public String manual_review_url;
    /**
     * posts_page_route, scan_page_route, app_agreement_newest_version and checkin_button_config
     * have no accessors, so code reads them as public fields.
     */
    public int app_agreement_newest_version;
    public String checkin_button_config;
    private List<PunchCardFunctionEntity> checkin_function_entrance_entity_list;
    private List<CommonBannerEntity> checkin_banner_config_entity_list;
    /**
     * Private like the check-in lists above it, so outside code must go through its accessors.
     */
    private String change_phone_apply_route;

    public String getChange_phone_apply_route() {
        return change_phone_apply_route;
    }

    public void setChange_phone_apply_route(String change_phone_apply_route) {
        this.change_phone_apply_route = change_phone_apply_route;
    }

    /**
     * The list getters return the stored list itself, or null when none was set; callers must
     * check for null before iterating.
     */
    public List<PunchCardFunctionEntity> getCheckin_function_entrance_entity_list() {
        return checkin_function_entrance_entity_list;
    }

    public void setCheckin_function_entrance_entity_list(List<PunchCardFunctionEntity> checkin_function_entrance_entity_list) {
        this.checkin_function_entrance_entity_list = checkin_function_entrance_entity_list;
    }

    public List<CommonBannerEntity> getCheckin_banner_config_entity_list() {
        return checkin_banner_config_entity_list;
    }

    public void setCheckin_banner_config_entity_list(List<CommonBannerEntity> checkin_banner_config_entity_list) {
        this.checkin_banner_config_entity_list = checkin_banner_config_entity_list;
    }

    public GeneralActivityConfigVo getGeneral_activity_config() {
        return general_activity_config;
    }

    public void setGeneral_activity_config(GeneralActivityConfigVo general_activity_config) {
        this.general_activity_config = general_activity_config;
    }

    public String getManual_review_url() {
        return manual_review_url;
    }

    public void setManual_review_url(String manual_review_url) {
        this.manual_review_url = manual_review_url;
    }

    public boolean getWatermark() {
        return watermark;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public AgeVerificationConfigVo getAge_verification_config() {
        return age_verification_config;
    }

    public void setAge_verification_config(AgeVerificationConfigVo age_verification_config) {
        this.age_verification_config = age_verification_config;
    }

    /**
     * Returns the nested object itself, so changes made through it are seen by every holder of
     * this config.
     */
    public AppNewestVersionConfigVo getApp_newest_version_config() {
        return app_newest_version_config;
    }

    public void setApp_newest_version_config(AppNewestVersionConfigVo app_newest_version_config) {
        this.app_newest_version_config = app_newest_version_config;
    }

    public int getNotify_dialog_interval() {
        return notify_dialog_interval;
    }

    public void setNotify_dialog_interval(int notify_dialog_interval) {
        this.notify_dialog_interval = notify_dialog_interval;
    }

    public String getService_line() {
        return service_line;
    }

    public void setService_line(String service_line) {
        this.service_line = service_line;
    }

    public String[] getWebview_whitelist() {
        return webview_whitelist;
    }

    public void setWebview_whitelist(String[] webview_whitelist) {
        this.webview_whitelist = webview_whitelist;
    }

    public boolean isEvaluation_switch() {
        return evaluation_switch;
    }

    public void setEvaluation_switch(boolean evaluation_switch) {
        this.evaluation_switch = evaluation_switch;
    }

    public String getEvaluation_level() {
        return evaluation_level;
    }

    public void setEvaluation_level(String evaluation_level) {
        this.evaluation_level = evaluation_level;
    }


    public String getProduct_evaluation_level() {
        return product_evaluation_level;
    }

    public void setProduct_evaluation_level(String product_evaluation_level) {
        this.product_evaluation_level = product_evaluation_level;
    }

    public boolean isProduct_evaluation_switch() {
        return product_evaluation_switch;
    }

    public void setProduct_evaluation_switch(boolean product_evaluation_switch) {
        this.product_evaluation_switch = product_evaluation_switch;
    }

    /**
     * Returns the private reason list, which is separate from flavor_reason; either may be null if
     * never set.
     */
    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    private List<String> reason;

    public List<NewUserRouteEntity> getNew_user_guide_entrance_entity_list() {
        return new_user_guide_entrance_entity_list;
    }

    public void setNew_user_guide_entrance_entity_list(List<NewUserRouteEntity> new_user_guide_entrance_entity_list) {
        this.new_user_guide_entrance_entity_list = new_user_guide_entrance_entity_list;
    }

    public boolean isApply_qualification() {
        return apply_qualification;
    }

    public void setApply_qualification(boolean apply_qualification) {
        this.apply_qualification = apply_qualification;
    }

    public String getBasic_tip() {
        return basic_tip;
    }

    public void setBasic_tip(String basic_tip) {
        this.basic_tip = basic_tip;
    }

    public String getPolaris_route() {
        return polaris_route;
    }

    public void setPolaris_route(String polaris_route) {
        this.polaris_route = polaris_route;
    }

    public List<String> getFlavor_reason() {
        return flavor_reason;
    }

    public void setFlavor_reason(List<String> flavor_reason) {
        this.flavor_reason = flavor_reason;
    }
}

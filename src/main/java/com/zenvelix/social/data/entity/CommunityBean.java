/*
 * Holds a serializable community activity entry: a type code, two flags, a level, a list of guide
 * tasks and a nested activity configuration, all in public fields without accessors.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityBean implements Serializable {

    public static final int TYPE_COMMUNITY = 2; //前往社区
    public static final int TYPE_LEVE = 1; //升级
    public static final int TYPE_NEWTASK = 3; //新手任务

    /**
     * The type is meant to be one of the three TYPE constants, but nothing in the class enforces
     * that.
     */
    public int type;
    public boolean finish;
    public boolean login_authentication;
    public int level;
    public List<GuideTaskBean> new_user_task_config_list;
    public CommunityActivityConfiguration community_activity_configuration_response;

    /**
     * The nested class also implements Serializable, so serializing the outer bean does not fail
     * on this field.
     */
    public static class CommunityActivityConfiguration implements Serializable {
        public String icon_url;
        public String name;
        public String url;
    }
}

/*
 * Serializable push-message payload made of public fields, with one derived label for the push
 * type.
 */
package com.zenvelix.common.bean;

import java.io.Serializable;

public class PushMessageBean implements Serializable {
    public String push_code;
    public String push_cate;
    public String push_cate_spec;
    public int pushType;
    public String id;
    public String rid;
    public String url;
    public String path;
    public String params;
    public String pid;

    /**
     * Only 0 gives the automatic-push label; any other value, such as 1 or -1, gives the
     * manual-push label.
     */
    public String getPushTypeStr() {
        return pushType == 0 ? "自动推送" : "手动推送";
    }
}

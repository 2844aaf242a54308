/*
 * Holds one topic application record. Its fields are read-only, including a numeric review status.
 */
package com.zenvelix.social.data.entity;

/**
 * 话题申请记录；status 0 审核中、1 通过、2 未通过。
 */
public class TopicSquareHistoryEntity {

    private String label_name;
    private String subtitle;
    private String img_url;
    /**
     * Left as a String. Nothing here parses or formats the time.
     */
    private String create_time;
    /**
     * Values other than the three documented codes are returned as they are, without any check.
     */
    private int status;

    public String getLabel_name() {
        return label_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }
}

/*
 * Holds one system notice as read-only data. Field names mix snake case and camel case, and each
 * one is read only through its getter.
 */
package com.zenvelix.message.data.entity;

/**
 * 系统通知：read_state 为 0 表示未读，create_time 为毫秒时间戳
 */
public class NotifyBean {

    private int id;
    private String head_img;
    private String business_text;
    /**
     * Unlike in the other message beans, this is a String, so compare it with equals, not ==.
     */
    private String business_type;
    private String content;
    /**
     * This is a millisecond timestamp stored as text, so callers must parse it to a long before
     * doing any date arithmetic.
     */
    private String create_time;
    private int read_state;
    private String source_img;
    private String sourceTitle;
    private String source_content;
    private String commentContent;
    /**
     * An unset value reads as 0.
     */
    private int reportType;
    private String route;

    public int getId() {
        return id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getBusiness_text() {
        return business_text;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_state() {
        return read_state;
    }

    public String getSource_img() {
        return source_img;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public String getSource_content() {
        return source_content;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getReportType() {
        return reportType;
    }

    public String getRoute() {
        return route;
    }

}

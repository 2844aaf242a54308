/*
 * Read-only summary of one post, like CheckInCardFeelingEntity plus two tracking strings. Its
 * primitive fields read 0 when absent.
 */
package com.zenvelix.social.data.entity;

/**
 * 热门讨论（帖子摘要）。
 */
public class HotDiscussBean {

    private long id;
    private String content;
    private String coverImg;
    private int commentCount;
    private String updateDate;
    /**
     * requestId and recall_type are only stored and returned; nothing here reads their content.
     */
    private String requestId;
    private String recall_type;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRecall_type() {
        return recall_type;
    }
}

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
    private String requestId;
    private String recall_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRecall_type() {
        return recall_type;
    }

    public void setRecall_type(String recall_type) {
        this.recall_type = recall_type;
    }
}

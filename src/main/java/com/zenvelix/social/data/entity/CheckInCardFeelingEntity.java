/*
 * Read-only summary of one post. id and commentCount are primitives, so they read 0 when absent,
 * and updateDate is kept as a string without parsing.
 */
package com.zenvelix.social.data.entity;

/**
 * 打卡感想（帖子摘要）。
 */
public class CheckInCardFeelingEntity {

    private long id;
    private String content;
    private String coverImg;
    private int commentCount;
    private String updateDate;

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
}

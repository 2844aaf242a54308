/*
 * Holds one comment on a post, plus a short list of replies that carry only a username and
 * content. CommentListPresenter receives these in pages and keeps them in its shared list. After a
 * successful like call it changes only isLike and likeNum, so these two are the only fields with
 * setters.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论；commentList 是其下的前几条回复。
 */
public class PostCommentEntity implements Serializable {

    private long id;
    private long pId;
    private long userId;
    private String username;
    private String headImg;
    private int level;
    private String verified_icon;
    private String content;
    private String replyUsername;
    private long createDate;
    private int likeNum;
    /**
     * Stored as an int: any value above 0 counts as liked. CommentListPresenter writes back
     * exactly 0 or 1.
     */
    private int isLike;
    private int commentNum;
    private List<CommentListBean> commentList;

    public long getId() {
        return id;
    }

    public long getPId() {
        return pId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevel() {
        return level;
    }

    public String getVerified_icon() {
        return verified_icon;
    }

    public String getContent() {
        return content;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Adjusted by one after a like or unlike succeeds. For example, 5 becomes 4 on an unlike.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * isLike 大于 0 表示当前用户已点赞。
     */
    public boolean isLike() {
        return isLike > 0;
    }

    /**
     * Reply preview. It holds only the author name and text, both read-only.
     */
    public static class CommentListBean implements Serializable {
        private String username;
        private String content;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }
    }
}

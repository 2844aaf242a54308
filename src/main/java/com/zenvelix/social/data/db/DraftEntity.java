/*
 * A greenDAO entity with an auto-increment key. All four fields are boxed, so each can be null,
 * and the class only stores values without checking them.
 */
package com.zenvelix.social.data.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 草稿：每种发布类型（type）一条，content 是草稿内容，createTime 是保存时间。
 */
@Entity
public class DraftEntity {
    /**
     * Null until the row is inserted, after which it holds the assigned key.
     */
    @Id(autoincrement = true)
    private Long id;
    private Integer type;
    private String content;
    private Long createTime;

    /**
     * Full constructor in column order id, type, content, createTime; pass a null id for a row not
     * yet stored.
     */
    public DraftEntity(Long id, Integer type, String content, Long createTime) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.createTime = createTime;
    }

    public DraftEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

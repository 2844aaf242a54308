/*
 * Plain holder of four String fields with getters and setters and no logic. Each field stays null
 * until set, and nothing here checks or parses state or blackTimeDesc, so callers must handle null
 * and any format themselves.
 */
package com.zenvelix.mine.data.entity;

public class BlackListBean {
    private String content;
    private String blackImg;
    private String state;
    private String blackTimeDesc;



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBlackImg() {
        return blackImg;
    }

    public void setBlackImg(String blackImg) {
        this.blackImg = blackImg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBlackTimeDesc() {
        return blackTimeDesc;
    }

    public void setBlackTimeDesc(String blackTimeDesc) {
        this.blackTimeDesc = blackTimeDesc;
    }
}

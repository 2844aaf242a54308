package com.cynolio.relx.relx.bean;

public class IntegtalRuleDirectionBean {
    private String title;
    private String content;
    private boolean link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }
}

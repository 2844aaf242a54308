/*
 * Read-only holder of the dialog's text, image link, button label and button link; there are no
 * setters, and any value never filled stays null.
 */
package com.zenvelix.social.data.entity;

/**
 * 打卡成功后弹窗的配置。
 */
public class CheckInCardConfigDialogEntity {

    private String content;
    private String img_url;
    private String button_text;
    private String button_url;

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getButton_url() {
        return button_url;
    }
}

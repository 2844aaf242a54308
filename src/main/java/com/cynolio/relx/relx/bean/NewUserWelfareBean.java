/*
 * Holds five display strings, content, title, rmb, relx_coin and button_name, in private fields
 * behind getters and setters, and implements Parcelable. Values enter through the five-argument
 * constructor or through CREATOR, which calls the Parcel constructor.
 */
package com.cynolio.relx.relx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUserWelfareBean implements Parcelable {

    private String content;
    private String title;
    private String rmb;
    private String relx_coin;
    private String button_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRelx_coin() {
        return relx_coin;
    }

    public void setRelx_coin(String relx_coin) {
        this.relx_coin = relx_coin;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    /**
     * The argument order matches the field order; a swapped pair still compiles because all five
     * share one type.
     */
    public NewUserWelfareBean(String content, String title, String rmb, String relx_coin, String button_name) {
        this.content = content;
        this.title = title;
        this.rmb = rmb;
        this.relx_coin = relx_coin;
        this.button_name = button_name;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order content, title, rmb, relx_coin, button_name; the Parcel constructor must
     * read in that same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(rmb);
        dest.writeString(relx_coin);
        dest.writeString(button_name);
    }

    protected NewUserWelfareBean(Parcel in) {
        content = in.readString();
        title = in.readString();
        rmb = in.readString();
        relx_coin = in.readString();
        button_name = in.readString();
    }

    public static final Creator<NewUserWelfareBean> CREATOR = new Creator<NewUserWelfareBean>() {
        @Override
        public NewUserWelfareBean createFromParcel(Parcel in) {
            return new NewUserWelfareBean(in);
        }

        @Override
        public NewUserWelfareBean[] newArray(int size) {
            return new NewUserWelfareBean[size];
        }
    };
}

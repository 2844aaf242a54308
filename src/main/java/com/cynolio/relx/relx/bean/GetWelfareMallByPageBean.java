package com.cynolio.relx.relx.bean;

public class GetWelfareMallByPageBean {
    private String title;
    private double facePrice;
    private int credits;
    private String small_image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(double facePrice) {
        this.facePrice = facePrice;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public String getSmall_image() {
        return small_image;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    private String url;

    public String getUrl() {
        return url;
    }
}

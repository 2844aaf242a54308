package com.cynolio.relx.relx.bean;

import java.io.Serializable;

/**
 * Launch advert. Passed to the ad page as the Serializable extra "entity". x, y, w and h give the
 * tappable zone on the picture, whose size is width by height.
 */
public class LauncherAdvertEntity implements Serializable {
    public String advertName;
    public String pictureOrVideoUrl;
    public String forwardLink;
    public int duration;
    private float x;
    private float y;
    private float w;
    private float h;
    private int width;
    private int height;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

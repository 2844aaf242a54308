/*
 * Holds public mutable fields pairing a tab index with a show flag.
 */
package com.cynolio.relx.relx.event;

/**
 *开启/关闭 首页各个tab的红点
 */
public class MainRedEvent {

    public int item;
    public boolean show;

    public MainRedEvent(int item, boolean show) {
        this.item = item;
        this.show = show;
    }

}

/*
 * Holds the floating-layer settings nested in ConfigBaseVo: a show flag and a picture URL, both
 * public and also exposed through accessors, and Serializable like its parent.
 */
package com.cynolio.relx.relx.bean;

import java.io.Serializable;

public class GeneralActivityConfigVo implements Serializable {
    public boolean show_floating_layer;
    public String floating_layer_pic_url;

    public boolean getShow_floating_layer() {
        return show_floating_layer;
    }

    public void setShow_floating_layer(boolean show_floating_layer) {
        this.show_floating_layer = show_floating_layer;
    }

    public String getFloating_layer_pic_url() {
        return floating_layer_pic_url;
    }

    public void setFloating_layer_pic_url(String floating_layer_pic_url) {
        this.floating_layer_pic_url = floating_layer_pic_url;
    }
}

/*
 * Holds a serializable guide task whose finger field starts at FINGER_OFF (0) until it is set to
 * FINGER_OPEN.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class GuideTaskBean implements Serializable {

    public static final int FINGER_OFF = 0; //不展示手指
    public static final int FINGER_OPEN = 1; //展示手指


    public int finger = FINGER_OFF;
    public boolean complete;
    public String icon;
    public String name;
    public String relx_coin;
    public String page;

}

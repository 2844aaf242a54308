/*
 * Holds popup settings as public fields, with no accessors or logic.
 */
package com.cynolio.relx.relx.bean;

public class PopupEntity {
    public boolean popup;

    public String img;
    public String url;
    public boolean seven_days;
    public String name;
    public String seven_days_route;

}

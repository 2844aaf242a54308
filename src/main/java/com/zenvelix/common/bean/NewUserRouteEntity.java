/*
 * Serializable record of image, description, link and order; here sequence is a String rather than
 * an int.
 */
package com.zenvelix.common.bean;

import java.io.Serializable;

public class NewUserRouteEntity implements Serializable {

    public String id;
    public String img_url;
    public String description;
    public String sequence;
    public String link_address;

}

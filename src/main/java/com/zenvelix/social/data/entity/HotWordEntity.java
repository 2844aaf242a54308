/*
 * Holds a hot word in public fields, with the id and sort number kept as strings rather than
 * numbers.
 */
package com.zenvelix.social.data.entity;

public class HotWordEntity {

    public String id;
    public String icon;
    public String name;
    public String route_url;
    public String sort_number;

}

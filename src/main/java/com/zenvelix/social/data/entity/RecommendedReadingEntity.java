/*
 * Holds one recommended reading item: its image, theme text and link address.
 */
package com.zenvelix.social.data.entity;

public class RecommendedReadingEntity {
    public String id;
    public String img_url;
    public String theme;
    public String link_address;
}

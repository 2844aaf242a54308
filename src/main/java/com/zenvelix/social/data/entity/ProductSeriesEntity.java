/*
 * Holds one product series option with its image, dimension text and selection flag.
 */
package com.zenvelix.social.data.entity;

public class ProductSeriesEntity {
    public String id;
    public String pic_url;
    public String dimension_name;
    public String dimension_tips;
    public boolean isSelect;
}

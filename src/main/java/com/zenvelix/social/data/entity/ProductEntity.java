/*
 * Holds one product entry that is either a series or a single taste, told apart by type.
 */
package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_TASTE = 2;

    public int id;
    public String name;
    public String pic_url;
    public String series_name;
    public String nicotine_name;
    public String flavor_name;
    public int flavor_number;
    public int type;

    /**
     * True only when type is TYPE_SERIES (1); TYPE_TASTE and any other value give false.
     */
    public boolean isSeries() {
        return TYPE_SERIES == type;
    }
}

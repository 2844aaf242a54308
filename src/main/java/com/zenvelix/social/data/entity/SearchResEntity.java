/*
 * Pairs the default search text with the list of hot words.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class SearchResEntity {
    public String searchDefault;
    public List<HotWordEntity> hotWordEntities;
}

/*
 * Bundles a member object and a banner list in public fields, with no accessors or checks.
 */
package com.zenvelix.mine.data.entity;

import java.util.List;

public class MineEntity {

    public MemberBean memberBean;
    public List<BannerEntity> bannerEntityList;

}

/*
 * Holds the data for creating a post, and which of the four constructors is called decides the
 * evaluation kind: the first gives 0, the second and third give 1 with flavour degrees, and the
 * fourth gives 2 with device fields. Every constructor sets type to "1", so any other type, as
 * well as voteOptionList and postInfoImgForms, has to be assigned to the public fields afterwards.
 * Fields a constructor does not touch keep their defaults of null or 0. Most parameters are
 * Strings in differing orders, so the compiler will not catch two swapped arguments.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class InsertPostsInfoBean {

    public String title;
    public String imgUrl;
    public String content;
    public String labelIds;
    public String userId;
    public String photoSize;
    /**
     * All four constructors write "1" here.
     */
    public String type; //1=视频；2=图文'
    public String voteOptionList;
    /**
     * The constructors write 0, 1, 1 and 2 in order.
     */
    public int evaluation; //点评类型 0无点评，1入坑，2设备评测
    public String address;
    public String cityCode;
    /**
     * Latitude and longitude are kept as strings and copied through unchanged.
     */
    public String latitude; //纬度
    public String longitude; //经度
    /**
     * No constructor sets this list, so it stays null until assigned.
     */
    public List<PostInfoImageEntity> postInfoImgForms;
    public String series_id;
    public String taste_id;
    public String reason;
    public String degree_sweet;
    public String degree_cold;
    public String degree_rich; //	Mid5	String	必填	香调丰富度
    public int stars;
    public String flavor_type;
    public String degree_aroma;
    public String degree_cool;
    public String degree_energy;
    public String degree_full; //丰满度

    //设备评测
    public String versions; //版本，eg：v1.2，v5.4
    public String rod_name; //预装烟杆名称
    public String name; //设备名称
    public String rod_id; //烟杆id
    public String smog; //烟雾量
    public String resistance; //阻抗
    public String sensitivity; //灵敏度
    public String noise; //噪音
    public String steam; //供烟足


    /**
     * The parameters take content before imgUrl, the reverse of the field order, so callers must
     * pass the arguments in that order. With 10 parameters, this overload is the only one that
     * accepts labelIds.
     */
    public InsertPostsInfoBean(String title, String content, String imgUrl, String photoSize,
                               String labelIds, String userId, String address, String cityCode,
                               String latitude, String longitude) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.content = content;
        this.labelIds = labelIds;
        this.userId = userId;
        this.photoSize = photoSize;
        // Any type other than "1" has to be assigned to the field after construction.
        this.type = "1";
        this.evaluation = 0;
        this.address = address;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * This overload is picked by its arity of 16 parameters; the three newer flavour fields and
     * flavor_type stay null.
     */
    public InsertPostsInfoBean(String title, String content, String imgUrl, String photoSize,
                               String userId, String series_id, String taste_id, String degree_sweet, String degree_cold,
                               String degree_rich, int stars, String address, String cityCode, String latitude, String longitude,
                               String reason) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.content = content;
        this.labelIds = labelIds;
        this.userId = userId;
        this.photoSize = photoSize;
        this.type = "1";
        this.evaluation = 1;
        this.series_id = series_id;
        this.taste_id = taste_id;
        this.degree_sweet = degree_sweet;
        this.degree_cold = degree_cold;
        this.degree_rich = degree_rich;
        this.stars = stars;
        this.address = address;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reason = reason;
    }

    /**
     * With 21 parameters, this overload adds aroma, cool, energy, full and flavor_type on top of
     * the 16-parameter form.
     */
    public InsertPostsInfoBean(String title, String content, String imgUrl, String photoSize,
                               String userId, String series_id, String taste_id, String degree_sweet, String degree_cold,
                               String degree_rich, String degree_aroma, String degree_cool, String degree_energy, String degree_full,
                               String flavor_type, int stars, String address, String cityCode, String latitude, String longitude, String reason) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.content = content;
        this.labelIds = labelIds;
        this.userId = userId;
        this.photoSize = photoSize;
        this.type = "1";
        this.evaluation = 1;
        this.series_id = series_id;
        this.taste_id = taste_id;
        this.degree_sweet = degree_sweet;
        this.degree_cold = degree_cold;
        this.degree_rich = degree_rich;
        this.degree_aroma = degree_aroma;
        this.degree_cool = degree_cool;
        this.degree_energy = degree_energy;
        this.degree_full = degree_full;
        this.flavor_type = flavor_type;
        this.stars = stars;
        this.address = address;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reason = reason;
    }

    /**
     * With 18 parameters, this overload takes reason and stars before address, unlike the others,
     * which take reason last; taste_id and the degree fields stay null.
     */
    public InsertPostsInfoBean(String title, String content, String imgUrl, String photoSize, String userId,
                               String series_id, String rod_id, String smog, String resistance, String sensitivity,
                               String noise, String steam, String reason, int stars, String address, String cityCode,
                               String latitude, String longitude) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.content = content;
        this.userId = userId;
        this.photoSize = photoSize;
        this.type = "1";
        this.evaluation = 2;
        this.series_id = series_id;
        this.rod_id = rod_id;
        this.smog = smog;
        this.resistance = resistance;
        this.sensitivity = sensitivity;
        this.noise = noise;
        this.steam = steam;
        this.reason = reason;
        this.stars = stars;
        this.address = address;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

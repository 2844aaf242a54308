package com.zenvelix.social.data.entity;

/**
 * source holds one of the SOURCE_ constants. An unset source is 0, which reads as SOURCE_SUG.
 */
public class LocationPoiEntity {

    public static final int SOURCE_SUG = 0; //sug列表
    public static final int SOURCE_SEARCH = 1; //搜索列表

    public String name; //地点名称
    public String address; //详细地址
    public String uid; //百度uid
    public String catalog; //POI类别。多个类别以“;”分隔
    public double latitude; //纬度
    public double longitude; //经度
    public String direction; //	当前位置方向
    public double distance; //	距定位点距离 单位是米
    public String cityCode;
    public int source;

}

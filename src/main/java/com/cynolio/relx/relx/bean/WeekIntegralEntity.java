/*
 * Holds one user's weekly points summary together with the strategy-picture and
 * goods-recommendation entries, each with a boolean flag, picture url and route.
 */
package com.cynolio.relx.relx.bean;

public class WeekIntegralEntity {
    public String user_id;
    public String head_img;
    public String nick_name; // 昵称
    /**
     * Kept as a String, like the amount fields below, so comparing or summing these values needs
     * parsing first.
     */
    public String percentage; // 百分比
    public String date_period; // 当周周期
    public String total_coin_amount; // 的总收入
    public String received_coin_amount; // 的积分
    public boolean show_use_strategy_pic; // 是否展示使用策略图片
    public String use_strategy_pic_url; // 使用策略url
    public String use_strategy_router; // 使用策略跳转路由
    public boolean show_goods_pic; // 是否展示周积分商品推荐
    public String goods_show_pic_url;  // 周积分商品推荐url
    public String goods_show_router; // 周积分商品跳转路由
}

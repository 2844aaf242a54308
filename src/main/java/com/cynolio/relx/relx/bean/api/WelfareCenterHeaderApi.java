/*
 * Loads the welfare center's header data from welfare-center/config/base with a GET that carries
 * the inherited request map as query parameters. The reply is typed as the nested Entity, which
 * bundles a UserInfoBean, the main activity page string, a list of ActivityNoticeBean notices and
 * two BannerBean lists, benefits and banners. All nested types are plain holders: every private
 * field has a getter and setter that read or write it directly, with nothing computed.
 * ActivityNoticeBean.route is the one public field, and it has no accessor.
 */
package com.cynolio.relx.relx.bean.api;

import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class WelfareCenterHeaderApi extends BaseRequest<ObjectResponse<WelfareCenterHeaderApi.Entity>>{

    @Override
    public Flowable<ObjectResponse<Entity>> build() {
        return createApi(Api.class).of(getUrl("welfare-center/config/base"),getRequestMap());
    }

    public interface Api{
        @GET
        Flowable<ObjectResponse<Entity>> of(@Url String url ,@QueryMap  Map<String,Object> map);
    }

    /**
     * Accessor names do not always match the fields they touch: getUserInfo reads user_info and
     * getAc_activity_notice_list reads as_activity_notice_list, so look at the field when tracing
     * a value.
     */
    public static class Entity {

        private UserInfoBean user_info;
        private String activity_main_page;
        private List<ActivityNoticeBean> as_activity_notice_list;
        /**
         * benefits and banners share the BannerBean type, so entries in both lists have the same
         * shape and the same router_type codes.
         */
        private List<BannerBean> benefits;
        private List<BannerBean> banners;

        public String getActivity_main_page() {
            return activity_main_page;
        }

        public void setActivity_main_page(String activity_main_page) {
            this.activity_main_page = activity_main_page;
        }

        /**
         * Reads as_activity_notice_list despite the ac_ spelling in its name; the setter writes
         * the same field.
         */
        public List<ActivityNoticeBean> getAc_activity_notice_list() {
            return as_activity_notice_list;
        }

        public void setAc_activity_notice_list(List<ActivityNoticeBean> as_activity_notice_list) {
            this.as_activity_notice_list = as_activity_notice_list;
        }

        public List<BannerBean> getBenefits() {
            return benefits;
        }

        public void setBenefits(List<BannerBean> benefits) {
            this.benefits = benefits;
        }

        public List<BannerBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerBean> banners) {
            this.banners = banners;
        }



        /**
         * Returns null when user_info was never set, so callers must check it before reading coin
         * or experience values.
         */
        public UserInfoBean getUserInfo() {
            return user_info;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.user_info = userInfo;
        }

        /**
         * coin_amount is an int while expiring_coin_amount and expiration_time are strings, so the
         * two coin figures cannot be compared without parsing the string.
         */
        public static class UserInfoBean {
            private int coin_amount;
            private int level;
            private String nick_name;
            private int total_experience;
            private int today_experience;
            private String head_icon;
            /**
             * max_experience, experience, total_experience and today_experience are separate
             * fields, and no rule in this class links them.
             */
            private int max_experience;
            private int experience;
            private String expiring_coin_amount;
            private String expiration_time;


            /**
             * Returns the int coin_amount. The expiring amount is read separately through
             * getExpiring_coin_amount, as a string.
             */
            public int getCoinAmount() {
                return coin_amount;
            }

            public void setCoinAmount(int coinAmount) {
                this.coin_amount = coinAmount;
            }

            public int getTotalExperience() {
                return total_experience;
            }

            public void setTotalExperience(int totalExperience) {
                this.total_experience = totalExperience;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getNickName() {
                return nick_name;
            }

            public void setNickName(String nickName) {
                this.nick_name = nickName;
            }

            public int getTodayExperience() {
                return today_experience;
            }

            public void setTodayExperience(int todayExperience) {
                this.today_experience = todayExperience;
            }

            public String getHeadIcon() {
                return head_icon;
            }

            public void setHeadIcon(String headIcon) {
                this.head_icon = headIcon;
            }

            public int getMaxExperience() {
                return max_experience;
            }

            public void setMaxExperience(int maxExperience) {
                this.max_experience = maxExperience;
            }

            public int getExperience() {
                return experience;
            }

            public void setExperience(int experience) {
                this.experience = experience;
            }

            public String getExpiration_time() {
                return expiration_time;
            }

            public void setExpiration_time(String expiration_time) {
                this.expiration_time = expiration_time;
            }

            public String getExpiring_coin_amount() {
                return expiring_coin_amount;
            }

            public void setExpiring_coin_amount(String expiring_coin_amount) {
                this.expiring_coin_amount = expiring_coin_amount;
            }
        }

        /**
         * router_type selects how an entry is opened: 1 (TYPE_OF_JUMP_PHONE) marks an activity
         * jump and 2 (TYPE_OF_JUMP_URL) a link, matching the comments on those constants. Any
         * other value matches neither constant.
         */
        public static class BannerBean {

            public static final int TYPE_OF_JUMP_PHONE=1;//活动跳转
            public static final int TYPE_OF_JUMP_URL=2;  //url跳转

            private int id;
            private String icon_url;
            //1，活动，2，链接
            private int router_type;
            /**
             * Its getter is getRouterContent while its setter is setRouter_content; both touch
             * router_content.
             */
            private String router_content;
            private String router_tips;
            private String welfare_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWelfare_name() {
                return welfare_name;
            }

            public void setWelfare_name(String welfare_name) {
                this.welfare_name = welfare_name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getRouter_type() {
                return router_type;
            }

            public void setRouter_type(int router_type) {
                this.router_type = router_type;
            }

            public String getRouterContent() {
                return router_content;
            }

            public void setRouter_content(String router_content) {
                this.router_content = router_content;
            }

            public String getRouter_tips() {
                return router_tips;
            }

            public void setRouter_tips(String router_tips) {
                this.router_tips = router_tips;
            }
        }

        /**
         * route is a public field with no accessor, while content is private behind a getter and
         * setter, so code reaches the two in different ways.
         */
        public static class ActivityNoticeBean {
            public String route;

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

/*
 * Gson model of a puff-count interaction: a count plus two optional nested beans. Fields without
 * @SerializedName take the JSON key of their own name under Gson's default naming. Only PostBean
 * has setters, and only for giveNum and isGive, so those two can change after parsing while the
 * rest stays as parsed.
 */
package com.zenvelix.relxi.data;

import com.google.gson.annotations.SerializedName;

/**
 * What aspiration/online returns while the user smokes: the puff count, an optional reward
 * activity and an optional post to like.
 */
public class SmokeInteractBean {

    private int count;
    /**
     * Gson leaves an object absent from the JSON as null, so callers must null-check activity and
     * post before use.
     */
    private ActivityBean activity;
    private PostBean post;

    public int getCount() {
        return count;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public PostBean getPost() {
        return post;
    }

    public static class ActivityBean {
        private long id;
        private String summary;

        public long getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }
    }

    public static class PostBean {
        private long id;
        private String content;
        private String upic;
        private String uname;
        /**
         * give_num maps here, and setGiveNum lets callers change the parsed number afterwards.
         */
        @SerializedName("give_num")
        private int giveNum;
        /**
         * 1 when the user has liked the post, 0 otherwise.
         */
        @SerializedName("is_give")
        private int isGive;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getUpic() {
            return upic;
        }

        public String getUname() {
            return uname;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public void setGiveNum(int giveNum) {
            this.giveNum = giveNum;
        }

        public int getIsGive() {
            return isGive;
        }

        public void setIsGive(int isGive) {
            this.isGive = isGive;
        }

        /**
         * True only when isGive is exactly 1; 0 or any other value, such as 2, reads as false.
         */
        public boolean isAtten() {
            return isGive == 1;
        }
    }
}

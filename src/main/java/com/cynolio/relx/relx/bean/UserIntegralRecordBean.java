package com.cynolio.relx.relx.bean;

import java.util.List;

public class UserIntegralRecordBean {
    private List<IntegralRecordListBean> integralRecordList;

    public List<IntegralRecordListBean> getIntegralRecordList() {
        return integralRecordList;
    }

    public void setIntegralRecordList(List<IntegralRecordListBean> integralRecordList) {
        this.integralRecordList = integralRecordList;
    }

    public static class IntegralRecordListBean {
        private int type;
        private int integral;
        private String movement;
        private long createDate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getMovement() {
            return movement;
        }

        public void setMovement(String movement) {
            this.movement = movement;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}

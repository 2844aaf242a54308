package com.cynolio.relx.relx.bean;

public class UserIntegralRecordBean {
    public static class IntegralRecordListBean {
    }
}

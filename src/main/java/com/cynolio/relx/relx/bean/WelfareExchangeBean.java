package com.cynolio.relx.relx.bean;

public class WelfareExchangeBean {
}

package com.zenvelix.mine.data.entity;

public class LoginParamsBean {
}

package com.zenvelix.mine.data.entity;

public class LoginBean {
}

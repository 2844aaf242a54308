package com.zenvelix.message.data.entity;

public class FansBean {
}

package com.zenvelix.social.event;

/**
 * 打卡发布成功事件
 */
public class CheckInCardSuccessEvent {}

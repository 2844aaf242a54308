package com.zenvelix.message.event;

/**
 * 消息列表加载后发出，通知页面重新拉取未读状态
 */
public class StateEvent {
}

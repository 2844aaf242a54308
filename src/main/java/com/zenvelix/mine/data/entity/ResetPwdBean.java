package com.zenvelix.mine.data.entity;

/**
 * 重置密码结果（调用方只看响应的 code 和 msg）
 */
public class ResetPwdBean {
}

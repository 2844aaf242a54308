package com.zenvelix.social.event;

/**
 * 社区发布帖子成功
 */
public class PublicSocialSuccessEvent {}

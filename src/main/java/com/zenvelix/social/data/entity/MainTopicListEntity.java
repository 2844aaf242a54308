/*
 * Wraps a public list of TopicSquareEntity that stays null until assigned.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class MainTopicListEntity {
    public List<TopicSquareEntity> list;
}

/*
 * Pairs a list of challenge records with a rule string, both set through the constructor and
 * replaceable through setters. The list reference is stored as given, so later changes made by the
 * caller show through the getter.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class ChallengeRecordWarpEntity {
    private List<ChallengeRecordEntity> entitys;

    private String rule;

    public ChallengeRecordWarpEntity(List<ChallengeRecordEntity> entitys, String rule) {
        this.entitys = entitys;
        this.rule = rule;
    }

    public List<ChallengeRecordEntity> getEntitys() {
        return entitys;
    }

    public void setEntitys(List<ChallengeRecordEntity> entitys) {
        this.entitys = entitys;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}

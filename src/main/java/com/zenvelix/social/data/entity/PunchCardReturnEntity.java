/*
 * Bundles three results, the check-in state, its label settings and a post choice entity, so they
 * can be passed on as one value.
 */
package com.zenvelix.social.data.entity;

import com.zenvelix.social.data.api.CommunityPostChoiceApi;

public class PunchCardReturnEntity {
    public PunchCardBean punchCardBean;
    public PunchCardLabelEntity labelEntity;
    public CommunityPostChoiceApi.Entity choiceEntity;

    /**
     * Stores each argument as given; null is accepted for any of them.
     */
    public PunchCardReturnEntity(PunchCardBean punchCardBean, PunchCardLabelEntity labelEntity, CommunityPostChoiceApi.Entity choiceEntity) {
        this.punchCardBean = punchCardBean;
        this.labelEntity = labelEntity;
        this.choiceEntity = choiceEntity;
    }

}

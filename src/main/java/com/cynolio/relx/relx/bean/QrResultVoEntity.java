/*
 * Pairs a QrResultBean with a CommunityPostChoiceApi.Entity so both can be passed as one value;
 * the constructor stores both references as given.
 */
package com.cynolio.relx.relx.bean;

import com.zenvelix.social.data.api.CommunityPostChoiceApi;

public class QrResultVoEntity {

    public QrResultBean qrResultBean;
    public CommunityPostChoiceApi.Entity choiceEntity;


    public QrResultVoEntity(QrResultBean qrResultBean, CommunityPostChoiceApi.Entity choiceEntity) {
        this.qrResultBean = qrResultBean;
        this.choiceEntity = choiceEntity;
    }
}

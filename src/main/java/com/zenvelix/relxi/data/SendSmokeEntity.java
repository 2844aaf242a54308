/*
 * Pairs an upload timestamp string with a list of stored smoke records; the constructor keeps the
 * list reference as passed.
 */
package com.zenvelix.relxi.data;

import com.zenvelix.relxi.data.db.BleSmokeDbEntity;

import java.util.List;

public class SendSmokeEntity {

    public String uploadTimestamp;
    public List<BleSmokeDbEntity> recordList;


    public SendSmokeEntity(String uploadTimestamp, List<BleSmokeDbEntity> recordList) {
        this.uploadTimestamp = uploadTimestamp;
        this.recordList = recordList;
    }
}

package com.zenvelix.mine.data.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class FunctionEntity extends SectionMultiEntity<Object> {
    public FunctionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
}

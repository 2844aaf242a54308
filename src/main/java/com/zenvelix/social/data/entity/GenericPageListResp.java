/*
 * Generic page response that adds the item list and page totals to the fields of BaseResponse.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

import unnamed.BaseResponse;

/**
 * 分页列表响应：{"code","msg","data":[...],"totalPage","totalRecord"}。
 */
public class GenericPageListResp<T> extends BaseResponse {

    private List<T> data;

    /**
     * Boxed, so a missing total reads as null rather than 0; check for null before unboxing.
     */
    private Integer totalPage;

    private Integer totalRecord;

    public List<T> getData() {
        return data;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }
}

package com.melnovan.core.http.api;

/**
 * 接口响应: the envelope every response body carries.
 */
public interface IResp {

    String getCode();

    String getMessage();

    boolean isSuccess();
}

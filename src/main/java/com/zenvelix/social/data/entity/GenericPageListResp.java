package com.zenvelix.social.data.entity;

import java.util.List;

import unnamed.BaseResponse;

public class GenericPageListResp<T> extends BaseResponse {
}

package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.PhoneCodeBean;

import unnamed.ApiResponse;
import unnamed.Body;
import unnamed.BaseRequest;
import unnamed.POST;
import unnamed.RequestBody;
import unnamed.Url;
import unnamed.awl;

/**
 * 旧手机号 验证码校验
 */
public class ChangePhoneCodeCheckApi extends BaseRequest<ApiResponse<PhoneCodeBean>> {

    /**
     * Raw JSON text from the caller, posted as the body of the old-number code check.
     */
    private String json;

    public ChangePhoneCodeCheckApi(String json) {
        this.json = json;
    }

    @Override
    public awl<ApiResponse<PhoneCodeBean>> build() {
        // The reply parses as PhoneCodeBean, the type GetFaceSdkToken also uses.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_CHANGE_PHONE_CODE_CHECK), getJsonBody(json));
    }

    public interface Api {
        @POST
        awl<ApiResponse<PhoneCodeBean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}

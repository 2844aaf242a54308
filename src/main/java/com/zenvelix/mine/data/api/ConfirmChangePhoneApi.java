package com.zenvelix.mine.data.api;

import unnamed.ApiResponse;
import unnamed.Body;
import unnamed.BaseRequest;
import unnamed.POST;
import unnamed.RequestBody;
import unnamed.Url;
import unnamed.awl;

/**
 * 提交更改的手机号
 */
public class ConfirmChangePhoneApi extends BaseRequest<ApiResponse<Boolean>> {

    /**
     * Raw JSON text from the caller, posted as the final submit body.
     */
    private String json;

    public ConfirmChangePhoneApi(String json) {
        this.json = json;
    }

    @Override
    public awl<ApiResponse<Boolean>> build() {
        // The reply is a bare Boolean inside ApiResponse, with no entity class.
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.User.URL_CONFIRM_CHANGE_PHONE), getJsonBody(json));
    }

    public interface Api {
        @POST
        awl<ApiResponse<Boolean>> of(
                @Url String url,
                @Body RequestBody body);
    }
}

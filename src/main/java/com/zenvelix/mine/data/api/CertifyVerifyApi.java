/*
 * Uploads identity-verification data as a multipart form. getParts turns the token and a string
 * payload into two form parts, build posts them to the verify path, and the reply becomes
 * VerifyReturnBean.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.VerifyReturnBean;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.BaseRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import okhttp3.RequestBody;
import retrofit2.http.Url;
import io.reactivex.Flowable;

/**
 * 实名认证请求
 */
public class CertifyVerifyApi extends BaseRequest<ApiResponse<VerifyReturnBean>> {

    /**
     * Content type for the file part; MediaType.parse returns null for a string it cannot parse.
     */
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    private String token;
    /**
     * Held as a String, so RequestBody.create encodes it as UTF-8 text because the media type
     * names no charset.
     */
    private String bytes;

    public CertifyVerifyApi(String token, String bytes) {
        this.token = token;
        this.bytes = bytes;
    }

    @Override
    public Flowable<ApiResponse<VerifyReturnBean>> build() {
        return createApi(Api.class)
                .of(getUrl(HttpUrlConstant.Certify.URL_VERIFY),
                        getParts(token, bytes));
    }

    public interface Api {
        @Multipart
        @POST
        Flowable<ApiResponse<VerifyReturnBean>> of(
                @Url String url,
                @Part List<MultipartBody.Part> parts);
    }

    private List<MultipartBody.Part> getParts(String token, String bytes) {

        MultipartBody.Builder partsBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        partsBuilder.addFormDataPart("file", "user.jpg", RequestBody.create(MEDIA_TYPE_PNG, bytes));
        partsBuilder.addFormDataPart("auth_token", token);

        List<MultipartBody.Part> parts = partsBuilder.build().parts();

        return parts;
    }
}

/*
 * Sends face-verification data for changing the bound phone number as a multipart POST to
 * b/change-phone/verify-face and returns a PhoneCodeBean. build() calls getParts, which builds a
 * form with a file part and a token part, and hands Retrofit the resulting list of parts.
 */
package com.zenvelix.mine.data.api;

import com.zenvelix.mine.data.entity.PhoneCodeBean;

import java.util.List;

import unnamed.BaseRequest;
import unnamed.ObjectResponse;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 功能描述: 换绑手机号人脸验证
 */
public class UploadPhoneChangeApi extends
        BaseRequest<ObjectResponse<PhoneCodeBean>> {

    /**
     * Content type for the file part; MediaType.parse returns null only for malformed strings, and
     * this literal is well formed.
     */
    private final MediaType MEDIA_TYPE_PNG =
            MediaType.parse("image/png");
    private String token;
    /**
     * Held as a String, so RequestBody.create with a String encodes it as text, in UTF-8 when the
     * media type names no charset, rather than sending it as raw bytes.
     */
    private String bytes;

    public UploadPhoneChangeApi(String token, String bytes) {
        this.token = token;
        this.bytes = bytes;
    }

    @Override
    public Flowable<ObjectResponse<PhoneCodeBean>> build() {
        return createApi(UploadPhoneChangeApi.Api.class).of(getUrl(
                "b/change-phone/verify-face"), getParts(token, bytes));
    }

    private List<MultipartBody.Part> getParts(String token, String bytes) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(
                MultipartBody.FORM);
        builder.addFormDataPart("file", "user.jpg",
                RequestBody.create(MEDIA_TYPE_PNG, bytes));
        builder.addFormDataPart("token", token);
        MultipartBody build = builder.build();
        List<MultipartBody.Part> parts = build.parts();
        return parts;
    }

    public interface Api {
        @Multipart
        @POST
        Flowable<ObjectResponse<PhoneCodeBean>> of(@Url String url,
                                                   @Part List<MultipartBody.Part> parts);

    }
}

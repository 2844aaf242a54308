/*
 * Uploads a list of image files as one multipart POST and returns the server's reply as a Flowable
 * of ApiResponse carrying an ImageEntity. A constructor stores the files and fills a text-field
 * map with a type and a fixed filename. build then turns the files into file parts and the map
 * into text parts, and hands both, with the URL made from the relative upload path, to the
 * Retrofit interface Api.
 */
package com.zenvelix.common.bean.api;

import com.zenvelix.common.bean.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRequest;
import unnamed.ApiResponse;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class UploadImageApi extends BaseRequest<ApiResponse<ImageEntity>>  {
    String API_PHOTOIMGAUDIT = "v1/image/upload";
    /**
     * Text fields sent beside the files; each key becomes one form part.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private List<File> listFile;

    public UploadImageApi(List<File> listFile){
        // The list is stored, not copied, so changes made to it before build show up in the
        // request.
        this.listFile = listFile;
        hashMap.put("type", "1");
        hashMap.put("filename", "icon.jpg");
    }

    /**
     * Same as the one-argument constructor but with the caller's type; a null type is sent as an
     * empty string by toRequestBody.
     */
    public UploadImageApi(List<File> listFile,String tpye){
        this.listFile = listFile;
        hashMap.put("type", tpye);
        hashMap.put("filename", "icon.jpg");
    }

    @Override
    public Flowable<ApiResponse<ImageEntity>> build() {

        // listFile must be non-null, since its size is read; an empty list gives a request with
        // only the text fields.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(listFile);
        Map<String, RequestBody> requestBody = toRequestBody(hashMap);

        return createApi(Api.class).of(getUrl(API_PHOTOIMGAUDIT), parts, requestBody);
    }

    /**
     * One part per file, all under the form name "file" and each named after its own file, e.g.
     * a.jpg and b.jpg give two "file" parts named a.jpg and b.jpg.
     */
    List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
    Map<String,RequestBody> toRequestBody(Map<String,String> params){

        Map<String,RequestBody> map = new HashMap<>();
        for (String key : params.keySet()) {
            // Null values become empty strings instead of being dropped, so every key yields a
            // part.
            map.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get(key)));
        }
        return map;
    }
    public interface Api {
        @Headers({
                "CONNECT_TIMEOUT:60000",
                "READ_TIMEOUT:60000",
                "WRITE_TIMEOUT:60000"
        })
        @Multipart
        @POST
        Flowable<ApiResponse<ImageEntity>> of(@Url String url, @Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);
    }
}

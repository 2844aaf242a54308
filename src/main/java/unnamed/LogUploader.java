/*
 * Packs a batch of JSON log records into a signed, encrypted request and posts it. upload builds
 * the body first and sends nothing if it comes back empty. buildRequestBody adds app id, a
 * timestamp in seconds and the access token, then AES-encrypts the whole list as one JSON array
 * string. It then signs every field added so far and adds the signature last. Keys and secrets
 * come from the analytics config and are read again on each call.
 */
package unnamed;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.functions.Consumer;

import android.util.Base64;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader {

    public static void upload(List<JSONObject> uploadList, Consumer<ObjectResponse<Object>> onSuccess, Consumer<Throwable> onError) {
        String content = buildRequestBody(uploadList);
        // The body is empty for a null or empty list, a failed encryption or a JSON error; in each
        // case neither callback is invoked.
        if(StringHelper.isEmpty(content)) {
            return;
        }
        ApiClient.execute(new LogUploadRequest(content).build()).subscribe(onSuccess, onError);
    }

    private static String buildRequestBody(List<JSONObject> uploadList) {
        String requestString = "";

        try {
            if (uploadList != null && !uploadList.isEmpty()) {
                //未加密、包含Sign过程的数据组装
                JSONObject params = new JSONObject();
                params.put("app_id", AnalyticsManager.getInstance().getConfig().getAppId());
                // Whole seconds as a string, e.g. 1700000000123 ms becomes "1700000000".
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.put("access_token", AnalyticsManager.getInstance().getConfig().getAccessToken());

                //加密
                JSONArray jsonArray = new JSONArray(uploadList);
                String encrypted = encryptAes(jsonArray.toString());
                // If encryption fails the whole body is dropped, so nothing is sent with the log
                // list unencrypted.
                if (StringHelper.isEmpty(encrypted)) {
                    return "";
                }
                params.put("app_log_request_list", encrypted);

                //签名
                String sign = sign(GsonUtils.fromJson(params.toString(), new TypeToken<Map<String, Object>>() {
                }.getType()));
                // The signature covers app_id, timestamp, access_token and app_log_request_list,
                // which reach sign as a map via a Gson round-trip. sign is put only after signing,
                // so it never signs itself.
                params.put("sign", sign);

                requestString = params.toString();
            }
        } catch (JSONException e) {
            Logger.e(e);
        }

        return requestString;
    }

    /**
     * 对参数列表进行签名
     */
    private static String sign(Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            Set<String> keySet = params.keySet();
            //遍历添加value
            List<String> keyList = new ArrayList<>(keySet);
            // Values are joined in ascending key order, so the result does not depend on map
            // iteration order; the keys themselves are not part of the signed text.
            Collections.sort(keyList);
            StringBuilder sb = new StringBuilder();
            if (CollectionUtils.isNotEmpty(keyList)) {
                for (String key : keyList) {
                    // A null key or one named sign is skipped, so a map that already holds a
                    // signature gives the same result.
                    if (key != null && !key.equals("sign")) {
                        //如果key不为空去除sign本身的value
                        Object object = params.get(key);
                        sb.append(object);
                    }
                }
            }

            //添加secret后计算最终签名
            sb.append(AnalyticsManager.getInstance().getConfig().getSignSecret());
            // The secret is appended after all values. The digest is lowercased, passed through
            // CryptoUtils.encode and lowercased again to form the signature.
            String bytes1 = CryptoUtils.digest(sb.toString());
            String bytes2 = bytes1.toLowerCase();
            String bytes3 = new String(CryptoUtils.encode(bytes2));
            String sign = bytes3.toLowerCase();
            return sign;
        } else {
            return "";
        }
    }

    public static String encryptAes(String content) {
        if (StringHelper.isEmpty(content)) {
            return "";
        }
        try {
            String encrypt;
            // ECB with PKCS5 padding. The key is the raw bytes of the configured key string in the
            // platform default charset, so it must be 16, 24 or 32 bytes or init throws and an
            // empty string is returned.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AnalyticsManager.getInstance().getConfig().getAesKey().getBytes(), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes());
            // Base64.DEFAULT inserts line breaks into long output, and these stay in the value
            // that is sent.
            encrypt = new String(Base64.encode(encrypted, Base64.DEFAULT));
            return encrypt;
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

}

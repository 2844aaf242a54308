/*
 * Sends an error report to a server as one fire-and-forget request. reportError fills a parameter
 * map with fixed app credentials, a timestamp in seconds, the device IP, the keyword and the
 * level. It also adds a JSON "message" string that buildErrorParams builds from user, device,
 * screen and app details. signParams then signs the map, the result is stored under "sign", and
 * the request goes out through ApiClient. Both the success and the error callbacks ignore what
 * they receive.
 */
package unnamed;

import com.blankj.utilcode.util.CollectionUtils;
import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.zenvelix.mine.data.api.ErrorUploadApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 错误上报
 */
public class ErrorReporter {

    /**
     * 错误上报
     * @param className   错误方法所在的类名
     * @param methodName  错误方法名称
     * @param errorMsg    错误信息
     * @param errorType   错误类型
     * @param level       错误等级
     */
    public static void reportError(String keyword,String className, String methodName, String errorMsg, String errorType,String level) {
        // Insertion order does not matter because signParams sorts the keys. Every value put here
        // is a String; the timestamp and the message are converted first.
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", "<APP_ID>");
        params.put("access_token", "<ACCESS_TOKEN>");
        //时间戳
        params.put("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        //APP的名称
        params.put("appName", "ACMEAPP_Android");
        // 设备ip地址
        params.put("ipAddress", NetworkUtils.getIPAddress(true));
        params.put("keyword", keyword);
        params.put("level", level);
        params.put("message", buildErrorParams(className, methodName, errorMsg, errorType));
        // The right-hand side runs before put, so "sign" is not yet in the map while the signature
        // is computed, and the signature covers every other entry.
        params.put("sign", signParams(params,"<SIGN_SECRET>"));
        // The returned subscription is not kept, so nothing cancels the request. A failed upload
        // reaches the second consumer, which does nothing with it.
        ApiClient.execute(new ErrorUploadApi(params).build())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the value is cast to ObjectResponse
                        // before it reaches the empty handler.
                        onSuccess((ObjectResponse) o);
                    }

                    public void onSuccess(ObjectResponse<Object> data) throws Exception {
                        // 上报结果不做处理
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        // 上报失败不做处理
                    }
                });
    }

    /**
     * 构建错误参数
     * @param className   错误方法所在的类名
     * @param methodName  错误方法名称
     * @param errorMsg    错误信息
     * @param errorType   错误类型
     */
    private static String buildErrorParams(String className, String methodName, String errorMsg, String errorType){
        // Builds the report body as a single JSON object; its toString() becomes the "message"
        // parameter, so it is signed as text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserInfoHolder.getInstance().getUserId());
        jsonObject.addProperty("deviceName", DeviceInfo.getDeviceName());
        jsonObject.addProperty("deviceSystem", "android" + DeviceInfo.getSystemVersion());
        jsonObject.addProperty("className", className);
        jsonObject.addProperty("methodName", methodName);
        jsonObject.addProperty("errorMsg", errorMsg);
        jsonObject.addProperty("errorType", errorType);
        jsonObject.addProperty("isJailbreak", DeviceInfo.isJailbreak());//是否越狱
        jsonObject.addProperty("currentTime", DateFormatUtils.getCurrentTime());
        // The field has the form width*height--density; for example, 1080, 2340 and 3 give
        // "1080*2340--3".
        jsonObject.addProperty("resolution",
                ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight()
                        + "--" + ScreenUtil.getScreenDensity());
        // A failure to read the version name does not abort the report; the field gets a fixed
        // fallback text instead.
        try {
            jsonObject.addProperty("version", AppInfoUtil.getVersionName());
        } catch (Exception e) {
            jsonObject.addProperty("version", "获取AppVersion失败");
        }
        return jsonObject.toString();
    }

    /**
     * Concatenates the values in sorted key order, with no keys or separators, then appends the
     * secret. It digests that string and hex-encodes the lower-cased digest.
     */
    private static String signParams(Map<String, Object> params, String token){
        //对key按字典排列
        Set<String> keysSet = params.keySet();
        List<String> keys = new ArrayList<>(keysSet);
        // Strings sort by char code, so reportError's keys come out as access_token, appName,
        // app_id, ipAddress, keyword, level, message, timestamp. appName comes before app_id
        // because 'N' sorts before '_'.
        Collections.sort(keys);
        StringBuilder stringBuffer = new StringBuilder();
        if (CollectionUtils.isNotEmpty(keys)) {
            for (String key : keys) {
                // Skipping "sign" means a map that already carries a signature signs to the same
                // value.
                if (key == null || key.equals("sign")) {
                    continue;
                }
                // A null value is appended as the text "null" by StringBuilder.
                stringBuffer.append(params.get(key));
            }
        }

        stringBuffer.append(token);
        String encrypt = CryptoUtils.digest(stringBuffer.toString());
        return CryptoUtils.toHex(encrypt.toLowerCase()).toLowerCase();    }
}

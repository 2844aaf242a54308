// Stand-in for the Megvii face verification SDK (com.megvii.meglive_sdk): no camera check runs here. Preparation always succeeds (1000); a verification
// answers, on the main thread, that it could not verify (NOT_VERIFIED) unless the runner set another result
// through setDetectResult.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int OK = 1000;
    public static final int NOT_VERIFIED = 6000;
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private static int detectCode = NOT_VERIFIED;
    private static String detectMessage = "face verification is not available";
    private static String detectData = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** The runner's answer to the next verifications. */
    public static void setDetectResult(int code, String message, String data) {
        detectCode = code;
        detectMessage = message;
        detectData = data;
    }

    public void preDetect(Context context, String token, String language, String host, final PreCallback callback) {
        this.token = token;
        callback.onPreStart();
        handler.post(() -> callback.onPreFinish(token, OK, ""));
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(final DetectCallback callback) {
        final String current = token;
        handler.post(() -> callback.onDetectFinish(current, detectCode, detectMessage, detectData));
    }
}

// Stand-in for the Megvii face verification SDK (com.megvii.meglive_sdk): hears the result of a verification (1000 = verified; data is the liveness data).
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}

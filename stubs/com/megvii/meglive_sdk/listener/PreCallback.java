// Stand-in for the Megvii face verification SDK (com.megvii.meglive_sdk): hears the preparation of a verification (1000 = ready).
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}

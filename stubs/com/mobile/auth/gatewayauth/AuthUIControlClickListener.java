// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth): hears taps on the authorisation page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String data);
}

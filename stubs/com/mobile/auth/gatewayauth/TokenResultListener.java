// Stand-in for Aliyun one-key login (com.mobile.auth.gatewayauth): hears the answer of a token request, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

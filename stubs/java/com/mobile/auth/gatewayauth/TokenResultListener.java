package com.mobile.auth.gatewayauth;

/**
 * Stands in for the one-tap sign-in SDK's result listener: each result is a TokenRet as JSON.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

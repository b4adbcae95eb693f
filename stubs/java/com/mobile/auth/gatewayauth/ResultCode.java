package com.mobile.auth.gatewayauth;

/**
 * Stands in for the one-tap sign-in SDK's result codes (those AliLoginUtils reads).
 */
public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
}

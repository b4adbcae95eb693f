package com.mobile.auth.gatewayauth;

import com.google.gson.Gson;

/**
 * Stands in for the one-tap sign-in SDK's result: a code and, on sign-in, a token.
 */
public class TokenRet {

    private String code;
    private String token;

    TokenRet(String code, String token) {
        this.code = code;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    String toJson() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}

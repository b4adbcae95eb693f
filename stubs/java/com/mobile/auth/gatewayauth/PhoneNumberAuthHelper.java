package com.mobile.auth.gatewayauth;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stands in for the one-tap sign-in SDK. The environment check always succeeds; the login page
 * is a plain dialog whose login button delivers a token made from the time and whose close button
 * delivers a failure.
 */
public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private final TokenResultListener listener;
    private String loginBtnText = "一键登录";
    private AlertDialog loginPage;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setLoginBtnText(String text) {
        loginBtnText = text;
    }

    public void checkEnvAvailable(int type) {
        listener.onTokenSuccess(new TokenRet(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, null).toJson());
    }

    public void getLoginToken(Context context, int timeout) {
        quitLoginPage();
        loginPage = new AlertDialog.Builder(context)
                .setTitle("本机号码一键登录")
                .setCancelable(false)
                .setPositiveButton(loginBtnText, (d, w) -> listener.onTokenSuccess(
                        new TokenRet(ResultCode.CODE_SUCCESS, "token-" + System.currentTimeMillis()).toJson()))
                .setNegativeButton("关闭", (d, w) -> listener.onTokenFailed(
                        new TokenRet(ResultCode.CODE_ERROR_USER_CANCEL, null).toJson()))
                .show();
    }

    public void quitLoginPage() {
        if (loginPage != null && loginPage.isShowing()) loginPage.dismiss();
        loginPage = null;
    }
}

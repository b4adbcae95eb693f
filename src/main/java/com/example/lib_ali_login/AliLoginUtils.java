package com.example.lib_ali_login;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.TokenRet;

/**
 * One-tap sign-in by the phone number of the SIM: checks the environment, then on request shows
 * the login page and reports the token or the failure.
 */
public class AliLoginUtils {

    private final Activity activity;
    private final PhoneNumberAuthHelper authHelper;
    /**
     * May stay null. Every callback checks it, so answers that arrive before it is set are
     * dropped.
     */
    private TokenExternalListener tokenExternalListener;
    private boolean thenLogin;

    // sdkKey is the key the real SDK would be given; the stand-in needs none.
    public AliLoginUtils(Activity activity, String sdkKey, String buttonText) {
        this.activity = activity;
        // One listener gets both answers. The environment check and the login token both come
        // through onTokenSuccess, told apart by code.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                    if (tokenExternalListener != null) tokenExternalListener.checkLoginEnvSuccess();
                    // thenLogin, set by the latest checkAliLoginEnv, decides whether a passed
                    // check goes on to the login page.
                    if (thenLogin) authHelper.getLoginToken(AliLoginUtils.this.activity, 5000);
                } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // The page closes before the listener gets the token. Any other code is
                    // ignored, and the listener hears nothing.
                    authHelper.quitLoginPage();
                    if (tokenExternalListener != null) tokenExternalListener.authTokenSuccess(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // A failure of either the check or the login closes the page and reports
                // authTokenFailure.
                authHelper.quitLoginPage();
                if (tokenExternalListener != null) tokenExternalListener.authTokenFailure();
            }
        });
        authHelper.setLoginBtnText(buttonText);
    }

    public void setTokenExternalListener(TokenExternalListener tokenExternalListener) {
        this.tokenExternalListener = tokenExternalListener;
    }

    /**
     * Checks the environment; with thenLogin the login page follows.
     */
    public void checkAliLoginEnv(boolean thenLogin) {
        this.thenLogin = thenLogin;
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    public void destroyAliLogin() {
        authHelper.quitLoginPage();
    }

    public interface TokenExternalListener {
        void authTokenSuccess(String token);

        void authTokenFailure();

        void checkLoginEnvSuccess();
    }
}

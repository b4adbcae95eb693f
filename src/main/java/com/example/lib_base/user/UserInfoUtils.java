/*
 * Keeps one lazily made instance. Its constructor loads the user from the store, and getInstance
 * rebuilds it whenever MmkvUtils.mmkv is a different object. setUserInfoEntity and userLogout
 * update memory and the store together. refreshUserInfo fetches the user by phone from USER_INFO,
 * saves it on code 200 and reports to the one registered listener through notifyListener with
 * showState and isVip.
 */
package com.example.lib_base.user;

import android.content.Context;

import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.MmkvUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * The logged-in user, kept in memory and in MMKV so it outlives a restart of the app.
 */
public class UserInfoUtils {

    /**
     * The user is stored as Gson JSON under this key, and the username separately under
     * USER_LOGIN_NAME.
     */
    private static final String USER_INFO = "USER_INFO_ENTITY";
    private static final String USER_LOGIN_NAME = "USER_LOGIN_NAME";

    private static UserInfoUtils instance;

    private final MMKV store;
    private UserInfoEntity userInfoEntity;
    private RefreshUserListener refreshUserListener;

    /**
     * The store must already be set up by BaseApplication; a missing key leaves the user logged
     * out.
     */
    private UserInfoUtils() {
        store = MmkvUtils.mmkv;
        String json = store.decodeString(USER_INFO, null);
        if (json != null) userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);
    }

    public static synchronized UserInfoUtils getInstance() {
        // A new store means the app started again: the user is read back from it.
        if (instance == null || instance.store != MmkvUtils.mmkv) instance = new UserInfoUtils();
        return instance;
    }

    /**
     * Memory and store are written together, so the user survives a restart of the app.
     */
    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
        store.encode(USER_INFO, new Gson().toJson(userInfoEntity));
        store.encode(USER_LOGIN_NAME, userInfoEntity.getUsername());
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public boolean isLogin() {
        return userInfoEntity != null;
    }

    /**
     * VIP only when days is above 0. For example, days 0 or a missing vip_info both give false.
     */
    public boolean isVip() {
        return userInfoEntity != null && userInfoEntity.getVip_info() != null && userInfoEntity.getVip_info().getDays() > 0;
    }

    /**
     * Both keys are removed, so a later getInstance also reads back no user.
     */
    public void userLogout() {
        userInfoEntity = null;
        store.removeValueForKey(USER_INFO);
        store.removeValueForKey(USER_LOGIN_NAME);
    }

    public void setRefreshUserListener(RefreshUserListener refreshUserListener) {
        this.refreshUserListener = refreshUserListener;
    }

    /**
     * Asks the server for the logged-in user, stores the answer and tells the listener.
     */
    public void refreshUserInfo(Context context, boolean showDialog) {
        // Without a logged-in user no request is made; the listener gets state 0 at once.
        if (userInfoEntity == null) {
            notifyListener(0);
            return;
        }
        // The dialog is created only when asked for, and every callback dismisses it if present.
        BaseLoadProgressDialog loadDialog = showDialog ? new BaseLoadProgressDialog(context, "请等待...") : null;
        if (loadDialog != null) loadDialog.show();
        // The server is asked by the stored phone and the app's package name, as query parameters
        // of a GET.
        BaseOkHttpClient.newBuilder().addParam("account", userInfoEntity.getPhone())
                .addParam("pkg_name", AppConfig.APPLICATION_ID).get()
                .url(ApiRoute.USER_INFO).build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        if (loadDialog != null) loadDialog.dismiss();
                        // State 1 only when the body parses and code is 200; any other answer
                        // leaves 0 and keeps the old user.
                        int showState = 0;
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            if (object.getInt("code") == 200) {
                                // The "result" object replaces the user and is written to the
                                // store through setUserInfoEntity.
                                setUserInfoEntity(new Gson().fromJson(object.getString("result"), UserInfoEntity.class));
                                showState = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after a parse error too, so the listener is always told once per
                        // successful response.
                        notifyListener(showState);
                    }

                    @Override
                    public void onError(int code) {
                        if (loadDialog != null) loadDialog.dismiss();
                        notifyListener(0);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (loadDialog != null) loadDialog.dismiss();
                        notifyListener(0);
                    }
                });
    }

    private void notifyListener(int showState) {
        // isVip is read after any update, so it reflects the freshly stored user.
        if (refreshUserListener != null) refreshUserListener.refreshSuccess(showState, isVip());
    }

    public interface RefreshUserListener {
        void refreshSuccess(int showState, Boolean isVip);
    }
}

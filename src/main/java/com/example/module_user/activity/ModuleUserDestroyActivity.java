/*
 * Runs an account-cancellation screen with two routes. In the phone route, the code button starts
 * a 60-second countdown and requests an SMS code, and the cancel button posts the phone number
 * with that code. In the one-tap route, AliLoginUtils supplies a token that is posted instead.
 * Both routes hand a successful response to logoutSuccess, which logs the user out locally and
 * closes the screen when the code is 200, and otherwise shows the server's message. The click
 * handler and the timer share countdownTime, which blocks further code requests until it returns
 * to 0.
 */
package com.example.module_user.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import com.example.lib_ali_login.AliLoginUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityDestroyBinding;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUserDestroyActivity  extends BaseMvvmActivity<ModuleUserActivityDestroyBinding, BaseViewModel> {

    private CountDownTimer counter;
    /**
     * Holds the milliseconds left in the code countdown; 0 means a new code may be requested.
     */
    private int countdownTime = 0;

    /**
     * Replaced on every phone-route submit, so each request's callbacks dismiss the field's
     * current dialog.
     */
    private BaseLoadProgressDialog loadDialog;
    private AliLoginUtils aliLoginUtils;

    @Override
    protected int initLayout() {
        return R.layout.module_user_activity_destroy;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(this, Color.WHITE);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        binding.userBtSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.userEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请先输入手机号");
                }else if (phone.length()<11) {
                    ToastUtils.show("请输入正确的手机号");
                }else {
                    // While countdownTime is above zero, taps do nothing; 60000 ms allows roughly
                    // sixty one-second ticks.
                    if (countdownTime < 1) {
                        countdownTime = 60000;
                        startTimer();//启动倒计时
                        getSecurityReq(phone);
                    }
                }
            }
        });

        //注销
        binding.userBtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.userEtPhone.getText().toString().trim();
                String security = binding.userEtSecurity.getText().toString().trim();

                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(security)){
                    ToastUtils.show("手机号或验证码不能为空");
                }else {
                    postSecurityLogoutReq(phone, security);
                }
            }
        });


        // The listener is set before the environment check, so the check's callbacks have
        // somewhere to go.
        aliLoginUtils = new AliLoginUtils(this, BaseConfig.PAY_ALIONELOGINKEY, "一键注销");
        aliLoginUtils.setTokenExternalListener(new AliLoginUtils.TokenExternalListener() {
            @Override
            public void authTokenSuccess(String token) {
                //授权
                postAliLogoutReq(token);
            }

            @Override
            public void authTokenFailure() {

            }

            @Override
            public void checkLoginEnvSuccess() {
                // The one-tap button appears only after the environment check succeeds.
                binding.userAliLogin.setVisibility(View.VISIBLE);
            }
        });
        // Runs the check with false when the screen opens; a tap repeats it with true, and any
        // token it yields reaches postAliLogoutReq through authTokenSuccess.
        aliLoginUtils.checkAliLoginEnv(false);

        binding.userAliLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { aliLoginUtils.checkAliLoginEnv(true);
            }
        });
    }

    //获取验证码
    private void getSecurityReq(String phone){
        // Sends a GET with the account and app identifiers. The response body is ignored, and an
        // error or failure only shows a toast, so the countdown keeps running either way.
        BaseOkHttpClient.newBuilder()
                .addParam("account", phone)
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("version_code", AppConfig.VERSION_CODE)
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS))
                .get()
                .url(ApiRoute.SEND_CODE)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtils.show("请求错误，错误码：" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("请求失败，请检查网络");
                    }

                });
    }

    //验证验证码注销
    private void postSecurityLogoutReq(String phone, String security){
        // The dialog is shown before the request is queued and dismissed in each of the three
        // callbacks.
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

        BaseOkHttpClient.newBuilder()
                .addParam("account", phone)
                .addParam("code", security)
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .post()
                .url(ApiRoute.USER_PHONE_LOGOUT)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        loadDialog.dismiss();
                        logoutSuccess(response.toString());
                    }

                    @Override
                    public void onError(int code) {
                        loadDialog.dismiss();
                        ToastUtils.show("请求错误，错误码：" + code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                        ToastUtils.show("请求失败，请检查网络");
                    }

                });
    }

    //一键注销
    private void postAliLogoutReq(String authToken){

        // The token is sent in the same account parameter the phone route uses, and this route
        // shows no waiting dialog.
        BaseOkHttpClient.newBuilder()
                .addParam("account", authToken)
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .post()
                .url(ApiRoute.USER_ALI_LOGOUT)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        logoutSuccess(response.toString());
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtils.show("请求错误，错误码：" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("请求失败，请检查网络");
                    }

                });
    }

    private void logoutSuccess(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws JSONException if code is missing or not numeric; the catch below only
            // prints the trace, so the user sees no message.
            int code = jsonObject.getInt("code");
            if (code == 200) {

                ToastUtils.show("注销成功");
                // Clears the local user state before the screen closes.
                UserInfoUtils.getInstance().userLogout();
                finish();
            } else {
                //失败  提示信息
                ToastUtils.show("注销失败，" + jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {

        // Cancelling the previous counter ensures only one timer is updating the label.
        if (counter != null) {
            counter.cancel();
        }

        // onTick counts down its own field instead of reading millisUntilFinished: from 60000, the
        // first tick shows 59S; onFinish resets the field to 0 however many ticks ran.
        counter = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime = countdownTime - 1000;
                binding.userBtSecurityTv.setText((countdownTime / 1000) + "S");
            }
            @Override
            public void onFinish() {
                countdownTime = 0;
                binding.userBtSecurityTv.setText("获取");
            }
        };
        counter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the binding after the screen is destroyed.
        if (counter != null) {
            counter.cancel();
        }
    }

}

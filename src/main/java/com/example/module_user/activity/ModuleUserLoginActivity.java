/*
 * Logs the user in either by phone number plus SMS code or through a one-tap login helper, then
 * stores the returned user entity in the shared UserInfoUtils state. The extras toType and source
 * are read once in initView. source is sent with the code and phone login requests, and toType
 * decides whether loginSuccess opens the member center after closing. Both login paths end in
 * loginSuccess, which parses the server JSON. The code and login buttons require the privacy
 * checkbox; otherwise a dialog asks for agreement, ticks the box and resumes the same action.
 * countdownTime and counter together lock the code button for sixty seconds.
 */
package com.example.module_user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ali_login.AliLoginUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.constant.BaseConfig;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityLoginBinding;
import com.example.module_user.util.UserPrivacyDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUserLoginActivity extends BaseMvvmActivity<ModuleUserActivityLoginBinding, BaseViewModel> {

    /**
     * Milliseconds left on the code cooldown. 0 means no cooldown, which is the only state in
     * which a new code is requested.
     */
    private int countdownTime = 0;
    private AliLoginUtils aliLoginUtils;
    private CountDownTimer counter;

    /**
     * Post-login target: 1 always opens the member center, 2 opens it only when isVip is false,
     * and any other value just closes.
     */
    private int toType = 0;
    /**
     * Sent as the source parameter with the code request and the phone login request.
     */
    private int source = 0;

    @Override
    protected int initLayout() { return R.layout.module_user_activity_login; }

    @Override
    protected int initBR() { return BR.data; }

    @Override
    protected void initView() {

        // getExtras() returns null when no extras were passed. The resulting exception is caught
        // and both values stay 0.
        try {
            Bundle bundle = getIntent().getExtras();
            toType = bundle.getInt("toType");
            source = bundle.getInt("source");
        } catch (Exception e){ }

        BaseUtils.setStatusBar(this, Color.WHITE);

        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        binding.userBtSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the ticked checkbox, the dialog is shown with type 1 so that agreeing
                // resumes the code request.
                if(binding.userCheckBox.isChecked())checkSecurityReq();
                else showPrivacyDialog(1);

            }
        });

        binding.userBtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that BaseUtils.isFastDoubleClick reports as too fast are ignored. Type 2
                // makes the dialog resume the login after agreement.
                if(!BaseUtils.isFastDoubleClick()){
                    if(binding.userCheckBox.isChecked())checkSecurityLoginReq();
                    else showPrivacyDialog(2);
                }
            }
        });

        //一键登录注册
        aliLoginUtils = new AliLoginUtils(this, BaseConfig.PAY_ALIONELOGINKEY, "一键登录");
        // The one-tap entry stays hidden until checkLoginEnvSuccess fires. A token from
        // authTokenSuccess is sent to the server, and a token failure is not handled here.
        aliLoginUtils.setTokenExternalListener(new AliLoginUtils.TokenExternalListener() {
            @Override
            public void authTokenSuccess(String rToken) {
                postAliLoginReq(rToken);
            }
            @Override
            public void authTokenFailure() {
            }
            @Override
            public void checkLoginEnvSuccess() {
                binding.userAliLogin.setVisibility(View.VISIBLE);
            }
        });
        aliLoginUtils.checkAliLoginEnv(true);

        binding.userAliLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping reruns the same environment check, after which the helper reports back
                // through the listener above.
                if(!BaseUtils.isFastDoubleClick())aliLoginUtils.checkAliLoginEnv(true);
            }
        });

        // Value 0 is ignored. 2 opens the user agreement and 1 the privacy policy through the
        // settings web-view route; any other value does nothing.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer currentType) {
                if(currentType == 0)return;

                Bundle bundle = new Bundle();
                switch (currentType) {
                    case 2:
                        ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                                .withString("webViewTitle","用户协议").withString("webViewUrl", AppConfig.USER_PROTOCOL_URL)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                                .withString("webViewTitle","隐私政策").withString("webViewUrl", AppConfig.PRIVACY_URL)
                                .navigation();
                        break;
                }
            }
        });

    }

    private void checkSecurityReq(){

        String phone = binding.userEtPhone.getText().toString().trim();
        // The checks run in order: empty input is rejected first, then fewer than 11 characters,
        // each with a toast. A valid number is still ignored while a cooldown is running.
        if(TextUtils.isEmpty(phone))ToastUtils.show("请先输入手机号");
        else if(phone.length()<11)ToastUtils.show("请输入正确的手机号");
        else if(countdownTime<1){
            // The cooldown starts before the request is sent, so the button stays locked for 60 s
            // whether or not the code arrives.
            countdownTime = 60000;
            startTimer();

            getSecurityReq(phone);
        }

    }

    private void getSecurityReq(String phone){

        BaseOkHttpClient.newBuilder().addParam("account", phone)
                .addParam("pkg_name", AppConfig.APPLICATION_ID).addParam("version_code", AppConfig.VERSION_CODE)
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS))
                .addParam("source", source).get()
                .url(ApiRoute.SEND_CODE).build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object succeed) {
                        try{
                            // Only a body with code 200 counts as sent. A body that is not JSON or
                            // lacks code is only logged, with no toast.
                            JSONObject data = new JSONObject(succeed.toString());
                            //成功
                            if(data.getInt("code") == 200){
                                ToastUtils.show("验证码已发送");
                            }else ToastUtils.show("验证码发送失败");
                        }catch (JSONException e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onError(int code) { ToastUtils.show("请求错误，错误码："+code); }
                    @Override
                    public void onFailure(Call call, IOException e) { ToastUtils.show("请求失败，请检查网络"); }
                });
    }

    private void checkSecurityLoginReq(){

        String phone = binding.userEtPhone.getText().toString().trim();
        String security = binding.userEtSecurity.getText().toString().trim();
        // Both fields only need to be non-empty; no format check is made here.
        if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(security))postSecurityLoginReq(phone, security);
        else ToastUtils.show("手机号或验证码不能为空");

    }

    private void postSecurityLoginReq(String phone, String security){
        //登录注册
        BaseOkHttpClient.newBuilder().addParam("account", phone)
                .addParam("code", security).addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("markets", String.valueOf(AppConfig.APP_MARKETS))
                .addParam("source", source).post()
                .url(ApiRoute.USER_PHONE_LOGIN).build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object succeed) {
                        loginSuccess(succeed.toString());
                    }
                    @Override
                    public void onError(int code) { ToastUtils.show("请求错误，错误码："+code); }
                    @Override
                    public void onFailure(Call call, IOException e) { ToastUtils.show("请求失败，请检查网络"); }
                });
    }

    //阿里一键登录
    private void postAliLoginReq(String rToken){
        //登录注册
        BaseOkHttpClient.newBuilder().addParam("account", rToken)
                .addParam("pkg_name", AppConfig.APPLICATION_ID).post()
                .url(ApiRoute.USER_ALI_LOGIN).build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object succeed) {
                        loginSuccess(succeed.toString());
                    }
                    @Override
                    public void onError(int code) { ToastUtils.show("请求错误，错误码："+code); }
                    @Override
                    public void onFailure(Call call, IOException e) { ToastUtils.show("请求失败，请检查网络"); }
                });
    }

    private void loginSuccess(String data){
        Gson gson = new Gson();
        try{
            JSONObject object = new JSONObject(data);
            // Only code 200 counts as success; the user entity is parsed from the "result" string
            // and stored before the success message and finish.
            if(object.getInt("code") == 200){
                UserInfoUtils.getInstance().setUserInfoEntity(
                        gson.fromJson(object.getString("result"), UserInfoEntity.class));
                ToastUtils.show("登录成功");
                finish();

                // isVip is queried only after the new entity has been stored and the screen has
                // been asked to finish. On failure, a body without msg throws and falls through to
                // the generic toast below.
                if(toType == 1 || (toType == 2 && !UserInfoUtils.getInstance().isVip()))
                    navigateTo(ModuleUserMemberCenterActivity.class);
            }else ToastUtils.show("登录失败，"+ object.getString("msg"));

        } catch (JSONException e){ e.printStackTrace(); ToastUtils.show("登录失败，请重试"); }

    }


    private void startTimer(){
        if(counter != null)counter.cancel();
        // The label is driven by countdownTime rather than millisUntilFinished. Starting at 60000,
        // a tick sets it to 59000 and shows 59S. onFinish resets it to 0 and restores the label,
        // which lets checkSecurityReq request a code again.
        counter = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTime = countdownTime-1000;
                binding.userBtSecurityTv.setText(countdownTime/1000+"S");
            }
            @Override
            public void onFinish() {
                countdownTime = 0;
                binding.userBtSecurityTv.setText("获取");
            }
        }.start();
    }

    private void showPrivacyDialog(int btType){
        UserPrivacyDialog privacyDialog = new UserPrivacyDialog(this);
        privacyDialog.setTitle("温馨提示");
        privacyDialog.setPositive("同意并继续");
        privacyDialog.setNegtive("取消");
        privacyDialog.setOnClickBottomListener(new UserPrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                // After agreement the checkbox is ticked so later taps skip the dialog. Then the
                // action that opened the dialog runs: 1 for the code, 2 for login.
                privacyDialog.cancel();
                binding.userCheckBox.setChecked(true);

                if(btType == 1)checkSecurityReq();
                else if(btType == 2)checkSecurityLoginReq();
            }
            @Override
            public void onNegtiveClick() { privacyDialog.cancel(); }
            // Both text links reuse the settings web-view route used by the observer in initView.
            @Override
            public void clickPrivacyText() {
                ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                        .withString("webViewTitle","用户协议").withString("webViewUrl", AppConfig.USER_PROTOCOL_URL)
                        .navigation();
            }
            @Override
            public void clickAgreementText() {
                ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                        .withString("webViewTitle","隐私政策").withString("webViewUrl", AppConfig.PRIVACY_URL)
                        .navigation();
            }
        });
        privacyDialog.show();
        // Sized after show() to the screen width minus 200 px, with the height fitting the
        // content.
        privacyDialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext)-200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the one-tap helper and cancels the cooldown so no later tick writes to the
        // binding after the screen is destroyed.
        aliLoginUtils.destroyAliLogin();
        if(counter != null)counter.cancel();
    }


}

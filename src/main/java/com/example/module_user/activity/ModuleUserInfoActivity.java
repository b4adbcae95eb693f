/*
 * Shows the logged-in user's profile and offers logout, account destruction and export of the
 * profile to a text file. initView registers a refresh listener on the shared UserInfoUtils
 * singleton and then triggers a refresh. A successful callback fills the views and caches the
 * entity in userInfoEntity, which saveText later reads. Logout clears the shared user state first,
 * then runs a one-second timer before closing, and onResume closes the screen whenever that state
 * reports no login. The timer is kept in counter so a repeat tap or onDestroy can cancel it.
 */
package com.example.module_user.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.baseAdapters.BR;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseCommonDialog;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.R;
import com.example.module_user.databinding.ModuleUserActivityInfoBinding;
import com.example.module_user.util.UserFileOperations;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class ModuleUserInfoActivity extends BaseMvvmActivity<ModuleUserActivityInfoBinding, BaseViewModel> {

    /**
     * Holds the one-second logout delay so a repeat tap or onDestroy can cancel it.
     */
    private CountDownTimer counter;
    /**
     * Stays null until the first refresh callback with showState 1, and saveText refuses to run
     * while it is null.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected int initLayout() { return R.layout.module_user_activity_info; }

    @Override
    protected int initBR() { return BR.data; }

    @Override
    protected void initView() {

        // The listener is set before refreshUserInfo is called so the result of this refresh
        // reaches it. Only showState 1 counts as success; any other value shows a retry toast.
        UserInfoUtils.getInstance().setRefreshUserListener(new UserInfoUtils.RefreshUserListener() {
            @Override
            public void refreshSuccess(int showState, Boolean isVip) {
                if(showState == 1)setUserInfoText();
                else ToastUtils.show("获取信息失败，请重试");
            }
        });
        UserInfoUtils.getInstance().refreshUserInfo(mContext, true);

        BaseUtils.setStatusBar(this, Color.WHITE);

        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        // The shared logout runs first. The local method below only adds the waiting dialog and
        // the delayed finish.
        binding.userInfoBtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoUtils.getInstance().userLogout();
                userLogout();
            }
        });

        binding.userInfoBtDestroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDestroy();
            }
        });

        binding.userInfoBtQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { saveText(); }
        });

    }

    private void userLogout(){
        BaseLoadProgressDialog loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();

        if(counter != null) counter.cancel();
        // The interval equals the total, so onTick has no work and only onFinish matters: after
        // about one second it dismisses the dialog, closes the screen and confirms the logout.
        counter = new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) { }
            @Override
            public void onFinish() {
                loadDialog.dismiss();
                finish();
                ToastUtils.show("退出成功");
            }
        }.start();
    }

    private void userDestroy(){
        BaseCommonDialog dialog = new BaseCommonDialog(this);
        // The positive button is labelled as cancel and only dismisses. The negative button
        // confirms and opens ModuleUserDestroyActivity.
        dialog.setPositive("取消").setNegtive("确认").setTitle("注销账号")
                .setMessage("1、注销账号不是退出登录，注销后不可恢复。\n" +
                        "2、注销后，您所有的数据包括会员会被清除，不可恢复。\n" +
                        "3、注销账号造成的会员权益以及其他损失由用户个人承担").setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() { dialog.dismiss(); }
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        navigateTo(ModuleUserDestroyActivity.class);
                    }
                }).show();
        // Width is set after show() to the screen width minus 200 px, e.g. 880 px on a 1080 px
        // screen, with the height fitting the content.
        dialog.getWindow().setLayout(BaseUtils.getScreenWidth(this)-200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setUserInfoText(){
        userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        binding.userInfoName.setText(userInfoEntity.getUsername());
        binding.userInfoId.setText(""+userInfoEntity.getId());
        // Masks the middle four of eleven digits, so 12345678901 becomes 123****8901. A string
        // without that digit pattern is shown unchanged.
        binding.userInfoPhone.setText(userInfoEntity.getPhone()
                .replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
        binding.userInfoVipName.setText(userInfoEntity.getVip_info().getVip_name());
        binding.userInfoDays.setText(userInfoEntity.getVip_info().getDays()+"天");
    }


    /**
     * Writes the cached profile as plain text, so it depends on setUserInfoText having stored
     * userInfoEntity first; a tap before the refresh succeeds only asks to try again.
     */
    private void saveText(){
        if(userInfoEntity == null){
            ToastUtils.show("获取信息失败，请重试");
            return;
        }
        // Storage read and write permissions are requested after an explanation dialog. The file
        // is written only if all of them are granted; otherwise a toast asks the user to enable
        // them.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能下载个人信息",
                                "同意", "拒绝"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            UserFileOperations.writeData("个人信息", "昵称："+userInfoEntity.getUsername()
                                    +"\n手机号："+userInfoEntity.getPhone()+"\n用户ID："+userInfoEntity.getId()
                                    +"\nVIP等级："+userInfoEntity.getVip_info().getVip_name()+"\nVIP剩余天数："
                                    +userInfoEntity.getVip_info().getDays()+"天");
                        } else ToastUtils.show("读写文件权限被禁止，请开启权限，否则功能无法使用");
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and closes it if the shared state reports no login at
        // that moment.
        if(!UserInfoUtils.getInstance().isLogin())finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(counter != null)counter.cancel();
    }


}

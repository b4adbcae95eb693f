/*
 * Drives the settings screen. initView wires each row of the main settings layout to a
 * destination: an activity in this module, an ARouter path in the user module, or the clear-cache
 * dialog. On every onResume the user header is refreshed from UserInfoUtils, falling back to a
 * login name stored in MMKV and then to a guest label. That result is also pushed into the view
 * model as a setting type of 1 or 0. binding and viewModel are inherited fields of the types named
 * in the class's generic arguments.
 */
package com.example.module_setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseCommonDialog;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_setting.activity.ModuleSettingAboutActivity;
import com.example.module_setting.activity.ModuleSettingOpinionActivity;
import com.example.module_setting.activity.ModuleSettingPrivacyManageActivity;
import com.example.module_setting.activity.ModuleSettingWebViewActivity;
import com.example.module_setting.databinding.ModuleSettingActivityMainBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;
import com.hjq.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ModuleSettingMainFragment extends BaseMvvmFragment<ModuleSettingActivityMainBinding, ModuleSettingViewModel> {

    @Override
    protected int initLayout() {
        // Must be the layout whose generated binding is ModuleSettingActivityMainBinding, the
        // first generic argument; the mapper builds ModuleSettingActivityMainBindingImpl for it.
        return R.layout.module_setting_activity_main;
    }

    @Override
    protected int initBR() {
        // BR.data, value 1, is the binding variable id handed to the base class.
        return BR.data;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        viewModel.getSettingType();

        //隐私管理
        binding.settingPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(ModuleSettingPrivacyManageActivity.class);
            }
        });

        //客服
        binding.settingService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the support URL by appending query pairs with '&' after whatever
                // USER_SERVICE_URL holds. With app name A, channel C and application id I, the
                // suffix is "&name=A(C:I)". Values are concatenated as they are.
                String url = AppConfig.USER_SERVICE_URL + "&name=" + AppConfig.APP_NAME + "(" + AppConfig.APP_UMENG_CHANNEL + ":" + AppConfig.APPLICATION_ID + ")";
                // Logged-in users also get a desc pair: phone P and id 7 append "&desc=P(7)".
                // Guests send only the name.
                if (UserInfoUtils.getInstance().isLogin()) {
                    url = url + "&desc=" + UserInfoUtils.getInstance().getUserInfoEntity().getPhone() + "(" + UserInfoUtils.getInstance().getUserInfoEntity().getId() + ")";
                }
                // Title and URL travel under the keys webViewTitle and webViewUrl, and these names
                // must match what the receiving activity reads.
                Bundle bundle = new Bundle();
                bundle.putString("webViewTitle", "联系客服");
                bundle.putString("webViewUrl", url);
                navigateToWithBundle(ModuleSettingWebViewActivity.class, bundle);
            }
        });

        //关于
        binding.settingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(ModuleSettingAboutActivity.class);
            }
        });

        //意见反馈
        binding.settingOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(ModuleSettingOpinionActivity.class);
            }
        });

        //清除缓存
        binding.settingClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCache();
            }
        });

        //去会员中心
        binding.settingToMemberCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Route strings must match the paths registered in the user module; ARouter
                // resolves them only when navigation runs.
                ARouter.getInstance().build("/user/route/ModuleUserMemberCenterActivity").navigation();
            }
        });

        //去个人中心
        binding.settingToUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open their profile. Everyone else goes to the login route with
                // the int extra source set to 1.
                if (UserInfoUtils.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/route/ModuleUserInfoActivity").navigation();
                } else {
                    ARouter.getInstance().build("/user/route/ModuleUserLoginActivity")
                            .withInt("source", 1)
                            .navigation();
                }
            }
        });

    }

    /**
     * Sets both the displayed name and the view model's setting type. It checks sources in order:
     * the loaded user entity, then the stored login name, then neither.
     */
    private void getUserInfo() {
        if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
            viewModel.setSettingType(1);
            binding.settingUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUsername());
        } else if (!TextUtils.isEmpty(MmkvUtils.get("USER_LOGIN_NAME", ""))) {
            viewModel.setSettingType(1);
            binding.settingUserName.setText(MmkvUtils.get("USER_LOGIN_NAME", ""));
        } else {
            // No user source at all: setting type 0 and the guest label.
            viewModel.setSettingType(0);
            binding.settingUserName.setText("游客");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header updates when the user comes back from the login or
        // profile screens.
        getUserInfo();
    }

    /**
     * Asks for confirmation, then shows a progress dialog for two seconds and ends with a success
     * toast. The negative button only closes the confirmation.
     */
    private void clearCache() {
        BaseCommonDialog dialog = new BaseCommonDialog(mContext);
        BaseLoadProgressDialog progressDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        dialog.setTitle("清除缓存");
        dialog.setMessage("你确定要清除缓存吗？")
                .setOnClickBottomListener(new BaseCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The confirmation closes before the progress dialog appears, so the two
                        // never show together.
                        dialog.dismiss();
                        progressDialog.show();
                        // A new Timer is made on each confirmation, so repeated confirmations each
                        // get their own timer thread.
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // The timer serves this one task: cancelling it ends its thread.
                                timer.cancel();
                                progressDialog.dismiss();
                                ToastUtils.show("删除成功");
                            }
                        };
                        // 2 * 1000 ms: the task runs once, two seconds after confirmation.
                        timer.schedule(timerTask, 2 * 1000);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
        // Set after show() so it sizes the shown window. The width is screen width minus 200, e.g.
        // 1080 gives 880, and the height wraps its content.
        dialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * Serves as a menu of four rows. Two open the in-app web page with a fixed title and a URL from
 * AppConfig, and two move to the permission status and permission explanation screens. Each row
 * only starts another activity; this screen keeps no state.
 */
package com.example.module_setting.activity;

import android.os.Bundle;
import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityPrivacyManageBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public class ModuleSettingPrivacyManageActivity extends BaseMvvmActivity<ModuleSettingActivityPrivacyManageBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_privacy_manage;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.privacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal becomes the toolbar title of the web page.
                openWebView("用户协议", AppConfig.USER_PROTOCOL_URL);
            }
        });
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("隐私政策", AppConfig.PRIVACY_URL);
            }
        });
        binding.privacyPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(ModuleSettingPermissionActivity.class);
            }
        });
        binding.privacyPermissionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(ModuleSettingPermissionInfoActivity.class);
            }
        });
    }

    /**
     * Keys must match the getStringExtra calls in ModuleSettingWebViewActivity; a mismatch leaves
     * its title and URL null.
     */
    private void openWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewTitle", title);
        bundle.putString("webViewUrl", url);
        navigateToWithBundle(ModuleSettingWebViewActivity.class, bundle);
    }
}

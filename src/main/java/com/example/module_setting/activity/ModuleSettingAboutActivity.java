/*
 * Fills an about screen with the app name, version, company and aboutBeiAn text, all taken from
 * AppConfig. The toolbar's navigation icon finishes the activity.
 */
package com.example.module_setting.activity;

import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.constant.AppConfig;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityAboutBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public class ModuleSettingAboutActivity extends BaseMvvmActivity<ModuleSettingActivityAboutBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_about;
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
        binding.aboutAppName.setText(AppConfig.APP_NAME);
        // The version is the format argument of module_setting_about_version, so that string needs
        // a placeholder such as %s for it to appear.
        binding.aboutVersion.setText(getString(R.string.module_setting_about_version, AppConfig.VERSION_NAME));
        binding.aboutCompany.setText(AppConfig.COMPANY_NAME);
        binding.aboutBeiAn.setText(AppConfig.APP_BEI_AN);
    }
}

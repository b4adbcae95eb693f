/*
 * Has no logic besides going back: the toolbar's navigation icon finishes the activity and returns
 * to the screen that started it.
 */
package com.example.module_setting.activity;

import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionInfoBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

/**
 * Tells what each permission the app asks for is used for; the text is in the layout.
 */
public class ModuleSettingPermissionInfoActivity extends BaseMvvmActivity<ModuleSettingActivityPermissionInfoBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_permission_info;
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
    }
}

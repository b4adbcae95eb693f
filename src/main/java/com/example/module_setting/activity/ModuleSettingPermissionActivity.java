/*
 * Shows one on/off text for the read and write storage permissions. Tapping the storage row opens
 * this app's page in system settings, where the user changes them.
 */
package com.example.module_setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

/**
 * Shows whether the storage permissions the app asks for are granted; the row opens the app's
 * system settings page, where the user changes them.
 */
public class ModuleSettingPermissionActivity extends BaseMvvmActivity<ModuleSettingActivityPermissionBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_permission;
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
        binding.permissionStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package URI for this app makes the settings action open its own details page
                // rather than a list.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
            }
        });
    }

    @Override
    protected void onResume() {
        // Checking here rather than in initView refreshes the text when the user comes back from
        // settings.
        super.onResume();
        // Both must be granted; one alone shows the off text.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        binding.permissionState.setText(granted ? R.string.module_setting_permission_on : R.string.module_setting_permission_off);
    }
}

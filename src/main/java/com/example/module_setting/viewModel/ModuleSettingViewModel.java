package com.example.module_setting.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.example.lib_base.viewModel.BaseViewModel;

/**
 * settingType: 0 guest, 1 logged in; the settings layout binds its avatar and hint to it.
 */
public class ModuleSettingViewModel extends BaseViewModel {
    /**
     * Starts at 0, so observers see the guest state until setSettingType is called.
     */
    private final MutableLiveData<Integer> settingType = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getSettingType() {
        return settingType;
    }

    /**
     * setValue must run on the main thread. Calling it from a background thread throws.
     */
    public void setSettingType(int type) {
        settingType.setValue(type);
    }
}

/*
 * Implements the settings main binding. A static table assigns each view id a slot in the array
 * filled by mapBindings, and the constructor copies those slots into fields. mDirtyFlags records
 * what changed: 0x1 when the settingType LiveData emits, 0x2 when a new view model is set, 0x4
 * after invalidateAll. executeBindings takes a snapshot of those bits, re-registers the LiveData
 * and uses its integer value to pick mboundView1's background and mboundView2's visibility.
 */
package com.example.module_setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.module_setting.BR;
import com.example.module_setting.R;

public class ModuleSettingActivityMainBindingImpl extends ModuleSettingActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 hold the views that have ids, and slots 0 to 2 hold the root and two bound
        // views that have none, which fills all 12 slots requested in the constructor.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.setting_to_user_info, 4);
        sViewsWithIds.put(R.id.setting_user_name, 5);
        sViewsWithIds.put(R.id.setting_to_member_center, 6);
        sViewsWithIds.put(R.id.setting_privacy, 7);
        sViewsWithIds.put(R.id.setting_clear_cache, 8);
        sViewsWithIds.put(R.id.setting_opinion, 9);
        sViewsWithIds.put(R.id.setting_about, 10);
        sViewsWithIds.put(R.id.setting_service, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This view receives the background chosen from settingType.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * This view is hidden when settingType is 1 and shown for any other value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleSettingActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleSettingActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for settingType; the array indices are
        // ordered to match the parameters of the base constructor.
        super(bindingComponent, root, 1
            , (SuperTextView) bindings[10]
            , (SuperTextView) bindings[8]
            , (SuperTextView) bindings[9]
            , (SuperTextView) bindings[7]
            , (SuperTextView) bindings[11]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views reflect the view model even before any change
        // notification arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x4, which alone satisfies
                // every 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves the binding untouched and returns false.
        if (BR.data == variableId) {
            setData((com.example.module_setting.viewModel.ModuleSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.module_setting.viewModel.ModuleSettingViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass read settingType again from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the settingType LiveData registered in executeBindings.
                return onChangeDataSettingType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSettingType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataSettingType, int fieldId) {
        // Only a BR._all notification marks bit 0x1; the true return makes the binding schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSettingTypeInt0 = 0;
        com.example.module_setting.viewModel.ModuleSettingViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataSettingType = null;
        java.lang.Integer dataSettingTypeGetValue = null;
        boolean dataSettingTypeInt = false;
        int dataSettingTypeInt2 = 0;
        int appCompatImageVie1 = 0;
        int dataSettingTypeInt0AppCompa = 0;
        boolean dataSettingTypeInt00 = false;
        int safeUnboxDataSettingTyp = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read data.settingType
                    dataSettingType = (data != null) ? data.getSettingType() : null;
                    // Re-registering slot 0 moves observation to the current view model's
                    // LiveData, and a null drops it.
                    updateLiveDataRegistration(0, dataSettingType);


            if (dataSettingType != null) {
                    // read data.settingType.getValue()
                    dataSettingTypeGetValue = dataSettingType.getValue();
            }


                    // read safeUnbox(data.settingType.getValue())
                    safeUnboxDataSettingTyp = androidx.databinding.ViewDataBinding.safeUnbox(dataSettingTypeGetValue);
                    // read (safeUnbox(data.settingType.getValue())) == (0)
                    dataSettingTypeInt = (safeUnboxDataSettingTyp) == (0);
                    // read (safeUnbox(data.settingType.getValue())) == (1)
                    dataSettingTypeInt00 = (safeUnboxDataSettingTyp) == (1);
            // Bit 0x40 or 0x20 decides which mipmap id is read below; 0x10 or 0x8 records the
            // result of the comparison with 1.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataSettingTypeInt) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataSettingTypeInt00) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read (safeUnbox(data.settingType.getValue())) == (1) ? View.GONE : View.VISIBLE
                    dataSettingTypeInt0 = ((dataSettingTypeInt00) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Traced through: a value of 0 gives the tx1 background with the view visible; 1 gives tx2
        // with it gone; 2 gives tx2 with it visible.
        if ((dirtyFlags & 0x40L) != 0) {
                // read @mipmap/module_setting_layout1_tx1
                dataSettingTypeInt2 = R.mipmap.module_setting_layout1_tx1;
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read @mipmap/module_setting_layout1_tx2
                appCompatImageVie1 = R.mipmap.module_setting_layout1_tx2;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                    if (dataSettingTypeInt) {
                        dataSettingTypeInt0AppCompa = dataSettingTypeInt2;
                    } else {
                        dataSettingTypeInt0AppCompa = appCompatImageVie1;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both setters run only when at least one of the three input bits was dirty.
            this.mboundView1.setBackgroundResource(dataSettingTypeInt0AppCompa);
            this.mboundView2.setVisibility(dataSettingTypeInt0);
        }
    }
}

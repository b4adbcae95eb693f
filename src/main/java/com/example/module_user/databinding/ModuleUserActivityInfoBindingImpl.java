/*
 * Finds the info layout's nine id-bearing views and hands them to ModuleUserActivityInfoBinding
 * without evaluating expressions. mapBindings fills ten slots from the root, and the private
 * constructor casts slots 1 to 9 and keeps the root LinearLayout at slot 0. invalidateAll
 * schedules a rebind that executeBindings ends by clearing mDirtyFlags. DataBinderMapperImpl
 * builds this class for the tag layout/module_user_activity_info_0.
 */
package com.example.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.R;

public class ModuleUserActivityInfoBindingImpl extends ModuleUserActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.user_info_name, 2);
        sViewsWithIds.put(R.id.user_info_id, 3);
        sViewsWithIds.put(R.id.user_info_phone, 4);
        sViewsWithIds.put(R.id.user_info_vip_name, 5);
        sViewsWithIds.put(R.id.user_info_days, 6);
        sViewsWithIds.put(R.id.user_info_bt_qd, 7);
        sViewsWithIds.put(R.id.user_info_bt_logout, 8);
        sViewsWithIds.put(R.id.user_info_bt_destroy, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleUserActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0 plus the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, user_info_bt_destroy has slot 9 yet comes second here, because the
        // superclass orders its parameters alphabetically; user_info_name at slot 2 is the seventh
        // argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the rebind it requests finds every view field set; it also replaces
        // the all-ones initial flags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as set and drops the value; there is no variable field here to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

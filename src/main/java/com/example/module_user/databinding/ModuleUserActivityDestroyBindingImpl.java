/*
 * Finds the destroy layout's seven id-bearing views and hands them to
 * ModuleUserActivityDestroyBinding; DataBinderMapperImpl constructs this class once the root's tag
 * matches. mapBindings fills eight slots from the root, and the private constructor casts slots 1
 * to 7 into the superclass fields and keeps the root LinearLayout at slot 0. invalidateAll then
 * schedules one rebind, which executeBindings answers by clearing mDirtyFlags.
 */
package com.example.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.R;

public class ModuleUserActivityDestroyBindingImpl extends ModuleUserActivityDestroyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.user_et_phone, 2);
        sViewsWithIds.put(R.id.user_et_security, 3);
        sViewsWithIds.put(R.id.user_bt_security, 4);
        sViewsWithIds.put(R.id.user_bt_security_tv, 5);
        sViewsWithIds.put(R.id.user_bt_login, 6);
        sViewsWithIds.put(R.id.user_ali_login, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleUserActivityDestroyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityDestroyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: return_tb from slot 1, user_ali_login from
        // 7, user_bt_login from 6, user_bt_security from 4, user_bt_security_tv from 5, then the
        // two EditTexts from 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Every id is reported as set and the value is dropped; this binding has no variable field
        // to store it in.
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

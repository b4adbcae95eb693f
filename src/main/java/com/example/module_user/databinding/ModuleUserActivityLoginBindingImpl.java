/*
 * Binds the login layout. It finds its eleven views once, passes eight of them to the parent
 * binding, and keeps the root and the two privacy texts for itself. Each privacy text gets a click
 * listener that carries a source id. Every click comes back through _internalCallbackOnClick,
 * which works on the view model current at that moment. setData records the model and schedules a
 * rebind. executeBindings only attaches the listeners, on the pass that follows invalidateAll, so
 * changing the model alters no view. Both paths share mDirtyFlags and guard it with the object's
 * lock.
 */
package com.example.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_user.BR;
import com.example.module_user.R;

/**
 * Routes the two privacy texts' clicks to setCurrentType: 《用户协议》 2, 《隐私政策》 1.
 */
public class ModuleUserActivityLoginBindingImpl extends ModuleUserActivityLoginBinding implements com.example.module_user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view that has an id maps to its slot in the bindings array. Slots 0 to 2 are absent
        // here and hold the views kept in the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 3);
        sViewsWithIds.put(R.id.user_et_phone, 4);
        sViewsWithIds.put(R.id.user_et_security, 5);
        sViewsWithIds.put(R.id.user_bt_security, 6);
        sViewsWithIds.put(R.id.user_bt_security_tv, 7);
        sViewsWithIds.put(R.id.user_bt_login, 8);
        sViewsWithIds.put(R.id.user_ali_login, 9);
        sViewsWithIds.put(R.id.user_check_box, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleUserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: one slot for each view index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Clearing the tag after the view is taken from the array leaves the layout's tag free for
        // other uses.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.module_user.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.module_user.generated.callback.OnClickListener(this, 2);
        // Marks the binding dirty and schedules the first executeBindings, which is the pass that
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces a pending 0x1. Nothing is lost,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including 0x1, even though that flag binds
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.data is the only variable this layout takes. Any other id returns false, so the
            // caller learns the variable was not accepted.
            if (BR.data == variableId) {
                setData((com.example.lib_base.viewModel.BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Raises 0x1, so hasPendingBindings reports true until the next executeBindings clears
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable mData declared in the parent class.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setData arriving during this
            // pass then sets fresh flags for the next pass and is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set once at first bind; they read mData when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The local copy makes the null check and the call use the same model, even if setData
        // runs in between. With no model the click does nothing. Example: source 1, from
        // mboundView1, calls setCurrentType(2).
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        if (data == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                data.setCurrentType(2);
                break;
            }
            case 2: {
                data.setCurrentType(1);
                break;
            }
        }
    }
}
// flag mapping
//  flag 0 (0x1L): data
//  flag 1 (0x2L): null
// flag mapping end

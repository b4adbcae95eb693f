/*
 * Binds the member-center screen to a BaseViewModel: two clickable views switch the model's
 * currentType, and two marker views show which of them is active. setData, or a change in the
 * observed currentType LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, reads currentType, derives branch bits and sets
 * both backgrounds. Click listeners are attached only after a full invalidation, and both route
 * through _internalCallbackOnClick by source id.
 */
package com.example.module_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_user.BR;
import com.example.module_user.R;

public class ModuleUserActivityMemberCenterBindingImpl extends ModuleUserActivityMemberCenterBinding implements com.example.module_user.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array that mapBindings fills; slots 0 to 4 are
        // the tagged views handled in the constructor.
        sViewsWithIds.put(R.id.return_tb, 5);
        sViewsWithIds.put(R.id.customs_tb_title, 6);
        sViewsWithIds.put(R.id.module_user_price_rv, 7);
        sViewsWithIds.put(R.id.user_member_bt_pay1_iv, 8);
        sViewsWithIds.put(R.id.user_member_bt_notice, 9);
        sViewsWithIds.put(R.id.user_member_ll, 10);
        sViewsWithIds.put(R.id.user_check_box, 11);
        sViewsWithIds.put(R.id.user_member_web_view, 12);
        sViewsWithIds.put(R.id.user_member_price, 13);
        sViewsWithIds.put(R.id.user_member_coupon, 14);
        sViewsWithIds.put(R.id.user_member_reduced, 15);
        sViewsWithIds.put(R.id.user_member_bt_pay, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleUserActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, which covers slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks: the currentType LiveData,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.webkit.WebView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.userMemberBtPay1.setTag(null);
        this.userMemberBtPay2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.example.module_user.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.example.module_user.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the backgrounds and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but every recompute branch tests the mask 0x7, so a full
                // invalidation still rereads currentType as well as rebinding the listeners.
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
            // Any other variable id is rejected by returning false, and the binding is left
            // unchanged.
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
            // Bit 0x2 marks the model itself as changed; it falls inside mask 0x7, so the next
            // pass fetches currentType from the new model and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the currentType LiveData registered in executeBindings.
                return onChangeDataCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataCurrentType, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored and schedules no rebind.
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
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for a later rebind and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;
        java.lang.Integer dataCurrentTypeGetValue = null;
        int dataCurrentTypeSafeUnbox = 0;
        boolean dataCurrentTypeGetValueInt11 = false;
        boolean dataCurrentTypeGetValueInt00 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.currentType
                    dataCurrentType = data.getCurrentType();
                }
                // Registering even a null LiveData under id 0 replaces any earlier registration,
                // so a swapped or cleared model stops feeding the old observer.
                updateLiveDataRegistration(0, dataCurrentType);


                // With no model or no value the Integer stays null, and safeUnbox turns it into 0,
                // so the first view (mboundView2) is shown as active.
                if (dataCurrentType != null) {
                    // read data.currentType.getValue()
                    dataCurrentTypeGetValue = dataCurrentType.getValue();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue())
                dataCurrentTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue);


                // read (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue())) == (1)
                dataCurrentTypeGetValueInt11 = (dataCurrentTypeSafeUnbox) == (1);
                // read (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue())) == (0)
                dataCurrentTypeGetValueInt00 = (dataCurrentTypeSafeUnbox) == (0);
            // The two comparisons become branch bits, 0x40/0x20 for currentType == 1 or not and
            // 0x10/0x8 for == 0 or not. These bits exist only in the local copy and decide which
            // images are read below.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValueInt11) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeGetValueInt00) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        int mipmapModuleUserImg7 = 0;
        int mipmapModuleUserImg6 = 0;
        int mboundView2Background = 0;
        int mboundView4Background = 0;

        // Mask 0x28 means at least one comparison was false (0x20 or 0x8), so the inactive image
        // img7 is needed.
        if ((dirtyFlags & 0x28L) != 0) {



                // read @mipmap/module_user_img7
                mipmapModuleUserImg7 = R.mipmap.module_user_img7;
        }
        // Mask 0x50 means at least one comparison was true (0x10 or 0x40), so the active image
        // img6 is needed.
        if ((dirtyFlags & 0x50L) != 0) {



                // read @mipmap/module_user_img6
                mipmapModuleUserImg6 = R.mipmap.module_user_img6;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 0) ? @mipmap/module_user_img6 : @mipmap/module_user_img7
                mboundView2Background = (dataCurrentTypeGetValueInt00) ? (mipmapModuleUserImg6) : (mipmapModuleUserImg7);
                // read (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 1) ? @mipmap/module_user_img6 : @mipmap/module_user_img7
                mboundView4Background = (dataCurrentTypeGetValueInt11) ? (mipmapModuleUserImg6) : (mipmapModuleUserImg7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setBackgroundResource(mboundView2Background);
            this.mboundView4.setBackgroundResource(mboundView4Background);
        }
        // Listeners are set only when 0x4 is dirty, that is after invalidateAll, because the
        // callback fields are final and never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.userMemberBtPay1.setOnClickListener(mCallback3);
            this.userMemberBtPay2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                // mData is read once into a local, so the null check and the call use the same
                // model even if setData runs meanwhile.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.setCurrentType(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.setCurrentType(1);
                }
                break;
            }
        }
    }
}
// flag mapping
//  flag 0 (0x1L): data.currentType
//  flag 1 (0x2L): data
//  flag 2 (0x4L): null
//  flag 3 (0x8L): !(android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 0)
//  flag 4 (0x10L): (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 0)
//  flag 5 (0x20L): !(android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 1)
//  flag 6 (0x40L): (android.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue()) == 1)
// flag mapping end

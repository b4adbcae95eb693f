/*
 * Builds the concrete binding for activity_haq_qm_study. mapBindings fills a fifteen-slot array
 * from the inflated tree using the id-to-slot table, and the constructor casts each slot and
 * passes it up. With no variables or observed fields, the rebind cycle only sets and clears one
 * dirty bit.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_qian_ming.R;

public class ActivityHaqQmStudyBindingImpl extends ActivityHaqQmStudyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the fourteen ids take slots 1 to 14 and the size
        // passed to mapBindings must be 15; adding a view means adding an entry and raising that
        // count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.modeRl, 3);
        sViewsWithIds.put(R.id.mDrawImage, 4);
        sViewsWithIds.put(R.id.sign_img, 5);
        sViewsWithIds.put(R.id.haq_qm_study_title1, 6);
        sViewsWithIds.put(R.id.haq_qm_study_et, 7);
        sViewsWithIds.put(R.id.haq_qm_study_title2, 8);
        sViewsWithIds.put(R.id.haq_qm_study_rv1, 9);
        sViewsWithIds.put(R.id.haq_qm_study_title3, 10);
        sViewsWithIds.put(R.id.haq_qm_study_rv2, 11);
        sViewsWithIds.put(R.id.bannerContainer, 12);
        sViewsWithIds.put(R.id.haq_qm_study_sc, 13);
        sViewsWithIds.put(R.id.haq_qm_study_bc, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHaqQmStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHaqQmStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent's alphabetical parameter order, not slot order; for
        // example, bindings[12], the banner frame, goes first and bindings[5], the sign image,
        // goes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags from their all-ones start to a single bit and schedules a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings clears the flags.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind only resets the flags and leaves the views untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

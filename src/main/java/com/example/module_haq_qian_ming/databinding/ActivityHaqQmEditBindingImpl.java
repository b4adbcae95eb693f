/*
 * Builds the concrete binding for activity_haq_qm_edit. mapBindings fills a fourteen-slot array
 * from the inflated tree using the id-to-slot table, and the constructor casts each slot and
 * passes it to the parent. No variables or observed fields exist, so binding only tracks one dirty
 * bit that a rebind clears.
 */
package com.example.module_haq_qian_ming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_qian_ming.R;

public class ActivityHaqQmEditBindingImpl extends ActivityHaqQmEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the thirteen ids take slots 1 to 13 and the size
        // passed to mapBindings must be 14; a new view needs a new entry and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.font_info_rl, 3);
        sViewsWithIds.put(R.id.haq_qm_edit_img, 4);
        sViewsWithIds.put(R.id.haq_qm_edit_title1, 5);
        sViewsWithIds.put(R.id.haq_qm_edit_et, 6);
        sViewsWithIds.put(R.id.haq_qm_edit_title2, 7);
        sViewsWithIds.put(R.id.haq_qm_edit_rv1, 8);
        sViewsWithIds.put(R.id.haq_qm_edit_title3, 9);
        sViewsWithIds.put(R.id.haq_qm_edit_rv2, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
        sViewsWithIds.put(R.id.haq_qm_edit_sc, 12);
        sViewsWithIds.put(R.id.haq_qm_edit_bc, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHaqQmEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHaqQmEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table, while arguments follow the parent's alphabetical order;
        // for example, bindings[11], the banner frame, is passed first and bindings[1], the
        // toolbar, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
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
        // Reports pending work until executeBindings has run once after the last invalidateAll.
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
        // There are no expressions to evaluate, so a rebind only clears the flags and changes
        // nothing in the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the user page. A static table assigns fifteen named views the slots 1 to
 * 15, mapBindings collects them from the inflated tree, and the constructor passes them to the
 * abstract parent in its parameter order. The mainViewModel variable can be set directly or
 * through setVariable. executeBindings applies nothing to the views; it only clears mDirtyFlags,
 * whose non-zero value is what hasPendingBindings reports.
 */
package com.mirovia.signlanguage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovia.signlanguage.R;

public class ActivityUserindexpageBindingImpl extends ActivityUserindexpageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, which is why mapBindings is called with a size of 16 for
        // the fifteen entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.titleRelative, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.userInfoRela, 5);
        sViewsWithIds.put(R.id.userAvater, 6);
        sViewsWithIds.put(R.id.userNickName, 7);
        sViewsWithIds.put(R.id.isGoodLinear, 8);
        sViewsWithIds.put(R.id.fansCount, 9);
        sViewsWithIds.put(R.id.followTv, 10);
        sViewsWithIds.put(R.id.itemLinear, 11);
        sViewsWithIds.put(R.id.myWorkTv, 12);
        sViewsWithIds.put(R.id.StaredTv, 13);
        sViewsWithIds.put(R.id.myWorkList, 14);
        sViewsWithIds.put(R.id.StaredList, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserindexpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserindexpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the view at its slot. bindings[15] is StaredList and bindings[13] is
        // StaredTv, matching the first two parameters of the parent constructor, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.mirovia.signlanguage.view.NiceImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a binding as pending so that the first rebind clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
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
        // 3 is the generated id of the mainViewModel variable
        if (3 == variableId) {
            // A variable of another type throws ClassCastException here.
            setMainViewModel((com.mirovia.signlanguage.viewmodels.BusinessViewModel) variable);
        }
        else {
            // Unknown ids are reported with false instead of being silently accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.mirovia.signlanguage.viewmodels.BusinessViewModel MainViewModel) {
        // Only stores the reference for getMainViewModel; mDirtyFlags is not changed and no rebind
        // is requested.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock means hasPendingBindings reports false once this has run.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

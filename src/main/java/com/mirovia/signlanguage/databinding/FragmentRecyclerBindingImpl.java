/*
 * Holds the binding for a layout whose only mapped view is a RecyclerView in slot 0, plus one
 * view-model variable that is stored but never read by executeBindings. The public constructor
 * maps the root into a one-slot array. The private constructor passes that slot to the superclass,
 * attaches the binding to the root and calls invalidateAll. A dirty-flag long, guarded by the
 * object's lock, tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.mirovia.signlanguage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, with no includes and no id table, so only the tagged
        // view in slot 0 is found; the private constructor then casts that slot to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 4 reaches the view-model setter; any other id returns false so the
        // caller knows this layout has no such variable.
        if (4 == variableId) {
            setMainviewmodel((BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainviewmodel(@Nullable BusinessViewModel Mainviewmodel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mMainviewmodel = Mainviewmodel;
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

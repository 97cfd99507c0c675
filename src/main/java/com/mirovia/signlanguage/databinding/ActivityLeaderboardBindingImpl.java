/*
 * Concrete binding for the leaderboard layout. The static table maps six view ids to array slots.
 * The public constructor has mapBindings fill an Object array from the root view, and the private
 * constructor passes those slots to the superclass in its parameter order. mDirtyFlags drives the
 * rebind cycle: invalidateAll sets a bit and requests a rebind, hasPendingBindings reports any set
 * bit, and executeBindings clears them.
 */
package com.mirovia.signlanguage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public class ActivityLeaderboardBindingImpl extends ActivityLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the listed ids take slots 1 to 6; each number is
        // the array index where mapBindings places that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.titleRelative, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 for the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 3, 1, 5, 2, 4, 6 in that order, which follows the superclass
        // parameter list and not the table order; editing either side alone would put a view in
        // the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag now that mapBindings has finished reading it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran just after super(), leaving all 64 bits set; this call narrows
        // them to 0x2L and schedules the first rebind.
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
        // Only variable id 3 is accepted here; any other id stores nothing and returns false, so
        // the caller can tell this layout does not declare that variable.
        if (3 == variableId) {
            setMainViewModel((com.mirovia.signlanguage.viewmodels.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.mirovia.signlanguage.viewmodels.BusinessViewModel MainViewModel) {
        // Only the reference is stored; mDirtyFlags is left unchanged and no rebind is requested
        // here.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given a local field count of 0, so no observable field
        // is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the views, so running a rebind only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

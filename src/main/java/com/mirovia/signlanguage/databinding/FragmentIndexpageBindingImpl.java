/*
 * Concrete binding for the fragment_indexpage layout. One walk of the view tree fills nine slots:
 * the root LinearLayout in slot 0 and eight id-tagged views in slots 1 to 8. The eight go to the
 * parent constructor, and the constructor then schedules a first rebind. No variables or
 * expressions are bound, so executeBindings only clears the dirty flags, which every method here
 * touches under the lock on this binding.
 */
package com.mirovia.signlanguage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public class FragmentIndexpageBindingImpl extends FragmentIndexpageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBtn, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.signVoice, 3);
        sViewsWithIds.put(R.id.signVideo, 4);
        sViewsWithIds.put(R.id.signCourse, 5);
        sViewsWithIds.put(R.id.signDic, 6);
        sViewsWithIds.put(R.id.swipeLayout, 7);
        // Slot numbers follow this listing, from searchBtn at 1 through recyclerView at 8. With
        // the root's slot 0, that gives the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIndexpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIndexpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slots go 2, 8, 1, 5, 6, 4, 3, 7:
        // banner first and swipeLayout last.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for any field, since the local field count of 0 given to the parent means
     * nothing is observed.
     */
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

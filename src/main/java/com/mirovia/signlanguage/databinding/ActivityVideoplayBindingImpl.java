/*
 * Implements the video-play binding by mapping each view id to a slot index and letting the base
 * class fill a 23-slot array from the inflated tree. The constructor then passes those slots to
 * the parent constructor as typed fields. mDirtyFlags is the shared state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it. The layout binds no expressions, so
 * executeBindings updates no views, and setting the BusinessViewModel only stores the reference.
 */
package com.mirovia.signlanguage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public class ActivityVideoplayBindingImpl extends ActivityVideoplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array. For example, R.id.VideoPlayer maps to 6,
        // so bindings[6] becomes the VideoPlayer field. Index 0 is not listed here; its view is
        // passed on as videoPlayLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRelative, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.nestedScroll, 4);
        sViewsWithIds.put(R.id.videoPlayerRela, 5);
        sViewsWithIds.put(R.id.VideoPlayer, 6);
        sViewsWithIds.put(R.id.authorInfo, 7);
        sViewsWithIds.put(R.id.authorAvator, 8);
        sViewsWithIds.put(R.id.authorNameTv, 9);
        sViewsWithIds.put(R.id.fansCount, 10);
        sViewsWithIds.put(R.id.videoDetail, 11);
        sViewsWithIds.put(R.id.focusBtn, 12);
        sViewsWithIds.put(R.id.introText, 13);
        sViewsWithIds.put(R.id.SameRecommend, 14);
        sViewsWithIds.put(R.id.recommendList, 15);
        sViewsWithIds.put(R.id.Linear, 16);
        sViewsWithIds.put(R.id.downloadRela, 17);
        sViewsWithIds.put(R.id.shareRela, 18);
        sViewsWithIds.put(R.id.followHimRela, 19);
        sViewsWithIds.put(R.id.like_Relative, 20);
        sViewsWithIds.put(R.id.like_Img, 21);
        sViewsWithIds.put(R.id.like_Tv, 22);
    }

    public ActivityVideoplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 through 22; 22 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVideoplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Each cast must match the parent constructor's parameter
        // order, or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.mirovia.signlanguage.tools.videoPlayer.StandardGSYVideoPlayer) bindings[6]
            , (com.mirovia.signlanguage.view.NiceImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.mirovia.signlanguage.tools.expandTv.ExpandTextView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.videoPlayLayout.setTag(null);
        // Attaches this binding to the root view, so later binding lookups for that view return
        // this object.
        setRootTag(root);
        // Runs after every field is assigned, so the binding is marked dirty only once it is fully
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any nonzero value makes hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than doing any view work here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the BusinessViewModel. Any other id returns false, telling the caller
        // the value was not taken. A value of the wrong type throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setBusinessViewModel((com.mirovia.signlanguage.viewmodels.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessViewModel(@Nullable com.mirovia.signlanguage.viewmodels.BusinessViewModel BusinessViewModel) {
        // Only assigns the field; it neither marks the binding dirty nor requests a rebind, so no
        // view changes.
        this.mBusinessViewModel = BusinessViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the forgotten-password layout for data binding. A static table gives each of thirteen view
 * ids a slot index, and mapBindings fills a fourteen-slot array from the inflated root. The
 * private constructor hands those slots, cast to widget types, to the superclass. A view model
 * passed through setVariable is only stored, and executeBindings only clears the dirty flags, so a
 * binding pass writes to no view.
 */
package com.mirovia.signlanguage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public class ActivityForgetpswdBindingImpl extends ActivityForgetpswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout, and the ids take slots 1 to 13.
        // verifycodeLinear and verifyCodeLinear are separate ids that differ only in case, so they
        // take slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.mobileLinear, 2);
        sViewsWithIds.put(R.id.mobileet, 3);
        sViewsWithIds.put(R.id.verifycodeLinear, 4);
        sViewsWithIds.put(R.id.verifyCodeLinear, 5);
        sViewsWithIds.put(R.id.verifycodeet, 6);
        sViewsWithIds.put(R.id.getVerifyCodeBtn, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.passwordLinear, 9);
        sViewsWithIds.put(R.id.passwordet, 10);
        sViewsWithIds.put(R.id.verifyPsLinear, 11);
        sViewsWithIds.put(R.id.confirmpasswordet, 12);
        sViewsWithIds.put(R.id.submitbutton, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityForgetpswdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgetpswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot order: slot
        // 12 (confirmpasswordet) goes first and slot 7 second. A mismatch here would hand a view
        // to the wrong field, or throw a ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Only variable id 4 is handled. Any other id changes nothing and returns false, telling
        // the caller the variable is not part of this layout.
        if (4 == variableId) {
            setMainviewmodel((com.mirovia.signlanguage.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainviewmodel(@Nullable com.mirovia.signlanguage.viewmodels.LoginViewModel Mainviewmodel) {
        // Stores the reference without setting mDirtyFlags or requesting a rebind.
        this.mMainviewmodel = Mainviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

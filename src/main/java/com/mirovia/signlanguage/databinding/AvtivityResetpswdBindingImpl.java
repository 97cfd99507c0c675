/*
 * Implements the password-reset binding: a static table maps view ids to slots 1 through 11, and
 * mapBindings fills a 12-slot array. The constructor hands those slots to the parent as typed
 * fields and keeps slot 0 privately. mDirtyFlags is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. Because no expressions are bound, setting the
 * LoginViewModel stores it but changes no view.
 */
package com.mirovia.signlanguage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public class AvtivityResetpswdBindingImpl extends AvtivityResetpswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.passwordEt maps to 9, so bindings[9] is cast to EditText and becomes
        // passwordEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.titleRelative, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.tipsTv, 5);
        sViewsWithIds.put(R.id.verifyet, 6);
        sViewsWithIds.put(R.id.Countdowntv, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.passwordEt, 9);
        sViewsWithIds.put(R.id.verifyPswdEt, 10);
        sViewsWithIds.put(R.id.gotoVerifyBtn, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AvtivityResetpswdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AvtivityResetpswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters; for example, bindings[7]
        // is Countdowntv, which is a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            );
        // Slot 0 is a RelativeLayout with no public field in the parent, so only this class holds
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later lookup on that view finds this object.
        setRootTag(root);
        // Called after every field is assigned, so the first rebind starts from a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x2 is the single flag this class sets.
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
        // Variable id 3 is MainViewModel. Other ids return false, and a value of the wrong type
        // throws ClassCastException from the cast.
        if (3 == variableId) {
            setMainViewModel((com.mirovia.signlanguage.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.mirovia.signlanguage.viewmodels.LoginViewModel MainViewModel) {
        // Only stores the reference; no rebind is requested and no view changes.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

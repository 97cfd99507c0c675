/*
 * Concrete binding for the login layout. A static table gives seventeen views the slots 1 to 17,
 * mapBindings gathers them into an 18-entry array, and the constructor passes them to the abstract
 * parent. The mainviewmodel variable is stored by setMainviewmodel or setVariable. executeBindings
 * writes nothing to the views and only clears mDirtyFlags, the value that hasPendingBindings
 * checks.
 */
package com.mirovia.signlanguage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovia.signlanguage.R;

public class ActivityVerifycodeloginBindingImpl extends ActivityVerifycodeloginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order of these puts sets each view's slot. The constructor's indexes, such as
        // bindings[17] for ReturnToPswdBtn, must stay in step with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 1);
        sViewsWithIds.put(R.id.textView8, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat, 4);
        sViewsWithIds.put(R.id.mobileet, 5);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 6);
        sViewsWithIds.put(R.id.verifyCodeLinear, 7);
        sViewsWithIds.put(R.id.verifycodeet, 8);
        sViewsWithIds.put(R.id.getVerifyCodeBtn, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.userpolicy, 11);
        sViewsWithIds.put(R.id.checkBox, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.useragreenment, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.submitbutton, 16);
        sViewsWithIds.put(R.id.ReturnToPswdBtn, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVerifycodeloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root at index 0 plus the seventeen entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityVerifycodeloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[17]
        // (ReturnToPswdBtn) comes first and bindings[8] (verifycodeet) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        // The root RelativeLayout sits at slot 0; a root of another type throws ClassCastException
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a binding pending until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; hasPendingBindings treats any non-zero value as pending.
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
        // 4 is the generated id of the mainviewmodel variable
        if (4 == variableId) {
            // Passing an object that is not a LoginViewModel throws ClassCastException.
            setMainviewmodel((com.mirovia.signlanguage.viewmodels.LoginViewModel) variable);
        }
        else {
            // Returns false for any other id, so callers know the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainviewmodel(@Nullable com.mirovia.signlanguage.viewmodels.LoginViewModel Mainviewmodel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mMainviewmodel = Mainviewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps hasPendingBindings from reporting a pending bind
            // after this runs.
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

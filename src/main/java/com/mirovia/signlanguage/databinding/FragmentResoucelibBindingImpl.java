/*
 * Concrete binding for fragment_resoucelib: it maps the inflated views into an 18-slot array and
 * passes them up to FragmentResoucelibBinding. A static table ties each view id to a fixed slot,
 * so the constructor can pick each view out by index. invalidateAll, hasPendingBindings and
 * executeBindings share a dirty-flag long under the object's lock. No binding expression reads the
 * view model, so executeBindings only clears the flag.
 */
package com.mirovia.signlanguage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public class FragmentResoucelibBindingImpl extends FragmentResoucelibBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 are found by view id; slot 0 is absent from the table and is filled with
        // the tagged root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.linear1, 2);
        sViewsWithIds.put(R.id.SearchBtn, 3);
        sViewsWithIds.put(R.id.leaderboardBtn, 4);
        sViewsWithIds.put(R.id.MineBtn, 5);
        sViewsWithIds.put(R.id.localVideoBtn, 6);
        sViewsWithIds.put(R.id.scoreBtn, 7);
        sViewsWithIds.put(R.id.relative, 8);
        sViewsWithIds.put(R.id.projectImage, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.detailText, 11);
        sViewsWithIds.put(R.id.justDoIt, 12);
        sViewsWithIds.put(R.id.changeTimeTv, 13);
        sViewsWithIds.put(R.id.closebtn, 14);
        sViewsWithIds.put(R.id.horizontalRelative, 15);
        sViewsWithIds.put(R.id.tablayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }

    public FragmentResoucelibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index in sViewsWithIds (17); a view the
        // layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentResoucelibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for that id above, in the order the superclass
        // constructor expects: MineBtn was put at 5, so bindings[5] comes first, and bindings[0]
        // becomes linear, the root.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[15]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (AppCompatButton) bindings[6]
            , (NiceImageView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (AppCompatButton) bindings[7]
            , (TabLayout) bindings[16]
            , (TextView) bindings[10]
            , (ViewPager) bindings[17]
            );
        // Clears the tag that mapBindings used to recognise the root; setRootTag then records this
        // binding on the root view.
        this.linear.setTag(null);
        setRootTag(root);
        // Sets the first pending bind; the all-ones field value, already set by the field
        // initializer, is replaced here by a single dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns one bit instead of OR-ing, so any earlier flags are replaced;
                // requestRebind then schedules executeBindings.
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
        // Only variable id 2 reaches the view-model setter; other ids return false and nothing is
        // stored.
        if (2 == variableId) {
            setBusinessviewmodel((BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessviewmodel(@Nullable BusinessViewModel Businessviewmodel) {
        // Stores the view model without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings is unaffected.
        this.mBusinessviewmodel = Businessviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Trace: the constructor leaves 0x2, so hasPendingBindings is true; after this line it
            // is 0 and false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

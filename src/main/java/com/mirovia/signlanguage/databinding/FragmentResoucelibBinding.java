/*
 * Declares the view references and the view-model slot for the fragment_resoucelib layout, and
 * gives static entry points that build an instance of it. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those hand
 * the layout id to ViewDataBinding.inflateInternal, and bind does the same for a view already
 * inflated. A subclass supplies the view references through the constructor and implements
 * setBusinessviewmodel.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public abstract class FragmentResoucelibBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton MineBtn;
    @NonNull
    public final LinearLayout SearchBtn;
    @NonNull
    public final TextView changeTimeTv;
    @NonNull
    public final ImageView closebtn;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final RelativeLayout horizontalRelative;
    @NonNull
    public final AppCompatButton justDoIt;
    @NonNull
    public final AppCompatButton leaderboardBtn;
    @NonNull
    public final RelativeLayout linear;
    @NonNull
    public final RelativeLayout linear1;
    @NonNull
    public final AppCompatButton localVideoBtn;
    @NonNull
    public final NiceImageView projectImage;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final AppCompatButton scoreBtn;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Current view model, returned by getBusinessviewmodel; it stays null until a subclass setter
     * stores one.
     */
    @Bindable
    protected BusinessViewModel mBusinessviewmodel;

    /**
     * The view arguments come sorted by name, capitals first, not in layout order, so a subclass
     * must pass each view, cast to the matching type, in exactly this position; the
     * ViewDataBinding constructor gets the component, the root and the count of observed local
     * fields.
     */
    protected FragmentResoucelibBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton MineBtn, LinearLayout SearchBtn,
            TextView changeTimeTv, ImageView closebtn, TextView detailText,
            RelativeLayout empty, RelativeLayout horizontalRelative, AppCompatButton justDoIt,
            AppCompatButton leaderboardBtn, RelativeLayout linear, RelativeLayout linear1,
            AppCompatButton localVideoBtn, NiceImageView projectImage, RelativeLayout relative,
            AppCompatButton scoreBtn, TabLayout tablayout, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MineBtn = MineBtn;
        this.SearchBtn = SearchBtn;
        this.changeTimeTv = changeTimeTv;
        this.closebtn = closebtn;
        this.detailText = detailText;
        this.empty = empty;
        this.horizontalRelative = horizontalRelative;
        this.justDoIt = justDoIt;
        this.leaderboardBtn = leaderboardBtn;
        this.linear = linear;
        this.linear1 = linear1;
        this.localVideoBtn = localVideoBtn;
        this.projectImage = projectImage;
        this.relative = relative;
        this.scoreBtn = scoreBtn;
        this.tablayout = tablayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this; callers that set the variable by numeric id reach it through
     * setVariable.
     */
    public abstract void setBusinessviewmodel(@Nullable BusinessViewModel businessviewmodel);

    @Nullable
    public BusinessViewModel getBusinessviewmodel() {
        return mBusinessviewmodel;
    }
    @NonNull
    public static FragmentResoucelibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; only the component is filled in, with the
        // default held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static FragmentResoucelibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_resoucelib under root and returns the binding
        // the library builds for it, typed by the explicit type argument.
        return ViewDataBinding.<FragmentResoucelibBinding>inflateInternal(inflater, R.layout.fragment_resoucelib, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResoucelibBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static FragmentResoucelibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false creates the view detached, so its root layout parameters are
        // not resolved against any parent.
        return ViewDataBinding.<FragmentResoucelibBinding>inflateInternal(inflater, R.layout.fragment_resoucelib, null, false, component);
    }
    public static FragmentResoucelibBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static FragmentResoucelibBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns the binding for this view and layout id, and the
        // cast relies on the view having come from fragment_resoucelib.
        return (FragmentResoucelibBinding)bind(component, view, R.layout.fragment_resoucelib);
    }
}

/*
 * Abstract data-binding class for the leaderboard layout. It holds six views, among them a
 * TabLayout and a ViewPager, as final fields fixed at construction, plus a bindable
 * BusinessViewModel reference whose setter is abstract. The inflate and bind overloads resolve
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_leaderboard. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants that take one.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityLeaderboardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backBtn;

    @NonNull
    public final RelativeLayout empty;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final RelativeLayout titleRelative;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Exposed through getMainViewModel. It stays null until a subclass's setMainViewModel stores a
     * value.
     */
    @Bindable
    protected BusinessViewModel mMainViewModel;

    /**
     * A subclass must pass the views in exactly this order. The constructor stores each one as
     * given, with no check for null.
     */
    protected ActivityLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout backBtn, RelativeLayout empty, TabLayout tablayout,
                                         RelativeLayout titleRelative, TextView titleTextView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.empty = empty;
        this.tablayout = tablayout;
        this.titleRelative = titleRelative;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
    }

    public abstract void setMainViewModel(@Nullable BusinessViewModel mainViewModel);

    @Nullable
    public BusinessViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLeaderboardBinding>inflateInternal(inflater, R.layout.activity_leaderboard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The no-parent form: the root view is inflated unattached and returned through the
        // binding.
        return ViewDataBinding.<ActivityLeaderboardBinding>inflateInternal(inflater, R.layout.activity_leaderboard, null, false, component);
    }

    @NonNull
    public static ActivityLeaderboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves a binding for the layout id given here, and the cast
        // narrows it to this class.
        return (ActivityLeaderboardBinding)bind(component, view, R.layout.activity_leaderboard);
    }
}

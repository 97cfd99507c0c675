/*
 * Holds typed references to a back button, a TabLayout and a ViewPager2 from the activity_mine
 * layout, with static factories to inflate or bind it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_mine. The bind overloads wrap an existing
 * view with the same layout id.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirovia.signlanguage.R;

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores the three located views after passing _localFieldCount to ViewDataBinding; a subclass
   * must supply them in this order.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, TabLayout tab, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads; the layout id here fixes which concrete
    // binding comes back.
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false further down, so the inflated tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  public static ActivityMineBinding bind(@NonNull View view) {
    // For a view inflated earlier; only the default component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mine.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}

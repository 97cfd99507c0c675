/*
 * Declares the typed view references and the BusinessViewModel variable for a user page layout
 * with a title bar, a user info block, text counts and two RecyclerViews. A concrete subclass
 * fills the fields through the protected constructor and supplies setMainViewModel. Every static
 * inflate and bind method resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_userindexpage, using DataBindingUtil's default component unless one is passed
 * in.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public abstract class ActivityUserindexpageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView StaredList;

  @NonNull
  public final TextView StaredTv;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final LinearLayout isGoodLinear;

  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final RecyclerView myWorkList;

  @NonNull
  public final TextView myWorkTv;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final NiceImageView userAvater;

  @NonNull
  public final RelativeLayout userInfoRela;

  @NonNull
  public final TextView userNickName;

  /**
   * Written only through the subclass's setMainViewModel and read back by getMainViewModel; it
   * stays null until a model is set.
   */
  @Bindable
  protected BusinessViewModel mMainViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive in
   * the same order in which the fields are assigned below.
   */
  protected ActivityUserindexpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView StaredList, TextView StaredTv, RelativeLayout backBtn, RelativeLayout empty,
      TextView fansCount, TextView followTv, LinearLayout isGoodLinear, LinearLayout itemLinear,
      RecyclerView myWorkList, TextView myWorkTv, RelativeLayout titleRelative,
      TextView titleTextView, NiceImageView userAvater, RelativeLayout userInfoRela,
      TextView userNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.StaredList = StaredList;
    this.StaredTv = StaredTv;
    this.backBtn = backBtn;
    this.empty = empty;
    this.fansCount = fansCount;
    this.followTv = followTv;
    this.isGoodLinear = isGoodLinear;
    this.itemLinear = itemLinear;
    this.myWorkList = myWorkList;
    this.myWorkTv = myWorkTv;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.userAvater = userAvater;
    this.userInfoRela = userInfoRela;
    this.userNickName = userNickName;
  }

  /**
   * Implemented by the subclass, which stores the model in mMainViewModel.
   */
  public abstract void setMainViewModel(@Nullable BusinessViewModel mainViewModel);

  @Nullable
  public BusinessViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityUserindexpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form with the default component, so the result is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserindexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root,
    // so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserindexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_userindexpage with the given component and
    // returns the binding built for it, typed as this class.
    return ViewDataBinding.<ActivityUserindexpageBinding>inflateInternal(inflater, R.layout.activity_userindexpage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserindexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserindexpageBinding>inflateInternal(inflater, R.layout.activity_userindexpage, null, false, component);
  }

  @NonNull
  public static ActivityUserindexpageBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserindexpageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.activity_userindexpage.
    return (ActivityUserindexpageBinding)bind(component, view, R.layout.activity_userindexpage);
  }
}

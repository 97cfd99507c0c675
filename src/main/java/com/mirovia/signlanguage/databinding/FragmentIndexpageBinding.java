/*
 * Gives fragment code typed references to the fragment_indexpage views: a Banner, a RecyclerView,
 * a SwipeRefreshLayout and five LinearLayouts named searchBtn, signCourse, signDic, signVideo and
 * signVoice. Instances come from the inflate overloads, which build the tree, or from bind, which
 * wraps an existing tree. Overloads lacking a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated variants that do the work.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirovia.signlanguage.R;
import com.youth.banner.Banner;

public abstract class FragmentIndexpageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final LinearLayout signCourse;

  @NonNull
  public final LinearLayout signDic;

  @NonNull
  public final LinearLayout signVideo;

  @NonNull
  public final LinearLayout signVoice;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Views arrive already cast, in this parameter order, and each is stored once in a final field
   * after the parent is initialised.
   */
  protected FragmentIndexpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView recyclerView, LinearLayout searchBtn, LinearLayout signCourse,
      LinearLayout signDic, LinearLayout signVideo, LinearLayout signVoice,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.signCourse = signCourse;
    this.signDic = signDic;
    this.signVideo = signVideo;
    this.signVoice = signVoice;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentIndexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so whether the new tree joins root is the caller's
    // choice.
    return ViewDataBinding.<FragmentIndexpageBinding>inflateInternal(inflater, R.layout.fragment_indexpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the returned root stands alone until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentIndexpageBinding>inflateInternal(inflater, R.layout.fragment_indexpage, null, false, component);
  }

  public static FragmentIndexpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexpageBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against the fragment_indexpage layout id and narrows the library's return
    // type to this class.
    return (FragmentIndexpageBinding)bind(component, view, R.layout.fragment_indexpage);
  }
}

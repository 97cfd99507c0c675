/*
 * Exposes the recycler view of the fragment_recycler layout and one bindable BusinessViewModel
 * variable. Static inflate and bind factories route through the default component to
 * R.layout.fragment_recycler. The base class holds the model field. Its setter is abstract, so a
 * subclass must store the value in mMainviewmodel for getMainviewmodel to return it.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BusinessViewModel mMainviewmodel;

  protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is looked up once by the subclass and fixed here as final.
    this.recyclerView = recyclerView;
  }

  /**
   * Accepts null; what is rebound after a change depends on the subclass.
   */
  public abstract void setMainviewmodel(@Nullable BusinessViewModel mainviewmodel);

  @Nullable
  public BusinessViewModel getMainviewmodel() {
    // Returns whatever the subclass last stored, so it is null before the first set.
    return mMainviewmodel;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the new root gets no parent layout params.
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, null, false, component);
  }

  public static FragmentRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an existing view by the layout id and casts it to this type.
    return (FragmentRecyclerBinding)bind(component, view, R.layout.fragment_recycler);
  }
}

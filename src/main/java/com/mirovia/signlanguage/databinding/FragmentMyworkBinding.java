/*
 * Declares typed handles to four views of the fragment_mywork layout, plus static ways to get
 * them: inflate a new view tree, with or without a parent, or bind an existing one. Each
 * non-deprecated factory passes DataBindingUtil's default component on to its deprecated overload.
 * That overload resolves the layout through R.layout.fragment_mywork. A subclass constructor
 * supplies the already found views.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;

public abstract class FragmentMyworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView failed;

  @NonNull
  public final TextView pass;

  @NonNull
  public final RecyclerView statesLayout;

  @NonNull
  public final TextView waiting;

  /**
   * The views arrive already looked up, so the fields are final and are assigned only here.
   */
  protected FragmentMyworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failed, TextView pass, RecyclerView statesLayout, TextView waiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failed = failed;
    this.pass = pass;
    this.statesLayout = statesLayout;
    this.waiting = waiting;
  }

  @NonNull
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it. With true, the tree is attached to root.
    return ViewDataBinding.<FragmentMyworkBinding>inflateInternal(inflater, R.layout.fragment_mywork, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree is built detached and its root gets no
    // parent layout params.
    return ViewDataBinding.<FragmentMyworkBinding>inflateInternal(inflater, R.layout.fragment_mywork, null, false, component);
  }

  public static FragmentMyworkBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the view by the layout id and casts the result to this type.
    return (FragmentMyworkBinding)bind(component, view, R.layout.fragment_mywork);
  }
}

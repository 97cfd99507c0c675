/*
 * Exposes typed references to the nine views of the dialog_update layout, among them a
 * LineBottomProView, an AppCompatButton for startUpdate and an AppCompatImageView for ivClose. A
 * subclass fills the final fields through the protected constructor. Callers get instances from
 * the inflate overloads, which build a new view tree, or from bind, which wraps an existing one.
 * Overloads without a component forward to their deprecated counterparts with DataBindingUtil's
 * default component.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.processView.LineBottomProView;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aaa;

  @NonNull
  public final TextView intro;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout llClose;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods through sds.
   */
  @NonNull
  public final View sds;

  @NonNull
  public final AppCompatButton startUpdate;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topImage;

  @NonNull
  public final LineBottomProView waterView;

  /**
   * Arguments arrive in the fixed order of this parameter list, each already cast. Several share
   * the RelativeLayout type, so a subclass that passed them in another order would still compile
   * but store views under the wrong names.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aaa, TextView intro, AppCompatImageView ivClose, RelativeLayout llClose,
      View sds, AppCompatButton startUpdate, TextView titleTv, RelativeLayout topImage,
      LineBottomProView waterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaa = aaa;
    this.intro = intro;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.sds = sds;
    this.startUpdate = startUpdate;
    this.titleTv = titleTv;
    this.topImage = topImage;
    this.waterView = waterView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_update with the given parent and attach flag and returns the binding for the
    // new tree.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving the caller to add the returned root to
    // its container.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against the dialog_update layout id and narrows the result to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}

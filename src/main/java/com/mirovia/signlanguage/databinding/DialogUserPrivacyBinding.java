/*
 * Declares the data-binding type for the privacy dialog, exposing its title, close, confirm and
 * introduction text views as fields that a subclass constructor sets once. The static inflate and
 * bind overloads pass the dialog_user_privacy layout id to ViewDataBinding. Overloads without a
 * component argument fill in DataBindingUtil's default component.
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

import com.mirovia.signlanguage.R;

public abstract class DialogUserPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvModifyIntroduction;

  protected DialogUserPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView tvClose, TextView tvConfirm, TextView tvModifyIntroduction) {
    // _localFieldCount tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvModifyIntroduction = tvModifyIntroduction;
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true, the
    // inflated view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserPrivacyBinding>inflateInternal(inflater, R.layout.dialog_user_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without layout params from a
    // container.
    return ViewDataBinding.<DialogUserPrivacyBinding>inflateInternal(inflater, R.layout.dialog_user_privacy, null, false, component);
  }

  public static DialogUserPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by the layout id; the cast narrows it to this
    // type.
    return (DialogUserPrivacyBinding)bind(component, view, R.layout.dialog_user_privacy);
  }
}

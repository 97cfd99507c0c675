/*
 * Binds the exit-login dialog layout to four TextViews named titleTv, tvClose, tvConfirm and
 * tvModifyIntroduction, with no data-binding variables. Instances come from the static inflate and
 * bind methods, which pass R.layout.dialog_exit_login to the ViewDataBinding helpers. A subclass
 * supplies the views through the protected constructor.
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

public abstract class DialogExitLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvModifyIntroduction;

  /**
   * Stores the four views unchanged; locating them is the subclass's job, and the argument order
   * must match the field order.
   */
  protected DialogExitLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView tvClose, TextView tvConfirm, TextView tvModifyIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvModifyIntroduction = tvModifyIntroduction;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitLoginBinding>inflateInternal(inflater, R.layout.dialog_exit_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view.
   */
  @NonNull
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogExitLoginBinding>inflateInternal(inflater, R.layout.dialog_exit_login, null, false, component);
  }

  /**
   * Wraps an existing view inflated from dialog_exit_login, using the default component.
   */
  public static DialogExitLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base helper's result, chosen by the layout id, to this binding type.
    return (DialogExitLoginBinding)bind(component, view, R.layout.dialog_exit_login);
  }
}

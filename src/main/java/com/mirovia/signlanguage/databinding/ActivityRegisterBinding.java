/*
 * Holds typed references to the nine views of the activity_register layout: three EditTexts, a
 * verify-code button group, a password eye ImageView, a checkbox, two TextViews and a submit
 * button. Static factories return the concrete binding. Each inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_register. Each bind path ends in
 * ViewDataBinding.bind with the same id. No bindable variable is declared, so callers read and
 * drive the views through these fields directly.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final LinearLayout getVerifyCodeBtn;

  @NonNull
  public final EditText mobileet;

  @NonNull
  public final EditText passwordet;

  @NonNull
  public final Button submitbutton;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView useragreenment;

  @NonNull
  public final EditText verifycodeet;

  /**
   * Assigns each located view to its final field after handing _localFieldCount to
   * ViewDataBinding. Three EditText and two TextView parameters sit side by side, so a subclass
   * that swapped them would still compile but fill the wrong fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView eye, LinearLayout getVerifyCodeBtn, EditText mobileet,
      EditText passwordet, Button submitbutton, TextView tv, TextView useragreenment,
      EditText verifycodeet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.eye = eye;
    this.getVerifyCodeBtn = getVerifyCodeBtn;
    this.mobileet = mobileet;
    this.passwordet = passwordet;
    this.submitbutton = submitbutton;
    this.tv = tv;
    this.useragreenment = useragreenment;
    this.verifycodeet = verifycodeet;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_register layout id.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so null and false go down the chain and the tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

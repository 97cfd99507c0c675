/*
 * Abstract data-binding base for the forgot-password layout, holding public references to its
 * thirteen views and a bindable LoginViewModel. The static inflate and bind methods create the
 * concrete binding through ViewDataBinding. They use DataBindingUtil's default component unless
 * the caller passes one. Subclasses implement setMainviewmodel, and getMainviewmodel returns the
 * stored field, which may be null.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public abstract class ActivityForgetpswdBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmpasswordet;

  @NonNull
  public final LinearLayout getVerifyCodeBtn;

  @NonNull
  public final LinearLayout mobileLinear;

  @NonNull
  public final EditText mobileet;

  @NonNull
  public final LinearLayout passwordLinear;

  @NonNull
  public final EditText passwordet;

  @NonNull
  public final Button submitbutton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv;

  /**
   * verifyCodeLinear and verifycodeLinear differ only in letter case; they are separate fields
   * with separate constructor arguments.
   */
  @NonNull
  public final LinearLayout verifyCodeLinear;

  @NonNull
  public final LinearLayout verifyPsLinear;

  @NonNull
  public final LinearLayout verifycodeLinear;

  @NonNull
  public final EditText verifycodeet;

  @Bindable
  protected LoginViewModel mMainviewmodel;

  protected ActivityForgetpswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmpasswordet, LinearLayout getVerifyCodeBtn, LinearLayout mobileLinear,
      EditText mobileet, LinearLayout passwordLinear, EditText passwordet, Button submitbutton,
      TextView textView2, TextView tv, LinearLayout verifyCodeLinear, LinearLayout verifyPsLinear,
      LinearLayout verifycodeLinear, EditText verifycodeet) {
    // _localFieldCount sizes the base class's tracking of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmpasswordet = confirmpasswordet;
    this.getVerifyCodeBtn = getVerifyCodeBtn;
    this.mobileLinear = mobileLinear;
    this.mobileet = mobileet;
    this.passwordLinear = passwordLinear;
    this.passwordet = passwordet;
    this.submitbutton = submitbutton;
    this.textView2 = textView2;
    this.tv = tv;
    this.verifyCodeLinear = verifyCodeLinear;
    this.verifyPsLinear = verifyPsLinear;
    this.verifycodeLinear = verifycodeLinear;
    this.verifycodeet = verifycodeet;
  }

  public abstract void setMainviewmodel(@Nullable LoginViewModel mainviewmodel);

  @Nullable
  public LoginViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @NonNull
  public static ActivityForgetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityForgetpswdBinding>inflateInternal(inflater, R.layout.activity_forgetpswd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetpswdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetpswdBinding>inflateInternal(inflater, R.layout.activity_forgetpswd, null, false, component);
  }

  public static ActivityForgetpswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetpswdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forgetpswd; the layout ID selects which
    // binding ViewDataBinding returns.
    return (ActivityForgetpswdBinding)bind(component, view, R.layout.activity_forgetpswd);
  }
}

/*
 * Binds the password-reset screen's layout to typed references for its edit texts, button, text
 * views and containers, plus one nullable LoginViewModel variable named MainViewModel. The static
 * inflate and bind methods pass R.layout.avtivity_resetpswd to the ViewDataBinding helpers and
 * return an instance whose final fields hold the found views. A subclass supplies those views
 * through the protected constructor and implements setMainViewModel. getMainViewModel returns
 * whatever value the subclass stored in mMainViewModel.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public abstract class AvtivityResetpswdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Countdowntv;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final AppCompatButton gotoVerifyBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final EditText verifyPswdEt;

  @NonNull
  public final EditText verifyet;

  /**
   * Null until setMainViewModel is called.
   */
  @Bindable
  protected LoginViewModel mMainViewModel;

  /**
   * Stores each view argument unchanged in its matching final field; no view is looked up here, so
   * the caller must pass the arguments in parameter order.
   */
  protected AvtivityResetpswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Countdowntv, RelativeLayout backBtn, RelativeLayout empty,
      AppCompatButton gotoVerifyBtn, EditText passwordEt, TextView tipsTv,
      RelativeLayout titleRelative, TextView titleTextView, TextView tv, EditText verifyPswdEt,
      EditText verifyet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Countdowntv = Countdowntv;
    this.backBtn = backBtn;
    this.empty = empty;
    this.gotoVerifyBtn = gotoVerifyBtn;
    this.passwordEt = passwordEt;
    this.tipsTv = tipsTv;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.tv = tv;
    this.verifyPswdEt = verifyPswdEt;
    this.verifyet = verifyet;
  }

  public abstract void setMainViewModel(@Nullable LoginViewModel mainViewModel);

  @Nullable
  public LoginViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Uses the default component; attachToRoot controls whether the new tree is added to root.
   */
  @NonNull
  public static AvtivityResetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvtivityResetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvtivityResetpswdBinding>inflateInternal(inflater, R.layout.avtivity_resetpswd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static AvtivityResetpswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvtivityResetpswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<AvtivityResetpswdBinding>inflateInternal(inflater, R.layout.avtivity_resetpswd, null, false, component);
  }

  /**
   * Expects a view inflated from avtivity_resetpswd and uses the default component.
   */
  public static AvtivityResetpswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvtivityResetpswdBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base helper's ViewDataBinding result, chosen by the layout id, to this type.
    return (AvtivityResetpswdBinding)bind(component, view, R.layout.avtivity_resetpswd);
  }
}

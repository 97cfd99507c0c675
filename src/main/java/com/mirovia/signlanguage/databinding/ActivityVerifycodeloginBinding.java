/*
 * Declares typed references to the views of a login layout, namely two EditTexts, a CheckBox, a
 * Button and several TextViews and LinearLayouts, plus a LoginViewModel variable. A subclass fills
 * the fields through the protected constructor and implements setMainviewmodel. All static inflate
 * and bind methods go through ViewDataBinding with R.layout.activity_verifycodelogin, using the
 * default component from DataBindingUtil unless one is given.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityVerifycodeloginBinding extends ViewDataBinding {
  @NonNull
  public final TextView ReturnToPswdBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout getVerifyCodeBtn;

  @NonNull
  public final LinearLayout linearLayoutCompat;

  @NonNull
  public final LinearLayout linearLayoutCompat2;

  @NonNull
  public final EditText mobileet;

  @NonNull
  public final Button submitbutton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView useragreenment;

  @NonNull
  public final LinearLayout userpolicy;

  @NonNull
  public final LinearLayout verifyCodeLinear;

  @NonNull
  public final EditText verifycodeet;

  /**
   * Written only by the subclass's setMainviewmodel and read through getMainviewmodel; it stays
   * null until set.
   */
  @Bindable
  protected LoginViewModel mMainviewmodel;

  /**
   * The seventeen views arrive in the same order as the fields assigned below. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected ActivityVerifycodeloginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ReturnToPswdBtn, CheckBox checkBox,
      LinearLayout getVerifyCodeBtn, LinearLayout linearLayoutCompat,
      LinearLayout linearLayoutCompat2, EditText mobileet, Button submitbutton, TextView textView2,
      TextView textView3, TextView textView5, TextView textView7, TextView textView8, TextView tv,
      TextView useragreenment, LinearLayout userpolicy, LinearLayout verifyCodeLinear,
      EditText verifycodeet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ReturnToPswdBtn = ReturnToPswdBtn;
    this.checkBox = checkBox;
    this.getVerifyCodeBtn = getVerifyCodeBtn;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.mobileet = mobileet;
    this.submitbutton = submitbutton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv = tv;
    this.useragreenment = useragreenment;
    this.userpolicy = userpolicy;
    this.verifyCodeLinear = verifyCodeLinear;
    this.verifycodeet = verifycodeet;
  }

  /**
   * The subclass implements this by storing the model in mMainviewmodel.
   */
  public abstract void setMainviewmodel(@Nullable LoginViewModel mainviewmodel);

  @Nullable
  public LoginViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @NonNull
  public static ActivityVerifycodeloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned binding's root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifycodeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, so root must be non-null in that
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifycodeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding as this
    // type.
    return ViewDataBinding.<ActivityVerifycodeloginBinding>inflateInternal(inflater, R.layout.activity_verifycodelogin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifycodeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVerifycodeloginBinding>inflateInternal(inflater, R.layout.activity_verifycodelogin, null, false, component);
  }

  @NonNull
  public static ActivityVerifycodeloginBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifycodeloginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.activity_verifycodelogin.
    return (ActivityVerifycodeloginBinding)bind(component, view, R.layout.activity_verifycodelogin);
  }
}

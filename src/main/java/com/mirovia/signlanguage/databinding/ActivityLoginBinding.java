/*
 * Holds typed references to the nine views of the activity_login layout and offers static
 * factories for such a binding. There is no bindable variable; the class only gives callers direct
 * field access to the views. Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.activity_login. Both bind overloads wrap an existing view through ViewDataBinding.bind
 * with the same layout id.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView forgetpswdbtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView regiestnowbtn;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView useragreenment;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView verfycodeloginbtn;

  /**
   * Stores each located view in its final field after handing _localFieldCount to ViewDataBinding;
   * a subclass must pass the views in exactly this parameter order, since several share a type and
   * a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView eye, TextView forgetpswdbtn, EditText password,
      TextView regiestnowbtn, Button submitButton, TextView useragreenment, EditText username,
      TextView verfycodeloginbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.eye = eye;
    this.forgetpswdbtn = forgetpswdbtn;
    this.password = password;
    this.regiestnowbtn = regiestnowbtn;
    this.submitButton = submitButton;
    this.useragreenment = useragreenment;
    this.username = username;
    this.verfycodeloginbtn = verfycodeloginbtn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; with attachToRoot true the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through this call is what makes ViewDataBinding return the concrete binding for
    // activity_login.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the chain below passes null and false, so the tree is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Binds the download-progress dialog layout to two text views, a plain View named vLine and a
 * WaterWaveProView, with no data-binding variables. The static inflate and bind methods pass
 * R.layout.dialog_download_process to the ViewDataBinding helpers. A subclass provides the views
 * through the protected constructor, which stores them in the final fields.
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
import com.mirovia.signlanguage.tools.processView.WaterWaveProView;

public abstract class DialogDownloadProcessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final WaterWaveProView waterView;

  /**
   * vLine is typed as a plain View, so only View methods are available on it without a cast. The
   * other three arguments keep their specific types.
   */
  protected DialogDownloadProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvTitle, View vLine,
      WaterWaveProView waterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.waterView = waterView;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static DialogDownloadProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadProcessBinding>inflateInternal(inflater, R.layout.dialog_download_process, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static DialogDownloadProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and false.
    return ViewDataBinding.<DialogDownloadProcessBinding>inflateInternal(inflater, R.layout.dialog_download_process, null, false, component);
  }

  /**
   * The view must come from dialog_download_process; the default component is used.
   */
  public static DialogDownloadProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's result, chosen by the layout id, to this type.
    return (DialogDownloadProcessBinding)bind(component, view, R.layout.dialog_download_process);
  }
}

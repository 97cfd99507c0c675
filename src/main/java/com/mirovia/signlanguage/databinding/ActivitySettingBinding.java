/*
 * Holds typed, non-null references to the views of the activity_setting layout, so activity code
 * can reach its rows and labels without looking them up by id. A concrete subclass fills the final
 * fields through the protected constructor. Callers get an instance from the static inflate
 * overloads, which build a new view tree, or from bind, which wraps a tree that already exists.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * forwards to its deprecated counterpart.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout AccountSafety;

  @NonNull
  public final RelativeLayout ExitBtn;

  @NonNull
  public final TextView VersionInfo;

  @NonNull
  public final RelativeLayout VersionInfoBtn;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView cacheDataIcon;

  @NonNull
  public final TextView chcheData;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RelativeLayout feedbackBtn;

  @NonNull
  public final RelativeLayout helpBtn;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionInfoIcon;

  /**
   * Receives every view already cast to its field type, in a fixed parameter order that a subclass
   * must match exactly. Because the fields are final, each is set once here and never reassigned.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout AccountSafety, RelativeLayout ExitBtn, TextView VersionInfo,
      RelativeLayout VersionInfoBtn, RelativeLayout backBtn, TextView cacheDataIcon,
      TextView chcheData, RelativeLayout clearCache, RelativeLayout empty,
      RelativeLayout feedbackBtn, RelativeLayout helpBtn, RelativeLayout privacyPolicy,
      RelativeLayout titleRelative, TextView titleTextView, TextView versionInfoIcon) {
    // The parent must be set up first, with the binding component, the layout root and the count
    // of observed local fields, before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.AccountSafety = AccountSafety;
    this.ExitBtn = ExitBtn;
    this.VersionInfo = VersionInfo;
    this.VersionInfoBtn = VersionInfoBtn;
    this.backBtn = backBtn;
    this.cacheDataIcon = cacheDataIcon;
    this.chcheData = chcheData;
    this.clearCache = clearCache;
    this.empty = empty;
    this.feedbackBtn = feedbackBtn;
    this.helpBtn = helpBtn;
    this.privacyPolicy = privacyPolicy;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.versionInfoIcon = versionInfoIcon;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot unchanged to the inflation of activity_setting and returns the
    // binding created for the new view tree.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_setting layout id, and the cast narrows
    // the library's general return type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

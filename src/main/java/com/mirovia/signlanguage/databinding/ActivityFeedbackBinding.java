/*
 * Holds typed references to the views of the activity_feedback layout, plus one bindable
 * BusinessViewModel, and offers static ways to get such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_feedback. Both bind overloads go through
 * ViewDataBinding.bind with the same layout id, so callers receive a concrete subclass whose view
 * fields are already filled. The model is written only through the abstract setMainViewModel and
 * read back through getMainViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final LinearLayout buttongroup;

  @NonNull
  public final EditText communicationet;

  @NonNull
  public final TextView communicationtv;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView feedbackSubmitBtn;

  @NonNull
  public final EditText feedbackdetailtv;

  @NonNull
  public final TextView feedbacktv;

  @NonNull
  public final RecyclerView rvSelectedImage;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @Bindable
  protected BusinessViewModel mMainViewModel;

  /**
   * Receives the views already located in the inflated tree and stores each in its final field.
   * _localFieldCount is handed unchanged to ViewDataBinding; the parameter order here must match
   * the order in which a subclass passes the views.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, AppCompatButton btnSelect, LinearLayout buttongroup,
      EditText communicationet, TextView communicationtv, RelativeLayout empty,
      TextView feedbackSubmitBtn, EditText feedbackdetailtv, TextView feedbacktv,
      RecyclerView rvSelectedImage, RelativeLayout titleRelative, TextView titleTextView,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSelect = btnSelect;
    this.buttongroup = buttongroup;
    this.communicationet = communicationet;
    this.communicationtv = communicationtv;
    this.empty = empty;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.feedbackdetailtv = feedbackdetailtv;
    this.feedbacktv = feedbacktv;
    this.rvSelectedImage = rvSelectedImage;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  /**
   * Left abstract so the concrete subclass decides how a new model reaches its views; null is
   * accepted.
   */
  public abstract void setMainViewModel(@Nullable BusinessViewModel mainViewModel);

  @Nullable
  public BusinessViewModel getMainViewModel() {
    // Returns whatever was last stored, which may be null.
    return mMainViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need no component of their own;
    // with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so changing the layout resource in this one call and the one
    // below changes what all the inflate overloads build.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it passes null and false further down; the returned tree is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, with the default component supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_feedback, which is the layout id passed in.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}

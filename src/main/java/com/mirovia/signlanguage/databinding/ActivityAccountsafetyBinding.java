/*
 * Wraps an inflated account-safety layout and gives callers direct, typed references to its views,
 * so they need no repeated lookups. Both inflate overloads end in bind, and an existing root view
 * can also be passed to bind directly. bind looks up each required child by ID in a fixed order
 * and builds the immutable holder only when all ten are found. At the first missing child it
 * throws rather than return a partial binding.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;

public final class ActivityAccountsafetyBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout AccountBtn;

  @NonNull
  public final TextView TelephoneTv;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout bindingTelBtn;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RelativeLayout settingPswd;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout verifyCompany;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private ActivityAccountsafetyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout AccountBtn, @NonNull TextView TelephoneTv,
      @NonNull TextView accountTv, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout bindingTelBtn, @NonNull RelativeLayout empty,
      @NonNull RelativeLayout settingPswd, @NonNull RelativeLayout titleRelative,
      @NonNull TextView titleTextView, @NonNull RelativeLayout verifyCompany) {
    this.rootView = rootView;
    this.AccountBtn = AccountBtn;
    this.TelephoneTv = TelephoneTv;
    this.accountTv = accountTv;
    this.backBtn = backBtn;
    this.bindingTelBtn = bindingTelBtn;
    this.empty = empty;
    this.settingPswd = settingPswd;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.verifyCompany = verifyCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_accountsafety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsafetyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the same error path. id always holds the ID being searched, so
    // after a break it names the first missing view. For example, if AccountBtn, TelephoneTv and
    // accountTv are found but backBtn is not, the message reports the name of R.id.backBtn.
    missingId: {
      id = R.id.AccountBtn;
      // findChildViewById searches the root's descendants, and a null result means the layout
      // lacks this view.
      RelativeLayout AccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (AccountBtn == null) {
        break missingId;
      }

      id = R.id.TelephoneTv;
      TextView TelephoneTv = ViewBindings.findChildViewById(rootView, id);
      if (TelephoneTv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bindingTelBtn;
      RelativeLayout bindingTelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindingTelBtn == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.settingPswd;
      RelativeLayout settingPswd = ViewBindings.findChildViewById(rootView, id);
      if (settingPswd == null) {
        break missingId;
      }

      id = R.id.titleRelative;
      RelativeLayout titleRelative = ViewBindings.findChildViewById(rootView, id);
      if (titleRelative == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verifyCompany;
      RelativeLayout verifyCompany = ViewBindings.findChildViewById(rootView, id);
      if (verifyCompany == null) {
        break missingId;
      }

      return new ActivityAccountsafetyBinding((ConstraintLayout) rootView, AccountBtn,
          TelephoneTv, accountTv, backBtn, bindingTelBtn, empty, settingPswd, titleRelative,
          titleTextView, verifyCompany);
    }
    // Turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

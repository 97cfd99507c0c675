/*
 * Holds typed references to the views of a screen with a title bar, a back button and a WebView,
 * under a ConstraintLayout root. inflate builds the tree from the layout and passes it to bind.
 * bind looks up each view by id in a fixed order and returns a binding only when all five are
 * present.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;

public final class ActivityUseragreenmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView userAgreenmentwv;

  private ActivityUseragreenmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull RelativeLayout empty,
      @NonNull RelativeLayout titleRelative, @NonNull TextView titleTextView,
      @NonNull WebView userAgreenmentwv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.empty = empty;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.userAgreenmentwv = userAgreenmentwv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseragreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still taking layout params
    // from parent; addView then attaches it, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_useragreenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreenmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view. For
    // example, if backBtn is found but empty is not, id is R.id.empty and the message carries that
    // resource name.
    int id;
    missingId: {
      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      id = R.id.userAgreenmentwv;
      WebView userAgreenmentwv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreenmentwv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type throws
      // ClassCastException.
      return new ActivityUseragreenmentBinding((ConstraintLayout) rootView, backBtn, empty,
          titleRelative, titleTextView, userAgreenmentwv);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

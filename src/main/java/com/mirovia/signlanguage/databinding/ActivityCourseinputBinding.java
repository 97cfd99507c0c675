/*
 * Exposes typed references to the six views of the course-input layout, two of them
 * MaterialEditText fields from the project's tools package. Both inflate overloads funnel into
 * bind, which finds each child by ID. It builds the holder only once all six are present. A
 * missing child stops bind at that lookup with a NullPointerException naming its resource.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.EditTextMD.MaterialEditText;

public final class ActivityCourseinputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText DetailEt;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView createVideo;

  @NonNull
  public final MaterialEditText titleEt;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityCourseinputBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText DetailEt, @NonNull RelativeLayout backBtn,
      @NonNull TextView createVideo, @NonNull MaterialEditText titleEt,
      @NonNull RelativeLayout titleRelative, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.DetailEt = DetailEt;
    this.backBtn = backBtn;
    this.createVideo = createVideo;
    this.titleEt = titleEt;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params. The addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_courseinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseinputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and the first null breaks out without searching the rest.
    // id then names the missing view; if DetailEt is absent, the message names R.id.DetailEt.
    missingId: {
      id = R.id.DetailEt;
      // The generic lookup result is cast to MaterialEditText, so a view with this ID but of
      // another class throws a ClassCastException.
      MaterialEditText DetailEt = ViewBindings.findChildViewById(rootView, id);
      if (DetailEt == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.createVideo;
      TextView createVideo = ViewBindings.findChildViewById(rootView, id);
      if (createVideo == null) {
        break missingId;
      }

      id = R.id.titleEt;
      MaterialEditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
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

      // The root view must be a RelativeLayout for this cast.
      return new ActivityCourseinputBinding((RelativeLayout) rootView, DetailEt, backBtn,
          createVideo, titleEt, titleRelative, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

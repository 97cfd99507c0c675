/*
 * Wraps an inflated layout_uieditselectelement view tree whose root is a SelectCameaOrFileDialog,
 * giving typed, final access to six child views and the root. Both inflate overloads end in bind.
 * bind looks up each child id beneath the root and throws with the resource name of the first one
 * missing, so any instance that exists holds a non-null reference in every field. The class keeps
 * no other state and does nothing beyond these lookups.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.SelectCameaOrFileDialog;
import com.mirovia.videoprocess.R;

public final class LayoutUieditselectelementBinding implements ViewBinding {
  @NonNull
  private final SelectCameaOrFileDialog rootView;

  @NonNull
  public final TableLayout motionGrid;

  @NonNull
  public final RelativeLayout signEditAddElemtRlayout;

  @NonNull
  public final LinearLayout signEditSelectItemGrid;

  @NonNull
  public final Button signaddImageBtn;

  @NonNull
  public final Button signaddMotionBtn;

  @NonNull
  public final Button signaddVideoBtn;

  /**
   * Holds the same object as rootView; bind fills both from the one cast of the view it was given.
   */
  @NonNull
  public final SelectCameaOrFileDialog uiEditSelectElemt;

  /**
   * Private, so instances come only from bind, after every view argument has passed its null
   * check.
   */
  private LayoutUieditselectelementBinding(@NonNull SelectCameaOrFileDialog rootView,
      @NonNull TableLayout motionGrid, @NonNull RelativeLayout signEditAddElemtRlayout,
      @NonNull LinearLayout signEditSelectItemGrid, @NonNull Button signaddImageBtn,
      @NonNull Button signaddMotionBtn, @NonNull Button signaddVideoBtn,
      @NonNull SelectCameaOrFileDialog uiEditSelectElemt) {
    this.rootView = rootView;
    this.motionGrid = motionGrid;
    this.signEditAddElemtRlayout = signEditAddElemtRlayout;
    this.signEditSelectItemGrid = signEditSelectItemGrid;
    this.signaddImageBtn = signaddImageBtn;
    this.signaddMotionBtn = signaddMotionBtn;
    this.signaddVideoBtn = signaddVideoBtn;
    this.uiEditSelectElemt = uiEditSelectElemt;
  }

  @Override
  @NonNull
  public SelectCameaOrFileDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUieditselectelementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUieditselectelementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the parent only supplies
    // layout parameters; when attachToParent is true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_uieditselectelement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUieditselectelementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id is set
    // just before every lookup, it still names the one that failed. Checks run in the listed
    // order, so with both signaddImageBtn and signaddVideoBtn absent the message names
    // signaddImageBtn.
    missingId: {
      id = R.id.motionGrid;
      TableLayout motionGrid = ViewBindings.findChildViewById(rootView, id);
      if (motionGrid == null) {
        break missingId;
      }

      id = R.id.signEditAddElemtRlayout;
      RelativeLayout signEditAddElemtRlayout = ViewBindings.findChildViewById(rootView, id);
      if (signEditAddElemtRlayout == null) {
        break missingId;
      }

      id = R.id.signEditSelectItemGrid;
      LinearLayout signEditSelectItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (signEditSelectItemGrid == null) {
        break missingId;
      }

      id = R.id.signaddImageBtn;
      Button signaddImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (signaddImageBtn == null) {
        break missingId;
      }

      id = R.id.signaddMotionBtn;
      Button signaddMotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (signaddMotionBtn == null) {
        break missingId;
      }

      id = R.id.signaddVideoBtn;
      Button signaddVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (signaddVideoBtn == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, which throws ClassCastException when bind gets a
      // view of another type.
      SelectCameaOrFileDialog uiEditSelectElemt = (SelectCameaOrFileDialog) rootView;

      return new LayoutUieditselectelementBinding((SelectCameaOrFileDialog) rootView, motionGrid,
          signEditAddElemtRlayout, signEditSelectItemGrid, signaddImageBtn, signaddMotionBtn,
          signaddVideoBtn, uiEditSelectElemt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

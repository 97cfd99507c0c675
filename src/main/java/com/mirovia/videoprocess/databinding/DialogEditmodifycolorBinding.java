/*
 * Holds typed references to the five child views of the dialog_editmodifycolor layout, whose root
 * view is an EditModifyColorDialog. inflate creates the tree, attaches it to a parent only on
 * request and hands it to bind. bind resolves every id in order and throws on the first absent
 * one, naming it.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.EditModifyColorDialog;
import com.mirovia.videoprocess.R;

public final class DialogEditmodifycolorBinding implements ViewBinding {
  /**
   * Typed as EditModifyColorDialog, so the layout's root must be of that class; bind casts to it
   * only after all five lookups succeed.
   */
  @NonNull
  private final EditModifyColorDialog rootView;

  @NonNull
  public final RelativeLayout DiagSelectBackBtn;

  @NonNull
  public final RelativeLayout DiagSelectConfirmBtn;

  @NonNull
  public final TextView DiagSelectTitle;

  @NonNull
  public final RelativeLayout OpenMotionRLayout;

  @NonNull
  public final LinearLayout colorPanel;

  private DialogEditmodifycolorBinding(@NonNull EditModifyColorDialog rootView,
      @NonNull RelativeLayout DiagSelectBackBtn, @NonNull RelativeLayout DiagSelectConfirmBtn,
      @NonNull TextView DiagSelectTitle, @NonNull RelativeLayout OpenMotionRLayout,
      @NonNull LinearLayout colorPanel) {
    this.rootView = rootView;
    this.DiagSelectBackBtn = DiagSelectBackBtn;
    this.DiagSelectConfirmBtn = DiagSelectConfirmBtn;
    this.DiagSelectTitle = DiagSelectTitle;
    this.OpenMotionRLayout = OpenMotionRLayout;
    this.colorPanel = colorPanel;
  }

  @Override
  @NonNull
  public EditModifyColorDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditmodifycolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditmodifycolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_editmodifycolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of the root's children for each id, never the root itself, and
   * returns only once all five are non-null.
   */
  @NonNull
  public static DialogEditmodifycolorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.DiagSelectBackBtn;
      RelativeLayout DiagSelectBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (DiagSelectBackBtn == null) {
        break missingId;
      }

      id = R.id.DiagSelectConfirmBtn;
      RelativeLayout DiagSelectConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (DiagSelectConfirmBtn == null) {
        break missingId;
      }

      id = R.id.DiagSelectTitle;
      TextView DiagSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (DiagSelectTitle == null) {
        break missingId;
      }

      id = R.id.OpenMotionRLayout;
      RelativeLayout OpenMotionRLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenMotionRLayout == null) {
        break missingId;
      }

      id = R.id.colorPanel;
      LinearLayout colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the lookups, instead of
      // the missing-view message.
      return new DialogEditmodifycolorBinding((EditModifyColorDialog) rootView, DiagSelectBackBtn,
          DiagSelectConfirmBtn, DiagSelectTitle, OpenMotionRLayout, colorPanel);
    }
    // Reached only through a break; id still holds the id of the first view that was not found,
    // for example R.id.colorPanel if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

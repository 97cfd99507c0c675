/*
 * Binds the dialog_editsplitword layout, whose root must be an EditSplitWordDialog, to six typed
 * views, one of them a DragGridView. The inflate overloads inflate the layout without attaching it
 * and hand the root to bind. bind resolves each view by id and fails at the first one that is
 * absent, so no partly filled binding ever exists. The binding keeps references to these views
 * only and holds no other state.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.EditSplitWordDialog;
import com.mirovia.controlls.uidraggrid.DragGridView;
import com.mirovia.videoprocess.R;

public final class DialogEditsplitwordBinding implements ViewBinding {
  @NonNull
  private final EditSplitWordDialog rootView;

  @NonNull
  public final RelativeLayout DiagSelectBackBtn;

  @NonNull
  public final RelativeLayout DiagSelectConfirmBtn;

  @NonNull
  public final TextView DiagSelectTitle;

  @NonNull
  public final RelativeLayout OpenMotionRLayout;

  @NonNull
  public final TextView OriText;

  @NonNull
  public final DragGridView mGridView;

  private DialogEditsplitwordBinding(@NonNull EditSplitWordDialog rootView,
      @NonNull RelativeLayout DiagSelectBackBtn, @NonNull RelativeLayout DiagSelectConfirmBtn,
      @NonNull TextView DiagSelectTitle, @NonNull RelativeLayout OpenMotionRLayout,
      @NonNull TextView OriText, @NonNull DragGridView mGridView) {
    this.rootView = rootView;
    this.DiagSelectBackBtn = DiagSelectBackBtn;
    this.DiagSelectConfirmBtn = DiagSelectConfirmBtn;
    this.DiagSelectTitle = DiagSelectTitle;
    this.OpenMotionRLayout = OpenMotionRLayout;
    this.OriText = OriText;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public EditSplitWordDialog getRoot() {
    // Returns the same EditSplitWordDialog instance that bind cast from rootView.
    return rootView;
  }

  @NonNull
  public static DialogEditsplitwordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditsplitwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_editsplitword, parent, false);
    // Inflating with attachToRoot false and then calling addView attaches the view while inflate
    // still returns the root itself. Passing true here with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditsplitwordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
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

      id = R.id.OriText;
      TextView OriText = ViewBindings.findChildViewById(rootView, id);
      if (OriText == null) {
        break missingId;
      }

      id = R.id.mGridView;
      // findChildViewById returns its result with an unchecked generic type, so a view with this
      // id that is not a DragGridView fails with ClassCastException at this assignment rather than
      // returning null.
      DragGridView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      return new DialogEditsplitwordBinding((EditSplitWordDialog) rootView, DiagSelectBackBtn,
          DiagSelectConfirmBtn, DiagSelectTitle, OpenMotionRLayout, OriText, mGridView);
    }
    // The name has package:type/entry form, so if only mGridView is absent the message ends in
    // :id/mGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

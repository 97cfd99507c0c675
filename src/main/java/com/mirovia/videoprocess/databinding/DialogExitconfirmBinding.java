/*
 * Binds the dialog_exitconfirm layout, whose root must be an ExitConfirmDialog, to two Buttons and
 * a TextView. inflate creates the layout unattached unless the caller asks otherwise, then passes
 * the root to bind. bind finds all three views by id before building the binding, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.ExitConfirmDialog;
import com.mirovia.videoprocess.R;

public final class DialogExitconfirmBinding implements ViewBinding {
  @NonNull
  private final ExitConfirmDialog rootView;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final TextView confirmtxt;

  @NonNull
  public final Button quitbtn;

  private DialogExitconfirmBinding(@NonNull ExitConfirmDialog rootView, @NonNull Button confirmbtn,
      @NonNull TextView confirmtxt, @NonNull Button quitbtn) {
    // Only stores references, and the views stay owned by the root's hierarchy.
    this.rootView = rootView;
    this.confirmbtn = confirmbtn;
    this.confirmtxt = confirmtxt;
    this.quitbtn = quitbtn;
  }

  @Override
  @NonNull
  public ExitConfirmDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the root itself, and attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exitconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitconfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    missingId: {
      id = R.id.confirmbtn;
      // Lookups run in order confirmbtn, confirmtxt, quitbtn, and only the first absent one is
      // named in the error.
      Button confirmbtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmbtn == null) {
        break missingId;
      }

      id = R.id.confirmtxt;
      TextView confirmtxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmtxt == null) {
        break missingId;
      }

      id = R.id.quitbtn;
      Button quitbtn = ViewBindings.findChildViewById(rootView, id);
      if (quitbtn == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it requires the layout's root
      // element to be an ExitConfirmDialog.
      return new DialogExitconfirmBinding((ExitConfirmDialog) rootView, confirmbtn, confirmtxt,
          quitbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

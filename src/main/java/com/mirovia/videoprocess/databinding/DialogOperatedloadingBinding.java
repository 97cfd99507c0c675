/*
 * Binds the dialog_operatedloading layout, whose root must be an OperatedLoadingDialog, to one
 * ImageView and one TextView. inflate produces the root and hands it to bind, which finds both
 * views by id and only then builds the binding. If either is absent, bind throws
 * NullPointerException naming the first missing id, waitLogoImg being checked before waitLogoTxt.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.OperatedLoadingDialog;
import com.mirovia.videoprocess.R;

public final class DialogOperatedloadingBinding implements ViewBinding {
  @NonNull
  private final OperatedLoadingDialog rootView;

  @NonNull
  public final ImageView waitLogoImg;

  @NonNull
  public final TextView waitLogoTxt;

  private DialogOperatedloadingBinding(@NonNull OperatedLoadingDialog rootView,
      @NonNull ImageView waitLogoImg, @NonNull TextView waitLogoTxt) {
    this.rootView = rootView;
    this.waitLogoImg = waitLogoImg;
    this.waitLogoTxt = waitLogoTxt;
  }

  @Override
  @NonNull
  public OperatedLoadingDialog getRoot() {
    // Returns the root typed as OperatedLoadingDialog rather than View.
    return rootView;
  }

  @NonNull
  public static DialogOperatedloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatedloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false, and attaching is done below.
    // Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_operatedloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatedloadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    missingId: {
      id = R.id.waitLogoImg;
      ImageView waitLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (waitLogoImg == null) {
        break missingId;
      }

      id = R.id.waitLogoTxt;
      TextView waitLogoTxt = ViewBindings.findChildViewById(rootView, id);
      if (waitLogoTxt == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. A root of another class throws
      // ClassCastException here.
      return new DialogOperatedloadingBinding((OperatedLoadingDialog) rootView, waitLogoImg,
          waitLogoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_editsigntext layout, whose root must be an EditSignTextDialog, to six typed,
 * non-null view fields. Both inflate overloads inflate the layout and pass the new root to bind,
 * and bind can also be called directly on a root already in hand. bind finds every required child
 * before it constructs anything, so a binding either has all fields set or is never created. A
 * missing view throws NullPointerException naming its id, and a root of another class throws
 * ClassCastException.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.EditSignTextDialog;
import com.mirovia.videoprocess.R;

public final class DialogEditsigntextBinding implements ViewBinding {
  @NonNull
  private final EditSignTextDialog rootView;

  @NonNull
  public final RelativeLayout DiagSelectBackBtn;

  @NonNull
  public final RelativeLayout DiagSelectConfirmBtn;

  @NonNull
  public final TextView DiagSelectTitle;

  @NonNull
  public final RelativeLayout OpenMotionRLayout;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mTextLengthTxt;

  /**
   * Private, so the only way to get an instance is through bind, which passes arguments it has
   * already checked for null.
   */
  private DialogEditsigntextBinding(@NonNull EditSignTextDialog rootView,
      @NonNull RelativeLayout DiagSelectBackBtn, @NonNull RelativeLayout DiagSelectConfirmBtn,
      @NonNull TextView DiagSelectTitle, @NonNull RelativeLayout OpenMotionRLayout,
      @NonNull EditText mEditText, @NonNull TextView mTextLengthTxt) {
    this.rootView = rootView;
    this.DiagSelectBackBtn = DiagSelectBackBtn;
    this.DiagSelectConfirmBtn = DiagSelectConfirmBtn;
    this.DiagSelectTitle = DiagSelectTitle;
    this.OpenMotionRLayout = OpenMotionRLayout;
    this.mEditText = mEditText;
    this.mTextLengthTxt = mTextLengthTxt;
  }

  @Override
  @NonNull
  public EditSignTextDialog getRoot() {
    // Narrows ViewBinding's View return type, so callers can use the dialog's own methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static DialogEditsigntextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params built from the XML's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditsigntextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, and
    // parent only supplies layout params. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_editsigntext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditsigntextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one
      // listed is reported.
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

      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mTextLengthTxt;
      TextView mTextLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTextLengthTxt == null) {
        break missingId;
      }

      // The cast runs only after all six lookups have succeeded.
      return new DialogEditsigntextBinding((EditSignTextDialog) rootView, DiagSelectBackBtn,
          DiagSelectConfirmBtn, DiagSelectTitle, OpenMotionRLayout, mEditText, mTextLengthTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

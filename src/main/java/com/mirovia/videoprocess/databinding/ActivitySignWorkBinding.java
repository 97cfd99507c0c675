/*
 * Gives typed access to the views of the activity_sign_work layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind searches the root's
 * children for 21 ids in a fixed order, throws a NullPointerException with the resource name of
 * the first one missing, and otherwise builds the binding. The root appears twice in the result,
 * as rootView and as splashParentLayout, so both fields refer to one view object.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class ActivitySignWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as splashParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout EditButtonRlayout;

  @NonNull
  public final RelativeLayout EditRlayout;

  @NonNull
  public final RelativeLayout exitTxtView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SeekBar mWebLoadSeekBar;

  @NonNull
  public final TextView saveToDraftTxtView;

  @NonNull
  public final TextView saveToVideoTxtView;

  @NonNull
  public final TextView showTimerTxt;

  @NonNull
  public final TextView signControllerAheadBtn;

  @NonNull
  public final RelativeLayout signControllerAreaRlayout;

  @NonNull
  public final TextView signControllerBackBtn;

  @NonNull
  public final TextView signControllerMaxiumBtn;

  @NonNull
  public final TextView signControllerPauseBtn;

  @NonNull
  public final TextView signControllerPlayBtn;

  @NonNull
  public final TextView signControllerTimeTxt;

  @NonNull
  public final RelativeLayout signShowAreaMask;

  @NonNull
  public final RelativeLayout signShowAreaRlayout;

  @NonNull
  public final RelativeLayout signTitleBtnRlayout;

  @NonNull
  public final EditText signTitleShowTxt;

  /**
   * A ConstraintLayout found among the children, distinct from the root even though it shares the
   * root's type.
   */
  @NonNull
  public final ConstraintLayout signlangEditRLayout;

  @NonNull
  public final RelativeLayout splashLayout;

  /**
   * Not looked up by id: bind fills it by casting the root itself, because the child search used
   * for the other fields never matches the root view.
   */
  @NonNull
  public final ConstraintLayout splashParentLayout;

  /**
   * Receives the root twice, first as rootView and last as splashParentLayout. The 22 view
   * arguments must stay in the same order as the call in bind, since several share a type.
   */
  private ActivitySignWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout EditButtonRlayout, @NonNull RelativeLayout EditRlayout,
      @NonNull RelativeLayout exitTxtView, @NonNull ImageView logoImage,
      @NonNull SeekBar mWebLoadSeekBar, @NonNull TextView saveToDraftTxtView,
      @NonNull TextView saveToVideoTxtView, @NonNull TextView showTimerTxt,
      @NonNull TextView signControllerAheadBtn,
      @NonNull RelativeLayout signControllerAreaRlayout, @NonNull TextView signControllerBackBtn,
      @NonNull TextView signControllerMaxiumBtn, @NonNull TextView signControllerPauseBtn,
      @NonNull TextView signControllerPlayBtn, @NonNull TextView signControllerTimeTxt,
      @NonNull RelativeLayout signShowAreaMask, @NonNull RelativeLayout signShowAreaRlayout,
      @NonNull RelativeLayout signTitleBtnRlayout, @NonNull EditText signTitleShowTxt,
      @NonNull ConstraintLayout signlangEditRLayout, @NonNull RelativeLayout splashLayout,
      @NonNull ConstraintLayout splashParentLayout) {
    this.rootView = rootView;
    this.EditButtonRlayout = EditButtonRlayout;
    this.EditRlayout = EditRlayout;
    this.exitTxtView = exitTxtView;
    this.logoImage = logoImage;
    this.mWebLoadSeekBar = mWebLoadSeekBar;
    this.saveToDraftTxtView = saveToDraftTxtView;
    this.saveToVideoTxtView = saveToVideoTxtView;
    this.showTimerTxt = showTimerTxt;
    this.signControllerAheadBtn = signControllerAheadBtn;
    this.signControllerAreaRlayout = signControllerAreaRlayout;
    this.signControllerBackBtn = signControllerBackBtn;
    this.signControllerMaxiumBtn = signControllerMaxiumBtn;
    this.signControllerPauseBtn = signControllerPauseBtn;
    this.signControllerPlayBtn = signControllerPlayBtn;
    this.signControllerTimeTxt = signControllerTimeTxt;
    this.signShowAreaMask = signShowAreaMask;
    this.signShowAreaRlayout = signShowAreaRlayout;
    this.signTitleBtnRlayout = signTitleBtnRlayout;
    this.signTitleShowTxt = signTitleShowTxt;
    this.signlangEditRLayout = signlangEditRLayout;
    this.splashLayout = splashLayout;
    this.splashParentLayout = splashParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no LayoutParams
    // derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the return value is the layout root, not the
    // parent; attaching follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a returned binding always has every field set.
   */
  @NonNull
  public static ActivitySignWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can name it.
      id = R.id.EditButtonRlayout;
      // A match of the wrong class fails with ClassCastException at this assignment, not through
      // the break.
      RelativeLayout EditButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditRlayout;
      RelativeLayout EditRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditRlayout == null) {
        break missingId;
      }

      id = R.id.exitTxtView;
      RelativeLayout exitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (exitTxtView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mWebLoadSeekBar;
      SeekBar mWebLoadSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mWebLoadSeekBar == null) {
        break missingId;
      }

      id = R.id.saveToDraftTxtView;
      TextView saveToDraftTxtView = ViewBindings.findChildViewById(rootView, id);
      if (saveToDraftTxtView == null) {
        break missingId;
      }

      id = R.id.saveToVideoTxtView;
      TextView saveToVideoTxtView = ViewBindings.findChildViewById(rootView, id);
      if (saveToVideoTxtView == null) {
        break missingId;
      }

      id = R.id.showTimerTxt;
      TextView showTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (showTimerTxt == null) {
        break missingId;
      }

      id = R.id.signControllerAheadBtn;
      TextView signControllerAheadBtn = ViewBindings.findChildViewById(rootView, id);
      if (signControllerAheadBtn == null) {
        break missingId;
      }

      id = R.id.signControllerAreaRlayout;
      RelativeLayout signControllerAreaRlayout = ViewBindings.findChildViewById(rootView, id);
      if (signControllerAreaRlayout == null) {
        break missingId;
      }

      id = R.id.signControllerBackBtn;
      TextView signControllerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (signControllerBackBtn == null) {
        break missingId;
      }

      id = R.id.signControllerMaxiumBtn;
      TextView signControllerMaxiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (signControllerMaxiumBtn == null) {
        break missingId;
      }

      id = R.id.signControllerPauseBtn;
      TextView signControllerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (signControllerPauseBtn == null) {
        break missingId;
      }

      id = R.id.signControllerPlayBtn;
      TextView signControllerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (signControllerPlayBtn == null) {
        break missingId;
      }

      id = R.id.signControllerTimeTxt;
      TextView signControllerTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (signControllerTimeTxt == null) {
        break missingId;
      }

      id = R.id.signShowAreaMask;
      RelativeLayout signShowAreaMask = ViewBindings.findChildViewById(rootView, id);
      if (signShowAreaMask == null) {
        break missingId;
      }

      id = R.id.signShowAreaRlayout;
      RelativeLayout signShowAreaRlayout = ViewBindings.findChildViewById(rootView, id);
      if (signShowAreaRlayout == null) {
        break missingId;
      }

      id = R.id.signTitleBtnRlayout;
      RelativeLayout signTitleBtnRlayout = ViewBindings.findChildViewById(rootView, id);
      if (signTitleBtnRlayout == null) {
        break missingId;
      }

      id = R.id.signTitleShowTxt;
      EditText signTitleShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (signTitleShowTxt == null) {
        break missingId;
      }

      id = R.id.signlangEditRLayout;
      ConstraintLayout signlangEditRLayout = ViewBindings.findChildViewById(rootView, id);
      if (signlangEditRLayout == null) {
        break missingId;
      }

      // Last of the 21 lookups; passing it means every searched child exists.
      id = R.id.splashLayout;
      RelativeLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      // This cast and the one below apply to the same object; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout splashParentLayout = (ConstraintLayout) rootView;

      return new ActivitySignWorkBinding((ConstraintLayout) rootView, EditButtonRlayout, EditRlayout,
          exitTxtView, logoImage, mWebLoadSeekBar, saveToDraftTxtView, saveToVideoTxtView,
          showTimerTxt, signControllerAheadBtn, signControllerAreaRlayout, signControllerBackBtn,
          signControllerMaxiumBtn, signControllerPauseBtn, signControllerPlayBtn,
          signControllerTimeTxt, signShowAreaMask, signShowAreaRlayout, signTitleBtnRlayout,
          signTitleShowTxt, signlangEditRLayout, splashLayout, splashParentLayout);
    }
    // Only reached by a break, when id holds the first missing view's id. For example, if
    // signTitleShowTxt is absent, 18 lookups have passed and the message names
    // id/signTitleShowTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

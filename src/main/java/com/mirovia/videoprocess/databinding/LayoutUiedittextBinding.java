/*
 * Connects the layout_uiedittext view tree, rooted at a UIEditText, to final typed fields for five
 * child views and the root. Inflation and binding are split: inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind resolves every child id beneath the root in a
 * fixed order and stops at the first absent one with a NullPointerException naming it.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditText;
import com.mirovia.videoprocess.R;

public final class LayoutUiedittextBinding implements ViewBinding {
  @NonNull
  private final UIEditText rootView;

  @NonNull
  public final ImageView pullLeft;

  @NonNull
  public final ImageView pullRight;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final TextView tvContent;

  /**
   * Same object as rootView, cast once in bind and passed in twice.
   */
  @NonNull
  public final UIEditText uiEditText;

  @NonNull
  public final RelativeLayout vBg;

  private LayoutUiedittextBinding(@NonNull UIEditText rootView, @NonNull ImageView pullLeft,
      @NonNull ImageView pullRight, @NonNull RelativeLayout selectView,
      @NonNull TextView tvContent, @NonNull UIEditText uiEditText, @NonNull RelativeLayout vBg) {
    this.rootView = rootView;
    this.pullLeft = pullLeft;
    this.pullRight = pullRight;
    this.selectView = selectView;
    this.tvContent = tvContent;
    this.uiEditText = uiEditText;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public UIEditText getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static LayoutUiedittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUiedittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, which bind needs; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.layout_uiedittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUiedittextBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw; since id is reassigned right before
    // each lookup, the message reports the id that failed.
    missingId: {
      id = R.id.pullLeft;
      ImageView pullLeft = ViewBindings.findChildViewById(rootView, id);
      if (pullLeft == null) {
        break missingId;
      }

      id = R.id.pullRight;
      ImageView pullRight = ViewBindings.findChildViewById(rootView, id);
      if (pullRight == null) {
        break missingId;
      }

      id = R.id.selectView;
      RelativeLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a UIEditText throws ClassCastException here, ahead of the v_bg check.
      UIEditText uiEditText = (UIEditText) rootView;

      id = R.id.v_bg;
      RelativeLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutUiedittextBinding((UIEditText) rootView, pullLeft, pullRight, selectView,
          tvContent, uiEditText, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

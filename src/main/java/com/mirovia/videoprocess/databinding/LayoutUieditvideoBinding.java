/*
 * Binds the layout_uieditvideo view tree, rooted at a UIEditVideo, to final fields for a
 * KeyVideoRecycleView, two image views, two relative layouts and the root itself. Callers get an
 * instance from inflate, which always routes through bind, or from bind on an already inflated
 * root. bind checks every child in order and throws with the first missing resource name, so no
 * field of a returned instance is null.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditVideo;
import com.mirovia.controlls.uikeyvideo.KeyVideoRecycleView;
import com.mirovia.videoprocess.R;

public final class LayoutUieditvideoBinding implements ViewBinding {
  @NonNull
  private final UIEditVideo rootView;

  @NonNull
  public final KeyVideoRecycleView imageEditorContent;

  @NonNull
  public final ImageView pullLeft;

  @NonNull
  public final ImageView pullRight;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final UIEditVideo uiEditVideo;

  @NonNull
  public final RelativeLayout vBg;

  private LayoutUieditvideoBinding(@NonNull UIEditVideo rootView,
      @NonNull KeyVideoRecycleView imageEditorContent, @NonNull ImageView pullLeft,
      @NonNull ImageView pullRight, @NonNull RelativeLayout selectView,
      @NonNull UIEditVideo uiEditVideo, @NonNull RelativeLayout vBg) {
    this.rootView = rootView;
    this.imageEditorContent = imageEditorContent;
    this.pullLeft = pullLeft;
    this.pullRight = pullRight;
    this.selectView = selectView;
    this.uiEditVideo = uiEditVideo;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public UIEditVideo getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUieditvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUieditvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, not the parent; when
    // attachToParent is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_uieditvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUieditvideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on a null lookup skips the return and falls to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.imageEditorContent;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // KeyVideoRecycleView throws ClassCastException here instead of reaching the missing-view
      // error.
      KeyVideoRecycleView imageEditorContent = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorContent == null) {
        break missingId;
      }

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

      // Cast before the v_bg lookup, so a root of the wrong type fails with ClassCastException
      // even when v_bg is missing too.
      UIEditVideo uiEditVideo = (UIEditVideo) rootView;

      id = R.id.v_bg;
      RelativeLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutUieditvideoBinding((UIEditVideo) rootView, imageEditorContent, pullLeft,
          pullRight, selectView, uiEditVideo, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

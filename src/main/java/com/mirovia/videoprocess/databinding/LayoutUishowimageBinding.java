/*
 * Wraps the layout_uishowimage view tree, rooted at a UIShowImage, with final fields for a
 * relative layout, three image views and the root, which appears as both rootView and
 * imageEditView. Inflation always goes through bind, which casts the root first and then resolves
 * the four children by id. It throws with the resource name of the first one it cannot find.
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

import com.mirovia.controlls.UIShowImage;
import com.mirovia.videoprocess.R;

public final class LayoutUishowimageBinding implements ViewBinding {
  @NonNull
  private final UIShowImage rootView;

  @NonNull
  public final UIShowImage imageEditView;

  @NonNull
  public final RelativeLayout imageEditor;

  @NonNull
  public final ImageView imageEditorContent;

  @NonNull
  public final ImageView imageEditorclose;

  @NonNull
  public final ImageView imageEditorpull;

  private LayoutUishowimageBinding(@NonNull UIShowImage rootView,
      @NonNull UIShowImage imageEditView, @NonNull RelativeLayout imageEditor,
      @NonNull ImageView imageEditorContent, @NonNull ImageView imageEditorclose,
      @NonNull ImageView imageEditorpull) {
    this.rootView = rootView;
    this.imageEditView = imageEditView;
    this.imageEditor = imageEditor;
    this.imageEditorContent = imageEditorContent;
    this.imageEditorclose = imageEditorclose;
    this.imageEditorpull = imageEditorpull;
  }

  @Override
  @NonNull
  public UIShowImage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUishowimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because the root is added to it with
   * addView after an unattached inflate.
   */
  @NonNull
  public static LayoutUishowimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uishowimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUishowimageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below; id is set right before each lookup, so the
    // message names the one that failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a UIShowImage throws
      // ClassCastException even if every child is missing.
      UIShowImage imageEditView = (UIShowImage) rootView;

      id = R.id.imageEditor;
      RelativeLayout imageEditor = ViewBindings.findChildViewById(rootView, id);
      if (imageEditor == null) {
        break missingId;
      }

      id = R.id.imageEditorContent;
      ImageView imageEditorContent = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorContent == null) {
        break missingId;
      }

      id = R.id.imageEditorclose;
      ImageView imageEditorclose = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorclose == null) {
        break missingId;
      }

      id = R.id.imageEditorpull;
      ImageView imageEditorpull = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorpull == null) {
        break missingId;
      }

      return new LayoutUishowimageBinding((UIShowImage) rootView, imageEditView, imageEditor,
          imageEditorContent, imageEditorclose, imageEditorpull);
    }
    // Reached only through a break; for example, with imageEditorclose absent the message carries
    // the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_uishowsubtitles view tree, rooted at a UIShowSubtitles, with final fields for
 * two image views, a CustomTextView, a relative layout and the root, also exposed as
 * subtitlesEditView. Inflation goes through bind, which resolves each child id beneath the root
 * and throws with the resource name of the first one it cannot find.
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

import com.mirovia.controlls.CustomTextView;
import com.mirovia.controlls.UIShowSubtitles;
import com.mirovia.videoprocess.R;

public final class LayoutUishowsubtitlesBinding implements ViewBinding {
  @NonNull
  private final UIShowSubtitles rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPull;

  /**
   * The same object as rootView, taken from the one cast in bind.
   */
  @NonNull
  public final UIShowSubtitles subtitlesEditView;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final RelativeLayout vBg;

  private LayoutUishowsubtitlesBinding(@NonNull UIShowSubtitles rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPull,
      @NonNull UIShowSubtitles subtitlesEditView, @NonNull CustomTextView tvContent,
      @NonNull RelativeLayout vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPull = ivPull;
    this.subtitlesEditView = subtitlesEditView;
    this.tvContent = tvContent;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public UIShowSubtitles getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUishowsubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters during an unattached inflate; when attachToParent is
   * true it must also be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutUishowsubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uishowsubtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUishowsubtitlesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, with id still set to the id that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      // Cast after iv_pull and before tv_content, so a wrong root type raises ClassCastException
      // only when both image views were found.
      UIShowSubtitles subtitlesEditView = (UIShowSubtitles) rootView;

      id = R.id.tv_content;
      // If the view with this id is not a CustomTextView, the assignment throws ClassCastException
      // rather than the missing-view error.
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bg;
      RelativeLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutUishowsubtitlesBinding((UIShowSubtitles) rootView, ivClose, ivPull,
          subtitlesEditView, tvContent, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to a layout holding a StandardGSYVideoPlayer and an AppCompatButton under
 * a RelativeLayout root. Both inflate overloads delegate to bind. bind requires both children and
 * throws naming the first one that is missing.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityDownloadvideoshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer LocalVideoView;

  @NonNull
  public final AppCompatButton sychToAlbum;

  private ActivityDownloadvideoshowBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardGSYVideoPlayer LocalVideoView, @NonNull AppCompatButton sychToAlbum) {
    this.rootView = rootView;
    this.LocalVideoView = LocalVideoView;
    this.sychToAlbum = sychToAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadvideoshowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadvideoshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_downloadvideoshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadvideoshowBinding bind(@NonNull View rootView) {
    int id;
    // The player is looked up first, so when both views are missing the error names
    // LocalVideoView. id always holds the ID of the current lookup.
    missingId: {
      id = R.id.LocalVideoView;
      // The generic lookup is cast to StandardGSYVideoPlayer, so a view with this ID but another
      // class throws a ClassCastException.
      StandardGSYVideoPlayer LocalVideoView = ViewBindings.findChildViewById(rootView, id);
      if (LocalVideoView == null) {
        break missingId;
      }

      id = R.id.sychToAlbum;
      AppCompatButton sychToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (sychToAlbum == null) {
        break missingId;
      }

      return new ActivityDownloadvideoshowBinding((RelativeLayout) rootView, LocalVideoView,
          sychToAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

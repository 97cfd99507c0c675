/*
 * Wraps a layout that holds a single video player in a view binding whose root is a
 * RelativeLayout. inflate creates the view tree and passes it to bind. bind looks up the player by
 * id and fails with a NullPointerException that names the missing resource.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.parent = parent;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params from parent; the view is then added
    // by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The root itself is exposed as the parent field; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout parent = (RelativeLayout) rootView;

    String missingId;
    // A break out of this labeled block means the player was not found, so control falls through
    // to the throw below.
    missingId: {
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, R.id.videoPlayer);
      if (videoPlayer == null) {
        missingId = rootView.getResources().getResourceName(R.id.videoPlayer);
        break missingId;
      }
      return new ActivityTestBinding((RelativeLayout) rootView, parent, videoPlayer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

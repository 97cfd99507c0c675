/*
 * Binds the layout_uishowplayer view tree, rooted at a UIShowPlayer, to final fields for a
 * SurfaceView, a SeekBar, a relative layout and two image views. Both inflate overloads hand the
 * inflated root to bind. bind resolves the five children by id in order, throws with the name of
 * the first one missing, and only then casts the root while building the instance.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIShowPlayer;
import com.mirovia.videoprocess.R;

public final class LayoutUishowplayerBinding implements ViewBinding {
  @NonNull
  private final UIShowPlayer rootView;

  @NonNull
  public final SurfaceView mImageView;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final RelativeLayout videoPlayer;

  @NonNull
  public final ImageView videoplayerclose;

  @NonNull
  public final ImageView videoplayerclosepull;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private LayoutUishowplayerBinding(@NonNull UIShowPlayer rootView,
      @NonNull SurfaceView mImageView, @NonNull SeekBar mSeekBar,
      @NonNull RelativeLayout videoPlayer, @NonNull ImageView videoplayerclose,
      @NonNull ImageView videoplayerclosepull) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mSeekBar = mSeekBar;
    this.videoPlayer = videoPlayer;
    this.videoplayerclose = videoplayerclose;
    this.videoplayerclosepull = videoplayerclosepull;
  }

  @Override
  @NonNull
  public UIShowPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUishowplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUishowplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root itself comes back; with attachToParent true it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_uishowplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUishowplayerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw after the block; id still holds the id that was just
    // tried.
    missingId: {
      id = R.id.mImageView;
      SurfaceView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      SeekBar mSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      RelativeLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoplayerclose;
      ImageView videoplayerclose = ViewBindings.findChildViewById(rootView, id);
      if (videoplayerclose == null) {
        break missingId;
      }

      id = R.id.videoplayerclosepull;
      ImageView videoplayerclosepull = ViewBindings.findChildViewById(rootView, id);
      if (videoplayerclosepull == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new LayoutUishowplayerBinding((UIShowPlayer) rootView, mImageView, mSeekBar,
          videoPlayer, videoplayerclose, videoplayerclosepull);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

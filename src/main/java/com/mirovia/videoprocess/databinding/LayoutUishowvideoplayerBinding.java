/*
 * Binds the views of the layout_uishowvideoplayer layout to typed fields. inflate builds the view
 * tree and hands it to bind, and a caller may also pass an already inflated tree straight to bind.
 * bind finds five descendants by id in turn and takes the root itself as the UIShowVideoPlayer. It
 * then builds the binding, or throws naming the first id it could not find.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIShowVideoPlayer;
import com.mirovia.videoprocess.R;

import is.xyz.mpv.MPVView;

/**
 * All fields are final and set once by the private constructor, so instances come only from bind
 * and never change what they point to.
 */
public final class LayoutUishowvideoplayerBinding implements ViewBinding {
  @NonNull
  private final UIShowVideoPlayer rootView;

  @NonNull
  public final MPVView mImageView;

  @NonNull
  public final SeekBar mSeekBar;

  @NonNull
  public final UIShowVideoPlayer mainVideoPlayerView;

  @NonNull
  public final RelativeLayout videoPlayer;

  @NonNull
  public final ImageView videoplayerclose;

  @NonNull
  public final ImageView videoplayerclosepull;

  private LayoutUishowvideoplayerBinding(@NonNull UIShowVideoPlayer rootView,
      @NonNull MPVView mImageView, @NonNull SeekBar mSeekBar,
      @NonNull UIShowVideoPlayer mainVideoPlayerView, @NonNull RelativeLayout videoPlayer,
      @NonNull ImageView videoplayerclose, @NonNull ImageView videoplayerclosepull) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mSeekBar = mSeekBar;
    this.mainVideoPlayerView = mainVideoPlayerView;
    this.videoPlayer = videoPlayer;
    this.videoplayerclose = videoplayerclose;
    this.videoplayerclosepull = videoplayerclosepull;
  }

  @Override
  @NonNull
  public UIShowVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUishowvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUishowvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. Attaching is done separately below, so the tree is attached at most once. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_uishowvideoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUishowvideoplayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mImageView;
      MPVView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      SeekBar mSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBar == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly, so mainVideoPlayerView and getRoot()
      // return the same object. A root of any other type fails here with ClassCastException.
      UIShowVideoPlayer mainVideoPlayerView = (UIShowVideoPlayer) rootView;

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

      return new LayoutUishowvideoplayerBinding((UIShowVideoPlayer) rootView, mImageView, mSeekBar,
          mainVideoPlayerView, videoPlayer, videoplayerclose, videoplayerclosepull);
    }
    // id still holds the last id assigned before the break, which is the first view found missing.
    // For example, a tree without mSeekBar reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

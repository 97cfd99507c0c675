/*
 * Holds typed references to the root RelativeLayout of gridworks_item and six child views found in
 * it. inflate creates the view tree, adds it to a parent on request and hands it to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when every lookup
 * succeeds. If one is absent, bind throws a NullPointerException that names the first id not
 * found.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;

public final class GridworksItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LikeLinear;

  @NonNull
  public final NiceImageView deleteImage;

  @NonNull
  public final NiceImageView downloadImage;

  @NonNull
  public final TextView downloadName;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RelativeLayout remixRela;

  private GridworksItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LikeLinear,
      @NonNull NiceImageView deleteImage, @NonNull NiceImageView downloadImage,
      @NonNull TextView downloadName, @NonNull TextView likeCount,
      @NonNull RelativeLayout remixRela) {
    this.rootView = rootView;
    this.LikeLinear = LikeLinear;
    this.deleteImage = deleteImage;
    this.downloadImage = downloadImage;
    this.downloadName = downloadName;
    this.likeCount = likeCount;
    this.remixRela = remixRela;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridworksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridworksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the parent only supplies layout parameters; the view is added
    // by hand below, and only when asked.
    View root = inflater.inflate(R.layout.gridworks_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, because parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridworksItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so after a break id still holds the missing view: if
    // likeCount is absent, the message names likeCount and remixRela is never searched.
    missingId: {
      id = R.id.LikeLinear;
      LinearLayout LikeLinear = ViewBindings.findChildViewById(rootView, id);
      if (LikeLinear == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      NiceImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.downloadImage;
      NiceImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.downloadName;
      TextView downloadName = ViewBindings.findChildViewById(rootView, id);
      if (downloadName == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.remixRela;
      RelativeLayout remixRela = ViewBindings.findChildViewById(rootView, id);
      if (remixRela == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new GridworksItemBinding((RelativeLayout) rootView, LikeLinear, deleteImage,
          downloadImage, downloadName, likeCount, remixRela);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

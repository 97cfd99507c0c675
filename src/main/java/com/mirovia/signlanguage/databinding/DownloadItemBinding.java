/*
 * Gives a download list row typed access to its NiceImageView image, its name text and its check
 * text view. The inflate overloads load download_item and forward its root to bind. bind looks up
 * the three children and builds the binding only if all are found; otherwise it throws with the
 * missing view's resource name.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView downloadImage;

  @NonNull
  public final TextView downloadName;

  @NonNull
  public final TextView ivCheck;

  private DownloadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView downloadImage, @NonNull TextView downloadName,
      @NonNull TextView ivCheck) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.downloadName = downloadName;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, while attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadImage;
      // The lookup result is cast to the declared variable's type, so a view with this id but of
      // another type in the layout throws ClassCastException here.
      NiceImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.downloadName;
      TextView downloadName = ViewBindings.findChildViewById(rootView, id);
      if (downloadName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      TextView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // All three views were non-null to reach this point, which is what backs the @NonNull
      // fields.
      return new DownloadItemBinding((RelativeLayout) rootView, downloadImage, downloadName,
          ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a download manager row: the image, name, info, status, check and delete text
 * views under a RelativeLayout root. inflate builds downloadmanager_item and hands the root to
 * bind. bind resolves six ids one by one under that root and either constructs the binding or, at
 * the first absent id, throws a NullPointerException carrying that id's resource name. getRoot
 * returns the root that the caller adds to a list or container.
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

public final class DownloadmanagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final NiceImageView downloadImage;

  @NonNull
  public final TextView downloadName;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView ivCheck;

  @NonNull
  public final TextView statusTv;

  private DownloadmanagerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteTv,
      @NonNull NiceImageView downloadImage, @NonNull TextView downloadName,
      @NonNull TextView infoTv, @NonNull TextView ivCheck, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.downloadImage = downloadImage;
    this.downloadName = downloadName;
    this.infoTv = infoTv;
    this.ivCheck = ivCheck;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadmanagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadmanagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the row root. A true attachToParent then adds
    // the row explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.downloadmanager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadmanagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. If deleteTv and downloadImage exist but downloadName
      // does not, the break fires with id equal to R.id.downloadName, and the later ids infoTv,
      // iv_check and statusTv are never checked.
      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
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

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      TextView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; the remaining six arguments are the views
      // checked non-null above.
      return new DownloadmanagerItemBinding((RelativeLayout) rootView, deleteTv, downloadImage,
          downloadName, infoTv, ivCheck, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

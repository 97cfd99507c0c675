/*
 * Wraps image_folder_layout, whose root view is itself the RecyclerView, so getRoot and
 * rvImageFolder return the same object. inflate builds the view, adds it to the parent on request,
 * then calls bind, which only checks for null and casts; no child lookup takes place.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.signlanguage.R;

public final class ImageFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImageFolder;

  private ImageFolderLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImageFolder) {
    this.rootView = rootView;
    this.rvImageFolder = rvImageFolder;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFolderLayoutBinding bind(@NonNull View rootView) {
    // Checked directly because no child lookup would fail first; the message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root of any other type throws ClassCastException here.
    RecyclerView rvImageFolder = (RecyclerView) rootView;
    return new ImageFolderLayoutBinding((RecyclerView) rootView, rvImageFolder);
  }
}

/*
 * Binds the download-manager layout: one RecyclerView, one LinearLayout found by lay_bottom, four
 * TextViews and three RelativeLayouts. Callers inflate through either overload or pass an existing
 * root to bind. bind resolves all nine children by ID before constructing the holder. Any missing
 * child aborts with a NullPointerException naming its resource, so a partially filled binding is
 * never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;

public final class ActivityDownloadmanagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView DownloadItems;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so every instance comes from bind with all nine views present.
   */
  private ActivityDownloadmanagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView DownloadItems, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout empty, @NonNull LinearLayout layBottom, @NonNull TextView selectBtn,
      @NonNull RelativeLayout titleRelative, @NonNull TextView titleTextView,
      @NonNull TextView tvCheckAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.DownloadItems = DownloadItems;
    this.backBtn = backBtn;
    this.empty = empty;
    this.layBottom = layBottom;
    this.selectBtn = selectBtn;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The view is attached below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_downloadmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadmanagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id equal to the first missing
    // view's ID. If DownloadItems and backBtn are found but empty is not, the message reports the
    // name of R.id.empty.
    missingId: {
      id = R.id.DownloadItems;
      RecyclerView DownloadItems = ViewBindings.findChildViewById(rootView, id);
      if (DownloadItems == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The field takes the camel-case form of the resource ID, so lay_bottom becomes layBottom;
      // the lookup uses the resource ID, not the field name.
      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.titleRelative;
      RelativeLayout titleRelative = ViewBindings.findChildViewById(rootView, id);
      if (titleRelative == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the root must be a RelativeLayout for the
      // cast.
      return new ActivityDownloadmanagerBinding((RelativeLayout) rootView, DownloadItems, backBtn,
          empty, layBottom, selectBtn, titleRelative, titleTextView, tvCheckAll, tvDelete);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

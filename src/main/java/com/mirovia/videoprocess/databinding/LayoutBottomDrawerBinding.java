/*
 * Binds layout_bottom_drawer, whose root is a BottomDrawerLayout, to a TextView at R.id.pullView
 * and a RelativeLayout at R.id.pullViewRlayout. inflate builds the tree and calls bind, which
 * looks the two ids up in that order. bind throws a NullPointerException naming the first one
 * missing; otherwise it passes both views and the cast root to the private constructor.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.uisliderlayout.BottomDrawerLayout;
import com.mirovia.videoprocess.R;

public final class LayoutBottomDrawerBinding implements ViewBinding {
  @NonNull
  private final BottomDrawerLayout rootView;

  @NonNull
  public final TextView pullView;

  @NonNull
  public final RelativeLayout pullViewRlayout;

  private LayoutBottomDrawerBinding(@NonNull BottomDrawerLayout rootView,
      @NonNull TextView pullView, @NonNull RelativeLayout pullViewRlayout) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.pullViewRlayout = pullViewRlayout;
  }

  /**
   * Returns the BottomDrawerLayout itself, so callers get the drawer type without casting.
   */
  @Override
  @NonNull
  public BottomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDrawerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // FragmentDictionaryBinding looks up these same two ids, so a rename in the resources has to
    // hold for both layouts.
    missingId: {
      id = R.id.pullView;
      TextView pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.pullViewRlayout;
      RelativeLayout pullViewRlayout = ViewBindings.findChildViewById(rootView, id);
      if (pullViewRlayout == null) {
        break missingId;
      }

      // The view passed to bind must itself be a BottomDrawerLayout, the layout's top view, or
      // this cast throws ClassCastException.
      return new LayoutBottomDrawerBinding((BottomDrawerLayout) rootView, pullView,
          pullViewRlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

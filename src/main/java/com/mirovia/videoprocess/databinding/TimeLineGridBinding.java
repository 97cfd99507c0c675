/*
 * Gives typed access to the views of the time_line_grid layout: two plain views, a LinearLayout, a
 * TextView and the RelativeLayout root. inflate builds the tree and passes it to bind. bind finds
 * the four children by id in declaration order and returns the binding only when all are present.
 * The first missing child ends the search with an exception naming its id.
 */
package com.mirovia.videoprocess.databinding;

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

import com.mirovia.videoprocess.R;

public final class TimeLineGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View gridZero;

  @NonNull
  public final View half;

  @NonNull
  public final LinearLayout rulerGrids;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final TextView time;

  private TimeLineGridBinding(@NonNull RelativeLayout rootView, @NonNull View gridZero,
      @NonNull View half, @NonNull LinearLayout rulerGrids, @NonNull RelativeLayout test,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.gridZero = gridZero;
    this.half = half;
    this.rulerGrids = rulerGrids;
    this.test = test;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with the parent used only for layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.time_line_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.grid_zero;
      View gridZero = ViewBindings.findChildViewById(rootView, id);
      if (gridZero == null) {
        break missingId;
      }

      id = R.id.half;
      View half = ViewBindings.findChildViewById(rootView, id);
      if (half == null) {
        break missingId;
      }

      id = R.id.ruler_grids;
      LinearLayout rulerGrids = ViewBindings.findChildViewById(rootView, id);
      if (rulerGrids == null) {
        break missingId;
      }

      // test is the root itself, cast rather than looked up, so test and getRoot() refer to the
      // same RelativeLayout.
      RelativeLayout test = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new TimeLineGridBinding((RelativeLayout) rootView, gridZero, half, rulerGrids, test,
          time);
    }
    // This is reached only through a break, with id equal to the view that was missing. For
    // example, it is ruler_grids if the first two views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty-state layout's single text view, EmptyTv, under a RelativeLayout root. inflate
 * loads empty_view and calls bind, which returns the binding when EmptyTv exists and otherwise
 * throws a NullPointerException naming the id.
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

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView EmptyTv;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView EmptyTv) {
    this.rootView = rootView;
    this.EmptyTv = EmptyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break always means EmptyTv is absent, so the error names
      // R.id.EmptyTv.
      id = R.id.EmptyTv;
      TextView EmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (EmptyTv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root of empty_view is not a RelativeLayout.
      return new EmptyViewBinding((RelativeLayout) rootView, EmptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

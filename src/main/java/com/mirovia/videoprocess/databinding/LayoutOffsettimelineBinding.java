/*
 * Binds the layout_offsettimeline layout, whose root RelativeLayout is exposed both through
 * getRoot and as offsettimeline, along with the single TextView txtRulerNumber found beneath it.
 * inflate builds the tree and passes it to bind. bind looks up the one child and throws a
 * NullPointerException naming its id if it is absent.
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

import com.mirovia.videoprocess.R;

public final class LayoutOffsettimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout offsettimeline;

  @NonNull
  public final TextView txtRulerNumber;

  private LayoutOffsettimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout offsettimeline, @NonNull TextView txtRulerNumber) {
    this.rootView = rootView;
    this.offsettimeline = offsettimeline;
    this.txtRulerNumber = txtRulerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOffsettimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOffsettimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params; attaching is left to addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_offsettimeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOffsettimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills offsettimeline by a cast before id is ever assigned. No break can come
      // until the lookup below sets id, so the error path has a value.
      RelativeLayout offsettimeline = (RelativeLayout) rootView;

      id = R.id.txt_ruler_number;
      TextView txtRulerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRulerNumber == null) {
        break missingId;
      }

      return new LayoutOffsettimelineBinding((RelativeLayout) rootView, offsettimeline,
          txtRulerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

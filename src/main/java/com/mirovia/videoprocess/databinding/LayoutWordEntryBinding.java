/*
 * Gives typed access to the three views of the layout_word_entry layout, two text views and an
 * image view, under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds
 * explain, gensture and word by id in that order and returns a binding only when all three exist;
 * otherwise it throws naming the first missing id.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class LayoutWordEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView gensture;

  @NonNull
  public final TextView word;

  private LayoutWordEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView explain,
      @NonNull ImageView gensture, @NonNull TextView word) {
    this.rootView = rootView;
    this.explain = explain;
    this.gensture = gensture;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.gensture;
      ImageView gensture = ViewBindings.findChildViewById(rootView, id);
      if (gensture == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree whose root is another type fails with
      // ClassCastException even when all three children were found.
      return new LayoutWordEntryBinding((LinearLayout) rootView, explain, gensture, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

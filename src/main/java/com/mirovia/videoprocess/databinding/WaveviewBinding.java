/*
 * Wraps the waveview layout, whose only view is its WaveView root, so the binding holds no child
 * fields. inflate builds the tree and passes it to bind, which checks for null and casts the root.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.tts.WaveView;
import com.mirovia.videoprocess.R;

public final class WaveviewBinding implements ViewBinding {
  @NonNull
  private final WaveView rootView;

  private WaveviewBinding(@NonNull WaveView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WaveView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waveview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the one case reported by name. A root that is
    // not a WaveView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WaveviewBinding((WaveView) rootView);
  }
}

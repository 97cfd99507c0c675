/*
 * Binds the layout_uieditsubtitle view tree, whose root is a UIEditSubtitle, to final fields for
 * five child views plus the root under two names. Either inflate overload funnels into bind, which
 * finds each child by id beneath the root and throws with the full resource name of the first one
 * it cannot find.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditSubtitle;
import com.mirovia.videoprocess.R;

public final class LayoutUieditsubtitleBinding implements ViewBinding {
  @NonNull
  private final UIEditSubtitle rootView;

  @NonNull
  public final ImageView pullLeft;

  @NonNull
  public final ImageView pullRight;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UIEditSubtitle uiEditSubtitle;

  @NonNull
  public final RelativeLayout vBg;

  private LayoutUieditsubtitleBinding(@NonNull UIEditSubtitle rootView,
      @NonNull ImageView pullLeft, @NonNull ImageView pullRight,
      @NonNull RelativeLayout selectView, @NonNull TextView tvContent,
      @NonNull UIEditSubtitle uiEditSubtitle, @NonNull RelativeLayout vBg) {
    this.rootView = rootView;
    this.pullLeft = pullLeft;
    this.pullRight = pullRight;
    this.selectView = selectView;
    this.tvContent = tvContent;
    this.uiEditSubtitle = uiEditSubtitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public UIEditSubtitle getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUieditsubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent may not be null, since the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static LayoutUieditsubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uieditsubtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUieditsubtitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw after this block; id holds the last id tried, which
    // is the one that failed.
    missingId: {
      id = R.id.pullLeft;
      ImageView pullLeft = ViewBindings.findChildViewById(rootView, id);
      if (pullLeft == null) {
        break missingId;
      }

      id = R.id.pullRight;
      ImageView pullRight = ViewBindings.findChildViewById(rootView, id);
      if (pullRight == null) {
        break missingId;
      }

      id = R.id.selectView;
      RelativeLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of the wrong type throws ClassCastException
      // before v_bg is checked, even if v_bg is also missing.
      UIEditSubtitle uiEditSubtitle = (UIEditSubtitle) rootView;

      id = R.id.v_bg;
      RelativeLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutUieditsubtitleBinding((UIEditSubtitle) rootView, pullLeft, pullRight,
          selectView, tvContent, uiEditSubtitle, vBg);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

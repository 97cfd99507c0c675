/*
 * Binds the layout_signlang layout, whose root is a SignLang view exposed both through getRoot and
 * as signlangEditView. inflate builds the tree and passes the root to bind. bind finds a
 * RelativeLayout, three ImageViews and a SignLangView by id among the root's descendants and hands
 * them to the private constructor. A missing id makes bind throw a NullPointerException naming
 * that id, so a returned binding holds every view.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.SignLang;
import com.mirovia.jni.SignLangView;
import com.mirovia.videoprocess.R;

public final class LayoutSignlangBinding implements ViewBinding {
  @NonNull
  private final SignLang rootView;

  @NonNull
  public final RelativeLayout signLang;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SignLang signlangEditView;

  @NonNull
  public final ImageView signlangclose;

  @NonNull
  public final ImageView signlangclosepull;

  /**
   * Typed as SignLangView, so bind's assignment throws ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final SignLangView signlangview;

  @NonNull
  public final ImageView testImageView;

  private LayoutSignlangBinding(@NonNull SignLang rootView, @NonNull RelativeLayout signLang,
      @NonNull SignLang signlangEditView, @NonNull ImageView signlangclose,
      @NonNull ImageView signlangclosepull, @NonNull SignLangView signlangview,
      @NonNull ImageView testImageView) {
    this.rootView = rootView;
    this.signLang = signLang;
    this.signlangEditView = signlangEditView;
    this.signlangclose = signlangclose;
    this.signlangclosepull = signlangclosepull;
    this.signlangview = signlangview;
    this.testImageView = testImageView;
  }

  @Override
  @NonNull
  public SignLang getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignlangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignlangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signlang, parent, false);
    // addView is called on parent only when attachToParent is true, so parent may be null
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignlangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signLang;
      RelativeLayout signLang = ViewBindings.findChildViewById(rootView, id);
      if (signLang == null) {
        break missingId;
      }

      // The cast sits between lookups. If signLang is missing, the break comes first and no cast
      // is tried; otherwise a root that is not a SignLang throws ClassCastException before the
      // remaining ids are checked.
      SignLang signlangEditView = (SignLang) rootView;

      id = R.id.signlangclose;
      ImageView signlangclose = ViewBindings.findChildViewById(rootView, id);
      if (signlangclose == null) {
        break missingId;
      }

      id = R.id.signlangclosepull;
      ImageView signlangclosepull = ViewBindings.findChildViewById(rootView, id);
      if (signlangclosepull == null) {
        break missingId;
      }

      id = R.id.signlangview;
      SignLangView signlangview = ViewBindings.findChildViewById(rootView, id);
      if (signlangview == null) {
        break missingId;
      }

      id = R.id.testImageView;
      ImageView testImageView = ViewBindings.findChildViewById(rootView, id);
      if (testImageView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as signlangEditView, so both refer to one view.
      return new LayoutSignlangBinding((SignLang) rootView, signLang, signlangEditView,
          signlangclose, signlangclosepull, signlangview, testImageView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. For example, if
    // signlangclosepull is absent, the message names signlangclosepull even when testImageView is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a followed-user row typed fields for its avatar, nickname and star text, and for the
 * isGoodLinear and userInfoRela containers. The inflate overloads load followuser_item and send
 * its root to bind, which finds the five views under that root in a fixed order. The binding is
 * constructed only once every lookup has returned a view, so every public field is non-null.
 * Otherwise bind throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;

public final class FollowuserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout isGoodLinear;

  @NonNull
  public final TextView starTv;

  @NonNull
  public final NiceImageView userAvater;

  @NonNull
  public final RelativeLayout userInfoRela;

  @NonNull
  public final TextView userNickName;

  private FollowuserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout isGoodLinear, @NonNull TextView starTv,
      @NonNull NiceImageView userAvater, @NonNull RelativeLayout userInfoRela,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.isGoodLinear = isGoodLinear;
    this.starTv = starTv;
    this.userAvater = userAvater;
    this.userInfoRela = userInfoRela;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowuserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowuserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than inflate keeps root as the row, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.followuser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowuserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run isGoodLinear, starTv, userAvater, userInfoRela, userNickName. If only
      // userAvater is missing, the break leaves id at R.id.userAvater and the last two are not
      // looked up.
      id = R.id.isGoodLinear;
      LinearLayout isGoodLinear = ViewBindings.findChildViewById(rootView, id);
      if (isGoodLinear == null) {
        break missingId;
      }

      id = R.id.starTv;
      TextView starTv = ViewBindings.findChildViewById(rootView, id);
      if (starTv == null) {
        break missingId;
      }

      id = R.id.userAvater;
      // The generic lookup is cast to NiceImageView on assignment, so a different view type under
      // this id throws ClassCastException.
      NiceImageView userAvater = ViewBindings.findChildViewById(rootView, id);
      if (userAvater == null) {
        break missingId;
      }

      id = R.id.userInfoRela;
      RelativeLayout userInfoRela = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRela == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      return new FollowuserItemBinding((RelativeLayout) rootView, isGoodLinear, starTv, userAvater,
          userInfoRela, userNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

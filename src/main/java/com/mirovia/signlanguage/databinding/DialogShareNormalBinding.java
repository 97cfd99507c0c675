/*
 * Binds the share dialog's title and its four share-target text views to fields, so click handlers
 * and text can be set on them directly. inflate loads the layout and defers to bind. bind looks up
 * each view in a fixed order and fails with the resource name of the first one it cannot find.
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

public final class DialogShareNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqFriend;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView wxFriend;

  private DialogShareNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView qq,
      @NonNull TextView qqFriend, @NonNull TextView titleTv, @NonNull TextView wechat,
      @NonNull TextView wxFriend) {
    this.rootView = rootView;
    this.qq = qq;
    this.qqFriend = qqFriend;
    this.titleTv = titleTv;
    this.wechat = wechat;
    this.wxFriend = wxFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so bind receives
    // the returned root and not the parent.
    View root = inflater.inflate(R.layout.dialog_share_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNormalBinding bind(@NonNull View rootView) {
    // id always holds the last identifier looked up, so after a break it names the view that was
    // absent.
    int id;
    missingId: {
      // Lookups run in the order qq, qq_friend, titleTv, wechat, wx_friend. If qq is present but
      // qq_friend is not, the block exits with id set to R.id.qq_friend and the message reports
      // that name, never a later missing view.
      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_friend;
      TextView qqFriend = ViewBindings.findChildViewById(rootView, id);
      if (qqFriend == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wx_friend;
      TextView wxFriend = ViewBindings.findChildViewById(rootView, id);
      if (wxFriend == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root has that type; any other root throws
      // ClassCastException.
      return new DialogShareNormalBinding((RelativeLayout) rootView, qq, qqFriend, titleTv, wechat,
          wxFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

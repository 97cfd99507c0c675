/*
 * Wraps one history row layout, giving direct access to its record text, icon, delete control and
 * item container. bind resolves the four views under the root in declaration order and, at the
 * first absent one, throws a NullPointerException naming that id's resource. The inflate overloads
 * load dic_history and pass its root to bind.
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

public final class DicHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteRecord;

  @NonNull
  public final TextView icon;

  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final TextView record;

  private DicHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteRecord,
      @NonNull TextView icon, @NonNull RelativeLayout parentItem, @NonNull TextView record) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.icon = icon;
    this.parentItem = parentItem;
    this.record = record;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dic_history, parent, false);
    // Attaching here rather than through inflate keeps root pointing at the row itself; otherwise
    // bind would receive the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DicHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteRecord;
      TextView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.parentItem;
      // parentItem is a RelativeLayout found among the root's descendants, separate from the root
      // that getRoot returns.
      RelativeLayout parentItem = ViewBindings.findChildViewById(rootView, id);
      if (parentItem == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      return new DicHistoryBinding((RelativeLayout) rootView, deleteRecord, icon, parentItem,
          record);
    }
    // Reached only through a break, when id still holds the identifier whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

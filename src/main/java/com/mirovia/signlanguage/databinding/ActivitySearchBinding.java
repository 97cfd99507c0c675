/*
 * Holds typed references to the views of the activity_search layout: a back button, a search
 * button, an AutoCompleteTextView query box, clear icons, a history area that includes a
 * TagFlowLayout, and a RecyclerView. Static factories return the concrete binding. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.activity_search. The bind
 * overloads wrap an existing view through ViewDataBinding.bind with the same id. There is no
 * bindable variable, so screen code works with these fields directly.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.searchLayout.TagFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView clearAllRecords;

  @NonNull
  public final AutoCompleteTextView editQuery;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llHistoryContent;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores each located view after passing _localFieldCount to ViewDataBinding. The three
   * ImageView parameters are adjacent only in part (clearAllRecords, then ivArrow and
   * ivClearSearch), so a subclass must keep exactly this order or views of the same type end up
   * swapped.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, TextView btnSearch, ImageView clearAllRecords,
      AutoCompleteTextView editQuery, TagFlowLayout flSearchRecords, ImageView ivArrow,
      ImageView ivClearSearch, LinearLayout llHistoryContent, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSearch = btnSearch;
    this.clearAllRecords = clearAllRecords;
    this.editQuery = editQuery;
    this.flSearchRecords = flSearchRecords;
    this.ivArrow = ivArrow;
    this.ivClearSearch = ivClearSearch;
    this.llHistoryContent = llHistoryContent;
    this.rv = rv;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component; attachToRoot controls whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point of the inflate overloads; the activity_search id here selects the concrete
    // binding returned.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: null and false are passed down, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // For a view inflated earlier, with only the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

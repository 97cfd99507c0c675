/*
 * Gives fragment code typed references to the thirteen views of the fragment_mine layout: a
 * NiceImageView for Avatar, a RecyclerView for latelyProject, an AppCompatButton for vipBtn, five
 * RelativeLayout rows and five TextViews. Instances come from inflate, which builds the tree, or
 * from bind, which wraps an existing one. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.view.NiceImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView Avatar;

  @NonNull
  public final TextView changeNickNameBtn;

  @NonNull
  public final RelativeLayout collectionLayout;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final RecyclerView latelyProject;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RelativeLayout mallLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final TextView starCount;

  @NonNull
  public final AppCompatButton vipBtn;

  /**
   * A subclass must pass the views already cast and in exactly this order. Several neighbours
   * share a type, so a swap would still compile but attach views to the wrong fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView Avatar, TextView changeNickNameBtn, RelativeLayout collectionLayout,
      RelativeLayout customLayout, RelativeLayout downloadLayout, TextView fansCount,
      RecyclerView latelyProject, TextView likeCount, RelativeLayout mallLayout, TextView nickName,
      RelativeLayout settingLayout, TextView starCount, AppCompatButton vipBtn) {
    // The parent is set up with the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Avatar = Avatar;
    this.changeNickNameBtn = changeNickNameBtn;
    this.collectionLayout = collectionLayout;
    this.customLayout = customLayout;
    this.downloadLayout = downloadLayout;
    this.fansCount = fansCount;
    this.latelyProject = latelyProject;
    this.likeCount = likeCount;
    this.mallLayout = mallLayout;
    this.nickName = nickName;
    this.settingLayout = settingLayout;
    this.starCount = starCount;
    this.vipBtn = vipBtn;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // share one inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine with the given parent and attach flag and returns the binding for the
    // new tree.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_mine layout id so the view is bound as this layout, then narrows the
    // result to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

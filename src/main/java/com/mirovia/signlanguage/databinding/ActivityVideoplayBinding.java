/*
 * Binds the video-play screen's layout to typed view references and to one nullable
 * BusinessViewModel variable. Callers get an instance from the static inflate or bind methods,
 * which pass R.layout.activity_videoplay to the ViewDataBinding helpers, and the result exposes
 * each found view as a final field. A subclass supplies the concrete views through the protected
 * constructor and implements setBusinessViewModel. getBusinessViewModel reads back the shared
 * mBusinessViewModel field that the subclass writes.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.expandTv.ExpandTextView;
import com.mirovia.signlanguage.tools.videoPlayer.StandardGSYVideoPlayer;
import com.mirovia.signlanguage.view.NiceImageView;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public abstract class ActivityVideoplayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Linear;

  @NonNull
  public final TextView SameRecommend;

  @NonNull
  public final StandardGSYVideoPlayer VideoPlayer;

  @NonNull
  public final NiceImageView authorAvator;

  @NonNull
  public final RelativeLayout authorInfo;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout downloadRela;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final AppCompatButton focusBtn;

  @NonNull
  public final RelativeLayout followHimRela;

  @NonNull
  public final ExpandTextView introText;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final RelativeLayout likeRelative;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RelativeLayout shareRela;

  @NonNull
  public final RelativeLayout titleRelative;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView videoDetail;

  @NonNull
  public final RelativeLayout videoPlayLayout;

  @NonNull
  public final RelativeLayout videoPlayerRela;

  /**
   * Holds the view model last passed to setBusinessViewModel and stays null until then; subclasses
   * write it and getBusinessViewModel returns it.
   */
  @Bindable
  protected BusinessViewModel mBusinessViewModel;

  /**
   * Receives views the subclass has already located, in the parameter order shown, and stores each
   * argument unchanged in its same-named final field. A mismatch in argument order would file a
   * view under the wrong field name. _localFieldCount tells the base class how many observed local
   * fields it tracks.
   */
  protected ActivityVideoplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Linear, TextView SameRecommend, StandardGSYVideoPlayer VideoPlayer,
      NiceImageView authorAvator, RelativeLayout authorInfo, TextView authorNameTv,
      RelativeLayout backBtn, RelativeLayout downloadRela, TextView fansCount,
      AppCompatButton focusBtn, RelativeLayout followHimRela, ExpandTextView introText,
      ImageView likeImg, RelativeLayout likeRelative, TextView likeTv,
      NestedScrollView nestedScroll, RecyclerView recommendList, RelativeLayout shareRela,
      RelativeLayout titleRelative, TextView titleTextView, TextView videoDetail,
      RelativeLayout videoPlayLayout, RelativeLayout videoPlayerRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Linear = Linear;
    this.SameRecommend = SameRecommend;
    this.VideoPlayer = VideoPlayer;
    this.authorAvator = authorAvator;
    this.authorInfo = authorInfo;
    this.authorNameTv = authorNameTv;
    this.backBtn = backBtn;
    this.downloadRela = downloadRela;
    this.fansCount = fansCount;
    this.focusBtn = focusBtn;
    this.followHimRela = followHimRela;
    this.introText = introText;
    this.likeImg = likeImg;
    this.likeRelative = likeRelative;
    this.likeTv = likeTv;
    this.nestedScroll = nestedScroll;
    this.recommendList = recommendList;
    this.shareRela = shareRela;
    this.titleRelative = titleRelative;
    this.titleTextView = titleTextView;
    this.videoDetail = videoDetail;
    this.videoPlayLayout = videoPlayLayout;
    this.videoPlayerRela = videoPlayerRela;
  }

  /**
   * Implementations decide whether storing the model also schedules a rebind of the views.
   */
  public abstract void setBusinessViewModel(@Nullable BusinessViewModel businessViewModel);

  @Nullable
  public BusinessViewModel getBusinessViewModel() {
    return mBusinessViewModel;
  }

  /**
   * Inflates the layout under root with the process-wide default binding component; attachToRoot
   * decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit binding component and is annotated deprecated; the layout id
   * R.layout.activity_videoplay ties the inflated tree to this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoplayBinding>inflateInternal(inflater, R.layout.activity_videoplay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent supplies layout parameters.
   */
  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the parentless overload above.
    return ViewDataBinding.<ActivityVideoplayBinding>inflateInternal(inflater, R.layout.activity_videoplay, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityVideoplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and this cast narrows it;
    // the view is expected to come from activity_videoplay.
    return (ActivityVideoplayBinding)bind(component, view, R.layout.activity_videoplay);
  }
}

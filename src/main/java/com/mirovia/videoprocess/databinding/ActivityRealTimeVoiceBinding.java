/*
 * Binds the views of the activity_real_time_voice layout to typed final fields, so callers can
 * reach them without repeated findViewById calls. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each of the 24 required child views by id, stops at the
 * first one that is absent and throws a NullPointerException naming it. Otherwise it hands all of
 * them, with the root, to the private constructor. The resulting object only holds these
 * references; it keeps no other state, and getRoot is its only instance method.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.uisliderlayout.BottomDrawerLayout;
import com.mirovia.controlls.uisliderlayout.SliderDeblockLayout;
import com.mirovia.jni.SignLangView;
import com.mirovia.videoprocess.R;

public final class ActivityRealTimeVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind receives it as a plain View and stores it only after casting
   * it to ConstraintLayout, which is why getRoot can return that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor to a view that bind has
   * already checked is non-null, so callers can use it without a null check.
   */
  @NonNull
  public final SignLangView RealTimeSignLangView;

  @NonNull
  public final TextView SubtitleInitTxt;

  @NonNull
  public final RelativeLayout SubtitleLayout;

  @NonNull
  public final RecyclerView SubtitleRecycleViewLayout;

  @NonNull
  public final BottomDrawerLayout bottomDrawerLayout;

  @NonNull
  public final RelativeLayout characterView;

  @NonNull
  public final TextView floatScreenBtn;

  @NonNull
  public final RecyclerView landLabelScrollView;

  @NonNull
  public final RelativeLayout landscapelLayout;

  @NonNull
  public final TextView lanscapequit;

  @NonNull
  public final RelativeLayout normalLayout;

  @NonNull
  public final TextView pullView;

  @NonNull
  public final RelativeLayout pullViewRlayout;

  @NonNull
  public final TextView realtimelandscapeBtn;

  @NonNull
  public final TextView reverseScreenBtn;

  @NonNull
  public final RecyclerView showLabelScrollView;

  @NonNull
  public final RelativeLayout shrinkLayout;

  @NonNull
  public final TextView slidedBtn;

  @NonNull
  public final SliderDeblockLayout sliderDeblockLayout;

  @NonNull
  public final TextView slidingBtn;

  @NonNull
  public final TextView speedSignbtn;

  @NonNull
  public final TextView tipsTxt;

  @NonNull
  public final RelativeLayout voiceUseTime;

  @NonNull
  public final TextView voiceUseTimeTxt;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * Many arguments share a type, such as the eleven TextViews, so a swapped argument would still
   * compile; keep this order matched to the call in bind.
   */
  private ActivityRealTimeVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignLangView RealTimeSignLangView, @NonNull TextView SubtitleInitTxt,
      @NonNull RelativeLayout SubtitleLayout, @NonNull RecyclerView SubtitleRecycleViewLayout,
      @NonNull BottomDrawerLayout bottomDrawerLayout, @NonNull RelativeLayout characterView,
      @NonNull TextView floatScreenBtn, @NonNull RecyclerView landLabelScrollView,
      @NonNull RelativeLayout landscapelLayout, @NonNull TextView lanscapequit,
      @NonNull RelativeLayout normalLayout, @NonNull TextView pullView,
      @NonNull RelativeLayout pullViewRlayout, @NonNull TextView realtimelandscapeBtn,
      @NonNull TextView reverseScreenBtn, @NonNull RecyclerView showLabelScrollView,
      @NonNull RelativeLayout shrinkLayout, @NonNull TextView slidedBtn,
      @NonNull SliderDeblockLayout sliderDeblockLayout, @NonNull TextView slidingBtn,
      @NonNull TextView speedSignbtn, @NonNull TextView tipsTxt,
      @NonNull RelativeLayout voiceUseTime, @NonNull TextView voiceUseTimeTxt) {
    this.rootView = rootView;
    this.RealTimeSignLangView = RealTimeSignLangView;
    this.SubtitleInitTxt = SubtitleInitTxt;
    this.SubtitleLayout = SubtitleLayout;
    this.SubtitleRecycleViewLayout = SubtitleRecycleViewLayout;
    this.bottomDrawerLayout = bottomDrawerLayout;
    this.characterView = characterView;
    this.floatScreenBtn = floatScreenBtn;
    this.landLabelScrollView = landLabelScrollView;
    this.landscapelLayout = landscapelLayout;
    this.lanscapequit = lanscapequit;
    this.normalLayout = normalLayout;
    this.pullView = pullView;
    this.pullViewRlayout = pullViewRlayout;
    this.realtimelandscapeBtn = realtimelandscapeBtn;
    this.reverseScreenBtn = reverseScreenBtn;
    this.showLabelScrollView = showLabelScrollView;
    this.shrinkLayout = shrinkLayout;
    this.slidedBtn = slidedBtn;
    this.sliderDeblockLayout = sliderDeblockLayout;
    this.slidingBtn = slidingBtn;
    this.speedSignbtn = speedSignbtn;
    this.tipsTxt = tipsTxt;
    this.voiceUseTime = voiceUseTime;
    this.voiceUseTimeTxt = voiceUseTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no parent LayoutParams and the new
   * view is left detached.
   */
  @NonNull
  public static ActivityRealTimeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies LayoutParams during inflation. Attaching happens afterwards
   * and only when attachToParent is true, which then needs a non-null parent because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityRealTimeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_real_time_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches inside each direct child of rootView in child order,
   * never matching rootView itself, and returns null when rootView is not a ViewGroup. If two
   * descendants share an id, the one under the earliest child wins.
   */
  @NonNull
  public static ActivityRealTimeVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that
      // failed; assigning it after the lookup would report the previous id instead.
      id = R.id.RealTimeSignLangView;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException here rather than reaching the break.
      SignLangView RealTimeSignLangView = ViewBindings.findChildViewById(rootView, id);
      if (RealTimeSignLangView == null) {
        break missingId;
      }

      id = R.id.SubtitleInitTxt;
      TextView SubtitleInitTxt = ViewBindings.findChildViewById(rootView, id);
      if (SubtitleInitTxt == null) {
        break missingId;
      }

      id = R.id.SubtitleLayout;
      RelativeLayout SubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (SubtitleLayout == null) {
        break missingId;
      }

      id = R.id.SubtitleRecycleViewLayout;
      RecyclerView SubtitleRecycleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (SubtitleRecycleViewLayout == null) {
        break missingId;
      }

      id = R.id.bottomDrawerLayout;
      BottomDrawerLayout bottomDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawerLayout == null) {
        break missingId;
      }

      id = R.id.characterView;
      RelativeLayout characterView = ViewBindings.findChildViewById(rootView, id);
      if (characterView == null) {
        break missingId;
      }

      id = R.id.floatScreenBtn;
      TextView floatScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenBtn == null) {
        break missingId;
      }

      id = R.id.landLabelScrollView;
      RecyclerView landLabelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (landLabelScrollView == null) {
        break missingId;
      }

      id = R.id.landscapelLayout;
      RelativeLayout landscapelLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapelLayout == null) {
        break missingId;
      }

      id = R.id.lanscapequit;
      TextView lanscapequit = ViewBindings.findChildViewById(rootView, id);
      if (lanscapequit == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      RelativeLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.pullView;
      TextView pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.pullViewRlayout;
      RelativeLayout pullViewRlayout = ViewBindings.findChildViewById(rootView, id);
      if (pullViewRlayout == null) {
        break missingId;
      }

      id = R.id.realtimelandscapeBtn;
      TextView realtimelandscapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (realtimelandscapeBtn == null) {
        break missingId;
      }

      id = R.id.reverseScreenBtn;
      TextView reverseScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (reverseScreenBtn == null) {
        break missingId;
      }

      id = R.id.showLabelScrollView;
      RecyclerView showLabelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (showLabelScrollView == null) {
        break missingId;
      }

      id = R.id.shrinkLayout;
      RelativeLayout shrinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (shrinkLayout == null) {
        break missingId;
      }

      id = R.id.slidedBtn;
      TextView slidedBtn = ViewBindings.findChildViewById(rootView, id);
      if (slidedBtn == null) {
        break missingId;
      }

      id = R.id.sliderDeblockLayout;
      SliderDeblockLayout sliderDeblockLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderDeblockLayout == null) {
        break missingId;
      }

      id = R.id.slidingBtn;
      TextView slidingBtn = ViewBindings.findChildViewById(rootView, id);
      if (slidingBtn == null) {
        break missingId;
      }

      id = R.id.speedSignbtn;
      TextView speedSignbtn = ViewBindings.findChildViewById(rootView, id);
      if (speedSignbtn == null) {
        break missingId;
      }

      id = R.id.tipsTxt;
      TextView tipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsTxt == null) {
        break missingId;
      }

      id = R.id.voiceUseTime;
      RelativeLayout voiceUseTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceUseTime == null) {
        break missingId;
      }

      id = R.id.voiceUseTimeTxt;
      TextView voiceUseTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceUseTimeTxt == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ActivityRealTimeVoiceBinding((ConstraintLayout) rootView, RealTimeSignLangView,
          SubtitleInitTxt, SubtitleLayout, SubtitleRecycleViewLayout, bottomDrawerLayout,
          characterView, floatScreenBtn, landLabelScrollView, landscapelLayout, lanscapequit,
          normalLayout, pullView, pullViewRlayout, realtimelandscapeBtn, reverseScreenBtn,
          showLabelScrollView, shrinkLayout, slidedBtn, sliderDeblockLayout, slidingBtn,
          speedSignbtn, tipsTxt, voiceUseTime, voiceUseTimeTxt);
    }
    // Reached only through a break. For example, if the first 21 lookups succeed and tipsTxt is
    // absent, id holds R.id.tipsTxt and the message ends in id/tipsTxt; only that first gap is
    // named, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

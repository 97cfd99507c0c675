/*
 * Holds typed references to the views of the layout_editorbutton layout, so callers reach each
 * editor button and container through a field instead of their own lookups. Both inflate methods
 * build the tree from R.layout.layout_editorbutton and hand its root to bind. bind finds each
 * required child by id, uses the root itself as the EditorButtonLayout, and passes everything to
 * the private constructor. If an id is not found, bind throws a NullPointerException naming the
 * first missing id, so a returned binding has every looked-up field set. getRoot returns the same
 * object that EditButtonRlayout refers to.
 */
package com.mirovia.videoprocess.databinding;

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

import com.mirovia.controlls.EditorButtonLayout;
import com.mirovia.videoprocess.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * an instance keeps no state beyond its final view references.
 */
public final class LayoutEditorbuttonBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as EditorButtonLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final EditorButtonLayout rootView;

  /**
   * bind finds this field and the others below among the root's descendants, never the root
   * itself; EditButtonRlayout is the one exception.
   */
  @NonNull
  public final LinearLayout EditAudioButtonRlayout;

  @NonNull
  public final RelativeLayout EditAudioReplaceBtn;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final EditorButtonLayout EditButtonRlayout;

  @NonNull
  public final LinearLayout EditImageButtonRlayout;

  @NonNull
  public final RelativeLayout EditImageReplaceBtn;

  @NonNull
  public final LinearLayout EditMotionButtonRlayout;

  @NonNull
  public final RelativeLayout EditMotionReplaceBtn;

  @NonNull
  public final LinearLayout EditSubtitleButtonRlayout;

  @NonNull
  public final RelativeLayout EditSubtitleContentBtn;

  @NonNull
  public final LinearLayout EditTextButtonRlayout;

  @NonNull
  public final LinearLayout EditVideoButtonRlayout;

  @NonNull
  public final RelativeLayout EditVideoReplaceBtn;

  /**
   * Buttons are held as RelativeLayout, the class their lookup result is cast to, so if a layout
   * changes one of these views to another class, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout EditorAddAudioBtn;

  @NonNull
  public final RelativeLayout EditorAddBackgroundBtn;

  @NonNull
  public final TextView EditorAddBackgroundText;

  @NonNull
  public final LinearLayout EditorAddElementButtonLayout;

  @NonNull
  public final RelativeLayout EditorAddImageBtn;

  @NonNull
  public final RelativeLayout EditorAddMotionBtn;

  @NonNull
  public final RelativeLayout EditorAddRationBtn;

  @NonNull
  public final TextView EditorAddRationText;

  @NonNull
  public final RelativeLayout EditorAddSignLangBtn;

  @NonNull
  public final RelativeLayout EditorAddSpeedBtn;

  @NonNull
  public final TextView EditorAddSpeedText;

  @NonNull
  public final RelativeLayout EditorAddSubtitleBtn;

  @NonNull
  public final RelativeLayout EditorAddVideoBtn;

  @NonNull
  public final RelativeLayout EditorDeleteAllSubtitleBtn;

  @NonNull
  public final RelativeLayout EditorDeleteAudioBtn;

  @NonNull
  public final RelativeLayout EditorDeleteBtn;

  @NonNull
  public final RelativeLayout EditorDeleteImageBtn;

  @NonNull
  public final RelativeLayout EditorDeleteMotionBtn;

  @NonNull
  public final RelativeLayout EditorDeleteSubtitleBtn;

  @NonNull
  public final RelativeLayout EditorDeleteVideoBtn;

  @NonNull
  public final RelativeLayout EditorModifyBackgroundBtn;

  @NonNull
  public final TextView EditorModifyBackgroundText;

  @NonNull
  public final TextView EditorModifySpeedText;

  @NonNull
  public final RelativeLayout EditorModifyTextSpeedBtn;

  @NonNull
  public final RelativeLayout EditorSplitImageBtn;

  private LayoutEditorbuttonBinding(@NonNull EditorButtonLayout rootView,
      @NonNull LinearLayout EditAudioButtonRlayout, @NonNull RelativeLayout EditAudioReplaceBtn,
      @NonNull EditorButtonLayout EditButtonRlayout, @NonNull LinearLayout EditImageButtonRlayout,
      @NonNull RelativeLayout EditImageReplaceBtn, @NonNull LinearLayout EditMotionButtonRlayout,
      @NonNull RelativeLayout EditMotionReplaceBtn,
      @NonNull LinearLayout EditSubtitleButtonRlayout,
      @NonNull RelativeLayout EditSubtitleContentBtn, @NonNull LinearLayout EditTextButtonRlayout,
      @NonNull LinearLayout EditVideoButtonRlayout, @NonNull RelativeLayout EditVideoReplaceBtn,
      @NonNull RelativeLayout EditorAddAudioBtn, @NonNull RelativeLayout EditorAddBackgroundBtn,
      @NonNull TextView EditorAddBackgroundText,
      @NonNull LinearLayout EditorAddElementButtonLayout, @NonNull RelativeLayout EditorAddImageBtn,
      @NonNull RelativeLayout EditorAddMotionBtn, @NonNull RelativeLayout EditorAddRationBtn,
      @NonNull TextView EditorAddRationText, @NonNull RelativeLayout EditorAddSignLangBtn,
      @NonNull RelativeLayout EditorAddSpeedBtn, @NonNull TextView EditorAddSpeedText,
      @NonNull RelativeLayout EditorAddSubtitleBtn, @NonNull RelativeLayout EditorAddVideoBtn,
      @NonNull RelativeLayout EditorDeleteAllSubtitleBtn,
      @NonNull RelativeLayout EditorDeleteAudioBtn, @NonNull RelativeLayout EditorDeleteBtn,
      @NonNull RelativeLayout EditorDeleteImageBtn, @NonNull RelativeLayout EditorDeleteMotionBtn,
      @NonNull RelativeLayout EditorDeleteSubtitleBtn,
      @NonNull RelativeLayout EditorDeleteVideoBtn,
      @NonNull RelativeLayout EditorModifyBackgroundBtn,
      @NonNull TextView EditorModifyBackgroundText, @NonNull TextView EditorModifySpeedText,
      @NonNull RelativeLayout EditorModifyTextSpeedBtn,
      @NonNull RelativeLayout EditorSplitImageBtn) {
    this.rootView = rootView;
    this.EditAudioButtonRlayout = EditAudioButtonRlayout;
    this.EditAudioReplaceBtn = EditAudioReplaceBtn;
    this.EditButtonRlayout = EditButtonRlayout;
    this.EditImageButtonRlayout = EditImageButtonRlayout;
    this.EditImageReplaceBtn = EditImageReplaceBtn;
    this.EditMotionButtonRlayout = EditMotionButtonRlayout;
    this.EditMotionReplaceBtn = EditMotionReplaceBtn;
    this.EditSubtitleButtonRlayout = EditSubtitleButtonRlayout;
    this.EditSubtitleContentBtn = EditSubtitleContentBtn;
    this.EditTextButtonRlayout = EditTextButtonRlayout;
    this.EditVideoButtonRlayout = EditVideoButtonRlayout;
    this.EditVideoReplaceBtn = EditVideoReplaceBtn;
    this.EditorAddAudioBtn = EditorAddAudioBtn;
    this.EditorAddBackgroundBtn = EditorAddBackgroundBtn;
    this.EditorAddBackgroundText = EditorAddBackgroundText;
    this.EditorAddElementButtonLayout = EditorAddElementButtonLayout;
    this.EditorAddImageBtn = EditorAddImageBtn;
    this.EditorAddMotionBtn = EditorAddMotionBtn;
    this.EditorAddRationBtn = EditorAddRationBtn;
    this.EditorAddRationText = EditorAddRationText;
    this.EditorAddSignLangBtn = EditorAddSignLangBtn;
    this.EditorAddSpeedBtn = EditorAddSpeedBtn;
    this.EditorAddSpeedText = EditorAddSpeedText;
    this.EditorAddSubtitleBtn = EditorAddSubtitleBtn;
    this.EditorAddVideoBtn = EditorAddVideoBtn;
    this.EditorDeleteAllSubtitleBtn = EditorDeleteAllSubtitleBtn;
    this.EditorDeleteAudioBtn = EditorDeleteAudioBtn;
    this.EditorDeleteBtn = EditorDeleteBtn;
    this.EditorDeleteImageBtn = EditorDeleteImageBtn;
    this.EditorDeleteMotionBtn = EditorDeleteMotionBtn;
    this.EditorDeleteSubtitleBtn = EditorDeleteSubtitleBtn;
    this.EditorDeleteVideoBtn = EditorDeleteVideoBtn;
    this.EditorModifyBackgroundBtn = EditorModifyBackgroundBtn;
    this.EditorModifyBackgroundText = EditorModifyBackgroundText;
    this.EditorModifySpeedText = EditorModifySpeedText;
    this.EditorModifyTextSpeedBtn = EditorModifyTextSpeedBtn;
    this.EditorSplitImageBtn = EditorSplitImageBtn;
  }

  /**
   * Narrows ViewBinding's View return type to EditorButtonLayout, so callers can use the root's
   * own methods without a cast.
   */
  @Override
  @NonNull
  public EditorButtonLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
   * turned into layout params, and the root is attached to nothing.
   */
  @NonNull
  public static LayoutEditorbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attachToRoot stays false and the attach, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.layout_editorbutton, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted when attachToParent
    // is false and throws NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree follows layout_editorbutton, including one inflated elsewhere.
   * rootView must itself be an EditorButtonLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static LayoutEditorbuttonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks past the return to the error path below. The block
    // ends normally only by returning the binding.
    missingId: {
      // The 36 lookups run in field order and stop at the first null. If, for example, both
      // EditAudioButtonRlayout and EditorSplitImageBtn are missing, only EditAudioButtonRlayout is
      // reported.
      id = R.id.EditAudioButtonRlayout;
      LinearLayout EditAudioButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none carries the id. A found view is never null, so a break here means the id is
      // absent.
      if (EditAudioButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditAudioReplaceBtn;
      RelativeLayout EditAudioReplaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditAudioReplaceBtn == null) {
        break missingId;
      }

      // The root stands for this field. No id is set or searched, so id keeps the previous value,
      // and no break can happen before the next lookup assigns it again.
      EditorButtonLayout EditButtonRlayout = (EditorButtonLayout) rootView;

      id = R.id.EditImageButtonRlayout;
      LinearLayout EditImageButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditImageButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditImageReplaceBtn;
      RelativeLayout EditImageReplaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditImageReplaceBtn == null) {
        break missingId;
      }

      id = R.id.EditMotionButtonRlayout;
      LinearLayout EditMotionButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditMotionButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditMotionReplaceBtn;
      RelativeLayout EditMotionReplaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditMotionReplaceBtn == null) {
        break missingId;
      }

      id = R.id.EditSubtitleButtonRlayout;
      LinearLayout EditSubtitleButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditSubtitleButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditSubtitleContentBtn;
      RelativeLayout EditSubtitleContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditSubtitleContentBtn == null) {
        break missingId;
      }

      id = R.id.EditTextButtonRlayout;
      LinearLayout EditTextButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditTextButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditVideoButtonRlayout;
      LinearLayout EditVideoButtonRlayout = ViewBindings.findChildViewById(rootView, id);
      if (EditVideoButtonRlayout == null) {
        break missingId;
      }

      id = R.id.EditVideoReplaceBtn;
      RelativeLayout EditVideoReplaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditVideoReplaceBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddAudioBtn;
      RelativeLayout EditorAddAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddAudioBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddBackgroundBtn;
      RelativeLayout EditorAddBackgroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddBackgroundBtn == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of giving null.
      id = R.id.EditorAddBackgroundText;
      TextView EditorAddBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddBackgroundText == null) {
        break missingId;
      }

      // A LinearLayout lookup, like the other containers. The search walks the whole subtree, so
      // this view can sit at any depth beneath the root.
      id = R.id.EditorAddElementButtonLayout;
      LinearLayout EditorAddElementButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddElementButtonLayout == null) {
        break missingId;
      }

      id = R.id.EditorAddImageBtn;
      RelativeLayout EditorAddImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddImageBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddMotionBtn;
      RelativeLayout EditorAddMotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddMotionBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddRationBtn;
      RelativeLayout EditorAddRationBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddRationBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddRationText;
      TextView EditorAddRationText = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddRationText == null) {
        break missingId;
      }

      id = R.id.EditorAddSignLangBtn;
      RelativeLayout EditorAddSignLangBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddSignLangBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddSpeedBtn;
      RelativeLayout EditorAddSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddSpeedBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddSpeedText;
      TextView EditorAddSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddSpeedText == null) {
        break missingId;
      }

      id = R.id.EditorAddSubtitleBtn;
      RelativeLayout EditorAddSubtitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddSubtitleBtn == null) {
        break missingId;
      }

      id = R.id.EditorAddVideoBtn;
      RelativeLayout EditorAddVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorAddVideoBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteAllSubtitleBtn;
      RelativeLayout EditorDeleteAllSubtitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteAllSubtitleBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteAudioBtn;
      RelativeLayout EditorDeleteAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteAudioBtn == null) {
        break missingId;
      }

      // Only the id has to match, not the position in the tree. If two descendants share this id,
      // the search returns one of them and does not report the duplicate.
      id = R.id.EditorDeleteBtn;
      RelativeLayout EditorDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteImageBtn;
      RelativeLayout EditorDeleteImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteImageBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteMotionBtn;
      RelativeLayout EditorDeleteMotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteMotionBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteSubtitleBtn;
      RelativeLayout EditorDeleteSubtitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteSubtitleBtn == null) {
        break missingId;
      }

      id = R.id.EditorDeleteVideoBtn;
      RelativeLayout EditorDeleteVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorDeleteVideoBtn == null) {
        break missingId;
      }

      id = R.id.EditorModifyBackgroundBtn;
      RelativeLayout EditorModifyBackgroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorModifyBackgroundBtn == null) {
        break missingId;
      }

      id = R.id.EditorModifyBackgroundText;
      TextView EditorModifyBackgroundText = ViewBindings.findChildViewById(rootView, id);
      if (EditorModifyBackgroundText == null) {
        break missingId;
      }

      id = R.id.EditorModifySpeedText;
      TextView EditorModifySpeedText = ViewBindings.findChildViewById(rootView, id);
      if (EditorModifySpeedText == null) {
        break missingId;
      }

      id = R.id.EditorModifyTextSpeedBtn;
      RelativeLayout EditorModifyTextSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorModifyTextSpeedBtn == null) {
        break missingId;
      }

      // The last of the 36 lookups. Getting past this check means every required view was found.
      id = R.id.EditorSplitImageBtn;
      RelativeLayout EditorSplitImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditorSplitImageBtn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as EditButtonRlayout, so both fields hold the
      // same view. The argument order must match the constructor's parameter list exactly.
      return new LayoutEditorbuttonBinding((EditorButtonLayout) rootView, EditAudioButtonRlayout,
          EditAudioReplaceBtn, EditButtonRlayout, EditImageButtonRlayout, EditImageReplaceBtn,
          EditMotionButtonRlayout, EditMotionReplaceBtn, EditSubtitleButtonRlayout,
          EditSubtitleContentBtn, EditTextButtonRlayout, EditVideoButtonRlayout,
          EditVideoReplaceBtn, EditorAddAudioBtn, EditorAddBackgroundBtn, EditorAddBackgroundText,
          EditorAddElementButtonLayout, EditorAddImageBtn, EditorAddMotionBtn, EditorAddRationBtn,
          EditorAddRationText, EditorAddSignLangBtn, EditorAddSpeedBtn, EditorAddSpeedText,
          EditorAddSubtitleBtn, EditorAddVideoBtn, EditorDeleteAllSubtitleBtn,
          EditorDeleteAudioBtn, EditorDeleteBtn, EditorDeleteImageBtn, EditorDeleteMotionBtn,
          EditorDeleteSubtitleBtn, EditorDeleteVideoBtn, EditorModifyBackgroundBtn,
          EditorModifyBackgroundText, EditorModifySpeedText, EditorModifyTextSpeedBtn,
          EditorSplitImageBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches callers of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

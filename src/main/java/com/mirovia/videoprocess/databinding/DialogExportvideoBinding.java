/*
 * Binds the dialog_exportvideo layout, whose root must be an ExportVideoDialog, to twenty typed
 * views: Buttons, TextViews, an EditText, a SeekBar, two RadioGroups, a LinearLayout and several
 * RelativeLayouts. Callers inflate it through one of the two inflate overloads, or call bind on an
 * existing root. bind looks up every view by id in a fixed order and stops at the first one that
 * is absent. It then throws NullPointerException carrying that id's resource name, so a binding is
 * only created when all twenty views exist. After construction the binding keeps fixed references
 * to these views and does nothing else.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.videoprocess.R;

public final class DialogExportvideoBinding implements ViewBinding {
  @NonNull
  private final ExportVideoDialog rootView;

  /**
   * Declared as a Button here, so this layout's view with this id must be a Button or a subclass
   * of it.
   */
  @NonNull
  public final Button DiagSelectBackBtn;

  @NonNull
  public final TextView DiagSelectTitle;

  @NonNull
  public final Button IssueConfirmBtn;

  @NonNull
  public final RelativeLayout OpenRLayout;

  @NonNull
  public final TextView confirmSubmitBtn;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mExportProcessBatTxt;

  @NonNull
  public final SeekBar mExportSeekBar;

  @NonNull
  public final RelativeLayout mExportedPreview;

  @NonNull
  public final RelativeLayout mExportedRLayout;

  @NonNull
  public final RelativeLayout mExportingRLayout;

  @NonNull
  public final RadioGroup mFileSelectRadio;

  @NonNull
  public final Button mPauseVideoBtn;

  @NonNull
  public final Button mPlayVideoBtn;

  @NonNull
  public final LinearLayout mResultionSelect;

  @NonNull
  public final RadioGroup mResultionSelectRadio;

  @NonNull
  public final TextView mTextLengthTxt;

  @NonNull
  public final TextView quitSubmitBtn;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView submittitletxt;

  /**
   * Twenty parameters, several of the same type next to each other, so the call in bind must pass
   * them in exactly this order. Swapping two RelativeLayouts or two TextViews would still compile
   * but bind the wrong views.
   */
  private DialogExportvideoBinding(@NonNull ExportVideoDialog rootView,
      @NonNull Button DiagSelectBackBtn, @NonNull TextView DiagSelectTitle,
      @NonNull Button IssueConfirmBtn, @NonNull RelativeLayout OpenRLayout,
      @NonNull TextView confirmSubmitBtn, @NonNull EditText mEditText,
      @NonNull TextView mExportProcessBatTxt, @NonNull SeekBar mExportSeekBar,
      @NonNull RelativeLayout mExportedPreview, @NonNull RelativeLayout mExportedRLayout,
      @NonNull RelativeLayout mExportingRLayout, @NonNull RadioGroup mFileSelectRadio,
      @NonNull Button mPauseVideoBtn, @NonNull Button mPlayVideoBtn,
      @NonNull LinearLayout mResultionSelect, @NonNull RadioGroup mResultionSelectRadio,
      @NonNull TextView mTextLengthTxt, @NonNull TextView quitSubmitBtn,
      @NonNull RelativeLayout submitLayout, @NonNull TextView submittitletxt) {
    // Assignment only. Nothing is checked here, because bind has already rejected any null.
    this.rootView = rootView;
    this.DiagSelectBackBtn = DiagSelectBackBtn;
    this.DiagSelectTitle = DiagSelectTitle;
    this.IssueConfirmBtn = IssueConfirmBtn;
    this.OpenRLayout = OpenRLayout;
    this.confirmSubmitBtn = confirmSubmitBtn;
    this.mEditText = mEditText;
    this.mExportProcessBatTxt = mExportProcessBatTxt;
    this.mExportSeekBar = mExportSeekBar;
    this.mExportedPreview = mExportedPreview;
    this.mExportedRLayout = mExportedRLayout;
    this.mExportingRLayout = mExportingRLayout;
    this.mFileSelectRadio = mFileSelectRadio;
    this.mPauseVideoBtn = mPauseVideoBtn;
    this.mPlayVideoBtn = mPlayVideoBtn;
    this.mResultionSelect = mResultionSelect;
    this.mResultionSelectRadio = mResultionSelectRadio;
    this.mTextLengthTxt = mTextLengthTxt;
    this.quitSubmitBtn = quitSubmitBtn;
    this.submitLayout = submitLayout;
    this.submittitletxt = submittitletxt;
  }

  @Override
  @NonNull
  public ExportVideoDialog getRoot() {
    // Returns the ExportVideoDialog that bind cast from rootView, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogExportvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. When parent
    // is given it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_exportvideo, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view the layout root. attachToParent true with a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportvideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in id.
    int id;
    missingId: {
      id = R.id.DiagSelectBackBtn;
      // findChildViewById's result is assigned with an unchecked generic cast, so a view with this
      // id of an unrelated class throws ClassCastException on this line, not the missing-view
      // error.
      Button DiagSelectBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (DiagSelectBackBtn == null) {
        break missingId;
      }

      id = R.id.DiagSelectTitle;
      TextView DiagSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (DiagSelectTitle == null) {
        break missingId;
      }

      id = R.id.IssueConfirmBtn;
      Button IssueConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (IssueConfirmBtn == null) {
        break missingId;
      }

      id = R.id.OpenRLayout;
      RelativeLayout OpenRLayout = ViewBindings.findChildViewById(rootView, id);
      if (OpenRLayout == null) {
        break missingId;
      }

      id = R.id.confirmSubmitBtn;
      TextView confirmSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmitBtn == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mExportProcessBatTxt;
      TextView mExportProcessBatTxt = ViewBindings.findChildViewById(rootView, id);
      if (mExportProcessBatTxt == null) {
        break missingId;
      }

      id = R.id.mExportSeekBar;
      // A SeekBar is expected here. A ProgressBar of another kind with this id would fail the
      // assignment cast.
      SeekBar mExportSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mExportSeekBar == null) {
        break missingId;
      }

      id = R.id.mExportedPreview;
      RelativeLayout mExportedPreview = ViewBindings.findChildViewById(rootView, id);
      if (mExportedPreview == null) {
        break missingId;
      }

      id = R.id.mExportedRLayout;
      RelativeLayout mExportedRLayout = ViewBindings.findChildViewById(rootView, id);
      if (mExportedRLayout == null) {
        break missingId;
      }

      id = R.id.mExportingRLayout;
      RelativeLayout mExportingRLayout = ViewBindings.findChildViewById(rootView, id);
      if (mExportingRLayout == null) {
        break missingId;
      }

      id = R.id.mFileSelectRadio;
      // Both RadioGroups are bound as the groups themselves, not as individual buttons.
      RadioGroup mFileSelectRadio = ViewBindings.findChildViewById(rootView, id);
      if (mFileSelectRadio == null) {
        break missingId;
      }

      id = R.id.mPauseVideoBtn;
      Button mPauseVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPauseVideoBtn == null) {
        break missingId;
      }

      id = R.id.mPlayVideoBtn;
      Button mPlayVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayVideoBtn == null) {
        break missingId;
      }

      id = R.id.mResultionSelect;
      LinearLayout mResultionSelect = ViewBindings.findChildViewById(rootView, id);
      if (mResultionSelect == null) {
        break missingId;
      }

      id = R.id.mResultionSelectRadio;
      RadioGroup mResultionSelectRadio = ViewBindings.findChildViewById(rootView, id);
      if (mResultionSelectRadio == null) {
        break missingId;
      }

      id = R.id.mTextLengthTxt;
      TextView mTextLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTextLengthTxt == null) {
        break missingId;
      }

      id = R.id.quitSubmitBtn;
      TextView quitSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitSubmitBtn == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.submittitletxt;
      // The last of the twenty checks. If only this view is absent, every earlier lookup has
      // already run before the throw.
      TextView submittitletxt = ViewBindings.findChildViewById(rootView, id);
      if (submittitletxt == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The cast requires the layout's root element to
      // be an ExportVideoDialog, otherwise ClassCastException is thrown.
      return new DialogExportvideoBinding((ExportVideoDialog) rootView, DiagSelectBackBtn,
          DiagSelectTitle, IssueConfirmBtn, OpenRLayout, confirmSubmitBtn, mEditText,
          mExportProcessBatTxt, mExportSeekBar, mExportedPreview, mExportedRLayout,
          mExportingRLayout, mFileSelectRadio, mPauseVideoBtn, mPlayVideoBtn, mResultionSelect,
          mResultionSelectRadio, mTextLengthTxt, quitSubmitBtn, submitLayout, submittitletxt);
    }
    // The resource name has package:type/entry form. For example, a layout without mExportSeekBar
    // gives a message ending in :id/mExportSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

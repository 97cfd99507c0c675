/*
 * Wraps the dialog_selectaudio layout so callers reach its fourteen child views as typed, non-null
 * fields. inflate builds the view tree from the layout and hands it to bind. bind looks up every
 * required ID under the root, stops at the first missing one, and otherwise passes all views to
 * the private constructor. The layout root must itself be a SelectAudioDialog, because bind casts
 * it to that type and getRoot returns it as such. Once built, a binding does not change: every
 * field is final and set once in the constructor.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.SelectAudioDialog;
import com.mirovia.videoprocess.R;

public final class DialogSelectaudioBinding implements ViewBinding {
    /**
     * The layout root, kept with its concrete dialog type so getRoot can return it without a cast
     * at the call site.
     */
    @NonNull
    private final SelectAudioDialog rootView;

    @NonNull
    public final TextView DiagOpenVoiceFileBtn;

    @NonNull
    public final TextView DiagRecordVoiceBtn;

    /**
     * Typed as a RelativeLayout even though the name ends in Btn, as is DiagSelectConfirmBtn; code
     * that casts either to a TextView or Button would fail.
     */
    @NonNull
    public final RelativeLayout DiagSelectBackBtn;

    @NonNull
    public final RelativeLayout DiagSelectConfirmBtn;

    @NonNull
    public final TextView DiagSelectTitle;

    @NonNull
    public final TextView DiagTTSVoiceBtn;

    @NonNull
    public final RelativeLayout EditRecordVoiceRLayout;

    @NonNull
    public final RelativeLayout EditTTSVoiceRLayout;

    @NonNull
    public final RelativeLayout OpenVoiceFileRLayout;

    @NonNull
    public final TextView audioRecordStateTxt;

    /**
     * The only editable view in this binding; mTextLengthTxt is a separate TextView and nothing
     * here links the two, so any length display must be updated by the code that holds the
     * binding.
     */
    @NonNull
    public final EditText mEditText;

    @NonNull
    public final TextView mTextLengthTxt;

    @NonNull
    public final TextView startRecordAudioBtn;

    @NonNull
    public final TextView stopRecordAudioBtn;

    /**
     * Private, so instances come only from bind, which has already rejected every null view before
     * calling here.
     */
    private DialogSelectaudioBinding(@NonNull SelectAudioDialog rootView,
            @NonNull TextView DiagOpenVoiceFileBtn, @NonNull TextView DiagRecordVoiceBtn,
            @NonNull RelativeLayout DiagSelectBackBtn,
            @NonNull RelativeLayout DiagSelectConfirmBtn, @NonNull TextView DiagSelectTitle,
            @NonNull TextView DiagTTSVoiceBtn, @NonNull RelativeLayout EditRecordVoiceRLayout,
            @NonNull RelativeLayout EditTTSVoiceRLayout,
            @NonNull RelativeLayout OpenVoiceFileRLayout, @NonNull TextView audioRecordStateTxt,
            @NonNull EditText mEditText, @NonNull TextView mTextLengthTxt,
            @NonNull TextView startRecordAudioBtn, @NonNull TextView stopRecordAudioBtn) {
        this.rootView = rootView;
        this.DiagOpenVoiceFileBtn = DiagOpenVoiceFileBtn;
        this.DiagRecordVoiceBtn = DiagRecordVoiceBtn;
        this.DiagSelectBackBtn = DiagSelectBackBtn;
        this.DiagSelectConfirmBtn = DiagSelectConfirmBtn;
        this.DiagSelectTitle = DiagSelectTitle;
        this.DiagTTSVoiceBtn = DiagTTSVoiceBtn;
        this.EditRecordVoiceRLayout = EditRecordVoiceRLayout;
        this.EditTTSVoiceRLayout = EditTTSVoiceRLayout;
        this.OpenVoiceFileRLayout = OpenVoiceFileRLayout;
        this.audioRecordStateTxt = audioRecordStateTxt;
        this.mEditText = mEditText;
        this.mTextLengthTxt = mTextLengthTxt;
        this.startRecordAudioBtn = startRecordAudioBtn;
        this.stopRecordAudioBtn = stopRecordAudioBtn;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, so callers get the
     * SelectAudioDialog directly.
     */
    @Override
    @NonNull
    public SelectAudioDialog getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere; the caller decides where to place it.
     */
    @NonNull
    public static DialogSelectaudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater with attach always false, so it only shapes the root's
     * layout params; attaching happens separately below.
     */
    @NonNull
    public static DialogSelectaudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_selectaudio, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly; with false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing-view failure leaves the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view tree, not only one from inflate, as long as the root is a
     * SelectAudioDialog and every ID below is present.
     */
    @NonNull
    public static DialogSelectaudioBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // view that was not found; lookups run in a fixed order, so only the first absent view is
        // reported even when several are missing.
        missingId: {
            id = R.id.DiagOpenVoiceFileBtn;
            TextView DiagOpenVoiceFileBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagOpenVoiceFileBtn == null) {
                break missingId;
            }

            id = R.id.DiagRecordVoiceBtn;
            TextView DiagRecordVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagRecordVoiceBtn == null) {
                break missingId;
            }

            id = R.id.DiagSelectBackBtn;
            RelativeLayout DiagSelectBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagSelectBackBtn == null) {
                break missingId;
            }

            id = R.id.DiagSelectConfirmBtn;
            RelativeLayout DiagSelectConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagSelectConfirmBtn == null) {
                break missingId;
            }

            id = R.id.DiagSelectTitle;
            TextView DiagSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (DiagSelectTitle == null) {
                break missingId;
            }

            id = R.id.DiagTTSVoiceBtn;
            TextView DiagTTSVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagTTSVoiceBtn == null) {
                break missingId;
            }

            id = R.id.EditRecordVoiceRLayout;
            RelativeLayout EditRecordVoiceRLayout = ViewBindings.findChildViewById(rootView, id);
            if (EditRecordVoiceRLayout == null) {
                break missingId;
            }

            id = R.id.EditTTSVoiceRLayout;
            RelativeLayout EditTTSVoiceRLayout = ViewBindings.findChildViewById(rootView, id);
            if (EditTTSVoiceRLayout == null) {
                break missingId;
            }

            id = R.id.OpenVoiceFileRLayout;
            RelativeLayout OpenVoiceFileRLayout = ViewBindings.findChildViewById(rootView, id);
            if (OpenVoiceFileRLayout == null) {
                break missingId;
            }

            id = R.id.audioRecordStateTxt;
            TextView audioRecordStateTxt = ViewBindings.findChildViewById(rootView, id);
            if (audioRecordStateTxt == null) {
                break missingId;
            }

            id = R.id.mEditText;
            EditText mEditText = ViewBindings.findChildViewById(rootView, id);
            if (mEditText == null) {
                break missingId;
            }

            id = R.id.mTextLengthTxt;
            TextView mTextLengthTxt = ViewBindings.findChildViewById(rootView, id);
            if (mTextLengthTxt == null) {
                break missingId;
            }

            id = R.id.startRecordAudioBtn;
            TextView startRecordAudioBtn = ViewBindings.findChildViewById(rootView, id);
            if (startRecordAudioBtn == null) {
                break missingId;
            }

            id = R.id.stopRecordAudioBtn;
            TextView stopRecordAudioBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopRecordAudioBtn == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed; if the root is not a
            // SelectAudioDialog, this throws ClassCastException rather than the missing-view error
            // below.
            return new DialogSelectaudioBinding((SelectAudioDialog) rootView, DiagOpenVoiceFileBtn,
                    DiagRecordVoiceBtn, DiagSelectBackBtn, DiagSelectConfirmBtn, DiagSelectTitle,
                    DiagTTSVoiceBtn, EditRecordVoiceRLayout, EditTTSVoiceRLayout,
                    OpenVoiceFileRLayout, audioRecordStateTxt, mEditText, mTextLengthTxt,
                    startRecordAudioBtn, stopRecordAudioBtn);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // so the error shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_selectcameraorfile layout to a SelectCameaOrFileDialog root and eight typed
 * child views. inflate creates the tree and always delegates to bind. bind looks up each ID in a
 * fixed order, stops at the first one absent and throws with its resource name, or else builds the
 * binding. Every view the binding exposes is non-null once construction succeeds.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.SelectCameaOrFileDialog;
import com.mirovia.videoprocess.R;

public final class DialogSelectcameraorfileBinding implements ViewBinding {
    /**
     * Root held as the custom dialog type; bind casts to it, so a layout whose root is another
     * view class cannot be bound.
     */
    @NonNull
    private final SelectCameaOrFileDialog rootView;

    /**
     * Unlike the audio dialog binding, the two open controls here are Button instances, while back
     * and confirm are still RelativeLayout containers.
     */
    @NonNull
    public final Button DiagOpenCameraBtn;

    @NonNull
    public final Button DiagOpenFileBtn;

    @NonNull
    public final RelativeLayout DiagSelectBackBtn;

    @NonNull
    public final RelativeLayout DiagSelectConfirmBtn;

    @NonNull
    public final TextView DiagSelectTitle;

    /**
     * The only LinearLayout in this binding; it is looked up like the other children, not taken
     * from the root.
     */
    @NonNull
    public final LinearLayout MotionLineLayout;

    @NonNull
    public final RelativeLayout OpenCameraOrFileRLayout;

    @NonNull
    public final RelativeLayout OpenMotionRLayout;

    /**
     * Reachable only from bind, after every lookup has returned a non-null view.
     */
    private DialogSelectcameraorfileBinding(@NonNull SelectCameaOrFileDialog rootView,
            @NonNull Button DiagOpenCameraBtn, @NonNull Button DiagOpenFileBtn,
            @NonNull RelativeLayout DiagSelectBackBtn,
            @NonNull RelativeLayout DiagSelectConfirmBtn, @NonNull TextView DiagSelectTitle,
            @NonNull LinearLayout MotionLineLayout,
            @NonNull RelativeLayout OpenCameraOrFileRLayout,
            @NonNull RelativeLayout OpenMotionRLayout) {
        this.rootView = rootView;
        this.DiagOpenCameraBtn = DiagOpenCameraBtn;
        this.DiagOpenFileBtn = DiagOpenFileBtn;
        this.DiagSelectBackBtn = DiagSelectBackBtn;
        this.DiagSelectConfirmBtn = DiagSelectConfirmBtn;
        this.DiagSelectTitle = DiagSelectTitle;
        this.MotionLineLayout = MotionLineLayout;
        this.OpenCameraOrFileRLayout = OpenCameraOrFileRLayout;
        this.OpenMotionRLayout = OpenMotionRLayout;
    }

    /**
     * The narrowed return type lets callers use dialog-specific members without casting.
     */
    @Override
    @NonNull
    public SelectCameaOrFileDialog getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root receives no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static DialogSelectcameraorfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only for layout params; attaching is done by addView below,
     * so it happens at most once.
     */
    @NonNull
    public static DialogSelectcameraorfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_selectcameraorfile, parent, false);
        // A true attachToParent with a null parent throws here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectcameraorfileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // id is reassigned before each lookup, so on break it still names the view that failed;
        // for example, if DiagSelectTitle is absent, the first four lookups pass and the error
        // reports DiagSelectTitle.
        missingId: {
            id = R.id.DiagOpenCameraBtn;
            Button DiagOpenCameraBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagOpenCameraBtn == null) {
                break missingId;
            }

            id = R.id.DiagOpenFileBtn;
            Button DiagOpenFileBtn = ViewBindings.findChildViewById(rootView, id);
            if (DiagOpenFileBtn == null) {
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

            id = R.id.MotionLineLayout;
            LinearLayout MotionLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (MotionLineLayout == null) {
                break missingId;
            }

            id = R.id.OpenCameraOrFileRLayout;
            RelativeLayout OpenCameraOrFileRLayout = ViewBindings.findChildViewById(rootView, id);
            if (OpenCameraOrFileRLayout == null) {
                break missingId;
            }

            id = R.id.OpenMotionRLayout;
            RelativeLayout OpenMotionRLayout = ViewBindings.findChildViewById(rootView, id);
            if (OpenMotionRLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces as ClassCastException only
            // when every child is present.
            return new DialogSelectcameraorfileBinding((SelectCameaOrFileDialog) rootView,
                    DiagOpenCameraBtn, DiagOpenFileBtn, DiagSelectBackBtn, DiagSelectConfirmBtn,
                    DiagSelectTitle, MotionLineLayout, OpenCameraOrFileRLayout,
                    OpenMotionRLayout);
        }
        // Resolves the failed ID to its full resource name for the message; the lookup order above
        // decides which name appears when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

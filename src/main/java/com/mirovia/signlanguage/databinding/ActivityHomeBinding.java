/*
 * View binding for the home screen layout, with no data-binding variables. inflate builds the view
 * tree, and bind looks up each of twenty-one required child views by id. It then passes the root,
 * cast to LinearLayout, together with all of those views to the private constructor, which only
 * stores the references. bind stops at the first view it cannot find and throws a
 * NullPointerException naming that id, so a layout missing any listed view never yields a binding.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.adapter.HomeAdapter.MyViewPager;

public final class ActivityHomeBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout EmptyLayout;

    @NonNull
    public final LinearLayout funLinear;

    @NonNull
    public final RelativeLayout functionLayout;

    @NonNull
    public final LinearLayout indexBottomBarDynamicState;

    @NonNull
    public final ImageView indexBottomBarDynamicStateImage;

    @NonNull
    public final LinearLayout indexBottomBarHome;

    @NonNull
    public final ImageView indexBottomBarHomeImage;

    @NonNull
    public final LinearLayout indexBottomBarIntegral;

    @NonNull
    public final ImageView indexBottomBarIntegralImage;

    @NonNull
    public final LinearLayout indexBottomBarMe;

    @NonNull
    public final ImageView indexBottomBarMeImage;

    @NonNull
    public final ImageView indexBottomBarScan;

    @NonNull
    public final FrameLayout indexFlBottomBar;

    @NonNull
    public final RelativeLayout indexRlContain;

    /**
     * Typed as HomeAdapter's nested MyViewPager. If the view with this id has another type, the
     * typed lookup in bind throws a ClassCastException when the result is assigned.
     */
    @NonNull
    public final MyViewPager indexVpFragmentListTop;

    @NonNull
    public final TextView mainPageTv;

    @NonNull
    public final TextView mineTv;

    @NonNull
    public final TextView resourceLibTv;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView video;

    @NonNull
    public final TextView workAreaTv;

    /**
     * Takes views that are already resolved. Only bind calls it, and only after every lookup has
     * returned non-null.
     */
    private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout EmptyLayout,
            @NonNull LinearLayout funLinear, @NonNull RelativeLayout functionLayout,
            @NonNull LinearLayout indexBottomBarDynamicState, @NonNull ImageView indexBottomBarDynamicStateImage,
            @NonNull LinearLayout indexBottomBarHome, @NonNull ImageView indexBottomBarHomeImage,
            @NonNull LinearLayout indexBottomBarIntegral, @NonNull ImageView indexBottomBarIntegralImage,
            @NonNull LinearLayout indexBottomBarMe, @NonNull ImageView indexBottomBarMeImage,
            @NonNull ImageView indexBottomBarScan, @NonNull FrameLayout indexFlBottomBar,
            @NonNull RelativeLayout indexRlContain, @NonNull MyViewPager indexVpFragmentListTop,
            @NonNull TextView mainPageTv, @NonNull TextView mineTv, @NonNull TextView resourceLibTv,
            @NonNull TextView sign, @NonNull TextView video, @NonNull TextView workAreaTv) {
        this.rootView = rootView;
        this.EmptyLayout = EmptyLayout;
        this.funLinear = funLinear;
        this.functionLayout = functionLayout;
        this.indexBottomBarDynamicState = indexBottomBarDynamicState;
        this.indexBottomBarDynamicStateImage = indexBottomBarDynamicStateImage;
        this.indexBottomBarHome = indexBottomBarHome;
        this.indexBottomBarHomeImage = indexBottomBarHomeImage;
        this.indexBottomBarIntegral = indexBottomBarIntegral;
        this.indexBottomBarIntegralImage = indexBottomBarIntegralImage;
        this.indexBottomBarMe = indexBottomBarMe;
        this.indexBottomBarMeImage = indexBottomBarMeImage;
        this.indexBottomBarScan = indexBottomBarScan;
        this.indexFlBottomBar = indexFlBottomBar;
        this.indexRlContain = indexRlContain;
        this.indexVpFragmentListTop = indexVpFragmentListTop;
        this.mainPageTv = mainPageTv;
        this.mineTv = mineTv;
        this.resourceLibTv = resourceLibTv;
        this.sign = sign;
        this.video = video;
        this.workAreaTv = workAreaTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, so the call returns the layout's own root
        // rather than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly. The root is bound in either case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path below, with id still holding the id that failed.
        missingId: {
            // Each step assigns id before its lookup, so after a break, id names the view that was
            // not found. For example, if EmptyLayout is present but funLinear is absent, the block
            // exits at the second check with id equal to R.id.funLinear, and no later lookup runs.
            id = R.id.EmptyLayout;
            // findChildViewById returns null, rather than throwing, when no view under rootView
            // has the id. That null is what each check below tests.
            RelativeLayout EmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (EmptyLayout == null) {
                break missingId;
            }

            id = R.id.funLinear;
            LinearLayout funLinear = ViewBindings.findChildViewById(rootView, id);
            if (funLinear == null) {
                break missingId;
            }

            id = R.id.functionLayout;
            RelativeLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
            if (functionLayout == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_dynamic_state;
            LinearLayout indexBottomBarDynamicState = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarDynamicState == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_dynamic_state_image;
            ImageView indexBottomBarDynamicStateImage = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarDynamicStateImage == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_home;
            LinearLayout indexBottomBarHome = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarHome == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_home_image;
            ImageView indexBottomBarHomeImage = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarHomeImage == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_integral;
            LinearLayout indexBottomBarIntegral = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarIntegral == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_integral_image;
            ImageView indexBottomBarIntegralImage = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarIntegralImage == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_me;
            LinearLayout indexBottomBarMe = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarMe == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_me_image;
            ImageView indexBottomBarMeImage = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarMeImage == null) {
                break missingId;
            }

            id = R.id.index_bottom_bar_scan;
            ImageView indexBottomBarScan = ViewBindings.findChildViewById(rootView, id);
            if (indexBottomBarScan == null) {
                break missingId;
            }

            id = R.id.index_fl_bottom_bar;
            FrameLayout indexFlBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (indexFlBottomBar == null) {
                break missingId;
            }

            id = R.id.index_rl_contain;
            RelativeLayout indexRlContain = ViewBindings.findChildViewById(rootView, id);
            if (indexRlContain == null) {
                break missingId;
            }

            id = R.id.index_vp_fragment_list_top;
            MyViewPager indexVpFragmentListTop = ViewBindings.findChildViewById(rootView, id);
            if (indexVpFragmentListTop == null) {
                break missingId;
            }

            id = R.id.mainPageTv;
            TextView mainPageTv = ViewBindings.findChildViewById(rootView, id);
            if (mainPageTv == null) {
                break missingId;
            }

            id = R.id.mineTv;
            TextView mineTv = ViewBindings.findChildViewById(rootView, id);
            if (mineTv == null) {
                break missingId;
            }

            id = R.id.resourceLibTv;
            TextView resourceLibTv = ViewBindings.findChildViewById(rootView, id);
            if (resourceLibTv == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.video;
            TextView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.workAreaTv;
            TextView workAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (workAreaTv == null) {
                break missingId;
            }

            // Reached only if all twenty-one lookups succeed. The cast needs rootView itself to be
            // a LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view
            // error.
            return new ActivityHomeBinding((LinearLayout) rootView, EmptyLayout, funLinear, functionLayout,
                    indexBottomBarDynamicState, indexBottomBarDynamicStateImage, indexBottomBarHome,
                    indexBottomBarHomeImage, indexBottomBarIntegral, indexBottomBarIntegralImage, indexBottomBarMe,
                    indexBottomBarMeImage, indexBottomBarScan, indexFlBottomBar, indexRlContain, indexVpFragmentListTop,
                    mainPageTv, mineTv, resourceLibTv, sign, video, workAreaTv);
        }
        // getResourceName turns the failing id into its qualified resource name, in the form
        // package:id/entry, so the message names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of bind and inflate never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Abstract data-binding class for the full-screen avatar layout. It holds the six views it is
 * constructed with as final fields, plus a bindable BusinessViewModel reference whose setter a
 * subclass supplies. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_fullscreenavatar.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take it.
 */
package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityFullscreenavatarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backBtn;

    @NonNull
    public final RelativeLayout empty;

    @NonNull
    public final ImageView fullScreenAvatarTv;

    @NonNull
    public final AppCompatButton showDialogBtn;

    @NonNull
    public final RelativeLayout titleRelative;

    @NonNull
    public final TextView titleTextView;

    /**
     * Read by getMainViewModel. It stays null until a subclass's setMainViewModel stores a value.
     */
    @Bindable
    protected BusinessViewModel mMainViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. A subclass must pass the views in
     * exactly this parameter order, since each one is stored as given.
     */
    protected ActivityFullscreenavatarBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, RelativeLayout backBtn, RelativeLayout empty,
                                              ImageView fullScreenAvatarTv, AppCompatButton showDialogBtn,
                                              RelativeLayout titleRelative, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.empty = empty;
        this.fullScreenAvatarTv = fullScreenAvatarTv;
        this.showDialogBtn = showDialogBtn;
        this.titleRelative = titleRelative;
        this.titleTextView = titleTextView;
    }

    public abstract void setMainViewModel(@Nullable BusinessViewModel mainViewModel);

    @Nullable
    public BusinessViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ActivityFullscreenavatarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through. With attachToRoot false, the caller must
        // add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFullscreenavatarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullscreenavatarBinding>inflateInternal(inflater, R.layout.activity_fullscreenavatar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullscreenavatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFullscreenavatarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and no attaching, so the layout's root view comes back detached.
        return ViewDataBinding.<ActivityFullscreenavatarBinding>inflateInternal(inflater, R.layout.activity_fullscreenavatar, null, false, component);
    }

    @NonNull
    public static ActivityFullscreenavatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFullscreenavatarBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // ViewDataBinding.bind resolves a binding from the layout id given here, and the cast
        // narrows that result to this class.
        return (ActivityFullscreenavatarBinding)bind(component, view, R.layout.activity_fullscreenavatar);
    }
}

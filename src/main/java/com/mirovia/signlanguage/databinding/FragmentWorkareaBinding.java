package com.mirovia.signlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.R;

public abstract class FragmentWorkareaBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout DictionaryBindsView;

    protected FragmentWorkareaBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout DictionaryBindsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DictionaryBindsView = DictionaryBindsView;
    }
    @NonNull
    public static FragmentWorkareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static FragmentWorkareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorkareaBinding>inflateInternal(inflater, R.layout.fragment_workarea, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWorkareaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static FragmentWorkareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentWorkareaBinding>inflateInternal(inflater, R.layout.fragment_workarea, null, false, component);
    }
    public static FragmentWorkareaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static FragmentWorkareaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWorkareaBinding)bind(component, view, R.layout.fragment_workarea);
    }
}

/*
 * Abstract base fragment: init runs in onCreate, and the getLayoutId layout is inflated once into
 * mRootView and reused if the view is recreated. bindUIEvents runs on each onViewCreated, and
 * unsubscribe runs in onDestroy for subclasses to override.
 */
package com.mirovia.uiutil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because mRootView is reused, bindUIEvents can run again on the same view after the
        // fragment's view is rebuilt.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUIEvents();
    }

    protected abstract int getLayoutId();

    public void unsubscribe(){

    }

    protected void init() {
    }

    protected void bindUIEvents() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }


}

/*
 * Stand-in for the data binding runtime (androidx.databinding), which Maven Central does not serve
 * here: the mapper a data binding build makes for BaseRecyclerViewAdapterHelper, which has no
 * binding layouts.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }
}

package com.mirovia.signlanguage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.databinding.FragmentWorkareaBinding;
import com.mirovia.videoprocess.DictionaryFragment;

/**
 * Shows the work-area layout by inflating it through data binding. It adds no listeners, observers
 * or requests, and the dictionaryFragment field is never assigned in the shown code.
 */
public class WorkAreaFragment extends BaseFragment {

    private FragmentWorkareaBinding binding;

    private DictionaryFragment dictionaryFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workarea,container,false);
        return binding.getRoot();
    }
}

/*
 * Base fragment that keeps its host activity as context from onAttach and shows short toasts
 * through it.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * ================================================
 * Description: Fragment 基类：所在 Activity、提示
 * ================================================
 */
public class BaseFragment extends Fragment {

    protected AppCompatActivity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws; before attach, context is
        // null.
        this.context = (AppCompatActivity) context;
    }

    /**
     * 消息提示
     */
    protected void showMsg(CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

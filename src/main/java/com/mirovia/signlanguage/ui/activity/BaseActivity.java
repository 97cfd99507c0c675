/*
 * Base activity that stores itself as context in onCreate and gives subclasses toasts, activity
 * starts and one reused blocking loading dialog.
 */
package com.mirovia.signlanguage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovia.signlanguage.databinding.DialogLoadingBinding;

/**
 * ================================================
 * Description: Activity 基类：提示、页面跳转、加载框
 * ================================================
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so the helpers below work only after that.
     */
    protected AppCompatActivity context;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /**
     * 消息提示
     */
    protected void showMsg(CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 跳转页面
     */
    protected void jumpActivity(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    /**
     * 跳转页面并关闭当前页面
     */
    protected void jumpActivityFinish(Class<?> clazz) {
        // The new activity is started before this one finishes.
        jumpActivity(clazz);
        finish();
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // Built on first use and kept for later calls; non-cancelable, so Back does not close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            loadingDialog.setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

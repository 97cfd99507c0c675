/*
 * Dialog built through a Builder that collects a content view or layout id, texts and click
 * listeners keyed by view id, cancel behavior, window size and animation; create applies all of
 * them to a new dialog. getView then finds child views in that content.
 */
package com.mirovia.signlanguage.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirovia.signlanguage.R;

/**
 * 通用对话框：由 Builder 设置内容布局、文字、点击事件、宽高与动画
 */
public class AlertDialog extends Dialog {
    /**
     * Set only in Builder.create; the constructor is private, so every instance gets it there.
     */
    private View mContentView;

    private AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 取内容布局中的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so asking for the wrong type fails where the result is used.
        return (T) mContentView.findViewById(viewId);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mLayoutId;
        private boolean mCancelable = true;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 0 means no custom animation; addDefaultAnimation sets the scale style.
         */
        private int mAnimations = 0;
        private final SparseArray<CharSequence> mTexts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> mClickListeners = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View view) {
            // The two setContentView forms clear each other, so the last call wins.
            mView = view;
            mLayoutId = 0;
            return this;
        }

        public Builder setContentView(int layoutId) {
            mView = null;
            mLayoutId = layoutId;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            // Keyed by view id; a second call for the same id replaces the earlier text.
            mTexts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            mClickListeners.put(viewId, listener);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 默认的缩放出现/消失动画
         */
        public Builder addDefaultAnimation() {
            mAnimations = R.style.dialog_scale_anim;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, R.style.dialog);
            // Without a view the layout id is inflated, so one of the two must be set.
            View view = mView != null ? mView : LayoutInflater.from(mContext).inflate(mLayoutId, null);
            dialog.mContentView = view;
            dialog.setContentView(view);
            dialog.setCancelable(mCancelable);
            // The cancel flag also controls closing on a touch outside the dialog.
            dialog.setCanceledOnTouchOutside(mCancelable);
            for (int i = 0; i < mTexts.size(); i++) {
                TextView tv = view.findViewById(mTexts.keyAt(i));
                // Ids not found in the content are skipped without error.
                if (tv != null) {
                    tv.setText(mTexts.valueAt(i));
                }
            }
            for (int i = 0; i < mClickListeners.size(); i++) {
                View v = view.findViewById(mClickListeners.keyAt(i));
                if (v != null) {
                    v.setOnClickListener(mClickListeners.valueAt(i));
                }
            }
            Window window = dialog.getWindow();
            // 0 keeps the animations from the dialog theme.
            if (mAnimations != 0) {
                window.setWindowAnimations(mAnimations);
            }
            // Size goes onto the window attributes after setContentView; both dimensions default
            // to WRAP_CONTENT.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
            return dialog;
        }
    }
}

/*
 * Copies what a view currently shows, including video surfaces, into a bitmap by reading pixels
 * from its window with PixelCopy. capture() posts to the main thread, turns the view's window
 * position minus the margins into a rectangle, and asks PixelCopy to fill a bitmap of that size.
 * The callback runs on the main thread, and only when the copy succeeds.
 */
package com.mirovia.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

/**
 * 截取Activity窗口中某个视图所显示的画面(包括视频画面)
 */
public class ActivityRecorder {

    public interface Callback {
        void onResult(Bitmap b);
    }

    private final View mView;

    /**
     * 视图四边裁掉的宽度
     */
    private final Rect mMargin;

    /**
     * Both the capture step and the PixelCopy result run on this main-thread handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ActivityRecorder(View view, Rect margin) {
        this.mView = view;
        this.mMargin = margin;
    }

    /**
     * 异步截取当前显示的画面，在主线程回调
     */
    public void capture(Callback callback) {
        mHandler.post(() -> {
            Activity activity = getActivity(mView.getContext());
            int[] location = new int[2];
            mView.getLocationInWindow(location);
            // Example: a 1080x720 view at window position (0,100) with top and bottom margins of
            // 10 gives rect (0,110)-(1080,810), a 1080x700 bitmap.
            Rect rect = new Rect(location[0] + mMargin.left, location[1] + mMargin.top,
                    location[0] + mView.getWidth() - mMargin.right, location[1] + mView.getHeight() - mMargin.bottom);
            // No activity in the context chain, or margins that cover the whole view, end the
            // capture without calling the callback.
            if (activity == null || rect.width() <= 0 || rect.height() <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            PixelCopy.request(activity.getWindow(), rect, bitmap, result -> {
                if (result == PixelCopy.SUCCESS) {
                    callback.onResult(bitmap);
                }
            }, mHandler);
        });
    }

    private static Activity getActivity(Context context) {
        // Walks the ContextWrapper chain and returns null once it reaches a context that is not a
        // wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

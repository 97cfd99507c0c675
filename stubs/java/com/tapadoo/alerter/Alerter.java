/*
 * Stand-in for Alerter (not served on Maven Central): the builder calls the app makes. show() lays
 * the title as a coloured bar over the top of the activity's content; it goes on a tap or after
 * three seconds.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Alerter {

    private static final long DURATION = 3000;

    private final Activity activity;
    private final TextView alertView;

    private Alerter(Activity activity) {
        this.activity = activity;
        alertView = new TextView(activity);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        alertView.setPadding(padding, padding, padding, padding);
        alertView.setTextColor(Color.WHITE);
        alertView.setBackgroundColor(Color.DKGRAY);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        alertView.setText(title);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        alertView.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(alertView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Runnable hide = () -> content.removeView(alertView);
        alertView.setOnClickListener(v -> hide.run());
        alertView.postDelayed(hide, DURATION);
    }
}

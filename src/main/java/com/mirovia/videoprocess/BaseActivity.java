/*
 * Activity base that adds nothing of its own: onCreate only passes the saved state to
 * AppCompatActivity.
 */
package com.mirovia.videoprocess;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}

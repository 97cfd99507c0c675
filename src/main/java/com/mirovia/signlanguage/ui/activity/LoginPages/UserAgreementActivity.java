/*
 * Shows the user service agreement in a WebView loaded from the backend host, with a back button
 * that finishes the activity.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.activity.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    private WebView webView;
    private RelativeLayout backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useragreenment);
        webView = findViewById(R.id.userAgreenmentwv);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the same page as the first link in LoginActivity's privacy dialog, with the host
        // read from BackendAddress.host when the page loads.
        webView.loadUrl("http://" + BackendAddress.host(this) + ":8888/agreement/UserRegProtocal-2.2.html");
    }
}

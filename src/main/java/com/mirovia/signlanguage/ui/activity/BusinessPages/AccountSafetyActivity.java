/*
 * Shows the signed-in user's account and security screen. onCreate inflates the layout, then
 * InitCompoments looks up the rows and fills the account and phone labels from the UserInfoBean
 * singleton, and BindEvents attaches the click handlers. Only two rows act: the back row closes
 * the screen and the password row opens SettingPswdActivity. The account, phone-binding and
 * company-verification rows only print a label to standard output.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.ui.activity.BaseActivity;

public class AccountSafetyActivity extends BaseActivity {

    private RelativeLayout backBtn;
    private RelativeLayout AccountBtn;
    private RelativeLayout bindingTelBtn;
    private RelativeLayout settingPswdBtn;
    private TextView accounttv;
    private TextView telphonetv;
    private RelativeLayout verifyCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsafety);
        // InitCompoments must run before BindEvents, because the listeners are attached to the
        // fields it assigns; swapping the two calls leaves those fields null.
        InitCompoments();
        BindEvents();
    }

    private void BindEvents()
    {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("账号");
            }
        });
        bindingTelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("绑定");
            }
        });
        settingPswdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               jumpActivity(SettingPswdActivity.class);
            }
        });
        verifyCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("企业验证");
            }
        });
    }

    private void InitCompoments()
    {
        backBtn = findViewById(R.id.backBtn);
        AccountBtn = findViewById(R.id.AccountBtn);
        bindingTelBtn = findViewById(R.id.bindingTelBtn);
        settingPswdBtn = findViewById(R.id.settingPswd);
        verifyCompany = findViewById(R.id.verifyCompany);
        accounttv = findViewById(R.id.accountTv);
        telphonetv = findViewById(R.id.TelephoneTv);
        // The labels are read only once here, so changes to UserInfoBean made while this screen is
        // open do not show until it is recreated; the account row shows the nickname.
        accounttv.setText(UserInfoBean.getInstance().getNickName());
        telphonetv.setText(UserInfoBean.getInstance().getMobile());
    }
}

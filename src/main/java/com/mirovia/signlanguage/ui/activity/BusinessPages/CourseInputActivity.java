/*
 * Collects a title and body text for a new sign-language video and launches SignWorkActivity to
 * create it. The NLP proxy address must be known before launching, so onCreate requests the server
 * configuration when CONSTANT.nlpServerAddress is blank. The observer then stores the asr and nlp
 * addresses into CONSTANT, which is static state shared with other screens. The create button
 * validates the input and retries the address request if it is still blank; otherwise it passes
 * the address, the serialized user, the title and the text as extras and finishes this screen.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.tools.EditTextMD.MaterialEditText;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.videoprocess.SignWorkActivity;

import java.util.List;

public class CourseInputActivity extends BaseActivity {
    TextView createVideo;
    MaterialEditText titleEt;
    MaterialEditText DetailEt;
    RelativeLayout backBtn;
    private BusinessViewModel businessViewModel;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseinput);
        mContext = this;
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        InitCompomets();
        // The request is skipped when the address is already filled, so the observer in
        // getServerAddress is registered only in the blank case.
        if(CONSTANT.nlpServerAddress.equals(""))
        getServerAddress();
        createVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on trimmed text but length on raw text. For example, a
                // title of 9 letters plus 2 trailing spaces (11 characters) passes the trimmed
                // empty check but fails the over-10 rule.
                if((titleEt.getText().toString().trim().equals("")))
                {
                    Toast.makeText(mContext,"标题内容不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else if((titleEt.getText().toString().length()>10)){
                    Toast.makeText(mContext,"标题限制大小为10",Toast.LENGTH_SHORT).show();
                    return;
                }else if(DetailEt.getText().toString().trim().equals(""))
                {
                    Toast.makeText(mContext,"正文内容不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else if((DetailEt.getText().toString().length()>100)){
                    Toast.makeText(mContext,"正文限制大小为100",Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    // If the address is still blank, the user is told the lookup failed and a new
                    // request is sent. The observer registered in getServerAddress stores any
                    // successful reply, and the user must tap again to proceed.
                    if(CONSTANT.nlpServerAddress.equals(""))
                    {
                        showMsg("服务器地址请求失败");
                        businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
                    }else{
                        Intent intent = new Intent(context, SignWorkActivity.class);
                        intent.putExtra("code", MsgCodeEnum.CreatNewSignEditProject.toString());
                        intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                        // The whole UserInfoBean singleton is serialized to JSON with fastjson and
                        // passed as one string extra.
                        intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                        intent.putExtra("prodCode", "SL2");
                        intent.putExtra("userServiceAddress", "http://" + com.mirovia.serveraddress.BackendAddress.host(context) + ":8890/service/");
                        intent.putExtra("title", titleEt.getText().toString());
                        intent.putExtra("text", DetailEt.getText().toString());
                        startActivity(intent);
                        // Finishing here means pressing back in SignWorkActivity does not return
                        // to this form.
                        finish();
                    }
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void InitCompomets()
    {
        createVideo = findViewById(R.id.createVideo);
        titleEt = findViewById(R.id.titleEt);
        DetailEt = findViewById(R.id.DetailEt);
        backBtn = findViewById(R.id.backBtn);
    }

    private void getServerAddress()
    {
        businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        // The observer is tied to this activity's lifecycle, so replies are only handled while it
        // is alive. A code of "0" is treated as success; any other code shows the server's
        // message.
        businessViewModel.getServerAddressLiveData.observe(this, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse serverAddressResponse) {
                //请求到的数据信息
                if(serverAddressResponse.getCode().equals("0"))
                {
                    List<keyValue> list = serverAddressResponse.getData().getList();
                    for(keyValue item:list)
                    {
                        // Keys other than the two checked here are ignored; if a key repeats, the
                        // last value in the list wins.
                        if(item.getCfgKey().equals("asrProxyService"))
                            CONSTANT.asrServerAddress = item.getCfgValue();
                        if(item.getCfgKey().equals("nlpProxyService"))
                            CONSTANT.nlpServerAddress = item.getCfgValue();
                    }
                }
                else{
                    showMsg(serverAddressResponse.getMessage());
                }
            }
        });
    }
}

/*
 * Application startup that sets up SignLangUtil and SignTimeUtil through IoTimer, and turns
 * sign-work output broadcasts into screen launches. The two utilities are set up inside a callback
 * passed to IoTimer.childDelayDo instead of being called inline in onCreate. The receiver,
 * registered on the application context, reads a MsgCodeEnum from the code extra and starts an
 * activity for four of the codes: the custom mainActivity action after the sign-work view is
 * ready, and a bare ACTION_MAIN for the back and error codes.
 */
package com.mirovia.videoprocess;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirovia.jni.SignLangUtil;
import com.mirovia.signtime.SignTimeUtil;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

public class TestApplication extends Application {
    public Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // SignLangUtil and SignTimeUtil are set up in a callback given to childDelayDo with 50,
        // not inline in onCreate.
        IoTimer.INSTANCE.childDelayDo(50, () -> {
            SignLangUtil.INSTANCE.init(this);
            SignTimeUtil.INSTANCE.init(this, "");
        });

        BaseActivity.setMessageAcceptance(context, MsgReceiverEnum.SIGNWORKOUTPUT,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The cast means senders must put the enum itself as the code extra.
                        MsgCodeEnum mce = (MsgCodeEnum)intent.getExtras().get("code");
                        System.out.println(".............................................................::" + mce);
                        if(mce == MsgCodeEnum.InitSignWorkViewComplete){
                            // Starts whatever activity declares the custom action mainActivity;
                            // FLAG_ACTIVITY_NEW_TASK is needed because this context is the
                            // Application, not an Activity.
                            Intent intent1 = new Intent("mainActivity");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if(mce == MsgCodeEnum.KeyDownViewBack){
                            // The two back codes and the create-project error each launch the same
                            // bare ACTION_MAIN intent in a new task.
                            Intent intent1 = new Intent(Intent.ACTION_MAIN);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if(mce == MsgCodeEnum.ButtonViewBack){
                            Intent intent1 = new Intent(Intent.ACTION_MAIN);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if(mce == MsgCodeEnum.CreatSignProjectError){
                            Intent intent1 = new Intent(Intent.ACTION_MAIN);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                        }
                        else if(mce == MsgCodeEnum.BackToLoginView){

                        }

                    }
                });
    }
}

/*
 * A confirmation view with a message label and two buttons whose clicks run Runnables supplied by
 * the caller. init() looks up the three children, sets their texts and binds the listeners.
 * setClickEvent may be called before or after init, because each listener reads its Runnable field
 * at click time; a null Runnable makes that button do nothing.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.videoprocess.R;

public class ExitConfirmDialog extends RelativeLayout {
    public TextView confirmtxt;




    public Button confirmbtn;
    public Button quitbtn;
    private Runnable confirmClickEvent;
    private Runnable quitClickEvent;

    public ExitConfirmDialog(Context context) {
        this(context, null);
    }

    public ExitConfirmDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitConfirmDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setClickEvent(Runnable ConfirmClickEvent, Runnable QuitClickEvent) {
        confirmClickEvent = ConfirmClickEvent;
        quitClickEvent = QuitClickEvent;
    }

    //    在初始化方法中通过findViewById()方法获取到控件
    public void init(String ConfigText, String ConfigBtn, String QuitBtn) {
        // Lookups run on this view, so its layout must already contain confirmtxt, confirmbtn and
        // quitbtn before init is called.
        confirmtxt = (TextView) this.findViewById(R.id.confirmtxt);
        confirmbtn = (Button) this.findViewById(R.id.confirmbtn);
        quitbtn = (Button) this.findViewById(R.id.quitbtn);

        confirmtxt.setText(ConfigText);
        confirmbtn.setText(ConfigBtn);
        quitbtn.setText(QuitBtn);
        confirmbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickEvent != null) {
                    confirmClickEvent.run();

                }
            }
        });


        quitbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quitClickEvent != null) {
                    quitClickEvent.run();

                }
            }
        });


    }
}

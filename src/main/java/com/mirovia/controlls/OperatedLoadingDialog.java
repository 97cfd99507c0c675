/*
 * Shows a loading overlay made of a rotating image and a message. init(msgTxt) must be called
 * after the children are inflated, because it binds both views by id, attaches the rotation
 * animation loaded from resources and sets the text. The constructors only chain to the superclass
 * and do no setup themselves.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.videoprocess.R;

public class OperatedLoadingDialog extends RelativeLayout {

    private ImageView waitLogoImg;
    private TextView waitLogoTxt;

    public OperatedLoadingDialog(Context context) {
        this(context, null);
    }

    public OperatedLoadingDialog(Context context, AttributeSet attrs){
        this(context, attrs ,0);
    }

    public OperatedLoadingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void init(String msgTxt){
        this.waitLogoImg = (ImageView) findViewById(R.id.waitLogoImg);
        this.waitLogoTxt = (TextView) findViewById(R.id.waitLogoTxt);

        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.anim_upload_progress);
        this.waitLogoImg.setAnimation(rotate);
        this.waitLogoTxt.setText(msgTxt);
    }
}

/*
 * Shows a text twice: a brief view with at most its first 20 chars and a detail view with all of
 * it, which a tap on the brief view shows or hides.
 */
package com.mirovia.controlls.uisliderlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.videoprocess.R;

/**
 * 功能：自定义标签
 **/
public class UILabelItemLayout extends RelativeLayout {
    private TextView briefTxtView;
    private TextView detailTxtView;
    /**
     * Length limit of the brief text, counted in Java chars by substring.
     */
    private final int MAXLENGTH = 20;

    public UILabelItemLayout(Context context) {
        this(context, null);
    }

    public UILabelItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILabelItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(String content){
        briefTxtView = findViewById(R.id.briefTxtView);
        detailTxtView = findViewById(R.id.detailTxtView);
        // If content is null, the detail view is set first and the length() call then throws,
        // which the catch absorbs, leaving the brief text unchanged.
        try{
            detailTxtView.setText(content);
            briefTxtView.setText(content.length() > MAXLENGTH ? content.substring(0, MAXLENGTH) : content);
        }catch (Exception e){

        }
        briefTxtView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the content fits within 20 chars both texts match and the tap does nothing,
                // since the detail view would add nothing.
                if(detailTxtView.getText().equals(briefTxtView.getText())){
                    return;
                }
                if(detailTxtView.getVisibility()==VISIBLE){
                    detailTxtView.setVisibility(GONE);
                }else{
                    detailTxtView.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void setContent(String content){
    }
}

/*
 * Shows a row of background choices for the current editor project and reports the one tapped to
 * the sign work screen. Each choice is a "type:value" string with type alpha, image or color; it
 * is drawn as a swatch and also stored as the swatch's text, made transparent, so that text is
 * both the key highSelectState matches and the payload of the ModifyBackgroundColor message. init
 * must run after the layout holding colorPanel and both buttons is inflated; it builds the
 * swatches, wires the buttons, then marks the given entry as selected.
 */
package com.mirovia.controlls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.permissions.OnPermissionCallback;
import com.mirovia.permissions.XXPermissions;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class EditModifyColorDialog extends RelativeLayout {
    private LinearLayout  colorPanel;
    /**
     * Entries in "type:value" form, in display order; rebuilt on each init call.
     */
    private List<String> colors = new ArrayList<String>();

    private RelativeLayout DiagSelectBackBtn;
    private RelativeLayout DiagSelectConfirmBtn;

    public EditModifyColorDialog(Context ctx) {
        this(ctx, null);
    }

    public EditModifyColorDialog(Context ctx, AttributeSet attrs) {
        this(ctx, attrs,0);
    }

    public EditModifyColorDialog(Context ctx, AttributeSet attrs, int def) {
        super(ctx, attrs, def);
    }

    /**
     * selectState must be in "type:value" form, since highSelectState reads the part after the
     * colon, and every color value must be parseable by Color.parseColor.
     */
    public void init(String selectState) {
        colorPanel = (LinearLayout) findViewById(R.id.colorPanel);
        DiagSelectBackBtn = (RelativeLayout) findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn = (RelativeLayout) findViewById(R.id.DiagSelectConfirmBtn);

        colors = new ArrayList<String>();

        // The image entry is offered only when the current project's type is "0", and then comes
        // first in the row.
        if( "0".equals(ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectType) )
            colors.add("image:url");

        colors.add("alpha:0");
        colors.add("color:#ff0000");
        colors.add("color:#000000");
        colors.add("color:#ffffff");

        colors.add("color:#333399");
        colors.add("color:#f67474");
        colors.add("color:#01b519");
        colors.add("color:#ffd500");

        for (int i=0; i<colors.size(); i++) {
            addColorItem(colors.get(i));
        }

        // Back and confirm both just close the bottom dialog; the selection was already sent when
        // its swatch was tapped.
        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                        "");
            }
        });

        DiagSelectConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                        "");
            }
        });

        highSelectState(selectState);
    }

    /**
     * Splits at the first colon only, so a value that itself holds a colon stays whole. Color
     * entries become white-ringed ovals filled with the value; alpha and image entries use fixed
     * drawables.
     */
    public void addColorItem(String colorstr)
    {
        String[] spstr = colorstr.split(":",2);
        String colortype = spstr[0];
        String colorvalue = spstr[1];

        TextView textView1 = new TextView(getContext());
        // Size and margins are in pixels, not density-independent units.
        LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(100, 100);
        layoutParams1.leftMargin = 20;
        layoutParams1.topMargin = 50;
        textView1.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

        textView1.setLayoutParams(layoutParams1);
        GradientDrawable gradientDrawable1 = new GradientDrawable();

        if( colortype.equals("alpha") ) {
            textView1.setBackgroundResource(R.drawable.backgroundalpha);
            textView1.setText(colorstr);
        }
        else if( colortype.equals("image")) {
            textView1.setBackgroundResource(R.drawable.backgroundimage);
            textView1.setText(colorstr);
        }
        else {
            gradientDrawable1.setColor(Color.parseColor(colorvalue));
            textView1.setTextColor(Color.parseColor(colorvalue));
            gradientDrawable1.setShape(GradientDrawable.OVAL);
            gradientDrawable1.setStroke(4, Color.WHITE);
            textView1.setBackground(gradientDrawable1);
            textView1.setText(colorstr);
        }
        //不显示文字
        textView1.setTextColor(Color.TRANSPARENT);

        textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hidden text is the entry string, so the tapped swatch both highlights itself
                // and becomes the message payload.
                String txt = ((TextView) v).getText().toString();
                highSelectState(txt);

                if( txt.contains("image") ) {

                    // With both storage permissions already held the choice is sent at once;
                    // otherwise they are requested together with audio recording, and the choice
                    // is sent when all are granted or at least both storage ones are.
                    if( XXPermissions.isGranted(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE)
                            && XXPermissions.isGranted(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, txt);
                    }else{
                        XXPermissions.with(getContext())
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all || (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, txt);
                                        }
                                    }
                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Only a permanent denial gets a response, a toast and the
                                        // app's settings page; a plain denial leaves the swatch
                                        // highlighted but nothing sent.
                                        if (never) {
                                            Toast.makeText(getContext(), "检测到已经永远禁用读写权限，请前往设置开启读写权限", Toast.LENGTH_SHORT).show();
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            startAppSettings();
                                        }
                                    }
                                });
                    }
                } else {
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.ModifyBackgroundColor, txt);
                }
            }
        });

        colorPanel.addView(textView1, layoutParams1);
        gradientDrawable1.setCallback(null);
    }

    /**
     * Casts the context to Activity, so the dialog must be hosted directly in an Activity.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + ((Activity) getContext()).getPackageName()));
        ((Activity) getContext()).startActivity(intent);
    }

    /**
     * Walks every swatch and compares its full text with selectState. The matched color swatch
     * gets a teal ring and every other color swatch a white one; a matched alpha swatch switches
     * to its highlighted drawable, while the image swatch looks the same matched or not.
     */
    private void highSelectState(String selectState) {

        String txt = selectState;
        String[] spstr = selectState.split(":",2);
        String colortype = spstr[0];
        String colorvalue = spstr[1];

        for (int i=0; i<colorPanel.getChildCount(); i++) {

            TextView txtView = (TextView) colorPanel.getChildAt(i);
            String viewStr = txtView.getText().toString();
            String[] spstr2 = viewStr.split(":",2);
            String viewcolortype = spstr2[0];

            if (txt.equals(viewStr)) {
                if (colortype.equals("alpha")) {
                    txtView.setTextColor(Color.TRANSPARENT);
                    txtView.setBackgroundResource(R.drawable.backgroundhighimage);
                    continue;
                }

                if (colortype.equals("image")) {
                    txtView.setTextColor(Color.TRANSPARENT);
                    txtView.setBackgroundResource(R.drawable.backgroundimage);
                    continue;
                }

                // Only color swatches reach here, since alpha and image ones continue above, so
                // the background is the GradientDrawable set in addColorItem.
                GradientDrawable gradientDrawable1 = (GradientDrawable)((TextView) colorPanel.getChildAt(i)).getBackground();
                if (gradientDrawable1 != null) {
                    gradientDrawable1.setStroke(4, Color.parseColor("#30E3CA"));
                }
            } else {
                if (viewcolortype.equals("alpha")) {
                    txtView.setTextColor(Color.TRANSPARENT);
                    txtView.setBackgroundResource(R.drawable.backgroundalpha);
                    continue;
                }

                if (viewcolortype.equals("image")) {
                    txtView.setTextColor(Color.TRANSPARENT);
                    txtView.setBackgroundResource(R.drawable.backgroundimage);
                    continue;
                }

                GradientDrawable gradientDrawable1 = (GradientDrawable)((TextView) colorPanel.getChildAt(i)).getBackground();
                if (gradientDrawable1 != null) {
                    gradientDrawable1.setStroke(4, Color.WHITE);
                }
            }
        }
    }
}

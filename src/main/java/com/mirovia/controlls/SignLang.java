/*
 * Manages a BaseLayout panel that holds a SignLangView plus close, pull and background views. It
 * handles the panel's selected data, its visibility, and a switch between full size and a shrunken
 * layout. init must be called once the child views exist, because the other methods use the
 * references it looks up.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirovia.jni.SignLangData;
import com.mirovia.jni.SignLangView;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uiutil.BaseLayout;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class SignLang extends BaseLayout{

    private View closeView;
    private View pullView;
    private View bgView;
    private SignLangView signLangView;
    public ImageView testImageView;
    public UISignLangData uiSignLangData;

    public SignLang(Context context) {
        this(context,null);
    }

    public SignLang(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignLang(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(){
        initUIControlls();
    }

    private void initUIControlls(){
        closeView = (View) findViewById(R.id.signlangclose);
        pullView = (View) findViewById(R.id.signlangclosepull);
        bgView = (View) findViewById(R.id.signLang);
        signLangView = (SignLangView) findViewById(R.id.signlangview);
        testImageView = (ImageView) findViewById(R.id.testImageView);
    }

    public SignLangView getSignLangView(){
        return signLangView;
    }

    public List<SignLangData> signLangDatas=new ArrayList<SignLangData>();
    /**
     * A null argument, or one without uiBaseData, still replaces uiSignLangData but keeps the
     * previous signLangDatas. Otherwise the list is reloaded from the data's cache path.
     */
    public void setSelectSignLangData(UISignLangData d){
        uiSignLangData = d;
        if(uiSignLangData!=null && uiSignLangData.uiBaseData!= null){
            setBaseLayoutData(uiSignLangData.uiBaseData);
            signLangDatas=UISignLangData.getmSignLangDatas(uiSignLangData.mDataCachePath);
        }
    }

    public List<SignLangData> getSelectSignLangData(){
        return signLangDatas;
    }

    /**
     * bringToFront keeps the panel drawn above its siblings. hide uses INVISIBLE, so the panel
     * still keeps its space in the layout.
     */
    public void show(){
        setVisibility(VISIBLE);
        this.bringToFront();
    }

    public void hide(){
        setVisibility(INVISIBLE);
    }

    public void showOptView(boolean b) {
        setViewVisible(pullView, b);
        setViewVisible(bgView, b);
    }

    boolean bMaxium = false;
    public void setSignLangMaxium(boolean bSet) {
        // true removes all margins and hides the close and pull controls. false sets each margin
        // to one less than the current size: a 400 by 300 panel gets 299 top and bottom and 399
        // left and right. It also calls initSetting with true, sets up the scale detector and sets
        // the pull icon. getLayoutParams must be a MarginLayoutParams or the cast throws.
        if(bSet) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = 0;
            closeView.setVisibility(INVISIBLE);
            pullView.setVisibility(INVISIBLE);
            bMaxium = true;
            this.setLayoutParams(params);
            initSetting(false,false,false);
            initPenetrateView(signLangView);
        }else{
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            params.topMargin = getHeight()-1;
            params.bottomMargin = getHeight()-1;
            params.leftMargin = getWidth()-1;
            params.rightMargin = getWidth()-1;
            bMaxium = false;
            this.setLayoutParams(params);
            initSetting(true,true,true);
            initScaleDetector();
            initPenetrateView(signLangView);
            setPullIconView(pullView);
        }
    }

    /**
     * Visibility is written only when it differs. false means GONE rather than INVISIBLE, so the
     * view gives up its space. A null view is skipped, and b is always returned unchanged.
     */
    public static boolean setViewVisible(View view, boolean b) {
        if(view!=null){
            if(b){
                if(view.getVisibility()!=VISIBLE){
                    view.setVisibility(VISIBLE);
                }
            }else if(view.getVisibility()!=GONE){
                view.setVisibility(GONE);
            }
        }
        return b;
    }
}

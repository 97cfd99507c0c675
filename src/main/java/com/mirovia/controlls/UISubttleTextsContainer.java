/*
 * Lays subtitle item views along a horizontal timeline, placing and sizing each one from its start
 * and end times scaled by a width in pixels per 1000 time units. The list uiEditSubtitles mirrors
 * the added items in insertion order. The index-based delete and update methods address that list,
 * not child view positions. Clicking an item's content shows only that item's option view.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mirovia.uidata.UISubttleData;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class UISubttleTextsContainer extends RelativeLayout {

    /**
     * Every add and remove path here updates both this list and the child views, so the two stay
     * in step.
     */
    List<UIEditSubtitle> uiEditSubtitles = new ArrayList<UIEditSubtitle>();
    public int mItemHeight = 150;

    public UISubttleTextsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public UISubttleTextsContainer(Context context) {
        this(context, null);
    }

    public UISubttleTextsContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void clearAllSelectView(){
        for(int i=0;i<uiEditSubtitles.size();i++)
        {
            uiEditSubtitles.get(i).showOptView(false);
        }
    }

    /**
     * An out-of-range index throws from get before any view is removed.
     */
    public void deleteSelectSubtitleItem(int delIndex){
        removeView(uiEditSubtitles.get(delIndex));
        uiEditSubtitles.remove(delIndex);
    }

    public void deleteAllSubtitleItem(){
        removeAllViews();
        uiEditSubtitles.clear();
    }
    public void updateSelectSubtitleItem(int selIndex){
        uiEditSubtitles.get(selIndex).updateSubtitleItemContent();
    }
    public void addSubttleItemView(UISubttleData subttleData,int width, UIEditSubtitle.OnContentClickListener cb)
    {
        // Inflating with a null root returns the layout's root view itself, so that root must be a
        // UIEditSubtitle.
        UIEditSubtitle item = (UIEditSubtitle)inflate(getContext(), R.layout.layout_uieditsubtitle,null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // RelativeLayout turns these plain params into RelativeLayout.LayoutParams when the view
        // is added, which makes the cast below valid.
        addView(item,layoutParams);
        item.setInteractive(true);
        int padding = UIEditSubtitle.dp2px(getContext(),16);
        item.init(subttleData,width,padding);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)item.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        // This is integer math: times 2000 to 3500 with width 100 give 150 px, plus the padding on
        // each side.
        layoutParams2.width = (subttleData.endTime-subttleData.startTime)*width/1000+padding*2;
        layoutParams2.height = mItemHeight;
        // Shifting left by the padding keeps the content's left edge at the start time. The margin
        // goes negative when the start lies less than one padding from zero.
        layoutParams2.leftMargin = subttleData.startTime*width/1000 - padding;

        item.setLayoutParams(layoutParams2);
        uiEditSubtitles.add(item);
        item.setOnCloseListener((uiEditSubtitle2, v) ->{
            uiEditSubtitles.remove(uiEditSubtitle2);
            removeView(uiEditSubtitle2);
        });
        item.setOnContentClickListener(  (uiEditSubtitle2, v) ->{
            // only the clicked item shows its option view
            for( int i=0;i<uiEditSubtitles.size();i++)
            {
                UIEditSubtitle subtitle = uiEditSubtitles.get(i);
                subtitle.showOptView(subtitle == uiEditSubtitle2 ? true : false);
            }
            if( cb != null ){
                cb.onClick(uiEditSubtitle2,v);
            }
        });
        item.setSubtitleItemContent();
        item.showOptView(false);
    }
}

/*
 * Lays out one UIEditText per data item along a horizontal timeline, sizing and offsetting each
 * from its item's start and end times. The container keeps its own list of added items. A content
 * click shows the option view only on the clicked item and hides it on the rest. A close removes
 * that item from both the list and the layout.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mirovia.uidata.UISignLangData;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class UIEditTextsContainer extends RelativeLayout {


    /**
     * Holds the items added through addTextItemView, in insertion order; the selection loops walk
     * this list, not the layout's children.
     */
    List<UIEditText> uiEditTexts = new ArrayList<>();

    public UIEditTextsContainer(Context context) {
        this(context,null);
    }

    public UIEditTextsContainer(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UIEditTextsContainer(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void clearAllSelectView(){
        int childCount = uiEditTexts.size();
        for (int i = 0; i < childCount; i++) {
            uiEditTexts.get(i).showOptView(false);
        }
    }

    /**
     * Height in pixels applied to each item added after it is set.
     */
    public int mItemHeight = 100;

    public void addTextItemView(UISignLangData item, int pxPerMills, UIEditText.OnContentClickListener onContentClickListener){
        UIEditText uiEditText = (UIEditText) inflate(getContext(), R.layout.layout_uiedittext,null);
        addView(uiEditText,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        uiEditText.init(item,pxPerMills, 0);
        // The cast holds because addView converts the plain params into RelativeLayout params.
        LayoutParams layoutParams = (LayoutParams) uiEditText.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Times are in milliseconds and multiplied before dividing, e.g. start 2000, end 3500,
        // pxPerMills 100 gives width 150 and left margin 200.
        layoutParams.width = ((item.endTime - item.startTime) * pxPerMills)/1000;
        layoutParams.height = mItemHeight;
        layoutParams.leftMargin = (item.startTime * pxPerMills)/1000;
        uiEditText.setLayoutParams(layoutParams);

        uiEditTexts.add(uiEditText);

        uiEditText.setOnCloseListener((sender, view) -> {
            uiEditTexts.remove(sender);
            removeView(sender);
        });

        // Selection is exclusive, so only the sender keeps its option view shown.
        uiEditText.setOnContentClickListener((sender, view) -> {
            int childCount = uiEditTexts.size();
            for (int i = 0; i < childCount; i++) {
                 UIEditText childView = uiEditTexts.get(i);
                if(childView == sender){
                    childView.showOptView(true);
                }else {
                    childView.showOptView(false);
                }
            }
            if(onContentClickListener != null) {
                onContentClickListener.onClick(sender, view);
            }
        });

        uiEditText.show(item.splitText.mOriText);
    }
}

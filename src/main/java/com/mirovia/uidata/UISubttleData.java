/*
 * Holds one subtitle's text, style, position, rotation and time span, and turns a list of
 * subtitles into an FFmpeg filter-graph string. Setting or changing the text splits it into lines
 * and records the longest line length in maxLength. transformUISubttleDataToFFmpegCMD builds one
 * drawtext, rotate and overlay chain for a subtitle. transformUISubttleDataToFFmpegCMDs joins
 * these chains so each overlay's output label feeds the next, and leaves the last one unlabelled.
 */
package com.mirovia.uidata;

import java.util.List;

public class UISubttleData {
    public int uuid = 0;
    public int mShowWidth;
    public int mShowHeight;
    public String text;
    public String backColor;
    public float proportion = 1.0f;
    public float mRatio;
    public int startTime;
    public int endTime;

    public String fontColor;
    public float fontSize;
    public float rotation;
    public float posY;
    public float posX;

    public String fontStyle;



    public String[] splits = null;

    public int maxLength = 0;

    /**
     * Unlike the other constructors, this one leaves splits null and maxLength 0 and places the
     * text at 100,100.
     */
    public UISubttleData(){
        uuid = UIIndex.getInstance().generateIndex();

        text = " ";
        backColor = "#FFFFFF";
        endTime = 0;
        startTime = 0;
        fontColor = "#FFFFFF";
        fontSize = 60;
        rotation = 0;
        posY = 100;
        posX = 100;
        proportion = 1.0f;

        fontStyle = UIFontStyleData.INSTANCE.getFontStyle(0);

        splits = null;
        maxLength = 0;

        proportion = 1.0f;
    }

    public UISubttleData(int startTime, int endTime, String content){


        uuid = UIIndex.getInstance().generateIndex();
        this.text = content;
        this.backColor = "#FFFFFF";
        this.startTime = startTime;
        this.endTime = endTime;
        this.fontColor = "#FFFFFF";
        this.fontSize = 60;

        proportion = 1.0f;

        //旋转角度转换为弧度
        this.rotation = (float) (0 * Math.PI / 180);
        this.posX = 0;
        this.posY = 0;

        this.fontStyle = UIFontStyleData.INSTANCE.getFontStyle(0);

        // Splits on \n or \r\n, so content must not be null. For example, "ab\r\ncde" gives
        // ["ab","cde"] and maxLength 3, while an empty string gives one empty line and maxLength
        // 0.
        splits = content.split("\\r?\\n");
        maxLength = 0;
        for(int i = 0;i < splits.length; i++){
            if(splits[i].length() > maxLength){
                maxLength = splits[i].length();
            }
        }


    }

    /**
     * rotation is given in degrees and stored in radians, e.g. 90 becomes about 1.5708.
     */
    public UISubttleData(int startTime, int endTime, String content, String backColor, int rotation, int posX, int posY){

        uuid = UIIndex.getInstance().generateIndex();

        this.text = content;
        this.backColor = backColor;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fontColor = "#FFFFFF";
        this.fontSize = 60;
        proportion = 1.0f;

        //旋转角度转换为弧度

        this.rotation = (float) (rotation * Math.PI / 180);
        this.posX = posX;
        this.posY = posY;
        this.fontStyle = UIFontStyleData.INSTANCE.getFontStyle(0);

        splits = content.split("\\r?\\n");
        maxLength = 0;
        for(int i = 0;i < splits.length; i++){
            if(splits[i].length() > maxLength){
                maxLength = splits[i].length();
            }
        }

    }

    /**
     * Only text, splits and maxLength change; style, position and times stay as they were.
     */
    public void modifyUISubtitleData(String content){
        text = content;

        splits = content.split("\\r?\\n");
        maxLength = 0;
        for(int i = 0;i < splits.length; i++){
            if(splits[i].length() > maxLength){
                maxLength = splits[i].length();
            }
        }
    }

    /**
     * index names this subtitle's intermediate streams (t, text, alpha, txta). last names the
     * incoming video as mv+last, and alpha names the overlay output as mv+alpha unless isLast is
     * set. For example, last "1" and alpha "2" read [mv1] and write [mv2];.
     */
    public static String transformUISubttleDataToFFmpegCMD(UISubttleData uiSubttleData, String last, String alpha, String index, boolean isLast){

        // The eleven %s slots are filled in order below. The text slot sits inside single quotes,
        // which is why the text goes through escapeDrawText.
        String f = "[t"+ index +"]drawtext=fontfile=%s:text='%s':fontsize=%s:fontcolor=%s:enable='between(t,%s,%s)',split[text"+ index +"][alpha"+ index +"];[text"+ index +"][alpha"+ index +"]alphamerge,rotate=a=%s:ow=rotw(%s):oh=roth(%s):c=black@0[txta"+ index +"];[mv"+ last +"][txta"+ index +"]overlay=x=%s:y=%s:shortest=1";
        if(isLast == false){
            f += "[mv" + alpha + "];";
        }
        // Folds the angle into [0, 2π) for angles from -2π upward, e.g. -π/2 (-1.5708) becomes
        // 4.7124. The same value sets rotate's angle and its rotw/roth output size.
        float rotation = (float) ((uiSubttleData.rotation + 2 * Math.PI) % (2 * Math.PI));

        // Times become seconds for enable='between(t,…)', e.g. startTime 1500 gives 1.5, so the
        // text shows only inside the subtitle's span.
        String ffmpegCmd = String.format(f, uiSubttleData.fontStyle, escapeDrawText(uiSubttleData.text), uiSubttleData.fontSize, uiSubttleData.fontColor, uiSubttleData.startTime / 1000.0f, uiSubttleData.endTime / 1000.0f,
                rotation, rotation, rotation, uiSubttleData.posX, uiSubttleData.posY);
        return ffmpegCmd;
    }

    //按drawtext文本、滤镜选项、滤镜图三级规则转义字幕文本
    private static String escapeDrawText(String text) {
        // For example, "100%" becomes "100\%" after this line and "100\\%" after the next, and
        // "a:b" becomes "a\:b". The last line swaps each single quote for '\'' so it closes and
        // reopens the quoted text slot. A null text becomes the string "null".
        String value = String.valueOf(text).replace("\\", "\\\\").replace("%", "\\%");
        value = value.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return value.replace("'", "'\\''");
    }

    /**
     * index offsets the mv labels so this chain can continue from an earlier one. With index 0 and
     * three subtitles, the overlays read [mv], [mv1], [mv2] and write [mv1], [mv2], then leave the
     * last output unlabelled. With a nonzero index the first item reads [mv+index]. The t/txta
     * labels use i+1 whatever index is, and an empty list returns "".
     */
    public static String transformUISubttleDataToFFmpegCMDs(List<UISubttleData> uiSubttleDataList, int index){

        String FFmpegCMDs = "";


        for(int i = 0;i < uiSubttleDataList.size(); i++){
            if((i+index) == 0){
                if(uiSubttleDataList.size() == 1){
                    FFmpegCMDs += transformUISubttleDataToFFmpegCMD(uiSubttleDataList.get(i), "", String.valueOf(i+index+1), String.valueOf(i+1), true);
                }
                else {
                    FFmpegCMDs += transformUISubttleDataToFFmpegCMD(uiSubttleDataList.get(i), "",String.valueOf(i+index+1), String.valueOf(i+1), false);
                }

            }
            else if(i == (uiSubttleDataList.size() - 1)){
                FFmpegCMDs += transformUISubttleDataToFFmpegCMD(uiSubttleDataList.get(i), String.valueOf(i+index),String.valueOf(i+index+1), String.valueOf(i+1), true);
            }
            else {
                FFmpegCMDs += transformUISubttleDataToFFmpegCMD(uiSubttleDataList.get(i), String.valueOf(i+index), String.valueOf(i+index+1),String.valueOf(i+1), false);
            }

        }

        return FFmpegCMDs;
    }
}

/*
 * A timeline entry that shows an expression between startTime and endTime, stored as a drawable
 * resource ID, with a list of action names. The two static helpers convert between the Chinese
 * labels and those drawable IDs. An unknown label maps to icongood and an unknown ID to "无表情", and
 * each of the seven labels survives a round trip.
 */
package com.mirovia.uidata;

import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class UIExpressionData {
    public int uuid = 0;
    public int eExpression;//表情对应的图标资源ID
    public List<String> expressionData;//对应的表情动作库

    public int startTime;//表情列表显示的起始时间
    public int endTime;//表情列表显示的结束时间

    public UIExpressionData() {
        uuid = UIIndex.getInstance().generateIndex();
        startTime = 0;
        endTime = 0;
        // The default icongood matches the fallback of both helpers.
        eExpression = R.drawable.icongood;
        expressionData = new ArrayList<String>();
    }

    public UIExpressionData(int sT,int eT,int inputEExpression) {
        uuid = UIIndex.getInstance().generateIndex();
        startTime = sT;
        endTime = eT;
        eExpression = inputEExpression;
        expressionData = new ArrayList<String>();
    }

    /**
     * The value is stored as the drawable ID, so pass a result of transformMotionIndexToString.
     */
    public void modifyExpression(int motionIndex) {
        eExpression = motionIndex;
    }

    public static int transformMotionIndexToString(String inputName) {
        int motionIndex = R.drawable.icongood;
        // A null name throws NullPointerException from the String switch.
        switch (inputName) {
            case "无表情":
                motionIndex = R.drawable.icongood;
                break;
            case "开心":
                motionIndex = R.drawable.iconhappy;
                break;
            case "微笑":
                motionIndex = R.drawable.iconsmeil;
                break;
            case "害怕":
                motionIndex = R.drawable.iconfear;
                break;
            case "恶心":
                motionIndex = R.drawable.icondisgust;
                break;
            case "伤心":
                motionIndex = R.drawable.iconbad;
                break;
            case "惊讶":
                motionIndex = R.drawable.iconamaze;
                break;
        }
        return motionIndex;
    }

    public static String transformStringToMotionIndex(int motionIndex) {
        String inputName = "无表情";
        // The IDs are distinct resources, so at most one test matches; with none, the default
        // label stays.
        if (motionIndex == R.drawable.icongood) {
            inputName = "无表情";
        }
        if (motionIndex == R.drawable.iconhappy) {
            inputName = "开心";
        }
        if (motionIndex == R.drawable.iconsmeil) {
            inputName = "微笑";
        }
        if (motionIndex == R.drawable.iconfear) {
            inputName = "害怕";
        }
        if (motionIndex == R.drawable.icondisgust) {
            inputName = "恶心";
        }
        if (motionIndex == R.drawable.iconbad) {
            inputName = "伤心";
        }
        if (motionIndex == R.drawable.iconamaze) {
            inputName = "惊讶";
        }
        return inputName;
    }
}

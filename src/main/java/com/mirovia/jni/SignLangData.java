/*
 * Holds one keyframe of sign-language animation data, plus static helpers that build a request
 * JSON and take apart the JSON replies. An animation reply carries an "animationData" string of
 * the form count&bones. The helpers split the bones by "?" and each bone's fields by "*", then
 * pick the mm-th "#"-separated value of every field to build one keyframe string per frame.
 * Subtitle words come from "subtitleData", split by "*" and then by "#".
 */
package com.mirovia.jni;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手语驱动数据结构
 */
public class SignLangData {
    /**
     * Public fields start as empty strings and zero, so a field that is never set reads as "" or 0
     * and not as null.
     */
    public String nlpJson = "";
    public String oriText = "";
    public int id = 0;
    public int keyIndex = 0;
    public int time = 0;
    public String word = "";
    public String data = "";

    /**
     * Wraps the text in a JSON request with fixed scene and character names, sending isInterrupted
     * as the string "false" rather than a boolean; returns "" if building the JSON throws.
     */
    public static String buildRequireText(String text) {
        JSONObject json = new JSONObject();
        String result = "";
        try {
            json.put("sceneName", "Demo");
            json.put("characterName", "QianYan");
            json.put("requestText", text);
            json.put("isInterrupted", "false");
            result = json.toString();
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Concatenates the keyframe strings of every reply in input order, so replies with 3 and 2
     * frames give 5 strings.
     */
    public static List<String> parsedAniDataKeyInfosMsg(List<String> jsonDatas) {
        List<String> msgKeyFrames = new ArrayList<>();

        for (int i = 0; i < jsonDatas.size(); i++) {
            msgKeyFrames.addAll(parsedAniDataKeyInfoMsg(jsonDatas.get(i)));
        }
        return msgKeyFrames;
    }

    /**
     * The integer before the first "&" sets how many frames are built, and the text between the
     * first and second "&" is the bone list; every frame index from 0 to count-1 yields one
     * string.
     */
    private static List<String> parsedAniDataKeyInfoMsg(String jsonData) {
        List<String> msgKeyFrames = new ArrayList<>();
        String aniDataMsg = GetAniDataMsg(jsonData);
        String[] arrTotal = aniDataMsg.split("&");
        int numfram = Integer.parseInt(arrTotal[0]);
        String arg = arrTotal[1];
        for (int mm = 0; mm < numfram; mm++) {
            msgKeyFrames.add(parsedAniDataKeyInfoMsg(arg, mm));
        }
        return msgKeyFrames;
    }

    /**
     * Expects an already extracted animationData string, not the JSON reply, and returns the
     * integer before its first "&"; a non-numeric prefix throws NumberFormatException.
     */
    public static int getAniDataKeyInfoCount(String jsonData) {
        String[] arrTotal = jsonData.split("&");
        int numfram = Integer.parseInt(arrTotal[0]);
        return numfram;
    }

    /**
     * Example with mm=1 and "Hip*r0#r1*1#2*3#*4#5?Arm*x*0*0*0": Hip gives r1, 2, then the default
     * 0.00 because "3#" splits to one element, then 5. Arm gets every default because each field
     * has only one value. The result is "Hip*r1*2*0.00*5?Arm*0*0.00*0.00*0.00". The split limit of
     * 5 keeps any extra "*" inside the Z field.
     */
    public static String parsedAniDataKeyInfoMsg(String strAniData, int mm) {
        String strKeyFrameMsg = "";
        String[] arrParts = strAniData.split("\\?");
        for (int i = 0; i < arrParts.length; i++) {
            String[] arrBoneParts = arrParts[i].split("\\*", 5);
            String boneName = arrBoneParts[0];
            String boneRot = "0", boneRotX = "0.00", boneRotY = "0.00", boneRotZ = "0.00";
            String[] arrBoneRot = arrBoneParts[1].split("#");
            // A value is taken only if index mm exists and is non-empty, so "a##c" at mm=1 falls
            // back to the default.
            if (arrBoneRot.length != 0 && mm < arrBoneRot.length && !arrBoneRot[mm].isEmpty()) {
                boneRot = arrBoneRot[mm];
            }

            String[] arrBoneRotX = arrBoneParts[2].split("#");
            if (arrBoneRotX.length != 0 && mm < arrBoneRotX.length && !arrBoneRotX[mm].isEmpty()) {
                boneRotX = arrBoneRotX[mm];
            }

            String[] arrBoneRotY = arrBoneParts[3].split("#");
            if (arrBoneRotY.length != 0 && mm < arrBoneRotY.length && !arrBoneRotY[mm].isEmpty()) {
                boneRotY = arrBoneRotY[mm];
            }

            String[] arrBoneRotZ = arrBoneParts[4].split("#");
            if (arrBoneRotZ.length != 0 && mm < arrBoneRotZ.length && !arrBoneRotZ[mm].isEmpty()) {
                boneRotZ = arrBoneRotZ[mm];
            }

            // "?" goes only between bones, never after the last one.
            if (i == arrParts.length - 1) {
                strKeyFrameMsg += boneName + "*" + boneRot + "*" + boneRotX + "*" + boneRotY + "*" + boneRotZ;
            } else {
                strKeyFrameMsg += boneName + "*" + boneRot + "*" + boneRotX + "*" + boneRotY + "*" + boneRotZ + "?";
            }
        }
        return strKeyFrameMsg;

    }

    /**
     * Returns null, after printing the stack trace, when the text is not valid JSON or has no
     * "animationData" string.
     */
    public static String GetAniDataMsg(String jsonObj) {
        String result = null;
        try {
            JSONObject json = new JSONObject(jsonObj);
            String animationData = json.getString("animationData");
            result = animationData;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Same as GetAniDataMsg, but reads the "subtitleData" key.
     */
    public static String GetWordDataMsg(String jsonObj) {
        String result = null;
        try {
            JSONObject json = new JSONObject(jsonObj);
            String animationData = json.getString("subtitleData");
            result = animationData;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Only the second "*" field is used, for example "x*hello#world*y" gives [hello, world]; null
     * input or input without "*" gives an empty list.
     */
    public static List<String> ParseWordDataMsg(String jsonData) {
        List<String> msgWordDatas = new ArrayList<>();
        if (jsonData != null) {
            String[] arrParts = jsonData.split("\\*");
            if (arrParts != null && arrParts.length > 1) {
                String[] arrWords = arrParts[1].split("#");
                for (int i = 0; i < arrWords.length; i++) {
                    msgWordDatas.add(arrWords[i]);
                }
            }
        }
        return msgWordDatas;
    }
}

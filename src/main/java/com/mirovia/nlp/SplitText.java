/*
 * Parses the WordSequence array of an NLP response into a display title and a list of marked
 * spans, and offers static helpers that read or rewrite the Emotion and Visual fields of that
 * JSON. The parsing constructor joins every word with a non-negative State into m_Title and
 * records each word's starting offset. It turns states 1, 2, 3 and 5 into KeyValuePair entries
 * whose key is the state. Emotion values are written to the JSON in English and read back in
 * Chinese: ModifyNlpEmotionMsg maps Chinese to English, and GetNlpEmotionMsg maps back through
 * mapEmotionString.
 */
package com.mirovia.nlp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplitText implements Serializable {
    /**
     * The empty and parsing constructors set these to 0; only the copy constructor carries other
     * values over.
     */
    public int mTotalTime = 0;
    public int mStart = 0;
    public String m_Title = "";
    public String mOriText = "";
    /**
     * The raw response string, kept unchanged alongside the parsed splits.
     */
    public String mJson = "";
    public List<KeyValuePair> splits = new ArrayList<KeyValuePair>();
    public List<String> m_ActionWord = new ArrayList<String>();

    public SplitText(){
        mStart = 0;
        mTotalTime = 0;
        m_Title = "";
        mOriText = "";
        splits = new ArrayList<KeyValuePair>();
    }

    /**
     * The copy gets new lists that hold the same KeyValuePair objects. Editing a pair's NlpText
     * therefore shows in both copies, while adding or removing pairs does not.
     */
    public SplitText(SplitText splitText) {
        mStart = splitText.mStart;
        mTotalTime = splitText.mTotalTime;
        m_Title = splitText.m_Title;
        mOriText = splitText.mOriText;
        this.splits = new ArrayList<KeyValuePair>();
        this.splits.addAll(splitText.splits);
        this.m_ActionWord = new ArrayList<String>();
        this.m_ActionWord.addAll(splitText.m_ActionWord);
        mJson = splitText.mJson;
    }

    /**
     * Example: the entries (State 0, "放"), (1, "嗯"), (-1, "x") and (2, "音乐", Other "歌","曲子") give
     * m_Title "放嗯音乐". They also give a key-1 split at index 1, a key-2 split at index 2 with
     * m_Replace "歌|曲子", and m_ActionWord ["嗯","歌","曲子"]. State 0, state 4 and any other state not
     * handled below only extend the title.
     */
    public SplitText(String text, String json) {
        mOriText = text;
        mStart = 0;
        mTotalTime = 0;
        mJson = json;
        splits = new ArrayList<KeyValuePair>();
        m_ActionWord = new ArrayList<>();
        // Only JSONException is caught. Splits added before the failure stay, but m_Title stays
        // empty because it is assigned after the loop. A non-numeric State throws
        // NumberFormatException to the caller.
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("WordSequence");
            String title = "";
            for (int i = 0; i < array.length(); i++) {
                String stateT = array.getJSONObject(i).getString("State");
                int state = Integer.parseInt(stateT);
                String word = array.getJSONObject(i).getString("Word");
                // Negative states are dropped entirely: they add nothing to the title and do not
                // shift the offsets of later words.
                if (state < 0) continue;
                NlpText nlpText = new NlpText();
                // The offset, in UTF-16 chars, at which this word starts in the title built so
                // far.
                nlpText.index = title.length();
                title += word;
                nlpText.m_Origin = word;
                nlpText.m_Replace = word;
                // State 1 keeps the word as its own replacement and also records it as an action
                // word.
                if (state == 1) {
                    KeyValuePair keyValuePair = new KeyValuePair(state, nlpText);
                    splits.add(keyValuePair);
                    m_ActionWord.add(word);
                }
                if (state == 5) {
                    // A state-5 entry that is a single space still extends the title but gets no
                    // split.
                    if (!" ".equals(nlpText.m_Origin)) {
                        KeyValuePair keyValuePair = new KeyValuePair(state, nlpText);
                        splits.add(keyValuePair);
                    }
                }
                // For states 2 and 3, the replacement becomes the Other words joined by "|", and
                // those words, not the main word, go into m_ActionWord. An empty Other gives an
                // empty replacement, and a missing Other throws JSONException.
                if (state == 2 || state == 3) {
                    JSONArray otherArray = array.getJSONObject(i).getJSONArray("Other");
                    String replace = "";
                    for (int j = 0; j < otherArray.length(); j++) {
                        JSONObject jsonObject = otherArray.getJSONObject(j);
                        String s = jsonObject.getString("State");
                        // 仅校验State为数字
                        Integer.parseInt(s);
                        String wd = jsonObject.getString("Word");
                        m_ActionWord.add(wd);
                        if (state >= 0) {
                            if (j == otherArray.length() - 1)
                                replace += wd;
                            else
                                replace += wd + "|";
                        }
                    }
                    nlpText.m_Replace = replace;
                    KeyValuePair keyValuePair = new KeyValuePair(state, nlpText);
                    splits.add(keyValuePair);
                }
            }
            m_Title = title;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the words with a non-negative State in array order, which are the pieces of the
     * title. On a JSONException it returns the words gathered so far.
     */
    public static List<String> getNlpSplitResult(String data) {
        List<String> results = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                String stateT = array.getJSONObject(i).getString("State");
                int state = Integer.parseInt(stateT);
                String word = array.getJSONObject(i).getString("Word");
                if (state >= 0) {
                    results.add(word);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Converts a Chinese emotion label to its English value; unknown labels pass through
     * unchanged. It writes the value as Emotion on every WordSequence entry and every Other entry,
     * then returns the re-serialised JSON. On a JSONException, including an entry with no Other,
     * it returns the original data string untouched.
     */
    public static String ModifyNlpEmotionMsg(String data, String emotion){
        if ("中性".equals(emotion))
            emotion = "negative";
        if ("乐".equals(emotion))
            emotion = "happy";
        if ("好".equals(emotion))
            emotion = "good";
        if ("怒".equals(emotion))
            emotion = "anger";
        if ("哀".equals(emotion))
            emotion = "sorrow";
        if ("惧".equals(emotion))
            emotion = "fear";
        if ("恶".equals(emotion))
            emotion = "disgust";
        if ("惊".equals(emotion))
            emotion = "amaze";
        if ("中立".equals(emotion))
            emotion = "neutral";
        if ("积极".equals(emotion))
            emotion = "positive";
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                array.getJSONObject(i).put("Emotion", emotion);
                JSONArray otherArray = array.getJSONObject(i).getJSONArray("Other");
                if (otherArray != null){
                    for (int j = 0; j < otherArray.length(); j++) {
                        otherArray.getJSONObject(j).put("Emotion", emotion);
                    }
                }
            }
            String aid = object.toString();
            return aid;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The same rewrite as ModifyNlpEmotionMsg, applied to the Visual field, with the value written
     * exactly as given.
     */
    public static String ModifyNlpVisualMsg(String data, String visual) {
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                array.getJSONObject(i).put("Visual", visual);
                JSONArray otherArray = array.getJSONObject(i).getJSONArray("Other");
                if (otherArray != null){
                    for (int j = 0; j < otherArray.length(); j++) {
                        otherArray.getJSONObject(j).put("Visual", visual);
                    }
                }
            }
            String aid = object.toString();
            return aid;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Scans the entries in order, checking each entry's Visual before its Other entries, and
     * returns the first non-empty value. It returns an empty string when no value is found or
     * parsing fails, because visual holds only empty values until an early return.
     */
    public static String GetNlpVisualMsg(String data) {
        String visual = "";
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                visual = array.getJSONObject(i).getString("Visual");
                if (!"".equals(visual)){
                    return visual;
                }
                JSONArray otherArray = array.getJSONObject(i).getJSONArray("Other");
                if (otherArray != null){
                    for (int j = 0; j < otherArray.length(); j++) {
                        visual = otherArray.getJSONObject(j).getString("Visual");
                        if (!"".equals(visual)){
                            return visual;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return visual;
    }

    /**
     * Performs the same search as GetNlpVisualMsg on Emotion, but every result passes through
     * mapEmotionString, so no match or a parse failure yields "中立".
     */
    public static String GetNlpEmotionMsg(String data) {
        String emotion = "";
        try {
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                emotion = array.getJSONObject(i).getString("Emotion");
                if (!"".equals(emotion)){
                    return mapEmotionString(emotion);
                }
                JSONArray otherArray = array.getJSONObject(i).getJSONArray("Other");
                if (otherArray != null){
                    for (int j = 0; j < otherArray.length(); j++) {
                        emotion = otherArray.getJSONObject(j).getString("Emotion");
                        if (!"".equals(emotion)){
                            return mapEmotionString(emotion);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapEmotionString(emotion);
    }

    /**
     * The inverse of the mapping in ModifyNlpEmotionMsg. Any other value, including an empty
     * string or a label already in Chinese such as "中性", becomes "中立".
     */
    private static String mapEmotionString(String emotion){
        if ("negative".equals(emotion))
            return "中性";
        if ("happy".equals(emotion))
            return "乐";
        if ("good".equals(emotion))
            return "好";
        if ("anger".equals(emotion))
            return "怒";
        if ("sorrow".equals(emotion))
            return "哀";
        if ("fear".equals(emotion))
            return "惧";
        if ("disgust".equals(emotion))
            return "恶";
        if ("amaze".equals(emotion))
            return "惊";
        if ("neutral".equals(emotion))
            return "中立";
        if ("positive".equals(emotion))
            return "积极";

        return "中立";
    }
}

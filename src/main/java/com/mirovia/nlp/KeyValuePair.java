/*
 * Pairs a category key with the NlpText span it covers; the default is key 0 with an empty
 * NlpText.
 */
package com.mirovia.nlp;

public class KeyValuePair {
    public int key; //0 正常输入，1 语气词，2 Addition和Self_correction, 3 Simplified，4翻译处理， 5 连续重复词
    public NlpText value;

    public KeyValuePair() {
        key = 0;
        value = new NlpText();
    }

    public KeyValuePair(int dk, NlpText dv) {
        key = dk;
        value = dv;
    }
}

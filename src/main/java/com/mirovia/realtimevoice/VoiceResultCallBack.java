/*
 * Receives every result as a numeric type code plus its text.
 */
package com.mirovia.realtimevoice;

public interface VoiceResultCallBack {

    public void getVoiceResult(int TypeCode, String data);

}

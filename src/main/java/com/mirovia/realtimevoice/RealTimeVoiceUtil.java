/*
 * A facade that wires the two singletons together: init sets up the recognition socket and then
 * the recorder, and StartRecognition and StopRecord drive both. init must come first, because each
 * singleton ignores start calls until its own init has run.
 */
package com.mirovia.realtimevoice;

import android.content.Context;

public class RealTimeVoiceUtil {

    public static final RealTimeVoiceUtil INSTANCE = new RealTimeVoiceUtil();

    public void init(String serverUrl,int userId,String prodCode,String AccessToken, Context context)
    {

        RealtimeVoiceWebsocket.INSTANCE.init(serverUrl, userId,prodCode,AccessToken);
        AudioRecordBuffer.INSTANCE.init(context);

    }

    public void StartRecognition(VoiceResultCallBack voiceResultCallBack){

        AudioRecordBuffer.INSTANCE.StartRecord();
        RealtimeVoiceWebsocket.INSTANCE.StartRecognition(voiceResultCallBack);

    }

    public void StopRecord()
    {
        AudioRecordBuffer.INSTANCE.StopRecord();
        RealtimeVoiceWebsocket.INSTANCE.StopRecognition();
    }

    public void RefreshToken(String accessToken, String refreshToken){
        RealtimeVoiceWebsocket.INSTANCE.RefreshToken(accessToken,refreshToken);
    }


}

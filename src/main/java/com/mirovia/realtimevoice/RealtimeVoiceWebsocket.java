/*
 * Streams microphone PCM to a remote speech-recognition WebSocket and turns its JSON replies into
 * callback codes. init and RefreshToken build the connection URL, StartRecognition opens a client,
 * OnVoiceData sends binary frames supplied by AudioRecordBuffer, and OnXunfeiMessage parses each
 * reply for the stored VoiceResultCallBack. The callback receives -1 for errors or abnormal
 * closure, 1 for a finished sentence, 2 for partial text, 3 for remaining time, 103, or any other
 * nonzero server code with its content.
 */
package com.mirovia.realtimevoice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class RealtimeVoiceWebsocket {

    public static final RealtimeVoiceWebsocket INSTANCE = new RealtimeVoiceWebsocket();
    private String mRemoteAddress = "ws://asr.example:3002/asr";
    String m_ServerUrl;
    VoiceResultCallBack voiceResultCallBack;
    private WebSocketClient webSocketClient;
    private int mUserId;
    private String mProdCode;
    private String mAccessToken;
    private String mRefreshToken;

    final String SERVER_URL_PATTERN ="%s?userId=%d&prodCode=%s&accessToken=%s&v=%s";
    final String v ="1.1.0";
    public void init(String serverUrl,int userId,String prodCode,String AccessToken) {
        mRemoteAddress = serverUrl;
        mUserId = userId;
        mProdCode = prodCode;
        mAccessToken = AccessToken;

        // For example, userId 7, prodCode p and token t append
        // ?userId=7&prodCode=p&accessToken=t&v=1.1.0 to serverUrl, with the values inserted as
        // given.
        m_ServerUrl = String.format(SERVER_URL_PATTERN, mRemoteAddress, userId, prodCode, AccessToken,v);
        System.out.println(mRemoteAddress);

   }

    public void RefreshToken( String AccessToken, String refreshToken){

        mAccessToken = AccessToken;
        mRefreshToken = refreshToken;
        // Only the URL is rebuilt; an existing client keeps its old URI, so the new token takes
        // effect on the next client that StartRecognition creates after StopRecognition.
        m_ServerUrl = String.format(SERVER_URL_PATTERN, mRemoteAddress, mUserId, mProdCode, AccessToken,v);

    }

    public void StartRecognition(final VoiceResultCallBack voiceResultCallBack){
        // The callback is replaced even when no new connection is made, so later replies go to the
        // latest caller.
        this.voiceResultCallBack = voiceResultCallBack;

        // Without init there is no URL, and nothing is opened.
        if (m_ServerUrl == null) {
            return;
        }

        // At most one client is held; a call while one exists only swaps the callback.
        if (webSocketClient == null) {
            webSocketClient = new WebSocketClient(URI.create(m_ServerUrl)) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {

                }

                @Override
                public void onMessage(String message) {

                    if (message != null && !message.isEmpty()){
                        OnXunfeiMessage(message);
                    }

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                    if (RealtimeVoiceWebsocket.this.voiceResultCallBack != null) {
                        // Only closures with an empty reason and a code other than 1000, the
                        // normal-closure code, are reported, as code::reason.
                        if( (reason == null || reason == "" || reason.isEmpty()) && code!=1000)
                            RealtimeVoiceWebsocket.this.voiceResultCallBack.getVoiceResult(-1, code+"::" + reason);
                    }
                    System.out.println("实时语音远程关闭了：：" + code+"::"+ reason);
                    //与远程断开以后，释放本地连接
                    if (RealtimeVoiceWebsocket.this.webSocketClient == this) {
                        StopRecognition();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    System.out.println("实时语音发生了错误：：" + ex.getMessage()+"::"+ mRemoteAddress);
                    if (RealtimeVoiceWebsocket.this.voiceResultCallBack != null) {
                        RealtimeVoiceWebsocket.this.voiceResultCallBack.getVoiceResult(-1, ex.getMessage());
                    }
                }

            };

            // connect returns at once and the handshake completes on the library's own thread, so
            // audio sent before the socket opens is dropped by OnVoiceData.
            webSocketClient.connect();

                }

    }

    public void StopRecognition(){

        if (webSocketClient != null) {
            webSocketClient.close();

            webSocketClient = null;
        }
    }

    private void OnXunfeiMessage(String recoText) {

        // The text is parsed twice: the ASRResponse copy picks the branch, and the first copy
        // supplies remainingTime for REMAINING_TIME.
        SpeechRecognitionResult speechRecognitionResult = JSONObject.parseObject(recoText, SpeechRecognitionResult.class);
        ASRResponse responseResult = JSONObject.parseObject(recoText, ASRResponse.class);
        // Code 0 is a normal message, 103 is forwarded with empty text, and any other code
        // forwards the server's content unchanged.
        if (responseResult.code != 0 && responseResult.code != 103){
            if (this.voiceResultCallBack != null) {
                this.voiceResultCallBack.getVoiceResult(responseResult.code, responseResult.content);
            }
        }else {
            if (103 == responseResult.code){
                if (this.voiceResultCallBack != null) {
                    this.voiceResultCallBack.getVoiceResult(103, "");
                }
            }else {
                // Types other than TEXT and REMAINING_TIME produce no callback.
                switch (responseResult.type) {
                    case TEXT: {
                        XunfeiVoiceResult voiceResult = JSONObject.parseObject(responseResult.content, XunfeiVoiceResult.class);
                        // Only the result action reaches the callback; started and error are
                        // ignored.
                        if (voiceResult.action.equals("started")) {
                        }

                        else if (voiceResult.action.equals("result")) {
                            SpeechRecognitionResult result = ParseXunfeiRecognitionResult(voiceResult.data);
                            if (result.IsFinal) {
                                ///句子结束的返回
                                if (this.voiceResultCallBack != null) {
                                    this.voiceResultCallBack.getVoiceResult(1, result.Text);
                                }
                            } else {
                                ///句子未结束的返回
                                if (this.voiceResultCallBack != null) {
                                    this.voiceResultCallBack.getVoiceResult(2, result.Text);
                                }
                            }
                        }
                        else if (voiceResult.action.equals("error")) {
                        }
                        break;
                    }
                    case REMAINING_TIME: {
                        if (this.voiceResultCallBack != null) {
                            this.voiceResultCallBack.getVoiceResult(3, String.valueOf(speechRecognitionResult.remainingTime));
                        }
                        break;
                    }
                }
            }
        }
    }

    ///解析讯飞识别结果
    public static SpeechRecognitionResult ParseXunfeiRecognitionResult(String data) {
        // Reads data as JSON at cn.st. An ed value of "0" marks partial text and any other value
        // marks final text. The text joins every cw[].w in order across rt[].ws[]; for example, ws
        // of [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] yields "ab".
        StringBuilder sb = new StringBuilder();
        JSONObject xunfeiVoiceResult = JSON.parseObject(data).getJSONObject("cn").getJSONObject("st");
        SpeechRecognitionResult recognitionResult = new SpeechRecognitionResult();

        if (xunfeiVoiceResult.getString("ed").equals("0")) {
            recognitionResult.IsFinal = false;
        } else {
            recognitionResult.IsFinal = true;
        }

        JSONArray rtArray = xunfeiVoiceResult.getJSONArray("rt");
        for(int i=0; i< rtArray.size(); i++) {
            JSONArray wsArray = rtArray.getJSONObject(i).getJSONArray("ws");
            for(int j=0; j<wsArray.size(); j++) {
                JSONArray cwArray = wsArray.getJSONObject(j).getJSONArray("cw");
                for(int k=0; k<cwArray.size(); k++) {
                    sb.append(cwArray.getJSONObject(k).getString("w"));
                }
            }
        }
        recognitionResult.Text = sb.toString();
        recognitionResult.type = ASRResultType.TEXT;
        return recognitionResult;
    }

    public void OnVoiceData(byte[] bytes)
    {
        // Empty chunks are skipped, and chunks that arrive while no client is open are dropped,
        // not buffered.
        if (bytes == null || bytes.length == 0) return;
        if (webSocketClient != null&&webSocketClient.isOpen()) {
            webSocketClient.send(bytes);
        }
    }

}

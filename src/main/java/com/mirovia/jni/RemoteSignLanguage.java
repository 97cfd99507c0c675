/*
 * Requests sign-language animation for a text over a WebSocket and collects the returned key
 * frames into mKeyFrameInfos. SendNlpResult stores the callback and builds the request text.
 * GenerateFrameData then opens a new connection that sends the request once it opens. Each message
 * carrying animationData is split into key frames spaced 40 ms apart. The callback receives the
 * list once, after the first such message.
 */
package com.mirovia.jni;

import android.content.Context;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class RemoteSignLanguage {
    /**
     * Frames per second; each key frame is timed 1000/25 = 40 ms after the one before it.
     */
    public static final int Frame = 25;
    private Context context;
    public List<SignLangData> mKeyFrameInfos = new ArrayList<>();
    private WebSocketClient webSocketClient;
    /**
     * Next key index to assign; it is reset to 0 after the first batch, so frames from later
     * messages are numbered from 0 again.
     */
    public int currentKeyIndex = 0;

    private ISignlangDataCallBack iSignlangDataCallBack;
    /**
     * Start while waiting for the first batch, Requiring after it; while Requiring,
     * GenerateFrameData returns without sending anything.
     */
    private SignLangRequieState requireSignLangDataState = SignLangRequieState.None;
    private void init(Context context)
    {
        this.context = context;
    }
    public  void SendNlpResult(String requierText,ISignlangDataCallBack iSignlangDataCallBack)
    {
        this.iSignlangDataCallBack = iSignlangDataCallBack;
        String requireTxt = SignLangData.buildRequireText(requierText);
        GenerateFrameData(requireTxt);
    }
    private void GenerateFrameData(String requireTxt)
    {
        if( requireSignLangDataState == SignLangRequieState.Requiring)
        {
            return;
        }
        // An earlier connection is closed before a new client replaces it.
        if(webSocketClient != null)
        {
            webSocketClient.close();
        }
        requireSignLangDataState = SignLangRequieState.Start;
        webSocketClient = new WebSocketClient(URI.create("wss://signlang.example:22443/websocket")) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // The request is sent only after the handshake completes.
                webSocketClient.send(requireTxt);
            }
            @Override
            public void onMessage(String message) {
                if(message =="" && message == null)
                {
                    return;
                }
                if(message.contains("animationData"))
                {
                    String aniDataMsg = SignLangData.GetAniDataMsg(message.replaceAll("ReceivedData:", ""));
                    int keyInfoCount = SignLangData.getAniDataKeyInfoCount(aniDataMsg);
                    for(int i = 0;i < keyInfoCount;i++)
                    {
                        String keyInfo = SignLangData.parsedAniDataKeyInfoMsg(aniDataMsg,i);
                        SignLangData signLangData = new SignLangData();
                        signLangData.keyIndex = currentKeyIndex;
                        signLangData.data = keyInfo;
                        // For example, index 3 gets time 3 * 40 = 120 ms.
                        signLangData.time = currentKeyIndex * (1000/Frame);
                        signLangData.word = "";
                        mKeyFrameInfos.add(signLangData);
                        currentKeyIndex++;
                    }
                    // Only the first batch of a request reports to the callback, and it passes the
                    // whole accumulated list.
                    if(requireSignLangDataState == SignLangRequieState.Start)
                    {
                        currentKeyIndex = 0;
                        requireSignLangDataState = SignLangRequieState.Requiring;
                        iSignlangDataCallBack.OnFistKeyFramesDataCallBack(mKeyFrameInfos);
                    }
                }
            }
            @Override
            public void onClose(int code, String reason, boolean remote) {}
            @Override
            public void onError(Exception ex) {
                // Connection errors are reported with code -1 and the exception message.
                if(iSignlangDataCallBack!= null) iSignlangDataCallBack.OnError(-1,ex.getMessage());
            }
        };
        webSocketClient.connect();
    }
    /**
     * Closes and drops the socket and swaps in a new empty frame list; currentKeyIndex and the
     * request state keep their values.
     */
    public void clear()
    {
        if(webSocketClient != null)
        {
            webSocketClient.close();
        }
        webSocketClient = null;
        mKeyFrameInfos = new ArrayList<SignLangData>();
    }
}

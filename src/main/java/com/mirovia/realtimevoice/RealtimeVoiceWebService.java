/*
 * Runs a local WebSocket server on port 9987 that accepts a device connection and lets the app
 * push text to it. init starts or restarts the server and stores the callback. The server events
 * report 0 on connect and -1 on close or error through that callback. The most recently opened
 * connection is kept in mWebSocket, and SendMsg writes to it.
 */
package com.mirovia.realtimevoice;

import java.net.InetSocketAddress;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

//全局单例模式
public class RealtimeVoiceWebService {

    public static final RealtimeVoiceWebService INSTANCE = new RealtimeVoiceWebService();
    private WebSocket mWebSocket;
    private VoiceResultCallBack voiceResultCallBack;
    private WebSocketServer mServer;

    //启动本地WebSocket服务
    public void init(VoiceResultCallBack voiceResultCallBack) {

        this.voiceResultCallBack = voiceResultCallBack;
        // Calling init again first stops the previous server so that the port can be bound again;
        // any error from stopping is ignored.
        if (mServer != null) {
            try {
                mServer.stop();
            } catch (Exception e) {
            }
            mServer = null;
            mWebSocket = null;
        }
        WebSocketServer wsserver = new WebSocketServer(new InetSocketAddress(
                9987)) {
            @Override
            public void onOpen(org.java_websocket.WebSocket conn, ClientHandshake handshake) {
                // A later connection replaces the earlier one as the target of SendMsg.
                mWebSocket = conn;
                System.out.println("wqre");
                RealtimeVoiceWebService.this.voiceResultCallBack.getVoiceResult(0, "AR设备已连接");
            }

            @Override
            public void onClose(org.java_websocket.WebSocket conn, int code, String reason, boolean remote) {
                System.out.println("dadad");
                RealtimeVoiceWebService.this.voiceResultCallBack.getVoiceResult(-1, "AR设备已断开");
            }

            @Override
            public void onMessage(org.java_websocket.WebSocket conn, String message) {

            }

            @Override
            public void onError(org.java_websocket.WebSocket conn, Exception ex) {
                System.out.println("SSSSSSSSSSSSSSSS"+ex.toString());
                RealtimeVoiceWebService.this.voiceResultCallBack.getVoiceResult(-1, "AR设备已断开");
            }

            @Override
            public void onStart() {
                 System.out.println("dadad");
            }
        };
        // Address reuse lets a restarted server bind port 9987 while the old socket may still be
        // closing.
        wsserver.setReuseAddr(true);
        wsserver.start();
        mServer = wsserver;
   }

    public void SendMsg(String msg) {
        try {
            // A message is dropped silently when there is no open connection, and send failures
            // are swallowed.
            if (mWebSocket == null
                    || msg == null
                    || mWebSocket.isClosing()
                    || mWebSocket.isClosed()) {
                return;
            }
            mWebSocket.send(msg);
        } catch (Exception e) {
        }
    }

}

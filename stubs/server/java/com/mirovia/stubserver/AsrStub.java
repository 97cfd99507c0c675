/*
 * Stand-in of the speech recognition service (asrProxyService ws://<host>:3002/asr), which can't be
 * had here: a plain WebSocket server (Java-WebSocket) speaking the protocol that realtimevoice/ reads,
 * started and stopped with BackendStub. Query: userId, prodCode, accessToken, v.
 * In: binary PCM, 16 kHz mono 16-bit little-endian. Out: JSON {code, type, content, remainingTime}.
 *
 * What it "recognises" is its plain choice, not speech: the audio is taken in half-second frames. A
 * frame whose loudness (RMS of its samples) is at least LOUD counts as speech and "is" the next word
 * of WORDS (round and round), sent at once as a partial result (ed "0") holding that word. The first
 * quiet frame after speech ends the sentence: a final result (ed = its end, ms of audio) holding the
 * sentence's words. Opening answers action "started".
 *
 * Remaining time: the user's asrRemainingTime in the backend stand-in, counted down by the audio
 * received (32000 bytes a second) and kept in the user; it is sent on opening and after each second
 * of audio. At zero it sends REMAINING_TIME 0 and closes (1000).
 * The access token must be a live session of the backend stand-in, checked on opening and with each
 * second of audio; else the answer is code 103 and the connection's audio is ignored from then on
 * (the app refreshes its token and opens a new connection).
 */
package com.mirovia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class AsrStub extends WebSocketServer {
    static final int PORT = 3002;
    static final String[] WORDS = {"大家", "早上好", "欢迎", "学习", "手语"};
    private static final int BYTES_PER_SECOND = 32000, FRAME = BYTES_PER_SECOND / 2, LOUD = 1000;

    /** One connection's state. */
    private static class Session {
        String token, sid = UUID.randomUUID().toString().replace("-", "");
        ByteBuffer frame = ByteBuffer.allocate(FRAME).order(ByteOrder.LITTLE_ENDIAN);
        long bytes, counted;
        int next;
        List<String> sentence = new ArrayList<>();
        boolean done;
    }

    private final Backend backend;
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception failure;

    private AsrStub(String host, Backend backend) {
        super(new InetSocketAddress(host, PORT));
        this.backend = backend;
        setReuseAddr(true);
    }

    /** Starts the stand-in on host:3002; throws when the port is taken. */
    static AsrStub start(String host, Backend backend) {
        try {
            AsrStub asr = new AsrStub(host, backend);
            asr.start();
            asr.started.await(10, TimeUnit.SECONDS);
            if (asr.failure != null) {
                throw asr.failure;
            }
            return asr;
        } catch (Exception e) {
            throw new IllegalStateException("AsrStub: can't listen on " + host + ":" + PORT + " (taken?)", e);
        }
    }

    void halt() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The user whose live session the token is, or null. */
    private JSONObject user(String token) {
        return backend.userOf(token);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Session s = new Session();
        for (String pair : String.valueOf(URI.create(handshake.getResourceDescriptor()).getQuery()).split("&")) {
            if (pair.startsWith("accessToken=")) {
                s.token = pair.substring(12);
            }
        }
        conn.setAttachment(s);
        System.out.println("[AsrStub] open " + handshake.getResourceDescriptor());
        if (check(conn, s)) {
            text(conn, s, "started", "");
        }
    }

    /** Sends the remaining time (closing at zero) or 103 for a token that is no longer live; false then. */
    private boolean check(WebSocket conn, Session s) {
        long left;
        synchronized (backend) {
            JSONObject user = user(s.token);
            if (user == null) {
                s.done = true;
                send(conn, 103, "ERROR", "令牌无效或已过期", 0);
                return false;
            }
            left = Math.max(0, user.getLongValue("asrRemainingTime") - (s.bytes - s.counted) * 1000 / BYTES_PER_SECOND);
            s.counted = s.bytes;
            user.put("asrRemainingTime", left);
        }
        send(conn, 0, "REMAINING_TIME", "", left);
        if (left <= 0) {
            s.done = true;
            conn.close(1000, "remaining time is 0");
        }
        return left > 0;
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer audio) {
        Session s = conn.getAttachment();
        while (audio.hasRemaining() && !s.done) {
            ByteBuffer part = audio.slice();
            part.limit(Math.min(audio.remaining(), s.frame.remaining()));
            s.frame.put(part);
            audio.position(audio.position() + part.limit());
            s.bytes += part.limit();
            if (!s.frame.hasRemaining()) {
                frame(conn, s);
            }
            if (s.bytes - s.counted >= BYTES_PER_SECOND) {
                check(conn, s);
            }
        }
    }

    /** A full half-second frame: a loud one is the next word, a quiet one ends a sentence. */
    private void frame(WebSocket conn, Session s) {
        double sum = 0;
        for (int i = 0; i < FRAME; i += 2) {
            sum += (double) s.frame.getShort(i) * s.frame.getShort(i);
        }
        s.frame.clear();
        if (Math.sqrt(sum / (FRAME / 2)) >= LOUD) {
            String word = WORDS[s.next++ % WORDS.length];
            s.sentence.add(word);
            text(conn, s, "result", result("0", List.of(word)));
        } else if (!s.sentence.isEmpty()) {
            text(conn, s, "result", result(String.valueOf(s.bytes * 1000 / BYTES_PER_SECOND), s.sentence));
            s.sentence = new ArrayList<>();
        }
    }

    /** A recognition result as data: {"cn":{"st":{"ed":ed,"rt":[{"ws":[{"cw":[{"w":word}]}, ...]}]}}}. */
    private static String result(String ed, List<String> words) {
        JSONArray ws = new JSONArray();
        for (String w : words) {
            ws.add(new JSONObject().fluentPut("cw", new JSONArray().fluentAdd(new JSONObject().fluentPut("w", w))));
        }
        JSONObject st = new JSONObject(true).fluentPut("ed", ed)
                .fluentPut("rt", new JSONArray().fluentAdd(new JSONObject().fluentPut("ws", ws)));
        return JSON.toJSONString(new JSONObject().fluentPut("cn", new JSONObject().fluentPut("st", st)));
    }

    private static void text(WebSocket conn, Session s, String action, String data) {
        send(conn, 0, "TEXT", JSON.toJSONString(new JSONObject(true).fluentPut("action", action).fluentPut("code", "0")
                .fluentPut("data", data).fluentPut("desc", "success").fluentPut("sid", s.sid)), 0);
    }

    private static void send(WebSocket conn, int code, String type, String content, long remainingTime) {
        if (conn.isOpen()) {
            conn.send(JSON.toJSONString(new JSONObject(true).fluentPut("code", code).fluentPut("type", type)
                    .fluentPut("content", content).fluentPut("remainingTime", remainingTime)));
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}

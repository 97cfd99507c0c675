/*
 * Stand-in of the app's backend, which can't be had here: a small in-memory server that answers the
 * calls the code makes (see /work/shared/SERVER.md), starting from stubs/server/data.json (path from
 * the system property backendstub.data, default stubs/server/data.json) and changing with the calls.
 * Sign-in is a plain stand-in: passwords as written in data.json, verification codes "sent" by
 * printing them to stdout, tokens random.
 *
 * Every port the code names gets the same handler, every path on every port:
 *   8890 user service, 3001 NLP, 8889 service addresses, 18000 direct NLP, 8888 pages and files.
 * POST <any prefix>/<funCode> (JSON {funCode, prodCode, token, args})   see Backend.call
 * POST .../translate (JSON {reqDTO:{requestText}})                       NLP split, no token
 * POST .../file, .../files, .../zipFile (multipart token, prodCode, file parts)
 * GET (or HEAD) /files/<name> (uploads, seeded files, or files in the folder of system property backendstub.files; Range asks a part), /agreement/<name>.html, /share/<videoId>
 *     /getF/apk/<name> (packages: the app's update, the TTS engine; a stand-in body naming the package)
 * Port 3002: the speech recognition stand-in (AsrStub), started and stopped with the rest.
 */
package com.mirovia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class BackendStub {
    public static final int[] PORTS = {8890, 3001, 8889, 18000, 8888};

    private final List<HttpServer> servers = new ArrayList<>();
    private final Backend backend;
    private AsrStub asr;

    private BackendStub(Backend backend) {
        this.backend = backend;
    }

    /** Starts the stand-in on host, on every port of PORTS; throws when a port is taken. */
    public static BackendStub start(String host) {
        Path data = Paths.get(System.getProperty("backendstub.data", "stubs/server/data.json"));
        BackendStub stub;
        try {
            stub = new BackendStub(new Backend(host, Files.readString(data)));
        } catch (IOException e) {
            throw new IllegalStateException("BackendStub: can't read " + data.toAbsolutePath(), e);
        }
        for (int port : PORTS) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
                server.createContext("/", stub::handle);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
                stub.servers.add(server);
            } catch (IOException e) {
                stub.stop();
                throw new IllegalStateException("BackendStub: can't listen on " + host + ":" + port + " (taken?)", e);
            }
        }
        try {
            stub.asr = AsrStub.start(host, stub.backend);
        } catch (IllegalStateException e) {
            stub.stop();
            throw e;
        }
        return stub;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        if (asr != null) {
            asr.halt();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        start(host);
        System.out.println("BackendStub listening on " + host + " ports 8890 3001 8889 18000 8888 3002");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                if (path.startsWith("/files/")) {
                    Path file = backend.file(last);
                    if (file != null) {
                        String type = URLConnection.guessContentTypeFromName(last), range = ex.getRequestHeaders().getFirst("Range");
                        byte[] bytes = Files.readAllBytes(file);
                        if (range != null && range.matches("bytes=\\d+-\\d*")) { // a part, as downloads resume
                            String[] r = range.substring(6).split("-", -1);
                            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(r[1]), bytes.length - 1);
                            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                            send(ex, 206, type == null ? "application/octet-stream" : type, java.util.Arrays.copyOfRange(bytes, from, to + 1));
                            return;
                        }
                        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                        return;
                    }
                }
                if (path.startsWith("/getF/apk/")) {
                    send(ex, 200, "application/vnd.android.package-archive",
                            ("stand-in package " + last).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String page = path.startsWith("/agreement/") ? backend.agreement(last)
                        : path.startsWith("/share/") ? backend.sharePage(last) : null;
                if (page == null) {
                    send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Object answer;
            if (type != null && type.startsWith("multipart/")) {
                answer = backend.upload(last, parts(body, type));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JSONObject req = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                if ("translate".equals(last)) {
                    JSONObject dto = req.getJSONObject("reqDTO");
                    answer = backend.nlp(dto == null ? "" : dto.getString("requestText"));
                } else {
                    answer = backend.call(last, req);
                }
            }
            System.out.println("[BackendStub] " + ex.getLocalAddress().getPort() + " POST " + path + " -> "
                    + ((JSONObject) answer).getOrDefault("code", "WordSequence"));
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { // the headers a GET would answer, no body
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body: each {name, filename (or null), data}. */
    private static List<Object[]> parts(byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0 || body[start] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            parts.add(new Object[]{param(head, "name"), param(head, "filename"), data});
            at = next;
        }
        return parts;
    }

    private static String param(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        i += key.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

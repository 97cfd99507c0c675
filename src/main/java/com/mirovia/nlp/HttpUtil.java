/*
 * Sends JSON over HttpURLConnection. post does the blocking exchange, and postAsynHttps runs it
 * and maps its result or exception to the callback codes.
 */
package com.mirovia.nlp;

import com.mirovia.Https.HttpsCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs a JSON body on a background thread. The callback gets 0 and the answer's body, or -1 and
 * the error, on that thread.
 */
public class HttpUtil {
    public static final HttpUtil INSTANCE = new HttpUtil();

    public void postAsynHttps(final String url, final String json, final HttpsCallBack httpsCallBack) {
        // A new thread is started per request and the callback runs on it, so UI work must be
        // posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String result;
                try {
                    result = post(url, json);
                    code = 0;
                } catch (Exception e) {
                    code = -1;
                    // String.valueOf turns a null exception message into the text "null".
                    result = String.valueOf(e.getMessage());
                }
                if (httpsCallBack != null) {
                    httpsCallBack.GetResult(code, result);
                }
            }
        }).start();
    }

    public static String post(String url, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Waits up to 10 s to connect and 30 s for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(json.getBytes(StandardCharsets.UTF_8));
            os.close();
            int status = conn.getResponseCode();
            // Any status other than 200 throws, so postAsynHttps reports -1 with "http" and the
            // status.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("http " + status);
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            // The body is decoded as UTF-8, regardless of the charset the response declares.
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnect runs after both success and failure.
            conn.disconnect();
        }
    }
}

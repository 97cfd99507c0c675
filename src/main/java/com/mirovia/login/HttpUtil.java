package com.mirovia.login;

/**
 * POSTs a JSON body and waits for the answer. The request itself runs on a worker thread (the
 * caller may be the main thread); the callback then runs on the caller's thread with 0 and the
 * answer's body, or -1 and the error.
 */
public class HttpUtil {
    public static final HttpUtil INSTANCE = new HttpUtil();

    public void postSynHttps(final String url, final String json, HttpsCallBack httpsCallBack) {
        final String[] result = new String[1];
        final int[] code = {-1};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = com.mirovia.nlp.HttpUtil.post(url, json);
                    code[0] = 0;
                } catch (Exception e) {
                    result[0] = String.valueOf(e.getMessage());
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            result[0] = String.valueOf(e.getMessage());
        }
        if (httpsCallBack != null) {
            httpsCallBack.GetResult(code[0], result[0]);
        }
    }
}

/*
 * Sends text to the NLP backend through asynchronous HttpUtil posts and turns the responses into
 * SplitText results for callbacks. init must run first: it stores the control endpoint's base URL,
 * the product code and the tokens, and it builds the direct translate address that
 * requireNlpDirect, requireNlpTextDirect and isCorrectWord post to. RefreshToken replaces the
 * tokens used by later control requests. requireNlpTextsDirect calls requireNlpTextDirect once per
 * text, in order, on a background thread, and keeps its progress in the instance fields
 * mSplitTexts, mIndex and bNext.
 */
package com.mirovia.nlp;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mirovia.serveraddress.BackendAddress;

import org.json.JSONObject;

public class NlpUtil {
    String url;
    int userId;
    String prodCode;
    String funCode;
    String accessToken;
    String refreshToken;
    Context context;
    public void init(String url, int userId, String prodCode, String accessToken, String refreshToken, Context context){
        this.url  = url;
        this.userId = userId;
        this.prodCode = prodCode;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.context = context;
        // The port and path are fixed; only the host comes from BackendAddress for the given
        // context.
        NlpDirectAddress = "http://" + BackendAddress.host(context) + ":18000/translate?";
    }

    /**
     * Shared instance; the constructor is public as well, and each instance keeps its own
     * configuration and batch state.
     */
    public static final NlpUtil INSTANCE = new NlpUtil();

    public NlpUtil() {
        // This function code is used both in the request body and as the last path segment of the
        // control URL.
        funCode = "QB104000";
    }

    public void RefreshToken(String accessToken, String refreshToken){
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    /**
     * Posts the text, together with funCode, prodCode and the current access token, to
     * url/funCode. The callback gets 0 and a parsed SplitText when the body mentions WordSequence.
     * It gets 103 when the body is JSON with code "103", and 2 for any other JSON code. It gets 1
     * when the body isn't JSON or has no code field. On a transport failure it gets the transport
     * code with an empty SplitText.
     */
    public void requireNLPByControl(final String text, final NlpResultCallBack nlpCallBack){
        NlpRequestParam nlpRequestParam = new NlpRequestParam();
        nlpRequestParam.funCode = this.funCode;
        nlpRequestParam.prodCode = this.prodCode;
        nlpRequestParam.token = this.accessToken;
        NlpArgs nlpArgs = new NlpArgs();
        nlpArgs.text = text;
        nlpRequestParam.args = nlpArgs;
        String data = nlpRequestParam.toString();
        // File.separator is "/" here, so a base of host/api gives host/api/QB104000.
        String url = this.url + File.separator + this.funCode;
        HttpUtil.INSTANCE.postAsynHttps(url, data, new com.mirovia.Https.HttpsCallBack() {
            @Override
            public void GetResult(int code, String result) {
                if (code == 0){
                    // This is a substring test, not a parse: any successful body that contains
                    // WordSequence is passed to SplitText, which parses it itself.
                    if (result != null && !result.isEmpty() && result.contains("WordSequence")){
                        SplitText splitText = new SplitText(text, result);
                        nlpCallBack.GetNlpResult(0, splitText);
                    }else{
                        try{
                            JSONObject object = new JSONObject(result);
                            String error_code = object.getString("code");
                            if ("103".equals(error_code)){
                                nlpCallBack.GetNlpResult(103, new SplitText());
                            }else{
                                nlpCallBack.GetNlpResult(2, new SplitText());
                            }
                        } catch (Exception e) {
                            nlpCallBack.GetNlpResult(1,new SplitText());
                        }

                    }
                }else{
                    nlpCallBack.GetNlpResult(code, new SplitText());
                }
            }
        });
    }

    private String NlpDirectAddress;
    /**
     * Pass-through: posts the NlpDTO JSON to the direct address and hands the caller the code and
     * body unchanged.
     */
    public void requireNlpDirect(String text, com.mirovia.Https.HttpsCallBack httpsCallBack){
        NlpDTO nlpDTO = new NlpDTO(text);
        String data = nlpDTO.toString();
        HttpUtil.INSTANCE.postAsynHttps(NlpDirectAddress, data, httpsCallBack);
    }

    /**
     * Unlike requireNLPByControl, any code-0 body is parsed without a WordSequence check. A
     * non-JSON body therefore yields a SplitText with an empty title and no splits, not an error
     * code.
     */
    public void requireNlpTextDirect(final String text, final NlpResultCallBack nlpCallBack){
        NlpDTO nlpDTO = new NlpDTO(text);
        String data = nlpDTO.toString();
        HttpUtil.INSTANCE.postAsynHttps(NlpDirectAddress, data, new com.mirovia.Https.HttpsCallBack() {
            @Override
            public void GetResult(int code, String result) {
                if (code == 0){
                    SplitText splitText = new SplitText(text, result);
                    nlpCallBack.GetNlpResult(0, splitText);
                }else{
                    nlpCallBack.GetNlpResult(code, new SplitText());
                }
            }
        });
    }

    /**
     * Reports through the code whether the text needs no correction: 1 means it does not, 0 means
     * it does. Every path echoes inputText as the result string. A blank or single-space input, an
     * NlpDTO failure, a transport error or a parse failure all report 0. A response reports 0 when
     * any split has key 2, 3 or 5.
     */
    public void isCorrectWord(String inputText, com.mirovia.Https.HttpsCallBack correctCallBack){
        if (inputText == "" || " ".equals(inputText) || inputText.isEmpty()) {
            if (correctCallBack != null){
                correctCallBack.GetResult(0, inputText);
            }
            return;
        }
        String data;
        try{
            NlpDTO nlpDTO = new NlpDTO(inputText);
            data = nlpDTO.toString();
        }catch (Exception e){
            if (correctCallBack != null){
                correctCallBack.GetResult(0, inputText);
            }
            return;
        }
        HttpUtil.INSTANCE.postAsynHttps(NlpDirectAddress, data, new com.mirovia.Https.HttpsCallBack() {
            @Override
            public void GetResult(int code, String result) {
                if (code == 0){
                    // SplitText swallows JSONException, so a non-JSON body leaves splits empty and
                    // counts as correct. The catch below handles other failures, such as a
                    // non-numeric State.
                    boolean correct = true;
                    try{
                        SplitText splitText = new SplitText(inputText, result);
                        for(int i=0; i<splitText.splits.size();i++){
                            // Key 1 does not count against correctness; only keys 2, 3 and 5 do.
                            if (splitText.splits.get(i).key == 2 || splitText.splits.get(i).key == 3 || splitText.splits.get(i).key == 5){
                                correct = false;
                                break;
                            }
                        }
                    }catch (Exception e){
                        correct = false;
                    }
                    int correctInt = correct?1:0;
                    correctCallBack.GetResult(correctInt, inputText);
                }else{
                    correctCallBack.GetResult(0, inputText);
                }
            }
        });
    }

    /**
     * Batch state shared by every requireNlpTextsDirect call on this instance. The fields are
     * volatile so that the polling loop sees the updates made in the result callback.
     */
    private volatile List<SplitText> mSplitTexts = new ArrayList<SplitText>();
    private volatile int mIndex = 0;
    private volatile boolean bNext = false;

    /**
     * Sends the texts one at a time, in order, and starts the next only after the previous
     * callback has run; it reports once, with code 0, when all have answered. Only code-0 results
     * are collected, so the list can be shorter than texts and positions need not match. For
     * ["a","b"] with a failed first request, the callback receives one SplitText, for "b". An
     * empty list reports an empty result at once.
     */
    public void requireNlpTextsDirect(final List<String> texts, final NlpResultsCallBack nlpResultsCallBack){ //子线程
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks the caller's list for the whole batch. The fields reset below belong to
                // the instance, so two overlapping batches on different lists would share them.
                synchronized(texts){
                    mSplitTexts = new ArrayList<SplitText>();
                    mIndex = 0;
                    bNext = true;
                    if (texts.isEmpty() && nlpResultsCallBack != null){
                        nlpResultsCallBack.GetNlpResults(0, mSplitTexts);
                    }
                    while(mIndex < texts.size()) {
                        // Busy-waits, yielding, until the previous request's callback sets bNext,
                        // which keeps exactly one request in flight.
                        if (!bNext) { Thread.yield(); continue; }
                        bNext = false;
                        if(mIndex > texts.size() - 1) break;
                        String text = texts.get(mIndex);
                        requireNlpTextDirect(text, new NlpResultCallBack() {
                            @Override
                            public void GetNlpResult(int code, SplitText splitText) {
                                if (code == 0){
                                    mSplitTexts.add(splitText);
                                }
                                // Failed texts are counted too, so a failure still advances the
                                // loop and lets the final report fire.
                                mIndex++;
                                if (mIndex == texts.size()){
                                    if (nlpResultsCallBack != null){
                                        nlpResultsCallBack.GetNlpResults(0, mSplitTexts);
                                    }
                                }
                                // Set last, after mIndex and any final report, so the loop tests
                                // mIndex only once it holds the updated value.
                                bNext = true;
                            }
                        });
                    }
                }
            }
        });
        thread.start();
    }
}

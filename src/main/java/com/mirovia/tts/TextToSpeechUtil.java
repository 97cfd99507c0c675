/*
 * Wraps Android TextToSpeech bound to one specific engine package, and feeds audio to a
 * CommonAudioUtil for waveform data. init must run first with a Context; the engine is usable only
 * after its asynchronous onInit succeeds and sets bInit. Text can be spoken aloud or synthesized
 * into the output file, and a PCM file at the input path can be turned into waveform heights.
 * commonAudioUtil is not assigned in this class, so callers must set it before any method that
 * uses it.
 */
package com.mirovia.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TextToSpeechUtil {
    public static final TextToSpeechUtil INSTANCE = new TextToSpeechUtil();
    public CommonAudioUtil commonAudioUtil;
    private String inputFilePath;
    private boolean bInit = false;
    private String outputFilePath;
    public TextToSpeech mSpeech;
    private Context context;

    public void init(Context context) {
        this.context = context;
        // Any earlier engine is shut down, so repeated init calls do not leave two engines bound.
        if (mSpeech != null) mSpeech.shutdown();
        mSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On failure bInit stays false, so checkTTSServerEnable and textToAudioFile will
                // call init again.
                if (status != TextToSpeech.SUCCESS) return;
                mSpeech.setLanguage(Locale.CHINA);
                mSpeech.setPitch(1.0f);
                mSpeech.setSpeechRate(1.0f);
                bInit = true;
            }
        }, "com.iflytek.speechcloud");
    }

    /**
     * Checks that the engine list contains the required package. If it does, success runs;
     * otherwise a toast is shown, bInit is cleared and faild runs.
     */
    public void checkTTSServerEnable(Runnable success, Runnable faild) {
        if (!bInit) {
            init(context);
        }

        if (mSpeech == null) {
            bInit = false;
            Toast.makeText(context, "tts引擎没有初始化！", Toast.LENGTH_SHORT).show();
            return;
        }
        List<TextToSpeech.EngineInfo> engines = mSpeech.getEngines();
        boolean hasXFEngine = false;
        for (int i = 0; i < engines.size(); i++) {
            if ("com.iflytek.speechcloud".equals(engines.get(i).name)) {
                hasXFEngine = true;
                break;
            }
        }
        if (hasXFEngine) {
            if (success != null) {
                success.run();
            }
        } else {
            bInit = false;
            Toast.makeText(context, "无法使用文本转语音功能，请安装对应服务！", Toast.LENGTH_SHORT).show();
            if (faild != null) {
                faild.run();
            }
        }
    }

    public void setOutFilePath(String path) {
        outputFilePath = path;
    }

    public void setInputFilePath(String path) {
        inputFilePath = path;
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void fileToAudio() {
        File file = new File(inputFilePath);
        if (!file.exists() || file.length() == 0L || file.isDirectory()) return;
        commonAudioUtil.setOver(true);
        commonAudioUtil.getAudioData(inputFilePath);
    }

    public ArrayList<Double> fileToAudioWaveData() {
        File file = new File(inputFilePath);
        if (!file.exists() || file.length() == 0L || file.isDirectory()) return new ArrayList<>();
        commonAudioUtil.setOver(true);
        commonAudioUtil.getAudioData(inputFilePath);
        // Returns the heights list held by CommonAudioUtil after reading the input file, or a new
        // empty list if the file is missing, empty or a directory.
        return commonAudioUtil.getmHeightsAtThisZoomLevel();
    }

    public void continueToWave() {
        // Reads the input file again only while CommonAudioUtil's over flag is false.
        if (!commonAudioUtil.getOver()) {
            File file = new File(inputFilePath);
            if (!file.exists() || file.length() == 0L || file.isDirectory()) return;
            commonAudioUtil.getAudioData(inputFilePath);
        }
    }

    public void speechText(String text, int speed) {
        //设置语速
        mSpeech.setSpeechRate((float) (speed * 1.0));
        // QUEUE_FLUSH drops anything still queued. The printed value is speak()'s status, which is
        // 0 (SUCCESS) when the request was queued.
        int result = mSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "0");
        System.out.println("文本转语音发生了错误：" + result);
    }

    public void release() {
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
        }
        // Clearing bInit makes the next checkTTSServerEnable or textToAudioFile call build a new
        // engine.
        bInit = false;
    }

    public void stop() {
        if (mSpeech != null) {
            mSpeech.stop();
        }
    }

    private class TTSListener implements TextToSpeech.OnInitListener {


        @Override
        public void onInit(int i) {

        }
    }


    public void textToAudio(String text) {
        File file = new File(outputFilePath);
        if (file.isDirectory()) {
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener forwards synthesized audio to CommonAudioUtil as it arrives: the format
        // first in onBeginSynthesis, then each audio chunk, while the engine also writes the file.
        mSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onDone(String s) {

            }

            @Override
            public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
                super.onBeginSynthesis(utteranceId, sampleRateInHz, audioFormat, channelCount);
                commonAudioUtil.setmChannels(channelCount);
                commonAudioUtil.setmSampleRate(sampleRateInHz);
                commonAudioUtil.setOver(true);
            }

            @Override
            public void onAudioAvailable(String utteranceId, byte[] audio) {
                super.onAudioAvailable(utteranceId, audio);
                commonAudioUtil.getAudioData(audio);
            }

            @Override
            public void onError(String s) {

            }
        });
        // The utterance id is this class's name. The call queues synthesis and returns before the
        // file is finished.
        mSpeech.synthesizeToFile(text, null, file, getClass().getName());
    }

    public void textToAudioFile(String text, UtteranceProgressListener listener) {
        // Re-creates the engine when it is missing or not yet initialised.
        if (mSpeech == null || !bInit) init(context);
        mSpeech.setOnUtteranceProgressListener(listener);
        File file = new File(outputFilePath);
        if (file.isDirectory()) {
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSpeech.synthesizeToFile(text, null, file, getClass().getName());
    }

}

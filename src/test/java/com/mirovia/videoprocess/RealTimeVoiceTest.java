package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.mirovia.Start;
import com.mirovia.controlls.uisliderlayout.SliderDeblockLayout;
import com.mirovia.login.LoginUtil;
import com.mirovia.stubserver.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** E8: real-time voice from program 2's menu, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RealTimeVoiceTest {
    BackendStub backend;
    Activity voice;

    @Before
    public void startBackend() {
        backend = Start.backend();
        // a device with a microphone, whose user has allowed recording
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
    }

    @After
    public void stopBackend() {
        // the user leaves with the back key, which stops recognition and the avatar's queue
        voice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Start.idle(Duration.ofMillis(100));
        ShadowAudioRecord.clearSource();
        backend.stop();
    }

    @Test
    public void voiceIsShownKeptInTheHistoryAndSigned() throws Exception {
        Activity voice = unlock(open(64000, null)); // two seconds of speech, then quiet
        TextView subtitle = voice.findViewById(R.id.SubtitleInitTxt);
        // partial results: the words so far are shown, nothing is kept yet
        String partial = until(() -> subtitle.getText().toString().startsWith("大家") ? subtitle.getText().toString() : null);
        assertEquals(0, history(voice).getAdapter().getItemCount());
        // the final result: kept in the history, handed to NLP, and the avatar plays its words
        List<String> signed = until(() -> history(voice).getAdapter().getItemCount() == 1
                ? words(voice.findViewById(R.id.SubtitleRecycleViewLayout)) : null);
        RecyclerView.ViewHolder item = history(voice).getAdapter().createViewHolder(history(voice), 0);
        history(voice).getAdapter().bindViewHolder(item, 0);
        String sentence = ((TextView) item.itemView.findViewById(R.id.briefTxtView)).getText().toString();
        System.out.println("partial: " + partial + ", final: " + sentence + ", signed: " + signed);
        assertTrue(sentence.startsWith(partial) && "大家早上好欢迎学习".startsWith(sentence));
        assertEquals(sentence, String.join("", signed));
        assertEquals(View.INVISIBLE, subtitle.getVisibility());
    }

    @Test
    public void remainingTimeRunningOutStopsRecognition() throws Exception {
        Activity voice = unlock(open(Long.MAX_VALUE, "10000000002")); // a user with 3 s left, speaking on
        assertEquals("剩余时长为0", until(ShadowToast::getTextOfLatestToast));
        SliderDeblockLayout slider = voice.findViewById(R.id.sliderDeblockLayout);
        assertFalse(slider.getVoicingState());
        // the time used is kept: opening again says there is none left
        ShadowToast.reset();
        open(0, "10000000002");
        assertEquals("语音时长为0", until(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void theSliderCountsOneSecondASecondAfterAStopAndAQuickStart() {
        Activity host = voice = Robolectric.buildActivity(Activity.class).setup().get();
        SliderDeblockLayout slider = (SliderDeblockLayout) LayoutInflater.from(host).inflate(R.layout.layout_slider_deblock, null);
        host.setContentView(slider);
        slider.init(10_000);
        slider.startTimeTick();
        Start.idle(Duration.ofMillis(500));
        slider.slidedBtn.performClick(); // stopped half a second in, and started again at once
        slider.startTimeTick();
        Start.idle(Duration.ZERO);
        assertEquals("金卡特权  00:00:08", slider.tipsTxt.getText().toString());
        Start.idle(Duration.ofMillis(1000));
        assertEquals("金卡特权  00:00:07", slider.tipsTxt.getText().toString());
    }

    @Test
    public void tokenRefreshGivesUpAfterTenExpiries() throws Exception {
        // a backend whose access tokens last one second: each expiry ends recognition with code 103,
        // the app refreshes its token and starts again, ten times at most
        backend.stop();
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json"))
                .replace("\"accessTokenSeconds\": 7200", "\"accessTokenSeconds\": 1"));
        System.setProperty("backendstub.data", data.toString());
        try {
            backend = Start.backend();
        } finally {
            System.clearProperty("backendstub.data");
        }
        RealTimeVoiceActivity voice = (RealTimeVoiceActivity) unlock(open(0, null));
        for (int i = 0; i < 10; i++) {
            String token = voice.userData.accessToken;
            until(() -> token.equals(voice.userData.accessToken) ? null : "refreshed");
        }
        Dialog dialog = until(ShadowDialog::getLatestDialog);
        assertEquals("同声手语多次发生令牌失效，是否退出同声手语？",
                ((TextView) dialog.findViewById(R.id.confirmtxt)).getText().toString());
    }

    /**
     * Opens real-time voice from program 2's menu (which logs in user 10000000000), or for the
     * user of this mobile (password 123456), with a microphone that hears a tone for its first
     * loud bytes and quiet after.
     */
    Activity open(long loud, String mobile) throws Exception {
        long[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, at[0] += 2) {
                    short s = at[0] < loud ? (short) (8000 * Math.sin(at[0] * Math.PI * 440 / 16000)) : 0;
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
        Activity menu = Start.launch(new Intent("mainActivity"));
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.openRealVoiceView).performClick();
        Intent intent = until(() -> shadowOf(menu).getNextStartedActivity());
        if (mobile != null) {
            String[] done = {null};
            LoginUtil.INSTANCE.LoginByMobile(mobile, "123456", (code, message) -> done[0] = message);
            until(() -> done[0]);
            intent.putExtra("userData", JSON.toJSONString(LoginUtil.INSTANCE.getCurrentUserData()));
        }
        return voice = SignProjectTest.loadPage(Start.launch(intent));
    }

    /** Swipes the slider's knob to its right end. */
    static Activity unlock(Activity voice) {
        View knob = ((SliderDeblockLayout) voice.findViewById(R.id.sliderDeblockLayout)).slidingBtn;
        int end = ((View) knob.getParent()).getWidth();
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int x = 10; x <= end; x += 10) {
            knob.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, 0, 0));
        }
        knob.dispatchTouchEvent(MotionEvent.obtain(0, end, MotionEvent.ACTION_UP, end, 0, 0));
        return voice;
    }

    static RecyclerView history(Activity voice) {
        return voice.findViewById(R.id.showLabelScrollView);
    }

    /** The words on screen in the avatar's subtitle strip, or null while there are none. */
    static List<String> words(RecyclerView strip) {
        List<String> words = new ArrayList<>();
        for (TextView word : Start.find(strip, TextView.class)) {
            words.add(word.getText().toString());
        }
        return words.isEmpty() ? null : words;
    }

    /** Runs the main looper in small steps until the value is there. */
    static <T> T until(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(30);
            Start.idle(Duration.ofMillis(10));
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }
}

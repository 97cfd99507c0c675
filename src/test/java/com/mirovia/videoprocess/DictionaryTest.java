/*
 * Robolectric tests of the sign dictionary against a stub backend that is started before each test
 * and stopped after it. The first test walks the UI from MainActivity. It opens the dictionary and
 * feeds the avatar its model-load codes. It then picks a word from the index, waits for the
 * subtitle, the drawer's gesture list, the analysis grid and text-to-speech to show it, and finds
 * it in the search history. The second test drives SentenceDataUtil, SearchUtil and DictionaryUtil
 * directly, each set up with the rules folder, stub URL and key, and checks that their state lasts
 * across a fresh init. It ends by checking the side bar's letter jump on a bare activity. The
 * helpers poll the looper and collect shown texts by view id.
 */
package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mirovia.Start;
import com.mirovia.controlls.uisearch.Contact;
import com.mirovia.controlls.uisearch.UiSearchLayout;
import com.mirovia.jni.SignLangView;
import com.mirovia.searchcollectionhistory.DictionaryUtil;
import com.mirovia.searchcollectionhistory.SearchData;
import com.mirovia.searchcollectionhistory.SearchUtil;
import com.mirovia.searchcollectionhistory.SentenceData;
import com.mirovia.searchcollectionhistory.SentenceDataUtil;
import com.mirovia.searchcollectionhistory.WordEntry;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.tts.TextToSpeechUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** E9: the sign dictionary that MainActivity opens, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DictionaryTest {
    BackendStub backend;

    @Before
    public void startBackend() {
        backend = Start.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void wordPickedFromTheIndexIsShownAndPlayed() throws Exception {
        Activity menu = Start.launch(new Intent("mainActivity"));
        menu.findViewById(R.id.openDictionaryView).performClick(); // logs in through LoginUtil
        // Waits until exactly one shown, non-empty daily sentence is under the dictionary view,
        // which means the dictionary has finished opening.
        until(() -> texts(menu, R.id.DictionaryBindsView, R.id.DaySentenceShowTxt).size() == 1);
        // Searches the whole window because the avatar view is not found by an id here.
        SignLangView page = Start.find(menu.getWindow().getDecorView(), SignLangView.class).get(0);
        page.processModelLoad(100); // the avatar page's part
        page.processModelLoad(101);
        openSearch(menu);
        menu.findViewById(R.id.dicIndexBtn).performClick();
        Start.idle(Duration.ofMillis(100));
        // The index lists the words ordered by the first letter of their spelling: p, w, x, x, x,
        // z.
        assertEquals(List.of("朋友", "我们", "谢谢", "喜欢", "学习", "再见"), texts(menu, R.id.rv_contacts, R.id.tv_name));
        for (TextView row : Start.find(menu.findViewById(R.id.rv_contacts), TextView.class)) {
            // The click goes to the row's parent, the list item that holds the name text.
            if (row.getText().toString().equals("谢谢")) {
                ((View) row.getParent()).performClick();
                break;
            }
        }
        // NLP splits it, the gesture list and the analysis grid show it, the avatar plays it
        until(() -> subtitles(menu).size() == 1 && subtitles(menu).get(0).getCurrentTextColor() == 0xffff0000);
        assertEquals("谢谢", subtitles(menu).get(0).getText().toString());
        menu.findViewById(R.id.pullView).performClick(); // the drawer opens on the gestures and the grid
        // Gives the drawer 1.5 s to open and its lists to bind before they are read.
        Start.idle(Duration.ofMillis(1500));
        assertEquals(List.of("谢谢"), texts(menu, R.id.GestureRecycleView, R.id.word));
        assertEquals(List.of("一手伸出拇指，向下弯动两下。"), texts(menu, R.id.GestureRecycleView, R.id.explain));
        assertEquals("谢谢", Start.find(menu.findViewById(R.id.mGridView), TextView.class).get(0).getText().toString());
        // The shadow of the shared TextToSpeech records the last spoken text, which shows the word
        // was also spoken.
        assertEquals("谢谢", shadowOf(TextToSpeechUtil.INSTANCE.mSpeech).getLastSpokenText());
        openSearch(menu);
        // Reopening search shows the picked word in the history rows (id record).
        assertEquals(List.of("谢谢"), texts(menu, R.id.rv_contacts, R.id.record));
    }

    @Test
    public void historyDailySentenceAndIndexLetters() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The stub backend serves this URL on port 8890.
        String url = "http://" + Start.host() + ":8890/service/";
        // the daily sentence is one of the user's copy of sentence.sentence, copied once from the assets
        SentenceDataUtil.INSTANCE.init(app, "rules", url, "SL16", "");
        String shipped = new String(app.getAssets().open("sentence.sentence").readAllBytes(), StandardCharsets.UTF_8);
        List<String> sentences = new ArrayList<>();
        JSON.parseArray(shipped, SentenceData.class).forEach(s -> sentences.add(s.Sentence));
        // Whichever sentence is drawn at random must be one of those in the shipped asset.
        assertTrue(sentences.contains(SentenceDataUtil.INSTANCE.GetRandomSentence().Sentence));
        // Overwrites the user's copy, so the next init must read it rather than the asset; the
        // only sentence left is the one drawn.
        Files.write(new File(app.getExternalFilesDir("rules"), "sentence.sentence").toPath(),
                "[{\"Sentence\":\"你好\"}]".getBytes(StandardCharsets.UTF_8));
        SentenceDataUtil.INSTANCE.init(app, "rules", url, "SL16", "");
        assertEquals("你好", SentenceDataUtil.INSTANCE.GetRandomSentence().Sentence);

        // the search history: once per text, latest first, kept in the user's file, deleted, cleared
        SearchUtil history = SearchUtil.INSTANCE;
        // An empty history at first shows the user's file starts empty for this test.
        history.init(app, "rules", "", 1, url, "SL16");
        assertEquals(List.of(), history(app));
        history.addSearchDataHistory("朋友");
        // The short sleeps give each entry a distinct time, so ordering by time is deterministic.
        Thread.sleep(5);
        history.addSearchDataHistory("谢谢");
        Thread.sleep(5);
        // Adding the same text again moves it to the front without a second entry: [朋友, 谢谢], not
        // three items.
        history.addSearchDataHistory("朋友");
        // release(true) keeps the history, and history() reads it back through a fresh init, so
        // this checks what was stored.
        history.release(true);
        assertEquals(List.of("朋友", "谢谢"), history(app));
        history.removeSearchDataHistory("朋友");
        history.release(true);
        assertEquals(List.of("谢谢"), history(app));
        // release(false) empties the stored history, so the next read is empty.
        history.release(false);
        assertEquals(List.of(), history(app));

        // the index letters come from the words' spelling, also when the dictionary is opened again
        DictionaryUtil.INSTANCE.init(app, "rules", "", url, "SL16");
        // The second init stands for opening the dictionary again; the letter lookup must still
        // return each word once.
        DictionaryUtil.INSTANCE.init(app, "rules", "", url, "SL16");
        List<String> x = new ArrayList<>();
        for (WordEntry entry : DictionaryUtil.INSTANCE.GetEntryExplanationsLetter('x')) {
            x.add(entry.Word);
        }
        // Of the index words, only these three have a spelling that starts with x, and they keep
        // the index order.
        assertEquals(List.of("谢谢", "喜欢", "学习"), x);
        // a letter of the side bar jumps to its first word
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_dictionary);
        UiSearchLayout search = activity.findViewById(R.id.SearchLayout);
        search.setVisibility(View.VISIBLE);
        List<Contact> contacts = new ArrayList<>();
        // Builds 78 contacts, A1 to Z3, three per letter, with the letter as each one's group.
        for (char c = 'A'; c <= 'Z'; c++) {
            for (int i = 1; i <= 3; i++) {
                contacts.add(new Contact(String.valueOf(c), c + "" + i));
            }
        }
        search.init(activity, new ArrayList<>(), contacts, null);
        activity.findViewById(R.id.dicIndexBtn).performClick();
        Start.idle(Duration.ofMillis(100));
        View bar = activity.findViewById(R.id.side_bar);
        // The bar is split into 26 equal letter bands; 12.5/26 of its height is the middle of band
        // 12 counting from A = 0, which is M.
        float y = bar.getHeight() * 12.5f / 26; // M
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        Start.idle(Duration.ofMillis(100));
        // After the jump, the first name shown must be the first contact of M.
        assertEquals("M1", texts(activity, R.id.rv_contacts, R.id.tv_name).get(0));
    }

    /** The history as the next opening of the dictionary reads it from the user's file. */
    static List<String> history(Context app) {
        SearchUtil.INSTANCE.init(app, "rules", "", 1, "", "SL16");
        List<String> texts = new ArrayList<>();
        for (SearchData data : SearchUtil.INSTANCE.getAllSearchDataByTimeOrder()) {
            texts.add(data.text);
        }
        return texts;
    }

    static void openSearch(Activity menu) {
        // Two clicks: one opens the search panel and one focuses its input; the 100 ms idle lets
        // the panel lay out.
        menu.findViewById(R.id.DaySentenceSearch).performClick();
        menu.findViewById(R.id.DictSearchClickLayout).performClick();
        Start.idle(Duration.ofMillis(100));
    }

    /** The shown texts of the views with this id under the view with that id. */
    static List<String> texts(Activity activity, int under, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : Start.find(activity.findViewById(under), TextView.class)) {
            if (view.getId() == id && view.isShown() && view.length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /**
     * All TextViews in the subtitle strip, shown or not.
     */
    static List<TextView> subtitles(Activity activity) {
        return Start.find(activity.findViewById(R.id.DictSubtitleRecycleViewLayout), TextView.class);
    }

    /**
     * Polls up to 100 times at 100 ms each (about 10 s); on timeout it returns quietly and the
     * next assertion reports the failure.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
    }
}

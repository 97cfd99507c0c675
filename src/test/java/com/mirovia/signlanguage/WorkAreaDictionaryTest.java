/*
 * Starts the stub backend before the test and stops it afterwards. The test opens the home screen
 * with saved credentials and waits until CONSTANT.nlpServerAddress is filled. It then switches to
 * the dictionary tab, feeds two model-load codes to the avatar view, and checks that a non-empty
 * daily sentence and the play control are shown.
 */
package com.mirovia.signlanguage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mirovia.Start;
import com.mirovia.jni.SignLangView;
import com.mirovia.stubserver.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** E9 in program 1: after the login with saved credentials, the work area shows the sign dictionary. */
@RunWith(RobolectricTestRunner.class)
public class WorkAreaDictionaryTest {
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
    public void workAreaShowsTheDictionaryAfterLogin() throws Exception {
        Activity home = Start.home().get();
        // Polls up to 50 times at 100 ms each (about 5 s) and stops early once the address is set;
        // if it never arrives, the test goes on and the later assertions fail.
        for (int i = 0; i < 50 && CONSTANT.nlpServerAddress.isEmpty(); i++) {
            wait(100); // the home page asks for the service addresses
        }
        home.findViewById(R.id.index_bottom_bar_dynamic_state).performClick();
        wait(1000);
        // Takes the first SignLangView found inside the dictionary view, which the tab click has
        // just shown.
        SignLangView page = Start.find(home.findViewById(R.id.DictionaryBindsView), SignLangView.class).get(0);
        page.processModelLoad(100); // the avatar page's part
        page.processModelLoad(101);
        wait(500);
        TextView sentence = home.findViewById(com.mirovia.videoprocess.R.id.DaySentenceShowTxt);
        // The length check makes sure a sentence was actually filled in, not just an empty view
        // that is shown.
        assertTrue(sentence.isShown() && sentence.length() > 0);
        assertTrue(home.findViewById(com.mirovia.videoprocess.R.id.DictControllerPlay).isShown());
    }

    /**
     * Sleeps the real thread so background work can progress, then advances the main looper by the
     * same time so callbacks posted to it run; either alone would leave the UI behind.
     */
    static void wait(int millis) throws InterruptedException {
        Thread.sleep(millis);
        Start.idle(Duration.ofMillis(millis));
    }
}

/*
 * Launches MainActivity through its mainActivity action and checks that the nine menu buttons are
 * shown. With no project saved, the two open buttons must start no activity. It then prepares the
 * downloads folder so that the audio-extraction target name is already taken by a folder, clicks
 * Extract, and checks that the folder and its contents are left alone.
 */
package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.mirovia.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** E1: program 2 starts on MainActivity with its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MainActivityTest {
    @Test
    public void startShowsTheEditorMenu() throws Exception {
        Activity activity = Start.launch(new Intent("mainActivity"));
        assertEquals(MainActivity.class, activity.getClass());
        int[] buttons = {R.id.creatSignLangProject, R.id.openSignLangProject, R.id.creatVideoProject,
                R.id.openVideoProject, R.id.openRealVoiceView, R.id.openDictionaryView,
                R.id.ExtractVideoAudio, R.id.RecordAudio, R.id.TTSAudo};
        for (int id : buttons) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // no project yet: the two open buttons stay on the menu
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.openSignLangProject).performClick();
        activity.findViewById(R.id.openVideoProject).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // extract audio with its PCM there and its WAV's name taken by a folder: nothing written, the menu stays
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A folder named like the WAV output, with a child inside, so any write or replace at that
        // path would disturb it.
        new File(downloads, "jjjj.wav/kept").mkdirs();
        // 64 zero bytes stand as the AAC input, so the extraction finds its source file.
        Files.write(new File(downloads, "jjjj.aac").toPath(), new byte[64]);
        activity.findViewById(R.id.ExtractVideoAudio).performClick();
        // The child file still existing shows the folder at the WAV path was not replaced or
        // removed.
        assertTrue(new File(downloads, "jjjj.wav/kept").exists());
    }
}

package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirovia.Start;
import com.mirovia.controlls.UIEditSubtitle;
import com.mirovia.controlls.UIEditText;
import com.mirovia.jni.SignLangView;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** E2 and E4: a sign project made from MainActivity's title and text, then opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SignProjectTest {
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
    public void newProjectShowsItsWordsAndReopensWithThem() throws Exception {
        Activity menu = Start.launch(new Intent("mainActivity"));
        // E2: the menu's first button, pressed first, logs in; its title and text become a project
        List<String> made = tracks(open(menu, R.id.creatSignLangProject));
        System.out.println("timeline: " + made);
        assertEquals(2, made.size()); // the sign-text track and the subtitle track
        assertTrue(made.get(0).startsWith("输出成功后，编辑台上手语条长度不符"));
        List<String> words = ProjectDataManagement.INSTANCE.getCurrentEditorProject()
                .mUISignLangDatas.get(0).splitText.m_ActionWord;
        System.out.println("words: " + words.subList(0, 5));
        assertTrue(words.size() > 5 && made.get(0).startsWith(words.get(0) + words.get(1)));
        ProjectDataManagement projects = ProjectDataManagement.INSTANCE;
        File folder = new File(projects.mProjectFilepath, projects.getLatelyProjectDates(1).get(0).mProjectCachePath);
        System.out.println("project folder: " + java.util.Arrays.toString(folder.list()));
        assertTrue(new File(folder, "data.txt").exists() && new File(folder, "0.txt").length() > 0);
        // E4: the menu opens and applies the latest project with the same tracks
        assertEquals(made, tracks(open(menu, R.id.openSignLangProject)));
        assertEquals(made, tracks(open(menu, R.id.openVideoProject)));
        // published (state 3, saved as the publish button does), opened again: it moves to a folder of a new name, which the next start keeps
        UIProjectData published = projects.getLatelyProjectDates(1).get(0);
        published.mProjectState = "3";
        projects.setCurrentEditorProject(published);
        projects.saveCurrentProjectData();
        menu.findViewById(R.id.openSignLangProject).performClick();
        String moved = projects.getCurrentEditorProject().mProjectCachePath;
        assertNotEquals(published.mProjectCachePath, moved);
        Start.launch(new Intent("mainActivity"));
        assertEquals(moved, projects.getLatelyProjectDates(1).get(0).mProjectCachePath);
        assertTrue(new File(projects.mProjectFilepath, moved + "data.txt").exists());
        // an index that can't be read: the next start finds the project in its folder and deletes nothing
        java.nio.file.Files.write(new File(projects.mProjectIndexsPath).toPath(), "[\"".getBytes());
        Start.launch(new Intent("mainActivity"));
        assertEquals(moved, projects.getLatelyProjectDates(1).get(0).mProjectCachePath);
        assertTrue(new File(projects.mProjectFilepath, moved + "data.txt").exists());
    }

    static Activity open(Activity menu, int button) throws Exception {
        menu.findViewById(button).performClick();
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            Start.idle(java.time.Duration.ofMillis(100));
            intent = shadowOf(menu).getNextStartedActivity();
        }
        return loadPage(Start.launch(intent));
    }

    /** Does the avatar page's part: it reports its load progress through the "android" interface. */
    static Activity loadPage(Activity editor) {
        Start.idle(java.time.Duration.ofMillis(500));
        SignLangView page = Start.find(editor.getWindow().getDecorView(), SignLangView.class).get(0);
        page.processModelLoad(100);
        page.processModelLoad(101);
        return editor;
    }

    /**
     * Waits until the editor has all the sign data (its work state back to None), then returns the
     * timeline's tracks: the sign-text items' texts, then the subtitles'.
     */
    static List<String> tracks(Activity editor) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && (texts.size() < 2 || ((SignWorkActivity) editor).mSignWorkState != SignWorkState.None); i++) {
            Thread.sleep(100);
            Start.idle(java.time.Duration.ofMillis(100));
            texts.clear();
            View root = editor.getWindow().getDecorView();
            List<View> items = new ArrayList<>(Start.find(root, UIEditText.class));
            items.addAll(Start.find(root, UIEditSubtitle.class));
            for (View item : items) {
                texts.add(((TextView) item.findViewById(R.id.tv_content)).getText().toString());
            }
        }
        return texts;
    }
}

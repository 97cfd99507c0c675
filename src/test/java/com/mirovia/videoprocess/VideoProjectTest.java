package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.mirovia.Start;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E3, E5, E6, E7: a video project made from a picked video, edited, saved as a draft and exported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class VideoProjectTest {
    BackendStub backend;
    File work;

    @Before
    public void start() throws Exception {
        backend = Start.backend();
        work = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        work.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void pickedVideoBecomesAProjectThatIsEditedSavedAndExported() throws Exception {
        File clip = new File(work, "clip.mp4");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=3", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", "-y", clip.getPath());
        String[] video = probe(clip, "v"), audio = probe(clip, "a");
        Activity editor = newVideoProject();
        // E3: the picker hands over the video; ffmpeg splits it into the project's video and audio
        List<String> before = Arrays.asList(new File(ProjectDataManagement.INSTANCE.mProjectFilepath).list());
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        Start.idle(Duration.ofMillis(600));
        for (String name : new File(ProjectDataManagement.INSTANCE.mProjectFilepath).list()) {
            if (!before.contains(name)) {
                File folder = new File(ProjectDataManagement.INSTANCE.mProjectFilepath, name);
                register(new File(folder, "clip.mp4"), video);
                register(new File(folder, "clip.aac"), audio);
            }
        }
        waitFor(() -> editor.findViewById(R.id.signControllerPlayBtn).isEnabled()
                && editor.findViewById(R.id.EditButtonRlayout).getVisibility() == android.view.View.VISIBLE);
        UIProjectData project = ProjectDataManagement.INSTANCE.getCurrentEditorProject();
        System.out.println("project: " + project.mProjectName + " " + project.mProjectTotalTime + " audio " + project.mUIAudioDatas.size());
        assertEquals("1", project.mProjectType);
        assertEquals(1, project.mUIAudioDatas.size());
        File folder = new File(ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());

        // E5: a subtitle typed into its dialog, an image and an audio file from the picker
        editor.findViewById(R.id.EditorAddSubtitleBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mEditText)).setText("你好世界");
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagSelectConfirmBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(1, project.mUISubtitleData.size());
        assertEquals(project.mUISubtitleData.get(0).startTime + 800, project.mUISubtitleData.get(0).endTime);

        File image = new File(work, "logo.png");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:size=64x64", "-frames:v", "1", "-y", image.getPath());
        editor.findViewById(R.id.EditorAddImageBtn).performClick();
        pick(editor, R.id.DiagOpenFileBtn, image);
        assertEquals(1, project.mUIImageData.size());

        File tone = new File(work, "tone.m4a");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", "-c:a", "aac", "-y", tone.getPath());
        register(new File(folder, "tone.m4a"), probe(tone, "a"));
        editor.findViewById(R.id.EditorAddAudioBtn).performClick();
        pick(editor, R.id.DiagOpenVoiceFileBtn, tone);
        Start.idle(Duration.ofMillis(300));
        assertEquals(2, project.mUIAudioDatas.size());

        // E6: the draft is saved with its picture and listed first among the recent projects
        editor.findViewById(R.id.saveToDraftTxtView).performClick();
        waitFor(() -> new File(folder, UIProjectData.mProjectThrumbnailPath).length() > 0);
        assertTrue(new File(folder, UIProjectData.mProjectJsonDataName).length() > 0);
        assertEquals(project.mProjectCachePath, ProjectDataManagement.INSTANCE.getLatelyProjectDates(1).get(0).mProjectCachePath);

        // E7: export plays the project while recording it, then ffmpeg mixes in the audio
        editor.findViewById(R.id.saveToVideoTxtView).performClick();
        File output = new File(folder, UIProjectData.OutPutVideoName + UIProjectData.VideoType);
        waitFor(() -> "2".equals(project.mProjectState));
        List<String> streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", output.getPath());
        System.out.println("output: " + streams);
        assertEquals(2, streams.size());
        for (String stream : streams) {
            assertEquals(stream, project.mProjectTotalTime / 1000.0, Double.parseDouble(stream.split(",")[1]), 0.2);
        }
    }

    /** Opens the picker from the dialog's button and hands back the file as the picker would. */
    static void pick(Activity editor, int button, File file) {
        Start.idle(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Start.idle(Duration.ofMillis(300));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        Start.idle(Duration.ofMillis(300));
    }

    /** MainActivity's "new video project" opens the editor, which asks for a video once its avatar page has loaded. */
    static Activity newVideoProject() throws Exception {
        Activity menu = Start.launch(new Intent("mainActivity"));
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.creatVideoProject).performClick();
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
            intent = shadowOf(menu).getNextStartedActivity();
        }
        Activity editor = SignProjectTest.loadPage(Start.launch(intent));
        Start.idle(Duration.ofMillis(500));
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagOpenFileBtn).performClick();
        return editor;
    }

    /** A stream's width, height (video only) and duration, read with ffprobe. */
    static String[] probe(File file, String stream) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", stream + ":0", "-show_entries",
                "stream=width,height,duration", "-of", "csv=p=0", file.getPath()).get(0).split(",");
    }

    /** The host's part: what MediaMetadataRetriever reads from a media file (values from ffprobe). */
    static void register(File file, String[] v) {
        String path = file.getPath();
        if (v.length == 3) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, v[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, v[1]);
        }
        int ms = (int) Math.round(Double.parseDouble(v[v.length - 1]) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static List<String> run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                out.add(line);
            }
        }
        assertEquals(String.join("\n", out), 0, p.waitFor());
        return out;
    }

    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 150 && !check.ok(); i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
        assertTrue(check.ok());
    }
}

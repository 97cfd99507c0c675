/*
 * Robolectric tests that drive the video editor from the main menu with real media files and check
 * the project data, files and views it produces. Each test starts the backend stub in start and
 * stops it in stop. newProject, through startEditor, opens the editor and fills the editor,
 * project and folder fields that the other helpers read. Robolectric's media shadows only return
 * what is registered with them, so media makes files with the host's ffmpeg, probe reads them with
 * ffprobe, and register hands the values to the shadows before the editor asks. Waits sleep and
 * idle the main looper in 100 ms steps.
 */
package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovia.Start;
import com.mirovia.controlls.ExportVideoDialog;
import com.mirovia.controlls.UIEditSubtitle;
import com.mirovia.controlls.UIShowSubtitles;
import com.mirovia.controlls.UIShowVideoPlayer;
import com.mirovia.jni.SignLangView;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uiutil.MsgReceiverEnum;

import is.xyz.mpv.MPVView;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** E3, E5, E6, E7: a video project made from a picked video, edited, saved as a draft and exported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class VideoProjectTest {
    BackendStub backend;
    /**
     * Scratch folder in the app's cache where media writes generated inputs. It is separate from
     * the project folders that the editor fills.
     */
    File work;
    /**
     * Set by startEditor and null until then. The helpers that find views or receive activity
     * results all read it.
     */
    Activity editor;
    /**
     * The editor's current project and its folder, both set at the end of newProject. A test that
     * calls only startEditor leaves them unset.
     */
    UIProjectData project;
    File folder;

    @Before
    public void start() throws Exception {
        backend = Start.backend();
        work = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        work.mkdirs();
        // Granted before any activity starts, so the editor's permission checks pass without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        // Runs after every test, pass or fail, so the next test's start can bring up a new stub.
        backend.stop();
    }

    @Test
    public void recordedVideoBecomesAVideoProject() throws Exception {
        // The camera button's result arrives the same way as the picker's: newProject delivers the
        // clip's Uri through receiveResult.
        newProject(R.id.DiagOpenCameraBtn); // the camera's result
        assertEquals("1", project.mProjectType);
        // The 3 s clip's probed duration of 3.000 becomes 3000 ms in register, and the project
        // takes its total time from that value.
        assertEquals(3000, project.mProjectTotalTime); // the video's length, read from the split video
        assertEquals("clip", project.mMainVideoData.videoName);
        assertEquals(1, project.mUIAudioDatas.size()); // its sound track
        // Both split outputs keep the picked file's base name, clip, with the video and audio
        // extensions.
        assertTrue(new File(folder, "clip.mp4").length() > 0 && new File(folder, "clip.aac").length() > 0);
        assertTrue(editor.findViewById(R.id.signControllerPlayBtn).isEnabled());
        View root = editor.getWindow().getDecorView();
        assertTrue(Start.find(root, UIShowVideoPlayer.class).get(0).isShown() && Start.find(root, SignLangView.class).get(0).isShown());
    }

    @Test
    public void editingAddsSubtitleImageAudioExpressionAndVideo() throws Exception {
        newProject(R.id.DiagOpenFileBtn);
        // The new subtitle's end time is its start plus 200 ms per character. The four-character
        // text gives startTime + 800.
        editor.findViewById(R.id.EditorAddSubtitleBtn).performClick();
        confirm("你好世界");
        assertEquals(1, project.mUISubtitleData.size());
        assertEquals(project.mUISubtitleData.get(0).startTime + 4 * 200, project.mUISubtitleData.get(0).endTime);
        // the selected subtitle's buttons: modify, delete, delete all (the project data and both views)
        for (String text : new String[]{"早上好", "再见"}) {
            editor.findViewById(R.id.EditorAddSubtitleBtn).performClick();
            confirm(text);
        }
        // Modify acts on the selected subtitle and replaces its text in place. That is why 晚上好
        // stays first in the data order checked below.
        select("你好世界");
        editor.findViewById(R.id.EditSubtitleContentBtn).performClick();
        confirm("晚上好");
        assertEquals(List.of("晚上好", "早上好", "再见"), subtitles());
        select("早上好");
        editor.findViewById(R.id.EditorDeleteSubtitleBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(List.of("晚上好", "再见"), subtitles());
        select("再见");
        // Delete-all clears every subtitle, not only the selected one. The data, the timeline and
        // the preview all end up empty.
        editor.findViewById(R.id.EditorDeleteAllSubtitleBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(List.of(), subtitles());
        // A project that has not been saved keeps state "0". The draft test expects "1" after
        // saving and the export test expects "2".
        assertEquals("0", project.mProjectState);
        // the ratio button: the 320 x 240 video's project becomes 16:9
        assertEquals(4 / 3f, project.mProjectRatio, 0.001);
        // Before the click the ratio is 320 / 240 ≈ 1.333. One press switches it to 16 / 9 ≈
        // 1.778.
        editor.findViewById(R.id.EditorAddRationBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(16 / 9f, project.mProjectRatio, 0.001);

        // The lavfi color source with one frame makes a single 64×64 red PNG.
        File image = media("logo.png", "-f", "lavfi", "-i", "color=c=red:size=64x64", "-frames:v", "1");
        editor.findViewById(R.id.EditorAddImageBtn).performClick();
        pick(R.id.DiagOpenFileBtn, image);
        assertEquals(1, project.mUIImageData.size());

        // The second audio track joins the clip's own sound track from the split.
        addAudio();
        assertEquals(2, project.mUIAudioDatas.size());
        // TTS: the engine the code asks for is missing here, so program 1 is asked to get it
        List<String> sent = outputs();
        // The receiver from outputs is registered before the click, so the broadcast is captured.
        // The trailing space in the expected text means the content extra was an empty string,
        // since a null would print "null".
        editor.findViewById(R.id.EditorAddAudioBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagTTSVoiceBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(Arrays.asList("DownloadTTSService "), sent);
        // Closes the voice dialog so the next button opens its own dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagSelectBackBtn).performClick();

        // an expression, and the speed (the video's and the audio's)
        editor.findViewById(R.id.EditorAddMotionBtn).performClick();
        // Confirming the expression dialog's default choice adds one expression. A single press of
        // the speed button sets the MPV player to 2.0.
        Start.idle(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagSelectConfirmBtn).performClick();
        editor.findViewById(R.id.EditorAddSpeedBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        assertEquals(1, project.mUIExpressionData.size());
        assertEquals(2.0, Start.find(editor.getWindow().getDecorView(), MPVView.class).get(0).getPlaybackSpeed(), 0);

        // a second video over the first second; a third at the same time is refused
        File overlay = media("overlay.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=1", "-pix_fmt", "yuv420p");
        // Registered at its path in the project folder rather than in work, because that is where
        // the editor reads the picked video.
        register(new File(folder, "overlay.mp4"), probe(overlay, "v"));
        // Both picks place the overlay at the same time. The second one overlaps the first and is
        // refused with the toast, so only one video data item remains.
        for (int i = 0; i < 2; i++) {
            editor.findViewById(R.id.EditorAddVideoBtn).performClick();
            pick(R.id.DiagOpenFileBtn, overlay);
        }
        assertEquals(1, project.mUIVideoData.size());
        assertEquals("同一时间段不能同时添加多条视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftIsSavedAndListedAmongRecentProjects() throws Exception {
        newProject(R.id.DiagOpenFileBtn);
        editor.findViewById(R.id.saveToDraftTxtView).performClick();
        // Polls for up to about 15 s until the thumbnail is written. The JSON data file is then
        // expected to be non-empty too.
        waitFor(() -> new File(folder, UIProjectData.mProjectThrumbnailPath).length() > 0);
        assertTrue(new File(folder, UIProjectData.mProjectJsonDataName).length() > 0);
        assertEquals("1", project.mProjectState);
        // The saved draft is the most recent entry in the manager's list of recent projects.
        assertEquals(project.mProjectuuid, ProjectDataManagement.INSTANCE.getLatelyProjectDates(1).get(0).mProjectuuid);
    }

    @Test
    public void exportRecordsThePlayedProjectWithItsAudioAndPublishes() throws Exception {
        newProject(R.id.DiagOpenFileBtn);
        addAudio();
        List<String> sent = outputs();

        editor.findViewById(R.id.saveToVideoTxtView).performClick();
        // The export dialog's content is an ExportVideoDialog view inside the dialog's own window.
        // Its exported layout becomes visible once the recording is done.
        View dialog = Start.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ExportVideoDialog.class).get(0);
        waitFor(() -> dialog.findViewById(R.id.mExportedRLayout).getVisibility() == View.VISIBLE);
        File output = new File(folder, UIProjectData.OutPutVideoName + UIProjectData.VideoType);
        // With csv=p=0, ffprobe prints one line per stream, such as "video,3.000000". Two lines
        // mean one video stream and one audio stream.
        List<String> streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", output.getPath());
        System.out.println("output.mp4: " + streams);
        assertEquals(2, streams.size());
        for (String stream : streams) {
            // Each stream lasts 3 s within 0.2 s. The 1 s tone does not lengthen the output past
            // the project's length.
            assertEquals(stream, 3.0, Double.parseDouble(stream.split(",")[1]), 0.2);
        }
        assertEquals("2", project.mProjectState);

        // the preview plays once its surface is made; then the work is published
        register(output, probe(output, "v"));
        // Robolectric never creates a surface, so each callback's surfaceCreated is called by
        // hand. The output's metadata was registered first so the preview player can prepare.
        SurfaceView surface = Start.find(dialog.findViewById(R.id.mExportedPreview), SurfaceView.class).get(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Start.idle(Duration.ofMillis(300));
        assertTrue(dialog.findViewById(R.id.IssueConfirmBtn).isEnabled());
        dialog.findViewById(R.id.IssueConfirmBtn).performClick();
        Start.idle(Duration.ofMillis(300));
        // with no title the work is refused, and the button is there again once a title is given
        String title = project.mProjectName;
        // With an empty name, submitting is refused with the toast and the button stays enabled.
        // The title is then restored for the second try.
        project.mProjectName = "";
        dialog.findViewById(R.id.confirmSubmitBtn).performClick();
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.findViewById(R.id.confirmSubmitBtn).isEnabled());
        project.mProjectName = title;
        dialog.findViewById(R.id.confirmSubmitBtn).performClick();
        Start.idle(Duration.ofMillis(1200));
        // Exactly one IssueVideo message arrives. The refused attempt sent nothing.
        assertEquals(Arrays.asList("IssueVideo " + project.mProjectuuid), sent);
    }

    @Test
    public void rulesOfVideosAndTheAudioMix() throws Exception {
        // a video of 500 MB or more is refused and the editor closes
        File big = new File(work, "big.mp4");
        // setLength makes a file of exactly 500 MB without writing its content. Exactly 500 MB is
        // already refused, so the limit includes its bound.
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(500L * 1024 * 1024);
        }
        startEditor(R.id.DiagOpenFileBtn);
        // startEditor has already opened the picker, so its pending intent is answered directly
        // with the big file.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        Start.idle(Duration.ofMillis(1200));
        assertEquals("导入视频的大小超过500M，请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        big.delete();

        // videos may touch but not overlap
        UIProjectData p = new UIProjectData();
        // The existing video covers 1000–2000. Ranges that only share an end point pass. Partial
        // overlaps, a covering range and an equal range are all refused.
        p.mUIVideoData = new ArrayList<>(Arrays.asList(video(1000, 2000)));
        assertFalse(p.checkVideoDataTimeOverlap(video(0, 1000)) || p.checkVideoDataTimeOverlap(video(2000, 3000)));
        assertTrue(p.checkVideoDataTimeOverlap(video(500, 1500)) && p.checkVideoDataTimeOverlap(video(1500, 2500)));
        assertTrue(p.checkVideoDataTimeOverlap(video(0, 3000)) && p.checkVideoDataTimeOverlap(video(1000, 2000)));

        // the mix: each audio file delayed to its start, its tempo the recording speed (at most 2 a stage)
        File a = new File(ProjectDataManagement.INSTANCE.mProjectFilepath, "a.aac");
        // The file is created empty in the projects root, where a relative audioPath is looked up.
        // none.aac does not exist there.
        a.createNewFile();
        UIAudioData first = audio("a.aac", 0), second = audio("a.aac", 1500), missing = audio("none.aac", 0);
        // The missing file is left out of the filter. Only the two existing files are numbered, as
        // inputs [1] and [2], and amix takes 2 inputs.
        assertEquals("[1]adelay=delays=0|0[speed1];[speed1]atempo=1.0[audio1];"
                        + "[2]adelay=delays=1500|1500[speed2];[speed2]atempo=1.0[audio2];[audio1][audio2]amix=inputs=2:duration=first:dropout_transition=0",
                UIAudioData.transformUIAudioDataToFFmpegCMDs(Arrays.asList(first, missing, second), 1.0).filterCmdMsg);
        // A speed of 3.0 is above the per-stage limit of 2, so it is split into two equal stages
        // of √3 ≈ 1.7320508075688772. Their product gives back 3.
        assertEquals("[1]adelay=delays=0|0[speed1];[speed1]atempo=1.7320508075688772,atempo=1.7320508075688772[audio1];[audio1]amix=inputs=1:duration=first:dropout_transition=0",
                UIAudioData.transformUIAudioDataToFFmpegCMDs(Arrays.asList(first), 3.0).filterCmdMsg);
    }

    /**
     * Builds a video item with only its time range set, for the overlap checks.
     */
    static UIVideoData video(int start, int end) {
        UIVideoData v = new UIVideoData();
        v.startTime = start;
        v.endTime = end;
        return v;
    }

    /**
     * Builds an audio item with only its path and start time set, for the mix filter.
     */
    static UIAudioData audio(String path, int start) {
        UIAudioData a = new UIAudioData();
        a.audioPath = path;
        a.startTime = start;
        return a;
    }

    /** MainActivity's "new video project": the editor loads its avatar page, then asks for a video from the picker or camera. */
    void startEditor(int button) throws Exception {
        // Launches the menu and presses the new-video-project button.
        Activity menu = Start.launch(new Intent("mainActivity"));
        // Drops intents from earlier launches so the polling below only finds the editor's intent.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.creatVideoProject).performClick();
        Intent intent = null;
        // Polls for up to about 5 s until the menu has started the editor.
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
            intent = shadowOf(menu).getNextStartedActivity();
        }
        // loadPage reports the avatar page as loaded. Only after that does the editor show the
        // dialog used below.
        editor = SignProjectTest.loadPage(Start.launch(intent));
        Start.idle(Duration.ofMillis(500));
        // The pressed button opens the picker or the camera. Its intent stays pending until a
        // caller answers it with receiveResult.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** A 3 s video made with ffmpeg is handed over; ffmpeg splits it into the new project's video and audio. */
    void newProject(int button) throws Exception {
        // Synthesizes a 3 s, 320×240, 25 fps test pattern with a 440 Hz tone. The -shortest option
        // ends both streams together at 3 s.
        File clip = media("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=3", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        // Probed before the hand-over. The video yields width, height and duration, and register
        // tells the two apart by the array's length.
        String[] video = probe(clip, "v"), audio = probe(clip, "a");
        startEditor(button);
        // Snapshot of the projects folder. Whatever name appears after the hand-over is the new
        // project's folder.
        List<String> before = Arrays.asList(new File(ProjectDataManagement.INSTANCE.mProjectFilepath).list());
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        Start.idle(Duration.ofMillis(600)); // the project folder is made, the split has begun
        // The split outputs are registered in the new folder while the split is still running,
        // before the editor reads their metadata.
        for (String name : new File(ProjectDataManagement.INSTANCE.mProjectFilepath).list()) {
            if (!before.contains(name)) {
                register(new File(ProjectDataManagement.INSTANCE.mProjectFilepath, name + "/clip.mp4"), video);
                register(new File(ProjectDataManagement.INSTANCE.mProjectFilepath, name + "/clip.aac"), audio);
            }
        }
        // Polls until the play button is enabled and the edit buttons are visible, the signs that
        // the import has finished.
        waitFor(() -> editor.findViewById(R.id.signControllerPlayBtn).isEnabled()
                && editor.findViewById(R.id.EditButtonRlayout).getVisibility() == View.VISIBLE);
        project = ProjectDataManagement.INSTANCE.getCurrentEditorProject();
        folder = new File(ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath());
    }

    /** Types the text into the open subtitle dialog and confirms it. */
    void confirm(String text) {
        // Idles first so the dialog opened by the caller's click is the latest one before its
        // field is filled.
        Start.idle(Duration.ofMillis(300));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mEditText)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.DiagSelectConfirmBtn).performClick();
        Start.idle(Duration.ofMillis(300));
    }

    /** A tap on the subtitle's item on the timeline. */
    void select(String text) {
        // Every timeline item whose text matches gets a tap: a down and an up at (1, 1) with the
        // same timestamp.
        for (UIEditSubtitle item : Start.find(editor.getWindow().getDecorView(), UIEditSubtitle.class)) {
            if (((TextView) item.findViewById(R.id.tv_content)).getText().toString().equals(text)) {
                long t = SystemClock.uptimeMillis();
                item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
                item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
            }
        }
        Start.idle(Duration.ofMillis(300));
    }

    /** The subtitles' texts in the project data; the timeline and the preview must show the same ones. */
    List<String> subtitles() {
        // Compares the data, the timeline and the preview as sorted lists, because the views come
        // in drawing order. The data's own order is returned for the caller's checks.
        View root = editor.getWindow().getDecorView();
        List<String> data = new ArrayList<>(), timeline = new ArrayList<>(), preview = new ArrayList<>();
        project.mUISubtitleData.forEach(subtitle -> data.add(subtitle.text));
        for (UIEditSubtitle item : Start.find(root, UIEditSubtitle.class)) {
            timeline.add(((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        }
        for (UIShowSubtitles item : Start.find(root, UIShowSubtitles.class)) {
            preview.add(Start.find(item, TextView.class).get(0).getText().toString());
        }
        List<String> sorted = new ArrayList<>(data); // the views' order is their drawing order
        Collections.sort(sorted);
        Collections.sort(timeline);
        Collections.sort(preview);
        assertEquals(sorted, timeline);
        assertEquals(sorted, preview);
        return data;
    }

    /** A 1 s tone from the audio dialog's file picker. */
    void addAudio() throws Exception {
        // Makes a 1 s, 880 Hz AAC tone. Its metadata is registered at the copy in the project
        // folder, as with the overlay video.
        File tone = media("tone.m4a", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", "-c:a", "aac");
        register(new File(folder, "tone.m4a"), probe(tone, "a"));
        editor.findViewById(R.id.EditorAddAudioBtn).performClick();
        pick(R.id.DiagOpenVoiceFileBtn, tone);
    }

    /** What the editor sends to its caller (program 1). */
    List<String> outputs() {
        // The list fills later, on the main looper, as the editor sends local broadcasts on the
        // SIGNWORKOUTPUT action. Callers read it after idling.
        List<String> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(editor).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The code extra is read with get, so a value that is not a string also prints.
                sent.add(intent.getExtras().get("code") + " " + intent.getStringExtra("content"));
            }
        }, new IntentFilter(MsgReceiverEnum.SIGNWORKOUTPUT.toString()));
        return sent;
    }

    /** Opens the picker from the dialog's button and hands back the file as the picker would. */
    void pick(int button, File file) {
        // Idles so the dialog opened by the caller's click is showing, clicks its file button,
        // then answers the started picker intent with the file's Uri.
        Start.idle(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Start.idle(Duration.ofMillis(300));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        Start.idle(Duration.ofMillis(300));
    }

    File media(String name, String... input) throws Exception {
        // Builds the command as ffmpeg -v error, then the caller's arguments, then -y and the
        // output path. The -y flag overwrites a file left from an earlier test.
        File file = new File(work, name);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
        command.addAll(Arrays.asList(input));
        command.addAll(Arrays.asList("-y", file.getPath()));
        run(command.toArray(new String[0]));
        return file;
    }

    /** A stream's width, height (video only) and duration, read with ffprobe. */
    static String[] probe(File file, String stream) throws Exception {
        // Reads the first stream of the given type, v or a. A video line such as
        // "320,240,3.000000" splits into three values.
        return run("ffprobe", "-v", "error", "-select_streams", stream + ":0", "-show_entries",
                "stream=width,height,duration", "-of", "csv=p=0", file.getPath()).get(0).split(",");
    }

    /** The host's part: what MediaMetadataRetriever and MediaPlayer read from a media file (values from ffprobe). */
    static void register(File file, String[] v) {
        // Width and height are set only for a three-value video probe. The duration is always the
        // last value, so 3.000000 becomes 3000 ms for both the retriever and the player, with no
        // preparation delay.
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
        // Merges stderr into stdout so ffmpeg's errors appear in the assertion message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        // Reads all the output before waitFor, so the process never blocks on a full pipe. The
        // exit code must then be 0.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                out.add(line);
            }
        }
        assertEquals(String.join("\n", out), 0, p.waitFor());
        return out;
    }

    /**
     * A condition for waitFor. Unlike a Supplier, it may throw.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        // Checks up to 150 times about 100 ms apart, idling the looper each time. The last check
        // is then asserted, so a timeout fails the test.
        for (int i = 0; i < 150 && !check.ok(); i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
        assertTrue(check.ok());
    }
}

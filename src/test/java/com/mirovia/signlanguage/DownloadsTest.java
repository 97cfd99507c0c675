package com.mirovia.signlanguage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.mirovia.Start;
import com.mirovia.signlanguage.ui.activity.BusinessPages.DownLoadManagerActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.VideoPlayActivity;
import com.mirovia.signlanguage.ui.activity.test.DownloadActivity;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.stubserver.BackendStub;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

/** Job S18: videos downloaded from the backend stand-in, the task grid, the local videos. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /** While set, a download's body stops after its first read: the test's hold on the network. */
    private static volatile boolean hold, held;
    private BackendStub backend;
    private File seeds;

    @Before
    public void setUp() throws Exception {
        // A new temporary folder per test, so one test's generated videos never serve another
        // test's URL.
        seeds = Files.createTempDirectory("seeds").toFile();
        System.setProperty("backendstub.files", seeds.getPath());
        backend = Start.backend();
        ShadowStatFs.registerStats("/", 100000, 100000, 100000); // OkDownload checks the free space
        DownloadManager.downloadTasks.clear(); // static, left from the test before
        DownloadManager.taskInfo.clear();
        DownloadManager.taskUrl.clear();
        DownloadManager.GlobalTasks.clear();
        // The static singleton is cleared by reflection so the instance installed next is built on
        // this test's application and connection factory.
        Field singleton = OkDownload.class.getDeclaredField("singleton"); // built on the test before's context
        singleton.setAccessible(true);
        singleton.set(null, null);
        OkDownload.setSingletonInstance(new OkDownload.Builder(RuntimeEnvironment.getApplication())
                .connectionFactory(DownloadsTest::gated).build());
    }

    @After
    public void tearDown() {
        hold = false;
        System.clearProperty("backendstub.files");
        backend.stop();
    }

    /** As a new user: feed video → shoot along → download → Mine's task grid → local videos → play, sync to album, delete. */
    @Test
    public void downloadedVideoShowsPlaysSyncsAndDeletes() throws Exception {
        byte[] video = mp4("seed-1.mp4");
        Activity home = login();
        // Climbs from the feed item's title text to the view holding parentRela and clicks it to
        // open the player.
        parent(text(home, "你好"), R.id.parentRela).performClick();
        Activity play = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        play.findViewById(R.id.followHimRela).performClick(); // shoot along: the project zip is a download task too
        // peekNextStartedActivity leaves the started intent in place, so this waits only for the
        // shoot-along zip to finish.
        until(() -> shadowOf(play).peekNextStartedActivity() != null); // the editor, once the zip is in
        play.findViewById(R.id.downloadRela).performClick();
        // Local videos are saved as "<id>_<title>.mp4" under the localVideo folder.
        File local = new File(Utils.getFilePath("localVideo"), "1_你好.mp4");
        until(local::exists);
        assertArrayEquals(video, Files.readAllBytes(local.toPath()));

        home.findViewById(R.id.index_bottom_bar_me).performClick();
        Start.idle(Duration.ofMillis(500));
        home.findViewById(R.id.downloadLayout).performClick();
        Activity tasks = next(home);
        // The same finished task must show "已下载" both in the page reached from Mine and in
        // DownLoadManagerActivity started directly.
        assertEquals("已下载", ((TextView) parent(text(tasks, "1_你好"), R.id.downloadImage).findViewById(R.id.statusTv)).getText());
        Activity manager = Start.launch(new Intent(home, DownLoadManagerActivity.class));
        assertEquals("已下载", ((TextView) parent(text(manager, "1_你好"), R.id.downloadImage).findViewById(R.id.statusTv)).getText());

        home.findViewById(R.id.index_bottom_bar_integral).performClick();
        Start.idle(Duration.ofMillis(500));
        home.findViewById(R.id.localVideoBtn).performClick();
        Activity locals = next(home);
        parent(text(locals, "1_你好.mp4"), R.id.downloadImage).findViewById(R.id.downloadImage).performClick();
        Activity show = next(locals);
        show.findViewById(R.id.sychToAlbum).performClick();
        Start.idle(Duration.ofSeconds(1));
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        // Looks up the synced video in MediaStore by display name and checks that its bytes equal
        // the served file.
        try (Cursor row = show.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DISPLAY_NAME + "=?", new String[]{"1_你好.mp4"}, null)) {
            assertTrue(row.moveToFirst());
            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = show.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(video, in.readAllBytes());
            }
        }

        show.finish();
        locals.findViewById(R.id.selectBtn).performClick();
        locals.findViewById(R.id.tv_check_all).performClick();
        locals.findViewById(R.id.tv_delete).performClick();
        Start.idle(Duration.ofMillis(500));
        assertFalse(local.exists());
        // the video's task is gone from all three lists; the project zip's stays
        String zip = "http://" + Start.host() + ":8888/files/seed-1.zip";
        assertEquals(List.of(zip), DownloadManager.taskUrl);
        assertEquals(List.of(zip), DownloadManager.downloadTasks.stream().map(DownloadTask::getUrl).collect(Collectors.toList()));
        assertEquals(List.of(zip), DownloadManager.taskInfo.stream().map(ItemInfo::getUrl).collect(Collectors.toList()));
        assertTrue(Start.find(locals.findViewById(R.id.DownloadItems), TextView.class).stream()
                .noneMatch(t -> t.getText().toString().startsWith("1_")));
        // downloaded again after the delete: a new task, and the file arrives again
        play.findViewById(R.id.downloadRela).performClick();
        until(local::exists);
        assertArrayEquals(video, Files.readAllBytes(local.toPath()));
    }

    /** The task grid: a failed download retries, pauses, resumes to the whole file; delete takes task and file. */
    @Test
    public void failedTaskRetriesPausesResumesAndDeletes() throws Exception {
        Activity home = login();
        // late-2.mp4 is not seeded yet, so this first download fails and the grid later shows the
        // task as "等待中".
        Intent intent = new Intent(home, VideoPlayActivity.class).putExtra("video", "{\"id\":2,\"author\":2,\"title\":\"谢谢你\","
                + "\"videoTypeId\":2,\"videoUrl\":\"http://" + Start.host() + ":8888/files/late-2.mp4\"}");
        // Only create() is run on the player, which is enough for its download button to start the
        // task.
        Robolectric.buildActivity(VideoPlayActivity.class, intent).create().get().findViewById(R.id.downloadRela).performClick();
        until(() -> DownloadManager.taskInfo.get(0).getStatus() == 4); // the stand-in has no such file yet
        home.findViewById(R.id.index_bottom_bar_me).performClick();
        Start.idle(Duration.ofMillis(500));
        home.findViewById(R.id.downloadLayout).performClick();
        Activity tasks = next(home);
        View item = parent(text(tasks, "2_谢谢你"), R.id.downloadImage);
        TextView status = item.findViewById(R.id.statusTv);
        assertEquals("等待中", status.getText());

        byte[] video = mp4("late-2.mp4");
        // hold is set before the retry, so the body stalls after its first read; held tells the
        // test the stall has been reached.
        hold = true;
        item.findViewById(R.id.downloadImage).performClick(); // retry
        until(() -> held);
        // A second tap on the same item while it is running pauses it.
        item.findViewById(R.id.downloadImage).performClick(); // pause
        assertEquals("暂停下载", status.getText());
        // Releasing the hold after the pause must not finish the file: the status returns to "等待中"
        // and no local file exists until resume.
        hold = false;
        until(() -> status.getText().equals("等待中"));
        File local = new File(Utils.getFilePath("localVideo"), "2_谢谢你.mp4");
        assertFalse(local.exists());
        item.findViewById(R.id.downloadImage).performClick(); // resume
        until(() -> status.getText().equals("已下载"));
        assertArrayEquals(video, Files.readAllBytes(local.toPath()));

        // Select mode first, then the tap on the item selects it instead of starting it, then
        // delete removes task and file.
        tasks.findViewById(R.id.selectBtn).performClick();
        item.findViewById(R.id.downloadImage).performClick();
        tasks.findViewById(R.id.tv_delete).performClick();
        Start.idle(Duration.ofMillis(500));
        assertFalse(local.exists());
        assertTrue(DownloadManager.downloadTasks.isEmpty() && DownloadManager.taskInfo.isEmpty() && DownloadManager.GlobalTasks.isEmpty());
        assertTrue(Start.find(tasks.findViewById(R.id.DownloadItems), TextView.class).stream()
                .noneMatch(t -> t.getText().toString().startsWith("2_")));
    }

    /** Three videos downloaded one after another share OkDownload's id; each page's delete takes out its own task. */
    @Test
    public void deletesTakeTheirOwnTaskOfOneId() throws Exception {
        Activity home = login();
        // Each entry is "<id>_<title>", split on "_" for the JSON and seed name.
        String[] videos = {"1_你好", "6_一起学习", "2_谢谢你"};
        Activity[] plays = new Activity[3];
        File[] locals = new File[3];
        for (int k = 0; k < 3; k++) {
            String[] idTitle = videos[k].split("_");
            String url = "http://" + Start.host() + ":8888/files/seed-" + idTitle[0] + ".mp4";
            mp4("seed-" + idTitle[0] + ".mp4");
            plays[k] = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(home, VideoPlayActivity.class).putExtra("video",
                    "{\"id\":" + idTitle[0] + ",\"author\":1,\"title\":\"" + idTitle[1] + "\",\"videoUrl\":\"" + url + "\"}")).create().get();
            plays[k].findViewById(R.id.downloadRela).performClick();
            File local = locals[k] = new File(Utils.getFilePath("localVideo"), videos[k] + ".mp4");
            // Each file must arrive before the next tap, so the three tasks run one after another.
            until(local::exists); // finished before the next is tapped
        }
        // All three tasks carry a single OkDownload id, so a delete must not pick its task by id
        // alone.
        assertEquals(1, DownloadManager.downloadTasks.stream().mapToInt(DownloadTask::getId).distinct().count());

        // Deleting video 6 from the local videos page leaves videos 1 and 2; downloading 6 again
        // must still work.
        Activity localPage = deleteOn(home, R.id.index_bottom_bar_integral, R.id.localVideoBtn, "6_一起学习.mp4");
        assertEquals(List.of("1_你好.mp4", "2_谢谢你.mp4"), names(localPage));
        plays[1].findViewById(R.id.downloadRela).performClick();
        until(locals[1]::exists);

        // Deleting video 2 from the task page removes only its task; 6 follows 1 because it was
        // added again last.
        Activity tasks = deleteOn(home, R.id.index_bottom_bar_me, R.id.downloadLayout, "2_谢谢你");
        assertFalse(locals[2].exists());
        assertEquals(List.of("1_你好", "6_一起学习"), names(tasks));
        assertEquals(List.of("1_你好.mp4", "6_一起学习.mp4"), DownloadManager.downloadTasks.stream().map(DownloadTask::getFilename).collect(Collectors.toList()));
        plays[2].findViewById(R.id.downloadRela).performClick();
        until(locals[2]::exists);
    }

    /** The listener test page downloads from the stand-in (it opens on a task already made). */
    @Test
    public void testPageDownloads() throws Exception {
        byte[] video = mp4("seed-1.mp4");
        String url = "http://" + Start.host() + ":8888/files/seed-1.mp4";
        // The task is started before the page opens, with a listener that ignores its callbacks.
        DownloadManager.startDownload("1_你好.mp4", url, null, CONSTANT.VideoDownloadType,
                new ItemInfo(url, CONSTANT.VideoDownloadType), new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                    public void IsFinish(EndCause cause) {
                    }

                    public void getProcess(float percentage) {
                    }
                }));
        ListActivity page = (ListActivity) Start.launch(new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class));
        page.getListView().performItemClick(null, 0, 0);
        // The test page writes its download to a file in the cache folder named after the package.
        File file = new File(page.getCacheDir(), page.getPackageName());
        until(() -> file.length() == video.length);
        until(() -> { // the status item, asked again until the task has ended, as a person would
            // Item 6 toasts the task's status; it is tapped again until the toast reads COMPLETED.
            page.getListView().performItemClick(null, 6, 6);
            return "状态为：COMPLETED".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("状态为：COMPLETED", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }

    /** Saved credentials (job S1) take the splash screen on to the home screen. */
    private static Activity login() throws Exception {
        // Login counts as done once a TextView reading "你好" shows on the home screen.
        Activity home = Start.home().get();
        until(() -> Start.find(home.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().equals("你好")));
        return home;
    }

    /** A small real video on the stand-in, as the file of the data set's URL /files/name. */
    private byte[] mp4(String name) throws Exception {
        File file = new File(seeds, name);
        // Makes a 3 s 320×240 test-pattern video with ffmpeg, which must be on the PATH; a
        // non-zero exit fails the test.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=320x240:rate=25", "-t", "3", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return Files.readAllBytes(file.toPath());
    }

    /** OkDownload's own connection, its body held back by the flag hold after the first read. */
    private static DownloadConnection gated(String url) throws IOException {
        // connected starts as the real connection and is replaced by the Connected object that
        // execute returns.
        DownloadConnection real = new DownloadOkHttp3Connection.Factory().create(url);
        Object[] connected = {real};
        return (DownloadConnection) Proxy.newProxyInstance(DownloadConnection.class.getClassLoader(),
                new Class<?>[]{DownloadConnection.class, DownloadConnection.Connected.class}, (proxy, m, args) -> {
                    Object answer;
                    try {
                        // Connected methods go to connected[0], all others to the real connection.
                        // A call's own exception is rethrown unwrapped, so OkDownload sees the
                        // original IOException.
                        answer = m.invoke(m.getDeclaringClass() == DownloadConnection.Connected.class ? connected[0] : real, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // execute returns the proxy itself, so every later Connected call,
                    // getInputStream included, passes through this handler.
                    if (m.getName().equals("execute")) {
                        connected[0] = answer;
                        return proxy;
                    }
                    return !m.getName().equals("getInputStream") ? answer : new FilterInputStream((InputStream) answer) {
                        long read;

                        @Override
                        public int read(byte[] b, int off, int len) throws IOException {
                            // The stall applies only once some bytes have been read, so the first
                            // read always completes. It polls every 10 ms, and an interrupt
                            // becomes an InterruptedIOException.
                            while (hold && read > 0) {
                                held = true;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    throw new InterruptedIOException();
                                }
                            }
                            int n = super.read(b, off, len);
                            // max(n, 0) keeps the −1 end-of-stream result from lowering the count.
                            read += Math.max(n, 0);
                            return n;
                        }
                    };
                });
    }

    private static void until(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 50 ms idle plus 50 ms sleep; the final assert fails the test if the
        // condition is still false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { // up to 15 s: downloads run on real threads
            Start.idle(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Activity next(Activity from) throws Exception {
        return Start.launch(Start.next(from));
    }

    private static View text(Activity activity, String text) {
        // Exact text match; get() throws when no TextView has that text.
        return Start.find(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().equals(text)).findFirst().get();
    }

    /** Opens a download page from a home tab's button, selects one video and deletes it. */
    private static Activity deleteOn(Activity home, int tab, int button, String video) throws Exception {
        home.findViewById(tab).performClick();
        Start.idle(Duration.ofMillis(500));
        home.findViewById(button).performClick();
        Activity page = next(home);
        page.findViewById(R.id.selectBtn).performClick();
        parent(text(page, video), R.id.downloadImage).findViewById(R.id.downloadImage).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        Start.idle(Duration.ofMillis(500));
        return page;
    }

    /** The names of the videos a download page lists, in order of name. */
    private static List<String> names(Activity page) {
        // Keeps only "<digits>_…" texts, dropping status labels, and sorts them so the order does
        // not depend on the list's layout.
        return Start.find(page.findViewById(R.id.DownloadItems), TextView.class).stream().map(t -> t.getText().toString())
                .filter(t -> t.matches("\\d+_.*")).sorted().collect(Collectors.toList());
    }

    /** The view's nearest ancestor holding a view of this id (or being it). */
    private static View parent(View view, int id) {
        // Stops at the first view that has the id or contains a view with it, so the result is the
        // item that holds that id.
        while (view.getId() != id && view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}

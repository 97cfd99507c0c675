package com.mirovia.signlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.mirovia.Start;
import com.mirovia.signlanguage.ui.activity.BusinessPages.CourseInputActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.RealTimeVoiceActivity;
import com.mirovia.videoprocess.SignWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** S7 to S9: home with its tabs and "+" panel, the feed, the resource library, after a login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class HomeTest {
    BackendStub backend;

    @Before
    public void startBackend() {
        backend = Start.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Saved credentials, as an earlier login leaves them: the splash logs in and opens home. */
    static Activity login() throws Exception {
        screen = null;
        homeController = Start.home();
        screen = homeController.get().getWindow().getDecorView();
        return homeController.get();
    }

    static View screen;
    static ActivityController<HomeActivity> homeController;

    /** Lets the calls answer; draws the screen meanwhile, which runs the views' scrolling as frames do. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Start.idle(Duration.ofMillis(100));
            if (screen != null) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The texts shown in the shown lists. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (RecyclerView list : Start.find(root, RecyclerView.class)) {
            if (list.isShown() && list.getGlobalVisibleRect(new Rect())) {
                for (TextView t : Start.find(list, TextView.class)) {
                    if (t.isShown()) {
                        texts.add(t.getText().toString());
                    }
                }
            }
        }
        return texts;
    }

    /** A finger pulling the list down. */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void feedTabsCategoriesPanelAndPublish() throws Exception {
        Activity home = login();
        View root = screen;
        // S8: the feed lists the stand-in's approved videos by their titles; same version: no update dialog
        waitFor(() -> texts(root).contains("谢谢你"));
        assertTrue(texts(root).containsAll(List.of("你好", "谢谢你", "早上好")));
        assertFalse(texts(root).contains("生日快乐"));
        assertNull(ShadowDialog.getLatestDialog());
        Banner banner = Start.find(root, Banner.class).get(0);
        assertEquals(2, banner.getRealCount()); // the stand-in's two banners, each a picture of its own colour
        Set<Bitmap> shown = new HashSet<>(); // the pictures the pages show, once loaded
        BooleanSupplier loaded = () -> {
            for (ImageView page : Start.find(banner, ImageView.class)) {
                if (page.isShown() && page.getDrawable() instanceof BitmapDrawable) {
                    shown.add(((BitmapDrawable) page.getDrawable()).getBitmap());
                }
            }
            return !shown.isEmpty();
        };
        waitFor(loaded);
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        waitFor(() -> loaded.getAsBoolean() && shown.size() == 2);
        assertEquals(2, shown.size());
        // S8: the voice button opens program 2's real-time voice with the addresses of the setting
        waitFor(() -> !CONSTANT.asrServerAddress.isEmpty()); // QB121009's answer
        home.findViewById(R.id.signVoice).performClick();
        Intent voice = started(home);
        assertEquals(RealTimeVoiceActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals("ws://" + Start.host() + ":3002/asr", voice.getStringExtra("asrProxyService"));
        assertEquals("http://" + Start.host() + ":8890/service/", voice.getStringExtra("userServiceAddress"));
        // S9: the resource library lists all, then a category tab asks for its videoTypeId
        home.findViewById(R.id.index_bottom_bar_integral).performClick();
        waitFor(() -> texts(root).contains("早上好"));
        TabLayout tabs = Start.find(root, TabLayout.class).get(0);
        tabs.getTabAt(1).select();
        waitFor(() -> !texts(root).contains("早上好"));
        assertTrue(texts(root).contains("谢谢你") && !texts(root).contains("你好"));
        // the leaderboard lists them too
        home.findViewById(R.id.leaderboardBtn).performClick();
        View board = Start.launch(started(home)).getWindow().getDecorView();
        waitFor(() -> texts(board).contains("早上好"));
        assertTrue(texts(board).containsAll(List.of("你好", "谢谢你", "早上好")));
        // the other tabs show
        home.findViewById(R.id.index_bottom_bar_me).performClick();
        Start.idle(Duration.ofMillis(500));
        home.findViewById(R.id.index_bottom_bar_dynamic_state).performClick();
        Start.idle(Duration.ofMillis(500));
        // S7: "+" opens the panel, its video button the editor with the setting's addresses, its sign button the course input
        home.findViewById(R.id.index_bottom_bar_scan).performClick();
        assertTrue(home.findViewById(R.id.functionLayout).isShown());
        home.findViewById(R.id.video).performClick();
        Intent editor = started(home);
        assertEquals(SignWorkActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("http://" + Start.host() + ":8890/service/", editor.getStringExtra("userServiceAddress"));
        assertEquals("http://" + Start.host() + ":3001/service", editor.getStringExtra("nlpProxyService"));
        home.findViewById(R.id.index_bottom_bar_scan).performClick();
        home.findViewById(R.id.sign).performClick();
        assertEquals(CourseInputActivity.class.getName(), started(home).getComponent().getClassName());
        // S7: the editor reports IssueVideo for a project folder; home zips, uploads and publishes it
        ProjectDataManagement projects = ProjectDataManagement.INSTANCE;
        UIProjectData work = new UIProjectData();
        work.mProjectName = "我的新作品";
        work.mProjectCachePath = "20260101000000000/";
        File folder = new File(projects.mProjectFilepath, work.mProjectCachePath);
        folder.mkdirs();
        for (String name : new String[]{"output.mp4", "project.jpg", "data.txt"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
        projects.mUIProjectData.add(work);
        // a project no longer there is not published, and doesn't hold up the next one
        BaseActivity.sendMessageAcceptance(home, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.IssueVideo, "gone");
        BaseActivity.sendMessageAcceptance(home, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.IssueVideo, work.mProjectuuid);
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // it shows in the feed once pulled down to refresh
        home.findViewById(R.id.index_bottom_bar_home).performClick();
        waitFor(() -> Start.find(root, SwipeRefreshLayout.class).stream().anyMatch(swipe -> swipe.getGlobalVisibleRect(new Rect())));
        Thread.sleep(2100); // the feed ignores a refresh within two seconds of the last one
        for (SwipeRefreshLayout swipe : Start.find(root, SwipeRefreshLayout.class)) {
            if (swipe.getGlobalVisibleRect(new Rect())) {
                pull(swipe);
                assertTrue(swipe.isRefreshing());
                // the spinner's end animation, which calls the listener, runs in frames this host doesn't draw
                ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            }
        }
        waitFor(() -> { // a person scrolls down to the end of the feed
            for (RecyclerView list : Start.find(root, RecyclerView.class)) {
                if (list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }
            return texts(root).contains("我的新作品");
        });
        assertTrue(texts(root).contains("我的新作品"));
        // S9: back on home, the library's card shows the latest local project and opens it in the editor
        homeController.pause().stop().restart().start().resume();
        home.findViewById(R.id.index_bottom_bar_integral).performClick();
        Start.idle(Duration.ofMillis(500));
        assertEquals("我的新作品", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        home.findViewById(R.id.justDoIt).performClick();
        Intent reopen = started(home);
        assertEquals(MsgCodeEnum.OpenSignEditProject.toString(), reopen.getStringExtra("code"));
        assertEquals(work.mProjectuuid, reopen.getStringExtra("uuid"));
        // home made anew (as on a configuration change) takes the broadcasts: a publish shows its success again
        homeController.recreate();
        Activity again = homeController.get();
        ShadowToast.reset();
        BaseActivity.sendMessageAcceptance(again, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.IssueVideo, work.mProjectuuid);
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the other broadcasts: the TTS engine's link from the setting; back to login with the app's message
        BaseActivity.sendMessageAcceptance(again, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.DownloadTTSService, "");
        assertEquals("http://" + Start.host() + ":8890/getF/apk/科大讯飞语音引擎3.0.apk", started(again).getDataString());
        BaseActivity.sendMessageAcceptance(again, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.BackToLoginView, "");
        assertEquals(LoginActivity.class.getName(), started(again).getComponent().getClassName());
        assertEquals("令牌失效,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionOffersTheUpdateAndHandsItToTheInstaller() throws Exception {
        backend.stop();
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json")).replace("\"verNo\": 1", "\"verNo\": 2").replace("当前已是最新版本", "修复了已知问题")
                .replace("\"downloadUrl\": \"\"", "\"downloadUrl\": \"/getF/apk/signlanguage-2.apk\""));
        System.setProperty("backendstub.data", data.toString());
        try {
            backend = Start.backend();
        } finally {
            System.clearProperty("backendstub.data");
        }
        Activity home = login();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.intro)).getText().toString());
        // this host keeps its public folders outside its external storage and reports no free space: as on a device
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        ShadowStatFs.registerStats(downloads, 100000, 100000, 100000);
        dialog.findViewById(R.id.startUpdate).performClick();
        Intent install = started(home);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(home.getPackageName() + ".downloadProvider", install.getData().getAuthority());
        try (InputStream in = home.getContentResolver().openInputStream(install.getData())) {
            assertEquals("stand-in package signlanguage-2.apk", new String(in.readAllBytes()));
        }
    }
}

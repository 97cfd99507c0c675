package com.mirovia.signlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.Start;
import com.mirovia.controlls.UIEditSubtitle;
import com.mirovia.jni.SignLangView;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** S10 search, S11 video play and S12 the user page, from the launcher with saved credentials. */
@RunWith(RobolectricTestRunner.class)
public class SearchPlayTest {
    BackendStub backend;

    @Before
    public void startBackend() {
        backend = Start.backend();
        ShadowStatFs.registerStats("/", 100000, 100000, 100000); // the host reports no free space
        // statics outlive a test in the host's reused class loader; each test starts the app afresh
        DownloadManager.taskUrl.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        ProjectDataManagement.INSTANCE.setCurrentEditorProject(new UIProjectData()); // as in a fresh process
    }

    @Test
    public void searchListsTheMatchingVideosAndRemembersTheWord() throws Exception {
        Activity search = search("早上");
        assertEquals(List.of("早上好"), texts(search.findViewById(R.id.rv), R.id.bookName));
        assertEquals(List.of("早上"), texts(search.findViewById(R.id.fl_search_records), 0));
        assertEquals("早上", history().getJSONObject(0).getString("searchKey"));
        // a later start whose token has run out: the stand-in gives no history, and the page keeps its own
        CONSTANT.IsVideoSearchInit = false;
        UserInfoBean.getInstance().setAccessToken("expired");
        Activity again = Start.launch(new Intent(search, search.getClass()));
        settle();
        assertEquals(List.of("早上"), texts(again.findViewById(R.id.fl_search_records), 0));
    }

    @Test
    public void searchRules() throws Exception {
        // the history of earlier searches, synced from the stand-in: a long press deletes one record
        Activity home = Start.home().get();
        call("QB122060", new JSONObject().fluentPut("searchKey", "你好"));
        call("QB122060", new JSONObject().fluentPut("searchKey", "再见"));
        Activity search = open(home);
        View records = search.findViewById(R.id.fl_search_records);
        assertEquals(List.of("再见", "你好"), texts(records, 0)); // newest first, as the stand-in lists them
        deleteFirstRecordLeaving(records, "你好");
        find(search, "早上");
        // the same word again: no repeat, here or at the stand-in
        find(search, "早上");
        // 40 characters and more are refused
        find(search, "手".repeat(40));
        assertEquals("搜索文本应小于40位且不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("早上", "你好"), texts(records, 0));
        assertEquals(2, history().size());
        // a record searched on this page: a long press deletes it here and, by its id there, at the stand-in
        deleteFirstRecordLeaving(records, "你好");
        // clear all, confirmed in the app's dialog
        search.findViewById(R.id.clear_all_records).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_content).getVisibility());
        assertEquals(0, history().size());
    }

    @Test
    public void playShowsTheAuthorAndSendsLikeAndFollowWhenClosed() throws Exception {
        ActivityController<? extends Activity> play = play("学习");
        Activity screen = play.get();
        assertEquals("一起学习", text(screen, R.id.titleTextView));
        assertEquals("手语小白", text(screen, R.id.authorNameTv));
        screen.findViewById(R.id.like_Relative).performClick();
        screen.findViewById(R.id.focusBtn).performClick();
        settle();
        assertEquals("已赞", text(screen, R.id.like_Tv));
        assertEquals("已关注", text(screen, R.id.focusBtn));
        assertEquals(0, author(1).getJSONArray("videoWorks").getJSONObject(1).getIntValue("likes"));
        // download into the app's folders
        screen.findViewById(R.id.downloadRela).performClick();
        File local = new File(Utils.getFilePath("localVideo"), "6_一起学习.mp4");
        for (int i = 0; i < 50 && !local.exists(); i++) {
            settle();
        }
        assertTrue(local.length() > 0);
        // like and follow reach the stand-in when the screen closes
        play.pause().stop().destroy();
        settle();
        JSONObject author = author(1);
        assertEquals(1, author.getJSONArray("videoWorks").getJSONObject(1).getIntValue("likes"));
        assertEquals(1, author.getJSONObject("personalCenterHomePageDTO").getIntValue("followCount"));
        // a later page of the session, whose lists come from the local database: its like reaches the stand-in too
        Activity found = search("好"); // 你好 and 早上好, of the same type
        ActivityController<? extends Activity> second = play(found, 0);
        second.get().findViewById(R.id.like_Relative).performClick();
        settle();
        assertEquals("已赞", text(second.get(), R.id.like_Tv));
        second.pause().stop().destroy();
        settle();
        assertTrue(call("QB122013", new JSONObject().fluentPut("author", 2)).getJSONArray("list").stream()
                .anyMatch(v -> "你好".equals(((JSONObject) v).getString("title"))));
        // the closed video is among the related videos of another of its type
        Activity third = play(found, 1).get();
        assertEquals("早上好", text(third, R.id.titleTextView));
        assertTrue(texts(third.findViewById(R.id.recommendList), R.id.bookName).contains("你好"));
    }

    @Test
    public void shootAlongOpensTheProjectInTheEditor() throws Exception {
        Activity screen = play("学习").get();
        screen.findViewById(R.id.followHimRela).performClick();
        Intent intent = next(screen);
        assertEquals("ApplySignEditProject", intent.getStringExtra("code"));
        UIProjectData project = ProjectDataManagement.INSTANCE.getCurrentEditorProject();
        assertEquals(project.mProjectuuid, intent.getStringExtra("uuid"));
        assertEquals("一起学习", project.mProjectName);
        assertTrue(new File(ProjectDataManagement.INSTANCE.mProjectFilepath, project.mProjectCachePath + "data.txt").exists());
        assertEquals("http://" + Start.host() + ":8890/service/", intent.getStringExtra("userServiceAddress"));
        ActivityController<? extends Activity> opened = controller(intent);
        Activity editor = opened.get();
        Start.idle(Duration.ofMillis(500));
        SignLangView page = Start.find(editor.getWindow().getDecorView(), SignLangView.class).get(0);
        page.processModelLoad(100);
        page.processModelLoad(101);
        List<String> subtitles = new ArrayList<>();
        for (int i = 0; i < 50 && subtitles.isEmpty(); i++) {
            settle();
            for (UIEditSubtitle item : Start.find(editor.getWindow().getDecorView(), UIEditSubtitle.class)) {
                subtitles.add(((TextView) item.findViewById(com.mirovia.videoprocess.R.id.tv_content)).getText().toString());
            }
        }
        assertEquals(List.of("一起学习"), subtitles);
        opened.pause().stop().destroy();
    }

    @Test
    public void userPageListsTheAuthorsWorksAndTogglesFollow() throws Exception {
        Activity screen = play("早上").get();
        screen.findViewById(R.id.authorAvator).performClick();
        ActivityController<? extends Activity> user = controller(next(screen));
        Activity page = user.get();
        settle();
        assertEquals("手语小白", text(page, R.id.userNickName));
        assertEquals(List.of("早上好", "一起学习"), texts(page.findViewById(R.id.myWorkList), R.id.downloadName));
        page.findViewById(R.id.StaredTv).performClick(); // the likes tab: what user 1 likes
        settle();
        assertEquals(List.of("你好"), texts(page.findViewById(R.id.StaredList), R.id.downloadName));
        // follow toggled twice: back to not followed, and so at the stand-in when the page closes
        page.findViewById(R.id.followTv).performClick();
        settle();
        assertEquals("取消关注", text(page, R.id.followTv));
        page.findViewById(R.id.followTv).performClick();
        settle();
        assertEquals("关注", text(page, R.id.followTv));
        user.pause().stop().destroy();
        settle();
        assertEquals(0, author(1).getJSONObject("personalCenterHomePageDTO").getIntValue("followCount"));
    }

    /** A long press on the first record, confirmed: only this word stays, on the page and at the stand-in. */
    static void deleteFirstRecordLeaving(View records, String word) throws Exception {
        Start.find(records, TextView.class).get(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(List.of(word), texts(records, 0));
        assertEquals(word, history().getJSONObject(0).getString("searchKey"));
        assertEquals(1, history().size());
    }

    /** From the launcher with saved credentials to the home screen, its search button, and a search. */
    static Activity search(String word) throws Exception {
        Activity search = open(Start.home().get());
        find(search, word);
        return search;
    }

    /** The home screen's search button. */
    static Activity open(Activity home) throws Exception {
        settle();
        home.findViewById(R.id.searchBtn).performClick();
        Activity search = Start.launch(next(home));
        settle(); // the history synced from the stand-in
        return search;
    }

    static void find(Activity search, String word) throws Exception {
        ((TextView) search.findViewById(R.id.edit_query)).setText(word);
        Thread.sleep(1100); // ButtonClickUtils refuses clicks within a second
        search.findViewById(R.id.btn_search).performClick();
        settle();
    }

    /** Searches the word and opens the first video found. */
    static ActivityController<? extends Activity> play(String word) throws Exception {
        return play(search(word), 0);
    }

    /** Opens the video at this place of the search's results. */
    static ActivityController<? extends Activity> play(Activity search, int index) throws Exception {
        ((RecyclerView) search.findViewById(R.id.rv)).getChildAt(index).performClick();
        ActivityController<? extends Activity> play = controller(next(search));
        settle();
        return play;
    }

    static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    static Intent next(Activity from) throws Exception {
        return Start.next(from);
    }

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id (0: every TextView) in a list or flow layout. */
    static List<String> texts(View parent, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView t : Start.find(parent, TextView.class)) {
            if (id == 0 || t.getId() == id) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The stand-in's search history of the signed-in user. */
    static com.alibaba.fastjson.JSONArray history() throws Exception {
        return call("QB122061", new JSONObject()).getJSONArray("list");
    }

    /** The stand-in's page of a user: QB122014. */
    static JSONObject author(int id) throws Exception {
        return call("QB122014", new JSONObject().fluentPut("author", id));
    }

    static JSONObject call(String funCode, JSONObject args) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + Start.host() + ":8890/service/" + funCode).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("funCode", funCode).fluentPut("prodCode", "SL2").fluentPut("args", args)
                    .fluentPut("token", UserInfoBean.getInstance().getAccessToken()).toJSONString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }
}

/*
 * Drives the app's Mine area end to end under Robolectric against a backend started fresh for each
 * test: profile and rename, the Mine tabs, the local follow list, course input into the editor,
 * feedback with a picture, the avatar upload and save, and the settings' password change and
 * logout. Standard output is copied into a buffer so tests can look for the backend's printed log
 * lines, such as a function code followed by "-> 0". Each test reaches its screen through the
 * static helpers, which poll with waitFor because work finishes on other threads and on the main
 * looper.
 */
package com.mirovia.signlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirovia.Start;
import com.mirovia.controlls.UIEditText;
import com.mirovia.jni.SignLangView;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.database.bean.Follow;
import com.mirovia.signlanguage.repository.BusinessRepository;
import com.mirovia.signlanguage.ui.activity.BusinessPages.AccountSafetyActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.MineActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.MsgCodeEnum;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** S13 to S17 from program 1's start and a login: Mine, course input, feedback, avatar, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    BackendStub backend;
    /**
     * Kept so the copying stream can still print to the console and so stopBackend can put it
     * back.
     */
    final PrintStream out = System.out;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startBackend() {
        // The stream writes each byte both to the console and to the buffer; synchronized because
        // backend threads print at the same time as the test thread, and autoflush is on.
        System.setOut(new PrintStream(new OutputStream() { // keeps what the stand-in prints too
            public synchronized void write(int b) {
                out.write(b);
                printed.write(b);
            }
        }, true));
        // A new backend for each test, so no state from an earlier test is seen.
        backend = Start.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Restored after the backend stops, so nothing it prints late still goes into this test's
        // buffer.
        System.setOut(out);
    }

    @Test
    public void mineShowsTheProfileRenamesAndListsItsTabs() throws Exception {
        Activity home = home();
        TextView nick = mine(home);
        // The nickname the backend holds for the signed-in user.
        assertEquals("阿明老师", nick.getText().toString());
        home.findViewById(R.id.changeNickNameBtn).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_content)).setText("小明");
        edit.findViewById(R.id.tv_sure).performClick();
        // The rename goes through the dialog's confirm button and arrives asynchronously, so the
        // view is polled.
        waitFor(() -> nick.getText().toString().equals("小明"));
        // A freshly launched home screen loads the profile again, which shows the new name came
        // back from the backend rather than only being set on the old view.
        assertEquals("小明", mine(Start.launch(new Intent(home, HomeActivity.class))).getText().toString());
        // the Mine tabs, opened from the resource library: likes, works by audit state, follows, collection
        home.findViewById(R.id.index_bottom_bar_integral).performClick();
        home.findViewById(R.id.MineBtn).performClick();
        // Start.next waits for the activity that home started, and Start.launch creates it.
        FragmentActivity tabs = (FragmentActivity) Start.launch(next(home));
        tab(tabs, 0, R.id.bookName, "早上好");
        // With no texts given, tab waits until no bookName view is shown on that page.
        tab(tabs, 1, R.id.bookName); // none waiting for audit
        // The works list must be filled before the pass filter is clicked, or the click has
        // nothing to switch.
        waitFor(() -> ((RecyclerView) tabs.findViewById(R.id.statesLayout)).getAdapter() != null); // the works came
        tabs.findViewById(R.id.pass).performClick();
        tab(tabs, 1, R.id.bookName, "你好", "谢谢你");
        // The starTv view inside the follows page, which holds the single followed user.
        TextView follow = tab(tabs, 2, R.id.userNickName, "小林").findViewById(R.id.starTv);
        Thread.sleep(1000); // a second since the last click of this kind
        follow.performClick();
        // After the click, the label turns back to the not-followed text.
        waitFor(() -> follow.getText().toString().equals("关注"));
        assertEquals("关注", follow.getText().toString());
        View page = tab(tabs, 3, R.id.bookName, "你好", "早上好"); // leaving the follows sends the unfollow
        // The log line proves the unfollow request reached the backend with result 0.
        assertTrue(printed.toString().contains("QB122001 -> 0"));
        Thread.sleep(1000);
        page.findViewById(R.id.deleteCollection).performClick();
        // Deleting from the collection needs the confirm dialog; without the confirm click nothing
        // is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        tab(tabs, 3, R.id.bookName, "早上好");
        // The deletion is sent as its own request, and its log line is checked in the same way.
        assertTrue(printed.toString().contains("QB122040 -> 0"));
        // reopened, the follows are empty; the collection page lists what is left
        tab((FragmentActivity) Start.launch(new Intent(home, MineActivity.class)), 2, R.id.userNickName);
        home.findViewById(R.id.collectionLayout).performClick();
        Activity collection = Start.launch(next(home));
        // The separate collection screen shows only the item that was not deleted.
        waitFor(() -> texts(collection, R.id.bookName).equals(List.of("早上好")));
        assertEquals(List.of("早上好"), texts(collection, R.id.bookName));
    }

    @Test
    public void theLocalFollowListAnswersEachRequestOnceAndNotAtLaterChanges() throws Exception {
        home();
        BusinessRepository repository = new BusinessRepository();
        // Holds every value the observed LiveData delivers, in order.
        List<Object> answers = new ArrayList<>();
        // The observer is never removed, so it sees every value posted to this LiveData for the
        // rest of the test.
        repository.getFollowList(UserInfoBean.getInstance().getAccessToken()).observeForever(answers::add);
        waitFor(() -> CONSTANT.IsFollowInit); // the first answer came from the backend, the rest from the database
        // The returned LiveData is not observed here; the test expects these calls to post into
        // the one observed above, for three answers in all.
        repository.getFollowList(UserInfoBean.getInstance().getAccessToken());
        repository.getFollowList(UserInfoBean.getInstance().getAccessToken());
        waitFor(() -> answers.size() == 3);
        // Writes straight to the Room follow table on the io scheduler and blocks until it is
        // stored.
        BaseApplication.getDb().followDao().insert(new Follow(99, "小王", "", 0)).subscribeOn(Schedulers.io()).blockingAwait();
        Thread.sleep(500);
        Start.idle(Duration.ofMillis(500));
        // Still three: a change in the database alone sends the observer no fourth answer.
        assertEquals(3, answers.size());
    }

    @Test
    public void courseInputChecksItsLimitsThenOpensTheEditorOnTheText() throws Exception {
        Activity home = home();
        home.findViewById(R.id.index_bottom_bar_scan).performClick();
        home.findViewById(R.id.sign).performClick();
        Activity input = Start.launch(next(home));
        TextView title = input.findViewById(R.id.titleEt), text = input.findViewById(R.id.DetailEt);
        // Each row holds a title, a text and the expected toast: a blank title, an 11-character
        // title, a blank text, and a 101-character text against a limit of 100.
        String[][] refused = {{" ", "你好", "标题内容不能为空"}, {"12345678901", "你好", "标题限制大小为10"},
                {"问候", " ", "正文内容不能为空"}, {"问候", "好".repeat(101), "正文限制大小为100"}};
        for (String[] c : refused) {
            title.setText(c[0]);
            text.setText(c[1]);
            input.findViewById(R.id.createVideo).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused inputs started an activity.
        assertNull(shadowOf(input).getNextStartedActivity());
        title.setText("1234567890"); // ten is allowed
        text.setText("早上好，谢谢你们");
        // The click needs this address to be set, so the test waits for it before clicking.
        waitFor(() -> !CONSTANT.nlpServerAddress.isEmpty());
        input.findViewById(R.id.createVideo).performClick();
        Intent intent = next(input);
        assertEquals(MsgCodeEnum.CreatNewSignEditProject.toString(), intent.getStringExtra("code"));
        // The user service address is built from the backend's host on port 8890.
        assertEquals("http://" + Start.host() + ":8890/service/", intent.getStringExtra("userServiceAddress"));
        Activity editor = Start.launch(intent);
        Start.idle(Duration.ofMillis(500)); // the avatar page's part: it reports its load progress
        SignLangView avatar = Start.find(editor.getWindow().getDecorView(), SignLangView.class).get(0);
        // The two progress values the test feeds the avatar view before it reads the editor's
        // track.
        avatar.processModelLoad(100);
        avatar.processModelLoad(101);
        List<String> track = new ArrayList<>();
        // Each poll clears the list first, so a later round never adds a second copy of the same
        // items.
        waitFor(() -> {
            track.clear();
            Start.find(editor.getWindow().getDecorView(), UIEditText.class).forEach(item ->
                    track.add(((TextView) item.findViewById(R.id.tv_content)).getText().toString()));
            return !track.isEmpty();
        });
        assertEquals(List.of("早上好，谢谢你们"), track);
        // The editor project is named after the title typed on the input page.
        assertEquals("1234567890", ProjectDataManagement.INSTANCE.getCurrentEditorProject().mProjectName);
        // the Mine tab lists it among the recent projects, and opens it again in the editor
        Activity again = Start.launch(new Intent(home, HomeActivity.class));
        mine(again);
        View recent = again.findViewById(R.id.latelyProject);
        // The recent projects list fills asynchronously after the Mine tab opens.
        waitFor(() -> !texts(recent, R.id.bookName).isEmpty());
        assertEquals("1234567890", texts(recent, R.id.bookName).get(0));
        recent.findViewById(R.id.ApplyBtn).performClick();
        intent = next(again);
        // Opening from the recent list sends the open code instead of the create code.
        assertEquals(MsgCodeEnum.OpenSignEditProject.toString(), intent.getStringExtra("code"));
        assertEquals("http://" + Start.host() + ":8890/service/", intent.getStringExtra("userServiceAddress"));
    }

    @Test
    public void feedbackNeedsTextAndAPictureThenReachesTheBackend() throws Exception {
        Activity setting = settings();
        setting.findViewById(R.id.feedbackBtn).performClick();
        Activity feedback = Start.launch(next(setting));
        TextView type = feedback.findViewById(R.id.tv3);
        type.performClick();
        // A chosen feedback type is drawn in white.
        assertEquals(android.graphics.Color.WHITE, type.getCurrentTextColor()); // the chosen type
        TextView detail = feedback.findViewById(R.id.feedbackdetailtv);
        // Four characters counting the trailing space, fewer than the six the toast asks for.
        detail.setText("太短了 ");
        feedback.findViewById(R.id.feedbackSubmitBtn).performClick();
        assertEquals("问题描述至少为6位", ShadowToast.getTextOfLatestToast());
        detail.setText("字幕和手语不同步。");
        feedback.findViewById(R.id.feedbackSubmitBtn).performClick();
        // The text is now long enough, so the next check to fail is the missing picture.
        assertEquals("请选择反馈图片", ShadowToast.getTextOfLatestToast());
        // one picture through the app's own picker, which lists the album of the media store
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentValues album = new ContentValues();
        album.put(MediaStore.Images.Media.DISPLAY_NAME, "chosen.png");
        album.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Adds one image row to the media store, then writes the PNG bytes into it, so the
        // picker's grid has exactly one entry.
        Uri added = feedback.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album);
        try (OutputStream image = feedback.getContentResolver().openOutputStream(added)) {
            Files.copy(picture(feedback).toPath(), image);
        }
        feedback.findViewById(R.id.btn_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        // The request for a result is launched by hand, because the started intent is only
        // recorded and not run.
        Activity picker = Start.launch(pick.intent);
        RecyclerView grid = picker.findViewById(R.id.rv_image);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // The picker's result is passed back to the feedback page, which then shows the chosen
        // picture.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.rv_selected_image)).getAdapter().getItemCount());
        feedback.findViewById(R.id.feedbackSubmitBtn).performClick();
        waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The picture went up through the upload endpoint before the feedback was sent.
        assertTrue(printed.toString().contains("/upload/files -> 0"));
    }

    @Test
    public void aNewAvatarIsUploadedAndShown() throws Exception {
        Activity home = home();
        mine(home);
        home.findViewById(R.id.Avatar).performClick();
        Activity page = Start.launch(next(home));
        page.findViewById(R.id.showDialogBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picture).performClick();
        // the host's picker answers with the picture the user chose
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The avatar page asks the system for content; the test plays the system picker and
        // answers with the file's Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(page))));
        // The page finishes itself once the upload is done.
        waitFor(page::isFinishing);
        String url = UserInfoBean.getInstance().getHeadThumb();
        // The new avatar URL is served by the backend's host on port 8888, under /files/.
        assertTrue(url, url.startsWith("http://" + Start.host() + ":8888/files/"));
        // the uploaded avatar is the chosen 12 x 8 picture cut square around its centre
        byte[] uploaded;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            uploaded = in.readAllBytes();
        }
        java.awt.image.BufferedImage square = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(uploaded));
        // A 12 x 8 picture cropped square around its centre keeps its shorter side, so 8 x 8.
        assertEquals(List.of(8, 8), List.of(square.getWidth(), square.getHeight()));
        Activity again = Start.launch(new Intent(home, HomeActivity.class));
        mine(again);
        ImageView avatar = again.findViewById(R.id.Avatar);
        waitFor(() -> avatar.getDrawable() != null);
        assertNotNull(avatar.getDrawable());
        // "save" downloads it for the album (the host's disk reports no free space unless told)
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        avatar.performClick();
        page = Start.launch(next(again));
        Thread.sleep(1000); // a second since the last click of this kind
        page.findViewById(R.id.showDialogBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved file lies in the headThumb folder, named after the URL, with the same byte
        // count as the upload.
        assertEquals(uploaded.length, new File(Utils.getFilePath("headThumb"), Utils.getFileName(url)).length());
        // it is in the album's pictures, as a picture
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(page.getContentResolver()).getInsertStatements();
        // The last insert recorded by the content resolver is the album entry for the saved
        // picture.
        ShadowContentResolver.InsertStatement album = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getUri());
        assertEquals("image/jpeg", album.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void settingsChangeThePasswordAndLogOutToTheLoginScreen() throws Exception {
        Activity setting = settings();
        assertEquals(BaseApplication.getPackageVersionName(setting), ((TextView) setting.findViewById(R.id.VersionInfo)).getText());
        setting.findViewById(R.id.AccountSafety).performClick();
        Activity safety = Start.launch(next(setting));
        assertEquals(AccountSafetyActivity.class, safety.getClass());
        // The account page shows the signed-in user's phone number.
        assertEquals("10000000001", ((TextView) safety.findViewById(R.id.TelephoneTv)).getText().toString());
        safety.findViewById(R.id.settingPswd).performClick();
        Activity pswd = Start.launch(next(safety));
        pswd.findViewById(R.id.Countdowntv).performClick();
        // The code is read from the backend's printed log; reset reapplies the pattern to the
        // whole buffer on each poll.
        Matcher code = Pattern.compile("10000000001: verification code (\\d+)").matcher("");
        waitFor(() -> code.reset(printed.toString()).find());
        ((TextView) pswd.findViewById(R.id.verifyet)).setText(code.group(1));
        ((TextView) pswd.findViewById(R.id.passwordEt)).setText("new_pass_8");
        ((TextView) pswd.findViewById(R.id.verifyPswdEt)).setText("new_pass_9");
        Thread.sleep(1000); // the page takes one click a second
        pswd.findViewById(R.id.gotoVerifyBtn).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) pswd.findViewById(R.id.verifyPswdEt)).setText("new_pass_8");
        Thread.sleep(1000);
        pswd.findViewById(R.id.gotoVerifyBtn).performClick();
        waitFor(pswd::isFinishing);
        // The password change request reached the backend with result 0.
        assertTrue(printed.toString().contains("QB121004 -> 0"));
        // logout: the login screen, with the saved credentials gone
        setting.findViewById(R.id.ExitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity login = Start.launch(next(setting));
        assertEquals(LoginActivity.class, login.getClass());
        // Logging out removes both saved credentials from the userInfo preferences.
        assertFalse(prefs().contains("userName") || prefs().contains("passWord"));
        // The logout request is sent asynchronously and may be logged after the login screen
        // appears.
        waitFor(() -> printed.toString().contains("QB121005 -> 0"));
        assertTrue(printed.toString().contains("QB121005 -> 0"));
        // the new password logs in
        ((TextView) login.findViewById(R.id.username)).setText("10000000001");
        ((TextView) login.findViewById(R.id.password)).setText("new_pass_8");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        Thread.sleep(1000);
        login.findViewById(R.id.submitButton).performClick();
        // A login with the new password starts the home screen.
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
    }

    /** Past the splash as job S1 does, with the saved credentials of the stand-in's user. */
    static Activity home() throws Exception {
        // Start.home returns a future; get blocks until the home screen is ready.
        return Start.home().get();
    }

    /** Opens the home screen's Mine tab; its nickname view once the profile has come. */
    static TextView mine(Activity home) throws InterruptedException {
        home.findViewById(R.id.index_bottom_bar_me).performClick();
        TextView nick = home.findViewById(R.id.nickName);
        // Polls until the placeholder nickname is replaced by the profile's.
        waitFor(() -> !nick.getText().toString().equals("昵称"));
        return nick;
    }

    static Activity settings() throws Exception {
        Activity home = home();
        mine(home);
        home.findViewById(R.id.settingLayout).performClick();
        // The settings screen, opened from the Mine tab of a new home screen.
        return Start.launch(next(home));
    }

    /** Shows tab index of the Mine tabs and checks the texts of its items' views with this id. */
    static View tab(FragmentActivity tabs, int index, int id, String... texts) throws InterruptedException {
        ((ViewPager2) tabs.findViewById(R.id.vp)).setCurrentItem(index, false);
        // A one-element array, because the lambda cannot assign a local variable.
        View[] page = new View[1];
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // An extra idle before each check lets the pager attach and lay out the fragment it
            // switched to.
            Start.idle(Duration.ofMillis(200));
            // The first fragment whose view is shown is the current page.
            page[0] = tabs.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && f.getView().isShown()).findFirst().get().getView();
            shown.clear();
            shown.addAll(texts(page[0], id));
            return shown.equals(List.of(texts));
        });
        // If waitFor ran out of rounds, this assertion reports the texts last seen.
        assertEquals(List.of(texts), shown);
        return page[0];
    }

    /** The texts of the shown views with this id. */
    static List<String> texts(Object in, int id) {
        // An activity is searched from its decor view; any other argument is cast to a View.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        List<String> shown = new ArrayList<>();
        // Only shown views count, so hidden views still in the hierarchy are not listed.
        Start.find(root, TextView.class).stream().filter(v -> v.getId() == id && v.isShown())
                .forEach(v -> shown.add(v.getText().toString()));
        return shown;
    }

    static SharedPreferences prefs() {
        // The same preferences file the app's saved credentials are checked in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    static File picture(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "chosen.png");
        // An all-black 12 x 8 RGB PNG, written again to the cache folder on each call.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(12, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Waits for the next activity the given one starts. */
    static Intent next(Activity from) throws InterruptedException {
        return Start.next(from);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 30 rounds of a 100 ms sleep and a 100 ms looper idle, about 6 seconds; it
        // returns quietly on timeout, so the caller's next assertion is what fails.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
    }
}

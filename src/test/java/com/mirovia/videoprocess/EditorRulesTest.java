/*
 * Robolectric tests, each run against a fresh stub backend, of the rules behind program 2's jobs.
 * A sign-work-output message must start the main menu, and the NLP service must split text into
 * words. An expired access token must be refreshed once, or fail with the refresh message when the
 * refresh token is unknown. A text's new split is refused when its new time range would overlap
 * the next text and accepted when it would not. The login, nlp and answer helpers chain as the
 * jobs do: log in through LoginUtil, hand the user's tokens to NlpUtil, then wait on a
 * UISignLangDataCallBack for "success" or the error.
 */
package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.mirovia.Start;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.nlp.SplitText;
import com.mirovia.stubserver.BackendStub;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISignLangDataCallBack;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** The rules that program 2's jobs rest on: messages, the NLP answer, the token refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EditorRulesTest {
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
    public void signWorkOutputCodeReachesTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity.sendMessageAcceptance(app, MsgReceiverEnum.SIGNWORKOUTPUT, MsgCodeEnum.InitSignWorkViewComplete, "");
        Start.idle(Duration.ofMillis(100));
        // The message must make the application start an activity with the action mainActivity,
        // the menu intent used by the other tests.
        assertEquals("mainActivity", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void nlpAnswerIsParsedIntoWords() throws Exception {
        nlp(login());
        CompletableFuture<SplitText> answer = new CompletableFuture<>();
        // A nonzero code completes the future with null, so the assertion below fails instead of
        // waiting.
        NlpUtil.INSTANCE.requireNLPByControl("你好，世界 ok", (code, split) -> answer.complete(code == 0 ? split : null));
        // Punctuation and the space are dropped, 你好 stays one word, 世界 is split into two, and the
        // Latin "ok" is kept whole.
        assertEquals(Arrays.asList("你好", "世", "界", "ok"), answer.get(10, TimeUnit.SECONDS).m_ActionWord);
    }

    @Test
    public void expiredTokenIsRefreshedOnceThenTheWordsCome() throws Exception {
        UserData user = login();
        user.accessToken = "expired";
        // With an expired token, a successful refresh means the words still arrive, so the
        // refresh-failure message must not be returned.
        assertNotEquals("刷新token失败！分词失败", signWords(user));
        // The current user's access token changing shows that a refresh really happened.
        assertNotEquals("expired", LoginUtil.INSTANCE.getCurrentUserData().accessToken);

        user = login();
        user.accessToken = "expired";
        // An unknown refresh token makes the refresh fail, and the call must end with that error.
        user.refreshToken = "unknown";
        assertEquals("刷新token失败！分词失败", signWords(user));
    }

    @Test
    public void splitWithinTheNextTextIsTakenAndOnePastItRefused() throws Exception {
        nlp(login());
        UIProjectData project = new UIProjectData();
        UISignLangData text = new UISignLangData(), next = new UISignLangData();
        text.uuid = 1;
        text.endTime = 100;
        next.uuid = 2;
        next.startTime = 200; // the next text: any new estimate of the first one overlaps it
        next.endTime = 600000;
        project.mUISignLangDatas.addAll(Arrays.asList(text, next));
        ProjectDataManagement.INSTANCE.setCurrentEditorProject(project);
        try {
            // split words, and a changed text
            assertEquals("同一时间段内不能添加多条手语", answer(callBack -> text.updateSignLangDataNotText(0, "你好", callBack)));
            assertEquals(100, text.endTime);
            assertEquals("同一时间段内不能添加多条手语", answer(callBack -> text.updateSignLangData(0, "你好", callBack)));
            assertEquals(100, text.endTime);
            // six words, their end from the engine, the next text close behind: a split that loses a word is taken
            project.mUISignLangDatas.remove(next);
            assertEquals("success", answer(callBack -> text.updateSignLangData(0, "你 好 谢 谢 大 家", callBack)));
            int end = text.endTime;
            // The next text now starts 100 past that end, so a shorter split fits and a longer one
            // would not.
            next.startTime = end + 100;
            project.mUISignLangDatas.add(next);
            assertEquals("success", answer(callBack -> text.updateSignLangDataNotText(0, "你好 谢 谢 大 家", callBack)));
            // Five words (你好, 谢, 谢, 大, 家) are taken, and the end time moves earlier than the
            // six-word one.
            assertEquals(5, text.splitText.m_ActionWord.size());
            assertTrue(text.endTime < end);
        } finally {
            // Restores an empty current project so later tests do not see this one.
            ProjectDataManagement.INSTANCE.setCurrentEditorProject(new UIProjectData()); // as in a fresh process
        }
    }

    static UserData login() throws Exception {
        // Points LoginUtil at the stub backend on port 8890, then logs in by mobile and waits up
        // to 10 s; only code 0 is accepted.
        LoginUtil.INSTANCE.Init("http://" + Start.host() + ":8890/service/", "SL16", RuntimeEnvironment.getApplication());
        CompletableFuture<Integer> result = new CompletableFuture<>();
        LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", (code, message) -> result.complete(code));
        assertEquals(0, (int) result.get(10, TimeUnit.SECONDS));
        return LoginUtil.INSTANCE.getCurrentUserData();
    }

    /** NLP at the address setting's host, with this user's tokens. */
    static void nlp(UserData user) {
        // NLP runs on port 3001 of the same host, with the user's id and both tokens, so a token
        // refresh can happen inside NlpUtil.
        NlpUtil.INSTANCE.init("http://" + Start.host() + ":3001/service", user.userId, "SL16", user.accessToken, user.refreshToken,
                RuntimeEnvironment.getApplication());
    }

    /** Asks for the sign data of a text with this user's tokens; returns "success" or the error. */
    static String signWords(UserData user) throws Exception {
        nlp(user);
        return answer(callBack -> new UISignLangData().updateSignLangData(0, "你好", callBack));
    }

    /** Asks for sign data through the given call; returns "success" once all of it has come, or the error. */
    static String answer(Consumer<UISignLangDataCallBack> call) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        call.accept(new UISignLangDataCallBack() {
            @Override
            public void OnSuccess() {
            }

            @Override
            public void OnComplete() {
                result.complete("success");
            }

            @Override
            public void OnError(String message) {
                result.complete(message);
            }
        });
        for (int i = 0; i < 30 && !result.isDone(); i++) {
            Thread.sleep(100);
            Start.idle(Duration.ofMillis(100));
        }
        return result.getNow("no answer");
    }
}

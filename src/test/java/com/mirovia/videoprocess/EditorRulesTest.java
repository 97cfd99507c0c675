package com.mirovia.videoprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.mirovia.Start;
import com.mirovia.login.LoginUtil;
import com.mirovia.login.UserData;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.nlp.SplitText;
import com.mirovia.stubserver.BackendStub;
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
        assertEquals("mainActivity", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void nlpAnswerIsParsedIntoWords() throws Exception {
        UserData user = login();
        NlpUtil.INSTANCE.init("http://" + Start.host() + ":3001/service", user.userId, "SL16", user.accessToken, user.refreshToken,
                RuntimeEnvironment.getApplication());
        CompletableFuture<SplitText> answer = new CompletableFuture<>();
        NlpUtil.INSTANCE.requireNLPByControl("你好，世界 ok", (code, split) -> answer.complete(code == 0 ? split : null));
        assertEquals(Arrays.asList("你好", "世", "界", "ok"), answer.get(10, TimeUnit.SECONDS).m_ActionWord);
    }

    @Test
    public void expiredTokenIsRefreshedOnceThenTheWordsCome() throws Exception {
        UserData user = login();
        user.accessToken = "expired";
        assertNotEquals("刷新token失败！分词失败", signWords(user));
        assertNotEquals("expired", LoginUtil.INSTANCE.getCurrentUserData().accessToken);

        user = login();
        user.accessToken = "expired";
        user.refreshToken = "unknown";
        assertEquals("刷新token失败！分词失败", signWords(user));
    }

    static UserData login() throws Exception {
        LoginUtil.INSTANCE.Init("http://" + Start.host() + ":8890/service/", "SL16", RuntimeEnvironment.getApplication());
        CompletableFuture<Integer> result = new CompletableFuture<>();
        LoginUtil.INSTANCE.LoginByMobile("10000000000", "<password>", (code, message) -> result.complete(code));
        assertEquals(0, (int) result.get(10, TimeUnit.SECONDS));
        return LoginUtil.INSTANCE.getCurrentUserData();
    }

    /** Asks for the sign data of a text with this user's tokens; returns "success" or the error. */
    static String signWords(UserData user) throws Exception {
        NlpUtil.INSTANCE.init("http://" + Start.host() + ":3001/service", user.userId, "SL16", user.accessToken, user.refreshToken,
                RuntimeEnvironment.getApplication());
        CompletableFuture<String> result = new CompletableFuture<>();
        new UISignLangData().updateSignLangData(0, "你好", new UISignLangDataCallBack() {
            @Override
            public void OnSuccess() {
                result.complete("success");
            }

            @Override
            public void OnComplete() {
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

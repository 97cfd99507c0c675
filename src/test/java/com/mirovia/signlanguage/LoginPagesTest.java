package com.mirovia.signlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirovia.Start;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.stubserver.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** S1 to S6: the login pages, driven as a new user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {
    static final String MOBILE = "13912345678", PASSWORD = "secret_2024", SEEDED = "10000000001";
    static long lastClick;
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
    public void newUserRegistersLogsInAndIsLoggedInOnTheNextStart() throws Exception {
        Activity login = loginPage(); // S1 with no saved credentials, S2's first-run dialog
        // S4: register with the code the stand-in "sent"
        click(login.findViewById(R.id.regiestnowbtn));
        Activity register = next(login);
        sendCode(register, MOBILE, 0);
        type(register, R.id.passwordet, PASSWORD);
        click(register.findViewById(R.id.checkBox));
        click(register.findViewById(R.id.submitbutton));
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // S2: log in with it
        logIn(login, MOBILE, PASSWORD);
        assertEquals(HomeActivity.class.getName(), started(login));
        // S1: the next start logs in with the saved credentials
        assertEquals(HomeActivity.class.getName(), started(start()));
    }

    @Test
    public void codeLoginCountsDownAndLogsIn() throws Exception {
        Activity login = loginPage();
        click(login.findViewById(R.id.verfycodeloginbtn));
        Activity page = next(login);
        TextView countdown = page.findViewById(R.id.tv);
        // a code for a mobile not registered: the stand-in's message, the countdown stopped
        type(page, R.id.mobileet, MOBILE);
        click(page.findViewById(R.id.getVerifyCodeBtn));
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重新获取验证码", countdown.getText().toString());
        sendCode(page, SEEDED, 1);
        assertEquals("60秒后重新获取", countdown.getText().toString());
        assertFalse(page.findViewById(R.id.getVerifyCodeBtn).isEnabled());
        click(page.findViewById(R.id.checkBox));
        click(page.findViewById(R.id.submitbutton));
        assertEquals(HomeActivity.class.getName(), started(page));
        Start.idle(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", countdown.getText().toString());
        assertTrue(page.findViewById(R.id.getVerifyCodeBtn).isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        Activity login = loginPage();
        click(login.findViewById(R.id.forgetpswdbtn));
        Activity page = next(login);
        sendCode(page, SEEDED, 2);
        type(page, R.id.passwordet, PASSWORD);
        type(page, R.id.confirmpasswordet, PASSWORD + "x");
        click(page.findViewById(R.id.submitbutton));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(page, R.id.confirmpasswordet, PASSWORD);
        click(page.findViewById(R.id.submitbutton));
        await(page::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        logIn(login, SEEDED, PASSWORD);
        assertEquals(HomeActivity.class.getName(), started(login));
    }

    @Test
    public void agreementPagesComeFromTheAddressSetting() throws Exception {
        String pages = "http://" + Start.host() + ":8888/agreement/";
        Activity login = Start.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView privacy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_modify_Introduction);
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        assertEquals(pages + "UserRegProtocal-2.2.html", links[0].getURL());
        assertEquals(pages + "UserRegProtocal.htm", links[1].getURL());
        click(login.findViewById(R.id.useragreenment));
        Activity agreement = next(login);
        String url = shadowOf((WebView) agreement.findViewById(R.id.userAgreenmentwv)).getLastLoadedUrl();
        assertEquals(links[0].getURL(), url);
        for (URLSpan link : links) { // the stand-in serves both pages
            assertEquals(200, ((HttpURLConnection) new URL(link.getURL()).openConnection()).getResponseCode());
        }
    }

    @Test
    public void loginRefusesBadInputAndAWrongPassword() throws Exception {
        Activity login = loginPage();
        type(login, R.id.username, SEEDED);
        assertFalse(login.findViewById(R.id.submitButton).isEnabled()); // the password is empty
        String[][] refused = {{"1391234567", PASSWORD, "手机号格式错误"},
                {SEEDED, "short", "密码长度应限制在8~64位，且由数字、字母、下划线组成"},
                {SEEDED, "wrong_password", "手机号或密码错误"}}; // the last one from the stand-in
        for (String[] r : refused) {
            logIn(login, r[0], r[1]);
            await(() -> r[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        click(login.findViewById(R.id.checkBox)); // untick the agreement
        logIn(login, SEEDED, PASSWORD);
        assertEquals("请阅读并同意用户隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // an empty mobile can't have a code
        click(login.findViewById(R.id.regiestnowbtn));
        Activity register = next(login);
        click(register.findViewById(R.id.getVerifyCodeBtn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // S1: saved credentials the backend refuses lead to the login page
        login.getSharedPreferences("userInfo", 0).edit().putString("userName", SEEDED)
                .putString("passWord", "wrong_password").commit();
        assertEquals(LoginActivity.class.getName(), started(start()));
    }

    /** From the program's start to the login page, agreeing in the first-run privacy dialog. */
    static Activity loginPage() throws Exception {
        Activity login = next(start());
        assertEquals(LoginActivity.class, login.getClass());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(((CheckBox) login.findViewById(R.id.checkBox)).isChecked());
        return login;
    }

    /** Starts the program and taps the splash's countdown; returns the splash. */
    static Activity start() throws Exception {
        Activity splash = Start.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        click(splash.findViewById(R.id.downCountTv));
        return splash;
    }

    static void logIn(Activity login, String mobile, String password) throws Exception {
        type(login, R.id.username, mobile);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.submitButton));
    }

    /** Types the mobile, asks for a code and types the code the stand-in keeps for it. */
    void sendCode(Activity page, String mobile, int useCase) throws Exception {
        type(page, R.id.mobileet, mobile);
        click(page.findViewById(R.id.getVerifyCodeBtn));
        await(() -> code(mobile, useCase) != null);
        type(page, R.id.verifycodeet, code(mobile, useCase));
    }

    @SuppressWarnings("unchecked")
    String code(String mobile, int useCase) {
        try {
            Field f = BackendStub.class.getDeclaredField("backend");
            f.setAccessible(true);
            Object state = f.get(backend);
            Field codes = state.getClass().getDeclaredField("codes");
            codes.setAccessible(true);
            synchronized (state) {
                return ((Map<String, String>) codes.get(state)).get(mobile + ":" + useCase);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
        Start.idle(Duration.ofMillis(200)); // the pages enable their buttons by polling the fields
    }

    /** A tap as a person makes it: on a shown, enabled view, not within ButtonClickUtils's second of the last. */
    static void click(View view) throws Exception {
        Thread.sleep(Math.max(0, lastClick + 1100 - System.currentTimeMillis()));
        lastClick = System.currentTimeMillis();
        shadowOf(view).checkedPerformClick(); // throws where a person could not tap
        Start.idle(Duration.ofMillis(100));
    }

    static void await(BooleanSupplier done) throws Exception {
        boolean met = false;
        for (int i = 0; i < 100 && !(met = done.getAsBoolean()); i++) {
            Thread.sleep(50);
            Start.idle(Duration.ofMillis(50));
        }
        assertTrue(met);
    }

    /** The intent that page starts next. */
    static Intent nextIntent(Activity page) throws Exception {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(page).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The class name of the activity that page starts next. */
    static String started(Activity page) throws Exception {
        return nextIntent(page).getComponent().getClassName();
    }

    /** The activity that page starts next, launched. */
    static Activity next(Activity page) throws Exception {
        return Start.launch(nextIntent(page));
    }
}

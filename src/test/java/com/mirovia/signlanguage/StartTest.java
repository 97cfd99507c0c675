/*
 * Launches the app the way a home-screen launcher would, checks that the first screen is
 * SplashActivity, and advances six seconds of main-looper time. It then checks that the splash
 * asked for LoginActivity, starts that intent itself, and checks that both the username and
 * password fields are visible.
 */
package com.mirovia.signlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mirovia.Start;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Program 1 starts from its launcher and, with no saved credentials, ends on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherCountsDownToLogin() throws Exception {
        // The intent is pinned to this app's package, so only this app's launcher activity can
        // match it.
        Activity splash = Start.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(SplashActivity.class, splash.getClass());
        // The switch to the login screen comes only after the splash's countdown, so the looper is
        // advanced past it before the next started activity is read.
        Start.idle(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not open it, so the test launches it to
        // reach the login screen.
        Activity login = Start.launch(next);
        assertTrue(login.findViewById(R.id.username).isShown() && login.findViewById(R.id.password).isShown());
    }
}

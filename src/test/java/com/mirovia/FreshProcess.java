package com.mirovia;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.database.AppDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part before each test: every test runs as a new process would. Robolectric keeps
 * static state from test to test, so androidx's LocalBroadcastManager starts without the receivers
 * of earlier tests' screens, the app's database without their queries, and the app's CONSTANT flags
 * and addresses start at their first values.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(AppDatabase.class, "mInstance", null);
        CONSTANT.asrServerAddress = CONSTANT.nlpServerAddress = "";
        CONSTANT.IsStarInit = CONSTANT.IsFollowInit = CONSTANT.IsVideoSearchInit = CONSTANT.IsMessageInit = false;
        CONSTANT.HasDictionaryFragment = false;
        CONSTANT.orderId = CONSTANT.followOrderId = -1;
        CONSTANT.serverOrderId = CONSTANT.followServerOrderId = 0;
    }
}

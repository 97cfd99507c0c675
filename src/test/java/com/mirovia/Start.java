package com.mirovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.stubserver.BackendStub;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts a program under Robolectric as the host would, prints the name of each screen it
 * reaches and leaves a PNG of it under target/screens/. Run through the README's start command:
 * argument "app" starts program 1 (BaseApplication, the launcher), "editor" program 2
 * (TestApplication, the intent action "mainActivity"). The backend stand-in runs meanwhile.
 */
public class Start {

    public static void main(String[] args) {
        Class<?> program = args.length > 0 && args[0].equals("app") ? App.class : Editor.class;
        Result result = JUnitCore.runClasses(program);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Program 1: the host starts the manifest's launcher with BaseApplication. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class App {
        @Test
        public void start() throws Exception {
            run(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        }
    }

    /** Program 2: the host starts the activity that answers "mainActivity". */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = com.mirovia.videoprocess.TestApplication.class)
    public static class Editor {
        @Test
        public void start() throws Exception {
            run(new Intent("mainActivity"));
        }
    }

    /** Starts the backend stand-in on the host that the app's address setting names. */
    public static BackendStub backend() {
        return BackendStub.start(host());
    }

    public static String host() {
        return RuntimeEnvironment.getApplication().getString(com.mirovia.videoprocess.R.string.backend_host);
    }

    /** The views of this type in the view's tree. */
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Waits for the next activity that this one starts; null where none comes within ten seconds. */
    public static Intent next(Activity from) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(100));
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Program 1 from its launcher past the splash on the saved credentials of user 10000000001 (S1). */
    public static ActivityController<HomeActivity> home() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("userName", "10000000001").putString("passWord", "123456").commit();
        Activity splash = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle(Duration.ofSeconds(6));
        return Robolectric.buildActivity(HomeActivity.class, next(splash)).setup();
    }

    /** Starts the activity the intent resolves to, then each one it starts in turn. */
    static void run(Intent intent) throws Exception {
        BackendStub backend = backend();
        try {
            walk(intent);
        } finally {
            backend.stop();
        }
    }

    static void walk(Intent intent) throws Exception {
        idle(Duration.ofMillis(500));
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Activity activity = launch(intent);
            String name = activity.getClass().getSimpleName();
            System.out.println("SCREEN " + name);
            idle(Duration.ofMillis(100));
            shot(activity, new File("target/screens/" + screen + "-" + name + ".png"));
            intent = null;
            for (int waited = 0; waited < 20 && intent == null; waited++) {
                idle(Duration.ofMillis(500));
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null && resolve(intent) == null) {
                    System.out.println("  (the host has no screen for " + intent.getAction() + ")");
                    intent = null;
                }
            }
        }
    }

    /** The activity class that the intent starts, or null where the host has none. */
    static Class<? extends Activity> resolve(Intent intent) throws Exception {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            name = info.activityInfo.name;
        }
        return Class.forName(name).asSubclass(Activity.class);
    }

    public static Activity launch(Intent intent) throws Exception {
        return Robolectric.buildActivity(resolve(intent), intent).setup().get();
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Draws the activity's window into a PNG. */
    static void shot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }
}

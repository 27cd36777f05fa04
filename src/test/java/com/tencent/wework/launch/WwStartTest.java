package com.tencent.wework.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.wework.permissionutil.PermissionActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: Robolectric makes the manifest's Application and runs its onCreate, then
 * the launcher's intent starts the launcher Activity, and each screen that the program starts from
 * there is started in turn, up to the first one that stays. The test prints that screen (its
 * Activity class and the texts of its views) and saves its picture as first-screen.png in the build
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WwStartTest {
    @Test
    public void startShowsTheFirstScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> screens = new ArrayDeque<>();
        // an intent without a component goes to the system (a permission request), not a screen of the app
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("The start shows " + page.getName());
            screens.push(Robolectric.buildActivity(page, intent).setup().get());
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(screens.peek()).getNextStartedActivity();
            // a screen that closes itself uncovers the one below it
            while (intent == null && screens.peek().isFinishing()) {
                screens.pop();
            }
        }
        Activity screen = screens.peek();
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("First screen: " + screen.getClass().getName());
        texts.forEach(text -> System.out.println("    " + text));

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File buildDir = new File(getClass().getResource("/robolectric.properties").toURI()).getParentFile().getParentFile();
        try (FileOutputStream out = new FileOutputStream(new File(buildDir, "first-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the main page asks for storage access: the permission page explains it over the main page
        assertEquals(PermissionActivity.class, screen.getClass());
        assertFalse(texts.isEmpty());
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

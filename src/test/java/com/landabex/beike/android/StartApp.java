package com.landabex.beike.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landabex.beike.android.ui.basic.env.EnvironmentActivityTest;
import com.landabex.beike.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app in Robolectric as Android would. It starts the replacement
 * backend, points the app at it through the environment screen's IP entry, opens the launcher activity
 * of the manifest, follows the intents the app fires, and prints each screen with the texts it shows.
 * Not part of the test run: `mvn -B -q test -Dtest=StartApp` (optional -Dstart.screens=N).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startLocal();
        System.out.println("[start] replacement backend at " + server.baseUrl());
        EnvironmentActivityTest.enterServerAddress(server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent next = launcher;
        int screens = Integer.getInteger("start.screens", 6);
        for (int i = 0; i < screens && next != null; i++) {
            Activity activity = open(next);
            if (activity == null) {
                System.out.println("[start] no screen answers " + next);
                break;
            }
            next = settle();
            print(activity);
        }
        server.stop();
        System.out.println("[start] done");
    }

    /** Starts the activity that the package manager resolves for the intent. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : found.isEmpty() ? null : found.get(0).activityInfo.name;
        if (name == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for a few seconds (answers of the backend arrive there); returns the intent fired. */
    private static Intent settle() throws InterruptedException {
        Intent fired = null;
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end && fired == null; ) {
            shadowOf(Looper.getMainLooper()).idle();
            fired = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        return fired;
    }

    private static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("    " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

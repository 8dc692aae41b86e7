/*
 * Launches the app the way the launcher does and prints the visible text of its screen and of any
 * open dialog. The launcher class is read from the package's launch intent and loaded by name, so
 * the entry the manifest declares is the one started. After setup, the main looper is idled 20
 * times at 50 ms intervals, about a second, so that posted UI work and dialogs appear before the
 * view trees are walked by print.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device does: opens the launcher activity that the manifest names and prints
 * what its screen shows. Not part of the test run; start it with {@code mvn test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked because the class is loaded by name; a launch component that is
        // not an Activity would fail here.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 20; i++) {
            // Sleeping between idles lets background threads post results that the next idle then
            // runs.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed, so one already dismissed is skipped.
        if (dialog != null && dialog.isShowing())
            print(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that skips any view not VISIBLE, with its whole subtree, and prints every
     * non-empty TextView text in tree order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}

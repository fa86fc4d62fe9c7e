/*
 * Runs the app end to end under Robolectric and prints the texts of the screen it settles on. The
 * test binds VpnEngine as the service and opens the launcher. It then follows each screen that
 * finishes to the activity that screen started, letting the main looper run for three seconds on
 * each screen.
 */
package com.global.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.vpn.host.VpnEngine;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=Start. The VPN engine stand-in answers
 * bindService; the launcher opens, the main looper runs a few seconds, and the texts of the screen
 * it ends on are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity's bindService call is answered with this component and a fresh VpnEngine
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnEngine.class), new VpnEngine());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Three seconds of looper time let posted runnables, such as the service's state
            // reports, run before the finishing check.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // A finishing screen passes on the intent it started, or null if it started none; a
            // screen that stays open ends the walk.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints only visible, non-empty text views, one per line, in depth-first order of the
        // view tree.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

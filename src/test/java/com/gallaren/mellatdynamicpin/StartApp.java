/*
 * main runs this class's single test through JUnitCore, prints each failure's trace and exits with
 * 0 on success or 1 otherwise. The test grants READ_PHONE_STATE, builds PermissionActivity and
 * takes the intent it starts. It then waits until the server knows Utility.deviceId, builds the
 * activity named in that intent, and prints its visible view tree and the device's registered
 * status.
 */
package com.gallaren.mellatdynamicpin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallaren.mellatdynamicpin.activity.PermissionActivity;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DeviceServer;

/**
 * The start: runs the app under Robolectric with the stand-in server on this machine, launches
 * the launcher activity and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // runClasses honours @RunWith, so the test runs under the Robolectric runner.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        DeviceServer server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
        try {
            // The permission is granted before the launcher is built, and the test expects the
            // launcher to start another activity.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Activity launcher = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            // Waits until the device registration has reached the server.
            AppTestSupport.await(() -> server.status(Utility.deviceId) != null);
            // The next screen is built from the intent itself, so it receives that intent's extras
            // as its launch intent.
            Activity screen = Robolectric.buildActivity(loadActivity(next), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            System.out.println("Device " + Utility.deviceId + " registered with the stand-in server: "
                    + server.status(Utility.deviceId));
        } finally {
            // Stopping in finally frees the server even when a step throws.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) throws ClassNotFoundException {
        // A class name that is not an Activity passes this cast and fails only at buildActivity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // EditText extends TextView, so it must be tested first to print its hint.
        if (view instanceof EditText) {
            line += " hint=\"" + ((EditText) view).getHint() + "\" text=\"" + ((EditText) view).getText() + "\"";
        } else if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of children is indented by two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * Checks how the launcher sets up the device identity. With the permission granted, it loads the
 * ANDROID_ID as Utility.deviceId, stores it through Global and reports it to a DeviceServer. With
 * the permission denied, it still opens login. The tests also cover Utility.getHashedUid and the
 * manufacturer handling in Utility.getDeviceName.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.gallaren.mellatdynamicpin.activity.LoginActivity;
import com.gallaren.mellatdynamicpin.activity.PermissionActivity;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.DeviceServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Fixes ANDROID_ID so the tests can expect this exact device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    private static void assertOpensLogin(Activity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void grantedLauncherStoresAndReportsTheDeviceId() throws Exception {
        DeviceServer server = AppTestSupport.startServer(app);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Activity launcher = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            assertEquals("a1b2c3d4e5f6", Utility.deviceId);
            assertEquals("a1b2c3d4e5f6", Global.getImei(app));
            // The report arrives asynchronously, so the test runs the main looper until the server
            // holds a status for the id.
            AppTestSupport.await(() -> server.status("a1b2c3d4e5f6") != null);
            assertOpensLogin(launcher);
        } finally {
            server.stop();
        }

        // The hashed id is 64 uppercase hex digits and changes after a 2 ms pause, so it depends
        // on the time of the call, not only on the device.
        String hashed = Utility.getHashedUid(app);
        assertTrue(hashed, hashed.matches("[0-9A-F]{64}"));
        Thread.sleep(2);
        assertNotEquals(hashed, Utility.getHashedUid(app));
    }

    @Test
    public void deniedLauncherStillReachesLogin() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionActivity launcher = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request but does not answer it, so the test calls the
        // callback itself with request code 1 and a denial.
        launcher.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertOpensLogin(launcher);
        // Without the permission, getHashedUid returns the plain device id instead of a hash.
        assertEquals(Utility.deviceId, Utility.getHashedUid(app));
    }

    @Test
    public void deviceNameDoesNotRepeatTheManufacturer() {
        // Build's fields are static finals, so they are set by reflection.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "samsung galaxy s9");
        // A model that already starts with the manufacturer isn't prefixed again, and its words
        // are capitalized. SM-G960F keeps its case after Samsung.
        assertEquals("Samsung Galaxy S9", Utility.getDeviceName());
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "SM-G960F");
        assertEquals("Samsung SM-G960F", Utility.getDeviceName());
    }
}

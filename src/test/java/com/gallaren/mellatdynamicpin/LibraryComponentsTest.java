/*
 * Runs library broadcast receivers, a service and a stats helper inside the app under Robolectric
 * and checks their observable effects. The alarm test sets
 * ClassResolver.AlarmSlot.initViewTreeOwners to -1 and checks that onReceive changed it. The
 * measurement test relies on zzju, which passes the start id to the service. The stats test checks
 * that the event keys differ by intent and end with the given suffix.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.gms.analytics.AnalyticsReceiver;
import com.google.android.gms.common.stats.StatsUtils;
import com.google.android.gms.measurement.AppMeasurementService;

import guard.ClassResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class LibraryComponentsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmIntentRunsTheCheckAndUploads() {
        Intent intent = new Intent(app, AlarmManagerSchedulerBroadcastReceiver.class)
                .setData(Uri.parse("content://upload?backendName=cct&priority=0&extras=AQI="))
                .putExtra("attemptNumber", 1);
        // -1 serves as a marker, so any change proves that onReceive wrote the field.
        ClassResolver.AlarmSlot.initViewTreeOwners = -1L;
        new AlarmManagerSchedulerBroadcastReceiver().onReceive(app, intent);
        assertNotEquals(-1L, ClassResolver.AlarmSlot.initViewTreeOwners);
        // a second broadcast inside the reuse window takes the cached check object
        new AlarmManagerSchedulerBroadcastReceiver().onReceive(app, intent);
        // Runs any tasks the two receives posted to the main looper before the test ends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void analyticsReceiverRunsToItsEnd() {
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        receiver.onReceive(app, new Intent("com.google.android.gms.analytics.ANALYTICS_DISPATCH"));
        // The second broadcast checks that the receiver handles a repeat delivery as well.
        receiver.onReceive(app, new Intent("com.google.android.gms.analytics.ANALYTICS_DISPATCH"));
    }

    @Test
    public void measurementServiceGoesThroughItsLifecycle() {
        ServiceController<AppMeasurementService> controller = Robolectric.buildService(AppMeasurementService.class).create();
        AppMeasurementService service = controller.get();
        // The flags are 0 and the start id is 7. zzju hands the id to the service, which is
        // expected to call stopSelfResult(7).
        controller.startCommand(0, 7);
        ShadowService shadow = shadowOf(service);
        assertEquals(7, shadow.getStopSelfResultId());
        controller.bind();
        service.onUnbind(new Intent());
        // Destroying the service completes the lifecycle after bind and unbind.
        controller.destroy();
    }

    @Test
    public void statsKeys() {
        // Intents with different actions must give different keys.
        assertNotEquals(StatsUtils.getEventKey(app, new Intent("a")), StatsUtils.getEventKey(app, new Intent("b")));
        PowerManager.WakeLock lock = ((PowerManager) app.getSystemService(android.content.Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag");
        // The key for a wake lock ends with the suffix passed in.
        assertTrue(StatsUtils.getEventKey(lock, "suffix").endsWith("suffix"));
    }
}

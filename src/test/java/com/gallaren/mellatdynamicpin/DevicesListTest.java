/*
 * Drives DevicesListActivity under Robolectric against a DeviceServer that is started before each
 * test and stopped after it. Tests seed devices with server.put, open the screen, wait until the
 * list has an adapter, and lay the list out so its rows exist as child views. They then act on the
 * switches and buttons and read the results back with server.status. Utility.deviceId is set
 * before each server starts.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.activity.DevicesListActivity;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.DeviceServer;

@RunWith(RobolectricTestRunner.class)
public class DevicesListTest {

    /**
     * Reassigned in serverErrorShowsThroughHandleError, so tearDown stops whichever server is
     * current at the end.
     */
    private DeviceServer server;

    @Before
    public void setUp() throws Exception {
        Utility.deviceId = "phone";
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs create, start and resume, but the device list comes back later, which is why
     * the tests wait for the adapter before reading rows.
     */
    private DevicesListActivity open() {
        return Robolectric.buildActivity(DevicesListActivity.class).setup().get();
    }

    @Test
    public void listsDevicesAndSendsSwitchedStatuses() throws Exception {
        server.put("phone", true);
        server.put("tablet", false);
        DevicesListActivity activity = open();
        // A non-null adapter is the sign that the list answer has been applied.
        AppTestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.devices_list)).getAdapter() != null);
        // Without a layout pass the RecyclerView has no child views, and getChildAt would return
        // null.
        RecyclerView list = AppTestSupport.layOut(activity.findViewById(R.id.devices_list));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_devices).getVisibility());
        // Rows follow the order in which the server was seeded: phone at index 0 and tablet at
        // index 1.
        assertEquals("tablet", ((TextView) list.getChildAt(1).findViewById(R.id.device_id)).getText().toString());
        Switch phone = list.getChildAt(0).findViewById(R.id.device_status);
        assertTrue(phone.isChecked());
        assertFalse(((Switch) list.getChildAt(1).findViewById(R.id.device_status)).isChecked());

        ((Switch) list.getChildAt(1).findViewById(R.id.device_status)).setChecked(true);
        phone.setChecked(false);
        // Next sends the switched statuses and finishes the screen on success, so after the wait
        // the server holds phone false and tablet true.
        activity.findViewById(R.id.next).performClick();
        AppTestSupport.await(activity::isFinishing);
        assertFalse(server.status("phone"));
        assertTrue(server.status("tablet"));
    }

    @Test
    public void noDevicesShowsTheEmptyText() throws Exception {
        DevicesListActivity activity = open();
        AppTestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.devices_list)).getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_devices).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.devices_list)).getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheScreen() {
        DevicesListActivity activity = open();
        activity.findViewById(R.id.back).performClick();
        // Back finishes at once, so no wait is needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsThroughHandleError() throws Exception {
        server.put("phone", true);
        DevicesListActivity activity = open();
        AppTestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.devices_list)).getAdapter() != null);
        AppTestSupport.layOut(activity.findViewById(R.id.devices_list));
        server.stop();
        // The fresh server is stored in the field so that tearDown stops it.
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
        activity.findViewById(R.id.next).performClick();
        // the new server holds none of the listed devices and answers with an error body
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("unknown device phone", message.getText().toString());
        // The screen stays open after an error instead of finishing.
        assertFalse(activity.isFinishing());
    }
}

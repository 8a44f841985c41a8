package com.gallaren.mellatdynamicpin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.util.function.BooleanSupplier;

import standin.DeviceServer;

/** Shared steps for the tests and the start: the stand-in server and waiting for async answers. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server on the port of the app's server_url setting. */
    public static DeviceServer startServer(Context context) throws Exception {
        // Only the port of server_url is used, so the app's calls reach this server.
        DeviceServer server = new DeviceServer(URI.create(context.getString(R.string.server_url)).getPort());
        server.start();
        return server;
    }

    /** Lays a list out so that its rows exist as child views. */
    public static RecyclerView layOut(RecyclerView list) {
        // A fixed size is enough for the rows to be created. Idling then runs the work posted
        // during layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            // Server answers are posted to the main looper, which must be idled for the callbacks
            // to run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

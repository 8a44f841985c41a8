/*
 * Stand-in for the measurement library's receiver, which no registry here serves: only
 * completeWakefulIntent, which this stand-in answers without holding a wake lock.
 */
package com.google.android.gms.measurement;

import android.content.Intent;

public final class AppMeasurementReceiver {

    private AppMeasurementReceiver() {
    }

    /** Returns whether there was an intent to complete. */
    public static boolean completeWakefulIntent(Intent intent) {
        // True for any non-null intent. The library also needs a wake lock id in the intent.
        return intent != null;
    }
}

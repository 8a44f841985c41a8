/*
 * Stand-in for the analytics library's receiver helper, which no registry here serves: it logs
 * the broadcast it is handed instead of dispatching it to the analytics service.
 */
package com.google.android.gms.internal.gtm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class zzcp {

    public static void onReceive(Context context, Intent intent) {
        Log.v("Analytics", "broadcast received: " + (intent == null ? null : intent.getAction()));
    }
}

/*
 * Stand-in for the measurement library's service helper, which no registry here serves. It hands
 * the service's lifecycle calls back to the service: a start command completes its intent and
 * stops that start id; there is nothing to bind to.
 */
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public final class zzju<T extends Context & zzjy> {
    private static final String TAG = "AppMeasurement";
    private final T service;

    public zzju(T service) {
        this.service = service;
    }

    public final void zza() {
        Log.v(TAG, "service created");
    }

    public final void zzb() {
        Log.v(TAG, "service destroyed");
    }

    public final int zza(Intent intent, int flags, int startId) {
        if (intent != null) {
            service.zza(intent);
        }
        service.zza(startId);
        return Service.START_NOT_STICKY;
    }

    public final IBinder zza(Intent intent) {
        Log.v(TAG, "bind: no binder");
        return null;
    }

    public final boolean zzb(Intent intent) {
        Log.v(TAG, "unbind");
        return true;
    }

    public final void zzc(Intent intent) {
        Log.v(TAG, "rebind");
    }
}

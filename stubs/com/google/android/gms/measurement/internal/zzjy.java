/*
 * Stand-in for the measurement library's service callback interface, which no registry here
 * serves: only the members AppMeasurementService implements.
 */
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public interface zzjy {
    boolean zza(int startId);

    void zza(JobParameters jobParameters, boolean needsReschedule);

    void zza(Intent intent);
}

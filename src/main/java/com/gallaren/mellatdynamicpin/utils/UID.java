/*
 * Gives the device a UUID from Utility.generateUuid, based on the stored device id. It throws
 * PermissionException when the phone-state permission is missing.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gallaren.mellatdynamicpin.model.exception.PermissionException;

import java.util.UUID;

public class UID {

    /**
     * The device's generated UUID; it needs the phone-state permission.
     */
    public static UUID getUuid(Context context) throws PermissionException {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionException(Manifest.permission.READ_PHONE_STATE);
        }
        // Uses whatever Utility.deviceId holds at call time; PermissionActivity.start loads it
        // through Utility.loadDeviceId.
        return Utility.generateUuid(context, Utility.deviceId);
    }
}

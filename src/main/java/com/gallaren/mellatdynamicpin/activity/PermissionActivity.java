/*
 * Launch step that makes sure the phone-state permission has been asked about, then runs start.
 * start runs directly when the permission is already granted, or from the permission result
 * callback otherwise.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.gallaren.mellatdynamicpin.utils.Utility;

/**
 * The launcher: asks for the phone-state permission and, once answered, loads and reports the
 * device id and opens the login screen.
 */
public class PermissionActivity extends Activity {

    public static final String TAG = "PermissionActivity";
    private static final int PHONE_STATE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read, so a denial also reaches start and the login screen;
        // DeviceIdentityTest covers that path.
        if (requestCode == PHONE_STATE_REQUEST) {
            start();
        }
    }

    private void start() {
        // Loads Utility.deviceId before sendDeviceInfo reports it. The finish below keeps back on
        // the login screen from returning here.
        Utility.loadDeviceId(this);
        Utility.sendDeviceInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}

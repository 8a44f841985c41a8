/*
 * Compares the typed PIN with the one kept by Global and opens DevicesListActivity on a match;
 * otherwise it shows the wrong-PIN toast. The login screen is not finished, so back from the
 * devices list returns here.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.Utility;

/**
 * PIN login. The first PIN typed is stored as the user's PIN; a right PIN opens the devices list.
 */
public class LoginActivity extends Activity {

    EditText pin;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        pin = findViewById(R.id.pin);
        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typed = pin.getText().toString();
                // When no PIN is stored yet, the typed text is saved first, so the check below
                // compares it with what was just saved.
                if (TextUtils.isEmpty(Global.getPass(LoginActivity.this))) {
                    Global.savePassHash(LoginActivity.this, typed);
                }
                if (Global.checkPass(LoginActivity.this, typed)) {
                    startActivity(new Intent(LoginActivity.this, DevicesListActivity.class));
                } else {
                    Utility.showToast(getString(R.string.wrong_pin), Utility.ToastEnum.BPERROR);
                }
            }
        });
    }
}

/*
 * Covers stored settings, PIN login and the full data wipe. Global keeps the PIN hash under the
 * PASS key of SecurePreferences, which the stub keeps in the "SecureStorage" shared preferences.
 * Global_old writes to the "AppContext" preferences without storing keys or values in plain form.
 * Login tests type a PIN, tap login and read the next intent the activity started. Robolectric
 * gives each test a fresh application, so stored values start empty.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.gallaren.mellatdynamicpin.activity.DevicesListActivity;
import com.gallaren.mellatdynamicpin.activity.LoginActivity;
import com.gallaren.mellatdynamicpin.utils.DataBase;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.Global_old;
import com.gallaren.mellatdynamicpin.utils.Utility;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void globalReadsBackWhatWasStoredAndGlobalOldEncrypts() {
        // The defaults are an empty amount, keybool "1" and SMS on.
        assertEquals("", Global.getAmount(app));
        assertEquals("1", Global.getKeybool(app));
        assertTrue(Global.getSms(app));
        Global.setAmount(app, "5000-20,000");
        Global.setSms(app, false);
        assertEquals("5000-20,000", Global.getAmount(app));
        assertFalse(Global.getSms(app));

        Global_old.setAmount(app, "5000-20,000");
        SharedPreferences old = app.getSharedPreferences("AppContext", Context.MODE_PRIVATE);
        // There is one entry, and neither its key nor its value is stored as plain text.
        assertEquals(1, old.getAll().size());
        assertFalse(old.getAll().containsKey("amount"));
        assertFalse(old.getAll().containsValue("5000-20,000"));
        Global_old.setPos(app, "5000-20,000");
        // Storing the same plain value under setPos adds a second, different stored value, so
        // equal inputs do not give equal stored text.
        assertEquals(2, new HashSet<>(old.getAll().values()).size());
    }

    @Test
    public void firstPinIsStoredThenChecked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no stored hash, the first PIN is saved and opens the device list. Typing the same
        // PIN again then passes the check against that hash.
        assertEquals(DevicesListActivity.class.getName(), typePin(login, "1234").getComponent().getClassName());
        assertFalse(Global.getPass(app).isEmpty());
        assertEquals(DevicesListActivity.class.getName(), typePin(login, "1234").getComponent().getClassName());

        // A wrong PIN starts no screen and shows the wrong-PIN toast.
        assertNull(typePin(login, "9999"));
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPinHashOfAnEarlierVersionLogsInAndIsReplaced() throws Exception {
        // The earlier format is the decimal String.hashCode of the PIN followed by PIN_SUFFIX.
        String earlier = String.valueOf("1234".concat(Utility.PIN_SUFFIX).hashCode());
        SecurePreferences.setValue(app, Global.GlobalPreferences.PASS.toString(), earlier);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DevicesListActivity.class.getName(), typePin(login, "1234").getComponent().getClassName());
        // A successful login replaces the earlier hash with the current format. The login after it
        // still succeeds, and a wrong PIN still fails.
        assertNotEquals(earlier, Global.getPass(app));
        assertEquals(DevicesListActivity.class.getName(), typePin(login, "1234").getComponent().getClassName());
        assertNull(typePin(login, "9999"));
    }

    @Test
    public void emptyPinDoesNotLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty PIN is not stored as the first PIN, so the second empty attempt also fails.
        assertNull(typePin(login, ""));
        assertNull(typePin(login, ""));
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
    }

    /** Types a PIN and taps login; returns the screen it opened, if any. */
    private static Intent typePin(LoginActivity login, String pin) {
        ((EditText) login.findViewById(R.id.pin)).setText(pin);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started, or null.
        login.findViewById(R.id.login).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void clearAllDataEmptiesSettingsTablesAndPin() {
        Global.savePassHash(app, "1234");
        Global.setImei(app, "imei-1");
        Global.setToken("token", app);
        Global.setAmount(app, "5000");
        Global.setKey(app, "key");
        Global.setRootcheck(app, true);
        // Rows are added to the cards and packages tables so the wipe has something to empty.
        SQLiteDatabase db = new DataBase(app).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("carddata", "{}");
        db.insert("cards", null, row);
        ContentValues pkg = new ContentValues();
        pkg.put("packageData", "{}");
        db.insert("packages", null, pkg);

        Utility.clearAllData();

        assertFalse(Global.checkPass(app, "1234"));
        // secure storage is emptied last, so every value, the IMEI and the start-dialog flag
        // included, reads back as its default
        assertEquals("1", Global.getKeybool(app));
        for (String value : new String[]{Global.getPass(app), Global.getToken(app), Global.getAmount(app),
                Global.getKey(app), Global.getImei(app), Global.getStartDialog(app),
                Global.getCallGetConfige(app), Global.getApikey(app)}) {
            assertEquals("", value);
        }
        // Rootcheck reads back as its default, false.
        assertFalse(Global.getRootcheck(app));
        // the DataBase that empties the tables afterwards stores a new IV for its SecureDb
        assertFalse(Global.getIv(app).isEmpty());
        // A new DataBase is opened to read the tables after the wipe.
        SQLiteDatabase after = new DataBase(app).getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(after, "cards"));
        assertEquals(0, DatabaseUtils.queryNumEntries(after, "packages"));
    }
}

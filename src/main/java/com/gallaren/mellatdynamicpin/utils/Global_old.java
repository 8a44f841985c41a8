/*
 * Writes settings and the PIN hash through SecurePreferences_old under the same key texts that
 * Global uses. Each setter builds a new SecurePreferences_old from the context, the name
 * AppContext and one of three fixed strings, then makes one put, so no store object outlives a
 * call. The fixed string is chosen per key: IMEI, ROOTCHECK and KEYBOOL take the third, APIKEY,
 * MYPHONE, TOKEN, DEVICEID, INSTALLID and KEY take the second, and every other key takes the
 * first. The class has no getters and no exception handling, so anything thrown by the
 * constructor, put or Crypto.hashPin reaches the caller.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Holds only static setters; nothing in this class keeps state between calls.
 */
public class Global_old {


    /**
     * Every constant here has the same key text as in Global.GlobalPreferences; it lacks
     * ENABLE_SETTING, SMS, OLD_GLOBALS and the pin static entries.
     */
    public enum GlobalPreferences {

        IV("iv"),
        DEVICEID("DeviceId"),
        INSTALLID("installatinId"),
        DEVICE("device"),
        KEY_CHECK("key_check"),
        KEY("key"),
        PASS("pass"),
        DATE_TIME("date_time"),
        DEFAULT_AMOUNT("defaultAmount"),
        DATE_CARD_VERSION("cardVersion"),
        CALL_GET_CONFIGE("call_get_confige"),
        POS("pos"),
        StartDialog("start_dialog"),
        POS2("pos2"),
        AMOUNT("amount"),
        VALIDTIMES("valid_Times"),
        NEW_DATE("new_date"),
        TIMER1("timer1"),
        SELECT_Finger("select_finger"),
        Dest("dest"),
        SPINNER_POS("spinner_pos"),
        APIKEY("api_key"),
        /**
         * Stored under CHECK_VERSION, not under the constant's name.
         */
        KEYBOOL("CHECK_VERSION"),
        MYPHONE("phone_number"),
        TOKEN("token"),
        ROOTCHECK("root check boolean"),
        IMEI("IMEI");

        private final String text;

        GlobalPreferences(String text) {
            this.text = text;
        }

        /**
         * put receives this text rather than name(), so editing a text moves later writes to a
         * different key than Global reads.
         */
        @Override
        public final String toString() {
            return this.text;
        }
    }


    public static void setCallGetConfige(Context context, String callGetConfige) {
        // The name AppContext and the fixed string are repeated as literals in each setter, so
        // changing them here affects only this one key.
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.CALL_GET_CONFIGE.toString(), callGetConfige);
    }

    public static void setStartDialog(Context context, String startDialog) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.StartDialog.toString(), startDialog);
    }

    public static void setPos(Context context, String pos) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.POS.toString(), pos);
    }

    public static void setPos2(Context context, String pos2) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.POS2.toString(), pos2);
    }

    public static void setAmount(Context context, String amount) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.AMOUNT.toString(), amount);
    }

    public static void setValidTimes(Context context, String validTimes) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.VALIDTIMES.toString(), validTimes);
    }

    public static void setNewDate(Context context, String newDate) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.NEW_DATE.toString(), newDate);
    }

    public static void setDateCardVersion(Context context, String dateVersion) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.DATE_CARD_VERSION.toString(), dateVersion);
    }

    public static void setKeyCheck(Context context, String keyCheck) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.KEY_CHECK.toString(), keyCheck);
    }

    public static void setApikey(Context context, String apikey) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.APIKEY.toString(), apikey);
    }

    public static void setMyphone(Context context, String myphone) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.MYPHONE.toString(), myphone);
    }

    /**
     * Token comes before context, matching Global.setToken and unlike every other setter here.
     */
    public static void setToken(String token, Context context) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.TOKEN.toString(), token);
    }

    public static void setDeviceid(Context context, String deviceid) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.DEVICEID.toString(), deviceid);
    }

    public static void setInstallid(Context context, String installid) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.INSTALLID.toString(), installid);
    }

    public static void setImei(Context context, String imei) {
        // Only the exact empty string is skipped; a null imei is passed to put.
        if (!"".equals(imei)) {
            SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_3");
            prefs.put(GlobalPreferences.IMEI.toString(), imei);
        }
    }

    public static void setRootcheck(Context context, Boolean rootcheck) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_3");
        // Booleans are stored as the text true or false; a null rootcheck throws
        // NullPointerException at toString before put runs.
        prefs.put(GlobalPreferences.ROOTCHECK.toString(), rootcheck.toString());
    }

    public static void setKeybool(Context context, String keybool) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_3");
        // String.valueOf leaves a non-null String unchanged and turns a null one into the text
        // null.
        prefs.put(GlobalPreferences.KEYBOOL.toString(), String.valueOf(keybool));
    }

    public static void savePassHash(Context context, String pass) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        // Unlike Global.savePassHash, the emptiness check runs before concat, so a null pass
        // stores an empty string instead of throwing.
        if (TextUtils.isEmpty(pass)) {
            prefs.put(GlobalPreferences.PASS.toString(), "");
        } else {
            // For pass 1234 the hashed text is 1234 followed by Utility.PIN_SUFFIX, the same input
            // Global.checkPass builds when it verifies.
            prefs.put(GlobalPreferences.PASS.toString(), Crypto.hashPin(pass.concat(Utility.PIN_SUFFIX)));
        }
    }

    public static void setDateTime(Context context, String dateTime) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.DATE_TIME.toString(), dateTime);
    }

    public static void setTimer1(Context context, String timer1) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.TIMER1.toString(), timer1);
    }

    public static void setSelectFinger(Context context, String selectFinger) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.SELECT_Finger.toString(), selectFinger);
    }

    public static void setSpinnerPos(Context context, String spinnerPos) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.SPINNER_POS.toString(), spinnerPos);
    }


    public static void setKey(Context context, String key) {
        // KEY takes the second fixed string while IV below takes the first, so the two are written
        // with different constructor arguments.
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_2");
        prefs.put(GlobalPreferences.KEY.toString(), key);
    }

    public static void setIv(Context context, String iv) {
        SecurePreferences_old prefs = new SecurePreferences_old(context, "AppContext", "SECRET_KEY_PLACEHOLDER_1");
        prefs.put(GlobalPreferences.IV.toString(), iv);
    }

}

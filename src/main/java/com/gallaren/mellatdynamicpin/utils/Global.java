/*
 * Reads and writes the app's settings, identifiers and PIN hash as key/value pairs in
 * SecurePreferences, taking every key from the GlobalPreferences enum through its toString text.
 * Each getter passes a fixed default that comes back when nothing has been stored under its key.
 * Each setter catches SecureStorageException and passes it to logStorageError, so a failed write
 * is only logged and the caller gets no signal. The PIN is handled apart from the rest:
 * savePassHash stores Crypto.hashPin of the PIN plus Utility.PIN_SUFFIX, and checkPass verifies
 * against that value and re-saves it through savePassHash when the stored text has no colon. The
 * key texts are the same ones Global_old writes through SecurePreferences_old.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import de.adorsys.android.securestoragelibrary.SecureStorageException;

/**
 * Holds only static accessors and no instance state; every call goes straight to SecurePreferences
 * with the caller's Context, so there is no in-memory copy to keep in sync.
 */
public class Global {

    /**
     * Maps each setting to the text used as its storage key; constant names and key texts differ
     * in several places, such as INSTALLID stored under installatinId, and only the text ever
     * reaches storage.
     */
    public enum GlobalPreferences {

        IV("iv"),
        ENABLE_SETTING("enable_setting"),
        SMS("sms"),
        // pin static settings
        ENABLE_PIN2_STATIC_MODE("enable_pin2_static_mode"),
        ENABLE_PIN2_SPECIAL_MODE("enable_pin2_special_mode"),
        SHOW_SECOND_PASS_FEILD("show_second_pass_field"),
        SECOND_PASS_FEILD_TEXT("second_pass_text"),
        SECOND_PASS_FEILD_HINT("second_pass_hint"),
        // old globals
        OLD_GLOBALS("old_globals"),
        DEVICEID("DeviceId"),
        INSTALLID("installatinId"),
        DEVICE("device"),
        KEY_CHECK("key_check"),
        KEY("key"),
        PASS("pass"),
        DATE_TIME("date_time"),
        DATE_CARD_VERSION("cardVersion"),
        CALL_GET_CONFIGE("call_get_confige"),
        POS("pos"),
        StartDialog("start_dialog"),
        POS2("pos2"),
        AMOUNT("amount"),
        DEFAULT_AMOUNT("defaultAmount"),
        VALIDTIMES("valid_Times"),
        NEW_DATE("new_date"),
        TIMER1("timer1"),
        SELECT_Finger("select_finger"),
        Dest("dest"),
        SPINNER_POS("spinner_pos"),
        APIKEY("api_key"),
        /**
         * Stored under the text CHECK_VERSION; getKeybool and setKeybool are the only accessors in
         * this class that use it.
         */
        KEYBOOL("CHECK_VERSION"),
        MYPHONE("phone_number"),
        TOKEN("token"),
        /**
         * The key text contains spaces and is passed to storage exactly as written, so it must
         * stay character for character the same for stored values to be found.
         */
        ROOTCHECK("root check boolean"),
        IMEI("IMEI");


        /**
         * Storage key returned by toString, set once in the constructor and final afterwards.
         */
        private final String text;

        GlobalPreferences(String text) {
            this.text = text;
        }

        /**
         * Every accessor below builds its key from this method rather than name(), so renaming a
         * constant is harmless, but editing its text leaves values saved under the old text
         * unreachable and the getter falls back to its default.
         */
        @Override
        public final String toString() {
            return this.text;
        }
    }


    /**
     * Returns an empty string when nothing is stored under call_get_confige; the other string
     * getters work the same way with their own defaults.
     */
    public static String getCallGetConfige(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.CALL_GET_CONFIGE.toString(), "");
    }

    /**
     * Writes the value under its key; if SecurePreferences throws SecureStorageException the write
     * is abandoned after logStorageError, and every setter in this class wraps its call the same
     * way.
     */
    public static void setCallGetConfige(Context context, String callGetConfige) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.CALL_GET_CONFIGE.toString(), callGetConfige);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getStartDialog(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.StartDialog.toString(), "");
    }

    public static void setStartDialog(Context context, String startDialog) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.StartDialog.toString(), startDialog);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setPos(Context context, String pos) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.POS.toString(), pos);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setPos2(Context context, String pos2) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.POS2.toString(), pos2);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getAmount(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.AMOUNT.toString(), "");
    }

    public static void setAmount(Context context, String amount) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.AMOUNT.toString(), amount);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getDefaultAmount(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.DEFAULT_AMOUNT.toString(), "");
    }

    public static void setDefaultAmount(Context context, String defaultAmount) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.DEFAULT_AMOUNT.toString(), defaultAmount);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getValidTimes(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.VALIDTIMES.toString(), "");
    }

    public static void setValidTimes(Context context, String validTimes) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.VALIDTIMES.toString(), validTimes);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getNewDate(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.NEW_DATE.toString(), "");
    }

    public static void setNewDate(Context context, String newDate) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.NEW_DATE.toString(), newDate);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getDateCardVersion(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.DATE_CARD_VERSION.toString(), "");
    }

    /**
     * The parameter is named dateVersion but is stored under DATE_CARD_VERSION, whose key text is
     * cardVersion.
     */
    public static void setDateCardVersion(Context context, String dateVersion) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.DATE_CARD_VERSION.toString(), dateVersion);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }

    }

    public static String getKeyCheck(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.KEY_CHECK.toString(), "");
    }

    public static void setKeyCheck(Context context, String keyCheck) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.KEY_CHECK.toString(), keyCheck);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getApikey(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.APIKEY.toString(), "");
    }

    public static void setApikey(Context context, String apikey) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.APIKEY.toString(), apikey);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getMyphone(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.MYPHONE.toString(), "");
    }

    public static void setMyphone(Context context, String myphone) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.MYPHONE.toString(), myphone);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getToken(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.TOKEN.toString(), "");
    }

    /**
     * Takes the token before the context, the reverse of the other setters here; because the two
     * types differ, a call with the arguments swapped fails to compile instead of storing the
     * wrong value.
     */
    public static void setToken(String token, Context context) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.TOKEN.toString(), token);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setDeviceid(Context context, String deviceid) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.DEVICEID.toString(), deviceid);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setInstallid(Context context, String installid) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.INSTALLID.toString(), installid);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getImei(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.IMEI.toString(), "");
    }

    // an empty IMEI never overwrites the stored one
    public static void setImei(Context context, String imei) {
        // Only the exact empty string is filtered out; a null imei passes this test and is handed
        // to setValue.
        if (!"".equals(imei)) {
            try {
                SecurePreferences.setValue(context, GlobalPreferences.IMEI.toString(), imei);
            } catch (SecureStorageException e) {
                logStorageError(e);
            }
        }
    }

    /**
     * Defaults to false when nothing has been stored, unlike the boolean getters in the Pin 2
     * section, which all default to true.
     */
    public static Boolean getRootcheck(Context context) {
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.ROOTCHECK.toString(), false);
    }

    public static void setRootcheck(Context context, Boolean rootcheck) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.ROOTCHECK.toString(), rootcheck);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    /**
     * Returns the text "1" rather than an empty string when the CHECK_VERSION key has never been
     * written.
     */
    public static String getKeybool(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.KEYBOOL.toString(), "1");
    }

    public static void setKeybool(Context context, String keybool) {
        try {
            // String.valueOf returns a non-null String unchanged, and for a null reference it
            // stores the four-character text null instead of failing.
            SecurePreferences.setValue(context, GlobalPreferences.KEYBOOL.toString(), String.valueOf(keybool));
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    // pass is string
    public static String getPass(Context context) {
        // Returns whatever savePassHash last wrote under pass: a Crypto.hashPin result, or an
        // empty string after an empty PIN was saved.
        return SecurePreferences.getStringValue(context, GlobalPreferences.PASS.toString(), "");
    }

    /**
     * Compares rather than decodes: the entered PIN plus Utility.PIN_SUFFIX, the same text
     * savePassHash hashes, is handed to Crypto.checkPin together with the stored value.
     */
    public static Boolean checkPass(Context context, String pass) {
        try {
            // An absent key yields an empty string, which goes to Crypto.checkPin like any other
            // stored value.
            String hashedCurrentPincode = SecurePreferences.getStringValue(context, GlobalPreferences.PASS.toString(), "");
            boolean matches = Crypto.checkPin(pass.concat(Utility.PIN_SUFFIX), hashedCurrentPincode);
            // a hash stored by an earlier version is replaced by the salted one
            if (matches && hashedCurrentPincode.indexOf(':') < 0) {
                // Runs only after a match, so the PIN being re-saved is the one that just
                // verified; savePassHash catches its own failures, so a problem there does not
                // change the true being returned.
                savePassHash(context, pass);
            }
            return matches;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This function is used to store the Hash of the PIN
     * The hash is PBKDF2 of the pin and a fixed pepper-like, with a random salt
     *
     * @param pass New password
     */
    public static void savePassHash(Context context, String pass) {
        // PIN_SUFFIX is appended before the emptiness check, so a null pass throws at concat and
        // the outer catch ends the call with nothing stored.
        try {
            String passwordString = pass.concat(Utility.PIN_SUFFIX);
            // An empty PIN stores an empty string instead of a hash of the suffix alone, which
            // clears the saved PIN value.
            if (TextUtils.isEmpty(pass)) {
                try {
                    SecurePreferences.setValue(context, GlobalPreferences.PASS.toString(), "");
                } catch (SecureStorageException e) {
                    logStorageError(e);
                }

            } else {
                try {
                    // Only this branch hashes; for pass 1234 the text given to Crypto.hashPin is
                    // 1234 followed by Utility.PIN_SUFFIX, matching what checkPass builds.
                    SecurePreferences.setValue(context, GlobalPreferences.PASS.toString(), Crypto.hashPin(passwordString));
                } catch (SecureStorageException e) {
                    logStorageError(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDateTime(Context context, String dateTime) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.DATE_TIME.toString(), dateTime);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setTimer1(Context context, String timer1) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.TIMER1.toString(), timer1);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getSelectFinger(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.SELECT_Finger.toString(), "");
    }

    public static void setSelectFinger(Context context, String selectFinger) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SELECT_Finger.toString(), selectFinger);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setSpinnerPos(Context context, String spinnerPos) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SPINNER_POS.toString(), spinnerPos);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static void setKey(Context context, String key) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.KEY.toString(), key);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getKey(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.KEY.toString(), "");
    }

    public static void setIv(Context context, String iv) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.IV.toString(), iv);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getIv(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.IV.toString(), "");
    }


    ////////////////////////// Pin 2 ///////////////////////////////////////////////////////////////////////

    public static Boolean getEnableSetting(Context context) {
        // Defaults to true, so the setting counts as enabled until setEnableSetting stores false.
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.ENABLE_SETTING.toString(), true);
    }

    public static void setEnableSetting(Context context, Boolean enableSetting) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.ENABLE_SETTING.toString(), enableSetting);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }


    public static Boolean getShowSecondPassFeild(Context context) {
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.SHOW_SECOND_PASS_FEILD.toString(), true);
    }

    public static void setShowSecondPassFeild(Context context, Boolean showPassField) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SHOW_SECOND_PASS_FEILD.toString(), showPassField);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    /**
     * The second field's text and hint both default to an empty string while
     * getShowSecondPassFeild defaults to true, so the field can be shown with no text until these
     * are set.
     */
    public static String getSecondPassFeildText(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.SECOND_PASS_FEILD_TEXT.toString(), "");
    }

    public static void setSecondPassFeildText(Context context, String passFeildText) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SECOND_PASS_FEILD_TEXT.toString(), passFeildText);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static String getSecondPassFeildHint(Context context) {
        return SecurePreferences.getStringValue(context, GlobalPreferences.SECOND_PASS_FEILD_HINT.toString(), "");
    }

    public static void setSecondPassFeildHint(Context context, String passFeildHint) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SECOND_PASS_FEILD_HINT.toString(), passFeildHint);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static Boolean getEnablePin2StaticMode(Context context) {
        // Defaults to true, as does getEnablePin2SpecialMode below, so both modes count as on
        // until explicitly stored as false.
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.ENABLE_PIN2_STATIC_MODE.toString(), true);
    }

    public static void setEnablePin2StaticMode(Context context, Boolean enablePin2Static) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.ENABLE_PIN2_STATIC_MODE.toString(), enablePin2Static);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }


    public static Boolean getEnablePin2SpecialMode(Context context) {
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.ENABLE_PIN2_SPECIAL_MODE.toString(), true);
    }

    public static void setEnablePin2SpecialMode(Context context, Boolean enablePin2Special) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.ENABLE_PIN2_SPECIAL_MODE.toString(), enablePin2Special);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    public static Boolean getSms(Context context) {
        // Also defaults to true, so this flag counts as on until setSms stores false.
        return SecurePreferences.getBooleanValue(context, GlobalPreferences.SMS.toString(), true);
    }

    public static void setSms(Context context, Boolean sms) {
        try {
            SecurePreferences.setValue(context, GlobalPreferences.SMS.toString(), sms);
        } catch (SecureStorageException e) {
            logStorageError(e);
        }
    }

    /**
     * Prints the stack trace, then logs one fixed message under the tag Global chosen by the
     * exception's type; a type not named in the cases gets only the stack trace.
     */
    private static void logStorageError(SecureStorageException e) {
        e.printStackTrace();
        // Each case ends with break, so at most one message is logged per exception.
        switch (e.getType()) {
            case KEYSTORE_NOT_SUPPORTED_EXCEPTION:
                Log.e("Global", "Oh");
                break;
            case CRYPTO_EXCEPTION:
                Log.e("Global", "2h&$==0j");
                break;
            case KEYSTORE_EXCEPTION:
                Log.e("Global", "Fatal - YARK");
                break;
            case INTERNAL_LIBRARY_EXCEPTION:
                Log.e("Global", "Blame it all on us");
                break;
        }

    }
}

/*
 * Declares only an enum whose constant names and key texts match Global_old.GlobalPreferences,
 * with no methods that read or write values.
 */
package com.gallaren.mellatdynamicpin.utils;

public class Global_old_secretes {

    /**
     * toString returns the key text, so code using these constants gets the same keys as Global
     * and Global_old.
     */
    public enum GlobalPreferences_old {


        IV("iv"),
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
        KEYBOOL("CHECK_VERSION"),
        MYPHONE("phone_number"),
        TOKEN("token"),
        ROOTCHECK("root check boolean"),
        IMEI("IMEI");

        private final String text;

        GlobalPreferences_old(String text) {
            this.text = text;
        }

        /**
         * Returns the text given at construction, which is the storage key itself.
         */
        @Override
        public final String toString() {
            return this.text;
        }
    }
}

/*
 * Static helpers for a banking app: identifying the device, validating and formatting user input,
 * reading the app version, showing styled toasts, reacting to server errors, and wiping all stored
 * data. Device identity lives in the static deviceId field, which loadDeviceId fills and
 * getHashedUid falls back to, so loadDeviceId should run first or the fallback is the fixed
 * initial value. handleError ties several helpers together: it parses a server reply and,
 * depending on the code, calls clearAllData, showToast and a login screen or a dialog. The class
 * is also a BpDialog OK listener, though every helper is static.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.gallaren.mellatdynamicpin.App;
import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.activity.LoginActivity;
import com.gallaren.mellatdynamicpin.activity.PermissionActivity;
import com.gallaren.mellatdynamicpin.dialog.BpDialog;
import com.gallaren.mellatdynamicpin.model.exception.ExceptionModel;
import com.gallaren.mellatdynamicpin.model.exception.NoNetworkException;
import com.gallaren.mellatdynamicpin.model.exception.PermissionException;
import com.gallaren.mellatdynamicpin.model.request.UpdateDeviceInfoModel;
import com.gallaren.mellatdynamicpin.service.WebServiceController;
import com.gallaren.mellatdynamicpin.service.interfaces.WebServiceCallBack;
import com.google.gson.Gson;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import de.adorsys.android.securestoragelibrary.SecureStorageException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility implements BpDialog.OnOkListener {

    /**
     * Shared by isValidPassword, which overwrites both fields on every call, so concurrent callers
     * share one matcher.
     */
    private static Matcher matcher;
    private static Pattern pattern;
    /**
     * Starts at the fixed fallback value, is replaced by loadDeviceId, and is returned by
     * getHashedUid when hashing fails.
     */
    public static String deviceId = "0123456789";
    public static String platform = "ANDROID";
    /**
     * Fixed text appended to the PIN before it is hashed.
     */
    public static final String PIN_SUFFIX = "#device-pin#";
    /**
     * Keeps the most recently built toast, replaced on each showToast call.
     */
    static Toast currentToast = null;
    /**
     * Optional second 9 and dashes after the 3rd and 6th digits of the tail; for example, after
     * spaces are stripped, "09123456789" and "0912-345-6789" both match.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("09?[0-9]{2}-?[0-9]{3}-?[0-9]{4}");

    /**
     * Unchecked wrapper that keeps the original cause; the constructor is package-private, so only
     * this package can create it.
     */
    public static class SecureDBException extends RuntimeException {
        SecureDBException(Throwable th) {
            super(th);
        }
    }

    /**
     * Picks the id source by API level: above P it reads ANDROID_ID, otherwise it reads the IMEI
     * from TelephonyManager (getImei on O and later, getDeviceId before). Each id is mirrored into
     * Global.setImei as well as the static field. Any exception, a missing TelephonyManager, or a
     * null id leaves both set to the fixed fallback.
     */
    public static void loadDeviceId(Context context) {
        Log.e(PermissionActivity.TAG, "Build.VERSION_CODES.P : " + Build.VERSION_CODES.P);
        Log.e(PermissionActivity.TAG, "Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Global.setImei(App.getContext(), deviceId);
            } else {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        // getImei is available only from O, so older releases use getDeviceId.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Global.setImei(App.getContext(), telephonyManager.getImei());
                            deviceId = telephonyManager.getImei();
                        } else {
                            Global.setImei(App.getContext(), telephonyManager.getDeviceId());
                            deviceId = telephonyManager.getDeviceId();
                        }

                    } else {
                        Global.setImei(App.getContext(), "0123456789");
                        deviceId = "0123456789";
                    }
                } catch (NoSuchMethodError | SecurityException th) {
                    Global.setImei(App.getContext(), "0123456789");
                    deviceId = "0123456789";
                } catch (Exception e3) {
                    Global.setImei(App.getContext(), "0123456789");
                    deviceId = "0123456789";
                }
            }
        } catch (Exception e) {
            Global.setImei(App.getContext(), "0123456789");
            deviceId = "0123456789";
        }
        // The telephony calls and ANDROID_ID can return null, and a null may already have been
        // stored in Global, so both are overwritten here.
        if (deviceId == null) {
            Global.setImei(App.getContext(), "0123456789");
            deviceId = "0123456789";
        }
    }

    /**
     * Always the same locale code, whatever the device settings.
     */
    public static String getLanguage() {

        return "fa";
    }


    /**
     * @return True if the passed string is a phone number
     */
    public static boolean isPhoneNumber(String s) {
        // Null or empty input is rejected before trimming, which would otherwise throw on null.
        if (TextUtils.isEmpty(s)) return false;
        return PHONE_PATTERN.matcher(s.trim().replace(" ", "")).matches();
    }


    /**
     * Groups from the right in blocks of four, joined by " - ". For "1234567812345678" (16 chars),
     * (16-1)/4 = 3 passes insert at 12, then 8, then 4, giving "1234 - 5678 - 1234 - 5678". For
     * "12345", one pass at index 1 gives "1 - 2345". Four characters or fewer come back trimmed
     * and unchanged.
     */
    public static String formatCardNumber(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        int jumpNumber = 4;
        String trimmed = s.trim();
        String toReturn = trimmed;
        if (toReturn.length() <= jumpNumber) return toReturn;
        int i = 0;
        // separators are inserted from the right, so positions come from the original length
        while ((trimmed.length() - 1) / 4 > i) {
            int index = trimmed.length() - jumpNumber - (i * jumpNumber);
            toReturn = toReturn.substring(0, index) + " - " + toReturn.substring(index);
            i++;
        }
        return toReturn;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // With nothing focused, a fresh unattached View stands in, so getWindowToken is not called
        // on null.
        if (v == null) {
            v = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Pads only one-character input: "7" becomes "07", "12" stays as is, and "" becomes "0".
     */
    public static String padToTwoDigits(String s) {
        return (s.length() < 2) ? "0" + s : s;
    }

    /**
     * Needs the whole string to be a prefix followed by exactly nine digits, such as
     * "09123456789". A null argument throws from the matcher.
     */
    public static boolean isValidIranMobile(String mobile) {
        Pattern pattern = Pattern.compile("^(09|\\+989|00989)\\d{9}");
        return pattern.matcher(mobile).matches();
    }

    public static Context getAppContext() {
        return App.getContext();
    }

    /**
     * Returns "" when the package lookup fails; the stack trace is printed.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return versionName;
    }

    /**
     * Turns the integer code into text, so 42 becomes "42"; returns "" if the package lookup
     * fails.
     */
    public static String getVersionCodeText(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            return "" + versionCode;
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return "";
    }

    /**
     * Styles the default toast layout on the assumption that it is a LinearLayout whose first
     * child is the TextView. If the view has another shape or is missing, the exception is
     * swallowed and the toast still shows, unstyled. Only BPERROR changes the background.
     */
    public static void showToast(String str, ToastEnum toastEnum) {

        currentToast = Toast.makeText(App.getContext(), str, Toast.LENGTH_LONG);
        try {

            View toastView = currentToast.getView();

            TextView toastMessage = (TextView) ((LinearLayout) currentToast.getView()).getChildAt(0);

            Typeface font = ResourcesCompat.getFont(App.getContext(), R.font.iran_bold);
            toastMessage.setTypeface(font);
            toastMessage.setPadding(15, 15, 15, 15);
            toastMessage.setGravity(Gravity.CENTER);
            if (toastEnum.equals(ToastEnum.BPERROR)) {
                toastView.setBackgroundResource(R.drawable.toast_error);

            }


        } catch (Exception ignored) {
        }


        currentToast.show();

    }


    /**
     * Resets every stored value in Global and then in Global_old, running delete on the cards and
     * packages tables after each. Most values become empty strings, but start-dialog is set to
     * "true" and root-check to FALSE. A SecurePreferences failure is only printed, so the
     * remaining steps still run.
     */
    public static void clearAllData() {

        Context appContext = App.getContext();

        ResourceBundle.clearCache();

        Global.setCallGetConfige(appContext, "");
        Global.setStartDialog(appContext, "true");
        Global.setPos(appContext, "");
        Global.setPos2(appContext, "");
        Global.setAmount(appContext, "");
        Global.setValidTimes(appContext, "");
        Global.setNewDate(appContext, "");
        Global.setDateCardVersion(appContext, "");
        Global.setKeyCheck(appContext, "");
        Global.setApikey(appContext, "");
        Global.setMyphone(appContext, "");
        Global.setDeviceid(appContext, "");
        Global.setImei(appContext, "");
        Global.setInstallid(appContext, "");
        Global.setKeybool(appContext, "");
        Global.savePassHash(appContext, "");
        Global.setDateTime(appContext, "");
        Global.setTimer1(appContext, "");
        Global.setSelectFinger(appContext, "");
        Global.setToken("", appContext);
        Global.setSpinnerPos(appContext, "");
        Global.setRootcheck(appContext, Boolean.FALSE);
        Global.setKey(appContext, "");
        Global.setValidTimes(appContext, "");
        Global.setIv(appContext, "");

        DataBase dataBase = new DataBase(appContext);
        SQLiteDatabase sql = dataBase.getReadableDatabase();
        sql.delete("cards", "", null);
        sql.delete("packages", "", null);
        dataBase.close();

        try {
            SecurePreferences.clearAllValues(appContext);
        } catch (SecureStorageException e) {
            e.printStackTrace();
        }

        ResourceBundle.clearCache();

        Global_old.setCallGetConfige(appContext, "");
        Global_old.setStartDialog(appContext, "true");
        Global_old.setPos(appContext, "");
        Global_old.setPos2(appContext, "");
        Global_old.setAmount(appContext, "");
        Global_old.setValidTimes(appContext, "");
        Global_old.setNewDate(appContext, "");
        Global_old.setDateCardVersion(appContext, "");
        Global_old.setKeyCheck(appContext, "");
        Global_old.setApikey(appContext, "");
        Global_old.setMyphone(appContext, "");
        Global_old.setDeviceid(appContext, "");
        Global_old.setInstallid(appContext, "");
        Global_old.setImei(appContext, "");
        Global_old.setKeybool(appContext, "");
        Global_old.savePassHash(appContext, "");
        Global_old.setDateTime(appContext, "");
        Global_old.setTimer1(appContext, "");
        Global_old.setSelectFinger(appContext, "");
        Global_old.setToken("", appContext);
        Global_old.setSpinnerPos(appContext, "");
        Global_old.setRootcheck(appContext, Boolean.FALSE);
        Global_old.setKey(appContext, "");
        Global_old.setValidTimes(appContext, "");
        Global_old.setIv(appContext, "");


        // A new DataBase helper is opened because the previous one was closed above.
        dataBase = new DataBase(appContext);
        sql = dataBase.getReadableDatabase();
        sql.delete("cards", "", null);
        sql.delete("packages", "", null);
        dataBase.close();

    }

    public static String getAppVersionName(Context context) {

        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionCodeString(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            return String.valueOf(versionCode);
        } catch (PackageManager.NameNotFoundException ee) {
            ee.printStackTrace();
        }
        return "";
    }

    /**
     * Posts UpdateDeviceInfoModel.deviceInfo as JSON through the controller's API, with the
     * controller itself passed to enqueue. Every callback body is empty and any exception is
     * swallowed, so the caller never learns the outcome.
     */
    public static void sendDeviceInfo() {
        UpdateDeviceInfoModel model = new UpdateDeviceInfoModel();
        try {
            WebServiceController controller = new WebServiceController<>();
            WebServiceCallBack callBack = new WebServiceCallBack() {
                @Override
                public void onError() {
                }

                @Override
                public void onFailure(Object response) {

                }

                @Override
                public void onSuccess(Object response) {
                }

            };
            controller.callBack = callBack;
            callBack.onError();
            controller.api.updateDeviceInfo(controller.contentType,
                    controller.toJson(model.deviceInfo)).enqueue(controller);
        } catch (Exception e) {
        }
    }


    /**
     * Returns SHA-256 of the generated UID as 64 hex characters, two per byte, taken from the
     * Cast.HEX_DIGITS table. When hashing or the permission step fails, the raw deviceId is returned
     * instead.
     */
    public static String getHashedUid(Context context) {
        try {
            String generatedUid = UID.getUuid(context).toString();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(generatedUid.getBytes());
            final byte[] bytes = digest.digest();
            final char[] hexChars = new char[bytes.length * 2];
            for (int j = 0; j < bytes.length; j++) {
                // Masking turns a signed byte into 0..255, so both nibble indexes stay within
                // 0..15; a byte of -89 gives v = 167, which selects digits 10 and 7.
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = Cast.HEX_DIGITS[v >>> 4];
                hexChars[j * 2 + 1] = Cast.HEX_DIGITS[v & 0x0F];
            }
            return new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (PermissionException e) {
            e.printStackTrace();
        }
        return deviceId;
    }


    /**
     * Concatenates build properties, the given deviceId, ANDROID_ID and the current time in
     * milliseconds, then derives a name-based (MD5) UUID. Because the time is part of the input,
     * calls made at different milliseconds give different UUIDs for the same device.
     */
    public static UUID generateUuid(Context context, String deviceId) {
        String realInfo = Build.BOARD +
                Build.BRAND +
                Build.CPU_ABI +
                Build.DEVICE +
                Build.DISPLAY +
                Build.FINGERPRINT +
                Build.HOST +
                Build.ID +
                Build.MANUFACTURER +
                Build.MODEL +
                Build.PRODUCT +
                Build.TAGS +
                Build.TYPE +
                Build.USER + deviceId;
        String randomInfo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Calendar.getInstance().getTimeInMillis();
        String difficultInfo = realInfo + randomInfo;
        UUID uuid = UUID.nameUUIDFromBytes(difficultInfo.getBytes());
        return uuid;
    }

    public static String getPlatform() {
        return platform;
    }

    /**
     * The prefix check is case-sensitive: a model that starts with the manufacturer string is
     * returned alone, capitalized. One manufacturer, matched ignoring case, is prefixed with
     * "unknown ". Any other is returned as the capitalized manufacturer, a space, and the model.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            return "unknown " + model;
        }
        return capitalize(manufacturer) + " " + model;
    }


    /**
     * Upper-cases the first letter of each whitespace-separated word; "foo bar" becomes "Foo Bar".
     * Non-letters do not clear the flag, so "1abc" becomes "1Abc". Null or empty input is returned
     * unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }


    /**
     * Same lookup as getVersionName, but a failed lookup is silent.
     */
    public static String getVersionNameOrEmpty(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array. Null returns false.
     */
    public static boolean isValidJson(String json) {
        if (json == null) {
            return false;
        }
        // Tries an object first, and only if that fails an array; "[1,2]" fails as an object and
        // then passes as an array.
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads error.toString() as an ExceptionModel. Code 539 is ignored. Code 512 wipes all data,
     * shows a fixed error toast and opens LoginActivity. Any other code shows the server message
     * in a BpDialog. A null error, unparsable text or a null model throws into the catch, which
     * shows the same fixed toast whether or not checkConnection raises NoNetworkException.
     */
    public static void handleError(Object error, Activity context) {
        try {

            ExceptionModel m = new Gson().fromJson(error.toString(), ExceptionModel.class);
            if (m.code == 539) {
            } else if (m.code == 512) {
                Utility.clearAllData();
                showToast("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a \u0645\u062c\u062f\u062f \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f", ToastEnum.BPERROR);
                Intent myIntent = new Intent(App.getContext(), LoginActivity.class);
                // The activity is started from the application context rather than an activity,
                // which requires FLAG_ACTIVITY_NEW_TASK.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(myIntent);
            } else {
                BpDialog errorDialog = new BpDialog();
                String message = m.message;
                errorDialog.show(" ", context, "", -216503, message, -1039790, "",
                        "\u062a\u0627\u06cc\u06cc\u062f", -10987173, -14964488,
                        R.drawable.dynamicpin_android_dialog_ico_error_01, -1039790, false);
            }


        } catch (Exception e) {
            // response isn't a server error model

            try {
                ConnectionDetector c = new ConnectionDetector(App.getContext());
                c.checkConnection();
                try {
                    Utility.showToast("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", ToastEnum.BPERROR);
                } catch (Exception ex) {
                    Utility.showToast("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", ToastEnum.BPERROR);
                }
            } catch (NoNetworkException ex) {
                Utility.showToast("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", ToastEnum.BPERROR);
            }
        }

    }

    public static boolean isValidPassword(final String password) {

        // Requires 6 to 10 characters containing at least one digit, one lowercase and one
        // uppercase letter; "Abc123" passes and "abc123" fails.
        pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,10})");

        matcher = pattern.matcher(password);
        return matcher.matches();

    }

    /**
     * Only BPERROR changes styling in showToast; the other two values show the default toast.
     */
    public enum ToastEnum {BPERROR, BPINFORMATION, BPWARNING}



    @Override
    public void onOk(String result) {

    }
}

/*
 * Stand-in for the secure storage library, which no registry here serves. It keeps the values in
 * the app's private SharedPreferences, without the library's keystore encryption, under the
 * library's method names.
 */
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecurePreferences {
    private static final String FILE = "SecureStorage";

    private SecurePreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void commit(SharedPreferences.Editor editor) throws SecureStorageException {
        if (!editor.commit()) {
            throw new SecureStorageException("could not write secure storage",
                    SecureStorageException.ExceptionType.INTERNAL_LIBRARY_EXCEPTION);
        }
    }

    /** Reads a string value. */
    public static String getStringValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /** Stores a string value. */
    public static void setValue(Context context, String key, String value) throws SecureStorageException {
        commit(prefs(context).edit().putString(key, value));
    }

    /** Reads a boolean value. */
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /** Stores a boolean value. */
    public static void setValue(Context context, String key, boolean value) throws SecureStorageException {
        commit(prefs(context).edit().putBoolean(key, value));
    }

    /** Removes every stored value. */
    public static void clearAllValues(Context context) throws SecureStorageException {
        // Only clears this file. The library also deletes its keystore key.
        commit(prefs(context).edit().clear());
    }
}

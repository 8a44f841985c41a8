/*
 * Writes string entries into a private SharedPreferences file, encrypting both the entry name and
 * the value with AES under a SHA-256 digest of the supplied key string. Names go through a
 * deterministic ECB cipher, so one name always maps to the same stored name. Values go through
 * Crypto.encryptWithNewIv with the CBC cipher. A null value removes the entry instead.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences_old {

    private final boolean initialized;
    private final SharedPreferences prefs;
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher ecbCipher;
    private final SecretKeySpec key;

    public SecurePreferences_old(Context context, String sprefsFile, String rawKey) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            final byte[] iv = new byte[encryptCipher.getBlockSize()];
            // The IV is the first block-size bytes of a fixed literal in the platform default
            // charset, so it is the same on every run.
            System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
            final IvParameterSpec IV = new IvParameterSpec(iv);

            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.reset();
            final byte[] digestKey = digester.digest(rawKey.getBytes("UTF-8"));
            key = new SecretKeySpec(digestKey, "AES/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, IV);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, IV);
            ecbCipher.init(Cipher.ENCRYPT_MODE, key);

            prefs = context.getSharedPreferences(sprefsFile, Context.MODE_PRIVATE);
            initialized = true;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    private static byte[] doFinal(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    public final void put(String key, String value) {
        if (value == null) {
            // initialized is true once the constructor returns, so the name is always
            // ECB-encrypted, giving the same stored name that a put of a value produced.
            prefs.edit().remove(initialized ? encrypt(key, ecbCipher) : key).apply();
        } else {
            // The parameter key shadows the field, which is why the cipher key below is reached
            // through this.key.
            key = initialized ? encrypt(key, ecbCipher) : key;
            // each value gets a new random IV, stored ahead of it
            try {
                value = Crypto.encryptWithNewIv(encryptCipher, this.key, value.getBytes("UTF-8"));
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                throw new SecurePreferencesException(e);
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * ECB takes no IV, so equal inputs give equal Base64 outputs, which is what lets an entry name
     * be found again.
     */
    private static String encrypt(String value, Cipher cipher) {
        byte[] secureValue;
        try {
            secureValue = doFinal(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
        return Base64.encodeToString(secureValue, Base64.NO_WRAP);
    }

    /**
     * Unchecked wrapper, so callers of put and the constructor need not catch the crypto or
     * encoding exceptions.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }

}

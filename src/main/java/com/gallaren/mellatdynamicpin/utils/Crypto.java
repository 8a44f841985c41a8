/*
 * Helpers for PIN hashing and for salting and encrypting bytes, each drawing fresh SecureRandom
 * bytes on every call. hashPin and checkPin share the private pbkdf2 routine, so its iteration
 * count and key length must stay the same for stored hashes to keep verifying. The salting and IV
 * methods put the random bytes in front of their output, so equal inputs give different results.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class Crypto {

    private static final int PIN_HASH_ITERATIONS = 100000;

    /**
     * Output is 24 random bytes followed by the string's bytes in the platform default charset, so
     * "abc" gives 27 bytes.
     */
    public static byte[] saltedBytes(final String str) {

        byte[] buff = null;
        ByteArrayOutputStream bytes =
                new ByteArrayOutputStream();

        byte[] salt = new byte[24];

        SecureRandom secureRandom =
                new SecureRandom();

        secureRandom.nextBytes(salt);

        try {
            bytes.write(salt);
            bytes.write(str.getBytes());
        } catch (IOException e) {
            // Returns null rather than throwing when the write fails, so callers must check for
            // null.
            return buff;
        }

        buff = bytes.toByteArray();

        return buff;
    }

    /**
     * PBKDF2 of the PIN with a new random salt, stored as the Base64 salt and hash joined by ':'.
     */
    public static String hashPin(String pin) {
        // A 16-byte salt and a 32-byte hash encode to 24 and 44 Base64 chars, giving a 69-char
        // stored string.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(pbkdf2(pin, salt), Base64.NO_WRAP);
    }

    /**
     * Checks the PIN against a value from hashPin, or against the decimal String.hashCode that
     * earlier versions stored.
     */
    public static boolean checkPin(String pin, String stored) {
        int sep = stored.indexOf(':');
        if (sep < 0) {
            // A stored value with no ':' is compared as the decimal text of pin.hashCode(), for
            // example "1234" against "1509442".
            return String.valueOf(pin.hashCode()).equals(stored);
        }
        byte[] salt = Base64.decode(stored.substring(0, sep), Base64.NO_WRAP);
        // MessageDigest.isEqual compares every byte regardless of where the first mismatch falls;
        // malformed Base64 makes decode throw IllegalArgumentException.
        return MessageDigest.isEqual(pbkdf2(pin, salt), Base64.decode(stored.substring(sep + 1), Base64.NO_WRAP));
    }

    private static byte[] pbkdf2(String pin, byte[] salt) {
        // A key length of 256 bits gives a 32-byte result.
        PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), salt, PIN_HASH_ITERATIONS, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            // Wrapping the checked exception lets hashPin and checkPin be called without a throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts with a new random IV, returned as the Base64 IV and ciphertext joined by ':'.
     */
    public static String encryptWithNewIv(Cipher cipher, Key key, byte[] value) throws GeneralSecurityException {
        // The IV is as long as the cipher's block size, which is 16 bytes for AES, and the
        // caller's cipher is re-initialised here.
        byte[] iv = new byte[cipher.getBlockSize()];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(cipher.doFinal(value), Base64.NO_WRAP);
    }
}

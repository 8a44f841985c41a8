/*
 * AES-GCM encryption and decryption keyed from a string, plus RSA public-key encryption.
 * encryptAes writes a self-contained blob, a 12-byte IV followed by the ciphertext and a 16-byte
 * tag. decryptAes expects exactly that layout and takes the IV back from the front. Both methods
 * derive the key through aesKey, so the same secret string always yields the same 128-bit key.
 */
package com.gallaren.mellatdynamicpin.utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * Base64 text with embedded line breaks; it is public and not final, so any class can read or
     * replace it.
     */
    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAz4HJWa0icBa27D7yjqgD\n" +
            "Di4ZqtcB3WMsMcTYWxFgmcq/s3yEKQ2h0iUtFxiOw8Pg4ivDM7jlUdz40wKsxHOT\n" +
            "3106rX2ZctiMsOEs2jGhd7YMtGLw/X0RXapiw4ysAOkwVXE6iSUzqhddHJxmRguI\n" +
            "VQZZSVgQdof8EesibSK6VYj7AeGxIZeW/5TiztF6lNPas2PqXA1fhZpZwU9YnmU8\n" +
            "/ZR7ZSpaEgWNsvvrLfd2RgxDLzT0EmHqL+nTOxJZuubZDSN40IanEtuBFT0a4vwx\n" +
            "YCcQwDe414GvzOF9/ofEO4jRG4luqx/o9oOcNaLljvVMNC4KNK2YRJ6ktLGaqZN4\n" +
            "jwIDAQAB";

    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_BITS = 128;


    public static byte[] encryptAes(String secret, String text) throws Exception {
        try {
            SecretKeySpec skeySpec = aesKey(secret);
            byte[] raw = text.getBytes("UTF-8");
            byte[] iv = new byte[GCM_IV_LENGTH];
            new SecureRandom().nextBytes(iv);

            // AES-GCM with a new random IV, returned ahead of the ciphertext and its tag
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(GCM_TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(raw);
            // Example: "hello" is 5 UTF-8 bytes, so the result is 12 + 5 + 16 = 33 bytes.
            return ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();

        } catch (Exception e) {
            // Every failure reaches the caller as a plain Exception whose cause is the original
            // error.
            throw new Exception(e);
        }
    }

    public static byte[] decryptAes(String secret, byte[] bytes) throws Exception {
        try {
            SecretKeySpec skeySpec = aesKey(secret);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes, and the remainder must hold the ciphertext
            // plus its tag.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(GCM_TAG_BITS, bytes, 0, GCM_IV_LENGTH));
            // A tag mismatch, from a wrong secret or altered bytes, makes doFinal throw instead of
            // returning data.
            return cipher.doFinal(bytes, GCM_IV_LENGTH, bytes.length - GCM_IV_LENGTH);

        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    // Key bytes are zero-padded or truncated to 16 bytes.
    private static SecretKeySpec aesKey(String secret) throws UnsupportedEncodingException {

        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0);
        // Non-ASCII characters take several UTF-8 bytes, so the 16-byte limit counts bytes, not
        // characters.
        byte[] keyVal = secret.getBytes("UTF-8");

        // Example: "secret" fills 6 bytes and leaves 10 zeros, while a 20-byte secret keeps only
        // its first 16 bytes.
        System.arraycopy(keyVal, 0, key, 0, keyVal.length > 16 ? 16 : keyVal.length);

        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        return skeySpec;
    }


    /**
     * pKey must be DER X.509 SubjectPublicKeyInfo bytes, not Base64 text such as PUBLIC_KEY as it
     * stands.
     */
    public static byte[] encryptRsa(byte[] pKey, String str) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        KeySpec keySpec = new X509EncodedKeySpec(pKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Cipher cipher =
                Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // With PKCS#1 padding the input may be at most the key's byte length minus 11, and random
        // padding makes each output differ.
        return cipher.doFinal(str.getBytes());
    }


}

/*
 * Encrypts and decrypts strings with AES-CBC under a key made by SHA-256 hashing the string from
 * Global.getKey. The constructor builds the ciphers, the key and an IV that is saved through
 * Global and reused on later runs. encrypt hands UTF-8 bytes to Crypto.encryptWithNewIv. decrypt
 * accepts either an IV prefix before a colon or a bare Base64 value, which it reads with the saved
 * IV.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.util.Base64;

import com.gallaren.mellatdynamicpin.App;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureDb
{
    private final boolean initialized;
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher ecbCipher;
    private final SecretKeySpec key;
    private final IvParameterSpec storedIv;

    SecureDb(Context context)
    {
        try
        {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            String rawKey = Global.getKey(context);
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.reset();

            // A SHA-256 digest is always 32 bytes, so a key string of any length yields a 256-bit
            // AES key.
            final byte[] digestKey = digester.digest(rawKey.getBytes("UTF-8"));
            key = new SecretKeySpec(digestKey, "AES/CBC/PKCS5Padding");
            // createIv reads encryptCipher's block size, so it has to run after the ciphers are
            // created above.
            storedIv = createIv();
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, storedIv);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, storedIv);
            ecbCipher.init(Cipher.ENCRYPT_MODE, key);
            initialized = true;
        }
        catch (GeneralSecurityException e) {
            throw new Utility.SecureDBException(e);
        }
        catch (UnsupportedEncodingException e) {
            throw new Utility.SecureDBException(e);
        }
    }

    private static byte[] doFinal(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new Utility.SecureDBException(e);
        }
    }

    // Generates and stores a random IV on first use, otherwise decodes the stored one; it reads
    // values stored without an IV of their own
    private IvParameterSpec createIv() {
        // For AES the block size is 16 bytes, which is also the CBC IV length.
        final byte[] iv = new byte[encryptCipher.getBlockSize()];
        if(Global.getIv(App.getContext()).equals(""))
        try
        {
            new SecureRandom().nextBytes(iv);
            // NO_WRAP keeps the Base64 text on one line, and the read branch below decodes it with
            // the same flag.
            Global.setIv(App.getContext(), Base64.encodeToString(iv,Base64.NO_WRAP));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Global.setIv(App.getContext(), "");
        }
        else
            System.arraycopy(
                    Base64.decode(Global.getIv(App.getContext()), Base64.NO_WRAP), 0,
                    iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    // Each value gets a new random IV, stored ahead of it
    public final String encrypt(String value) {
        try {
            return Crypto.encryptWithNewIv(encryptCipher, key, value.getBytes("UTF-8"));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new Utility.SecureDBException(e);
        }
    }

    final String decrypt(String securedEncodedValue) {
        // For "ivB64:dataB64", sep is the colon's index and the IV comes from the text before it.
        // For a value with no colon, sep is -1, the saved IV is used, and substring(0) takes the
        // whole string as ciphertext.
        int sep = securedEncodedValue.indexOf(':');
        try {
            // decryptCipher is re-initialised on every call because each value may carry its own
            // IV, so the IV set here holds only until the next call.
            decryptCipher.init(Cipher.DECRYPT_MODE, key, sep < 0 ? storedIv
                    : new IvParameterSpec(Base64.decode(securedEncodedValue.substring(0, sep), Base64.NO_WRAP)));
        } catch (GeneralSecurityException e) {
            throw new Utility.SecureDBException(e);
        }
        byte[] securedValue = Base64.decode(securedEncodedValue.substring(sep + 1), Base64.NO_WRAP);
        // Decryption failures such as a wrong key or bad padding surface as SecureDBException.
        byte[] value = doFinal(decryptCipher, securedValue);

        try {
            return new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new Utility.SecureDBException(e);
        }
    }
}

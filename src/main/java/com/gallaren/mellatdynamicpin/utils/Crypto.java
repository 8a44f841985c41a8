package com.gallaren.mellatdynamicpin.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class Crypto {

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
            return buff;
        }

        buff = bytes.toByteArray();

        return buff;
    }
}

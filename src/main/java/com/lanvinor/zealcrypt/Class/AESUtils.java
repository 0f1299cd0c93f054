package com.lanvinor.zealcrypt.Class;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final byte[] keyValue = "ZealCryptDefault".getBytes(); // AES-128 key, 16 bytes

    public static String encrypt(String cleartext) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return Base64.encodeToString(cipher.doFinal(cleartext.getBytes()), 0);
    }

    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyValue, "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, 0)));
    }
}

/*
 * Encrypts and decrypts strings with AES under one fixed key. encrypt turns the text's bytes into
 * ciphertext and Base64-encodes it, and decrypt reverses both steps. Each call builds its own
 * Cipher.
 */
package com.lanvinor.zealcrypt.Class;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final byte[] keyValue = "ZealCryptDefault".getBytes(); // AES-128 key, 16 bytes

    public static String encrypt(String cleartext) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(cleartext.getBytes()), Base64.DEFAULT);
    }

    public static String decrypt(String encrypted) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
    }

    private static Cipher cipher(int mode) throws Exception {
        // A bare "AES" name leaves the mode and padding to the provider's default.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, new SecretKeySpec(keyValue, "AES"));
        return cipher;
    }
}

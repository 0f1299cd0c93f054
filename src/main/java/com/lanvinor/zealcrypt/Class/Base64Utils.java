/*
 * Wraps Android Base64 with DEFAULT flags, so encoded text gets line breaks and a trailing
 * newline.
 */
package com.lanvinor.zealcrypt.Class;

import android.util.Base64;

public class Base64Utils {

    public static String encryptBASE64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static byte[] decryptBASE64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}

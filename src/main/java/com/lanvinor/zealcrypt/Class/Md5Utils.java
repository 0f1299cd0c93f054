/*
 * Returns the 16-byte MD5 digest of the given bytes, using a new MessageDigest on each call.
 */
package com.lanvinor.zealcrypt.Class;

import java.security.MessageDigest;

public class Md5Utils {

    public static byte[] encryptMD5(byte[] data) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }
}

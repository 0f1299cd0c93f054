/*
 * Hashes bytes with the named digest algorithm; an unknown name makes getInstance throw
 * NoSuchAlgorithmException.
 */
package com.lanvinor.zealcrypt.Class;

import java.security.MessageDigest;

public class SHAUtils {

    public static byte[] encryptSHA(byte[] data, String algorithm) throws Exception {
        MessageDigest sha = MessageDigest.getInstance(algorithm);
        sha.update(data);
        return sha.digest();
    }
}

/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 hexadecimal digits in the chosen case.
 */
package com.zenrevio.airport.utils.security;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /** UTF-8 字节的 MD5, 32 位十六进制; upperCase 为 false 时小写 */
    public String MD5Encode(String origin, boolean upperCase) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(origin.getBytes(Charset.forName("UTF-8")))) {
                // Masking with 0xff makes the byte unsigned, so byte -1 prints as ff rather than a
                // negative value.
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform provides MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

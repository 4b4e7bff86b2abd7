/*
 * Computes the MD5 digest of a string and returns it as hex text.
 */
package com.example.commonlib.tools.Encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制
     */
    public static String MD5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff turns the signed byte into 0..255, and %02x pads to two digits. For
            // example, byte -1 becomes "ff" and 10 becomes "0a". The 16 digest bytes give 32
            // characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}

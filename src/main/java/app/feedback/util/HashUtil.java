/*
 * Hashes the UTF-8 bytes of the text with MD5 and prints each of the 16 bytes as two hex digits,
 * giving 32 characters; b & 0xff keeps a negative byte such as -1 as ff. MD5 is required on every
 * Java platform, so the wrapped exception is not expected.
 */
package app.feedback.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names from text: the MD5 of the text in lower-case hex.
 */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

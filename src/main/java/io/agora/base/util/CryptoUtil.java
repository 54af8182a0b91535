/*
 * Hashes a string into a lowercase hex MD5 digest, and adds a Basic prefix to an authorization
 * value when it lacks one.
 */
package io.agora.base.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {

    public static String md5(@NonNull String source) {
        // A null or empty input returns an empty string rather than a digest.
        if (TextUtils.isEmpty(source))
            return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bs = md.digest(source.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, which gives ff. A
                // byte of 10 gives only a, so it is padded to 0a and every byte fills two
                // characters.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAuth(@NonNull String authString) {
        return authString.startsWith("Basic ")
                ? authString
                : new StringBuilder(authString).insert(0, "Basic ").toString();
    }
}

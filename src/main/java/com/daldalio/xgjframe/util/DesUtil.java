/*
 * Encrypts and decrypts text with DES through javax.crypto and carries the ciphertext as Base64
 * without line breaks. The transformation, IV and a default key are read from the des resource
 * bundle when the class loads. The two-argument overloads take an explicit key, and the
 * one-argument ones use the default. Each call builds a fresh Cipher with the configured IV and
 * returns null on any exception inside its try.
 */
package com.daldalio.xgjframe.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    private static final String ALGORITHM = "DES";

    /**
     * A missing bundle or key throws MissingResourceException during class initialisation, so the
     * first use of the class fails.
     */
    private static final String KEY = java.util.ResourceBundle.getBundle("des").getString("des.key");
    private static final String TRANSFORMATION = java.util.ResourceBundle.getBundle("des").getString("des.transformation");
    private static final String IV_PARAMETER_SPEC = java.util.ResourceBundle.getBundle("des").getString("des.iv");

    private static Key getRawKey(String key) throws Exception {
        // DESKeySpec takes the first 8 bytes of the key in the platform charset; a shorter key
        // throws, which the callers turn into null.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);
        return skf.generateSecret(dks);
    }

    public static String encode(String key, String data) {
        return encode(key, data.getBytes());
    }

    public static String encode(String key, byte[] data) {
        try {
            Cipher c1 = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER_SPEC.getBytes());
            c1.init(Cipher.ENCRYPT_MODE, getRawKey(key), iv);
            return Base64.encodeToString(c1.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decode(String key, String data) {
        // Base64.decode runs outside the try, so malformed Base64 throws IllegalArgumentException
        // instead of returning null.
        return decode(key, Base64.decode(data, Base64.NO_WRAP));
    }

    public static String decode(String key, byte[] data) {
        try {
            Cipher c1 = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(IV_PARAMETER_SPEC.getBytes());
            c1.init(Cipher.DECRYPT_MODE, getRawKey(key), iv);
            // The default charset used here matches the getBytes call in encode, so text
            // round-trips on the same platform.
            return new String(c1.doFinal(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static String encode(String data) {
        return encode(KEY, data.getBytes());
    }

    public static String decode(String data) {
        return decode(KEY, Base64.decode(data, Base64.NO_WRAP));
    }
}

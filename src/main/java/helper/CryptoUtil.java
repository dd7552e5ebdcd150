/*
 * Turns Base64 ciphertext back into text with AES in CBC mode, and offers a decode entry that
 * always refuses.
 */
package helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads data stored encrypted on the device.
 */
public class CryptoUtil {

    /**
     * The AES/CBC/PKCS5 plain text of Base64 text, with the given key and iv as UTF-8 bytes.
     */
    public static String decrypt(String text, String key, String iv) throws Exception {
        // The key's UTF-8 byte length selects the AES key size, so it must be 16, 24 or 32 bytes,
        // and the iv must be 16 bytes, or init throws.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /**
     * Would reveal a string the code hides from its reader; this project reveals none.
     */
    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}

// Stand-in for the push SDK's encryption: AES under the stand-in's own key.
package com.igexin.push.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private static final SecretKeySpec KEY = new SecretKeySpec("stand-in key 128".getBytes(), "AES");

    public static byte[] getBytesEncrypted(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

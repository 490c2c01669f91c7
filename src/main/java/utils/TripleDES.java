/*
 * Encrypts bytes with triple DES in CBC mode and PKCS5 padding; the cipher rejects a key of the
 * wrong length or an IV that is not eight bytes.
 */
package utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密 (DESede/CBC/PKCS5Padding)
 */
public class TripleDES {
    public static byte[] des3EncodeCBC(byte[] key, byte[] keyiv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(keyiv));
        return cipher.doFinal(data);
    }
}

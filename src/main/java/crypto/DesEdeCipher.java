/*
 * Encrypts and decrypts with Triple DES in CBC mode using PKCS5 padding. The key and IV arrive as
 * strings, and the IV bytes come from CipherIv.create for the cipher instance. The string methods
 * convert through TextCodec and delegate to the byte methods. Every method catches all exceptions
 * and returns null, so callers must treat null as failure.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * des3加密
 * mode CBC
 */
public class DesEdeCipher {
    /**
     * Public and not final, so all four methods use whatever value this field holds when they are
     * called.
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    public static String encryptString(String key, String data, String iv) {
        String output = null;
        try {
            // data.getBytes() and key.getBytes() use the platform default charset, and
            // decryptString rebuilds text the same way. Both sides must therefore agree on that
            // charset.
            byte[] encryptBytes = encryptBytes(key, data.getBytes(), iv);
            output = TextCodec.encode(encryptBytes);
        } catch (Exception e) {
        }
        return output;
    }

    public static byte[] encryptBytes(String key, byte[] data, String iv) {
        byte[] output = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            // Any key whose bytes the DESede provider rejects makes init throw, and encryptBytes
            // then returns null.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(CipherIv.create(cipher, iv)));
            output = cipher.doFinal(data);
        } catch (Exception e) {
        }
        return output;
    }

    public static String decryptString(String key, String data, String iv) {
        String output = null;
        try {
            byte[] decryptBytes = decryptBytes(key, TextCodec.decode(data), iv);
            // If decryptBytes returned null, new String throws here and is caught, so
            // decryptString also returns null. The same happens when TextCodec.decode fails or the
            // padding does not verify.
            output = new String(decryptBytes);
        } catch (Exception e) {
        }
        return output;
    }

    public static byte[] decryptBytes(String key, byte[] data, String iv) {
        byte[] output = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(CipherIv.create(cipher, iv)));
            output = cipher.doFinal(data);
        } catch (Exception e) {
        }
        return output;
    }
}

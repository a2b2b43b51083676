/*
 * Encrypts bytes with an RSA public key given as Base64 of an X.509 SubjectPublicKeyInfo encoding;
 * failures in decoding, key parsing or encryption reach the caller as exceptions.
 */
package app.util2;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception{
        PublicKey key = RsaUtils.getPublicKey(publicKey);
        // PKCS#1 v1.5 padding limits one call to the key size minus 11 bytes, for example 245
        // bytes for a 2048-bit key; longer data makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static PublicKey getPublicKey(String base64) throws Exception {
        byte[] encodedKey = Base64.decode(base64, Base64.NO_WRAP);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
    }
}

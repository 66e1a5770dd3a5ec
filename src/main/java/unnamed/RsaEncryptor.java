package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as Base64 text (X.509 SubjectPublicKeyInfo), PKCS#1 v1.5
 * padding.
 */
public final class RsaEncryptor {
    private RsaEncryptor() {
    }

    /** Encrypts data; base64Flags are the android.util.Base64 flags the key text is decoded with. */
    public static byte[] encrypt(byte[] data, String publicKeyBase64, int base64Flags) throws Exception {
        byte[] keyBytes = Base64.decode(publicKeyBase64, base64Flags);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}

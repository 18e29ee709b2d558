/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key, splitting input longer than one
 * RSA block into 128-byte pieces, decrypting each, and joining the plain bytes before decoding
 * them as UTF-8.
 */
package com.evnerix.android.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：服务端用公钥分段加密（1024 位密钥），这里用私钥按 128 字节分段解密。
 */
public class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    // 1024 位密钥的密文分段长度
    private static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * @param data Base64 编码的密文
     * @param key  Base64 编码的私钥（PKCS#8）
     * @return UTF-8 明文
     */
    public static String decryptByPrivateKey(String data, String key) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each 128-byte block is one PKCS#1 ciphertext for a 1024-bit key; 384 input bytes decrypt
        // as three blocks at offsets 0, 128 and 256.
        for (int offset = 0; offset < encrypted.length; offset += MAX_DECRYPT_BLOCK) {
            int len = Math.min(MAX_DECRYPT_BLOCK, encrypted.length - offset);
            out.write(cipher.doFinal(encrypted, offset, len));
        }
        // Joining before decoding keeps a character whose bytes span two blocks intact.
        return new String(out.toByteArray(), "UTF-8");
    }
}

/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, or an empty string on
 * any error.
 */
package com.evnerix.android.utils;

import java.security.MessageDigest;

/**
 * 请求签名用的 MD5
 */
public class EncryptUtils {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String encryptData2MD5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking stops sign extension and %02x pads, so 0x0a gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

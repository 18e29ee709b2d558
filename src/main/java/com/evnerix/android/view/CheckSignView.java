/*
 * Returns fixed strings for the two salts, the two private keys and the line password, one getter
 * each.
 */
package com.evnerix.android.view;

/**
 * 正式签名下使用的盐值、私钥和线路密码（仅在 Utils.getSignature 校验通过后由 Myapplication 读取）。
 */
public class CheckSignView {

    public static String getsalt() {
        return "YOUR_RELEASE_SALT";
    }

    public static String getsalt2() {
        return "YOUR_RELEASE_SALT2";
    }

    public static String getkey() {
        return "YOUR_RELEASE_PRIVATE_KEY";
    }

    public static String getkey2() {
        return "YOUR_RELEASE_PRIVATE_KEY2";
    }

    public static String getpassword() {
        return "YOUR_RELEASE_LINE_PASSWORD";
    }
}

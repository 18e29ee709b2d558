/*
 * Holds app-wide values: salts, private keys and line password as non-final statics that start
 * with local defaults and can be reassigned at startup, fixed preference key names, and storage
 * folders. Code reading the mutable fields sees whatever value was last assigned. PATH is computed
 * once from the external storage directory when the class loads, and SBAPP ends with a separator
 * so a file name can be appended directly.
 */
package com.evnerix.android.view;

import android.os.Environment;

import java.io.File;

/**
 * 常量：签名盐值、解密私钥、线路密码、偏好键名和文件目录。
 * 盐值、私钥和密码为本地默认值（与本地服务端成对），签名校验通过时由 Myapplication.initApp 替换。
 */
public class Constant {
    // 请求签名盐值（PostData/GetData 用 SALT，PostPlantData 用 SALT2）
    public static String SALT = "EvnerixLocalSalt1";
    public static String SALT2 = "EvnerixLocalSalt2";
    // 返回数据解密私钥（PKCS#8，Base64）
    public static String PRIVATEKEY = "MIICeQIBADANBgkqhkiG9w0BAQEFAASCAmMwggJfAgGQVwNUFR5hpCqudIGiChprVpzZB2EnHkBQL/7jN6ZM6oCeFqbjbR5xBSPMGCgcsh0Et7fr6vqi7Wl9F92ZjI8BT9mfsMyLiJnT0a/mqUKdXYDUIjQYQJNuw1XOrO37asLfrDaF7A6PhjT8IDJaUhVezV/tKrdkehPNpEpqdcdqETK0A6x/NpGZQZSNsFMDeT/pC7cvgtT7Y0DV/W7g9UabSBkt0Ru1q5B6hnMBywKkJbbc4cYkf0U0lGdYvdJaeQ677PgqFlqbogWPwgi2oeBTzEgu1GtmP2BrrM0pzs7CAqTlJQizDUzxMjbJXXIHEfrZaY2nwsaf0mcm+DzoYXCG563UyqBRfQegXdx1d2LGEQK+4mOs/DFlte5d7Ab28Ld318xLrUJhNkuRbIjghOb12PU34z9/crKNf12uCuADryqThq+Pjke0jNvZVaDmqopqNlOF05ymIQIdimY/6naL5jHG/JDS+lYCJEuX6IVmSuCwWfd9IcOJ5/8Y/3q3n9FG+Gg5Xiknb9VBHWyHN1IEGwVMKtCCJSDLdjtPP4hYTdkq5kvtQMi2omjuoELIuY9N4prUPjpzJ9u3v551MJ8PHieiBiy5AhDczO/TupIpMrJjtp7SvpUGMLYkCE7bJvClIogCd7rOVq7cHG3OdkxHMlh87PlF/OnrjDu0qkxLNCnGrgsX0TwkNfYQFnpjg0lhCNVCWirkdLtvDqSJf3wvE8BwIGgurYzQmaD5/FSgY0YFZwfWT0gRcSpqltUW68Tk93bwrGPB/YLG44WhqloC35fR9+6KHJMePMGAMA==";
    /**
     * To work with RSAUtils.decryptByPrivateKey, each key must be Base64 PKCS#8 text; any other
     * text makes that call throw.
     */
    public static String PRIVATEKEY2 = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgSTLlMAXZCLxU2oZiFO0yoaTROCGJHvW3m7bqYdwNyEraJL3HkkumUnLvE0zXfM2IAqzZfjLia+ING0SMep44QD5EmG4rDKTmH9NdISKeYjdm/tbH0lmjItNkMKSCeb4bWw6N90icBbCfmx3xpP3ogjN29hAAYnEP0/Nz3RHLXTpzr4RIonCiJDCTMIaKEImKUF8wyervfxXFygVo+JC4faJU28XC0fLiSSEOSQU4mwQumor9YF+Agyzm/ITcXpN4YjoIPIYBk4mlYPDRlhlQD0C6Odglr1EK904TU9s5P4fgELOfXdEz9jGfoqgqOmeMiBEi/kF7AjmL1yEchKn8837QuI0wTzFK0ZXBbciqvRFGSmZEMZWi63wbCKLB1oU2EXs4IJxemM6tDBksY9UM3nPQUw/C24diSm4Res07Un5CezvkGZ0qH1B3LykkfIHj3SKqUB6hKogsP9ysyXsxxbyt4btXRgRltnV9d1SArVRZvxju2ikSlDcTgNkZt+1WDwcdkdpmXov22zFIEdshnaqiDDWkMKYWdKQ3ILmTy6qLVedCNpJJoJr3vACFgpQjSrGl67eojyS+qPoefvh/9Rbh13aueYz8r/SqFzuq/MadkWRF9GBQBHPLvKnA0Mk2fUM+atuxcjhUhIQ+7nJNqPUPeBSaUhcQgPd854fxVMel77nk3yx69m13h6Tx06I8Gp69OngkuHvJyQAYHap2aBgTLStfepD37wZeq9AQlxKleeT+pSmLeuVmo24uEwuguzZf7jNtpRZS89BIQlhT672cxXamqzmgUoHdGd";
    // 线路密码
    public static String PASSWORD = "evnerix-line-pass";

    // 偏好键名
    public static final String TOKEN = "token";
    /**
     * TOKEN and IMEI are preference key names; renaming them orphans values already saved under
     * the old names.
     */
    public static final String IMEI = "imei";

    // 游戏数据目录（下载 s.zip/b.zip 并解压 games.json/game_zones.json）
    public static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/evnerix";
    // 安装包下载目录，以分隔符结尾
    public static final String SBAPP = PATH + File.separator + "apk" + File.separator;
}

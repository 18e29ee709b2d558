/*
 * Collects unrelated static helpers: checking that the installed package is signed with the
 * release certificate, encoding parameters for request signing, measuring latency to a region
 * address, deriving a device UUID, building rotation and progress animations, sizing, formatting
 * and clearing cache folders, validating phone numbers and e-mail addresses, converting dp to
 * pixels, and narrowing TabLayout indicators through reflection. startAnima and startAnimaOK are
 * used in sequence, and setIndicatorWidth relies on dip2px; the other helpers stand alone.
 */
package com.evnerix.android.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：签名校验、参数编码、测速、动画、缓存大小、账号校验等。
 */
public class Utils {
    // 正式发布证书的 SHA1（大写十六进制，无分隔符）
    private static final String RELEASE_CERT_SHA1 = "YOUR_RELEASE_CERT_SHA1";
    // 测速超时（毫秒），超时或失败时即以此值作为延迟
    private static final int PING_TIMEOUT = 3000;

    /**
     * 是否为正式证书签名：签名证书的 SHA1 与正式证书一致时为 true
     */
    public static boolean getSignature(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures; only the first certificate is compared.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return false;
            }
            // The SHA1 of the certificate bytes becomes uppercase hex with no separators, e.g.
            // byte 0x0a gives 0A, so RELEASE_CERT_SHA1 must use exactly that form for equals to
            // match.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return RELEASE_CERT_SHA1.equals(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // A missing package, no signatures or any other error all count as not release-signed.
            return false;
        }
    }

    /**
     * 参数签名时的形式：null 为空串，其余 URL 编码（UTF-8）
     */
    public static String getString(String s) {
        // null and an empty string both sign as the empty string.
        if (s == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding, so "a b" becomes a+b and "a+b" becomes a%2Bb.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available in Java, so this fallback is not expected to run.
            return s;
        }
    }

    /**
     * 测速：到区域 ip 的延迟（毫秒）；不可达或失败时返回超时值
     */
    public static String getNetState(String ip, String id) {
        // Starting at the timeout means an unreachable host or failed lookup reports 3000, the
        // worst latency, instead of an error value.
        long ms = PING_TIMEOUT;
        try {
            long start = System.currentTimeMillis();
            // start is taken before getByName, so the elapsed time covers the name lookup as well
            // as the reachability probe.
            if (InetAddress.getByName(ip).isReachable(PING_TIMEOUT)) {
                ms = System.currentTimeMillis() - start;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("hello", "区域" + id + " " + ip + " 延迟" + ms);
        // Returned as a decimal string, e.g. "3000" on failure.
        return String.valueOf(ms);
    }

    /**
     * 设备唯一标识：由 ANDROID_ID 生成的 UUID，取不到时随机生成
     */
    public static String getUUID(Context context) {
        // ANDROID_ID may be null or empty; then each call returns a different random UUID, so a
        // caller needing a stable ID has to store it.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return UUID.randomUUID().toString();
        }
        // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same ANDROID_ID always
        // yields the same UUID.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }

    /**
     * 加速圆环旋转动画（无限循环，调用方 start/cancel）
     */
    public static ObjectAnimator animatiom(View view) {
        // One turn every 1.5 s with a linear interpolator, so repeats join without easing at the
        // seam.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * 游戏图标慢速旋转动画（无限循环，调用方 start/cancel）
     */
    public static ObjectAnimator animatiom2(View view) {
        // Same as animatiom but slower, one turn every 4 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * 启动进度：0% 逐渐走到 99%，等待连接成功后由 startAnimaOK 接着走完
     */
    public static ValueAnimator startAnima(final TextView textView) {
        // The decelerating climb stops at 99 after 10 s, so 100% is shown only by startAnimaOK.
        ValueAnimator animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(10000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt makes the animated value an Integer, e.g. 42 shows as 42%.
                textView.setText(animation.getAnimatedValue() + "%");
            }
        });
        animator.start();
        return animator;
    }

    /**
     * 连接成功：从当前进度走到 100%，结束后隐藏进度文字
     */
    public static void startAnimaOK(final TextView textView, int current, final Context context) {
        // Runs from the caller's value to 100 in half a second, e.g. 87 to 100.
        ValueAnimator animator = ValueAnimator.ofInt(current, 100);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue() + "%");
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE also removes the text from layout once it has shown 100%.
                textView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 文件夹大小（字节），null 或不存在为 0
     */
    public static long getFolderSize(File file) {
        // Sums file lengths recursively; a folder whose listing fails (listFiles returns null)
        // adds 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 格式化缓存大小，如 512B、3.4KB、1.2MB
     */
    public static String getCacheSize(long size) {
        // Below 1024 the raw byte count is shown without decimals, e.g. 512B.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int i = 0;
        // Divides by 1024 until under 1024 or at TB: 1,572,864 bytes is 1536 KB, then 1.5, giving
        // 1.5MB; anything past 1024 TB stays in TB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Locale.US fixes the decimal point as a dot whatever the device language.
        return String.format(Locale.US, "%.1f", value) + units[i];
    }

    /**
     * 删除文件；文件夹则删除其中全部内容（文件夹本身保留）
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Each child is emptied recursively and then deleted, so subfolders go too, while the
        // folder passed in stays.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                    // Deletion results are not checked, and nothing is returned either way.
                    f.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * 手机号：13-19 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // Exactly 11 digits, the first 1 and the second 3-9: 13812345678 passes, 12812345678
        // fails.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 邮箱地址
     */
    public static boolean isEMail(String email) {
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 10 dp at density 2.75 is 27.5 + 0.5
        // = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 指示器宽度与文字同宽：反射取 TabLayout 的 slidingTabIndicator，把每个 TabView 的宽度设为文字宽度并留出左右间距
     */
    public static void setIndicatorWidth(final TabLayout tabLayout) {
        // Posting runs the change on the UI thread after work already queued there, such as the
        // pending layout of the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If either private field is absent, the exception is caught below and tabs
                    // not yet reached keep their default width.
                    Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                    stripField.setAccessible(true);
                    LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
                    int margin = dip2px(tabLayout.getContext(), 10);
                    for (int i = 0; i < strip.getChildCount(); i++) {
                        View tabView = strip.getChildAt(i);
                        Field textField = tabView.getClass().getDeclaredField("textView");
                        textField.setAccessible(true);
                        TextView textView = (TextView) textField.get(tabView);
                        // The width is the text's measured width in pixels; clearing padding and
                        // weight makes each tab, and the indicator drawn under it, span just the
                        // text, with 10 dp margins on both sides.
                        int width = (int) textView.getPaint().measureText(textView.getText().toString());
                        tabView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.weight = 0;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

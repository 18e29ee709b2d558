/*
 * Shows a short toast, cancelling the previous one first so quick messages replace each other
 * instead of queueing.
 */
package com.evnerix.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：新的提示替换正在显示的提示
 */
public class ToastUtil {
    private static Toast toast;

    public static void showTextToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

/*
 * Stand-in for Umeng's MobclickAgent (analytics): not rebuilt; keeps what it is given and sends
 * nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {E_UM_NORMAL}

    public static EScenarioType scenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }
}

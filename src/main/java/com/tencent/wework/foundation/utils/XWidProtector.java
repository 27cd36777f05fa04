/*
 * Guards a step that may crash across launches, using a counter in the default config.
 * startProtect bumps the counter before the step and stopProtect clears it afterwards. If three
 * starts go uncleared, later starts return false. With the feature off, startProtect returns true
 * and stopProtect does nothing; any Throwable makes startProtect return false.
 */
package com.tencent.wework.foundation.utils;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ConfigFactory;
import unnamed.ConfigPreference;
import unnamed.Logger3;

public class XWidProtector {

    private static final String TAG = "XWidProtector";
    private static final String PROTECT_KEY = "xwid_protect_count";
    private static final int MAX_PROTECT_COUNT = 3;

    public static boolean startProtect() {
        try {
            if (!WwUtil.isXWidProtectEnabled()) {
                return true;
            }
            ConfigPreference configPreference = ConfigFactory.getInstance().getDefaultConfig();

            // attempts not cleared by stopProtect; too many means earlier attempts crashed
            int count = configPreference.getInt(PROTECT_KEY, 0);
            // Counts 0, 1 and 2 are let through and stored as 1, 2 and 3; a fourth start then sees
            // 3.
            if (count >= MAX_PROTECT_COUNT) {
                Logger3.error(TAG, "get xwid fail , cause crash protect");
                return false;
            }

            // Returns commit's result, so a failed write also blocks the step.
            return configPreference.getSharedPreferences().edit().putInt(PROTECT_KEY, count + 1).commit();
        } catch(Throwable e) {
            Logger3.error(TAG, "xwid protect fail");
            return false;
        }
    }

    public static void stopProtect() {
        try {
            if (WwUtil.isXWidProtectEnabled()) {
                ConfigFactory.getInstance().getDefaultConfig().clearFlag(PROTECT_KEY, true);
                Logger3.info(TAG, "stop protect");
            }
        } catch(Throwable e) {
            Logger3.error(TAG, "stop protect err", e);
        }
    }
}

// Stand-in for the preferences holder of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// hands out the SDK's own preferences file, shared by the app's processes.
package com.tencent.bugly.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider {
    private static final String NAME = "bugly_common_sp";
    private static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

    private SharedPreferencesProvider() {
    }

    public static SharedPreferencesProvider getInstance() {
        return INSTANCE;
    }

    /** The SDK's preferences, opened for use from several processes; null without a context. */
    @SuppressWarnings("deprecation")
    public SharedPreferences getMultiProcessSP(Context context) {
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }
}

// Stand-in for the maker's multi-process key-value store (MMKV, which no registry serves here): a named
// file in the application's shared preferences.
package com.tencent.mm.sdk.platformtools;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.wework.common.utils.WwUtil;

/**
 * A named key-value file that more than one process may write (mode 2, MULTI_PROCESS_MODE, as the
 * mini-program runtime opens it), kept in the application's shared preferences.
 */
public final class MultiProcessMMKV {

    /** The mode whose file other processes see changed at once. */
    public static final int MULTI_PROCESS_MODE = 2;

    private final SharedPreferences prefs;

    private MultiProcessMMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens the file of this name; mode MULTI_PROCESS_MODE re-reads it from disk when other processes wrote it. */
    @SuppressWarnings("deprecation")
    public static MultiProcessMMKV getMMKV(String name, int mode) {
        int prefsMode = mode == MULTI_PROCESS_MODE ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return new MultiProcessMMKV(WwUtil.appContext.getSharedPreferences(name, prefsMode));
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }
}

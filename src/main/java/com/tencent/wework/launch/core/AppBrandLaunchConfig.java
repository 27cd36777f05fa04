/*
 * Decides whether mini-program launch is allowed and holds the launch configuration.
 * loadServerConfig reads a JSON list of configs from VoipManager, compares each entry's dotted
 * version with the app's version through diffVersion and isVersionCompatible, and keeps the chosen
 * entry in the static serverConfig. isForceDisabled then checks three sources in order: a local
 * switch in AppConfig, the server config, and finally the built-in default. MainProBrandConfigTask
 * carries the app switch across processes: runInMainProcess computes it, and runInClientProcess
 * hands it to the caller's BrandConfigCallback, with enabled carried through a Parcel.
 */
package com.tencent.wework.launch.core;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.plugin.appbrand.annotations.AnyProcess;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.IJsonData;

import java.util.List;

import unnamed.AppConfig;
import unnamed.Logger;
import unnamed.StringSplitter;
import unnamed.StringUtil;
import unnamed.ValueConverter;
import unnamed.VoipManager;

/**
 * WxaApp启动配置
 */
public class AppBrandLaunchConfig implements IJsonData {
    private static final String TAG = "WxaAppBrandLaunchConfig";

    /**
     * 服务器没有配置时，默认值
     */
    private static AppBrandLaunchConfig defaultConfig = new AppBrandLaunchConfig();
    /**
     * 服务器配置后，保存在内存
     */
    private static AppBrandLaunchConfig serverConfig;
    /**
     * Turns split version parts into ints: a null list gives an empty array, and any part that
     * fails to parse becomes 0, so "4.x.1" gives [4, 0, 1].
     */
    private static final ValueConverter<List<String>, int[]> ConvertVersionStr2Int = new ValueConverter<List<String>, int[]>() {
        @Nullable
        @Override
        public int[] apply(@Nullable List<String> from) {
            if (from == null) {
                return new int[0];
            }
            int value = 0;
            int[] out = new int[from.size()];
            for (int i = 0; i < from.size(); ++i) {
                try {
                    value = Integer.valueOf(from.get(i));
                } catch (Exception e) {
                    value = 0;
                }
                out[i] = value;
            }
            return out;
        }
    };
    /**
     * Computed once when the class loads and returned by isSystemVersionNotSupport.
     */
    private static boolean system_4x = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    /**
     * Dotted version string, filled by Gson, that loadServerConfig compares with the app's version
     * name.
     */
    public String version = "";
    /**
     * 是否预加载
     */
    public boolean preload = true;
    /**
     * 是否禁用
     */
    public boolean forceDisabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    /**
     * @param version 例:4.0.232
     * @return [](ver - version)
     */
    public static int[] diffVersion(String version, String version2) {
        // The result always has three slots. Components past the shorter version, or past the
        // third, stay 0, and an error returns what was filled so far. Example: "4.0.232" against
        // "4.0.230" gives [0, 0, 2], and "4.1" against "4.0.230" gives [0, 1, 0].
        final int arrayLen = 3;
        int[] out = new int[arrayLen];
        try {
            int[] version_array;
            int[] version_host_array;
            version_array = ConvertVersionStr2Int.apply(StringSplitter.on(".").split(version));
            version_host_array = ConvertVersionStr2Int.apply(StringSplitter.on(".").split(version2));
            int len = Math.min(arrayLen, Math.min(version_array.length, version_host_array.length));

            for (int i = 0; i < len; ++i) {
                out[i] = version_array[i] - version_host_array[i];
            }
        } catch (Throwable e) {
            Logger.verbose(TAG, "diffVersion", e.getMessage());
            return out;
        }

        return out;
    }

    /**
     * 如果[a]版本对于[b]版本即使主版本号、小版本号相同，而补丁版本号低则也算不兼容
     */
    public static boolean isVersionCompatible(int[] a, int[] b) {
        // Rejects an empty a; b must not be null. The first loop scans until a difference is
        // negative and rejects if a positive one comes first, so [0, 1, -5] (config newer than
        // app) fails. The second loop requires each component of a to be at least b's. With b =
        // [MIN_VALUE, 0, 0], [0, 0, 0] passes, [0, 0, -3] fails the second loop and [0, 0, 2]
        // fails the first.
        if (a == null || a.length == 0) {
            return false;
        }
        int len = Math.min(a.length, b.length);
        final int OFFSET = 0;
        // 前导的非负差值中只要有一项大于0即不兼容
        for (int i = OFFSET; i < len; ++i) {
            if (a[i] < 0) {
                break;
            }
            if (a[i] > 0) {
                return false;
            }
        }
        for (int i = 0; i < len; ++i) {
            if (a[i] < b[i]) {
                return false;
            }
        }
        return true;
    }

    public static void loadServerConfig(boolean isForMainProcess) {
        sIsMainProc = isForMainProcess;
        try {
            byte[] json_bytes = null;
            // The main process and other processes read the adapter config through different
            // VoipManager calls; a null result returns early and leaves serverConfig untouched.
            if (isForMainProcess) {
                json_bytes = VoipManager.getInstance().getAdapterConfig(3);
            } else {
                json_bytes = VoipManager.getInstance().loadAdapterConfig(3);
            }
            if (json_bytes == null) {
                return;
            }
            String out = StringUtil.bytesToString(json_bytes);
            Logger.verbose(TAG, "load json=" + out);
            Gson gson = new Gson();
            int[] maxVersion = null;
            // Gson builds each entry with the no-argument constructor, so fields missing from the
            // JSON keep their initializer values.
            List<AppBrandLaunchConfig> configs = gson.fromJson(out, new TypeToken<List<AppBrandLaunchConfig>>() {
            }.getType());
            if (configs != null) {
                // MIN_VALUE in the major slot lets any major difference pass the second check,
                // while minor and patch differences must be at least 0. Each accepted entry raises
                // the bound to its own difference, so a later entry replaces it only if none of
                // its components is lower, and the last such entry wins.
                maxVersion = new int[]{Integer.MIN_VALUE, 0, 0};
                for (AppBrandLaunchConfig cfg : configs) {
                    int[] ver = diffVersion(cfg.version, WwUtil.getVersionName());
                    if (isVersionCompatible(ver, maxVersion)) {
                        maxVersion = ver;
                        serverConfig = cfg;
                    }
                }
            }
            Logger.verbose(TAG, "load done, choose ver=" + (serverConfig == null ? "[null]" : serverConfig.version));
        } catch (Throwable e) {
            Logger.verbose(TAG, "load err: ", e);
        }
    }

    public static boolean isForceDisabled() {
        // A non-negative local switch overrides everything: 1 means disabled, and 0, which
        // setEnabled(true) writes, means enabled. A negative value defers to the server config,
        // then to the default.
        if (AppConfig.brandLaunchSwitch.get() >= 0) {
            return AppConfig.brandLaunchSwitch.get() == 1;
        }

        if (serverConfig != null) {
            return serverConfig.forceDisabled;
        }

        return defaultConfig.forceDisabled;
    }

    /** Whether this system is too old for mini-programs (below Lollipop). */
    public static boolean isSystemVersionNotSupport() {
        return system_4x;
    }

    /**
     * Whether the server's configuration (loadServerConfig) allows mini-programs: false while none
     * has been loaded.
     */
    public static boolean isServerSupportAppBrand() {
        return serverConfig != null && !serverConfig.forceDisabled;
    }

    public static void getConfigAsync(BrandConfigCallback kb) {
        requestConfigFromMainProcess(kb);
    }

    public static boolean isSupportedPlatform() {
        // Hard-coded true, so isBrandLaunchAllowed depends only on the app switch.
        return true;
    }

    public static boolean isBrandLaunchAllowed() {
        return (isSupportedPlatform() && isWwAppEnabled());
    }

    public static void requestConfigFromMainProcess(BrandConfigCallback kb) {
        MainProBrandConfigTask task = new MainProBrandConfigTask();
        task.setCallback(kb);
        task.start();
    }

    public static boolean isWwAppEnabled() {
        return WwUtil.appSwitches.isWxaLaunchEnabled();
    }

    public static void setEnabled(boolean enable) {
        // Stores the inverse of enable because isForceDisabled reads 1 as disabled.
        AppConfig.brandLaunchSwitch.set(enable ? 0 : 1);
    }

    private static Boolean sIsMainProc;

    public interface BrandConfigCallback {
        void onResult(boolean enabled);
    }

    /**
     * Carries the app's mini-program switch out of runInMainProcess; writeToParcel and
     * parseFromParcel move only the base state and enabled.
     */
    public static class MainProBrandConfigTask extends MainProcessTask implements Parcelable {
        @AnyProcess
        public int enabled;
        /**
         * Not written to the parcel, so it stays only on the instance where setCallback stored it.
         */
        public BrandConfigCallback callback;

        public MainProBrandConfigTask() {
            // Means enabled until runInMainProcess overwrites it with the current app switch.
            this.enabled = 1;
        }

        public static final Creator<MainProBrandConfigTask> CREATOR = new Creator<MainProBrandConfigTask>() {

            @Override
            public MainProBrandConfigTask createFromParcel(Parcel in) {
                // Fields are read in the order writeToParcel writes them: base class state first,
                // then enabled.
                MainProBrandConfigTask task = new MainProBrandConfigTask();
                task.parseFromParcel(in);
                return task;
            }

            @Override
            public MainProBrandConfigTask[] newArray(int size) {
                return new MainProBrandConfigTask[size];
            }
        };

        public void setCallback(final BrandConfigCallback kb) {
            this.callback = kb;
        }

        @Override
        public void parseFromParcel(Parcel in) {
            super.parseFromParcel(in);
            enabled = in.readInt();
        }

        @Override
        public void runInClientProcess() {
            // releaseMe() runs before the callback is invoked; with no callback set, the result is
            // dropped.
            releaseMe();
            if (callback != null) {
                if (enabled == 1) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        }

        @Override
        public void runInMainProcess() {
            // enabled must be assigned before callback() so the value reported to the client is
            // the one just read here.
            if (WwUtil.appSwitches.isWxaLaunchEnabled()) {
                enabled = 1;
            } else {
                enabled = 0;
            }

            callback();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(enabled);
        }

        public void start() {
            // Returns without a result; the callback receives it later in runInClientProcess.
            execAsync();
        }
    }
}

package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SettingsViewModelDefine {
    /**
     * Source-only marker; the compiler discards it before class files exist.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkDetectorAction { }

    /**
     * Retained only in source; invisible to reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QualityMonitorDisplayVmQualityMonitorDisplayVm { }

    /**
     * Source retention: the compiler drops it entirely.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingAction { }

    /**
     * Source-only annotation; it has no runtime presence at all.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingForMobileVmSettingForMobileVm { }

    /**
     * The compiler discards this marker; class files never contain it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingMenuItemIndexMobile { }

    /**
     * Kept only in source; runtime reflection cannot observe it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingNetworkDetectVmSettingNetworkDetectVm { }

    /**
     * Source retention: it exists only for compile-time tooling.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingNetworkProxyAction { }

    /**
     * Source-only marker; it is absent from compiled output.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingNetworkProxyVmSettingNetworkProxyVm { }

    /**
     * Retained only in source; nothing of it reaches runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingNetworkdetectAction { }

    /**
     * Source-only annotation; the compiler drops it after checking.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingState { }
}

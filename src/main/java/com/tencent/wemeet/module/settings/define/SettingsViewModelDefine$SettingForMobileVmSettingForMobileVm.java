package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation; it has no runtime presence at all.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$SettingForMobileVmSettingForMobileVm { }

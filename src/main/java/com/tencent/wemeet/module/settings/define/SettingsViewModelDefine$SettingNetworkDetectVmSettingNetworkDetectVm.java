package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; runtime reflection cannot observe it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$SettingNetworkDetectVmSettingNetworkDetectVm { }

package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained only in source; invisible to reflection at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$QualityMonitorDisplayVmQualityMonitorDisplayVm { }

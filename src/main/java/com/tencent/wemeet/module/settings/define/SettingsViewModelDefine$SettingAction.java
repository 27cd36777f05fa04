package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the compiler drops it entirely.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$SettingAction { }

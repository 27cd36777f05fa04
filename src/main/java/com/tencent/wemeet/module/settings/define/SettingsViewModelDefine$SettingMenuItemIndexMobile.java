package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The compiler discards this marker; class files never contain it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$SettingMenuItemIndexMobile { }

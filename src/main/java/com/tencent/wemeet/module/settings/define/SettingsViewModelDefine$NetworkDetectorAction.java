package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; the compiler discards it before class files exist.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$NetworkDetectorAction { }

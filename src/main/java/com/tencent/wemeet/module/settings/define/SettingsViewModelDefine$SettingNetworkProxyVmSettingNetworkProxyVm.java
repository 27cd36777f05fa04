package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; it is absent from compiled output.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SettingsViewModelDefine$SettingNetworkProxyVmSettingNetworkProxyVm { }

package com.tencent.wemeet.module.screenshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is SOURCE, so it vanishes after compilation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenShareViewModelDefine$WindowShareVmUIConfigIndex { }

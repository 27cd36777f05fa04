package com.tencent.wemeet.module.screenshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation; runtime reflection will never report it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenShareViewModelDefine$WindowShareSelectorResultCode { }

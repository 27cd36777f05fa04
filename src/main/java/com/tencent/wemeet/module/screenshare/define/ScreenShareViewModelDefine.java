package com.tencent.wemeet.module.screenshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ScreenShareViewModelDefine {
    /**
     * Source-only annotation; runtime reflection will never report it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareSelectorResultCode { }

    /**
     * Retention is SOURCE, so it vanishes after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareVmUIConfigIndex { }
}

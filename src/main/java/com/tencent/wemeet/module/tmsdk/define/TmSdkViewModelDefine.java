package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TmSdkViewModelDefine {
    /**
     * Source-only annotation; it vanishes after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProxySettingProxyType { }
}

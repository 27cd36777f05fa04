package com.tencent.wemeet.module.siminterpret.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SimInterpretViewModelDefine {
    /**
     * Source-only marker; the compiler discards it before runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimultaneousMemberQueryAction { }

    /**
     * Retained only in source; absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SimultaneousMemberQueryProp { }
}

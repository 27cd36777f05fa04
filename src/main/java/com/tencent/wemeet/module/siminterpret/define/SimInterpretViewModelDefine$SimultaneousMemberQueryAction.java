package com.tencent.wemeet.module.siminterpret.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; the compiler discards it before runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SimInterpretViewModelDefine$SimultaneousMemberQueryAction { }

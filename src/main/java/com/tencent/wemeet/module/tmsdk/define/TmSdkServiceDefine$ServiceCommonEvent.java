package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation; it is absent from compiled output.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServiceCommonEvent { }

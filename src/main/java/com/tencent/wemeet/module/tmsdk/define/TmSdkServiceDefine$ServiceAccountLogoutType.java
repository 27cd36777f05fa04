package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; class files carry no trace of it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServiceAccountLogoutType { }

package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The compiler drops this marker; runtime code cannot see it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServiceCommonCallFunc { }

package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: invisible to reflection at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServiceAccountCallFunc { }

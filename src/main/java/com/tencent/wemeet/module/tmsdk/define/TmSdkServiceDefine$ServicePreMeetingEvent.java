package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; the compiler drops it after checking.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServicePreMeetingEvent { }

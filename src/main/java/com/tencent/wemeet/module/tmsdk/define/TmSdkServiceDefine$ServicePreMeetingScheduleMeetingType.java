package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is SOURCE, so runtime reflection cannot find it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServicePreMeetingScheduleMeetingType { }

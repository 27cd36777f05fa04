package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; invisible once compiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServicePreMeetingCallFunc { }

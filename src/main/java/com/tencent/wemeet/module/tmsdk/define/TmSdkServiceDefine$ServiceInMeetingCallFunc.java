package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is SOURCE, so it disappears after compilation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServiceInMeetingCallFunc { }

package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation; class files never contain it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TmSdkServiceDefine$ServicePreMeetingActionType { }

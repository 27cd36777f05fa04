package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained only in source; absent from class files and at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingServiceDefine$ServiceTestEvent { }

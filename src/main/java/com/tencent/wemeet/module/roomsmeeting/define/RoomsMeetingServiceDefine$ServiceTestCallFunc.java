package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; the compiler discards it, so reflection never sees it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingServiceDefine$ServiceTestCallFunc { }

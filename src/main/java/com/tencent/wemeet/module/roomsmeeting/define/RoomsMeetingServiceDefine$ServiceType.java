package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: usable for lint checks, invisible at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingServiceDefine$ServiceType { }

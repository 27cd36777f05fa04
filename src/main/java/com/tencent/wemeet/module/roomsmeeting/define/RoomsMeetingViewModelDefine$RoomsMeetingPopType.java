package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retention marker; nothing of it survives into compiled classes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingViewModelDefine$RoomsMeetingPopType { }

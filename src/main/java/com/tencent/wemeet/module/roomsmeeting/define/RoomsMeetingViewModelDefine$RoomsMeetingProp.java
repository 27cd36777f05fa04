package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source; compiled classes carry no trace of it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingViewModelDefine$RoomsMeetingProp { }

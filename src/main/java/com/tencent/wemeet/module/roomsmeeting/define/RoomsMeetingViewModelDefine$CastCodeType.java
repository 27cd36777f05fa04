package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The compiler drops this annotation; runtime reflection cannot find it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RoomsMeetingViewModelDefine$CastCodeType { }

package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RoomsMeetingServiceDefine {
    /**
     * Source-only marker; the compiler discards it, so reflection never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceTestCallFunc { }

    /**
     * Retained only in source; absent from class files and at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceTestEvent { }

    /**
     * Source retention: usable for lint checks, invisible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType { }
}

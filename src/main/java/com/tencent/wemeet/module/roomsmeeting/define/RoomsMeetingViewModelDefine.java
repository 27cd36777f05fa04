package com.tencent.wemeet.module.roomsmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RoomsMeetingViewModelDefine {
    /**
     * The compiler drops this annotation; runtime reflection cannot find it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CastCodeType { }

    /**
     * Source-retention marker; nothing of it survives into compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsMeetingPopType { }

    /**
     * Kept only in source; compiled classes carry no trace of it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsMeetingProp { }
}

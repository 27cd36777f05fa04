package com.tencent.wemeet.module.tmsdk.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TmSdkServiceDefine {
    /**
     * Source retention: invisible to reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceAccountCallFunc { }

    /**
     * Source-only annotation; nothing of it survives compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceAccountEvent { }

    /**
     * Kept only in source; class files carry no trace of it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceAccountLogoutType { }

    /**
     * The compiler drops this marker; runtime code cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceCommonCallFunc { }

    /**
     * Source-only annotation; it is absent from compiled output.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceCommonEvent { }

    /**
     * Retention is SOURCE, so it disappears after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceInMeetingCallFunc { }

    /**
     * Source-only marker; reflection never reports it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceInMeetingConfigType { }

    /**
     * Retained only in source; no runtime presence.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceInMeetingEvent { }

    /**
     * Source retention: the compiler discards it entirely.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceInMeetingLeaveType { }

    /**
     * Source-only annotation; class files never contain it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServicePreMeetingActionType { }

    /**
     * Kept only in source; invisible once compiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServicePreMeetingCallFunc { }

    /**
     * Source-only marker; the compiler drops it after checking.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServicePreMeetingEvent { }

    /**
     * Retention is SOURCE, so runtime reflection cannot find it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServicePreMeetingScheduleMeetingType { }

    /**
     * Source-only annotation; nothing of it reaches runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceSDKIpcCallFunc { }

    /**
     * Retained only in source; absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceWxworkIpcCallFunc { }

    /**
     * Source retention: it exists only for compile-time tooling.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceWxworkIpcErrorScene { }

    /**
     * Source-only marker; the compiler discards it entirely.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceWxworkIpcErrorSceneAction { }

    /**
     * Kept only in source; runtime code never observes it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceWxworkIpcEvent { }
}

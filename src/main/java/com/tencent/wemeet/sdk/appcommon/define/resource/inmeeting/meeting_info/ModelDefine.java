/*
 * Defines the integer codes for the MeetingInfo group: one event code, then seven call-function
 * codes numbered 1 to 7. Each set of codes is followed by an empty annotation that is kept only in
 * source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * This is the only event code in the class. Its value 1 is also used by
     * MeetingInfo_kCallFuncReportMemberList, so a bare 1 means nothing until you know which group
     * it belongs to.
     */
    public static final int MeetingInfo_kEventWeworkUserListChange = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingInfoMeetingInfoEvent {
    }

    public static final int MeetingInfo_kCallFuncReportMemberList = 1;

    public static final int MeetingInfo_kCallFuncReportMemberListPrecheck = 2;

    public static final int MeetingInfo_kCallFuncReportMemberListCheckTimer = 3;

    public static final int MeetingInfo_kCallFuncGetReportMemberList = 4;

    public static final int MeetingInfo_kCallFuncSwitchReport = 5;

    public static final int MeetingInfo_kCallFuncSetShowFreeMark = 6;

    public static final int MeetingInfo_kCallFuncGetShowFreeMark = 7;

    /**
     * With SOURCE retention the compiler discards this annotation. It has no members, so it does
     * not check which int values are passed where it is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingInfoMeetingInfoCallFunc {
    }
}

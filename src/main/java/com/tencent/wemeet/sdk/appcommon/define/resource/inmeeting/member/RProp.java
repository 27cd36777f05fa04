/*
 * Holds integer property codes for three members view models: the top bar codes (250600 to
 * 250603), the membership-list code (250200) and the WeWork invite item codes (250700 to 250703).
 * Each group is followed by an empty marker annotation that is retained only in source.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    /**
     * The top bar codes are consecutive from 250600. A new top bar code would follow 250603.
     */
    public static final int MeetingMemberTopBarVm_kTitle = 250600;

    public static final int MeetingMemberTopBarVm_kDropDownBtnVisible = 250601;

    public static final int MeetingMemberTopBarVm_kMeetingLock = 250602;

    public static final int MeetingMemberTopBarVm_kDock = 250603;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingMemberTopBarVmMeetingMemberTopBarVm {
    }

    /**
     * This group has a single code, 250200, well apart from the other two ranges.
     */
    public static final int MeetingControlMembershipVm_kMembershipList = 250200;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingControlMembershipVmMeetingControlMembershipVm {
    }

    /**
     * The invite item codes are consecutive from 250700 and, as compile-time constants, are copied
     * into the classes that use them.
     */
    public static final int WeWorkInviteUserItemVm_kUserInfo = 250700;
    public static final int WeWorkInviteUserItemVm_kUiData = 250701;
    public static final int WeWorkInviteUserItemVm_kMeetingId = 250702;
    public static final int WeWorkInviteUserItemVm_kUserState = 250703;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropWeWorkInviteUserItemVmWeWorkInviteUserItemVm {
    }
}

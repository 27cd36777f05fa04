/*
 * Holds the integer codes for meeting members, grouped by prefix: Members events and call
 * functions, several small state sets, and the MembersBiz and MemberSet call functions. Each group
 * is followed by an empty annotation that is retained only in source. Numbering starts again for
 * each group, usually at 0 or 1, so the same value appears in many groups and means something only
 * within its group. All the codes are public static final int compile-time constants, which the
 * compiler copies into the classes that use them. Changing a value therefore has no effect on
 * those classes until they are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.member;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * The event codes run 1 to 17, 21 to 65 and 67 to 96. No constant in this group takes 18, 19,
     * 20 or 66. The compiler does not reject two constants with the same value, so check a new
     * code against the whole list.
     */
    public static final int Members_kEventUserAdd = 1;

    public static final int Members_kEventUserUpdate = 2;

    public static final int Members_kEventUserRemove = 3;

    public static final int Members_kEventUserCacheChanged = 4;

    public static final int Members_kEventUserVolumeUpdate = 5;

    public static final int Members_kEventHostChanged = 6;

    public static final int Members_kEventCoHostChanged = 7;

    public static final int Members_kEventRenameUserComplete = 8;

    public static final int Members_kEventRemoveUserComplete = 9;

    public static final int Members_kEventHandsupComplete = 10;

    public static final int Members_kEventChangeHostComplete = 11;

    public static final int Members_kEventMuteAudioComplete = 12;

    public static final int Members_kEventMuteVideoComplete = 13;

    public static final int Members_kEventMuteScreenComplete = 14;

    public static final int Members_kEventSetLocalRecordPermissionComplete = 15;

    public static final int Members_kEventSwitchMediaStreamPush = 16;

    public static final int Members_kEventNotifyKickOut = 17;

    /**
     * The numbering jumps from 17 to 21 here. Codes after this point keep the values they are
     * given, not their position in the list.
     */
    public static final int Members_kEventMeetingSubjectChanged = 21;

    public static final int Members_kEventVideoLayoutChanged = 22;

    public static final int Members_kEventHandleHandsupComplete = 23;

    public static final int Members_kEventInviteUserComplete = 24;

    public static final int Members_kEventCancelInviteUserComplete = 25;

    public static final int Members_kEventInviteListUpdate = 26;

    public static final int Members_kEventHostRequestOpenMic = 27;

    public static final int Members_kEventMuteByHost = 28;

    public static final int Members_kEventUnmuteByHost = 29;

    public static final int Members_kEventMuteByHostAndNotAllowUnmuteBySelf = 30;

    public static final int Members_kEventMuteAllByHost = 31;

    public static final int Members_kEventUnmuteAllByHost = 32;

    public static final int Members_kEventMuteAllByHostAndNotAllowUnmuteBySelf = 33;

    public static final int Members_kEventAssignCoHostComplete = 34;

    public static final int Members_kEventRevokeCoHostComplete = 35;

    public static final int Members_kEventReclaimHostComplete = 36;

    public static final int Members_kEventStopVideoByHost = 37;

    public static final int Members_kEventNoisy = 38;

    public static final int Members_kEventSpeakingMembersUpdate = 39;

    public static final int Members_kEventUserInfoBeforeChange = 40;

    public static final int Members_kEventUserInfoAfterChange = 41;

    public static final int Members_kEventSelfNetworkInfoUpdate = 42;

    public static final int Members_kEventSearchUserListResult = 43;

    public static final int Members_kEventS2CToast = 44;

    public static final int Members_kEventWaitingUserAddFromMeetingRoom = 45;

    public static final int Members_kEventWaitingUserAddFromJoin = 46;

    public static final int Members_kEventWaitingUserRemove = 47;

    public static final int Members_kEventWaitingUserCacheChanged = 48;

    public static final int Members_kEventWaitingRoomHostUpdate = 49;

    public static final int Members_kEventWaitingRoomUserOperationStateUpdate = 50;

    public static final int Members_kEventMoveUsersToWaitingRoomComplete = 51;

    public static final int Members_kEventRemoveWaitingRoomUsersComplete = 52;

    public static final int Members_kEventGrantWaitingRoomUsersComplete = 53;

    public static final int Members_kEventRemoveAllWaitingRoomUsersComplete = 54;

    public static final int Members_kEventGrantAllWaitingRoomUsersComplete = 55;

    public static final int Members_kEventSelfRemovedFromWaitingRoomByHost = 56;

    public static final int Members_kEventWaitingUserListChanged = 57;

    public static final int Members_kEventOnHostStatusUpdate = 58;

    public static final int Members_kEventUserRecordStatusChanged = 59;

    public static final int Members_kEventUpdateComputerAudio = 60;

    public static final int Members_kEventVideoStreamActiveUpdate = 61;

    public static final int Members_kEventSIMemberCantBeHost = 62;

    public static final int Members_kEventSIMemberCantBeCoHost = 63;

    public static final int Members_kEventSIMemberCantReclaimHost = 64;

    public static final int Members_kEventUpdateContactsOrgInfo = 65;

    /**
     * The value 66 is skipped, so this code is 67 and not 66.
     */
    public static final int Members_kEventInviteCallingCountUpdate = 67;

    public static final int Members_kEventScreenShareStateChange = 68;

    public static final int Members_kEventBusinessCardInfoRefresh = 69;

    public static final int Members_kEventInviteStatusChanged = 70;

    public static final int Members_kEventUserRecordStatusChangedForHost = 71;

    public static final int Members_kEventVideoStreamActivated = 72;

    public static final int Members_kEventSelfInfoUpdate = 73;

    public static final int Members_kEventInviteUsersComplete = 74;

    public static final int Members_kEventGetHostByKeyComplete = 75;

    public static final int Members_kEventCreatorHostKeyReminder = 76;

    public static final int Members_kEventSpecifiedLeave = 77;

    public static final int Members_kEventSpecifiedToast = 78;

    public static final int Members_kEventQueryContactsOrgInfoComplete = 79;

    public static final int Members_kEventDialExtensionNumberComplete = 80;
    /**
     * From here on, some constants have no blank line between them. Layout has no effect on their
     * values or on the group they belong to.
     */
    public static final int Members_kEventHostRequestOpenVideo = 81;

    public static final int Members_kEventModifyCorpStatusComplete = 82;

    public static final int Members_kEventStopVideoByHostButVideoHasMuted = 83;
    public static final int Members_kEventAnonymousMeetingSelfRoleTypeChange = 84;
    public static final int Members_kEventInviteMeetingRoomsComplete = 85;
    public static final int Members_kEventBatchCancelInviteUserComplete = 86;
    public static final int Members_kEventInviteListStatusChanged = 87;
    public static final int Members_kEventInviteUid2OpenIdResult = 88;
    /**
     * This value, 89, differs from the value 1 of MeetingInfo_kEventWeworkUserListChange in the
     * MeetingInfo ModelDefine. Codes with similar names in the two classes cannot be swapped.
     */
    public static final int Members_kEventWeworkUserListChange = 89;
    public static final int Members_kEventHandsUpCountChanged = 90;
    public static final int Members_kEventUpdateUserDescription = 91;
    public static final int Members_kEventWeWorkInviteListUpdate = 92;
    public static final int Members_kEventWeWorkInviteUserUpdate = 93;
    public static final int Members_kEventWeWorkPstnUserInviteFailed = 94;
    public static final int Members_kEventInviteWeWorkAllStateUpdated = 95;
    public static final int Members_kEventWeWorkInviteUserCountChanged = 96;

    /**
     * These three SelfRole codes, 0 to 2, sit before the events annotation but start at 0 rather
     * than 1. Their marker annotation, wemeetMembersSelfRoleTypeChange, is declared further down,
     * after the company-info groups.
     */
    public static final int Members_kSelfRoleNoChange = 0;

    public static final int Members_kSelfRoleUpgrade = 1;

    public static final int Members_kSelfRoleDowngrade = 2;

    /**
     * Like every marker in this class, this annotation has SOURCE retention and no members. It
     * cannot be seen through reflection at run time and does not restrict values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersEvent {
    }

    /**
     * The organizer-type codes are 0 to 2. The meeting-page-type codes below use the same three
     * values, so passing one where the other is expected compiles with no error.
     */
    public static final int Members_kCompanyInfoShowedReportOrganizerTypeOrgInfo = 0;

    public static final int Members_kCompanyInfoShowedReportOrganizerTypeCompanyInfo = 1;

    public static final int Members_kCompanyInfoShowedReportOrganizerTypeOther = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersCompanyInfoShowedReportOrganizerType {
    }

    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeWaitingRoom = 0;

    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeWebianrPreparation = 1;

    public static final int Members_kCompanyInfoShowedReportMeetingpageTypeInMeeting = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersCompanyInfoShowedReportMeetingpageType {
    }

    /**
     * No constants come directly before this annotation. The codes that share its prefix are the
     * Members_kSelfRole constants declared above, with values 0, 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersSelfRoleTypeChange {
    }

    /**
     * The user-status codes use 0 to 2 with InMeeting = 0, while the user-type codes further down
     * use 0 to 3 with InMeeting = 1 and Unknown = 0. Turning a status into a type needs an
     * explicit mapping, because the numbers differ for similarly named states.
     */
    public static final int Members_kUserStatusInMeeting = 0;

    public static final int Members_kUserStatusInvited = 1;

    public static final int Members_kUserStatusWaiting = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserStatus {
    }

    /**
     * Only two waiting-room states are defined, 0 and 1.
     */
    public static final int Members_kWaitingRoomUserStatusNone = 0;

    public static final int Members_kWaitingRoomUserStatusJoining = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersWaitingRoomUserStatus {
    }

    /**
     * The declaration order differs from the numeric order. By value the codes run Hide 0, Great
     * 1, Normal 2, Bad 3 and Disconnected 4, but Bad is declared before Normal.
     */
    public static final int Members_kNetworkDisplayStateHide = 0;

    public static final int Members_kNetworkDisplayStateGreat = 1;

    /**
     * Bad is 3 here, one step above Normal at 2, even though it is listed first.
     */
    public static final int Members_kNetworkDisplayStateBad = 3;

    public static final int Members_kNetworkDisplayStateNormal = 2;

    public static final int Members_kNetworkDisplayStateDisconnected = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkDisplayState {
    }

    /**
     * The network-level codes run 0 to 6 and do not match the display-state codes one for one. For
     * example, Disconnected is 5 here but 4 in the display states, and VeryBad (4) and
     * VeryBadCongestionCtrl (6) have no display-state code of the same name. Converting between
     * the two sets needs a table, not a copy of the number.
     */
    public static final int Members_kNetworkLevelNone = 0;

    public static final int Members_kNetworkLevelGreat = 1;

    public static final int Members_kNetworkLevelNormal = 2;

    public static final int Members_kNetworkLevelBad = 3;

    public static final int Members_kNetworkLevelVeryBad = 4;

    public static final int Members_kNetworkLevelDisconnected = 5;

    public static final int Members_kNetworkLevelVeryBadCongestionCtrl = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNetworkLevel {
    }

    /**
     * User type 0 is Unknown, so a zero value that was never set reads as an unknown user and not
     * as an in-meeting one.
     */
    public static final int Members_kUnknownUser = 0;

    public static final int Members_kInMeetingUser = 1;

    public static final int Members_kWaitingRoomUser = 2;

    public static final int Members_kInviteUser = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersUserType {
    }

    /**
     * Quiet is 0 and Default is 1, so a zero value selects Quiet.
     */
    public static final int Members_kNoisyQuiet = 0;

    public static final int Members_kNoisyDefault = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersNoisyType {
    }

    /**
     * Source 0 is Disallowed, so an unset record-status source reads as disallowed.
     */
    public static final int Members_kRecordStatusSourceDisallowed = 0;

    public static final int Members_kRecordStatusSourceFirstEnter = 1;

    public static final int Members_kRecordStatusSourceAuthorityChanged = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersRecordStatusSource {
    }

    /**
     * The call-function codes cover 1 to 102, except that no constant takes 10, 14, 34, 38 to 41,
     * or 43. The value 82 is assigned out of order at the end of the list.
     */
    public static final int Members_kCallFuncGetSelfInfo = 1;

    public static final int Members_kCallFuncGetUserIndexList = 2;

    public static final int Members_kCallFuncGetUserCount = 3;

    public static final int Members_kCallFuncGetUserInfoPtr = 4;

    public static final int Members_kCallFuncGetUserInfoPtrByStreamId = 5;

    public static final int Members_kCallFuncGetOldUserInfoPtr = 6;

    public static final int Members_kCallFuncGetUserIndexByUserId = 7;

    public static final int Members_kCallFuncGetUserIndexByStreamId = 8;

    public static final int Members_kCallFuncIsUserRemoved = 9;

    /**
     * The value 10 is skipped, so the screen-index code is 11.
     */
    public static final int Members_kCallFuncGetScreenIndex = 11;

    public static final int Members_kCallFuncGetHostInfo = 12;

    public static final int Members_kCallFuncGetHostList = 13;

    /**
     * The value 14 is skipped between GetHostList (13) and RenameUser (15).
     */
    public static final int Members_kCallFuncRenameUser = 15;

    public static final int Members_kCallFuncRemoveUser = 16;

    public static final int Members_kCallFuncChangeHost = 17;

    public static final int Members_kCallFuncMuteUserAudio = 18;

    public static final int Members_kCallFuncMuteUserVideo = 19;

    public static final int Members_kCallFuncHandleHandsup = 20;

    public static final int Members_kCallFuncInviteUser = 21;

    public static final int Members_kCallFuncCancelInviteUser = 22;

    public static final int Members_kCallFuncQueryInviteLists = 23;

    public static final int Members_kCallFuncSetMuteAllByHost = 24;

    public static final int Members_kCallFuncSetMuteByHostNeedHandle = 25;

    public static final int Members_kCallFuncGetMuteByHostNeedHandle = 26;

    public static final int Members_kCallFuncAssignCoHost = 27;

    public static final int Members_kCallFuncRevokeCoHost = 28;

    public static final int Members_kCallFuncReclaimHost = 29;

    public static final int Members_kCallFuncFireUserNoisyEventIfNeeded = 30;

    public static final int Members_kCallFuncGetScreenShareUserInfo = 31;

    public static final int Members_kCallFuncGetShareUserInfo = 32;

    public static final int Members_kCallFuncSearchUserList = 33;

    /**
     * The value 34 is skipped, so the waiting-member codes start at 35.
     */
    public static final int Members_kCallFuncGetWaitingMemberList = 35;

    public static final int Members_kCallFuncGetWaitingMemberCount = 36;

    public static final int Members_kCallFuncGetWaitingRoomHostList = 37;

    /**
     * The values 38 to 41 are skipped before this code, and 43 is skipped right after it.
     */
    public static final int Members_kCallFuncGrantAllWaitingRoomUser = 42;

    public static final int Members_kCallFuncGetWaitingRoomUserInfo = 44;

    public static final int Members_kCallFuncModifyUserRecordStatus = 45;

    public static final int Members_kCallFuncQueryUserRecordAutho = 46;

    public static final int Members_kCallFuncGetUserInfoByUID = 47;

    public static final int Members_kCallFuncGetVideoAndNotVideoUserCount = 48;

    public static final int Members_kCallFuncSetKickoutByMediaService = 49;

    public static final int Members_kCallFuncGetNetworkLevelConfig = 50;

    public static final int Members_kCallFuncGetSelfNetworkLevel = 51;

    public static final int Members_kCallFuncRefreshUserOrgInfo = 52;

    public static final int Members_kCallFuncPrepareQueryOrgInfo = 53;

    public static final int Members_kCallFuncGetCallingCount = 54;

    public static final int Members_kCallFuncGetMemberIconText = 55;

    public static final int Members_kCallFuncSetMemberIconText = 56;

    public static final int Members_kCallFuncGetUserBusinessCardId = 57;

    public static final int Members_kCallFuncInviteUsers = 58;

    public static final int Members_kCallFuncHasScreenSharedUser = 59;

    public static final int Members_kCallFuncGetHostByKey = 60;

    public static final int Members_kCallFunGetHostKeyAbility = 61;

    public static final int Members_kCallFucGetOutgoingCallNumber = 62;

    /**
     * The paired event and call-function codes do not share numbers. SpecifiedLeave is 63 here but
     * Members_kEventSpecifiedLeave is 77, and SpecifiedToast is 69 here against 78 for the event.
     * Never convert one into the other by value.
     */
    public static final int Members_kCallFuncSpecifiedLeave = 63;

    public static final int Members_kCallFuncGetNormalList = 64;

    public static final int Members_kCallFuncAppendAttendeeOrgInfo = 65;

    public static final int Members_kCallFucGetShowNicknanmeTipsState = 66;

    public static final int Members_kCallFucSetShowNicknanmeTipsState = 67;
    public static final int Members_kCallFuncAddDialPadNumber = 68;

    public static final int Members_kCallFuncSpecifiedToast = 69;

    public static final int Members_kCallFuncRefuseInvitation = 70;

    public static final int Members_kCallFuncHasVideoOnUser = 71;

    public static final int Members_kCallFuncModifyCorpLogoStatus = 72;

    public static final int Members_kCallFuncGetUserInfoByAppIdAndAppUid = 73;

    public static final int Members_kCallFuncGetShowCompanyTipsState = 74;

    public static final int Members_kCallFuncSetShowCompanyTipsState = 75;

    public static final int Members_kCallFuncGetShowOrgInfoTipsState = 76;

    public static final int Members_kCallFuncSetShowOrgInfoTipsState = 77;

    public static final int Members_kCallFuncRequestBotInfo = 78;
    public static final int Members_kCallFuncGetMemberNickname = 79;
    public static final int Members_kCallFuncGetNicknameByAppIdAndAppUid = 80;
    /**
     * The next code takes 83. The value 82 between them is given to
     * Members_kCallFuncBatchCancelInviteUser at the end of the list.
     */
    public static final int Members_kCallFuncInviteMeetingRooms = 81;
    public static final int Members_kCallFuncGetWeWorkInviteUserList = 83;
    public static final int Members_kCallFuncGetWeWorkInviteUser = 84;
    public static final int Members_kCallFuncGetWeWorkInviteUserIndexList = 85;
    public static final int Members_kCallFuncGetWeWorkInviteUserInfoFromIndex = 86;
    public static final int Members_kCallFuncGetWeWorkInviteUserInfoPtrFromIndex = 87;
    public static final int Members_kCallFuncCheckIsUidPreloaded = 88;
    public static final int Members_kCallFuncNotifyHandsUpCountChanged = 89;
    public static final int Members_kCallFuncRefreshUserDescription = 90;
    public static final int Members_kCallFuncInviteWeWorkAll = 91;
    public static final int Members_kCallFuncRefreshInviteAllState = 92;
    public static final int Members_kCallFuncUpdateWeWorkInviteUserStatus = 93;
    public static final int Members_kCallFuncIsUserInMeeting = 94;
    public static final int Members_kCallFuncGetInMeetingUserCount = 95;
    public static final int Members_kCallFuncInviteWeWorkUser = 96;
    public static final int Members_kCallFuncGetWeWorkInvitedOpenIdList = 97;
    public static final int Members_kCallFuncGetWeWorkInMeetingVisibleInviteUserIndexList = 98;
    public static final int Members_kCallFuncGetWeWorkInviteUserCount = 99;
    public static final int Members_kCallFuncGetDirectedPushWithToastStatus = 100;
    public static final int Members_kCallFuncResetDirectedPushWithToastStatus = 101;
    public static final int Members_kCallFuncGetWeWorkVisibleInviteUserList = 102;
    /**
     * Although it is declared last, this code fills the gap at 82 between InviteMeetingRooms (81)
     * and GetWeWorkInviteUserList (83). A code added after 102 must avoid 82 and every other value
     * already used, because the compiler accepts duplicates.
     */
    public static final int Members_kCallFuncBatchCancelInviteUser = 82;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersMembersCallFunc {
    }

    /**
     * The MembersBiz event codes start again at 1, so they overlap with the Members event codes of
     * the same value.
     */
    public static final int MembersBiz_kEventAllMembersUpdate = 1;

    public static final int MembersBiz_kEventSearchMembersUpdate = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizEvent {
    }

    /**
     * The MembersBiz call functions run 1 to 8 with no gaps. Register is 1 and Unregister is 8,
     * and the codes in between sit between that pair.
     */
    public static final int MembersBiz_kCallFuncRegisterProvider = 1;

    public static final int MembersBiz_kCallFuncActivate = 2;

    public static final int MembersBiz_kCallFuncDeactivate = 3;

    public static final int MembersBiz_kCallFuncSearchMembers = 4;

    public static final int MembersBiz_kCallFuncCancelSearch = 5;

    public static final int MembersBiz_kCallFuncCanLoadMore = 6;

    public static final int MembersBiz_kCallFuncLoadMore = 7;

    public static final int MembersBiz_kCallFuncUnregisterProvider = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembersBizMembersBizCallFunc {
    }

    /**
     * The MemberSet call-function codes run 1 to 5 with no gaps. Their annotation is named
     * wemeetMemberSetMembersCallFunc, not after the MemberSet prefix alone.
     */
    public static final int MemberSet_kCallFuncGetAudioUserCount = 1;

    public static final int MemberSet_kCallFuncGetVideoUserCount = 2;

    public static final int MemberSet_kCallFuncGetSharingUserCount = 3;

    public static final int MemberSet_kCallFuncGetScreenSharingUserCount = 4;

    public static final int MemberSet_kCallFuncGetSharingUserSet = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMemberSetMembersCallFunc {
    }
}

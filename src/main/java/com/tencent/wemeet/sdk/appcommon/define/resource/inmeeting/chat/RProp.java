/*
 * Holds fixed int codes for chat properties, one named constant per property, with each constant's
 * prefix naming the view model it belongs to. The codes are arranged in blocks of one hundred,
 * starting at 180000 and rising by 100 per prefix up to 181000, and numbered consecutively from
 * each block's base. One empty marker annotation per prefix follows the constants. Nothing here
 * has state or behaviour, so no call order applies.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static members are declared, so callers read the codes through the class name and never
 * need an instance. Because each field is a static final int set to a literal, it is a
 * compile-time constant that Java inlines into the code that reads it. Renumbering an existing
 * code therefore needs every user to be recompiled.
 */
public class RProp {
    /**
     * This block spans 180000 to 180002. Its first code also serves as the base of the whole chat
     * range.
     */
    public static final int ChattingImgPreview_kDownloadProgressCallbackInfo = 180000;
    public static final int ChattingImgPreview_kImgPreviewRevokeMsg = 180001;
    public static final int ChattingImgPreview_kMessageInfo = 180002;
    /**
     * This block runs from 180100 to 180133, which is 34 codes. The next free value in it is
     * 180134. A block cannot take more than 100 codes, or its values would run into the next
     * prefix's base, such as 180200.
     */
    public static final int ChattingVm_kMsgSendShortcut = 180100;
    public static final int ChattingVm_kInputHeight = 180101;
    public static final int ChattingVm_kInputText = 180102;
    public static final int ChattingVm_kMsgList = 180103;
    public static final int ChattingVm_kPrivateChatUserInfo = 180104;
    public static final int ChattingVm_kChatKeyReady = 180105;
    public static final int ChattingVm_kGetChatKeyTipsState = 180106;
    public static final int ChattingVm_kSingleRedPacketStatusUpdate = 180107;
    public static final int ChattingVm_kUiData = 180108;
    public static final int ChattingVm_kChattingRoomMode = 180109;
    public static final int ChattingVm_kHideInputView = 180110;
    public static final int ChattingVm_kChattingRoomTitle = 180111;
    public static final int ChattingVm_kChattingUnreadMsgShow = 180112;
    public static final int ChattingVm_kUpdatePlusBtnConfig = 180113;
    public static final int ChattingVm_kUpdateChatExtension = 180114;
    public static final int ChattingVm_kShowCameraPreview = 180115;
    public static final int ChattingVm_kUploadProgressCallbackInfo = 180116;
    public static final int ChattingVm_kDownloadProgressCallbackInfo = 180117;
    public static final int ChattingVm_kShowMediaNotAccessible = 180118;
    public static final int ChattingVm_kDisableChatInfoChanged = 180119;
    public static final int ChattingVm_kSecurityTipsUiUpdate = 180120;
    public static final int ChattingVm_kAllowSendImage = 180121;
    public static final int ChattingVm_kFilterMsgList = 180122;
    public static final int ChattingVm_kScrollToMessage = 180123;
    public static final int ChattingVm_kScrollToEnd = 180124;
    public static final int ChattingVm_kWebinarShowSettingsIconTips = 180125;
    public static final int ChattingVm_kFileUIData = 180126;
    public static final int ChattingVm_kFileProgressInfo = 180127;
    public static final int ChattingVm_kFileOperationBtnInfo = 180128;
    public static final int ChattingVm_kUpdateSupportedFileTypesToSend = 180129;
    public static final int ChattingVm_kFilePreviewNavigation = 180130;
    public static final int ChattingVm_kShowTopNoticeBtn = 180131;
    public static final int ChattingVm_kShowNoticeIconTips = 180132;
    public static final int ChattingVm_kSaveImagePath = 180133;
    /**
     * Codes run from 180200 to 180217. Some suffixes repeat ones used above, for example
     * kAllowSendImage is 180121 there and 180209 here. The prefix, not the suffix, keeps the two
     * apart.
     */
    public static final int ChatToolbarVm_kSendImageBtnVisible = 180200;
    public static final int ChatToolbarVm_kImageSavePath = 180201;
    public static final int ChatToolbarVm_kPrivateChatAuthorityInfo = 180202;
    public static final int ChatToolbarVm_kIsDocked = 180203;
    public static final int ChatToolbarVm_kCanDock = 180204;
    public static final int ChatToolbarVm_kDockBtnText = 180205;
    public static final int ChatToolbarVm_kPrivateChatHintVisible = 180206;
    public static final int ChatToolbarVm_kChatReceiverMemberName = 180207;
    public static final int ChatToolbarVm_kCanSendImageStatus = 180208;
    public static final int ChatToolbarVm_kAllowSendImage = 180209;
    public static final int ChatToolbarVm_kPrivateChatHintText = 180210;
    public static final int ChatToolbarVm_kCanShowMeetingNotice = 180211;
    public static final int ChatToolbarVm_kShowRedDotInMore = 180212;
    public static final int ChatToolbarVm_kShowIMSettingTips = 180213;
    public static final int ChatToolbarVm_kSendFileAndImageEntranceInfo = 180214;
    public static final int ChatToolbarVm_kAllowSendFile = 180215;
    public static final int ChatToolbarVm_kShowNoticeIconTips = 180216;
    public static final int ChatToolbarVm_kSendImageButtonEnable = 180217;
    /**
     * This block holds only 180300 to 180302, so it leaves most of its hundred unused.
     */
    public static final int ChatTopbarVm_kTitleText = 180300;
    public static final int ChatTopbarVm_kIsDocked = 180301;
    public static final int ChatTopbarVm_kDropDownBtnVisible = 180302;
    /**
     * Codes run from 180400 to 180405. As in the other blocks, they follow one another with no
     * gaps.
     */
    public static final int ChatRecordVm_kMsgList = 180400;
    public static final int ChatRecordVm_kClearMsgList = 180401;
    public static final int ChatRecordVm_kUiData = 180402;
    public static final int ChatRecordVm_kFilePreviewNavigation = 180403;
    public static final int ChatRecordVm_kMsgUpdateFileInfo = 180404;
    public static final int ChatRecordVm_kSaveImageMessagePath = 180405;
    /**
     * This block is the second largest, with 22 codes from 180500 to 180521. The next free value
     * is 180522.
     */
    public static final int EmojiChatVm_kMsgItem = 180500;
    public static final int EmojiChatVm_kUiData = 180501;
    public static final int EmojiChatVm_kUnfoldState = 180502;
    public static final int EmojiChatVm_kUiVisible = 180503;
    public static final int EmojiChatVm_kWindowVisible = 180504;
    public static final int EmojiChatVm_kUnfoldBreathe = 180505;
    public static final int EmojiChatVm_kShowOrHideBulletMsg = 180506;
    public static final int EmojiChatVm_kChatPanelState = 180507;
    public static final int EmojiChatVm_kInputText = 180508;
    public static final int EmojiChatVm_kPrivateChatAuthorityInfo = 180509;
    public static final int EmojiChatVm_kEnterOrLeaveWaitingRoom = 180510;
    public static final int EmojiChatVm_kPicInPicShow = 180511;
    public static final int EmojiChatVm_kPicInPicUidata = 180512;
    public static final int EmojiChatVm_kPicInPicTips = 180513;
    public static final int EmojiChatVm_kShowQuickReplyEmoji = 180514;
    public static final int EmojiChatVm_kShowTimerIcon = 180515;
    public static final int EmojiChatVm_kUpdateTimerIconTips = 180516;
    public static final int EmojiChatVm_kToolBoxVisible = 180517;
    public static final int EmojiChatVm_kTimerCardVisible = 180518;
    public static final int EmojiChatVm_kShowScreenShareEmoji = 180519;
    public static final int EmojiChatVm_kQuickReplyEmojiAndTextDisable = 180520;
    public static final int EmojiChatVm_kHideEmojiPanel = 180521;
    /**
     * A single code sits at 180600, which is this prefix's base value.
     */
    public static final int EmojiListVm_kEmojiList = 180600;
    /**
     * Codes run from 180700 to 180704, and the item prefix below starts at the next hundred.
     */
    public static final int PrivateChatMembersVm_kUserIndexList = 180700;
    public static final int PrivateChatMembersVm_kPrivateChatUserInfo = 180701;
    public static final int PrivateChatMembersVm_kAuthorityHintText = 180702;
    public static final int PrivateChatMembersVm_kShowWaitingMembers = 180703;
    public static final int PrivateChatMembersVm_kDisableChat = 180704;
    /**
     * Only the base value 180800 is used for this prefix.
     */
    public static final int PrivateChatMemberItemVm_kUserInfo = 180800;
    /**
     * Two codes are used here, 180900 and 180901.
     */
    public static final int PrivateChatAuthorityVm_kAllowChatList = 180900;
    public static final int PrivateChatAuthorityVm_kHideMenu = 180901;
    /**
     * The block base reaches 181000 at this point. This prefix carries the final and highest code
     * in the class.
     */
    public static final int FilePreviewVm_kFilePreviewUIData = 181000;

    /**
     * Every annotation in this group is an empty marker with RetentionPolicy.SOURCE. The compiler
     * discards it, so it never appears in class files and cannot be read through reflection at run
     * time. Each name pairs the prefix of one constant block, written twice.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChattingImgPreviewChattingImgPreview {
    }

    /**
     * This marker matches the ChattingVm block, which is the largest one at 34 codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChattingVmChattingVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatToolbarVmChatToolbarVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatTopbarVmChatTopbarVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropChatRecordVmChatRecordVm {
    }

    /**
     * This marker matches the EmojiChatVm block, whose codes span 180500 to 180521.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmojiChatVmEmojiChatVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropEmojiListVmEmojiListVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatMembersVmPrivateChatMembersVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatMemberItemVmPrivateChatMemberItemVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPrivateChatAuthorityVmPrivateChatAuthorityVm {
    }

    /**
     * This is the last marker, and it matches the single FilePreviewVm code, 181000.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropFilePreviewVmFilePreviewVm {
    }
}

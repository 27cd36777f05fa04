/*
 * Holds the integer codes used by the recording views: allowed record types, menu kinds, items and
 * actions, record states and types, button and icon types, notification positions, password modes
 * and load states. Each group is bundled into a source-retained IntDef, so lint checks membership
 * only within a group. Values repeat freely across groups and even inside one menu, so a bare int
 * carries no meaning without its annotation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Auto Generated Message File.
// 录制相关

public class ViewModelDefine {
    // Desc：主持人点允许录制后，默认的录制状态
    public static final int kAllowRecordOnlyHostType = 0;

    /**
     * With the host-only type at 0, the allowed record types run 0 to 2 without gaps.
     */
    public static final int kLocalRecordAllMemberType = 1;

    public static final int kLocalRecordPartMemberType = 2;

    @IntDef({
            kAllowRecordOnlyHostType,
            kLocalRecordAllMemberType,
            kLocalRecordPartMemberType,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAllowRecordType {
    }







    // Desc：标题
    public static final int RecordMenu_kmenuItemtitle = 0;

    // Desc：目录
    public static final int RecordMenu_kNone = 0;

    public static final int RecordMenu_kRecordPermission = 1;

    public static final int RecordMenu_kRecordSetting = 2;

    /**
     * Lists kNone but not RecordMenu_kmenuItemtitle, which has the same value 0 and belongs to no
     * IntDef group in this class.
     */
    @IntDef({
            RecordMenu_kNone,
            RecordMenu_kRecordPermission,
            RecordMenu_kRecordSetting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuType {
    }







    // Desc：菜单项类型
    public static final int RecordMenu_kMenuItemClick = 0;

    /**
     * The generic click at 0 sits in the same group as the item kinds 1 to 9, so 0 is also a valid
     * menu-item value.
     */
    public static final int RecordMenu_kMenuItemStartLocalRecord = 1;

    public static final int RecordMenu_kMenuItemStartCloudRecord = 2;

    public static final int RecordMenu_kMenuItemPauseRecord = 3;

    public static final int RecordMenu_kMenuItemResumeRecord = 4;

    public static final int RecordMenu_kMenuItemStopRecord = 5;

    public static final int RecordMenu_kMenuItemOnlyHostRecord = 6;

    public static final int RecordMenu_kMenuItemAllowAllRecord = 7;

    public static final int RecordMenu_kMenuItemAllowSomeoneRecord = 8;

    public static final int RecordMenu_kMenuItemCloudVoiceToText = 9;

    @IntDef({
            RecordMenu_kMenuItemClick,
            RecordMenu_kMenuItemStartLocalRecord,
            RecordMenu_kMenuItemStartCloudRecord,
            RecordMenu_kMenuItemPauseRecord,
            RecordMenu_kMenuItemResumeRecord,
            RecordMenu_kMenuItemStopRecord,
            RecordMenu_kMenuItemOnlyHostRecord,
            RecordMenu_kMenuItemAllowAllRecord,
            RecordMenu_kMenuItemAllowSomeoneRecord,
            RecordMenu_kMenuItemCloudVoiceToText,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuItem {
    }







    // Desc：菜单项点击动作
    public static final int RecordMenu_kActionClose = 1;

    /**
     * Actions start at 1, so 0 is not a member of this group.
     */
    public static final int RecordMenu_kActionBack = 2;

    @IntDef({
            RecordMenu_kActionClose,
            RecordMenu_kActionBack,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuAction {
    }







    /**
     * Title types 0 and 1 reuse values of the menu types and items; only the annotation tells them
     * apart.
     */
    public static final int RecordMenu_kMenu = 0;

    public static final int RecordMenu_kTopSubMenu = 1;

    @IntDef({
            RecordMenu_kMenu,
            RecordMenu_kTopSubMenu,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuTitleType {
    }





    // Desc：type
    // Desc：本地录制
    public static final int RecordSwitchMenu_kMenuItemLocateRecord = 1;

    // Desc：云录制
    public static final int RecordSwitchMenu_kMenuItemCloudRecord = 0;

    /**
     * Local record is 1 and cloud record 0, the reverse of RecordOperate_kLocal 0 and
     * RecordOperate_kCloud 1 further down, so moving a value between these two groups needs an
     * explicit mapping, not a copy of the int.
     */
    @IntDef({
            RecordSwitchMenu_kMenuItemLocateRecord,
            RecordSwitchMenu_kMenuItemCloudRecord,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuMenuItem {
    }







    // Desc：action
    public static final int RecordSwitchMenu_kMenuItemClick = 0;

    /**
     * A single-member group: only 0 passes the lint check.
     */
    @IntDef({
            RecordSwitchMenu_kMenuItemClick,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuAction {
    }







    // Desc：录制状态
    public static final int RecordOperate_kRecordStateNone = -1;

    public static final int RecordOperate_kRecordStateStopped = 0;

    /**
     * Starting, running and paused take 1 to 3 after stopped at 0, with the no-state value -1
     * below them.
     */
    public static final int RecordOperate_kRecordStateStarting = 1;

    public static final int RecordOperate_kRecordStateRunning = 2;

    public static final int RecordOperate_kRecordStatePaused = 3;

    @IntDef({
            RecordOperate_kRecordStateNone,
            RecordOperate_kRecordStateStopped,
            RecordOperate_kRecordStateStarting,
            RecordOperate_kRecordStateRunning,
            RecordOperate_kRecordStatePaused,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordStateType {
    }







    // Desc：录制类型
    public static final int RecordOperate_kLocal = 0;

    public static final int RecordOperate_kCloud = 1;

    @IntDef({
            RecordOperate_kLocal,
            RecordOperate_kCloud,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordType {
    }







    // Desc：开始按钮
    public static final int RecordMainButton_kButtonTypeHidden = 0;

    public static final int RecordMainButton_kButtonTypeStart = 1;

    /**
     * Main-button 2 is Resume while status-bar button 2 is Pause, so the two button groups can't
     * be converted by value.
     */
    public static final int RecordMainButton_kButtonTypeResume = 2;

    public static final int RecordMainButton_kButtonTypeStop = 3;

    @IntDef({
            RecordMainButton_kButtonTypeHidden,
            RecordMainButton_kButtonTypeStart,
            RecordMainButton_kButtonTypeResume,
            RecordMainButton_kButtonTypeStop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMainButtonButtonType {
    }







    // Desc：bar类型
    public static final int RecordStatusBar_kInWindow = 0;

    public static final int RecordStatusBar_kScreenShareToolBar = 1;

    public static final int RecordStatusBar_kScreenShareBangBar = 2;

    @IntDef({
            RecordStatusBar_kInWindow,
            RecordStatusBar_kScreenShareToolBar,
            RecordStatusBar_kScreenShareBangBar,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarBarType {
    }







    // Desc：图标类型
    public static final int RecordStatusBar_kIconTypeStopped = 0;

    /**
     * Icon codes differ from record-state codes for the same idea: paused is 1 here but 3 as
     * RecordOperate_kRecordStatePaused, and starting is 2 here but 1 there.
     */
    public static final int RecordStatusBar_kIconTypePaused = 1;

    public static final int RecordStatusBar_kIconTypeStarting = 2;

    public static final int RecordStatusBar_kIconTypeCloudRecording = 3;

    public static final int RecordStatusBar_kIconTypeLocalRecording = 4;

    @IntDef({
            RecordStatusBar_kIconTypeStopped,
            RecordStatusBar_kIconTypePaused,
            RecordStatusBar_kIconTypeStarting,
            RecordStatusBar_kIconTypeCloudRecording,
            RecordStatusBar_kIconTypeLocalRecording,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarRecordIconType {
    }







    // Desc：按钮类型
    public static final int RecordStatusBar_kButtonTypeHidden = 0;

    public static final int RecordStatusBar_kButtonTypeStart = 1;

    public static final int RecordStatusBar_kButtonTypePause = 2;

    public static final int RecordStatusBar_kButtonTypeStop = 3;

    @IntDef({
            RecordStatusBar_kButtonTypeHidden,
            RecordStatusBar_kButtonTypeStart,
            RecordStatusBar_kButtonTypePause,
            RecordStatusBar_kButtonTypeStop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarButtonType {
    }







    // Desc：位置
    public static final int RecordNotification_kScreenRightTop = 1;

    /**
     * Same numbers as the position codes in the in-meeting notification ViewModelDefine: screen
     * right top 1, meeting right top 0, none -1.
     */
    public static final int RecordNotification_kInMeetingRightTop = 0;

    public static final int RecordNotification_kPositionNone = -1;

    @IntDef({
            RecordNotification_kScreenRightTop,
            RecordNotification_kInMeetingRightTop,
            RecordNotification_kPositionNone,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordNotificationRecordNotificationPosition {
    }







    // Desc：密码模式
    public static final int CloudRecordShareSetting_kPasswordModeVisible = 0;

    public static final int CloudRecordShareSetting_kPasswordModeMask = 1;

    /**
     * Count is 2, one past the two modes above, and is listed in the IntDef as a member.
     */
    public static final int CloudRecordShareSetting_kPasswordModeCount = 2;

    @IntDef({
            CloudRecordShareSetting_kPasswordModeVisible,
            CloudRecordShareSetting_kPasswordModeMask,
            CloudRecordShareSetting_kPasswordModeCount,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordShareSettingPasswordMode {
    }







    // Desc：加载状态
    public static final int CloudRecord_kLoading = 0;

    /**
     * Loading 0, failed 1, success 2; a Java int field left unset is 0, the loading value.
     */
    public static final int CloudRecord_kFailed = 1;

    public static final int CloudRecord_kSuccessfully = 2;

    @IntDef({
            CloudRecord_kLoading,
            CloudRecord_kFailed,
            CloudRecord_kSuccessfully,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordCloudRecordUiState {
    }
}

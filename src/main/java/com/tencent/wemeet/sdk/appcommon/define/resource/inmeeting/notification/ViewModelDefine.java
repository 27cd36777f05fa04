package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.notification;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Auto Generated Message File.

/**
 * InMeeting_Notification
 * 组件业务模型-会中通知
 */
public class ViewModelDefine {

    // 组件业务模型-会中通知
    // view { name:"kNotificationTypeCommon" domain:"普通" detail:"" value:"1" }
    public static final int InMeeting_Notification_kNotificationTypeCommon = 1;
    // view { name:"kNotificationTypePhoneSimple" domain:"手机简洁版" detail:"" value:"2" }
    public static final int InMeeting_Notification_kNotificationTypePhoneSimple = 2;
    // view { name:"kNotificationTypeMessage" domain:"消息" detail:"" value:"3" }
    public static final int InMeeting_Notification_kNotificationTypeMessage = 3;
    // view { name:"kNotificationTypeGoods" domain:"商品" detail:"" value:"4" }
    public static final int InMeeting_Notification_kNotificationTypeGoods = 4;





    /**
     * Retention is SOURCE, so this annotation only lets lint flag an int outside the four types
     * when the code is compiled. Nothing checks the value at run time, so a parameter typed with
     * it can still receive any int.
     */
    @IntDef({
            InMeeting_Notification_kNotificationTypeCommon,
            InMeeting_Notification_kNotificationTypePhoneSimple,
            InMeeting_Notification_kNotificationTypeMessage,
            InMeeting_Notification_kNotificationTypeGoods,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationType {

    }

    // 位置
    // view { name:"kScreenRightTop" domain:"屏幕右侧顶部" detail:"" value:"1" }
    public static final int InMeeting_Notification_kScreenRightTop = 1;
    // view { name:"kInMeetingRightTop" domain:"会议右侧顶部" detail:"" value:"0" }
    public static final int InMeeting_Notification_kInMeetingRightTop = 0;
    // view { name:"kPositionNone" domain:"无位置" detail:"" value:"-1" }
    public static final int InMeeting_Notification_kPositionNone = -1;





    /**
     * Values run 1, 0, -1 in declaration order, so this order says nothing about numeric order.
     * kPositionNone is negative, so any range check over positions has to admit -1.
     */
    @IntDef({
            InMeeting_Notification_kScreenRightTop,
            InMeeting_Notification_kInMeetingRightTop,
            InMeeting_Notification_kPositionNone,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationPosition {

    }

    // 图标
    // view { name:"kNotificationIconRequestHelp" domain:"方案请求客服图标" detail:"" value:"1" }
    public static final int InMeeting_Notification_kNotificationIconRequestHelp = 1;
    // view { name:"kNotificationIconUrl" domain:"自有图标" detail:"" value:"2" }
    public static final int InMeeting_Notification_kNotificationIconUrl = 2;
    // view { name:"kNotificationIconNone" domain:"无图标" detail:"" value:"0" }
    public static final int InMeeting_Notification_kNotificationIconNone = 0;





    /**
     * kNotificationIconNone is 0 even though it is declared last, so 0 means no icon rather than
     * the first icon kind.
     */
    @IntDef({
            InMeeting_Notification_kNotificationIconRequestHelp,
            InMeeting_Notification_kNotificationIconUrl,
            InMeeting_Notification_kNotificationIconNone,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingNotificationNotificationIcon {

    }

}

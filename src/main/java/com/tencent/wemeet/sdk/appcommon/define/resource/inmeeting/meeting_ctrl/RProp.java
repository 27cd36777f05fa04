package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {

    /**
     * meeting-ctrl ToolbarMic - 工具栏麦克风按钮
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarMicVmToolbarMicVm {}

    /**
     * 自己的麦克风设备信息，其中有：静音状态（可能值：还没拿到数据时是miss、有麦克风权限时是muted-on/muted-off、无麦克风权限时是no-privilege）；说话状态（可能值：talking-on/talking-off）。属于神态（模式#1），通过json序列化传递，如{"mute":"no-privilege","talking":"talking-on"}就对应无麦克风权限但正在说话
     * 属性 WRPropToolbarMicVmToolbarMicVm.ToolbarMicVm_kSelfInfo
     */
    public static final int ToolbarMicVm_kSelfInfo = 240300;

    /**
     * 麦克风按钮的文本内容，属于常量（模式#0，只会被赋值一次）
     * 属性 WRPropToolbarMicVmToolbarMicVm.ToolbarMicVm_kHoverTips
     */
    public static final int ToolbarMicVm_kHoverTips = 240301;

    /**
     * meeting-ctrl ToolbarMember - 工具栏成员按钮
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarMemberVmToolbarMemberVm {}

    /**
     * 成员信息和等候室人数，其中有：人数（显示格式：默认 请求中 1234）；等候人数。属于神态（模式#1），通过json序列化传递，如{"count_presence":"2","waiting_member_count":2}。如果成员数到了上限：ui显示“满人”,如果请求中： 显示loading（后续人数更新后，恢复数字）
     * 属性 WRPropToolbarMemberVmToolbarMemberVm.ToolbarMemberVm_kNoisy
     */
    public static final int ToolbarMemberVm_kNoisy = 240400;

    /**
     * 等候室人数更新，小于0，对应为空，不显示
     * 属性 WRPropToolbarMemberVmToolbarMemberVm.ToolbarMemberVm_kWaitingMemberCountChanged
     */
    public static final int ToolbarMemberVm_kWaitingMemberCountChanged = 240401;

    /**
     * meeting-ctrl OfficialApp - 官方应用集合
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropOfficialAppVmOfficialAppVm {}

    /**
     * 官方应用变化
     * 属性 WRPropOfficialAppVmOfficialAppVm.OfficialAppVm_kAppsChange
     */
    public static final int OfficialAppVm_kAppsChange = 0;

    /**
     * meeting-ctrl Handsup - 举手
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropHandsupVmHandsupVm {}

    /**
     * 没有人举手时的提示文字，空字符串表示不要显示此提示
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kNoHandsupTips
     */
    public static final int HandsupVm_kNoHandsupTips = 240700;

    /**
     * 所有举手的信息，属于状态（模式#1，在更新之前已有手被举起/放下了），通过json序列化传递，UserInfo结构为{"id": "user-id", "name":"user-name"}
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kHandsupList
     */
    public static final int HandsupVm_kHandsupList = 240701;

    /**
     * 某人的举手信息，其中有：是否正在举手；名字（没有人正在举手时，此字段为空。对应ui显示：俩人举手和你，Tom和2人举手）；【道具出现】的动态道具是否可用（demo）。属于状态（模式#2，在更新之前从来没有手被举起/放下过），通过json序列化传递，如{"isHandsuping":false,"name":""}表示此人没在举手
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kHandsupInfo
     */
    public static final int HandsupVm_kHandsupInfo = 240702;

    /**
     * 浮窗是否被销毁
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kDisposeView
     */
    public static final int HandsupVm_kDisposeView = 240703;

    /**
     * 举手状态历史信息（用msg消息的方式传递给不同功能），【道具出现】的动态道具在用msg，都依赖于这个消息。通过json序列化传递，如{"isHandsuping":true,"name":"Tom"}表示有人在举手
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kHandsupStatusMessage
     */
    public static final int HandsupVm_kHandsupStatusMessage = 240704;

    /**
     * 【道具出现】的拒绝全部举手按钮是否显示
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kShowRejectAllButton
     */
    public static final int HandsupVm_kShowRejectAllButton = 240705;

    /**
     * 有举手，用于【道具出现】的动态道具在用作为模式#1的第一次更新，通过json序列化传递，如{"isHandsuping":false,"name":""}表示此人没在举手
     * 属性 WRPropHandsupVmHandsupVm.HandsupVm_kNobodyHandsupTips
     */
    public static final int HandsupVm_kNobodyHandsupTips = 240706;

    /**
     * meeting-ctrl MeetingDockWnd - 会中停靠窗口
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingDockWndVmMeetingDockWndVm {}

    /**
     * 当前splitter的位置信息，其中有：左右分割线位置；底部分割线位置；左侧分割线最小位置。属于神态（模式#1），通过json序列化传递，如{"left_splitter_pos":380,"bottom_splitter_pos":475,"min_left_splitter":180}
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kSplitterPos
     */
    public static final int MeetingDockWndVm_kSplitterPos = 240800;

    /**
     * 是否可以停靠窗口，有人在不标题栏右边显示停靠按钮
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kCanDockWnd
     */
    public static final int MeetingDockWndVm_kCanDockWnd = 240801;

    /**
     * 当前显示的窗口，有：none（不显示任何窗口）；member（显示成员列表）
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kShowWnd
     */
    public static final int MeetingDockWndVm_kShowWnd = 240802;

    /**
     * 设置当前tab的序号，生命周期内只会被赋值一次，用于切换到某个tab用
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kTabSwitch
     */
    public static final int MeetingDockWndVm_kTabSwitch = 240803;

    /**
     * 切换展开状态，只会被赋值一次，但顺序在kShowWnd后面，用trigger来触发
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kIsUnfold
     */
    public static final int MeetingDockWndVm_kIsUnfold = 240804;

    /**
     * 左侧分割栏最小宽度
     * 属性 WRPropMeetingDockWndVmMeetingDockWndVm.MeetingDockWndVm_kLeftSplitMinSize
     */
    public static final int MeetingDockWndVm_kLeftSplitMinSize = 240805;

    /**
     * meeting-ctrl MeetingControlMutedOnJoin - 入会静音
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingControlMuteOnJoinVmMeetingControlMuteOnJoinVm {}

    /**
     * 入会静音允许设置的列表，其中有：允许所有人一直静音；允许入会静音后自己解除静音；只允许主持人解除；所有人都不允许自己解除。属于常量（模式#0，只会被赋值一次的枚举），通过json序列化传递，如[{"mode":0,"name":"允许入会后自动解除静音"},{"mode":1,"name":"允许任何人重新打开麦克风"},{"mode":2,"name":"主持人允许解除静音"},{"mode":3,"name":"所有人都不允许自己解除静音"}]
     * 属性 WRPropMeetingControlMuteOnJoinVmMeetingControlMuteOnJoinVm.MeetingControlMuteOnJoinVm_kMuteOnJoinSettingsList
     */
    public static final int MeetingControlMuteOnJoinVm_kMuteOnJoinSettingsList = 240900;

    /**
     * 入会静音的标题（头部），属于常量（模式#0，只会被赋值一次）
     * 属性 WRPropMeetingControlMuteOnJoinVmMeetingControlMuteOnJoinVm.MeetingControlMuteOnJoinVm_kTitle
     */
    public static final int MeetingControlMuteOnJoinVm_kTitle = 240901;

    /**
     * meeting-ctrl Informant - 嘉宾邀请人-被嘉宾邀请入会通知
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSpecifiedHostVmSpecifiedHostVm {}

    /**
     * 是否需要显示SpecifiedHostInfo浮窗，属于状态（模式#1，在更新之前已经显示过SpecifiedHostInfo浮窗），通过json序列化传递。例如{"showPanelist":true,"meetingId":123456789,"meetingName":"一个会议","inviteAccessCode":"123455","needShowInputPageAccessCode":true}
     * 属性 WRPropSpecifiedHostVmSpecifiedHostVm.SpecifiedHostVm_kShowPanelist
     */
    public static final int SpecifiedHostVm_kShowPanelist = 241000;

    /**
     * meeting-ctrl PanelistItem - 浮窗
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPanelistItemVmPanelistItemVm {}

    /**
     * 用户信息字段，其中有：自己是否嘉宾；嘉宾人数；自己名字。属于单例（表示全局只有一个此类实例），通过json序列化传递，如{"isPanelist":true,"panelistCount":10,"userName":"userName"}
     * 属性 WRPropPanelistItemVmPanelistItemVm.PanelistItemVm_kUserInfo
     */
    public static final int PanelistItemVm_kUserInfo = 241100;

    /**
     * meeting-ctrl Toolbar - 底部工具栏（视频、成员、聊天、投屏面板，控制中心面板，静音、举手，评论，直播，pip小窗口，悬浮）
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropToolbarVmToolbarVm {}

    /**
     * 聊天界面是否显示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kImViewShown
     */
    public static final int ToolbarVm_kImViewShown = 240504;

    /**
     * 成员界面是否显示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMemberViewShown
     */
    public static final int ToolbarVm_kMemberViewShown = 240503;

    /**
     * 第一次入会或者后台30分钟以上，需要toolbar保持，0：不需要保持，1:需要保持自身，2：需要恢复大小
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kNeedRecover
     */
    public static final int ToolbarVm_kNeedRecover = 240502;

    /**
     * toolbar 显示或隐藏状态，true显示，false隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kToolbarShown
     */
    public static final int ToolbarVm_kToolbarShown = 240501;

    /**
     * 音频模式是否需要显示提示 例如:me  needAudioModeTips{"id": "meetingManager", "type": 8388434, "data": {"needAudioModeTips": true}}
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kIsAudioModeTipsShown
     */
    public static final int ToolbarVm_kIsAudioModeTipsShown = 240500;

    /**
     * imlist 沉浸阅读模式 拉起 工具条恢复事件
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kImmersiveMode
     */
    public static final int ToolbarVm_kImmersiveMode = 240505;

    /**
     * 工具栏 成员按钮文案
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMemberText
     */
    public static final int ToolbarVm_kMemberText = 240511;

    /**
     * 工具栏 界面数据
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUiData
     */
    public static final int ToolbarVm_kUiData = 240512;

    /**
     * 工具栏 更新界面可见性
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUpdateUiVisible
     */
    public static final int ToolbarVm_kUpdateUiVisible = 240513;

    /**
     * 工具栏 更新界面可用状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUpdateUiEnable
     */
    public static final int ToolbarVm_kUpdateUiEnable = 240514;

    /**
     * 阻止离开会议行为,当点击会议结束时不显示会议结束alert
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kCancelLeaveMeeting
     */
    public static final int ToolbarVm_kCancelLeaveMeeting = 240508;

    /**
     * 工具栏 自己的信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kSelfInfo
     */
    public static final int ToolbarVm_kSelfInfo = 240507;

    /**
     * 显示 或 隐藏会议结束弹框
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMeetingEndAlert
     */
    public static final int ToolbarVm_kShowMeetingEndAlert = 240509;

    /**
     * 工具栏 举手状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHandsup
     */
    public static final int ToolbarVm_kHandsup = 240506;

    /**
     * 工具栏 离开房间 操作
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kDisposeInMeetingView
     */
    public static final int ToolbarVm_kDisposeInMeetingView = 240510;

    /**
     * 提示保存录制文件的弹框
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMediaNotAccessible
     */
    public static final int ToolbarVm_kShowMediaNotAccessible = 240515;

    /**
     * json 参数，读取上次退出会议前刷新的录制信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kRecoverParam
     */
    public static final int ToolbarVm_kRecoverParam = 240516;

    /**
     * none 直接显示, 不需要恢复,	recover 需要恢复
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowReplaykitView
     */
    public static final int ToolbarVm_kShowReplaykitView = 240517;

    /**
     * 工具栏 更新客户端举手信息  和 追加了台词实现高光
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHandsupComplete
     */
    public static final int ToolbarVm_kHandsupComplete = 240518;

    /**
     * 全屏幕回声抵消 音频麦克风话筒啸叫说明
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMicHowlingTip
     */
    public static final int ToolbarVm_kShowMicHowlingTip = 240519;

    /**
     * 音频模式是否需要显示提示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowAudioModeTip
     */
    public static final int ToolbarVm_kShowAudioModeTip = 240521;

    /**
     * call 工具栏是否空闲
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kCalling
     */
    public static final int ToolbarVm_kCalling = 240520;

    /**
     * 麦克风三角按钮 （音频麦克风类型选择的三角形选项  电脑）
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMicTriangleButtonTip
     */
    public static final int ToolbarVm_kShowMicTriangleButtonTip = 240522;

    /**
     * pc 麦克风三角按钮 （音频模式没有麦克风后操作）
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMicButtonTip
     */
    public static final int ToolbarVm_kShowMicButtonTip = 240523;

    /**
     * 当前音频是否恢复 0 未恢复  1 恢复了
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kAudioDriverResume
     */
    public static final int ToolbarVm_kAudioDriverResume = 240524;

    /**
     * 顶部小提示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kSmallTopTips
     */
    public static final int ToolbarVm_kSmallTopTips = 240525;

    /**
     * 会议结束弹窗是否隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHideMeetingEndAlert
     */
    public static final int ToolbarVm_kHideMeetingEndAlert = 240526;

    /**
     * 投票菜单项标题
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kVoteMenuItemTitle
     */
    public static final int ToolbarVm_kVoteMenuItemTitle = 240527;

    /**
     * 显示音频连接类型选择
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowAudioConnectModeSelectView
     */
    public static final int ToolbarVm_kShowAudioConnectModeSelectView = 240528;

    /**
     * 独立分会场入会码
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kSeperatedMeetingCode
     */
    public static final int ToolbarVm_kSeperatedMeetingCode = 240529;

    /**
     * 工具栏 摄像头 开关
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kCameraOn
     */
    public static final int ToolbarVm_kCameraOn = 240530;

    /**
     * 麦克风 开关状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMicOn
     */
    public static final int ToolbarVm_kMicOn = 240531;

    /**
     * 麦克风 开关状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMicOnPreset
     */
    public static final int ToolbarVm_kMicOnPreset = 240532;

    /**
     * 麦克风 音频模式
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kAudioConnectMode
     */
    public static final int ToolbarVm_kAudioConnectMode = 240533;

    /**
     * 麦克风 正在说的人
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMicOnProp
     */
    public static final int ToolbarVm_kMicOnProp = 240534;

    /**
     * 摄像头 正在播放的人
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kCameraOnProp
     */
    public static final int ToolbarVm_kCameraOnProp = 240535;

    /**
     * 更多菜单 配置信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMoreMenuProp
     */
    public static final int ToolbarVm_kMoreMenuProp = 240536;

    /**
     * 常用菜单按钮状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMoreMenuBottomProp
     */
    public static final int ToolbarVm_kMoreMenuBottomProp = 240537;

    /**
     * router 地址和 随机数
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kRouterSetting
     */
    public static final int ToolbarVm_kRouterSetting = 240538;

    /**
     * 获取首次选择直播设置状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kLockFlag
     */
    public static final int ToolbarVm_kLockFlag = 240539;

    /**
     * * 直播状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kLiveState
     */
    public static final int ToolbarVm_kLiveState = 240540;

    /**
     * 同传按钮是否可见
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kSimultaneousBtnVisible
     */
    public static final int ToolbarVm_kSimultaneousBtnVisible = 240542;

    /**
     * 同传 免费提示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kSimultaneousBtnLimitFreeInfo
     */
    public static final int ToolbarVm_kSimultaneousBtnLimitFreeInfo = 240543;

    /**
     * 直播 show
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kLiveBtnNewVisible
     */
    public static final int ToolbarVm_kLiveBtnNewVisible = 240541;

    /**
     * 直播状态变化
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kLiveLockNotify
     */
    public static final int ToolbarVm_kLiveLockNotify = 240544;

    /**
     * * 网络等级 0-None 1-Bad 2-Excellent 3-Poor 4-Unknown 5-VeryGood 6-VeryPoor
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kNetworkLevel
     */
    public static final int ToolbarVm_kNetworkLevel = 240545;

    /**
     * * 获取网络数据
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kNetworkInfo
     */
    public static final int ToolbarVm_kNetworkInfo = 240546;

    /**
     * 获取菜单栏列表状态
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMoreMenuList
     */
    public static final int ToolbarVm_kMoreMenuList = 240547;

    /**
     * 直播标志 是否有水印
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kLiveSetBackgroundMap
     */
    public static final int ToolbarVm_kLiveSetBackgroundMap = 240548;

    /**
     * 虚拟背景 是否可用
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kVBGIsAvailable
     */
    public static final int ToolbarVm_kVBGIsAvailable = 240549;

    /**
     * 窗口标题
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kWndTitle
     */
    public static final int ToolbarVm_kWndTitle = 240550;

    /**
     * 等候室人数更新
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kWaitingMemberCountChanged
     */
    public static final int ToolbarVm_kWaitingMemberCountChanged = 240551;

    /**
     * 音频选择弹窗更新
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowAudioSelectPopMenu
     */
    public static final int ToolbarVm_kShowAudioSelectPopMenu = 240552;

    /**
     * 红包全新升级版
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kRedPacketNewVersionTipsVisible
     */
    public static final int ToolbarVm_kRedPacketNewVersionTipsVisible = 240553;

    /**
     * 同传开始提示
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowSIStartTips
     */
    public static final int ToolbarVm_kShowSIStartTips = 240554;

    /**
     * 投票免费次数
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kVoteLimitFreeInfo
     */
    public static final int ToolbarVm_kVoteLimitFreeInfo = 240555;

    /**
     * 投票可见性
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kVoteGuideIsVisible
     */
    public static final int ToolbarVm_kVoteGuideIsVisible = 240556;

    /**
     * 纯虚拟背景会议推荐入口引导气泡(仅为功能引导气泡,不用来判别其他),默认true
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kVirtualBackgroundNewVersionTipsVisible
     */
    public static final int ToolbarVm_kVirtualBackgroundNewVersionTipsVisible = 240557;

    /**
     * 录制多速率相关ntf
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUpdateNewRecordVisible
     */
    public static final int ToolbarVm_kUpdateNewRecordVisible = 240558;

    /**
     * 显示新功能红点
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowNewFeatureRedDotImage
     */
    public static final int ToolbarVm_kShowNewFeatureRedDotImage = 240559;

    /**
     * 更多按钮是否显示 new 标签
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowNewTagInMoreButton
     */
    public static final int ToolbarVm_kShowNewTagInMoreButton = 240560;

    /**
     * 微信私有化入会邀请
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kWechatPrivateMeetingInvite
     */
    public static final int ToolbarVm_kWechatPrivateMeetingInvite = 240561;

    /**
     * 工具条显示 或 隐藏 投屏按钮
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowShareView
     */
    public static final int ToolbarVm_kShowShareView = 240562;

    /**
     * 更新邀请按钮
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUpdateInviteButton
     */
    public static final int ToolbarVm_kUpdateInviteButton = 240563;

    /**
     * 弹出录制选择菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kPopRecordSwitchMenu
     */
    public static final int ToolbarVm_kPopRecordSwitchMenu = 240564;

    /**
     * "显示气泡": 美颜红点js开关打开且未点击过
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kUserBeautyNewVersionVisible
     */
    public static final int ToolbarVm_kUserBeautyNewVersionVisible = 240565;

    /**
     * "wemeet app quit": wemeet app quit
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kWemeetAppQuit
     */
    public static final int ToolbarVm_kWemeetAppQuit = 240566;

    /**
     * "会议基本信息: njs 返回的会议基本信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMeetingInfo
     */
    public static final int ToolbarVm_kMeetingInfo = 240568;

    /**
     * 关闭底部更多菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kCloseBottomMoreMenu
     */
    public static final int ToolbarVm_kCloseBottomMoreMenu = 240567;

    /**
     * 音频弹框是否已经认知过
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kAduioPluginErrorAlertDidKnow
     */
    public static final int ToolbarVm_kAduioPluginErrorAlertDidKnow = 240569;

    /**
     * 角色权限改变 true 可点击  false 不可点击
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kRoleChangeModel
     */
    public static final int ToolbarVm_kRoleChangeModel = 240570;

    /**
     * 显示屏幕共享菜单按钮  不控制 显示隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowScreenShareMenuButton
     */
    public static final int ToolbarVm_kShowScreenShareMenuButton = 240571;

    /**
     * 共享暂停原因
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kScreenSharePauseReason
     */
    public static final int ToolbarVm_kScreenSharePauseReason = 240572;

    /**
     * 显示共享暂停的视图，已经抽离原因 0 ，1
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShareWindowCover
     */
    public static final int ToolbarVm_kShareWindowCover = 240573;

    /**
     * 隐藏退出菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHideExitMenu
     */
    public static final int ToolbarVm_kHideExitMenu = 240584;

    /**
     * 状态变更 pause 1 暂停 0  恢复  json 形式 pause_status 0 暂停 1 恢复     json 形式  audio
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kPauseReason
     */
    public static final int ToolbarVm_kPauseReason = 240574;

    /**
     * 屏幕落地页使用
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kNeedRecoverPause
     */
    public static final int ToolbarVm_kNeedRecoverPause = 240575;

    /**
     * 共享信息 包含 分屏分开投 滚动共享影响
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShareInfo
     */
    public static final int ToolbarVm_kShareInfo = 240576;

    /**
     * 更多菜单未读信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMoreMenuUnreadInfo
     */
    public static final int ToolbarVm_kMoreMenuUnreadInfo = 240577;

    /**
     * 隐藏更多菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHideMoreMenu
     */
    public static final int ToolbarVm_kHideMoreMenu = 240578;

    /**
     * 麦克风 三角按钮 tip
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMicButtonTip
     */
    public static final int ToolbarVm_kMicButtonTip = 240579;

    /**
     * 二次校验   工具条 管控 高级权限设置 响应 0 会控同意  1 不同意
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kNeedBlockAllAction
     */
    public static final int ToolbarVm_kNeedBlockAllAction = 240580;

    /**
     * 材料脚本结束发言按钮红点显示与隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kFinishSpeechButton
     */
    public static final int ToolbarVm_kFinishSpeechButton = 240581;

    /**
     * 显示更多菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowMoreMenu
     */
    public static final int ToolbarVm_kShowMoreMenu = 240582;

    /**
     * 显示退出菜单
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowExitMenu
     */
    public static final int ToolbarVm_kShowExitMenu = 240583;

    /**
     * 设置底部toobar toolbarmember panelist,hideme 显示隐藏 刷新
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kHidePanelist
     */
    public static final int ToolbarVm_kHidePanelist = 240586;

    /**
     * toobar toolbarmember panelist,hideme 显示隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowPanelist
     */
    public static final int ToolbarVm_kShowPanelist = 240585;

    /**
     * toobar toolbar显示隐藏
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kToolbarVisiable
     */
    public static final int ToolbarVm_kToolbarVisiable = 240587;

    /**
     * 更多按钮红点信息
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kToolbarMoreRedDotInfo
     */
    public static final int ToolbarVm_kToolbarMoreRedDotInfo = 240588;

    /**
     * 获取会议id的结果
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kMeetingIdResult
     */
    public static final int ToolbarVm_kMeetingIdResult = 240589;

    /**
     * 显示 twoscreen 剩余数量
     * 属性 WRPropToolbarVmToolbarVm.ToolbarVm_kShowIconCountScreenShare
     */
    public static final int ToolbarVm_kShowIconCountScreenShare = 240590;
}

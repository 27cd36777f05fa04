package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    // VirtualBgSettingsVm module prop keys
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVm {}

    // Show virtual background panel.
    public static final int VirtualBgSettingsVm_kVbgPanel = 0;
    // Show facebeauty panel.
    public static final int VirtualBgSettingsVm_kFacebeautyPanel = 1;
    // Show filter panel.
    public static final int VirtualBgSettingsVm_kFilterPanel = 2;
    // Show pendant panel.
    public static final int VirtualBgSettingsVm_kPendantPanel = 3;
    // Mirror horizontal
    public static final int VirtualBgSettingsVm_kMirrorHorizSwitch = 100408;
    // Send image asynchronously
    public static final int VirtualBgSettingsVm_kAllowSendImage = 100423;

    /**
     * Marks the panel types 0 to 3 declared just above, and not the VirtualBgSettingsVm prop keys
     * 100408 and 100423 declared alongside them. Like the other markers here, it is kept in source
     * only and has no members. A value outside 0 to 3 is therefore not rejected by the compiler or
     * at run time. Adding a panel means giving it a new number that no other panel type in this
     * group already uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVmPanelType {}

    // AiSettingsVm module prop keys
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAiSettingsVmAiSettingsVm {}

    // 背景模糊 是否支持
    public static final int AiSettingsVm_kBackgroundBlurIsSupport = 100300;
    // 背景模糊 开启/关闭。bool类型
    public static final int AiSettingsVm_kBackgroundBlurState = 100301;
    // 弱光增强 是否支持
    public static final int AiSettingsVm_kLowLightIsSupport = 100302;
    // 弱光增强 开启/关闭。bool类型
    public static final int AiSettingsVm_kLowLightState = 100303;
    // 视频降噪 是否支持
    public static final int AiSettingsVm_kVideoDenoiseIsSupport = 100304;
    // 视频降噪 开启/关闭。bool类型
    public static final int AiSettingsVm_kVideoDenoiseState = 100305;
    // 音频降噪 是否支持
    public static final int AiSettingsVm_kAudioDenoiseIsSupport = 100306;
    // 音频降噪 开启/关闭。bool类型
    public static final int AiSettingsVm_kAudioDenoiseState = 100307;
    // 音频带宽拓展 是否支持
    public static final int AiSettingsVm_kAudioBWEIsSupport = 100308;
    // 音频带宽拓展 开启/关闭。bool类型
    public static final int AiSettingsVm_kAudioBWEState = 100309;
    // 音频智能降噪 是否支持
    public static final int AiSettingsVm_kAudioSmartIsSupport = 100310;
    // 音频智能降噪 开启/关闭。bool类型
    public static final int AiSettingsVm_kAudioSmartState = 100311;
    // 美颜 是否支持
    public static final int AiSettingsVm_kFaceBeautyIsSupport = 100312;
    // 美颜 等级。Int类型：[0-100]
    public static final int AiSettingsVm_kFaceBeautyLevel = 100313;
    // 默认摄像头 Map类型：{"id": string, "name": string}。 例如{"id": "123", "name": "camera_name"}。id可能是相同的，需要通过name来区分是真实摄像头还是虚拟摄像头
    public static final int AiSettingsVm_kDefaultCamera = 100314;
    // 摄像头预览回调
    public static final int AiSettingsVm_kPreviewFrame = 100315;
    // 摄像头预览并获取数据流回调
    public static final int AiSettingsVm_kPreviewFrameWithMediaFrame = 100316;
    // 登录后UI的显示数据        ByteArray(Pbenum::WeMeetSdk::CommonSettingsUiData::Data::)
    public static final int AiSettingsVm_kUiData = 100317;
    // 会议中UI的显示数据        ByteArray(Pbenum::WeMeetSdk::CommonSettingsUiData::Data::)
    public static final int AiSettingsVm_kUiDataJoinMeeting = 100318;
    // 镜像 左右/上下，注意这是一个Bool类型，效果是一样的，只是消息反馈有区别
    public static final int AiSettingsVm_kMirrorHorizSwitch = 100319;
    // 提示无权限
    public static final int AiSettingsVm_kShowMediaNotAccessible = 100320;
    // 滤镜等级 Int类型：0-100
    public static final int AiSettingsVm_kFilterLevel = 100321;
    // 美颜等级 Int类型：0-100
    public static final int AiSettingsVm_kBeautyLevel = 100322;
    // 挂件等级 Int类型：0-100
    public static final int AiSettingsVm_kPendantLevel = 100323;
    // 挂件下载信息 Map类型：{"materialId": string, "fileDirPath": string}
    public static final int AiSettingsVm_kPendantDownloadInfo = 100324;
    // 美颜信息 Map类型：{"materialId": string, "fileDirPath": string}
    public static final int AiSettingsVm_kBeautyInfo = 100325;
    // 镜像摄像头 Bool类型，true表示调用前置摄像头镜像，false为调用后置摄像头
    public static final int AiSettingsVm_kCameraFrontFlag = 100326;
    // 总开关
    public static final int AiSettingsVm_kBeautyFilterTotalSwitch = 100327;
    // 会中总开关
    public static final int AiSettingsVm_kBeautyFilterTotalSwitchJoinMeeting = 100328;
    // 美颜滤镜是否是简化版本
    public static final int AiSettingsVm_kBeautyFilterIsLiteVersion = 100329;
    // Map类型：{"lite_level": int, "adjust_level": int}
    public static final int AiSettingsVm_kBeautyLiteInfo = 100330;
    // 试用默认摄像头后是否使用信息
    public static final int AiSettingsVm_kBeautyIsUseDefault = 100331;
    // 是否切换至无缝体验
    public static final int AiSettingsVm_kBeautyIsImmersive = 100333;
    // 美颜Tab入口
    public static final int AiSettingsVm_kBeautyTabEnter = 100334;
    // 会议设置-人像居中开关
    public static final int AiSettingsVm_kCenterStageSwitch = 100335;
    // 会议设置-人像居中设置 json字符串
    public static final int AiSettingsVm_kCenterStageSetting = 100336;
    // 会议中设置-美颜Tab开关
    public static final int AiSettingsVm_kBeautyMenuIndexSelected = 100337;
    // 入会预览开关
    public static final int AiSettingsVm_kJoinMeetingPreviewSwitch = 100338;
    // 是否展示红点 Map类型:{"isFirstTimeBeauty": bool, "isFirstTimeCESetting": bool, "isShowCESetting": bool}
    public static final int AiSettingsVm_kRedDotInfo = 100340;
    // 会议设置UI（V5）的显示数据        ByteArray(Pbenum::WeMeetSdk::CommonSettingsUiData::Data::)
    public static final int AiSettingsVm_kUiDataJoinMeetingAiSettings = 100339;
    // 点击改变地图状态
    public static final int AiSettingsVm_kMapPersmissionUI = 100341;
    // 测试用通知
    public static final int AiSettingsVm_kCameraStateChangedInMultiWindow = 10332;
    // demo用于测试
    public static final int AiSettingsVm_kMeetingIdResult = 10342;
    // 美颜窗口
    public static final int AiSettingsVm_kShowFaceBeautyVC = 10343;

    // VideoSettingsVm module prop keys
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoSettingsVmVideoSettingsVm {}

    // 默认摄像头 Map类型：{"id": string, "name": string}。 例如{"id": "123", "name": "camera_name"}。id可能是相同的，需要通过name来区分是真实摄像头还是虚拟摄像头
    public static final int VideoSettingsVm_kDefaultCamera = 100200;
    // 摄像头预览回调
    public static final int VideoSettingsVm_kPreviewFrame = 100202;
    // 摄像头预览并获取数据流回调
    public static final int VideoSettingsVm_kPreviewFrameWithMediaFrame = 100203;
    // 摄像头列表 Array类型：[{"id": string, "name": string}]
    public static final int VideoSettingsVm_kCameraList = 100201;
    // 镜像 左右/上下，注意这是一个Bool类型，效果是一样的，只是消息反馈有区别
    public static final int VideoSettingsVm_kMirrorHorizSwitch = 100204;
    // 视频平铺 Int类型。Pbenum::WeMeetSdk::VideoSettings::VideoArrange_Type
    public static final int VideoSettingsVm_kVideoTileSetting = 100205;
    // 画廊位置 Int类型。Pbenum::WeMeetSdk::VideoSettings::VideoGalleryPosition_Type
    public static final int VideoSettingsVm_kVideoGalleryPositionSetting = 100206;
    // 变更开关列表 Request：{"autoAdjust": bool, "fullHDEnable":bool, "showIntelligentRecommandedFrameRate": bool,
    // "virtualBgOn": bool }。 Response：{"autoAdjust": bool, "fullHDEnable": bool,
    // "autoAdjustVisible": bool = false, "autoAdjustEnable": bool = false, "fullHDVisible": bool = false,
    // "fullHDEnable": bool = false, "showIntelligentRecommandedFrameRate": bool = false, "virtualBgOn": bool = false,
    // "virtualBgVisible": bool = false, "virtualBgEnable": bool = false, }
    public static final int VideoSettingsVm_kUpdateSwitchList = 100207;
    // 弱光增强 是否支持
    public static final int VideoSettingsVm_kLowLightIsSupport = 100208;
    // 弱光增强 是否开启
    public static final int VideoSettingsVm_kLowLightState = 100209;
    // 视频降噪 是否支持
    public static final int VideoSettingsVm_kVideoDenoiseIsSupport = 100210;
    // 视频降噪 开启/关闭状态。Bool类型
    public static final int VideoSettingsVm_kVideoDenoiseState = 100211;
    // 视线校正 是否支持
    public static final int VideoSettingsVm_kVideoGazeCorrectionIsSupport = 100212;
    // 视线校正 开启/关闭状态。Bool类型
    public static final int VideoSettingsVm_kVideoGazeCorrectionState = 100213;
    // 视频超分 是否支持
    public static final int VideoSettingsVm_kVideoSRIsSupport = 100214;
    // 视频超分 开启/关闭状态。Bool类型
    public static final int VideoSettingsVm_kVideoSRState = 100215;
    // 美颜 是否支持
    public static final int VideoSettingsVm_kFaceBeautyIsSupport = 100216;
    // 美颜 等级。Int类型：[0-100]
    public static final int VideoSettingsVm_kFaceBeautyLevel = 100217;
    // 人像居中 开启/关闭。Bool类型
    public static final int VideoSettingsVm_kCenterStageSwitch = 100218;
    // 显示数据. Data::
    public static final int VideoSettingsVm_kUiData = 100219;

    // SettingGroup model prop keys
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingGroupSettingGroup {}

    // int
    public static final int SettingGroup_kSettingGroupPayInfo = 100100;
    // Array<String>
    public static final int SettingGroup_kSettingGroupNormalSetting = 100101;
    // int
    public static final int SettingGroup_kSettingGroupNetworkDetect = 100102;
    // int
    public static final int SettingGroup_kSettingGroupAiSetting = 100103;
    // Array<int > (GeneralSettingsNewInfo::)
    public static final int SettingGroup_kSettingGroupSetting = 100104;
    // bool
    public static final int SettingGroup_kSettingGroupWeworkNotify = 100105;
    // bool: 开发者模式下，网络代理数据是否改变
    public static final int SettingGroup_kSettingGroupNetworkProxy = 100106;
}

/*
 * Defines integer codes for a chat module as public static final int constants: layout kinds for
 * chat views, the ids of events and call functions for chat, chat file, chat message, private
 * chat, chat control, chat policy, emoji resource and chat record, and message attributes such as
 * send type, file transfer status, receiver, room, element and status. The class has no methods or
 * state; each group of constants follows an empty annotation type whose SOURCE retention means the
 * compiler discards it, so nothing checks at compile time or run time that an int belongs to its
 * group. Numbers repeat across groups, so a value means something only together with the group it
 * was taken from. Because the fields are compile-time constants, Java copies their values into the
 * classes that use them, and those classes must be recompiled after any value here changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 模型层宏定义 Constant value definition of model layer
 */
public class ModelDefine {

    /** wemeet_chat_view_face_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewFaceLayoutType {}
    /** wemeet_chat_view_face_type_for_barrge = 1  */
    public static final int ChatView_kFaceLayoutTypeForBarrge = 1;


    /** wemeet_chat_view_file_layout_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewFileLayoutType {}
    /** wemeet_chat_view_file_layout_type_for_watch_live = 0  */
    public static final int ChatView_kFileLayoutTypeForWatchLive = 0;
    /** wemeet_chat_view_file_layout_type_for_barrge = 1  */
    public static final int ChatView_kFileLayoutTypeForBarrge = 1;
    /** wemeet_chat_view_file_layout_type_for_chat_panel = 2  */
    public static final int ChatView_kFileLayoutTypeForChatPanel = 2;
    /** wemeet_chat_view_file_layout_type_for_chat_record_panel = 3  */
    public static final int ChatView_kFileLayoutTypeForChatRecordPanel = 3;


    /** wemeet_chat_view_redpacket_layout_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewRedpacketLayoutType {}
    /** wemeet_chat_view_redpacket_layout_type_for_watch_live = 0  */
    public static final int ChatView_kRedpacketLayoutTypeForWatchLive = 0;
    /** wemeet_chat_view_redpacket_layout_type_for_barrge = 1  */
    public static final int ChatView_kRedpacketLayoutTypeForBarrge = 1;
    /** wemeet_chat_view_redpacket_layout_type_for_chat_panel = 2  */
    public static final int ChatView_kRedpacketLayoutTypeForChatPanel = 2;
    /** wemeet_chat_view_redpacket_layout_type_for_chat_record_panel = 3  */
    public static final int ChatView_kRedpacketLayoutTypeForChatRecordPanel = 3;


    /** wemeet_chat_view_openapp_content_layout_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewOpenappContentLayoutType {}
    /** wemeet_chat_view_openapp_content_layout_type_default = 0  */
    public static final int ChatView_kOpenappContentLayoutTypeDefault = 0;
    /** wemeet_chat_view_openapp_content_layout_tyep_goods = 1  */
    public static final int ChatView_kOpenappContentLayoutTypeGoods = 1;

    /**
     * Starts the open-app layout group, which uses the same numbering as the file, red packet,
     * notice and image layout groups: watch live 0, barrage 1, chat panel 2, chat record panel 3.
     * A layout code can therefore be passed between these groups without conversion only while all
     * of them keep this order. The annotation is kept only in source and has no members, so an int
     * outside 0 to 3 compiles and reaches any code that switches on it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewOpenappLayoutType {}
    /** wemeet_chat_view_openapp_layout_type_for_watch_live = 0  */
    public static final int ChatView_kOpenappLayoutTypeForWatchLive = 0;
    /** wemeet_chat_view_openapp_layout_type_for_barrge = 1  */
    public static final int ChatView_kOpenappLayoutTypeForBarrge = 1;
    /** wemeet_chat_view_openapp_layout_type_for_chat_panel = 2  */
    public static final int ChatView_kOpenappLayoutTypeForChatPanel = 2;
    /** wemeet_chat_view_openapp_layout_type_for_chat_record_panel = 3  */
    public static final int ChatView_kOpenappLayoutTypeForChatRecordPanel = 3;


    /** wemeet_chat_view_notice_layout_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewNoticeLayoutType {}
    /** wemeet_chat_view_notice_layout_type_for_watch_live = 0  */
    public static final int ChatView_kNoticeLayoutTypeForWatchLive = 0;
    /** wemeet_chat_view_notice_layout_type_for_barrge = 1 */
    public static final int ChatView_kNoticeLayoutTypeForBarrge = 1;
    /** wemeet_chat_view_notice_layout_type_for_chat_panel = 2 */
    public static final int ChatView_kNoticeLayoutTypeForChatPanel = 2;
    /** wemeet_chat_view_notice_layout_type_for_chat_record_panel = 3 */
    public static final int ChatView_kNoticeLayoutTypeForChatRecordPanel = 3;


    /** wemeet_chat_view_image_layout_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewImageLayoutType {}
    /** wemeet_chat_view_image_layout_type_for_watch_live = 0 */
    public static final int ChatView_kImageLayoutTypeForWatchLive = 0;
    /** wemeet_chat_view_image_layout_type_for_barrge = 1 */
    public static final int ChatView_kImageLayoutTypeForBarrge = 1;
    /** wemeet_chat_view_image_layout_type_for_chat_panel = 2 */
    public static final int ChatView_kImageLayoutTypeForChatPanel = 2;
    /** wemeet_chat_view_image_layout_type_for_chat_recrd_panel = 3 */
    public static final int ChatView_kImageLayoutTypeForChatRecordPanel = 3;


    /** wemeet_chat_view_text_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewTextType {}
    /** wemeet_chat_view_text_type_for_watch_live = 0 */
    public static final int ChatView_kTextTypeWatchLive = 0;
    /** wemeet_chat_view_text_type_for_barrge = 1 */
    public static final int ChatView_kTextTypeBarrge = 1;
    /** wemeet_chat_view_text_type_for_chat_panel = 2 */
    public static final int ChatView_kTextTypeChatPanel = 2;
    /** wemeet_chat_view_text_type_for_chat_recrd_panel = 3 */
    public static final int ChatView_kTextTypeChatRecordPanel = 3;


    /** wemeet_chat_view_tip_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewTipType {}
    /** wemeet_chat_view_tip_type_for_watch_live = 0 */
    public static final int ChatView_kTipTypeWatchLive = 0;
    /** wemeet_chat_view_tip_type_for_barrge = 1 */
    public static final int ChatView_kTipTypeBarrge = 1;
    /** wemeet_chat_view_tip_type_for_chat_panel = 2 */
    public static final int ChatView_kTipTypeChatPanel = 2;
    /** wemeet_chat_view_tip_type_for_chat_recrd_panel = 3 */
    public static final int ChatView_kTipTypeChatRecordPanel = 3;

    /** chat_view_model_template_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatViewTemplateType {}
    /** chat_view_model_template_type_for_watch_live = 0 */
    public static final int ChatView_kTemplateTypeWatchLive = 0;
    /** chat_view_model_template_type_for_barrge = 1 */
    public static final int ChatView_kTemplateTypeBarrage = 1;
    /** chat_view_model_template_type_for_chat_panel = 2 */
    public static final int ChatView_kTemplateTypeChatPanel = 2;
    /** chat_view_model_template_type_for_chat_recrd_panel = 3 */
    public static final int ChatView_kTemplateTypeChatRecordPanel = 3;

    /** chat_file_operation_btn_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileOperationBtnType {}
    /** chat_file_operation_btn_type_none = 0 无操作按钮 */
    public static final int ChatFile_kChatFileOperationBtnTypeNone = 0;
    /** chat_file_operation_btn_type_continue = 1 重新上传或重新下载 */
    public static final int ChatFile_kChatFileOperationBtnTypeContinue = 1;
    /** chat_file_operation_btn_type_download = 2 下载 */
    public static final int ChatFile_kChatFileOperationBtnTypeDonwload = 2;
    /** chat_file_operation_btn_type_cancel = 3 取消上传或取消下载 */
    public static final int ChatFile_kChatFileOperationBtnTypeCancel = 3;

    /** chat_file_event 文件 event 枚举定义 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileEvent {}
    /**
     * chat_file_event_ui_data_changed = 0 UI 数据变化
     */
    public static final int ChatFile_kEventFileMsgUIDataChanged = 0;
    /** chat_file_event_security_changed = 1 */
    public static final int ChatFile_kEventFileMsgSecurityChanged = 1;
    /** chat_file_event_file_operate_error = 2 */
    public static final int ChatFile_kEventFileMsgOperateFileError = 2;
    /**
     * chat_file_event_chatting_record_data_changed = 3
     * 聊天记录文件消息数据有变化
     */
    public static final int ChatFile_kEventChattingRecordFileMsgDataChanged = 3;
    /** chat_file_event_msg_revoked = 4 文件消息被撤回 */
    public static final int ChatFile_kEventFileMsgRevoked = 4;
    /**
     * chat_file_event_network_tips = 5 网络问题时文件 tip 信息
     */
    public static final int ChatFile_kEventFileNetworkTips = 5;


    /** chat_file_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileChatFileCallFunc {}
    /** chat_file_call_func_begin_upload = 0 */
    public static final int ChatFile_kCallFuncBeginUpload = 0;
    /** chat_file_call_func_keep_upload = 1 */
    public static final int ChatFile_kCallFuncKeepUpload = 1;
    /** chat_file_call_func_cancel_upload = 2 */
    public static final int ChatFile_kCallFuncCancelUpload = 2;
    /** chat_file_call_func_cancel_upload_for_delete = 3 为删除文件取消上传接口 */
    public static final int ChatFile_kCallFuncCancelUploadForDelete = 3;
    /** chat_file_call_func_begin_download = 4 */
    public static final int ChatFile_kCallFuncBeginDownload = 4;
    /** chat_file_call_func_cancel_download  = 5 */
    public static final int ChatFile_kCallFuncCancelDownload = 5;
    /** chat_file_call_func_cancel_download_for_delete = 6  为删除文件取消下载*/
    public static final int ChatFile_kCallFuncCancelDownloadForDelete = 6;
    /** chat_file_call_func_revoke = 7 */
    public static final int ChatFile_kCallFuncRevoke = 7;
    /**
     * chat_file_call_func_record_file_messages = 8
     * 记录文件消息
     */
    public static final int ChatFile_kCallFuncRecordFileMessages = 8;
    /**
     * chat_file_call_func_record_file_messages_for_chatting_record = 9
     * 为聊天记录记录文件消息
     */
    public static final int ChatFile_kCallFuncRecordFileMessagesForChattingRecord = 9;
    /**
     * chat_file_call_func_reset_file_messages_for_chatting_record = 10
     * 重置聊天记录的文件消息
     */
    public static final int ChatFile_kCallFuncResetFileMessagesForChattingRecord = 10;
    /**
     * chat_file_call_func_record_file_msg_and_reset_file_info = 11
     * 记录文件消息，并且重置文件信息
     */
    public static final int ChatFile_kCallFuncRecordFileMessageAndResetFileInfo = 11;
    /** chat_file_call_func_check_if_file_type_support_to_send = 12*/
    public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToSend = 12;
    /** chat_file_call_func_get_supported_file_types_to_send = 13*/
    public static final int ChatFile_kCallFuncGetSupportedFileTypesToSend = 13;
    /** chat_file_call_func_check_if_file_type_inhibit_to_send = 14*/
    public static final int ChatFile_kCallFuncCheckIfFileTypeInhibitToSend = 14;
    /** chat_file_call_func_get_inhibit_file_types_to_send = 15 禁止发送的文件类型*/
    public static final int ChatFile_kCallFuncGetInhibitFileTypesToSend = 15;
    /** chat_file_call_func_check_if_file_support_to_open = 16*/
    public static final int ChatFile_kCallFuncCheckIfFileTypeSupportToOpen = 16;
    /** chat_file_call_func_get_supported_file_types_to_open = 17*/
    public static final int ChatFile_kCallFuncGetSupportedFileTypesToOpen = 17;
    /** chat_file_call_func_remove_all_files_of_meeting = 18 移除当前会议相关文件数据 */
    public static final int ChatFile_kCallFuncRemoveAllFilesOfMeeting = 18;
    /** chat_file_call_func_download_succeed = 19 文件下载成功 */
    public static final int ChatFile_kCallFuncDownloadSucceed = 19;
    /**
     * chat_file_call_func_upadte_current_chatting_record_meeting_id = 20
     * 更新当前聊天记录的会议 ID
     */
    public static final int ChatFile_kCallFuncUpdateCurrentChattingRecordMeetingId = 20;
    /** chat_file_call_func_get_current_chatting_record_meeting_id = 21 获取当前聊天记录的会议 ID */
    public static final int ChatFile_kCallFuncGetCurrentChattingRecordMeetingId = 21;

    /** chat_message_event */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMessageChatMessageEvent {}
    /** chat_message_event_show_chat_tips = 0 */
    public static final int ChatMessage_kEventShowChatTips = 0;
    /**
     * wemeet_chat_message_event_chat_unread_info_changed = 1
     * 未读消息信息变化
     */
    public static final int ChatMessage_kEventChatUnReadInfoChanged = 1;
    /**
     * wemeet_chat_message_event_get_meeting_notice_is_read = 2
     * 获取会议公告是否已读的结果
     */
    public static final int ChatMessage_kEventGetMeetingNoticeIsRead = 2;
    /**
     * wemeet_chat_message_event_meeting_notice_is_read_update = 3
     * 会议公告已读状态更新
     */
    public static final int ChatMessage_kEventMeetingNoticeIsReadUpdate = 3;
    /**
     * wemeet_chat_message_event_get_unread_msg_count = 4
     * 获取未读消息数
     */
    public static final int ChatMessage_kEventGetUnReadMsgCount = 4;

    /** chat_message_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMessageChatMessageCallFunc {}
    /**
     * chat_message_call_func_show_chat_tips = 0
     * 改变 chat tip 显示状态
     */
    public static final int ChatMessage_kCallFuncShowChatTips = 0;
    /**
     * chat_message_call_func_chat_unread_info_changed = 1
     * 变更未读消息数
     */
    public static final int ChatMessage_kCallFuncChatUnReadInfoChanged = 1;
    /**
     * chat_message_call_func_get_meeting_notice_is_read = 2
     * 获取会议公告是否已读
     */
    public static final int ChatMessage_kCallFuncGetMeetingNoticeIsRead = 2;
    /**
     * chat_message_call_func_meeting_notice_is_read_update = 3
     * 更新会议公告已读状态
     */
    public static final int ChatMessage_kCallFuncMeetingNoticeIsReadUpdate = 3;
    /**
     * chat_message_call_func_get_unread_msg_count = 4
     * 获取未读消息数
     */
    public static final int ChatMessage_kCallFuncGetUnReadMsgCount = 4;

    /** chat_private_chat_members_biz_event */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizEvent {}
    /**
     * chat_private_chat_members_model_event_update_all_user_list = 0
     * 成员列表更新
     */
    public static final int PrivateChatMembersBiz_kEventUpdateAllUserList = 0;

    /**
     * chat_private_chat_members_biz_event_update_all_search_user_list = 1
     * 搜索结果成员列表更新
     */
    public static final int PrivateChatMembersBiz_kEventUpdateAllSearchUserList = 1;

    /** chat_private_chat_members_biz_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatMembersBizPrivateChatMembersBizCallFunc {}
    /**
     * chat_private_chat_members_biz_call_func_activate = 0
     * 激活
     */
    public static final int PrivateChatMembersBiz_kCallFuncActivate = 0;

    /**
     * chat_private_chat_members_biz_call_func_deactivate = 1
     * 去激活
     */
    public static final int PrivateChatMembersBiz_kCallFuncDeactivate = 1;

    /**
     * chat_private_chat_members_biz_call_func_search_members = 2
     * 搜索成员
     */
    public static final int PrivateChatMembersBiz_kCallFuncSearchMembers = 2;

    /**
     * chat_private_chat_members_biz_call_func_cancel_search = 3
     * 取消搜索
     */
    public static final int PrivateChatMembersBiz_kCallFuncCancelSearch = 3;

    /**
     * chat_private_chat_members_biz_call_func_can_load_more = 4
     * 判断是否可以加载更多
     */
    public static final int PrivateChatMembersBiz_kCallFuncCanLoadMore = 4;

    /**
     * chat_private_chat_members_biz_call_func_load_more = 5
     * 加载更多
     */
    public static final int PrivateChatMembersBiz_kCallFuncLoadMore = 5;

    /** chat_control_event */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatControlChatControlEvent {}
    /**
     * chat_event_control = 1
     * 禁言通知
     */
    public static final int ChatControl_kEventOnForbidChat = 1;

    /**
     * chat_event_shield_msg = 2
     * 屏蔽本成员信息通知
     */
    public static final int ChatControl_kEventOnShieldMsg = 2;

    /**
     * chat_event_shield_user_msg = 3
     * 本成员屏蔽其它成员信息通知
     */
    public static final int ChatControl_kEventOnShieldUserMsg = 3;

    /**
     * chat_event_get_shield_info = 0
     * 获取屏蔽成员列表
     */
    public static final int ChatControl_kEventOnGetShieldInfo = 0;

    /**
     * chat_event_get_manual_check_entrance_info = 4
     * 获取人工审核入口信息
     */
    public static final int ChatControl_kEventOnGetManualCheckEntranceInfo = 4;

    /**
     * chat_event_on_get_manual_check_entrance_info_push = 5
     * 人工审核入口信息推送
     */
    public static final int ChatControl_kEventOnGetManualCheckEntranceInfoPush = 5;

    /**
     * chat_event_manual_check_reset_password = 6
     * 人工审核重置密码
     */
    public static final int ChatControl_kEventOnManualCheckResetPassword = 6;

    /** wemeet_chat_control_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatControlChatControlCallFunc {}
    /**
     * chat_call_func_forbid_chat = 0
     * 设置全员禁言
     */
    public static final int ChatControl_kCallFuncForbidChat = 0;

    /**
     * chat_call_func_shield_msg = 1
     * 屏蔽成员
     */
    public static final int ChatControl_kCallFuncShieldMsg = 1;

    /**
     * chat_call_func_shiled_user_msg = 2
     * 本成员单独选择不接收某参会人员的消息
     */
    public static final int ChatControl_kCallFuncShieldUserMsg = 2;

    /**
     * chat_call_func_get_sensitive_word_edit_url = 3
     * 获取敏感词编辑入口
     */
    public static final int ChatControl_kCallFuncGetSensitiveWordEditUrl = 3;

    /**
     * chat_call_func_is_msg_shield = 4
     * 该成员是否已被屏蔽
     */
    public static final int ChatControl_kCallFuncIsMsgShield = 4;

    /**
     * chat_call_func_start_get_shield_info = 5
     * 开始获取屏蔽信息
     */
    public static final int ChatControl_kCallFuncStartGetShieldInfo = 5;

    /**
     * chat_call_func_stop_get_shield_info = 6
     * 停止获取屏蔽信息
     */
    public static final int ChatControl_kCallFuncStopGetShieldInfo = 6;

    /**
     * chat_call_func_get_manual_check_entrance_info = 7
     * 获取人工审核入口信息
     */
    public static final int ChatControl_kCallFuncGetManualCheckEntranceInfo = 7;

    /**
     * chat_call_func_query_manual_check_entrance_info = 8
     * 查询人工审核配置
     */
    public static final int ChatControl_kCallFuncQueryManualCheckEntranceInfo = 8;

    /**
     * chat_call_func_modify_manual_check_entrance_info = 9
     * 修改人工审核配置
     */
    public static final int ChatControl_kCallFuncModifyManualCheckEntranceInfo = 9;

    /**
     * chat_call_func_manual_check_reset_password = 10
     * 人工审核重置密码
     */
    public static final int ChatControl_kCallFuncManualCheckResetPassword = 10;

    /**
     * private_chat_record_event
     * 私聊成员信息变更
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordChatEvent {}
    /**
     * chat_event_private_chat_user_name_change = 0
     * 私聊对象变更
     */
    public static final int PrivateChatRecord_kEventPrivateChatUserChange = 0;
    /**
     * chat_event_private_chat_attendee_list_change = 1
     * 私聊成员列表更新
     */
    public static final int PrivateChatRecord_kEventPrivateChatAttendeeListUpdate = 1;
    /**
     * chat_event_private_chat_user_im_info_update = 2
     * 私聊成员 IM 信息更新
     */
    public static final int PrivateChatRecord_kEventPrivateChatUserIMInfoUpdate = 2;

    /**
     * wemeet_chat_private_chat_record_call_func
     * 私聊成员信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPrivateChatRecordPrivateChatRecordCallFunc {}
    /**
     * wemeet_chat_private_chat_record_call_func_set_private_chat_user_info = 0
     * 设置与谁进行私聊
     */
    public static final int PrivateChatRecord_kCallFuncSetPrivateChatUserInfo = 0;
    /**
     * wemeet_chat_private_chat_record_call_func_get_private_chat_user_info = 1
     * 获取与谁进行私聊
     */
    public static final int PrivateChatRecord_kCallFuncGetPrivateChatUserInfo = 1;
    /**
     * wemeet_chat_private_chat_record_call_func_private_chat_attendee_history_list = 2
     * 私聊成员信息列表
     */
    public static final int PrivateChatRecord_kCallFuncGetAttendeeHistoryList = 2;
    /**
     * wemeet_chat_private_chat_record_call_func_get_im_user_name = 3
     * 获取 IM 成员信息
     */
    public static final int PrivateChatRecord_kCallFuncGetIMUserName = 3;
    /**
     * wemeet_chat_private_chat_record_call_func_private_chat_need_im_user_info = 4
     * 判断私聊成员信息是否完整
     */
    public static final int PrivateChatRecord_kCallFuncNeedIMUserInfo = 4;
    /**
     * wemeet_chat_private_chat_record_call_func_private_chat_append_im_user_info = 5
     * 追加 IM 成员信息
     */
    public static final int PrivateChatRecord_kCallFuncAppendIMUserInfo = 5;

    /**
     * wemeet_chat_im_live_group_call_func
     * chat im live group 的函数列表
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMLiveGroupChatIMLiveGroupCallFunc {}
    /**
     * wemeet_chat_im_live_group_get_group_id_for_webinar = 4
     * 获取 Webinar 群组 ID
     */
    public static final int ChatIMLiveGroup_kCallFuncGetGroupIDForWebinar = 4;

    /**
     * chat_policy_event
     * 聊天权限
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMPolicyChatIMPolicyEvent {}
    /**
     * chat_policy_event_authority_changed = 0
     * 聊天权限变化的通知
     */
    public static final int ChatIMPolicy_kEventAuthorityInfoChanged = 0;

    /**
     * chat_policy_call_func
     * 聊天权限
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatIMPolicyChatIMPolicyCallFunc {}
    /**
     * chat_policy_call_func_get_authority_info = 0
     * 获取权限信息
     */
    public static final int ChatIMPolicy_kCallFuncGetAuthorityInfo = 0;
    /**
     * chat_policy_call_func_get_forbid_chat_authority_info = 1
     * 获取禁言权限信息
     */
    public static final int ChatIMPolicy_kCallFuncGetForbidChatAuthorityInfo = 1;
    /**
     * chat_policy_call_func_get_policy = 2
     * 获取聊天策略
     */
    public static final int ChatIMPolicy_kCallFuncGetPolicy = 2;
    /**
     * chat_policy_call_func_set_policy = 3
     * 设置聊天策略
     */
    public static final int ChatIMPolicy_kCallFuncSetPolicy = 3;
    /**
     * chat_policy_call_func_get_policy_for_panelist = 4
     * 获取嘉宾策略
     */
    public static final int ChatIMPolicy_kCallFuncGetPolicyForPanelist = 4;
    /**
     * chat_policy_call_func_get_policy_for_attendee = 5
     * 获取观众策略
     */
    public static final int ChatIMPolicy_kCallFuncGetPolicyForAttendee = 5;
    /**
     * chat_policy_call_func_get_policy_for_waitingroom = 6
     * 获取等候室里的策略
     */
    public static final int ChatIMPolicy_kCallFuncGetPolicyForWaitingRoom = 6;
    /**
     * chat_policy_call_func_set_policy_for_waiting_room = 7
     * 设置等候室里的聊天策略
     */
    public static final int ChatIMPolicy_kCallFuncSetPolicyForWaitingRoom = 7;
    /**
     * chat_policy_call_func_can_share_open_app_for_policy = 8
     * 是否允许分享 open app 的消息
     */
    public static final int ChatIMPolicy_kCallFuncCanShareOpenAppForPolicy = 8;
    /**
     * chat_policy_call_func_can_send_emoji_for_policy = 9
     * 是否允许发送 emoji
     */
    public static final int ChatIMPolicy_kCallFuncCanSendEmojiForPolicy = 9;

    /** emoji_res_event */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiResEmojiResEvent {}
    /**
     * emoji_res_event_complete = 0
     * emoji 资源相关事件
     */
    public static final int EmojiRes_kEventEmojiResComplete = 0;

    /** emoji_res_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetEmojiResEmojiResCallFunc {}
    /**
     * emoji_res_call_func_get_emoji_res_list = 0
     * 拉取 emoji&贴图列表
     */
    public static final int EmojiRes_kCallFuncGetEmojiResList = 0;
    /**
     * emoji_res_call_func_get_one_emoji_res = 1
     * 获取单个 emoji&贴图资源
     */
    public static final int EmojiRes_kCallFuncGetOneEmojiRes = 1;
    /**
     * emoji_res_call_func_report_click = 2
     * 上报点击 emoji&贴图
     */
    public static final int EmojiRes_kCallFuncReportClick = 2;
    /**
     * emoji_res_call_func_report_explore = 3
     * 上报展示 emoji&贴图
     */
    public static final int EmojiRes_kCallFuncReportExplore = 3;
    /**
     * emoji_res_call_func_set_entrance_type = 4
     * 设置 emoji&贴图入口
     */
    public static final int EmojiRes_kCallFuncSetEntranceType = 4;
    /**
     * emoji_res_call_func_random_get_emoji_res_list = 5
     * 随机拉取 emoji&贴图列表
     */
    public static final int EmojiRes_kCallFuncRandomGetEmojiResList = 5;

    /** chat_record_event */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatRecordChatRecordEvent {}
    /**
     * chat_event_msg_list = 1
     * 聊天信息列表
     */
    public static final int ChatRecord_kEventMsgList = 1;
    /**
     * chat_event_get_msg_id = 2
     * 获取信息 ID
     */
    public static final int ChatRecord_kEventGetMsgID = 2;
    /**
     * chat_event_get_key_form_server_suc = 3
     * 从服务器获取 key 成功
     */
    public static final int ChatRecord_kEventGetKeyFromServerSuc = 3;
    /**
     * chat_event_find_msg_list = 4
     * 查找消息列表结果
     */
    public static final int ChatRecord_kEventFindMsgList = 4;
    /**
     * chat_event_chat_key_ready = 5
     * chat key 已准备好
     */
    public static final int ChatRecord_kEventChatKeyReady = 5;
    /**
     * chat_event_chat_save_result = 6
     * 保存消息结果
     */
    public static final int ChatRecord_kEventChatSaveResult = 6;
    /**
     * chat_event_chat_delete_msg = 7
     * 删除消息
     */
    public static final int ChatRecord_kEventChatDeleteMsg = 7;
    /**
     * chat_event_chat_save_unifiedmsg_result = 8
     * 保存统一消息结果
     */
    public static final int ChatRecord_kEventChatSaveUnifiedMsgResult = 8;
    /**
     * chat_event_chat_msg_list_reset = 9
     * 消息列表重置
     */
    public static final int ChatRecord_kEventChatMsgListReset = 9;

    /** wemeet_chat_record_call_func */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatRecordChatRecordCallFunc {}
    /**
     * wemeet_chat_record_call_func_save_msg = 1
     * 保存消息
     */
    public static final int ChatRecord_kCallFuncSaveMsg = 1;
    /**
     * wemeet_chat_record_call_func_get_msg_list = 2
     * 获取信息
     */
    public static final int ChatRecord_kCallFuncGetMsgList = 2;
    /**
     * wemeet_chat_record_call_func_find_msg = 3
     * 通过信息 ID 获取信息
     */
    public static final int ChatRecord_kCallFuncFindMsg = 3;
    /**
     * wemeet_chat_record_call_func_get_msg_id = 4
     * 获取信息 ID
     */
    public static final int ChatRecord_kCallFuncGetMsgID = 4;
    /**
     * wemeet_chat_record_call_func_update_msg_status = 5
     * 更新消息状态
     */
    public static final int ChatRecord_kCallFuncUpdateMsgStatus = 5;
    /**
     * wemeet_chat_record_call_func_get_im_module_ready = 8
     * IM 模块是否准备好
     */
    public static final int ChatRecord_kCallFuncGetIMModuleReady = 8;
    /**
     * wemeet_chat_record_call_func_update_msg_from_server = 9
     * 更新服务器消息
     */
    public static final int ChatRecord_kCallFuncUpdateMsgFromServer = 9;
    /**
     * wemeet_chat_record_call_func_delete_all_msg = 7
     * 删除所有消息
     */
    public static final int ChatRecord_kCallFuncDeleteAllMsg = 7;
    /**
     * wemeet_chat_record_call_func_delete_msg = 6
     * 删除消息
     */
    public static final int ChatRecord_kCallFuncDeleteMsg = 6;
    /**
     * wemeet_chat_record_call_func_set_all_msg_fail = 10
     * 全部消息置为失败
     */
    public static final int ChatRecord_kCallFuncSetAllMsgFail = 10;
    /**
     * wemeet_chat_record_call_func_update_msg_list_status = 11
     * 更新消息列表状态
     */
    public static final int ChatRecord_kCallFuncUpdateMsgListStatus = 11;

    /**
     * wemeet_chat_record_call_func_update_one_msg = 12
     * 更新某条消息
     */
    public static final int ChatRecord_kCallFuncUpdateOneMsg = 12;

    /**
     * wemeet_chat_record_call_func_save_unified_msg = 13
     * 保存统一消息
     */
    public static final int ChatRecord_kCallFuncSaveUnifiedMsg = 13;

    /**
     * wemeet_chat_record_call_func_set_update_msg_status_with_msg_id = 14
     * 根据消息 ID 更新消息状态
     */
    public static final int ChatRecord_kCallFuncUpdateMsgStatusWithMsgId = 14;

    /** chat_send_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatSendType {}
    /** chat_send_type_text = 0 文字消息 */
    public static final int Chat_kSendTextMessage = 0;
    /** chat_send_type_image = 1 图片消息 */
    public static final int Chat_kSendImageMessage = 1;
    /** chat_send_type_file = 2 文件消息 */
    public static final int Chat_kSendFileMessage = 2;
    /** chat_send_type_mixed = 3 图文混排 */
    public static final int Chat_kSendMixedMessage = 3;

    /** chat_file_trans_status 文件传输状态 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatFileTransStatus {}
    /** chat_file_status_prepare_upload = 0  文件准备上传*/
    public static final int Chat_kFileStatusPrepareUpload = 0;
    /** chat_file_status_uploading = 1 文件正在上传 */
    public static final int Chat_kFileStatusUploading = 1;
    /** chat_file_status_pause_upload = 2 文件暂停上传 */
    public static final int Chat_kFileStatusPauseUpload = 2;
    /** chat_file_status_upload_successed = 3  文件上传成功*/
    public static final int Chat_kFileStatusUploadSuccessed = 3;
    /** chat_file_status_upload_failed = 4 文件上传失败 */
    public static final int Chat_kFileStatusUploadFailed = 4;
    /** chat_file_status_not_download = 5 文件没有被下载 */
    public static final int Chat_kFileStatusNotDownload = 5;
    /** chat_file_status_prepare_download = 6 文件准备下载  */
    public static final int Chat_kFileStatusPrepareDownload = 6;
    /** chat_file_status_downloading = 7 文件正在下载 */
    public static final int Chat_kFileStatusDownloading = 7;
    /** chat_file_status_pause_download = 8 文件暂停下载 */
    public static final int Chat_kFileStatusPauseDownload = 8;
    /** chat_file_status_download_successed = 9 文件下载成功 */
    public static final int Chat_kFileStatusDownloadSuccessed = 9;
    /** chat_file_status_download_failed = 10 文件下载失败 */
    public static final int Chat_kFileStatusDownloadFailed = 10;
    /** chat_file_status_unrecognized = 11 文件状态未知 */
    public static final int Chat_kFileStatusUnrecognized = 11;
    /** chat_file_status_expired = 12 文件已失效 */
    public static final int Chat_kFileStatusExpired = 12;

    /** chat_receiver_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatReceiverType {}
    /** chat_receiver_unknown = 0 未知接收人类型  */
    public static final int Chat_kReceiverUnknown = 0;
    /** chat_receiver_user = 1 用户单人接收类型 */
    public static final int Chat_kReceiverUser = 1;
    /** chat_receiver_all_of_in_meeting_users = 2 会议中全部成员接收类型 */
    public static final int Chat_kReceiverAllOfInMeetingUsers = 2;
    /** chat_receiver_all_of_waiting_room_users = 3 等候室全部成员接收类型 */
    public static final int Chat_kReceiverAllOfWaitingRoomUsers = 3;
    /** chat_receiver_all_of_panelists = 4 嘉宾全部成员接收类型 */
    public static final int Chat_kReceiverAllOfPanelists = 4;
    /** chat_receiver_all_of_panelists_and_attendees = 5 嘉宾和观众全部成员接收类型 */
    public static final int Chat_kReceiverAllOfPanelistsAndAttendees = 5;
    /** chat_receiver_waiting_room_user = 6 等候室成员接收类型 */
    public static final int Chat_kReceiverWaitingRoomUser = 6;
    /** chat_receiver_waiting_room_host = 7 等候室主持人接收类型 */
    public static final int Chat_kReceiverWaitingRoomHost = 7;
    /** chat_receiver_all_of_breakout_room_users = 8 分组讨论室全部成员接收类型 */
    public static final int Chat_kReceiverAllOfBreakoutRoomUsers = 8;

    /** chat_situation */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatSituation {}
    /** chat_situation_in_meeting = 1 会中情况 */
    public static final int Chat_kChatSituation_InMeeting = 1;
    /** chat_situation_after_meeting = 2 会后情况 */
    public static final int Chat_kChatSituation_AfterMeeting = 2;
    /** chat_situation_waiting_room = 3 等候室情况 */
    public static final int Chat_kChatSituation_WaitingRoom = 3;

    /** chat_msg_format */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgImageFormat {}
    /** chat_msg_format_jpg = 1 */
    public static final int Chat_kMsgFormat_Jpg = 1;
    /** chat_msg_format_gif = 2 */
    public static final int Chat_kMsgFormat_Gif = 2;
    /** chat_msg_format_png = 3 */
    public static final int Chat_kMsgFormat_Png = 3;
    /** chat_msg_format_bmp = 4 */
    public static final int Chat_kMsgFormat_Bmp = 4;
    /** chat_msg_format_unknow = 5 */
    public static final int Chat_kMsgFormat_Unknow = 5;

    /** chat_msg_image_level */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgImageLevel {}
    /** chat_msg_image_level_original = 0 原图大小 */
    public static final int Chat_kMsgImageLevel_Orig = 0;
    /** chat_msg_image_level_compression = 1 压缩缩略图 */
    public static final int Chat_kMsgImageLevel_Compression = 1;
    /** chat_msg_image_level_hd = 2 高清缩略图 */
    public static final int Chat_kMsgImageLevel_HD = 2;

    /** chat_msg_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatMsgType {}
    /** chat_msg_type_normal = 0 普通消息 */
    public static final int Chat_kMsgType_Normal = 0;
    /** chat_msg_type_tip = 1 TIP 消息 */
    public static final int Chat_kMsgType_Tip = 1;
    /** chat_msg_type_private_chat = 2 私聊消息 */
    public static final int Chat_kMsgType_PrivateChat = 2;
    /** chat_msg_type_red_packet_send = 3 红包发送者 */
    public static final int Chat_kMsgType_RedPacketSend = 3;
    /** chat_msg_type_red_packet_receipt = 4 红包领取者 */
    public static final int Chat_kMsgType_RedPacketReceipt = 4;
    /** chat_msg_tyep_bullet_emoji = 5 弹幕 emoji */
    public static final int Chat_kMsgType_BulletEmoji = 5;

    /** chat_msg_scope */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatMsgScope {}
    /** chat_msg_scope_normal = 0 */
    public static final int Chat_kChatMsgScopeNormal = 0;
    /** chat_msg_scope_in_meeting = 1 */
    public static final int Chat_kChatMsgScopeInMeeting = 1;

    /** chat_room_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatRoomType {}
    /** chat_room_type_none = -1 未知类型 */
    public static final int Chat_kRoomTypeNone = -1;
    /** chat_room_type_metting = 0 会议 类型*/
    public static final int Chat_kRoomTypeMeeting = 0;
    /** chat_room_type_waittingRoom = 1 等候室 类型*/
    public static final int Chat_kRoomTypeWaitingroom = 1;
    /** chat_room_type_watch_live = 2 直播 类型*/
    public static final int Chat_kRoomTypeWatchLiveRoom = 2;
    /** chat_room_type_webinar_live = 3 Webinar 直播类型 */
    public static final int Chat_kRoomTypeWebinarLiveRoom = 3;
    /** chat_room_broadcast_breakout = 4 分组讨论广播 */
    public static final int Chat_kRoomTypeBreakoutBroadcastRoom = 4;

    /** chat_find_msg_reason */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatFindMsgReason {}
    /** chat_find_msg_reason_reason_unknow = 0  */
    public static final int Chat_kChatFindMsgReasonUnknow = 0;
    /** chat_find_msg_reason_reason_revoke = 1  */
    public static final int Chat_kChatFindMsgReasonRevoke = 1;
    /** chat_find_msg_reason_reason_push_revoke = 2 */
    public static final int Chat_kChatFindMsgReasonPushRevoke = 2;
    /** chat_find_msg_reason_reason_resend = 3  */
    public static final int Chat_KChatFindMsgReasonReSend = 3;
    /** chat_find_msg_reason_reason_download = 4  */
    public static final int Chat_KChatFindMsgReasonDownload = 4;
    /** chat_find_msg_reason_reason_on_receive_self = 5  */
    public static final int Chat_KChatFindMsgReasonOnReceiveSelf = 5;

    /** chat_element_biz_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatElemBizType {}
    /** chat_face_element_text = 0 文本  */
    public static final int Chat_kChatElemBizTypeText = 0;
    /** chat_face_element_biz_type_face = 1 表情 */
    public static final int Chat_kChatElemBizTypeFace = 1;
    /** chat_face_element_biz_type_red_packet = 2 红包 */
    public static final int Chat_kChatElemBizTypeRedPacket = 2;
    /** chat_face_element_biz_type_red_packet_receipt  = 3 红包领取回执 */
    public static final int Chat_kChatElemBizTypeRedPacketReceipt = 3;
    /** chat_face_element_biz_type_pic = 4 图片 */
    public static final int Chat_kChatElemBizTypePic = 4;
    /** chat_face_element_biz_type_chat_control = 5 聊天管控 */
    public static final int Chat_kChatElemBizTypeChatControl = 5;
    /** chat_face_element_biz_type_notice = 6  公告*/
    public static final int Chat_kChatElemBizTypeNotice = 6;
    /** chat_face_element_biz_type_open_app = 7 open-app 消息 */
    public static final int Chat_kChatElemBizTypeOpenApp = 7;
    /** chat_face_element_biz_type_file = 8 */
    public static final int Chat_kChatElemBizTypeFile = 8;
    /** chat_face_element_biz_type_webinar_red_packet = 9 直播红包 */
    public static final int Chat_kChatElemBizTypeWebinarRedPacket = 9;
    /** chat_face_element_biz_type_webinar_red_packet_receipt = 10 直播红包领取回执 */
    public static final int Chat_kChatElemBizTypeWebinarRedPacketReceipt = 10;
    /** chat_face_element_biz_type_tip = -1 TIPS 消息 */
    public static final int Chat_kChatElemBizTypeTip = -1;

    /** chat_face_index */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatFaceElemIndex {}
    /** chat_face_element_index_ok = 0 ok */
    public static final int Chat_kFaceElemIndexOk = 0;
    /** chat_face_element_index_handsup = 1 举手 */
    public static final int Chat_kFaceElemIndexHandsup = 1;
    /** chat_face_element_index_thumb = 2 点赞 */
    public static final int Chat_kFaceElemIndexThumb = 2;
    /** chat_face_element_index_applaud = 3 拍手 */
    public static final int Chat_kFaceElemIndexApplaud = 3;
    /** chat_face_element_index_wulian = 4 五连 */
    public static final int Chat_kFaceElemIndexWulian = 4;
    /** chat_face_element_index_ziya = 5 */
    public static final int Chat_kFaceElemIndexZiya = 5;
    /** chat_face_element_index_touxiao = 6 */
    public static final int Chat_kFaceElemIndexTouxiao = 6;
    /** chat_face_element_index_potiweixiao = 7 */
    public static final int Chat_kFaceElemIndexPotiweixiao = 7;

    /** chat_face_index_begin = -1 */
    public static final int Chat_kFaceElemIndexBegin = -1;
    /** chat_face_index_end = 8 循环结束标记 */
    public static final int Chat_kFaceElemIndexEnd = 8;

    /** chat_msg_element_status */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatMsgStatus {}
    /** chat_msg_element_status_invalid = -1  */
    public static final int Chat_kTIMMsgInvalid = -1;
    /** chat_msg_element_status_sending = 1 */
    public static final int Chat_kTIMMsgSending = 1;
    /** chat_msg_element_status_send_success = 2 */
    public static final int Chat_kTIMMsgSendSucc = 2;
    /** chat_msg_element_status_send_fail = 3 */
    public static final int Chat_kTIMMsgSendFail = 3;
    /** chat_msg_element_status_local_imported = 5 */
    public static final int Chat_kTIMMsgLocalImported = 5;
    /** chat_msg_element_status_deleted = 4 */
    public static final int Chat_kTIMMsgDeleted = 4;
    /** chat_msg_element_status_revoked = 6 */
    public static final int Chat_kTIMMsgRevoked = 6;
    /** chat_msg_element_status_canceled = 7 */
    public static final int Chat_kTIMMsgCanceled = 7;
    /** chat_msg_element_status_shielded = 8 */
    public static final int Chat_kTIMMsgShielded = 8;
    /**
     * Completes the message status group at 9, after shielded at 8. The group's values are -1 for
     * invalid and 1 through 9, declared out of numeric order (local imported 5 comes before
     * deleted 4). No status in this group uses 0, so an int field that Java leaves at its default
     * of 0 matches none of these statuses rather than sending or invalid.
     */
    public static final int Chat_kTIMMsgPrepare = 9;

    /** chat_element_type 聊天消息内容结构*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatElemType {}
    /** chat_element_type_text = 0 */
    public static final int Chat_kTIMElemText = 0;
    /** chat_element_type_image = 1 */
    public static final int Chat_kTIMElemImage = 1;
    /** chat_element_type_sound = 2 */
    public static final int Chat_kTIMElemSound = 2;
    /** chat_element_type_custom = 3 */
    public static final int Chat_kTIMElemCustom = 3;
    /** chat_element_type_file = 4 */
    public static final int Chat_kTIMElemFile = 4;
    /** chat_element_type_group_Tip = 5 */
    public static final int Chat_kTIMElemGroupTips = 5;
    /** chat_element_type_video = 9 */
    public static final int Chat_kTIMElemVideo = 9;
    /** chat_element_type_face = 6 */
    public static final int Chat_kTIMElemFace = 6;
    /** chat_element_type_location = 7 */
    public static final int Chat_kTIMElemLocation = 7;
    /** chat_element_type_group_Report = 8 */
    public static final int Chat_kTIMElemGroupReport = 8;
    /** chat_element_type_unknow = -1 */
    public static final int Chat_kTIMElemUnknow = -1;

    /** chat_conversation_group_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatGroupType {}
    /** chat_conversation_group_public = 0 */
    public static final int Chat_kTIMGroupPublic = 0;
    /** chat_conversation_group_private = 1 */
    public static final int Chat_kTIMGroupPrivate = 1;
    /** chat_conversation_group_chatroom = 2 */
    public static final int Chat_kTIMGroupChatRoom = 2;
    /** chat_conversation_group_bchatroom = 3 */
    public static final int Chat_kTIMGroupBChatRoom = 3;
    /** chat_conversation_group_avchatroom = 4 */
    public static final int Chat_kTIMGroupAVChatRoom = 4;

    /** chat_conversation_type */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatConversationType {}
    /**
     * Conversation type 0 marks an invalid conversation. Because an uninitialised Java int field
     * is 0, a conversation type that was never set reads as this invalid value and not as a real
     * kind.
     */
    public static final int Chat_kConversationInvalid = 0;
    /**
     * Conversation type 1 is the two-party kind, one step above the invalid value 0 and below the
     * group value 2.
     */
    public static final int Chat_kConversation2C = 1;
    /**
     * Conversation type 2 is the group kind. It shares the number 2 with Chat_kTIMGroupChatRoom in
     * the group type list just above, so code that stores both kinds of value must keep the two
     * apart.
     */
    public static final int Chat_kConversationGroup = 2;
    /**
     * Conversation type 3 is the system kind and the highest value in this group, which therefore
     * covers 0 through 3 with no gaps.
     */
    public static final int Chat_kConversationSystem = 3;

    /**
     * Chat 模块 Event 事件列表
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatEvent {}
    /** chat_event_create_conversation = 12  */
    public static final int Chat_kEventCreateConversation = 12;
    /** chat_event_delete_conversaton  = 13  */
    public static final int Chat_kEventDeleteConversaton = 13;
    /** chat_event_send_msg_result = 16 发送消息结果 */
    public static final int Chat_kEventSendMsgResult = 16;
    /** chat_event_get_msg_list = 14 获取信息*/
    public static final int Chat_kEventGetMsgList = 14;
    /** chat_event_revoke_chat_message = 11 撤回消息*/
    public static final int Chat_kEventRevokeChatMessage = 11;
    /** chat_event_force_offline = 4 被强制离线*/
    public static final int Chat_kEventForceOffline = 4;
    /** chat_event_chat_connect_changed = 3 IM 连接状态变化*/
    public static final int Chat_kEventChatConnectChanged = 3;
    /** chat_event_user_sig_expired = 7 用户签名过期*/
    public static final int Chat_kEventUserSigExpired = 7;
    /** chat_event_new_msg = 8 IM 收到新消息事件 */
    public static final int Chat_kEventNewChatMessage = 8;
    /** chat_event_login = 1  */
    public static final int Chat_kEventLogin = 1;
    /** chat_event_logout = 2 */
    public static final int Chat_kEventLogout = 2;
    /** chat_event_join_chatgroup = 5 */
    public static final int Chat_kEventJoinChatGroup = 5;
    /** chat_event_leave_chatgroup = 6  */
    public static final int Chat_kEventLeaveChatGroup = 6;
    /** chat_event_conversaton_update = 9  */
    public static final int Chat_kEventConversatonUpdate = 9;
    /**
     * The chat event ids are declared out of order but together cover every value from 1 to 42,
     * with no gap and no 0. Group update takes 10, between conversation update at 9 and revoke
     * chat message at 11, so any new chat event needs a number above 42 to avoid a collision.
     */
    public static final int Chat_kEventGroupUpdate = 10;
    /**
     * Chat event 15 reports an unread reset. The matching call function Chat_kCallFuncResetUnRead
     * is 12, and chat event 12 is create conversation, so event ids and call function ids are
     * separate numbering spaces. Comparing a received event id with a call function id by value
     * would match the wrong entry.
     */
    public static final int Chat_kEventResetUnReadMsg = 15;
    /** chat_event_new_emoji_message = 19 收到新的表情消息事件 */
    public static final int Chat_kEventNewEmojiMessage = 19;
    /** chat_event_msg_revoked = 18 消息撤回事件 */
    public static final int Chat_kEventMsgRevoked = 18;
    /** chat_event_find_msg = 17  */
    public static final int Chat_kEventFindMsg = 17;
    /** chat_event_chat_msgid_Ready = 21 消息 ID 已经准备好  */
    public static final int Chat_kEventChatMSGIDReady = 21;
    /** chat_event_chat_chat_ready = 20 聊天已经准备好 */
    public static final int Chat_kEventChatReady = 20;
    /** chat_event_chat_update_list = 22 消息列表更新 */
    public static final int Chat_kEventChatUpdateList = 22;
    /** chat_event_sending_msg = 23 消息发送中 */
    public static final int Chat_kEventSendingMsg = 23;
    /** chat_event_resending_msg = 24 消息重发  */
    public static final int Chat_kEventResendingMsg = 24;
    /** chat_event_upload_msg_progress = 25 上传进度 */
    public static final int Chat_kEventUploadMsgProgress = 25;
    /** chat_event_download_msg_progress = 26 下载进度 */
    public static final int Chat_kEventDownloadMsgProgress = 26;
    /** chat_event_cancel_msg_result = 27 消息取消结果 */
    public static final int Chat_kEventCancelMsgResult = 27;
    /** chat_event_delete_msg = 28 删除消息 */
    public static final int Chat_kEventDeleteMsg = 28;
    /** chat_event_send_broadcast_succ = 29 广播消息发送成功 */
    public static final int Chat_kEventSendBroadcastSucc = 29;
    /** chat_event_close_broadcast_menu = 30 关闭广播菜单 */
    public static final int Chat_kEventCloseBroadcastMenu = 30;
    /** chat_event_receive_bullet_tip = 31 收到弹幕提示 */
    public static final int Chat_kEventReceiveBulletTip = 31;
    /** chat_event_unread_msg_count_update = 32 未读消息数更新 */
    public static final int Chat_kEventUnReadMsgCountUpdate = 32;
    /** chat_event_show_chat_tide_popover = 33  弹出聊天引导页*/
    public static final int Chat_kEventShowChatTridePopover = 33;
    /** chat_event_send_msg = 34 发送消息*/
    public static final int Chat_kEventSendMessage = 34;
    /** chat_event_message_added = 35 聊天消息添加*/
    public static final int Chat_kEventMessageAdded = 35;
    /** chat_event_message_deleted = 36 消息被删除*/
    public static final int Chat_kEventMessageDeleted = 36;
    /** chat_event_message_updated = 37 消息被修改*/
    public static final int Chat_kEventMessageUpdated = 37;
    /** chat_event_message_added_for_succeed = 38 发送成功的消息被添加*/
    public static final int Chat_kEventMessageAddedForSucceed = 38;
    /** chat_event_msg_id_list = 39 消息 ID 列表*/
    public static final int Chat_kEventGetMsgIdList = 39;
    /** chat_event_convert_to_ui_msg = 40 转换消息*/
    public static final int Chat_kEventConvertToUIMsg = 40;
    /** chat_event_resend_happened = 41 重发消息*/
    public static final int Chat_kEventReSendMsgToast = 41;
    /** chat_event_im_user_status = 42 IM 用户状态*/
    public static final int Chat_kEventIMUserStatus = 42;



    /**
     * Chat 模块 Call Func 列表
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetChatChatCallFunc {}
    /** chat_call_func_create_conversation = 1  */
    public static final int Chat_kCallFuncCreateConversation = 1;
    /** chat_call_func_delete_coversation = 2  */
    public static final int Chat_kCallFuncDeleteConversation = 2;
    /** chat_call_func_join_chat_group = 4 */
    public static final int Chat_kCallFuncJoinChatGroup = 4;
    /** chat_call_func_leave_chat_group = 5 */
    public static final int Chat_kCallFuncLeaveChatGroup = 5;
    /** chat_call_func_create_chat_group = 3 */
    public static final int Chat_kCallFuncCreateChatGroup = 3;
    /** chat_call_func_delete_chat_group = 6  */
    public static final int Chat_kCallFuncDeleteChatGroup = 6;
    /** chat_call_func_send_msg_body = 7 发送文本消息 */
    public static final int Chat_kCallFuncSendTextMessage = 7;
    /** chat_call_func_send_emoji_msg_body = 8 发送表情消息*/
    public static final int Chat_kCallFuncSendEmojiMessage = 8;
    /** chat_call_func_revoke_chat_msg_body = 9 撤回消息*/
    public static final int Chat_kCallFuncRevokeChatMessage = 9;
    /** chat_call_func_get_msg_list = 10 获取更多消息*/
    public static final int Chat_kCallFuncGetMsgList = 10;
    /** chat_call_func_on_get_msg_list = 11  */
    public static final int Chat_kCallFuncOnGetMsgList = 11;
    /** chat_call_func_reset_un_read = 12  重置未读消息*/
    public static final int Chat_kCallFuncResetUnRead = 12;
    /** chat_call_func_get_unread_msg_count = 13  获取未读消息*/
    public static final int Chat_kCallFuncGetUnRead = 13;
    /** chat_call_func_find_msg = 14 根据消息 ID 搜索消息*/
    public static final int Chat_kCallFuncFindMsg = 14;
    /** chat_call_func_generate_im_user_name = 15 产生新的 IM 用户名称 */
    public static final int Chat_kCallFuncGenerateIMUserName = 15;
    /** chat_call_func_parse_im_user_name = 16 解析 IM 用户名称 */
    public static final int Chat_kCallFuncParseIMUserName = 16;
    /** chat_call_func_inc_unread_count = 17 增加未读消息计数 */
    public static final int Chat_kCallFuncIncUnreadCount = 17;
    /** chat_call_func_get_im_module_ready = 18 聊天模块是否准备好 */
    public static final int Chat_kCallFuncGetIMModuleReady = 18;
    /** chat_call_func_get_chat_key = 19 获取 IM 密钥*/
    public static final int Chat_kCallFuncGetChatKey = 19;
    /** chat_call_func_get_msg_id_ready = 20 消息 ID 准备*/
    public static final int Chat_kCallFuncGetMsgIDReady = 20;
    /** chat_call_func_set_tip_get_key_state = 21 设置 Tip 提示的状态*/
    public static final int Chat_kCallFuncSetChatKeyTipsState = 21;
    /** chat_call_func_get_tip_get_key_state = 22 获取 Tip 提示的状态  */
    public static final int Chat_kCallFuncGetChatKeyTipsState = 22;
    /** chat_call_func_send_waitingroom_text_msg = 23 在等候室发送文本消息  */
    public static final int Chat_kCallFuncSendTextMessageToWaitingRoom = 23;
    /** chat_call_func_send_watchlive_text_msg = 24 在观看直播室发送文本消息  */
    public static final int Chat_kCallFuncSendTextMessageToWatchLiveRoom = 24;
    /** chat_call_func_update_myself_profile_nick_name = 25 更新自己的昵称  */
    public static final int Chat_kCallFuncUpdateMySelfProfileNickName = 25;
    /** chat_call_func_login_to_server = 26 用户发起登录 */
    public static final int Chat_kCallFuncLogin = 26;
    /** chat_call_func_logout_to_server = 27 用户注销登录 */
    public static final int Chat_kCallFuncLogout = 27;
    /** chat_call_func_relogin_to_server = 28 重新登录  */
    public static final int Chat_kCallFuncReLogin = 28;
    /** chat_call_func_real_send_msg = 29 真实发送消息  */
    public static final int Chat_kCallFuncRealSendMessage = 29;
    /** chat_call_func_send_image_msg = 30 发送图片消息  */
    public static final int Chat_kCallFuncSendImageMessage = 30;
    /** chat_call_func_send_image_msg_to_waiting_room = 31 等候室发送图片消息  */
    public static final int Chat_kCallFuncSendImageMessageToWaitingRoom = 31;
    /** chat_call_func_download_msg_elem = 32  */
    public static final int Chat_kCallFuncDownloadMsgElemMessage = 32;
    /** chat_call_func_resend_msg = 34 重发消息  */
    public static final int Chat_kCallFuncReSendMsg = 34;
    /** chat_call_func_real_send_ex_msg = 35  */
    public static final int Chat_kCallFuncRealSendExMessage = 35;
    /** chat_call_func_cancel_send_msg = 36  */
    public static final int Chat_kCallFuncCancelSendMessage = 36;
    /** chat_call_func_del_msg = 37  */
    public static final int Chat_kCallFuncDeleteMessage = 37;
    /** chat_call_func_download_status = 38  */
    public static final int Chat_kCallFuncDownloadStatus = 38;
    /** chat_call_func_is_in_live_room = 39  */
    public static final int Chat_kCallFuncIsInLiveRoom = 39;
    /** chat_call_func_send_text_msg_to_all_panelist_for_attendee = 40  */
    public static final int Chat_kCallFuncSendTextMessageToAllPanelistForAttendee = 40;
    /** chat_call_func_send_text_msg_to_breakout_room = 41  */
    public static final int Chat_kCallFuncSendBroadcastTextMessageToBreakoutRoom = 41;
    /** chat_call_func_send_attendee_control_message = 42  */
    public static final int Chat_kCallFuncSendChatControlMessageToAllPanelistForAttendee = 42;
    /**
     * chat_call_func_get_broadcast_group_info = 43
     * 获取广播分组信息
     */
    public static final int Chat_kCallFuncGetBroadcastGroupInfo = 43;
    /**
     * chat_call_func_close_broadcast_menu = 44
     * 关闭广播菜单
     */
    public static final int Chat_kCallFuncCloseBroadcastMenu = 44;
    /**
     * chat_call_func_get_meeting_im_group_id = 45
     * 获取会议 IM 中的组的 ID
     */
    public static final int Chat_kCallFuncGetMeetingIMGroupID = 45;
    /**
     * chat_call_func_get_bullet_unread_count = 46
     * 获取没有看过的弹幕消息数量
     */
    public static final int Chat_kCallFuncGetBulletUnRead = 46;
    /**
     * chat_call_func_send_notice_message = 47
     * 发送公告消息
     */
    public static final int Chat_kCallFuncSendNoticeMessage = 47;
    /**
     * chat_call_func_read_notice_message = 48
     * 阅读公告消息
     */
    public static final int Chat_kCallFuncReadNoticeMessage = 48;
    /**
     * chat_call_func_send_openappmsg_to_meeting = 49
     * OpenApp 消息发送
     */
    public static final int Chat_kCallFuncSendOpenAppMessageToMeeting = 49;
    /**
     * chat_call_func_guide_popover_dismiss = 50
     * 关闭引导弹窗
     */
    public static final int Chat_kCallFuncGuidePopoverDismiss = 50;
    /**
     * chat_call_func_is_im_force_offline = 51
     * IM 是否被强制下线
     */
    public static final int Chat_kCallFuncIsIMForceOffline = 51;
    /**
     * chat_call_func_send_file_message = 52
     * 发送文件消息
     */
    public static final int Chat_kCallFuncSendFileMessage = 52;
    /**
     * chat_call_func_delete_received_file = 53
     * 删除接收的文件
     */
    public static final int Chat_kCallFuncDeleteReceivedFile = 53;
    /**
     * chat_call_func_real_send_file_message = 54
     * 真实发送文件消息
     */
    public static final int Chat_kCallFuncRealSendFileMessage = 54;
    /** chat_call_func_record_chat_panel_open_status = 55  */
    public static final int Chat_kCallFuncRecordChatPanelOpenStatus = 55;
    /** chat_call_func_get_chat_panel_open_status = 56  */
    public static final int Chat_kCallFuncGetChatPanelOpenStatus = 56;
    /** chat_call_func_send_file_msg_to_waiting_room = 57  */
    public static final int Chat_kCallFuncSendFileMessageToWaitingRoom = 57;
    /** chat_call_func_find_message = 58  */
    public static final int Chat_kCallFuncFindMessage = 58;
    /** chat_call_func_send_message = 59 发送消息*/
    public static final int Chat_kCallFuncSendMessage = 59;
    /**
     * Call function 60 follows send message at 59. The chat call function ids run from 1 to 69 but
     * skip 33, which sits between download message element at 32 and resend message at 34. The
     * chat record group uses 13 for saving a unified message and its save-result event is 8, so
     * these numbers do not match the value 60 here.
     */
    public static final int Chat_kCallFuncSendUnifiedMessage = 60;
    /**
     * Call function 61 takes the message conversion id, while the chat event group uses 40 for its
     * conversion event. The two lists are numbered on their own, so a result cannot be paired with
     * this request by number; code must check which group the value came from.
     */
    public static final int Chat_kCallFuncConvertToUIMsg = 61;
    /** chat_call_func_get_msg_list_before_msg_id = 62 根据消息 ID 获取数据列表*/
    public static final int Chat_kCallFuncGetMsgListBeforeMsgId = 62;
    /** chat_call_func_on_get_msg_list_before_msg_id = 63 根据消息 ID 获取数据列表的结果*/
    public static final int Chat_kCallFuncOnGetMsgListBeforeMsgId = 63;
    /** chat_call_func_resend_msg_by_msgid = 64 根据 msgid 重发消息 */
    public static final int Chat_kCallFuncResendMessageByMsgId = 64;
    /** chat_call_func_revoke_msg_by_msgid = 65 根据 msgid 撤回消息 */
    public static final int Chat_kCallFuncRevokeMessageByMsgId = 65;
    /** chat_call_func_delete_msg_by_msgid = 66 根据 msgid 删除消息 */
    public static final int Chat_kCallFuncDeleteMessageByMsgId = 66;
    /**
     * chat_call_func_update_chat_msg_body = 67
     * 消息内容更新
     */
    public static final int Chat_kCallFuncUpdateMsgContent = 67;
    /**
     * chat_call_func_update_chat_msg_custom_body = 68
     * 消息扩展内容更新
     */
    public static final int Chat_kCallFuncUpdateMsgExtContent = 68;

    /**
     * chat_call_func_pre_join_meeting = 69
     * 预入会
     */
    public static final int Chat_kCallFuncPreJoinMeeting = 69;

}

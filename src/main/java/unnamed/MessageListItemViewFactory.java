/*
 * Maps integer message view types to the item view classes of a chat message list and builds a
 * view for a type by reflection. The static block fills viewClasses once, when the class is first
 * used; createView looks up the type, falls back to MessageListSystemInfoItemView for any type
 * without an entry, and calls the class's declared one-argument Context constructor. Several types
 * share one class (234 and 257 both give the outgoing Tcnt2Doc view), and a key put twice keeps
 * only its last class. Incoming and outgoing variants often sit on neighbouring numbers, but which
 * one is lower differs from pair to pair, so the direction can't be read from the number.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.wework.msg.controller.MessageListIncomingWechatFileItemView;
import com.tencent.wework.msg.controller.MessageListOutgoingWechatFileItemView;
import com.tencent.wework.msg.controller.MessageListWorkFlowApplyExpenseItemView;
import com.tencent.wework.msg.controller.MessageListWorkFlowApplyVocationItemView;
import com.tencent.wework.msg.controller.MessageListWorkFlowApplyCommonItemView;
import com.tencent.wework.msg.controller.MessageListEncryptFailOutgoingItemView;
import com.tencent.wework.msg.model.MessageListMeetingAddNotifyItemView;
import com.tencent.wework.msg.model.MessageListMeetingAppointmentItemView;
import com.tencent.wework.msg.model.MessageListMeetingMissCallItemView;
import com.tencent.wework.msg.controller.MessageListLinkIncomingItemView;
import com.tencent.wework.msg.controller.MessageListLinkOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCheckInResultInComingItemView;
import com.tencent.wework.msg.views.MessageListCheckInResultOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCloseCloudServiceOpenTipsItemView;
import com.tencent.wework.msg.views.MessageListCloudDiskBaseItemView;
import com.tencent.wework.msg.views.MessageListEmergencyCardItemView;
import com.tencent.wework.msg.views.MessageListIncomingColleagueItemView;
import com.tencent.wework.msg.views.MessageListOutgoingColleagueItemView;
import com.tencent.wework.msg.views.MessageListNameCardInComingBaseItemView;
import com.tencent.wework.msg.views.MessageListNameCardOutgoingBaseItemView;
import com.tencent.wework.msg.views.MessageListIncomingLocationItemView;
import com.tencent.wework.msg.views.MessageListWeworkTeamJoinNotifyIncomingItemView;
import com.tencent.wework.msg.views.MessageListOutgoingLocationItemView;
import com.tencent.wework.msg.views.MessageListRedEnvelopeAckItemView;
import com.tencent.wework.msg.views.MessageListRedEnvelopeIncomingItemView;
import com.tencent.wework.msg.views.MessageListRedEnvelopeOutgoingItemView;
import com.tencent.wework.msg.views.CustomerTransferToolSummaryMessageItemView;
import com.tencent.wework.msg.views.MessageListAntiSpamRuleConfigurationItemView;
import com.tencent.wework.msg.views.MessageListAttendanceSummaryItemView;
import com.tencent.wework.msg.views.MessageListAppBrandIncomingItemView;
import com.tencent.wework.msg.views.MessageListAppBrandOutgoingItemView;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.wework.msg.views.MessageListVoiceIncomingItemView;
import com.tencent.wework.msg.views.MessageListWeAppTemplateCardListItemView;
import com.tencent.wework.msg.views.MessageListPVMergeSingleIncomingItemView;
import com.tencent.wework.msg.views.MessageListWeeklyUsageRateView;
import com.tencent.wework.msg.views.MessageListPVMergeSingleOutgoingItemView;
import com.tencent.wework.msg.views.MessageListVoiceOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCalEventShareIncomingItemView;
import com.tencent.wework.msg.views.MessageListCalEventShareOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCalendarScheduleItemView;
import com.tencent.wework.msg.views.MessageListClockReachedItemView;
import com.tencent.wework.msg.views.MessageListCollectionInComingItemView;
import com.tencent.wework.msg.views.MessageListCollectionOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCollectionVoteIncomingItemView;
import com.tencent.wework.msg.views.MessageListCollectionVoteOutgoingItemView;
import com.tencent.wework.msg.views.MessageListCustomerMassSendCombineMessageNotifyItemView;
import com.tencent.wework.msg.views.MessageListCustomerMassSendMessageNotifyItemView;
import com.tencent.wework.msg.views.MessageListCustomerMassSendMessageReviewFailedNotifyItemView;
import com.tencent.wework.msg.views.MessageListCustomerNotifyMsgItemView;
import com.tencent.wework.msg.views.MessageListCustomerTransferStatisticItemView;
import com.tencent.wework.msg.views.MessageListCustomerWelcomeMessageNotifyItemView;
import com.tencent.wework.msg.views.MessageListCustomerWelcomeMsgNotifyItemView;
import com.tencent.wework.msg.views.MessageListDeduplicationNotifyCardMsgItemView;
import com.tencent.wework.msg.views.MessageListDeduplicationNotifyStaffCardMsgItemView;
import com.tencent.wework.msg.views.MessageListDeviceApplyItemView;
import com.tencent.wework.msg.views.MessageListDismissSucceedCardItemView;
import com.tencent.wework.msg.views.MessageListDocAssistantCardItemView;
import com.tencent.wework.msg.views.MessageListDocShareApplyItemView;
import com.tencent.wework.msg.views.MessageListDocShareApproveItemView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionIncomingItemView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionOutgoingItemView;
import com.tencent.wework.msg.views.MessageListFunViewEngineCardItemView;
import com.tencent.wework.msg.views.MessageListFunViewInComingView;
import com.tencent.wework.msg.views.MessageListFunViewOutGoingView;
import com.tencent.wework.msg.views.MessageListFunViewUnionIncomingCardView;
import com.tencent.wework.msg.views.MessageListFunViewUnionOutgoingCardView;
import com.tencent.wework.msg.views.MessageListGroupNotificationInComingView;
import com.tencent.wework.msg.views.MessageListGuideNameGroupItemView;
import com.tencent.wework.msg.views.MessageListGroupNotificationOutGoingView;
import com.tencent.wework.msg.views.MessageListHistoryMessageShareInfoView;
import com.tencent.wework.msg.views.MessageListIncomingQuoteItemView;
import com.tencent.wework.msg.views.MessageListIncomingImageItemView;
import com.tencent.wework.msg.views.MessageListVirtualRecommCorpIncomingItemView;
import com.tencent.wework.msg.views.MessageListIncomingTaskCardItemView;
import com.tencent.wework.msg.views.MessageListMeetingCardItemView;
import com.tencent.wework.msg.views.MessageListReadBurnIncomingItemView;
import com.tencent.wework.msg.views.MessageListReadBurnOutgoingItemView;
import com.tencent.wework.msg.views.MessageListVirtualInviteNewMemberIncomingItemView;
import com.tencent.wework.msg.views.MessageListReceiptionItemView;
import com.tencent.wework.msg.views.MessageListPicTxtCardBaseItemView;
import com.tencent.wework.msg.views.MessageListPicTxtCardItemView;
import com.tencent.wework.msg.views.MessageListIncomingVideoItemView;
import com.tencent.wework.msg.views.MessageListIncomingWechatImageItemView;
import com.tencent.wework.msg.views.MessageListIncomingWechatVideoItemView;
import com.tencent.wework.msg.views.MessageListOutgoingImageItemView;
import com.tencent.wework.msg.views.MessageListOutgoingVideoItemView;
import com.tencent.wework.msg.views.MessageListOutgoingWechatImageItemView;
import com.tencent.wework.msg.views.MessageListOutgoingWechatVideoItemView;
import com.tencent.wework.msg.views.MessageListIncomingReferenceItemView;
import com.tencent.wework.msg.views.MessageListIncomingWechatSphFeedMessageItemView;
import com.tencent.wework.msg.views.MessageListJoinMeetingMessageItemView;
import com.tencent.wework.msg.views.MessageListJournalInComingItemView;
import com.tencent.wework.msg.views.MessageListJournalOutgoingItemView;
import com.tencent.wework.msg.views.MessageListLeaveInheritSystemNotifyItemView;
import com.tencent.wework.msg.views.MessageListLeaveInheritorCardView;
import com.tencent.wework.msg.views.MessageListLogDailyReportItemView;
import com.tencent.wework.msg.views.MessageListMailDocDiscussIncomingItemView;
import com.tencent.wework.msg.views.MessageListMailDocDiscussOutgoingItemView;
import com.tencent.wework.msg.views.MessageListMailFileIncomingItemView;
import com.tencent.wework.msg.views.MessageListMailFileOutgoingItemView;
import com.tencent.wework.msg.views.MessageListMeetingDetailIncomingItemView;
import com.tencent.wework.msg.views.MessageListMeetingDetailOutgoingItemView;
import com.tencent.wework.msg.views.MessageListMultipleMessageIncomingItemView;
import com.tencent.wework.msg.views.MessageListMultipleMessageOutgoingItemView;
import com.tencent.wework.msg.views.MessageListOutSafeTipsItemView;
import com.tencent.wework.msg.views.MessageListOutgoingFileItemView;
import com.tencent.wework.msg.views.MessageListOutgoingQuoteItemView;
import com.tencent.wework.msg.views.MessageListOutgoingReferenceItemView;
import com.tencent.wework.msg.views.MessageListOutgoingWechatSphFeedMessageItemView;
import com.tencent.wework.msg.views.MessageListPersonalNewIdentityCardView;
import com.tencent.wework.msg.views.MessageListQyDiskItemView;
import com.tencent.wework.msg.views.MessageListRoomAdminItemView;
import com.tencent.wework.msg.views.MessageListRoomTemplateNotificationItemView;
import com.tencent.wework.msg.views.MessageListScheduleShareIncomingItemView;
import com.tencent.wework.msg.views.MessageListScheduleShareOutgoingItemView;
import com.tencent.wework.msg.views.MessageListSucceedCardItemView;
import com.tencent.wework.msg.views.MessageListSucceedControlMessageItemView;
import com.tencent.wework.msg.views.MessageListSystemAppRemoteAssistMsgItemView;
import com.tencent.wework.msg.views.MessageListSystemInfoItemView;
import com.tencent.wework.msg.views.MessageListTcnt2DocDiscussIncomingItemView;
import com.tencent.wework.msg.views.MessageListTcnt2DocDiscussOutgoingItemView;
import com.tencent.wework.msg.views.MessageListTcnt2DocIncomingItemView;
import com.tencent.wework.msg.views.MessageListTcnt2DocOutgoingItemView;
import com.tencent.wework.msg.views.MessageListTcntDocIncomingItemView;
import com.tencent.wework.msg.views.MessageListTcntDocOutgoingItemView;
import com.tencent.wework.msg.views.MessageListTencentMeetingInComingItemView;
import com.tencent.wework.msg.views.MessageListTencentMeetingOutgoingItemView;
import com.tencent.wework.msg.views.MessageListTextCardLeaveInheritItemView;
import com.tencent.wework.msg.views.MessageListTimelineNotifyItemView;
import com.tencent.wework.msg.views.MessageListWeDocWeDriveCardItemView;
import com.tencent.wework.msg.views.MessageListWechatAuthorizationItemView;
import com.tencent.wework.msg.views.MessageListWechatDynamicExpressionIncomingItemView;
import com.tencent.wework.msg.views.MessageListWechatDynamicExpressionOutgoingItemView;
import com.tencent.wework.msg.views.MessageListWechatSphProfileMessageIncomingItemView;
import com.tencent.wework.msg.views.MessageListWechatSphProfileMessageOutgoingItemView;

import java.lang.reflect.Constructor;

public class MessageListItemViewFactory {

    /**
     * Public and static, so an entry put from anywhere changes what createView builds for every
     * caller. SparseArray keeps its keys sorted and finds them by binary search, so the order of
     * the puts below matters only where a key repeats.
     */
    public static SparseArray<Class> viewClasses;

    static {
        viewClasses = new SparseArray<>();
        // Merged multiple-message views run incoming-low, 100 in and 101 out, while the quote pair
        // runs the other way, 102 out and 103 in.
        viewClasses.put(100, MessageListMultipleMessageIncomingItemView.class);
        viewClasses.put(101, MessageListMultipleMessageOutgoingItemView.class);
        viewClasses.put(103, MessageListIncomingQuoteItemView.class);
        viewClasses.put(102, MessageListOutgoingQuoteItemView.class);
        // Rows whose getType() names the view type their items give (MessageItem: outgoing file 2,
        // forwarded 12/13, journal summary 65; WechatFileMessageItem 114/115).
        viewClasses.put(2, MessageListOutgoingFileItemView.class);
        viewClasses.put(12, MessageListOutgoingReferenceItemView.class);
        viewClasses.put(13, MessageListIncomingReferenceItemView.class);
        // The chat-app file pair runs incoming-low (114 in, 115 out), unlike the chat-app images
        // (112 out, 113 in) and videos (116 out, 117 in) below.
        viewClasses.put(114, MessageListIncomingWechatFileItemView.class);
        viewClasses.put(115, MessageListOutgoingWechatFileItemView.class);
        viewClasses.put(65, MessageListLogDailyReportItemView.class);
        // Voices: MessageItem gives 3 (outgoing) / 9 (incoming).
        viewClasses.put(3, MessageListVoiceOutgoingItemView.class);
        viewClasses.put(9, MessageListVoiceIncomingItemView.class);
        // A mini program's template card: WeAppTemplateCardMessageItem gives 137.
        viewClasses.put(137, MessageListWeAppTemplateCardListItemView.class);
        // A call record of a single chat: MessageItem gives 37 (own call) or 38 (received call).
        viewClasses.put(37, MessageListPVMergeSingleOutgoingItemView.class);
        viewClasses.put(38, MessageListPVMergeSingleIncomingItemView.class);
        // A super admin's weekly usage summary: JobSummarySuperAdminMessageItem gives 140.
        viewClasses.put(140, MessageListWeeklyUsageRateView.class);
        // Images and videos: MessageItem gives 1 / 6 (outgoing / incoming image) and 10 / 11 (video),
        // WechatImageMessageItem 112 / 113 and WechatVideoMessageItem 116 / 117.
        viewClasses.put(1, MessageListOutgoingImageItemView.class);
        viewClasses.put(6, MessageListIncomingImageItemView.class);
        viewClasses.put(10, MessageListOutgoingVideoItemView.class);
        viewClasses.put(11, MessageListIncomingVideoItemView.class);
        viewClasses.put(112, MessageListOutgoingWechatImageItemView.class);
        viewClasses.put(113, MessageListIncomingWechatImageItemView.class);
        viewClasses.put(116, MessageListOutgoingWechatVideoItemView.class);
        viewClasses.put(117, MessageListIncomingWechatVideoItemView.class);
        // Picture-and-text cards: MessageItem gives 41 (card messages) and 42 (news messages).
        viewClasses.put(41, MessageListPicTxtCardBaseItemView.class);
        viewClasses.put(42, MessageListPicTxtCardItemView.class);
        // A receipt notice (a message read by its receivers): MessageItem gives 8.
        viewClasses.put(8, MessageListReceiptionItemView.class);
        // Burn-after-reading messages: MessageItem gives 133 (outgoing) / 132 (incoming).
        viewClasses.put(132, MessageListReadBurnIncomingItemView.class);
        viewClasses.put(133, MessageListReadBurnOutgoingItemView.class);
        // The invite-new-member card (RTX notice type 1008): MessageItem gives 61.
        viewClasses.put(61, MessageListVirtualInviteNewMemberIncomingItemView.class);
        // The meeting card: MessageItem gives 243.
        viewClasses.put(243, MessageListMeetingCardItemView.class);
        // The task card: MessageItem gives 43.
        viewClasses.put(43, MessageListIncomingTaskCardItemView.class);
        // One's own message that could not be decrypted: MessageItem gives 68.
        viewClasses.put(68, MessageListEncryptFailOutgoingItemView.class);
        // The recommended-corp card: MessageItem gives 60.
        viewClasses.put(60, MessageListVirtualRecommCorpIncomingItemView.class);
        // The attendance summary notice: MessageItem gives 66.
        viewClasses.put(66, MessageListAttendanceSummaryItemView.class);
        // The clock-reached notice: MessageItem gives 26.
        viewClasses.put(26, MessageListClockReachedItemView.class);
        // The notice that asks to name the group: TextNotifyMessageItem gives 174.
        viewClasses.put(174, MessageListGuideNameGroupItemView.class);
        // Leave and expense applications: MessageItem gives 24 / 25 (apply types 1 / 2).
        viewClasses.put(24, MessageListWorkFlowApplyVocationItemView.class);
        viewClasses.put(25, MessageListWorkFlowApplyExpenseItemView.class);
        // Other approvals (apply types 101 and up, or common ones): MessageItem gives message type 62.
        viewClasses.put(62, MessageListWorkFlowApplyCommonItemView.class);
        // A device login application: MessageItem gives 135.
        viewClasses.put(135, MessageListDeviceApplyItemView.class);
        // Animated expressions: MessageItem gives 30/31 (incoming/outgoing), 119/118 for the chat app's.
        viewClasses.put(30, MessageListDynamicExpressionIncomingItemView.class);
        viewClasses.put(31, MessageListDynamicExpressionOutgoingItemView.class);
        viewClasses.put(119, MessageListWechatDynamicExpressionIncomingItemView.class);
        viewClasses.put(118, MessageListWechatDynamicExpressionOutgoingItemView.class);
        // Mini-program cards: LinkMessageItem gives 83 (outgoing) / 84 (incoming).
        viewClasses.put(84, MessageListAppBrandIncomingItemView.class);
        viewClasses.put(83, MessageListAppBrandOutgoingItemView.class);
        // Shared work logs: LinkMessageItem gives 64 (outgoing) / 63 (incoming).
        viewClasses.put(63, MessageListJournalInComingItemView.class);
        viewClasses.put(64, MessageListJournalOutgoingItemView.class);

        // 123 to 125 hold the three leave-inherit views, none of them split by direction.
        viewClasses.put(123, MessageListLeaveInheritorCardView.class);
        viewClasses.put(124, MessageListTextCardLeaveInheritItemView.class);

        viewClasses.put(125, MessageListLeaveInheritSystemNotifyItemView.class);

        // 155 and 149 each have one view with no incoming/outgoing variant.
        viewClasses.put(155, MessageListCustomerNotifyMsgItemView.class);
        viewClasses.put(149, MessageListSystemAppRemoteAssistMsgItemView.class);

        // This doc pair runs outgoing-low: 158 out, 159 in.
        viewClasses.put(159, MessageListTcntDocIncomingItemView.class);
        viewClasses.put(158, MessageListTcntDocOutgoingItemView.class);
        // The mass-send notices take 162 and 163, with the combined notice at 263, far from its
        // siblings.
        viewClasses.put(162, MessageListCustomerMassSendMessageNotifyItemView.class);
        viewClasses.put(163, MessageListCustomerMassSendMessageReviewFailedNotifyItemView.class);
        viewClasses.put(263, MessageListCustomerMassSendCombineMessageNotifyItemView.class);
        viewClasses.put(165, MessageListCustomerWelcomeMessageNotifyItemView.class);
        // Mail doc discussion runs incoming-low (239 in, 240 out), while the Tcnt2Doc discussion
        // and doc pairs that follow run outgoing-low (236 out / 237 in, 234 out / 235 in).
        viewClasses.put(239, MessageListMailDocDiscussIncomingItemView.class);
        viewClasses.put(240, MessageListMailDocDiscussOutgoingItemView.class);
        viewClasses.put(237, MessageListTcnt2DocDiscussIncomingItemView.class);
        viewClasses.put(236, MessageListTcnt2DocDiscussOutgoingItemView.class);
        viewClasses.put(235, MessageListTcnt2DocIncomingItemView.class);
        viewClasses.put(234, MessageListTcnt2DocOutgoingItemView.class);
        // 166, 231, 238, 232 and 233 are single views; their keys are not in numeric order, which
        // SparseArray does not need.
        viewClasses.put(166, MessageListRoomAdminItemView.class);
        viewClasses.put(231, MessageListQyDiskItemView.class);
        viewClasses.put(238, MessageListDocAssistantCardItemView.class);
        viewClasses.put(232, MessageListDocShareApplyItemView.class);
        viewClasses.put(233, MessageListDocShareApproveItemView.class);
        // 234 to 237 are put a second time with the same classes as above; the later put replaces
        // the earlier one, so lookups give the same result.
        viewClasses.put(237, MessageListTcnt2DocDiscussIncomingItemView.class);
        viewClasses.put(236, MessageListTcnt2DocDiscussOutgoingItemView.class);
        viewClasses.put(235, MessageListTcnt2DocIncomingItemView.class);
        viewClasses.put(234, MessageListTcnt2DocOutgoingItemView.class);

        // 253 is a single view, apart from the calendar event share pair at 254 and 255.
        viewClasses.put(253, MessageListCalendarScheduleItemView.class);

        // These two meeting notices sit at 167 and 190, with the missed-call notice between them
        // at 168.
        viewClasses.put(167, MessageListMeetingAppointmentItemView.class);
        viewClasses.put(190, MessageListMeetingAddNotifyItemView.class);

        // Calendar event share runs outgoing-high: 255 out, 254 in.
        viewClasses.put(255, MessageListCalEventShareOutgoingItemView.class);
        viewClasses.put(254, MessageListCalEventShareIncomingItemView.class);

        viewClasses.put(268, MessageListTimelineNotifyItemView.class);

        viewClasses.put(168, MessageListMeetingMissCallItemView.class);

        // 171 and 173 are single views with no direction variant.
        viewClasses.put(171, MessageListWechatAuthorizationItemView.class);
        viewClasses.put(173, MessageListHistoryMessageShareInfoView.class);
        // 个人身份卡片
        viewClasses.put(180, MessageListPersonalNewIdentityCardView.class);
        // 成功卡片消息
        viewClasses.put(198, MessageListSucceedCardItemView.class);
        // 成功控件消息
        viewClasses.put(199, MessageListSucceedControlMessageItemView.class);

        // The two deduplication notices take the consecutive keys 206 and 207.
        viewClasses.put(206, MessageListDeduplicationNotifyCardMsgItemView.class);
        viewClasses.put(207, MessageListDeduplicationNotifyStaffCardMsgItemView.class);

        // The customer transfer statistics view (200) and
        // CustomerTransferToolSummaryMessageItemView (201) sit on neighbouring keys.
        viewClasses.put(200, MessageListCustomerTransferStatisticItemView.class);

        viewClasses.put(201, CustomerTransferToolSummaryMessageItemView.class);
        // 防骚扰规则设置提醒消息
        viewClasses.put(216, MessageListAntiSpamRuleConfigurationItemView.class);

        // 241 is a single view with no direction variant.
        viewClasses.put(241, MessageListOutSafeTipsItemView.class);
        // Link messages: LinkMessageItem gives 17 (outgoing) / 18 (incoming).
        viewClasses.put(17, MessageListLinkOutgoingItemView.class);
        viewClasses.put(18, MessageListLinkIncomingItemView.class);
        // Shared check-in results: LinkMessageItem gives 59 (outgoing) / 58 (incoming).
        viewClasses.put(59, MessageListCheckInResultOutgoingItemView.class);
        viewClasses.put(58, MessageListCheckInResultInComingItemView.class);
        // The cloud service tips card: MessageItem gives 170.
        viewClasses.put(170, MessageListCloseCloudServiceOpenTipsItemView.class);
        // The cloud-disk helper card: MessageItem gives 48.
        viewClasses.put(48, MessageListCloudDiskBaseItemView.class);
        // Shared colleague-circle posts: LinkMessageItem gives 55 (outgoing) / 54 (incoming).
        viewClasses.put(55, MessageListOutgoingColleagueItemView.class);
        viewClasses.put(54, MessageListIncomingColleagueItemView.class);
        // Shared name cards: LinkMessageItem gives 57 (outgoing) / 56 (incoming).
        viewClasses.put(57, MessageListNameCardOutgoingBaseItemView.class);
        viewClasses.put(56, MessageListNameCardInComingBaseItemView.class);
        // Red envelopes: GeneralRedPacketMessageItem gives 32 (outgoing) / 33 (incoming).
        viewClasses.put(32, MessageListRedEnvelopeOutgoingItemView.class);
        viewClasses.put(33, MessageListRedEnvelopeIncomingItemView.class);
        // The red envelope acknowledgement notice: MessageItem gives 36.
        viewClasses.put(36, MessageListRedEnvelopeAckItemView.class);
        // The emergency notice card: MessageItem gives 242.
        viewClasses.put(242, MessageListEmergencyCardItemView.class);
        // Locations: LocationMessageItem gives 15 (outgoing) / 14 (incoming).
        viewClasses.put(15, MessageListOutgoingLocationItemView.class);
        viewClasses.put(14, MessageListIncomingLocationItemView.class);
        // The corp join notices: MessageItem gives 22 (RTX notice types 1001/1003).
        viewClasses.put(22, MessageListWeworkTeamJoinNotifyIncomingItemView.class);

        // 趣查看卡片
        viewClasses.put(244, MessageListFunViewInComingView.class);
        // The fun-view block runs 244 to 248: a plain incoming/outgoing pair, then a union card
        // pair, then one engine card with no direction.
        viewClasses.put(245, MessageListFunViewOutGoingView.class);
        viewClasses.put(246, MessageListFunViewUnionIncomingCardView.class);
        viewClasses.put(247, MessageListFunViewUnionOutgoingCardView.class);
        viewClasses.put(248, MessageListFunViewEngineCardItemView.class);

        //日程分享
        viewClasses.put(249, MessageListScheduleShareOutgoingItemView.class);
        viewClasses.put(250, MessageListScheduleShareIncomingItemView.class);

        // 257 and 258 reuse the Tcnt2Doc outgoing and incoming classes already mapped at 234 and
        // 235, so both key pairs produce the same views.
        viewClasses.put(257, MessageListTcnt2DocOutgoingItemView.class);
        viewClasses.put(258, MessageListTcnt2DocIncomingItemView.class);
        viewClasses.put(259, MessageListWeDocWeDriveCardItemView.class);

        viewClasses.put(260, MessageListDismissSucceedCardItemView.class);

        // 261 is a second customer welcome view, separate from the
        // MessageListCustomerWelcomeMessageNotifyItemView at 165.
        viewClasses.put(261, MessageListCustomerWelcomeMsgNotifyItemView.class);
        viewClasses.put(262, MessageListRoomTemplateNotificationItemView.class);

        // The Sph feed pair (264 out, 265 in) and the Sph profile pair below (266 out, 267 in)
        // both put outgoing on the even, lower key.
        viewClasses.put(265, MessageListIncomingWechatSphFeedMessageItemView.class);
        viewClasses.put(264, MessageListOutgoingWechatSphFeedMessageItemView.class);

        viewClasses.put(267, MessageListWechatSphProfileMessageIncomingItemView.class);
        viewClasses.put(266, MessageListWechatSphProfileMessageOutgoingItemView.class);

        //收发邮件消息
        viewClasses.put(270, MessageListMailFileIncomingItemView.class);
        viewClasses.put(269, MessageListMailFileOutgoingItemView.class);

        //收到或发起的腾讯会议
        viewClasses.put(278, MessageListTencentMeetingOutgoingItemView.class);
        viewClasses.put(275, MessageListTencentMeetingInComingItemView.class);
        // 会议详情卡片
        viewClasses.put(273, MessageListMeetingDetailIncomingItemView.class);
        viewClasses.put(274, MessageListMeetingDetailOutgoingItemView.class);
        // 加会消息卡片
        viewClasses.put(279, MessageListJoinMeetingMessageItemView.class);
        // 群通知
        viewClasses.put(272, MessageListGroupNotificationInComingView.class);
        viewClasses.put(271, MessageListGroupNotificationOutGoingView.class);

        // 投票卡片
        viewClasses.put(276, MessageListCollectionVoteIncomingItemView.class);
        viewClasses.put(277, MessageListCollectionVoteOutgoingItemView.class);
        // 收集表收发消息
        viewClasses.put(148, MessageListCollectionInComingItemView.class);
        viewClasses.put(147, MessageListCollectionOutgoingItemView.class);
    }

    /**
     * Returns a new view on each call, or null when construction fails, so callers must handle
     * null. For example type 4 has no entry, so a MessageListSystemInfoItemView is built.
     */
    public static MessageListBaseItemView createView(int msgType, Context context) {
        MessageListBaseItemView messageListItemView = null;
        Class<?> clazz = viewClasses.get(msgType);
        if (clazz == null) {
            // Every unmapped type, negative ones included, gets the system info view rather than
            // failing.
            clazz = MessageListSystemInfoItemView.class;
        }
        try {
            // getDeclaredConstructor looks only at the class's own constructors, so each mapped
            // class must declare a (Context) constructor itself; a missing or inaccessible one
            // throws and lands in the catch.
            Constructor<?> c = clazz.getDeclaredConstructor(Context.class);
            messageListItemView = (MessageListBaseItemView) c.newInstance(context);
        } catch (Throwable throwable) {
            // Any Throwable, errors from the view's constructor included, is logged under the
            // MessageItemViewPool tag, and the method then returns null.
            Logger7.error("MessageItemViewPool", throwable);
        }
        return messageListItemView;
    }
}

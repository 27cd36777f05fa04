/*
 * Turns a meeting card message, decoded from protobuf bytes, into display state for a chat list: a
 * subject summary, a tip line, a state label and a join button. doRefreshContent drives the
 * refresh. It copies the meeting id and subject, then sets the tip and button, then sets the state
 * label, all read from the entity that getMessageEntity returns. Live join status comes back
 * through a promise from MeetingManager, and its callback writes the tip and button into the item
 * later. The tip and button fields can therefore change after the refresh has returned.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo
import com.tencent.weworklocal.foundation.model.Message

import org.jdeferred.DoneCallback
import unnamed.AccountProvider
import unnamed.ColorRes3
import unnamed.ContentResult
import unnamed.DrawableRes2
import unnamed.Logger3
import unnamed.MeetingManager
import unnamed.ResourceIds11
import unnamed.TencentMeetingCardBtnData

class TencentMeetingCardMessageItem : MessageItem<TencentMeetingProtocol.TxhyMeetingNativeCard>() {
    var mMeetingId: Long = 0L
        private set
    var mMeetingTips: String = ""
        private set
    /**
     * Placeholder with empty text, zero colour and no icon until updateMeetingState runs during a
     * refresh.
     */
    var mMeetingState: TencentMeetingCardBtnData = TencentMeetingCardBtnData("", 0, null)
        private set
    /**
     * Starts as the plain enter-meeting button, so a card whose status never arrives still shows a
     * usable join button.
     */
    var mMeetingBtnData: TencentMeetingCardBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_enter_meet), WwUtil.getColor(ColorRes3.meeting_enter_btn), WwUtil.getDrawable(DrawableRes2.meeting_enter_icon))
        private set
    var mLocalMeetingCode: String = ""

    /**
     * Outgoing and incoming cards use different view type ids, so the list can pick a different
     * layout for each side.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        if (isOutgoing) {
            return 278
        }
        return 275
    }

    /**
     * Sets mMeetingTips and, on some paths, mMeetingBtnData. With no entity only the tip is
     * cleared and the button keeps its last value. A holding meeting (subMeetingStatus 1) gets the
     * no-member tip and the default button, and no status query is made.
     */
    fun updateMeetingTips() {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        if (messageEntity != null) {
            if (isMeetingHolding()) {
                this.mMeetingTips = WwUtil.getString(ResourceIds11.meeting_card_no_member)
                this.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_enter_meet), WwUtil.getColor(ColorRes3.meeting_enter_btn), WwUtil.getDrawable(DrawableRes2.meeting_enter_icon))
                return
            }
            // The status query runs before the creator check below. If the creator check passes,
            // whichever of the two writes to mMeetingTips runs last wins. If the promise resolves
            // later, the callback's member-count tip replaces the waiting tip.
            MeetingManager.getInstance().getOnMeetingStatus(messageEntity.instance, getMeetingCode(), getMeetingId()).done(MeetingStatusCallback<Int>(messageEntity, this))
            if (checkIsOnlyCreatorInMeeting()) {
                this.mMeetingTips = WwUtil.getString(ResourceIds11.meeting_card_wait_member)
                return
            }
            return
        }
        this.mMeetingTips = ""
    }

    /**
     * Receives the join status from the promise and writes the tip and button back into the item
     * it was built with. It keeps its own reference to the card so that it reads the member count
     * captured when the query was made.
     */
    private class MeetingStatusCallback<D>(
        private val card: TencentMeetingProtocol.TxhyMeetingNativeCard,
        private val meetingItem: TencentMeetingCardMessageItem
    ) : DoneCallback<D> {

        /**
         * The promise must resolve with an Int or null, because any other type fails the cast at
         * runtime.
         */
        override fun onDone(result: D) {
            applyOnlineStatus(result as Int?)
        }

        // 1: joined on this phone, 2: on another phone, 3: on PC or Mac, 4: on iPad
        private fun applyOnlineStatus(status: Int?) {
            // Each nested check peels off one status. A null or any value outside 1 to 4 reaches
            // the innermost branch. For example, status 3 fails the first two checks, matches the
            // third, and gets the PC or Mac button.
            if (status == null || status != 1) {
                if (status == null || status != 2) {
                    if (status == null || status != 3) {
                        if (status == null || status != 4) {
                            val item = this.meetingItem
                            val resId = ResourceIds11.meeting_card_member_count
                            val args = arrayOfNulls<Any>(1)
                            val memberInfo: TxhyCardMeetingMemberInfo? = this.card.memberInfo
                            // A missing memberInfo counts as zero online members, so the format
                            // argument is never null.
                            args[0] = memberInfo?.onlineMemberCnt ?: 0
                            // Only statuses other than 1 to 4 get the plain member-count tip and
                            // the active enter button. Every joined status instead uses the joined
                            // tip, the inactive colour and the entered icon.
                            item.mMeetingTips = WwUtil.getString(resId, *args)
                            this.meetingItem.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_enter_meet), WwUtil.getColor(ColorRes3.meeting_enter_btn), WwUtil.getDrawable(DrawableRes2.meeting_enter_icon))
                            return
                        }
                        val item = this.meetingItem
                        val resId = ResourceIds11.meeting_card_member_count_joined
                        val args = arrayOfNulls<Any>(1)
                        val memberInfo: TxhyCardMeetingMemberInfo? = this.card.memberInfo
                        args[0] = memberInfo?.onlineMemberCnt ?: 0
                        item.mMeetingTips = WwUtil.getString(resId, *args)
                        this.meetingItem.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_has_enter_meet_ipad), WwUtil.getColor(ColorRes3.meeting_inactive), WwUtil.getDrawable(DrawableRes2.meeting_entered_icon), MeetingJoinBtnStatus.Ipad)
                        return
                    }
                    val item = this.meetingItem
                    val resId = ResourceIds11.meeting_card_member_count_joined
                    val args = arrayOfNulls<Any>(1)
                    val memberInfo: TxhyCardMeetingMemberInfo? = this.card.memberInfo
                    args[0] = memberInfo?.onlineMemberCnt ?: 0
                    item.mMeetingTips = WwUtil.getString(resId, *args)
                    this.meetingItem.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_has_enter_meet_pc), WwUtil.getColor(ColorRes3.meeting_inactive), WwUtil.getDrawable(DrawableRes2.meeting_entered_icon), MeetingJoinBtnStatus.PcOrMac)
                    return
                }
                val item = this.meetingItem
                val resId = ResourceIds11.meeting_card_member_count_joined
                val args = arrayOfNulls<Any>(1)
                val memberInfo: TxhyCardMeetingMemberInfo? = this.card.memberInfo
                args[0] = memberInfo?.onlineMemberCnt ?: 0
                item.mMeetingTips = WwUtil.getString(resId, *args)
                this.meetingItem.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_has_enter_meet_phone), WwUtil.getColor(ColorRes3.meeting_inactive), WwUtil.getDrawable(DrawableRes2.meeting_entered_icon), MeetingJoinBtnStatus.OtherMobile)
                return
            }
            val item = this.meetingItem
            val resId = ResourceIds11.meeting_card_member_count_joined
            val args = arrayOfNulls<Any>(1)
            val memberInfo: TxhyCardMeetingMemberInfo? = this.card.memberInfo
            args[0] = memberInfo?.onlineMemberCnt ?: 0
            item.mMeetingTips = WwUtil.getString(resId, *args)
            this.meetingItem.mMeetingBtnData = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_has_enter_meet), WwUtil.getColor(ColorRes3.meeting_inactive), WwUtil.getDrawable(DrawableRes2.meeting_entered_icon), MeetingJoinBtnStatus.ThisMobile)
        }
    }

    /**
     * True only when exactly one member is online, the current account is the meeting creator, and
     * that same account is the first entry in the member list. The account is checked first by vid
     * and then by saasVid.
     */
    private fun checkIsOnlyCreatorInMeeting(): Boolean {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        if (messageEntity != null) {
            val txhyCardMeetingMemberInfo: TxhyCardMeetingMemberInfo? = messageEntity.memberInfo
            if ((txhyCardMeetingMemberInfo?.onlineMemberCnt ?: 0) == 1) {
                val vid = AccountProvider.get().vid
                val saasVid = AccountProvider.get().saasVid
                var firstMemberVid = 0L
                // If vid matches the creator but the first member differs, control falls through
                // to the saasVid check rather than returning false.
                if (vid == messageEntity.meetingInfo?.creatorVid) {
                    val creatorMemberInfo: TxhyCardMeetingMemberInfo? = messageEntity.memberInfo
                    if ((creatorMemberInfo?.memberList?.firstOrNull()?.vid ?: 0L) == vid) {
                        return true
                    }
                }
                if (saasVid == messageEntity.meetingInfo?.creatorVid) {
                    val saasMemberInfo: TxhyCardMeetingMemberInfo? = messageEntity.memberInfo
                    if (saasMemberInfo != null) {
                        // A missing member list or empty first entry leaves firstMemberVid at its
                        // 0 default.
                        firstMemberVid = saasMemberInfo.memberList?.firstOrNull()?.vid ?: 0L
                    }
                    return saasVid == firstMemberVid
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * Reports the card's userInMeeting flag and logs it. It returns false when there is no entity.
     */
    fun isOtherDeviceInMeeting(): Boolean {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        var result = false
        if (messageEntity != null) {
            result = messageEntity.userInMeeting
            Logger3.info("TencentMeetingCardMessageItem", "isOtherDeviceInMeeting", result)
        }
        return result
    }

    /**
     * Reads the id straight from the entity rather than from mMeetingId, so it does not depend on
     * updateMeetingId having run.
     */
    private fun getMeetingId(): Long {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        val txhyCardMeetingInfo: TxhyCardMeetingInfo? = messageEntity?.meetingInfo
        if (messageEntity == null || txhyCardMeetingInfo == null) {
            return 0L
        }
        return txhyCardMeetingInfo.meetingId
    }

    /**
     * Returns an empty string when the entity, the meeting info or the code is missing, so callers
     * never receive null.
     */
    override fun getMeetingCode(): String {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        val txhyCardMeetingInfo: TxhyCardMeetingInfo? = messageEntity?.meetingInfo
        return if (messageEntity == null || txhyCardMeetingInfo == null) "" else (txhyCardMeetingInfo.meetingCode ?: "")
    }

    /**
     * Only subMeetingStatus 1 counts as holding. A missing entity counts as not holding.
     */
    fun isMeetingHolding(): Boolean {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        var result = false
        if (messageEntity != null) {
            Logger3.info("TencentMeetingCardMessageItem", "isMeetingHolding", "subMeetingStatus", messageEntity.subMeetingStatus)
            result = messageEntity.subMeetingStatus == 1
        }
        return result
    }

    /**
     * Caches the meeting id in mMeetingId, or 0 when the entity or its meeting info is missing.
     */
    private fun updateMeetingId() {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        if (messageEntity != null) {
            val txhyCardMeetingInfo: TxhyCardMeetingInfo? = messageEntity.meetingInfo
            this.mMeetingId = txhyCardMeetingInfo?.meetingId ?: 0L
        } else {
            this.mMeetingId = 0L
        }
    }

    /**
     * The content becomes the meeting subject, or an empty string when the entity, the info or the
     * subject is missing. doRefreshContent formats its summary from this value.
     */
    private fun updateContent() {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        if (messageEntity != null) {
            var str = ""
            val txhyCardMeetingInfo: TxhyCardMeetingInfo? = messageEntity.meetingInfo
            if (txhyCardMeetingInfo != null) {
                str = txhyCardMeetingInfo.subject ?: ""
            }
            setContent(str)
            return
        }
        setContent("")
    }

    /**
     * Only meetingState 3 selects the over label with the inactive colour. A missing entity and
     * every other state show the in-meeting label.
     */
    private fun updateMeetingState() {
        val messageEntity: TencentMeetingProtocol.TxhyMeetingNativeCard? = getMessageEntity()
        if (messageEntity == null) {
            this.mMeetingState = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_in_meeting), WwUtil.getColor(ColorRes3.meeting_in_progress), null)
        } else if (messageEntity.meetingState == 3) {
            this.mMeetingState = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_over), WwUtil.getColor(ColorRes3.meeting_inactive), null)
        } else {
            this.mMeetingState = TencentMeetingCardBtnData(WwUtil.getString(ResourceIds11.meeting_card_in_meeting), WwUtil.getColor(ColorRes3.meeting_in_progress), null)
        }
    }

    /**
     * Multi-select is offered unless the message info state is 1.
     */
    override fun isSupportMultiSelect(): Boolean {
        return getMessage().info.state != 1
    }

    /**
     * updateContent must run before setSummary, because the summary is formatted from getContent.
     * updateMeetingTips may return before its status callback fires, so the button shown right
     * after a refresh can still change.
     */
    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        updateMeetingId()
        updateContent()
        updateMeetingTips()
        updateMeetingState()
        result.setSummary(WwUtil.getString(ResourceIds11.meeting_card_summary, getContent()))
        return result
    }

    /**
     * Stores new raw bytes and re-runs the full refresh. Null input is only logged, and the
     * previous display state is kept.
     */
    fun doRefreshContentFromData(data: ByteArray?) {
        if (data != null) {
            setOriginalData(data)
            refreshContent()
        } else {
            Logger3.error("TencentMeetingCardMessageItem", "doRefreshContentFromData", "data is null!")
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
     * card.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return TencentMeetingProtocol.TxhyMeetingNativeCard.parseFrom(originalData)
    }

    /**
     * Builds a fixed sample card: an ended meeting (state 3) with a subject, a creator, seven
     * members and three waiting entries. Only head URLs are set on the members, so their vid
     * values keep the protobuf default.
     */
    public override fun buildMockData(): TencentMeetingProtocol.TxhyMeetingNativeCard {
        val txhyMeetingNativeCard = TencentMeetingProtocol.TxhyMeetingNativeCard()
        txhyMeetingNativeCard.meetingState = 3
        val txhyCardMeetingInfo = TxhyCardMeetingInfo()
        txhyCardMeetingInfo.subject = "测试用户的快速会议"
        txhyCardMeetingInfo.creatorVid = 1688851775491553L
        txhyMeetingNativeCard.meetingInfo = txhyCardMeetingInfo
        val txhyCardMeetingMemberInfo = TxhyCardMeetingMemberInfo()
        txhyCardMeetingMemberInfo.memberList = arrayOf(
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://avatar.example/wwhead/sample/0"
            }
        )
        txhyCardMeetingMemberInfo.waitingList = arrayOf(
            TxhyCardMeetingMember().apply {
                headUrl = "https://meeting-image.example/sample/small"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://meeting-image.example/sample/small"
            },
            TxhyCardMeetingMember().apply {
                headUrl = "https://meeting-image.example/sample/small"
            }
        )
        txhyMeetingNativeCard.memberInfo = txhyCardMeetingMemberInfo
        return txhyMeetingNativeCard
    }

    /**
     * Builds a fresh ExtraContent holding only the two imunion extensions copied from the message.
     * When the message, its info or its extra content is missing, it defers to the parent.
     */
    override fun getMessageExtraContent(): WwMessage.ExtraContent {
        val message: Message? = this.message
        if (message != null && message.info != null && this.message.info.extraContent != null) {
            val extraContent = WwMessage.ExtraContent()
            extraContent.setExtension(WwMessage.imunionContenttype, this.message.info.extraContent.getExtension(WwMessage.imunionContenttype))
            extraContent.setExtension(WwMessage.imunionContentbuff, this.message.info.extraContent.getExtension(WwMessage.imunionContentbuff))
            return extraContent
        }
        return super.getMessageExtraContent()
    }
}

/*
 * Renders a chat message card for a scheduled meeting and drives every button on it. updateData is
 * the central drawing pass: it reads the meeting state from the item's schedule detail, where an
 * absent or 0 state is read as 1. It then styles the header through updateBgStyle and sets up the
 * main and secondary buttons through doBindData and updateOtherJoinButton, before filling in
 * title, description, time, members and creator. bindData draws from the cached data first and
 * then calls refreshCard, whose server reply is saved onto the message by updateMeetingCard before
 * updateData runs again. Taps lead to joinMeeting, enterMeeting, jumpMeetingDetail or jumpWeMeet;
 * after a successful join, uiKeepTime stops doBindData from restoring the join-schedule button for
 * five seconds. The private flags joinBlocked, buttonType and ignoreScheduleCheck are written only
 * through the companion object's functions.
 */
package com.tencent.wework.msg.views

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUnsignedString
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.msg.controller.ShowBigTextActivity
import com.tencent.wework.msg.model.CalEventShareBaseMessageItem
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.IMessageCallback
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.model.convertVidToLocalForMessage
import com.tencent.weworklocal.foundation.model.updateMessageInfoWithMeetingCardAndSave

import java.util.ArrayList
import java.util.HashMap

import unnamed.ActivityPresenter
import unnamed.BaseDialogUtil
import unnamed.ColorIds
import unnamed.CommonStrings
import unnamed.DialogListItem
import unnamed.DrawableIds
import unnamed.EnterpriseProvider
import unnamed.ImageUtils
import unnamed.Logger
import unnamed.MarkInfoHighlighter
import unnamed.MeetingManager
import unnamed.MessageDebugUtil
import unnamed.MessageManager
import unnamed.PackageReporter
import unnamed.ResourceIds
import unnamed.SchedulePriseUtil
import unnamed.ScheduleTimeFormatter
import unnamed.StringCallback
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.UserStateListener
import unnamed.StringUtil as Utf8Util
import unnamed.ViewIds
import unnamed.WebLauncherHelper

/**
 * Abstract base for meeting cards. Subclasses must supply getType and may override isTollCardMode,
 * getCardMessage, getMeetingCardContent, getMeetingCardContentType, findCachedView and
 * setDetailJoinViewBg, which changes which message is refreshed, which texts and reports apply,
 * and how the join area looks. All view access goes through findCachedView, so each view that is
 * found is looked up by id only once per instance.
 */
abstract class MessageListMeetingDetailBaseItemView<T : CalEventShareBaseMessageItem<*>> : MessageListCommonItemView<T> {

    /**
     * Set in doBindData when the asynchronous on-meeting status reports 2, 3 or 4, and cleared at
     * the start of every doBindData. onContentClick reads it only to decide whether to send one
     * extra report.
     */
    private var onOtherDevice = false
    /**
     * Written only through setDisableShowMoreEntry. While true, isTxhyJoinable is false, so the
     * secondary join button stays hidden.
     */
    private var joinBlocked = false
    /**
     * Written only through setButtonType. A value of 1 hides the join-schedule button on cards
     * whose creatorSource is 1 (see isHiddenForCard), and the value is also passed to the detail
     * page by jumpMeetingDetail.
     */
    private var buttonType = 0
    /**
     * Written only through setUserInMeeting. While true, isHiddenForCard returns true, so the
     * join-schedule button is never offered.
     */
    private var ignoreScheduleCheck = false
    // Time the button state was last changed locally, see canUpdateFakeData
    private var uiKeepTime = 0L
    /**
     * Lazily created map from view id to view, filled by findCachedView. It lives as long as this
     * view instance and is never cleared, so the same ids must resolve to the same child views
     * across rebinds.
     */
    private var viewCache: HashMap<Int, View?>? = null
    // The first refreshCard call only clears this flag, later calls fetch from the server
    private var skipFirstRefresh = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Falls back to 0 when there is no card message or no info. The value is used in report keys
     * of the form conversation_meeting.
     */
    fun getConversationId(): Long {
        return getCardMessage()?.getInfo()?.conversationId ?: 0L
    }

    /**
     * Empty when the schedule detail, its source info or its txmeeting part is missing. The value
     * goes to the status query, enterMeeting and the detail page.
     */
    private fun getMeetingCode(): String {
        return getCalDetail()?.sourceInfo?.txmeeting?.code ?: ""
    }

    /**
     * Absent and 0 states both become 1, so callers only ever see non-zero values. For example, a
     * detail without txmeeting yields 1 and is drawn as not started. Other values pass through
     * unchanged; the when branches elsewhere ignore them or log an error.
     */
    private fun getMeetingState(): Int {
        val state = getCalDetail()?.sourceInfo?.txmeeting?.meetingState ?: 1
        return if (state != 0) state else 1
    }

    /**
     * Decoded from the notice card's meetUrl with Utf8Util. Empty when the item has no notice card
     * message; the value is sent with join and refresh requests.
     */
    private fun getMeetingUrl(): String {
        return getCalEventNoticeCardMessage()?.meetUrl?.let { Utf8Util.decode(it) } ?: ""
    }

    private fun getNoticeCardMessageEntity(): WwCalendar.CalEventNoticeCardMessage? {
        var message: WwCalendar.CalEventNoticeCardMessage? = null
        val originalData = messageItem?.getOriginalData()
        if (originalData != null) {
            try {
                message = WwCalendar.CalEventNoticeCardMessage.parseFrom(originalData)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return message
    }

    /**
     * Null when any link in the chain is missing. showMoreWays, showDialInNumbers and
     * updateOtherJoinButton all treat null the same as an empty list.
     */
    private fun getPhoneInfo(): CalendarCgi.ScheduleSourceInfo.TxMeetingPhoneInfo? {
        return getCalDetail()?.sourceInfo?.txmeeting?.phoneInfo
    }

    /**
     * Decoded schedule subject. updateData prefers it over the card title.
     */
    private fun getTitle(): String {
        return getCalDetail()?.subject?.let { Utf8Util.decode(it) } ?: ""
    }

    /**
     * Decoded schema used to open the external meeting app. An empty value hides the app options
     * and makes jumpWeMeet stop with a warning.
     */
    private fun getTxhySchema(): String {
        return getCalEventNoticeCardMessage()?.txhySchema?.let { Utf8Util.decode(it) } ?: ""
    }

    /**
     * Delegates to MeetingManager with the bound message. In this class it only decides whether
     * additional report keys are sent.
     */
    fun isAlwaysRecognized(): Boolean {
        return MeetingManager.get().isAlwaysRecognizeMeetingMessage(getMessage())
    }

    /**
     * Returns false when both the title and the item's content are empty; otherwise the result
     * depends only on whether the description is non-empty. For example, an empty title, content
     * "x" and description "d" give true, while a non-empty title with an empty description gives
     * false.
     */
    fun hasDescriptionContent(): Boolean {
        if (getTitle().isEmpty()) {
            val item = messageItem ?: return false
            val content = item.getContent()
            if (content == null || content.isEmpty()) {
                return false
            }
        }
        val description = messageItem?.getDescription()
        return description != null && description.isNotEmpty()
    }

    fun isCreatorFromSource(): Boolean {
        return getCalEventNoticeCardMessage()?.creatorSource == 1
    }

    /**
     * True when the item's content type is 211. updateData then takes the creator name from
     * EnterpriseProvider instead of from the item's extra values.
     */
    fun isCalendarNoticeType(): Boolean {
        return messageItem?.getContentType() == 211
    }

    /**
     * True means the join-schedule button is not offered. This happens when isShowScheduleJoinBtn
     * is false (the user already created or attends the schedule, the detail is missing, or the
     * check failed), when ignoreScheduleCheck is set, or when a creatorSource 1 card has
     * buttonType 1.
     */
    fun isHiddenForCard(): Boolean {
        if (!isShowScheduleJoinBtn()) {
            return true
        }

        if (ignoreScheduleCheck) {
            return true
        }

        return isCreatorFromSource() && buttonType == 1
    }

    /**
     * Tests bit 4096 of the event flag. When the bit is set, both the content tap and the
     * ended-state button only show an unavailable toast.
     */
    fun isSpecialFlag(): Boolean {
        val event = getCalEventNoticeCardMessage()?.event ?: return false
        return WwUtil.hasFlag(event.flag, 4096)
    }

    /**
     * Uses newCreateVid when that access yields a value, otherwise createVid, otherwise 0, and
     * asks BaseUser whether that vid is an app user. The result picks the creator label, decides
     * whether a corp name is appended, and chooses the wording of the unavailable toast.
     */
    fun isAppUserCreator(): Boolean {
        return BaseUser.isAppUser(getCalEventNoticeCardMessage()?.event?.newCreateVid ?: getCalEventNoticeCardMessage()?.event?.createVid ?: 0L)
    }

    /**
     * A special-flag card only shows a toast. Otherwise the optional other-device and
     * always-recognized reports are sent first, and states 1, 2 and 3 each open the detail page
     * and report their own state number; any other state does nothing after the reports.
     */
    override fun onContentClick() {
        if (isSpecialFlag()) {
            if (isAppUserCreator()) {
                ToastUtil.show(WwUtil.getString(ResourceIds.meeting_unavailable_app_creator_tip))
            } else {
                ToastUtil.show(WwUtil.getString(ResourceIds.meeting_unavailable_tip))
            }
        } else {
            if (onOtherDevice) {
                SS.reportKv(79506198, "nmeeting_on_other_device_card_click", 1L, getMeetingId().toUnsignedString())
            }
            if (isAlwaysRecognized()) {
                SS.reportKv(79506198, "nmeeting_wwlink_card_detail_click", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
            }
            when (getMeetingState()) {
                1 -> {
                    jumpMeetingDetail()
                    SS.reportWithId(79506198, "nmeeting_card_click", MeetingManager.get().toUint64String(getMeetingId()), 1)
                }
                2 -> {
                    jumpMeetingDetail()
                    SS.reportWithId(79506198, "nmeeting_card_click", MeetingManager.get().toUint64String(getMeetingId()), 2)
                }
                3 -> {
                    jumpMeetingDetail()
                    SS.reportWithId(79506198, "nmeeting_card_click", MeetingManager.get().toUint64String(getMeetingId()), 3)
                }
            }
        }
    }

    /**
     * False when there is no notice card message. doBindData uses the result to ask for a password
     * before joinMeeting.
     */
    fun needPassword(): Boolean {
        return getCalEventNoticeCardMessage()?.needPassword ?: false
    }

    /**
     * Drives the visibility of the secondary join button, and all four conditions must hold. With
     * the default isTollCardMode the result is always false.
     */
    fun isTxhyJoinable(): Boolean {
        return getMeetingState() == 2 && !joinBlocked && getTxhySchema().isNotEmpty() && isTollCardMode()
    }

    /**
     * Returns true only when neither the current vid nor the SaaS vid is the schedule's creator
     * and neither appears among the attendees. A missing detail, or any exception while checking,
     * returns false, which in turn hides the join-schedule button.
     */
    fun isShowScheduleJoinBtn(): Boolean {
        try {
            val detail = getCalDetail() ?: return false
            val curVid = MK.service(IAccount::class.java).getCurrentVid()
            val saasVid = MK.service(IAccount::class.java).getSaasVid()
            if (curVid != EnterpriseProvider.get().getCreateVid(detail)
                && saasVid != EnterpriseProvider.get().getCreateVid(detail)) {
                // The elvis return leaves with true when the attendee list is null, so a schedule
                // without attendees counts as one the user has not joined.
                for (atd in detail.attendees ?: return true) {
                    if (atd.vid == curVid || atd.vid == saasVid) {
                        return false
                    }
                }
                return true
            }
            return false
        } catch (e: Exception) {
            Logger.error("MessageListMeetingDetailBaseItemView", "isShowScheduleJoinBtn", e)
            return false
        }
    }

    /**
     * Sends a modify request for this meeting; the password is added only when one was typed. On
     * success the optional callback runs first (the password dialog passes its dismiss here), then
     * a success toast shows, the main button is switched to the detail style, and refreshCard
     * starts a fetch. On failure only failCallback runs. If MeetingPluginService.getService()
     * returns null, nothing is sent and neither callback runs.
     */
    fun joinMeeting(password: String = "", callback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null) {
        val req = TencentMeetingProtocol.ModifyTxhyMeetingReq().also {
            it.cmd = 4
            it.meetingid = getMeetingId()
            it.meetingUrl = getMeetingUrl()
            it.creatorSource = getCalEventNoticeCardMessage()?.creatorSource ?: 0
        }
        // An empty password leaves the request field unset instead of sending an empty string.
        if (password.isNotEmpty()) {
            req.password = password
        }

        MeetingPluginService.getService()?.ModifyMeetingWithCmd(req)?.done { _ ->
            Logger.info("MessageListMeetingDetailBaseItemView", "doStartGroupChatByUsers update success!")
            callback?.invoke()
            ToastUtil.showSuccess(WwUtil.getString(ResourceIds.meeting_join_success_tip))
            // setUiFakeKeep runs before the button is restyled. A doBindData pass during the next
            // five seconds then keeps the detail style instead of restoring the join-schedule
            // button from server data that may not yet reflect the join.
            ThreadUtil.runOnUiThread(Runnable {
                setUiFakeKeep()

                val mainBtnId = ViewIds.message_list_meeting_detail_main_btn
                (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_detail)
                (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_btn_joined_text))
                (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_btn_bg)
                (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                    jumpMeetingDetail()
                }
            })

            // Called outside the posted block, so the fetch starts directly from the done
            // callback. Its reply reruns updateData, which repaints the button from the server
            // state once the keep window allows it.
            refreshCard()
        }?.fail { failCallback?.invoke() }

        // The toll-card report is sent when the request is issued, not when it succeeds. Its value
        // is 4 for creatorSource 1 cards and 1 for all others.
        if (isTollCardMode()) {
            SS.reporter.reportValue("nmeeting_tollcard_button_click", if (isCreatorFromSource()) 4L else 1L, MeetingManager.get().toUint64String(getMeetingId()))
        }
    }

    /**
     * After the base handling, copies or logs debug information for this meeting. Any exception is
     * only logged, so a failure here cannot break the reference action.
     */
    override fun onReference() {
        super.onReference()
        try {
            MessageDebugUtil.copyOrLogDebugInfo(
                true,
                getMeetingId(),
                getConversationItem()?.getRemoteId() ?: 0L,
                messageItem.getMessageEntity()
            )
        } catch (e: Exception) {
            Logger.error("MessageListMeetingDetailBaseItemView", "onReference", e)
        }
    }

    /**
     * If the card has media items but none passes needShowMediaRecord, a refresh that may show a
     * toast is started first. The detail page opens only when
     * MeetingManager.checkMeetingEnableAndNotice allows it, and it receives the current
     * buttonType.
     */
    fun jumpMeetingDetail() {
        Logger.info("MessageListMeetingDetailBaseItemView", "jumpMeetingDetail")

        val mediaRecord = getMediaRecord()
        val mediaItems = mediaRecord?.mediaItems
        // An empty item list is treated like no record, so no refresh is triggered in that case.
        if (mediaItems != null && mediaItems.isNotEmpty() && !needShowMediaRecord(mediaRecord)) {
            Logger.info("MessageListMeetingDetailBaseItemView", "found processing record, do refresh!")
            refreshCard(true)
        }

        if (MeetingManager.get().checkMeetingEnableAndNotice()) {
            startMeetingDetail(buttonType)
            if (isTollCardMode()) {
                SS.reporter.reportValue("nmeeting_tollcard_button_click", if (isCreatorFromSource()) 5L else 2L, MeetingManager.get().toUint64String(getMeetingId()))
            }
        }
    }

    /**
     * Opens the external meeting app through the txhy schema. If PackageReporter.checkAndReport
     * rejects the package name, an OK dialog is shown instead; an empty schema only logs a warning
     * and sends no report.
     */
    fun jumpWeMeet() {
        if (PackageReporter.checkAndReport("com.tencent.wemeet.app")) {
            val url = getTxhySchema()
            Logger.info("MessageListMeetingDetailBaseItemView", "schema", url)
            if (url.isNotEmpty()) {
                // Both reports are sent right after the jump is requested, whatever the app then
                // does with the schema.
                MeetingManager.get().jumpWeMeetAppBySchema(context, url, getConversationId(), getMeetingId())

                SS.reportKv(79506198, "nmeeting_tmjx_tmenter_click", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
                SS.reporter.report("nmeeting_tollcard_sheet_tencent_enter")
            } else {
                Logger.warn("MessageListMeetingDetailBaseItemView", "txhy schema is blank")
            }
        } else {
            Logger.warn("MessageListMeetingDetailBaseItemView", "the wemeet app is not exist")
            BaseDialogUtil.showMessageDialog(context, WwUtil.getString(ResourceIds.wemeet_app_not_installed_tip), null, WwUtil.getString(ResourceIds.dialog_ok), "", null)
        }
    }

    /**
     * Returns true as soon as one media item has status 2. It returns false for a null record, a
     * null item list, or a list without such an item, including an empty list. A true result
     * therefore proves the list has at least one item, which the ended-state button relies on when
     * it reads item 0.
     */
    fun needShowMediaRecord(record: TencentMeetingProtocol.MeetingMedia?): Boolean {
        val mediaItems = record?.mediaItems
        if (mediaItems != null) {
            for (item in mediaItems) {
                if (item.status == 2) {
                    return true
                }
            }
            Logger.info("MessageListMeetingDetailBaseItemView", "needShowMediaRecord all media is processing", mediaItems.size)
            return false
        }
        Logger.info("MessageListMeetingDetailBaseItemView", "mediaItems is null")
        return false
    }

    /**
     * Styles the header, state icon and state text for states 1 to 3; state 2 also picks a dark or
     * light header drawable and tints the icon. Any other state leaves the styling the views
     * already have.
     */
    fun updateBgStyle(meetingState: Int) {
        when (meetingState) {
            1 -> {
                (findCachedView(ViewIds.message_list_cal_share_header_view) as? BaseLinearLayout)?.setBackgroundResource(ColorIds.meeting_card_bg)
                (findCachedView(ViewIds.message_list_cal_share_state_icon) as? ImageView)?.background = WwUtil.getDrawable(DrawableIds.meeting_state_icon)
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.text = WwUtil.getString(ResourceIds.meeting_state_not_started)
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_highlight_text))
            }
            2 -> {
                if (WwUtil.isDarkMode()) {
                    (findCachedView(ViewIds.message_list_cal_share_header_view) as? BaseLinearLayout)?.background = WwUtil.getDrawable(DrawableIds.meeting_ongoing_header_bg_night)
                } else {
                    (findCachedView(ViewIds.message_list_cal_share_header_view) as? BaseLinearLayout)?.background = WwUtil.getDrawable(DrawableIds.meeting_ongoing_header_bg)
                }
                (findCachedView(ViewIds.message_list_cal_share_state_icon) as? ImageView)?.background =
                    ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableIds.meeting_state_icon), WwUtil.getColor(ColorIds.meeting_ongoing_text))
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.text = WwUtil.getString(ResourceIds.meeting_state_ongoing)
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_ongoing_text))
            }
            3 -> {
                (findCachedView(ViewIds.message_list_cal_share_header_view) as? BaseLinearLayout)?.setBackgroundResource(ColorIds.meeting_card_bg)
                (findCachedView(ViewIds.message_list_cal_share_state_icon) as? ImageView)?.background =
                    ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableIds.meeting_ended_icon), WwUtil.getColor(ColorIds.meeting_muted_text))
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.text = WwUtil.getString(ResourceIds.meeting_state_ended)
                (findCachedView(ViewIds.message_list_cal_share_state_tv) as? ConfigurableTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_muted_text))
            }
        }
    }

    /**
     * Builds a card-member request from the meeting id, URL and creator source plus the raw card
     * content, then asks MeetingPluginService to fetch it for the card message. The reply is saved
     * through updateMeetingCard and then redrawn with updateData; errors are only logged.
     * showToast is passed straight to the service.
     */
    fun refreshCard(showToast: Boolean = false) {
        val cardMessage = getCardMessage()
        if (cardMessage != null) {
            val info = com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo().also {
                it.meetingId = getMeetingId()
                it.meetingUrl = getMeetingUrl()
                it.creatorSource = getCalEventNoticeCardMessage()?.creatorSource ?: 0
            }
            val req = TencentMeetingProtocol.GetMeetingCardMemberReq().also {
                it.meetingInfo = info
                it.scence = if (isTollCardMode()) 3 else 1
                it.refreshByContent = true
                it.meetingCardContent = getMeetingCardContent()
                it.meetingCardContentType = getMeetingCardContentType()
            }
            // The first call on an instance sends nothing, so the refresh requested by the first
            // bindData is skipped and only the cached card is shown.
            if (!skipFirstRefresh) {
                MeetingPluginService.getService()?.FetchMsgMeetingInfo(req, cardMessage, showToast)
                    ?.done { rsp ->
                        updateMeetingCard(cardMessage, rsp)
                        updateData()
                    }
                    ?.fail { error ->
                        Logger.error("MessageListMeetingDetailBaseItemView", "refreshCard", error)
                    }
            }
            // Cleared on every call that has a card message, whether or not it sent, so every
            // later call fetches. A null card message leaves the flag set, so the first call that
            // does have a message is still skipped.
            skipFirstRefresh = false
        } else {
            Logger.error("MessageListMeetingDetailBaseItemView", "refreshCard", "message is null!")
        }
    }

    /**
     * Resets onOtherDevice and re-enables the main button, then configures that button for the
     * given state. It then fills the secondary join button, the sub description, the time range
     * and the member names. In state 2 outside toll mode the main button keeps its previous text
     * and listener until getOnMeetingStatus answers.
     */
    fun doBindData(meetingState: Int) {
        onOtherDevice = false
        val mainBtnId = ViewIds.message_list_meeting_detail_main_btn
        (findCachedView(mainBtnId) as? AlphaTextView)?.isEnabled = true
        when (meetingState) {
            // State 1: an app-user creator gets no main button in the case where the join-schedule
            // option would apply. Otherwise the join-schedule button is offered when it is not
            // hidden and no local join is inside its keep window, and the detail button is shown
            // in all other cases. Without a notice card message the button is only made visible.
            1 -> {
                (findCachedView(mainBtnId) as? AlphaTextView)?.visibility = View.VISIBLE
                if (getCalEventNoticeCardMessage() != null) {
                    if (isAppUserCreator() && !isHiddenForCard()) {
                        (findCachedView(mainBtnId) as? AlphaTextView)?.visibility = View.GONE
                    } else if (!isHiddenForCard() && canUpdateFakeData()) {
                        (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_join_schedule)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_highlight_text))
                        (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_btn_bg)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                            // A password-protected card asks first. The dialog is dismissed only
                            // from joinMeeting's success callback, so after a failed join it stays
                            // open for another try.
                            if (needPassword()) {
                                showPasswordDialog(context, { password, dialog ->
                                    joinMeeting(password, { dialog.dismiss() }, null)
                                }, false)
                            } else {
                                joinMeeting()
                            }
                        }
                    } else {
                        (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_detail)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_btn_text))
                        (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_btn_bg)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                            jumpMeetingDetail()
                            SS.reportWithId(79506198, "nmeeting_card_button_click", MeetingManager.get().toUint64String(getMeetingId()), 2)
                        }
                    }
                }
            }
            2 -> {
                (findCachedView(mainBtnId) as? AlphaTextView)?.visibility = View.VISIBLE
                val instance = getCalEventNoticeCardMessage()?.instance
                Logger.info("MessageListMeetingDetailBaseItemView", "instance", instance)
                if (!isTollCardMode()) {
                    // The item bound now is remembered. A status that arrives after the view was
                    // bound to a different item is dropped, so it cannot overwrite that item's
                    // button.
                    val boundItem = messageItem
                    MeetingManager.get().getOnMeetingStatus(instance, getMeetingCode(), getMeetingId()).done { status: Int? ->
                        if (messageItem !== boundItem) {
                            return@done
                        }
                        // Status 1 keeps the enter action with a muted style. Statuses 2, 3 and 4
                        // link to the detail page and mark onOtherDevice. Any other value,
                        // including null, falls back to the normal enter button.
                        when (status) {
                            1 -> {
                                (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_status_in_meeting)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_muted_text))
                                (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_other_device_btn_bg)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                                    onEnterMeetingClick()
                                }
                            }
                            2 -> {
                                (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_status_2)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_muted_text))
                                (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_other_device_btn_bg)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                                    jumpMeetingDetail()
                                }
                                onOtherDevice = true
                            }
                            3 -> {
                                (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_status_3)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_muted_text))
                                (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_other_device_btn_bg)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                                    jumpMeetingDetail()
                                }
                                onOtherDevice = true
                            }
                            4 -> {
                                (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_status_4)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_muted_text))
                                (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_other_device_btn_bg)
                                (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                                    jumpMeetingDetail()
                                }
                                onOtherDevice = true
                            }
                            else -> showEnterButton()
                        }
                    }
                } else {
                    // Toll-card mode skips the status query and always shows the enter button.
                    showEnterButton()
                }
            }
            // State 3: special-flag cards get an unavailable button whose tap only shows a toast.
            // Other cards show a record button when a ready media item exists, and an ended-detail
            // button otherwise.
            3 -> {
                if (isSpecialFlag()) {
                    (findCachedView(mainBtnId) as? AlphaTextView)?.visibility = View.VISIBLE
                    (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_unavailable)
                    (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_btn_text))
                    (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_btn_bg)
                    (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                        if (isAppUserCreator()) {
                            ToastUtil.show(WwUtil.getString(ResourceIds.meeting_unavailable_app_creator_tip))
                        } else {
                            ToastUtil.show(WwUtil.getString(ResourceIds.meeting_unavailable_tip))
                        }
                    }
                } else {
                    (findCachedView(mainBtnId) as? AlphaTextView)?.visibility = View.VISIBLE
                    (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_btn_text))
                    (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_btn_bg)
                    // The record is captured when binding, so the click handler below acts on the
                    // media list that was present at bind time.
                    val mediaRecord = getMediaRecord()
                    if (mediaRecord != null && needShowMediaRecord(mediaRecord)) {
                        (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_view_record)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                            // Several items open a chooser dialog. A single item opens its URL in
                            // the web view, or shows an error toast when the URL is missing or
                            // blank. Reading item 0 relies on needShowMediaRecord having found at
                            // least one item at bind time.
                            val mediaItems = mediaRecord.mediaItems
                            if (mediaItems.size > 1) {
                                MeetingManager.get().startMultiMediaDialog(getActivity(), mediaRecord.mediaItems, 1)
                            } else {
                                val mediaUrl = mediaItems[0].mediaUrl?.takeIf { it.isNotBlank() }
                                if (mediaUrl != null) {
                                    Logger.info("MessageListMeetingDetailBaseItemView", "jump media record url", mediaUrl)
                                    val params = JsWebLauncher.Params()
                                    params.url = mediaUrl
                                    WebLauncherHelper.open(context, params)
                                    SS.reportInt(79506198, "nmeeting_record_detail_click", 4)
                                } else {
                                    ToastUtil.showError(WwUtil.getString(ResourceIds.meeting_record_unavailable_tip))
                                }
                            }
                            if (isAlwaysRecognized()) {
                                SS.reportKv(79506198, "nmeeting_wwlink_card_lz_click", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
                            }
                        }
                    } else {
                        (findCachedView(mainBtnId) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_ended_detail)
                        (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
                            jumpMeetingDetail()
                            if (isAlwaysRecognized()) {
                                SS.reportKv(79506198, "nmeeting_wwlink_card_jl_click", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
                            }
                        }
                    }
                }
            }
            else -> Logger.error("MessageListMeetingDetailBaseItemView", "doBindData", "not support meeting state ${getMeetingState()}!")
        }

        // Runs for every state, including unsupported ones, because the secondary button has its
        // own visibility checks in isTxhyJoinable.
        updateOtherJoinButton()

        // An empty or missing sub description hides its whole row rather than showing an empty
        // text.
        val subDesc = messageItem?.getSubDesc()?.takeIf { it.isNotEmpty() }
        if (subDesc != null) {
            (findCachedView(ViewIds.message_list_cal_share_sub_desc_tv) as? ConfigurableTextView)?.text = subDesc
            (findCachedView(ViewIds.message_list_cal_share_sub_desc_view) as? LinearLayout)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.message_list_cal_share_sub_desc_view) as? LinearLayout)?.visibility = View.GONE
        }

        // Start and end times are converted to Int before formatting, and a null or blank result
        // hides the time row.
        val timeText = ScheduleTimeFormatter.formatTimeRange(
            getCalDetail(),
            (getCalDetail()?.idxinfo?.starttime ?: 0L).toInt(),
            (getCalDetail()?.idxinfo?.endtime ?: 0L).toInt()
        )?.takeIf { it.isNotBlank() }
        if (timeText != null) {
            (findCachedView(ViewIds.message_list_cal_share_time_tv) as? ConfigurableTextView)?.text = timeText
            (findCachedView(ViewIds.message_list_cal_share_time_view) as? LinearLayout)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.message_list_cal_share_time_view) as? LinearLayout)?.visibility = View.GONE
        }

        // The direct cast requires this view to exist as a ConfigurableTextView, otherwise it
        // throws. The names arrive through the callback.
        loadMemberNames(findCachedView(ViewIds.message_list_cal_share_member_view_tv) as ConfigurableTextView, object : SchedulePriseUtil.NamesCallback {
            override fun onNamesReady(scheduleId: String?, names: CharSequence?) {
                // The names are shown only when their scheduleId matches the schedule bound now. A
                // result computed for an earlier binding hides the member row instead of showing
                // names on the wrong card.
                if (scheduleId == getCalDetail()?.scheduleId?.toUtf8String()) {
                    val text = names?.takeIf { it.isNotBlank() }
                    if (text != null) {
                        (findCachedView(ViewIds.message_list_cal_share_member_view_tv) as? ConfigurableTextView)?.text = text
                        (findCachedView(ViewIds.message_list_cal_share_member_view) as? LinearLayout)?.visibility = View.VISIBLE
                        return
                    }
                    (findCachedView(ViewIds.message_list_cal_share_member_view) as? LinearLayout)?.visibility = View.GONE
                } else {
                    (findCachedView(ViewIds.message_list_cal_share_member_view) as? LinearLayout)?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Applies the enter style; toll mode uses its own label. A tap goes through
     * onEnterMeetingClick, which may first show the first-join guide.
     */
    fun showEnterButton() {
        if (isTollCardMode()) {
            (findCachedView(ViewIds.message_list_meeting_detail_main_btn) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_enter_toll)
        } else {
            (findCachedView(ViewIds.message_list_meeting_detail_main_btn) as? AlphaTextView)?.text = WwUtil.getString(ResourceIds.meeting_card_btn_enter)
        }
        val mainBtnId = ViewIds.message_list_meeting_detail_main_btn
        (findCachedView(mainBtnId) as? AlphaTextView)?.setTextColor(WwUtil.getColor(ColorIds.meeting_enter_btn_text))
        (findCachedView(mainBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.meeting_enter_btn_bg)
        (findCachedView(mainBtnId) as? AlphaTextView)?.setOnClickListener {
            onEnterMeetingClick()
        }
    }

    /**
     * Sends one exposure report per call for states 1 to 3. For always-recognized messages it also
     * sends a second report whose value is the state number (1, 2 or 3). Other states send neither
     * report.
     */
    fun reportExposure() {
        val key = when (getMeetingState()) {
            1 -> "nmeeting_tmjx_exposure_todo"
            2 -> "nmeeting_tmjx_exposure_ing"
            3 -> "nmeeting_tmjx_exposure_end"
            else -> ""
        }
        if (key.isNotBlank()) {
            SS.reportKv(79506198, key, 0L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
        }
        if (isAlwaysRecognized()) {
            val value = when (getMeetingState()) {
                1 -> 1L
                2 -> 2L
                3 -> 3L
                else -> 0L
            }
            if (value > 0L) {
                SS.reportKv(79506198, "nmeeting_wwlink_see_im", value, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
            }
        }
    }

    /**
     * Stamps the current wall-clock time. There is no reset, so the keep window simply runs out
     * five seconds later.
     */
    fun setUiFakeKeep() {
        uiKeepTime = System.currentTimeMillis()
        Logger.info("MessageListMeetingDetailBaseItemView", "setUiFakeKeep cur: ${System.currentTimeMillis()}, uiKeep: $uiKeepTime")
    }

    /**
     * Offers up to two entries: id 1 for the app when a schema exists, and id 2 for dial-in when
     * phone numbers exist. With neither, the method returns before any dialog or report.
     */
    fun showMoreWays() {
        val list = ArrayList<DialogListItem>()
        if (getTxhySchema().isNotBlank()) {
            list.add(DialogListItem(WwUtil.getString(ResourceIds.meeting_join_by_wemeet_app), 1))
        }
        val items = getPhoneInfo()?.items
        if (items != null && items.isNotEmpty()) {
            list.add(DialogListItem(WwUtil.getString(ResourceIds.meeting_join_by_phone), 2))
        }
        if (list.isEmpty()) {
            return
        }
        // The click handler maps ids 1 and 2 back to jumpWeMeet and showDialInNumbers; a null item
        // does nothing.
        BaseDialogUtil.showBottomListDialog(context, list, 1, false, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem?) {
                when (item?.id) {
                    1 -> jumpWeMeet()
                    2 -> showDialInNumbers()
                }
            }
        })
        SS.reporter.report("nmeeting_tollcard_moreway_click")
    }

    /**
     * Shows an input dialog and masks the typed text. dialog is a local var so that the listener
     * can hand the dialog itself to callback; if onConfirm ran before the assignment, current
     * would be null and callback would be skipped. A null string is ignored. The returned dialog
     * must be a CustomInputDialog, or the cast throws.
     */
    fun showPasswordDialog(context: Context, callback: (String, Dialog) -> Unit, fromRefresh: Boolean): Dialog {
        var dialog: Dialog? = null
        dialog = BaseDialogUtil.showInputDialog(
            context,
            WwUtil.getString(ResourceIds.meeting_password_dialog_title),
            null,
            WwUtil.getString(CommonStrings.dialog_confirm),
            WwUtil.getString(CommonStrings.dialog_cancel),
            WwUtil.getString(ResourceIds.meeting_password_dialog_hint),
            "",
            18,
            object : CustomInputDialog.OnInputChangeListener {
                override fun onInput(str: String?) {}

                override fun onConfirm(str: String?) {
                    val current = dialog
                    if (str != null && current != null) {
                        callback.invoke(str, current)
                    }
                }
            })
        (dialog as CustomInputDialog).getInputEdit()?.transformationMethod = PasswordTransformationMethod.getInstance()
        return dialog
    }

    /**
     * Lists the dial-in numbers as "shortTel (location)". Each entry's id is its index in the
     * original list, so skipping null entries does not shift the mapping. For example, items [a,
     * null, b] give ids 0 and 2, and picking b reads items[2].
     */
    fun showDialInNumbers() {
        val items = getPhoneInfo()?.items
        if (items == null || items.isEmpty()) {
            return
        }
        val list = ArrayList<DialogListItem>()
        for ((index, item) in items.withIndex()) {
            if (item != null) {
                list.add(DialogListItem("${item.shortTel} (${item.location})", index, 0, WwUtil.getColor(ColorIds.dial_in_item_text)))
            }
        }
        if (list.isNotEmpty()) {
            BaseDialogUtil.showBottomListDialogWithTitle(context, list, 1, false, WwUtil.getString(ResourceIds.meeting_dial_in_numbers_title), 1, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    // Every entry built above has a non-null id, which the !! depends on.
                    val tel = items[item.id!!]?.tel ?: ""
                    // An empty tel or the value "0000" is neither dialed nor reported.
                    if (!TextUtils.isEmpty(tel) && "0000" != tel) {
                        ActivityPresenter.dial(tel, IEnterpriseMgr.get().isCurrentCorpTencent())
                        SS.reportKv(79506198, "nmeeting_tmjx_tmenter_pstn_bd", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
                    }
                }
            })
        }
    }

    /**
     * Opens the meeting detail page. Only the meeting id, schedule id, meeting URL, creator
     * source, buttonType and auth meeting code vary per card; the other fields are the same for
     * every card.
     */
    fun startMeetingDetail(buttonType: Int) {
        MeetingManager.get().startMeetingDetailActivity(MeetingInfoDetailActivity_Param().also {
            it.meetingId = getMeetingId()
            it.fromWhere = 2
            it.scheduleId = getCalDetail()?.scheduleId?.toUtf8String()
            it.sourceType = 0
            it.pageType = 1
            it.meetingUrl = getMeetingUrl()
            it.creatorSource = getCalEventNoticeCardMessage()?.creatorSource ?: 0
            it.buttonType = buttonType
            it.authMeetingCode = getMeetingCode()
            it.queryScene = 2
        })
    }

    /**
     * Refreshes the item content, then builds a text of ids, types, sender corp and card fields
     * and opens it in ShowBigTextActivity. The final copy-or-log step runs even when no item is
     * bound, and then receives a null entity.
     */
    override fun showDebugInfo() {
        val item = messageItem
        if (item != null) {
            item.refreshContent()
            var debugText = WwUtil.formatString(
                ResourceIds.message_debug_info_format,
                item.getLocalId(),
                item.getRemoteId(),
                item.getContentType(),
                item.getSenderId(),
                item.javaClass.simpleName,
                javaClass.simpleName
            ) + StringUtil.getLineSeparator() + StringUtil.toSafeString(getDebugInfo()) + StringUtil.getLineSeparator()
            // The sender corp line is added only when ConversationEngine already knows the sender.
            val sender = ConversationEngine.getInstance().getUserById(senderId)
            if (sender != null) {
                debugText = debugText + StringUtil.getLineSeparator() + "Sender CorpId:" + sender.getCorpId() + StringUtil.getLineSeparator()
            }
            debugText = debugText + StringUtil.getLineSeparator() + "-----------------------" + StringUtil.getLineSeparator()
            val cardMessage = getCalEventNoticeCardMessage()
            if (cardMessage != null) {
                debugText = debugText + "myVid:" + IAccount.get().getCurrentVid() + StringUtil.getLineSeparator()
                debugText = debugText + "mySaasVid:" + IAccount.get().getSaasVid() + StringUtil.getLineSeparator()
                debugText = debugText + "\u53d1\u8d77\u4eba:" + (cardMessage.event?.createVid ?: 0L) + StringUtil.getLineSeparator()
                debugText = debugText + "meetingid:" + MeetingManager.get().toUint64String(getMeetingId()) + StringUtil.getLineSeparator()
                debugText = debugText + "meetingCode:" + getMeetingCode() + StringUtil.getLineSeparator()
                debugText = debugText + "\u5361\u7247\u7c7b\u578b(cardSource):" + cardMessage.cardSource + StringUtil.getLineSeparator()
                debugText = debugText + "\u6309\u94ae\u72b6\u6001(buttonType):" + cardMessage.buttonType + StringUtil.getLineSeparator()
                debugText = debugText + "need_password(\u8001\u4f1a\u8bae\u5361\u7247\u9884\u7ea6\u5bc6\u7801):" + needPassword() + StringUtil.getLineSeparator()
                debugText = debugText + "title:" + cardMessage.title?.let { Utf8Util.decode(it) } + StringUtil.getLineSeparator()
                debugText = debugText + "event.sourceInfo.txmeeting.meetingState=" + cardMessage.event?.sourceInfo?.txmeeting?.meetingState + StringUtil.getLineSeparator()
                debugText = debugText + "event.sourceInfo.txmeeting.meetingType=" + cardMessage.event?.sourceInfo?.txmeeting?.meetingType + StringUtil.getLineSeparator()
                debugText = debugText + "sourceInfo=" + cardMessage.sourceInfo?.let { Utf8Util.decode(it) } + StringUtil.getLineSeparator()
            }
            ShowBigTextActivity.start(context, debugText, -1, item.getMessageID(), false)
        }
        MessageDebugUtil.copyOrLogDebugInfo(false, getMeetingId(), getConversationItem()?.getRemoteId() ?: 0L, item?.getMessageEntity())
    }

    /**
     * Shows the creator row only for non-empty text; null or empty text hides the row.
     */
    fun showCreatorName(txt: SpannableStringBuilder?) {
        if (txt != null && txt.isNotEmpty()) {
            (findCachedView(ViewIds.message_list_cal_share_creator_tv) as? ConfigurableTextView)?.text = txt
            (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.GONE
        }
    }

    /**
     * With no display name, the schedule's stored creator name is used, together with the stored
     * corp name for non-app creators. Otherwise the display name is shown with a suffix from
     * getSuffixOfUser: its return value is drawn right away, and a later non-empty result from its
     * callback redraws the row. For app-user creators the suffix is the empty corpName, so only
     * the name appears.
     */
    fun updateCreatorName(user: User, userId: Long) {
        var corpName: String? = ""
        if (TextUtils.isEmpty(user.getDisplayName())) {
            val name = getCalDetail()?.extrainfo?.createName?.let { Utf8Util.decode(it) }
            if (!isAppUserCreator()) {
                corpName = getCalDetail()?.extrainfo?.createCorpName?.let { Utf8Util.decode(it) }
            }
            showCreatorName(buildNameWithCorp(name, corpName, userId))
        } else {
            val name = user.getDisplayName("", true, ResourceIds.user_display_name_format)
            val suffix = if (!isAppUserCreator()) {
                MeetingManager.get().getSuffixOfUser(user, object : StringCallback {
                    override fun onResult(result: String?) {
                        if (!result.isNullOrEmpty()) {
                            showCreatorName(buildNameWithCorp(name, result, userId))
                        }
                    }
                })
            } else {
                corpName
            }
            showCreatorName(buildNameWithCorp(name, suffix, userId))
        }
    }

    /**
     * Saves the reply onto the message, pushes the updated card into the stored message item, and
     * then copies the reply's meeting state into the in-memory schedule detail. When the reply has
     * no state, the old value is written back; since getMeetingState turns 0 into 1, an existing
     * txmeeting with state 0 ends up holding 1.
     */
    fun updateMeetingCard(message: Message, rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?) {
        val isSaas = messageItem.isSaas()
        val meetingId = getMeetingId()
        updateMessageInfoWithMeetingCardAndSave(message, rsp, isSaas, meetingId, messageItem.getMessage())
        syncMeetingCardMessage(message)

        val oldState = getMeetingState()
        getCalDetail()?.sourceInfo?.txmeeting?.let {
            it.meetingState = rsp?.cardInfo?.meetingState ?: oldState
        }
        Logger.debug("MessageListMeetingDetailBaseItemView", "meetingState old ", oldState, " new ", rsp?.cardInfo?.meetingState)
    }

    /**
     * Converts the message's vids to local ones and, when the result carries a meeting card
     * extension, updates the matching stored message item. SaaS items and results without extra
     * content or without the extension are left unchanged. The card is parsed again only to log
     * its new meeting state.
     */
    fun syncMeetingCardMessage(message: Message) {
        convertVidToLocalForMessage(message, object : IMessageCallback {
            override fun onResult(info: WwMessage.Message?) {
                val extraContent = info?.extraContent ?: return
                if (!extraContent.hasExtension(WwMessage.meetingCardMsg)) {
                    return
                }
                val extension = extraContent.getExtension(WwMessage.meetingCardMsg) ?: return
                val found = MessageManager.getInstance().getMessageItem(messageItem.getConversationId(), messageItem.getId())
                // A SaaS item is turned into null here, which skips the update below.
                val item = if (found.isSaas()) null else found
                if (item != null) {
                    val oldMessage = item.getMessage()
                    info.extraContent = MessageManager.attachMeetingExtra(info, extension)
                    val cardMessage = WwCalendar.CalEventNoticeCardMessage.parseFrom(extension.content)
                    Logger.debug("MessageListMeetingDetailBaseItemView", "CalEventNoticeCardMessage meetingState new ", cardMessage?.event?.sourceInfo?.txmeeting?.meetingState)
                    ConversationService.getService().UpdateMessage(oldMessage, info)
                }
            }
        })
    }

    /**
     * Items of the CalEventShareBaseMessageItem type provide their detail directly. Others fall
     * back to the event of a notice card entity, and any other entity gives null.
     */
    fun getCalDetail(): CalendarCgi.ScheduleDetail? {
        return if (messageItem is CalEventShareBaseMessageItem<*>) {
            (messageItem as CalEventShareBaseMessageItem<*>).calendarDetail
        } else {
            (messageItem?.getMessageEntity() as? WwCalendar.CalEventNoticeCardMessage)?.event
        }
    }

    fun getCalEventNoticeCardMessage(): WwCalendar.CalEventNoticeCardMessage? {
        return messageItem?.getMessageEntity() as? WwCalendar.CalEventNoticeCardMessage
    }

    /**
     * Subclasses can point refreshCard, updateMeetingCard and getConversationId at a different
     * message by overriding this.
     */
    open fun getCardMessage(): Message? = getMessage()

    /**
     * These casts are not safe casts: all three views must exist with exactly these types, or the
     * call throws.
     */
    override fun getHighlightViews(): List<View> = mutableListOf<View>(
        findCachedView(ViewIds.message_list_cal_share_main_content_bg_view) as BaseLinearLayout,
        findCachedView(ViewIds.message_list_cal_share_bottom_view) as BaseLinearLayout,
        findCachedView(ViewIds.message_list_meeting_detail_join_view_layout) as BaseLinearLayout
    )

    fun getMediaRecord(): TencentMeetingProtocol.MeetingMedia? = getCalEventNoticeCardMessage()?.mediaInfo

    /**
     * An empty array when there is no message or info; the value is sent in refreshCard's request.
     */
    open fun getMeetingCardContent(): ByteArray {
        return getMessage()?.getInfo()?.content ?: ByteArray(0)
    }

    /**
     * 0 when there is no message or info; sent together with the content in refreshCard's request.
     */
    open fun getMeetingCardContentType(): Int {
        return getMessage()?.getInfo()?.contentType ?: 0
    }

    /** The card's meeting has ended (state 3: 1 is not started, 2 in progress). */
    val isNormalExit: Boolean
        get() = getMeetingState() == 3

    /**
     * 0 when any link to the txmeeting part is missing. The 0 is still used unchanged in requests
     * and reports.
     */
    fun getMeetingId(): Long {
        return getCalDetail()?.sourceInfo?.txmeeting?.meetingid ?: 0L
    }

    override fun getMoreOperationTypes(): IntArray = intArrayOf(101, 108, 105, 127, 999)

    /**
     * Draws from the cached data first, then starts a server refresh (skipped on the first call of
     * an instance), and finally reports exposure, once per bind.
     */
    override fun bindData(conversationItem: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(conversationItem, item)
        updateData()
        refreshCard()
        reportExposure()
    }

    // Locally changed button state is kept for 5 seconds before server data may replace it
    fun canUpdateFakeData(): Boolean {
        // Example: a join stamped at t=1000 ms gives delta 3000 at t=4000, so the result is false;
        // at t=7000 delta is 6000, so the result is true. A uiKeepTime of 0 gives a large delta
        // and true, and a clock set backwards (delta of 0 or less) also allows the update.
        val delta = System.currentTimeMillis() - uiKeepTime
        Logger.info("MessageListMeetingDetailBaseItemView", "canUpdateFakeData cur: ${System.currentTimeMillis()}, uiKeep: $uiKeepTime, delta: $delta")
        return delta > 5000L || delta <= 0L
    }

    /**
     * Redraws the whole card from the bound item: background, buttons, content click, join-view
     * background, title, description, creator label and creator name. Calling it again is how new
     * data is applied; refreshCard's reply and refreshCardState both do this.
     */
    fun updateData() {
        val meetingState = getMeetingState()
        updateBgStyle(meetingState)
        doBindData(meetingState)

        (findCachedView(ViewIds.message_list_meeting_detail_content_layout) as? BaseLinearLayout)?.setOnClickListener {
            onContentClick()
        }
        setDetailJoinViewBg(meetingState)

        // The schedule subject wins and the card title is the fallback; if both are blank, the
        // subject view is hidden.
        var title = getTitle().takeIf { it.isNotBlank() }
        if (title == null) {
            title = getCalEventNoticeCardMessage()?.title?.toUtf8String()
        }

        val shownTitle = title?.takeIf { it.isNotBlank() }
        if (shownTitle != null) {
            // With mark info, the title is passed through MarkInfoHighlighter before it is set on
            // the subject view.
            if (getCalEventNoticeCardMessage()?.markInfo != null) {
                (findCachedView(ViewIds.message_list_cal_share_subject_view) as? ConfigurableTextView)?.text = MarkInfoHighlighter.applyMarks(
                    findCachedView(ViewIds.message_list_cal_share_subject_view) as ConfigurableTextView, shownTitle, getCalEventNoticeCardMessage()?.markInfo, 2
                )
            } else {
                (findCachedView(ViewIds.message_list_cal_share_subject_view) as? ConfigurableTextView)?.text = shownTitle
            }
            (findCachedView(ViewIds.message_list_cal_share_subject_view) as? ConfigurableTextView)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.message_list_cal_share_subject_view) as? ConfigurableTextView)?.visibility = View.GONE
        }

        // Line separators are removed, so the shown description has no line breaks; a blank result
        // hides the view.
        val description = messageItem?.getDescription()
            ?.replace(StringUtil.getLineSeparator(), "")?.takeIf { it.isNotBlank() }
        if (description != null) {
            (findCachedView(ViewIds.message_list_cal_share_description_tv) as? TextView)?.text = description
            (findCachedView(ViewIds.message_list_cal_share_description_tv) as? TextView)?.visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.message_list_cal_share_description_tv) as? TextView)?.visibility = View.GONE
        }

        (findCachedView(ViewIds.message_list_cal_share_creator_label_tv) as? ConfigurableTextView)?.text =
            if (isAppUserCreator()) getStringRes(ResourceIds.meeting_creator_label_app) else getStringRes(ResourceIds.meeting_creator_label)

        // Calendar notice items hide the creator row first and show it again only when
        // getCreatorNameByOccur reports a non-blank name.
        if (isCalendarNoticeType()) {
            (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.GONE

            EnterpriseProvider.get().getCreatorNameByOccur(0L, getCalDetail(), object : UserStateListener {
                override fun onUserUpdate(name: String?, user: User?) {
                    if (name == null || name.isBlank()) {
                        (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.GONE
                    } else {
                        (findCachedView(ViewIds.message_list_cal_share_creator_tv) as? ConfigurableTextView)?.text = name
                        (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.VISIBLE
                    }
                }

                override fun onUserRemoved(vid: String?) {}
            })
        } else {
            // A non-empty extra string together with an extra value of -1 is shown as the creator
            // text. The return then skips only the creator-name lookup below.
            if (!StringUtil.isEmpty(messageItem?.getExtraValueStr())) {
                val tipsItem = messageItem
                if (tipsItem != null && tipsItem.getExtraValue() == -1L) {
                    (findCachedView(ViewIds.message_list_cal_share_creator_tv) as? ConfigurableTextView)?.text = messageItem.getExtraValueStr()
                    (findCachedView(ViewIds.message_list_cal_share_creator_view) as? LinearLayout)?.visibility = View.VISIBLE
                    return
                }
            }
            val current = messageItem
            if (current != null) {
                val extraValue = current.getExtraValue()
                // An extra value of 0 shows the schedule's stored creator name as it is; any other
                // value is treated as a user id and looked up.
                if (extraValue == 0L) {
                    showCreatorName(SpannableStringBuilder(getCalDetail()?.extrainfo?.createName?.toUtf8String() ?: ""))
                } else {
                    // getUserInternal can return a user at once and can also deliver users through
                    // the callback later. Both paths call updateCreatorName, so the row may be
                    // drawn twice.
                    val user = ConversationEngine.getInstance().getUserInternal(
                        extraValue,
                        messageItem.getConversationId(),
                        messageItem.isSaas(),
                        IGetUserByIdCallback { _, users ->
                            val fetched: User? = users?.firstOrNull()
                            if (fetched != null) {
                                updateCreatorName(fetched, extraValue)
                            }
                        }
                    )?.getUser()
                    if (user != null) {
                        updateCreatorName(user, extraValue)
                    }
                }
            }
        }
    }

    /**
     * Enters with the meeting code and id, then reports the share code when the card has a
     * non-empty one. In toll mode it also sends a report with 6 for creatorSource 1 cards and 3
     * for all others.
     */
    fun enterMeeting() {
        val meetingId = getMeetingId()
        val meetingCode = getMeetingCode()
        Logger.info("MessageListMeetingDetailBaseItemView", "enterMeeting", "meetingId:" + MeetingManager.get().toUint64String(meetingId), "meetingCode:$meetingCode")

        MeetingManager.get().enterMeeting(context, meetingCode, meetingId, 5L)

        val shareCode = getCalEventNoticeCardMessage()?.meetingShareCode?.toUtf8String()?.takeIf { it.isNotEmpty() }
        if (shareCode != null) {
            MeetingPluginService.getService()?.let { service ->
                service.ReportTxhyShareInfo(TencentMeetingProtocol.ReportTxhyShareInfoReq().also {
                    it.code = shareCode
                })
            }
        }

        if (isTollCardMode()) {
            SS.reporter.reportValue("nmeeting_tollcard_button_click", if (isCreatorFromSource()) 6L else 3L, MeetingManager.get().toUint64String(getMeetingId()))
        }
    }

    fun buildNameWithCorp(name: String?, corpName: String?, userId: Long): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (name == null || name.isEmpty()) return builder
        builder.append(name)

        if (isAppUserCreator()) return builder

        if (corpName == null || corpName.isEmpty()) return builder
        val start = builder.length
        builder.append(corpName)

        if (BaseUser.isWeixinXidUser(userId)) {
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorIds.weixin_corp_name_text)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorIds.corp_name_text)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    /**
     * Formats the attendee names to fit 144 dp using the text view's paint; the result comes back
     * only through callback.
     */
    fun loadMemberNames(nameTv: TextView, callback: SchedulePriseUtil.NamesCallback) {
        SchedulePriseUtil.formatMemberNames(nameTv.paint, WwUtil.dp2px(144.0f), SchedulePriseUtil.MODE_DEFAULT, getCalDetail(), callback, false)
    }

    /**
     * The secondary button is visible only when isTxhyJoinable holds, but its size, text and
     * listener are set in every case. With both dial-in numbers and a schema, a tap opens the
     * chooser; otherwise it goes straight to the app.
     */
    fun updateOtherJoinButton() {
        val joinBtnId = ViewIds.message_list_meeting_detail_other_join_btn
        (findCachedView(joinBtnId) as? AlphaTextView)?.visibility = if (isTxhyJoinable()) View.VISIBLE else View.GONE

        val phoneItems = getPhoneInfo()?.items
        val hasMoreWays = phoneItems != null && phoneItems.isNotEmpty() && getTxhySchema().isNotEmpty()

        (findCachedView(joinBtnId) as? AlphaTextView)?.textSize = 15f
        // Only toll mode replaces the background; other cards keep the background the view already
        // has.
        if (isTollCardMode()) {
            (findCachedView(joinBtnId) as? AlphaTextView)?.background = WwUtil.getDrawable(DrawableIds.toll_card_join_btn_bg)
        }
        (findCachedView(joinBtnId) as? AlphaTextView)?.text =
            WwUtil.getString(if (hasMoreWays) ResourceIds.meeting_join_more_ways else ResourceIds.meeting_join_by_wemeet_app)
        (findCachedView(joinBtnId) as? AlphaTextView)?.setOnClickListener {
            if (hasMoreWays) {
                showMoreWays()
            } else {
                jumpWeMeet()
            }
        }
    }

    /**
     * In toll mode, when the guide should be shown, entering waits for the dialog's confirm, which
     * first marks the guide as shown. The reports below are sent at tap time, whether or not the
     * dialog is later confirmed.
     */
    fun onEnterMeetingClick() {
        if (isTollCardMode() && MeetingManager.get().isShowEnterMeetingGuideWithExtraMeetingMsg(getMessage())) {
            val loginUser = IAccount.get().getLoginUser()
            MeetingFirstJoinTipsDialog.show(
                getActivity(),
                buildNameWithCorp(
                    loginUser.getDisplayName(),
                    "@" + IEnterpriseMgr.get().getCorpName(loginUser.getCorpId()),
                    IAccount.get().getVid()
                ),
                object : MeetingFirstJoinTipsDialog.OnConfirmListener {
                    override fun onConfirm() {
                        MeetingManager.get().markEnterMeetingGuideShow()
                        enterMeeting()
                    }
                })
        } else {
            enterMeeting()
        }

        if (isTollCardMode()) {
            SS.reportKv(79506198, "nmeeting_tmjx_enter", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
        }
        if (isAlwaysRecognized()) {
            SS.reportKv(79506198, "nmeeting_wwlink_card_enter_click", 1L, "${getConversationId()}_${getMeetingId().toUnsignedString()}")
        }
        SS.reportWithId(79506198, "nmeeting_card_button_click", MeetingManager.get().toUint64String(getMeetingId()), 3)
    }

    /**
     * The base class never uses toll mode. Subclasses override this to switch on the toll labels,
     * the toll reports and the secondary join button.
     */
    open fun isTollCardMode(): Boolean = false

    /**
     * A null lookup result is stored but still counts as missing, so an absent view is searched
     * for again on every call.
     */
    open fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }

    abstract override fun getType(): Int

    override fun isCardStyle(): Boolean = true

    /**
     * No-op by default; subclasses can style the join area for each state here.
     */
    open fun setDetailJoinViewBg(meetingState: Int) {}

    /**
     * What MeetingCardMemberCallback reads and writes on the card when its member list arrives:
     * the response's three flags go to joinBlocked, buttonType and ignoreScheduleCheck.
     */
    companion object {
        /**
         * Applies a member reply to the given view the same way refreshCard's success path does,
         * but without redrawing; refreshCardState does the redraw.
         */
        fun onCardMemberFetched(view: MessageListMeetingDetailBaseItemView<*>, message: Message, rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?) {
            view.updateMeetingCard(message, rsp)
        }

        /**
         * Returns the normalized state, so the result is never 0.
         */
        fun getMeetingMsgType(view: MessageListMeetingDetailBaseItemView<*>): Int = view.getMeetingState()

        /**
         * Writes joinBlocked. The secondary button only changes on the next updateData, because
         * updateOtherJoinButton runs inside doBindData.
         */
        fun setDisableShowMoreEntry(view: MessageListMeetingDetailBaseItemView<*>, disable: Boolean) {
            view.joinBlocked = disable
        }

        fun getDisableShowMoreEntry(view: MessageListMeetingDetailBaseItemView<*>): Boolean = view.joinBlocked

        /**
         * Takes effect on the next isHiddenForCard check and the next detail page launch.
         */
        fun setButtonType(view: MessageListMeetingDetailBaseItemView<*>, buttonType: Int) {
            view.buttonType = buttonType
        }

        fun getButtonType(view: MessageListMeetingDetailBaseItemView<*>): Int = view.buttonType

        /**
         * Writes ignoreScheduleCheck. When true, the join-schedule button is hidden from the next
         * bind on.
         */
        fun setUserInMeeting(view: MessageListMeetingDetailBaseItemView<*>, inMeeting: Boolean) {
            view.ignoreScheduleCheck = inMeeting
        }

        fun isUserInMeeting(view: MessageListMeetingDetailBaseItemView<*>): Boolean = view.ignoreScheduleCheck

        /**
         * Lets callers skip a redraw while a local join is still inside its five-second keep
         * window.
         */
        fun shouldRefreshCardState(view: MessageListMeetingDetailBaseItemView<*>): Boolean = view.canUpdateFakeData()

        /**
         * Runs the full updateData pass on the given view, applying any state set through the
         * functions above.
         */
        fun refreshCardState(view: MessageListMeetingDetailBaseItemView<*>) {
            view.updateData()
        }
    }
}

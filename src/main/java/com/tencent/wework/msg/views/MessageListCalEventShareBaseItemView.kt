/*
 * Renders a shared calendar-event card in the message list and opens the event when it is tapped.
 * bindData reads the share entity through getters that re-parse the message item on each access,
 * and fills the title, description, time, meeting-room and sender rows through a lazily filled
 * view cache. A tap builds a CalOccurrence and passes it to syncEvent. syncEvent syncs the
 * calendar, fetches the event, and hands GoCalendarCallback a calendar id, which then opens the
 * event detail screen. The sender row is filled either from extraValueStr or by an asynchronous
 * user lookup, and the lookup's callback ignores results once the view shows a different user.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.msg.model.CalEventShareMessageItem
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback
import unnamed.AccountProvider
import unnamed.GroupSettingEngine
import unnamed.MessageManager2
import unnamed.ResourceIds11
import unnamed.ToastUtil2
import unnamed.BaseDialogUtil
import unnamed.ByteUtil
import unnamed.CalendarDetailCallback2
import unnamed.EnterpriseProvider
import unnamed.Logger
import unnamed.MeetingManager
import unnamed.MessageManager
import unnamed.R
import unnamed.StringCallback
import unnamed.TextHelper
import unnamed.ThreadUtil
import unnamed.UserManagerProvider

// 日程分享类消息条目
abstract class MessageListCalEventShareBaseItemView(context: Context) : MessageListCommonItemView<CalEventShareMessageItem>(context) {

    companion object {
        /**
         * Nothing happens until the calendar sync callback runs. If calDetail or its scheduleId is
         * null, no fetch starts and the callback is never called. Otherwise onSourceId is called
         * once per fetch result.
         */
        fun syncEvent(calDetail: CalendarCgi.ScheduleDetail?, callback: SourceIdListener) {
            CalendarService.getService().syncCalendar {
                calDetail?.scheduleId?.let { ByteUtil.decode(it) }?.let { scheduleId ->
                    val fetchCallback = object : ICommonResultDataCallback {
                        override fun onResult(resultCode: Int, data: ByteArray?) {
                            Logger.info("MessageListBaseItemView", "$resultCode - ${WwUtil.toLogString(data)}")

                            try {
                                // parseFrom throws on missing or malformed data, and the catch
                                // then falls back to the sourceId carried by the shared message
                                // itself.
                                val scheduleDetail = CalendarCgi.ScheduleDetail.parseFrom(data)

                                if (scheduleDetail != null) {
                                    scheduleDetail.attendees?.apply {
                                        forEach {
                                            // The first attendee whose vid equals the current
                                            // account wins, and return@onResult stops here so the
                                            // fallback below is not also sent.
                                            if (it.vid == AccountProvider.get().currentVid) {
                                                callback.onSourceId(it.calId)
                                                return@onResult
                                            }
                                        }
                                    }
                                }
                                // If no attendee is the current user, the fetched event's own
                                // sourceId is sent, which may be null.
                                callback.onSourceId(scheduleDetail?.sourceId)
                            } catch (th: Throwable) {
                                Logger.error("MessageListBaseItemView", th.message)
                                callback.onSourceId(calDetail?.sourceId)
                            }
                        }

                    }

                    // The last argument is true only when the event carries a non-zero meeting id;
                    // a missing meeting counts as 0.
                    CalendarService.getService().fetchEvent(scheduleId, fetchCallback,
                            (calDetail?.sourceInfo?.txmeeting?.meetingid ?: 0L) != 0L)
                }

            }
        }

        // 构造会议室展示文本
        fun buildMeetingRoomText(cal: CalendarCgi.ScheduleDetail?, start: Int, end: Int): String {
            // Returns an empty string when no booking matches. Otherwise it returns the room name,
            // followed by building and floor in parentheses when either is present. For example,
            // room A, building B and floor 3F give "A (B-3F)".
            val sb = StringBuilder()

            // 找出开始时间和结束时间对的上的会议室数据
            val bookedRoom = when {
                // With no per-slot items, the booking counts only when its date equals the
                // calendar date of start as computed by toDateKey.
                cal?.meetingRoombooked?.items.isNullOrEmpty() -> {
                    if (cal?.meetingRoombooked != null && toDateKey(start) == cal.meetingRoombooked.date) {
                        cal.meetingRoombooked
                    } else {
                        null
                    }
                }
                // With items, some item must match start and end exactly. The whole booking, not
                // the matched item, is then used for the names.
                cal?.meetingRoombooked?.items?.firstOrNull { it.startTime == start && it.endTime == end } != null -> {
                    cal?.meetingRoombooked
                }
                else -> null
            }

            if (bookedRoom != null) {

                sb.append(ByteUtil.decode(bookedRoom.roomname))
                if (bookedRoom.buildingname?.isNotEmpty() == true || bookedRoom.floorname?.isNotEmpty() == true) {
                    sb.append(" (")
                    sb.append(bookedRoom.buildingname?.let { ByteUtil.decode(it) })
                    // The hyphen is added only when both building and floor are non-empty.
                    if (bookedRoom.buildingname?.isNotEmpty() == true && bookedRoom.floorname?.isNotEmpty() == true) {
                        sb.append('-')
                    }
                    sb.append(bookedRoom.floorname?.let { ByteUtil.decode(it) })
                    sb.append(')')
                }
            }

            return sb.toString()
        }

        fun toDateKey(time: Int): Int {
            // Uses the device's default time zone, so the same instant can give different keys on
            // different devices.
            val calendar = Calendar.getInstance()
            // time is in seconds and widened to Long before multiplying, so the millisecond value
            // does not overflow Int.
            calendar.timeInMillis = time.toLong() * 1000

            // Packs the date as year*10000 + month*100 + day. Calendar.MONTH is zero-based, so
            // index 2 becomes 3 and gives a key ending in 03DD.
            return calendar.get(Calendar.YEAR) * 10_000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Receives the chosen calendar or source id, which may be null or empty.
         */
        interface SourceIdListener {
            fun onSourceId(sourceId: ByteArray?)
        }

        /**
         * Holds the item view weakly, so a pending fetch does not keep the view reachable.
         */
        class GoCalendarCallback(view: MessageListCalEventShareBaseItemView, occurrence: WwCalendar.CalOccurrence) : SourceIdListener {

            private val viewRef = WeakReference(view)
            private var occurrence = occurrence

            override fun onSourceId(sourceId: ByteArray?) {
                val weakReference = viewRef.get()
                // If the view has been collected, the detail screen is not opened.
                if (weakReference == null) {
                    Logger.info("MessageListBaseItemView", "weakReference == null")
                    return
                }

                Logger.info("MessageListBaseItemView", "calID: ${sourceId?.let { ByteUtil.decode(it) }}")

                // Only a non-empty id replaces the occurrence's sourceId; otherwise the id from
                // the shared event is kept.
                if (sourceId != null && sourceId.isNotEmpty()) {
                    occurrence.event.sourceId = sourceId
                }

                // 构造日程详情页参数
                val params = CalendarEventDetailActivity_Params(occurrence, false, null, false,
                        viewRef.get()!!.conversationItem?.remoteId ?: 0L)
                // Color and name come from the shared message only when the item's entity is a
                // CalEventShareMessage; otherwise the params keep their defaults.
                params.needUpdateOccurence = true
                ((viewRef.get()!!.messageItem as? CalEventShareMessageItem)?.messageEntity
                        as? WwCalendar.CalEventShareMessage)?.let {
                    params.calendarColor = it.calendarColor
                }
                ((viewRef.get()!!.messageItem as? CalEventShareMessageItem)?.messageEntity
                        as? WwCalendar.CalEventShareMessage)?.calendarName?.let {
                    params.calendarName = it
                }
                params.viewType = 1
                params.isFromEmailShare = viewRef.get()!!.isFromEmailShare()
                // shareCode is null when originalData is absent or fails to parse as a notice
                // card.
                params.shareCode = viewRef.get()!!.noticeCardMessageEntity?.shareCode

                // After an operation on the detail screen, this message's content is refreshed 500
                // ms later, provided the view is still referenced.
                EnterpriseProvider.get().start_CalendarEventDetailActivity(viewRef.get()!!.context, params, object : CalendarDetailCallback2() {
                    override fun onOperation(activity: Activity) {

                        Logger.info("lihua", "handleGoCalendar-ICalendarDetailOperationCallback: ")
                        ThreadUtil.postDelayed(Runnable {
                            viewRef.get()?.let { MessageManager.getInstance().refreshMessageContent(it.messageLocalId) }
                        }, 500L)
                    }
                })
            }
        }

    }

    /**
     * Maps each view id to the found view. It is created on first lookup and never cleared while
     * this view exists.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Recomputed on every access. When the entity is missing, an empty ScheduleDetail is returned,
     * so callers see null idxinfo and fall back to zero times.
     */
    private val calDetail: CalendarCgi.ScheduleDetail
        get() {
            val messageItem = messageItem as? CalEventShareMessageItem
            val messageEntity = messageItem?.messageEntity as? WwCalendar.CalEventShareMessage
            return messageEntity?.event ?: CalendarCgi.ScheduleDetail()
        }

    /**
     * Re-parses originalData on each access and yields null when there is no data or parsing
     * fails.
     */
    private val noticeCardMessageEntity: WwCalendar.CalEventNoticeCardMessage?
        get() {
            val messageItem = messageItem as? CalEventShareMessageItem
            val originData = messageItem?.originalData
            return if (originData != null) {
                try {
                    WwCalendar.CalEventNoticeCardMessage.parseFrom(originData)
                } catch (th: Throwable) {
                    th.printStackTrace()
                    null
                }
            } else {
                null
            }
        }

    private val title: String
        get() {
            val messageItem = messageItem as? CalEventShareMessageItem
            val messageEntity = messageItem?.messageEntity as? WwCalendar.CalEventShareMessage
            // The title is decoded from bytes and is an empty string when missing, which makes
            // bindData show the item's content instead.
            return messageEntity?.title?.let { ByteUtil.decode(it) } ?: ""
        }


    override fun getMoreOperationTypes(): IntArray {
        // The order here is the menu order: 109 delete, 101 forward, 108 clear chat log, 105 quit
        // group, as mapped in buildMoreOperations.
        return intArrayOf(109, 101, 108, 105)
    }

    /** The card's long-press menu takes the place of the common one. */
    override fun buildContextMenu(): Boolean {
        buildMoreOperations()
        return true
    }

    override fun buildMoreOperations() {
        // When more operations are disabled, neither the parent's setup nor the menu runs.
        if (!isMoreOperationEnabled()) {
            return
        }

        super.buildMoreOperations()

        // Read through the overridable getter, so subclasses that change getMoreOperationTypes
        // change the menu.
        val types = moreOperationTypes
        
        val itemList = BaseDialogUtil.ItemList().apply { 

            // Unknown codes are skipped, and each known one is added only when its check passes,
            // so the list can end up empty.
            types.forEach { t ->
                when (t) {
                    101 -> {
                        if (canForward()) addItem(
                                R.drawable.chatboxmenu_forward,
                                WwUtil.getString(R.string.txt_toolbar_forward_msg)
                        ) { onForwardMenuClicked() }
                    }
                    105 -> {
                        if (canQuitGroup()) addItem(
                                R.drawable.chatboxmenu_quit_group,
                                WwUtil.getString(R.string.quit_group)
                        ) { quitGroup() }
                    }
                    109 -> {
                        if (canDelete()) addItem(
                                R.drawable.chatboxmenu_del,
                                WwUtil.getString(R.string.delete_msg)
                        ) { deleteMessage() }
                    }
                    108 -> {
                        if (canClearChatLog()) addItem(
                                R.drawable.chatboxmenu_del_group,
                                WwUtil.getString(R.string.clear_chatlog)
                        ) { clearChatLog() }
                    }
                }
            }
        }

        // Extra items are appended after the four built-in ones and receive the same code list.
        appendExtraOperations(itemList, types)

        showOperationMenu(getOperationMenuTitle(), itemList)
    }

    /** The card sits in a group chat that the user may leave. */
    private fun canQuitGroup(): Boolean {
        // Without a conversation item, the quit entry is not offered.
        val conv = getConversationItem() ?: return false
        return conv.isGroupChat() && !conv.isForbidQuitRoom()
    }

    /** Leaves the card's group chat, as the group settings do; a failure is toasted. */
    private fun quitGroup() {
        // Without a conversation, nothing is sent and no toast is shown.
        val conversation = getConversationItem()?.getConversation() ?: return
        val engine = GroupSettingEngine.getInstance()
        // The shared engine is pointed at this conversation before exitConversation is called, so
        // the exit applies to this chat.
        GroupSettingEngine.setConversation(engine, conversation)
        engine.exitConversation(IExitConversationCallback { errorCode, _, _ ->
            if (errorCode != 0) {
                // Only a non-zero error code is reported; success shows nothing here.
                ToastUtil2.showToast(ResourceIds11.exit_conv_failed, 2)
            }
        })
    }

    /** The chat's messages can be cleared once the card knows its chat. */
    private fun canClearChatLog(): Boolean = getConversationItem()?.getConversation() != null

    /** Clears the chat's messages on the service and in the cache (MessageManager2). */
    private fun clearChatLog() {
        MessageManager2.getInstance().clearConversationMessages(activity, getConversationItem(), null)
    }

    override fun bindData(conversationItem: ConversationItem?, msgItem: MessageItem<*>?) {
        super.bindData(conversationItem, msgItem)

        // 标题
        val title = title
        (findCachedView(R.id.message_list_cal_share_subject_view) as ConfigurableTextView).text =
                if (title.isBlank()) msgItem?.content else title
        // 日程名称
        (findCachedView(R.id.message_list_cal_description_txt) as TextView).text = msgItem?.description
        // 时间
        (findCachedView(R.id.message_list_cal_location_txt) as TextView).apply {
            // Hidden first and shown only when subDesc is non-empty, so a reused view does not
            // keep a previous message's time.
            visibility = View.GONE

            if (msgItem?.subDesc.isNullOrEmpty()) return@apply

            text = WwUtil.getFormattedString(R.string.txt_calendar_time, msgItem?.subDesc)
            visibility = View.VISIBLE
        }
        // 地点
        val calDetail = calDetail
        // The Long second values are narrowed to Int. A missing idxinfo gives 0 for both times,
        // which then matches only bookings with zero times.
        val meetingRooms = buildMeetingRoomText(calDetail, calDetail.idxinfo?.starttime?.toInt()
                ?: 0, calDetail.idxinfo?.endtime?.toInt() ?: 0).run {
            // A blank result becomes null, and the place row is then hidden.
            if (isNullOrBlank()) null else this
        }
        meetingRooms?.apply {
            (findCachedView(R.id.message_list_cal_meeting_location_txt) as TextView).apply {
                text = WwUtil.getFormattedString(R.string.text_address, this@apply)
                visibility = View.VISIBLE
            }
        } ?: let { (findCachedView(R.id.message_list_cal_meeting_location_txt) as TextView).visibility = View.GONE }

        (findCachedView(R.id.message_list_cal_bottom_bar) as MessageListItemViewBottomBar).run {
            setContent(R.drawable.conversationlist_callinvite, WwUtil.getString(R.string.txt_item_support_item))
        }

        /** 是否为邮件分享*/
        if (isFromEmailShare()) {
            // Hidden first. Each sender entry shows its name, or else its email, so the last
            // sender entry with either value is the one displayed.
            findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.GONE
            calDetail.sourceInfo?.emails?.forEach { param ->
                if (param.isSender) {
                    if (param.name?.isNotEmpty() == true) {
                        (findCachedView(R.id.message_list_cal_share_name_txt) as TextView).text = ByteUtil.decode(param.name)
                        findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.VISIBLE
                    } else if (param.email?.isNotEmpty() == true) {
                        (findCachedView(R.id.message_list_cal_share_name_txt) as TextView).text = ByteUtil.decode(param.email)
                        findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.VISIBLE
                    }
                }
            }
        }
        else if (!TextHelper.isEmpty(msgItem?.extraValueStr) && msgItem != null && msgItem.extraValue == -1L) {
            (findCachedView(R.id.message_list_cal_share_name_txt) as TextView).text = msgItem.extraValueStr
            // An extraValue of -1 with a non-empty extraValueStr means the sender text is shown
            // directly, without a user lookup.
            findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.VISIBLE
        }
        else {
            // 显示创建人
            findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.GONE
            // The row stays hidden until UserResultCallback fills it in. When extraValue is null,
            // no lookup is made.
            msgItem?.extraValue?.let { userId ->
                UserManagerProvider.getUserManager().getUserByIdWithScene(userId, 999, 0L, UserResultCallback(userId, this))
            }
        }

        // 附件
        (findCachedView(R.id.message_list_cal_attach_txt) as TextView).visibility = GONE
    }

    abstract override fun getType(): Int

    /** The string resource of the time row's title, which each variant names. */
    open val resIdTimeTitle: Int
        get() = ResourceIds.timeTitle

    /** The card's content: title, name, time, place, sender row, attachment line and bottom bar that bindData fills. */
    override fun getLayoutResId(): Int = R.layout.message_list_cal_event_share_content

    /**
     * The forwarded occurrence takes its times from idxinfo, with 0 when they are missing.
     */
    override fun onForwardMenuClicked() {
        val calDetail = calDetail
        val calOccurrence = WwCalendar.CalOccurrence().apply {
            event = calDetail
            starttime = calDetail.idxinfo?.starttime ?: 0L
            endtime = calDetail.idxinfo?.endtime ?: 0L
        }

        EnterpriseProvider.get().forwardEventToMsg(activity, calOccurrence)
    }

    override fun onItemClick() {
        val calDetail = calDetail
        val occurrence = WwCalendar.CalOccurrence().apply {
            this.event = calDetail
            starttime = (calDetail.idxinfo?.starttime ?: 0L)
            endtime = (calDetail.idxinfo?.endtime ?: 0L)
        }

        // The detail screen opens only if syncEvent reaches the callback, which requires a
        // non-null scheduleId.
        syncEvent(calDetail, GoCalendarCallback(this, occurrence))
    }

    /**
     * The id must exist in the inflated layout. A null result is cached, looked up again next
     * time, and then fails the non-null assertion.
     */
    private fun findCachedView(id: Int): View {
        if (viewCache == null) viewCache = hashMapOf()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view!!
    }

    fun updateNameView(span: SpannableStringBuilder?) {
        // A null or empty span hides the whole name row instead of showing a blank line.
        if (span != null && span.isNotEmpty()) {
            (findCachedView(R.id.message_list_cal_share_name_txt) as TextView).text = span
            findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.VISIBLE
        } else {
            findCachedView(R.id.message_list_cal_share_name_layout).visibility = View.GONE
        }
    }

    /**
     * Returns false in this class, so bindData never takes the email-sender branch.
     */
    fun isFromEmailShare() = false

    /**
     * An empty platName gives an empty builder, which hides the row. An empty name gives platName
     * alone. Otherwise the result is platName plus " name" with only the suffix coloured. For
     * example, "abc" and "de" give "abc de" with the span over indices 3 to 6.
     */
    fun buildNameSpannable(platName: String?, name: String?, vid: Long): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        when {
            platName.isNullOrEmpty() -> {
            }
            name.isNullOrEmpty() -> {
                ssb.append(platName)
            }
            else -> {
                ssb.append(platName)
                val start = ssb.length
                ssb.append(" $name")
                // The suffix colour depends on whether vid is a WeChat user.
                if (BaseUser.isWeixinXidUser(vid)) {
                    ssb.setSpan(ForegroundColorSpan(WwUtil.getColor(R.color.wechat_user_suffix)), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ssb.setSpan(ForegroundColorSpan(WwUtil.getColor(R.color.normal_user_suffix)), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return ssb
    }

    inner class UserResultCallback(private val userId: Long, private val view: MessageListCalEventShareBaseItemView) : IGetUserCallback {

        override fun onResult(code: Int, result: User?) {
            // The view may have been rebound to another message before the lookup returned, and
            // then the result is dropped.
            if (view.messageItem?.extraValue != userId) return
            // Without a display name, the card falls back to the event's creator name and creator
            // corp name from extrainfo.
            if (TextUtils.isEmpty(result?.displayName)) {
                view.run {
                    calDetail.extrainfo?.createName?.let { ByteUtil.decode(it) }.let { name ->
                        updateNameView(buildNameSpannable(name,
                                calDetail.extrainfo?.createCorpName?.let { ByteUtil.decode(it) }, userId))
                    }
                }
            } else {
                // The display name is built with the suffix resource and is null when result is
                // null.
                result?.getDisplayName("", true, R.string.display_name_suffix)
                        .also { nameAppend ->
                            MeetingManager.get().getSuffixOfUser(result, object : StringCallback {
                                override fun onResult(corpName: String?) {
                                    if (!corpName.isNullOrEmpty() && view.messageItem?.extraValue == userId) {
                                        view.run {
                                            updateNameView(buildNameSpannable(nameAppend, corpName, userId))
                                        }
                                    }
                                }

                            }).let { corpName ->
                                view.run {
                                    updateNameView(buildNameSpannable(nameAppend, corpName, userId))
                                }
                            }
                        }
            }
        }
    }
}

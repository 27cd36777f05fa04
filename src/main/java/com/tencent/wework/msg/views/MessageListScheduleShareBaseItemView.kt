/*
 * Renders a shared calendar event as an abstract chat-list card and handles what the user can do
 * with it. bindData reads the bound message item and its schedule detail (calDetail) and fills, or
 * hides, the title, description, repeat, meeting, room, creator, member and join rows, looking
 * every child view up through a per-instance cache. A tap either fetches the schedule and opens
 * its detail screen through jumpCalendarDetail, or opens a meeting detail, depending on
 * isLocalMessage2. A long press builds an operation menu from the type ids in
 * getMoreOperationTypes. The nested join listener and creator-name loader call back into the card
 * through the companion helpers.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String as asText
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.api.IEnterprise
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.msg.api.MessageID
import com.tencent.wework.msg.model.CalEventShareBaseMessageItem
import com.tencent.wework.msg.model.CalEventShareNewMessageItem
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.HashMap

import unnamed.ColorRes3
import unnamed.BaseDialogUtil
import unnamed.DimenRes2
import unnamed.DrawableRes2
import unnamed.ContactSelectRouter
import unnamed.SchedulePriseUtil
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.StringUtils3
import unnamed.StringRes3
import unnamed.CollectionForwardService
import unnamed.ForwardMessageHolder
import unnamed.Utf8Kt
import unnamed.MeetingManager
import unnamed.ImageUtils
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserStateListener
import unnamed.CalendarDetailCallback2
import unnamed.MessageManager2
import unnamed.AccountProvider
import unnamed.Logger7
import unnamed.EnterpriseProvider
import unnamed.ConversationManager2
import unnamed.StringCallback

/**
 * 分享的日程卡片
 */
abstract class MessageListScheduleShareBaseItemView<T : CalEventShareBaseMessageItem<*>> : MessageListCommonItemView<T> {
    /**
     * Maps a view id to the view found for it. Only non-null lookups are stored, so an id missing
     * from the layout is searched again on every call. Entries are never removed here.
     */
    private val viewCache: HashMap<Int, View> = HashMap()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Key passed to MessageManager2.updateScheduleCard after a join or a detail round trip. It
     * defaults to messageID, and subclasses may override it.
     */
    open val scheduleShareCardMessageID: MessageID
        get() = messageID

    val isOperationDisableInBottomSheet: Boolean
        get() = true

    /**
     * Parses the item's originalData bytes on every read, with no caching. It gives null when
     * there is no item or no data, or when parsing throws (the stack trace is printed). Its
     * shareCode feeds both the detail params and the join request.
     */
    private val noticeCardMessageEntity: WwCalendar.CalEventNoticeCardMessage?
        get() {
            val messageItem = messageItem
            if (messageItem != null) {
                val originData = messageItem.originalData
                if (originData != null) {
                    try {
                        return WwCalendar.CalEventNoticeCardMessage.parseFrom(originData)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

    /**
     * Reads the title only when messageEntity is a CalEventShareMessage. Otherwise it gives an
     * empty string, which bindData treats as blank, so the card falls back to the message content.
     */
    private val title: String
        get() {
            val entity = messageItem?.messageEntity as? WwCalendar.CalEventShareMessage
            return entity?.title?.let { Utf8Kt.toText(it) } ?: ""
        }

    /**
     * Local cards fetch the schedule by id and open its detail. Other cards open the linked
     * meeting's detail by meeting id, or show a toast when there is none.
     */
    override fun onItemClick() {
        val isLocalMessage2: Boolean = this.isLocalMessage2
        Logger7.info(TAG, "onItemClick isLocalMessage ? ", isLocalMessage2)
        if (isLocalMessage2) {
            val calDetail = calDetail
            val scheduleId = calDetail?.scheduleId
            val id = scheduleId?.let { Utf8Kt.toText(it) }

            if (id != null) {
                // A blank id is handled like a missing one and falls through to the error toast
                // below.
                val id2 = id.takeIf { !it.isBlank() }
                if (id2 != null) {
                    CalendarService.getService().fetchEvent(id2,
                            object : ICommonResultDataCallback {
                                override fun onResult(errorCode: Int, data: ByteArray?) {

                                    Logger7.info(getLogTag(), "onItemClick", errorCode.toString() + " - " + WwUtil.bytesToString(data))

                                    // If the response fails to parse, the schedule detail already
                                    // held by the card is used instead. The error toast then
                                    // appears only when that detail is null as well.
                                    val pbEvent: CalendarCgi.ScheduleDetail? = try {
                                        CalendarCgi.ScheduleDetail.parseFrom(data)
                                    } catch (e: Exception) {
                                        Logger7.error(getLogTag(), "onItemClick", e)
                                        this@MessageListScheduleShareBaseItemView.calDetail

                                    }

                                    if (pbEvent == null) {
                                        ToastUtil2.showError(WwUtil.getString(StringRes3.schedule_detail_open_error))
                                        return
                                    }

                                    // When the flag has the bit tested here set, the
                                    // schedule_is_deleted warning is shown and no detail screen
                                    // opens.
                                    if (WwUtil.hasFlag(pbEvent.flag, 4096)) {
                                        ToastUtil2.showWarning(WwUtil.getString(StringRes3.schedule_is_deleted))
                                        return
                                    }

                                    // Wraps the detail in an occurrence, taking start and end from
                                    // idxinfo; both are 0 when idxinfo is absent.
                                    // jumpCalendarDetail then resolves the calendar id for it.
                                    val occur = WwCalendar.CalOccurrence()
                                    occur.event = pbEvent
                                    occur.starttime = pbEvent.idxinfo?.starttime ?: 0L
                                    occur.endtime = pbEvent.idxinfo?.endtime ?: 0L

                                    jumpCalendarDetail(occur)
                                }
                            }, !this.isLocalMessage2
                    )

                    // Returning here means the error toast below runs only when the schedule id is
                    // null or blank.
                    return

                }
            }

            Logger7.info(TAG, "onItemClick", "scheduleEvent is null!")
            ToastUtil2.showError(WwUtil.getString(StringRes3.schedule_detail_open_error))
        }
        else {
            // Any missing link in the chain yields 0. A 0 id shows the meetings-deleted info
            // toast.
            val meetingId: Long = calDetail?.sourceInfo?.txmeeting?.meetingid ?: 0L

            if (meetingId == 0L) {
                ToastUtil2.showInfo(WwUtil.getString(StringRes3.weixin_to_wework_meetings_is_deleted))
                return
            }

            // When this check returns false, the click ends here.
            if (!MeetingManager.get().checkMeetingEnableAndNotice()) {
                return
            }

            // The meeting detail screen opens only when this check returns false; when it returns
            // true, nothing more happens in this method.
            if (MeetingManager.get().checkMiniMeetingAndNotice()) {

            }
            else {
                MeetingManager.get().startMeetingDetailActivity(
                        MeetingInfoDetailActivity_Param().also {
                            it.meetingId = meetingId
                            it.fromWhere = 0
                            it.scheduleId = ""
                            it.sourceType = 0
                        })
            }
        }
    }

    /**
     * Starts contact selection for forwarding this card. The message is placed in the
     * ForwardMessageHolder singleton before launch, and the request code 102 is used. The method
     * requires a bound message item, because its content type is force-unwrapped, and requires
     * context to be an Activity, which it is cast to twice.
     */
    fun startForwardSelect() {
        val intent = Intent()
        val extraBundle = Bundle().also {
            it.putLong("select_extra_key_select_sub_index", -1)
        }
        intent.putExtra("select_extra_key_key_saved_data", extraBundle)

        val messageItem: CalEventShareBaseMessageItem<*>? = messageItem
        ForwardMessageHolder.getInstance().also {
            it.setForwardMessage(messageItem)

            // The item's own forward summary is preferred. A generated single-message summary is
            // used only when that is null.
            val msgSummary = (messageItem?.baseForwardSummary ?: MessageItem.generateForwardSingleMessageSummaryForMulti(conversationLocalId, messageItem))!!.toString()

            CollectionForwardService.get().modifySelectIntentForMessageForward(conversationLocalId, messageItem?.contentType!!, intent)

            val selectActivityIntent = ContactSelectRouter.get()
                    .obtainSelectForMsgForward(context as Activity,
                            1, conversationLocalId, messageLocalId, subId.toString(), "", msgSummary, intent,
                            0, 0)

            // Local messages also pass the chat_transmit_to_mail text as an extra warning for the
            // select screen.
            if (isLocalMessage2) {
                selectActivityIntent.putExtra("select_extra_key_out_friend_folder_warning_text", WwUtil.getString(StringRes3.chat_transmit_to_mail))
            }
            (context as Activity).startActivityForResult(selectActivityIntent, 102)
        }

    }

    /**
     * Turns epoch seconds into a year*10000 + month*100 + day integer in the default time zone.
     * The seconds are widened to Long before multiplying, so the millisecond value cannot
     * overflow. Calendar's month is zero-based, hence the +1: a time on day 9 of month index 0
     * gives year*10000 + 100 + 9.
     */
    fun toDateInt(time: Int): Int {
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(time.toLong() * 1000L)
        return (cal.get(1) * 10000 + (cal.get(2) + 1) * 100 + cal.get(5))
    }

    /**
     * Gives an empty builder when deptName is empty, and only deptName when name is empty.
     * Otherwise name is appended and only that part is colored: one color for Weixin xid users,
     * another for everyone else. For ("A", "B", vid) the result is "AB", with the span covering
     * index 1 to 2.
     */
    fun buildColoredName(deptName: String?, name: String?, vid: Long): SpannableStringBuilder {
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        if (deptName == null || deptName.isEmpty()) {
            return builder
        }

        builder.append(deptName)
        if (name == null || name.isEmpty()) {
            return builder
        }

        val startIndex: Int = builder.length
        builder.append(name)
        if (BaseUser.isWeixinXidUser(vid)) {
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wework_color_576b95)), startIndex, builder.length, 33)
        }
        else {
            builder.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes3.wework_color_1aad19)), startIndex, builder.length, 33)
        }

        return builder
    }

    /**
     * Gives a room label only when the booking belongs to this occurrence. With booked items
     * present, one must match start and end exactly. Without items, the booking date must equal
     * toDateInt(start). The label is roomname, followed by "(building-floor)" when both are set,
     * or "(building)" or "(floor)" when only one is. Any mismatch returns an empty string.
     */
    fun buildRoomText(scheduleEvent: CalendarCgi.ScheduleDetail?, start: Int, end: Int): String {
        val buffer: StringBuilder = StringBuilder()

        val roomBooked = scheduleEvent?.meetingRoombooked
        val roomBookedItems = roomBooked?.items

        // A null schedule gives size 0 and takes the else branch. There toDateInt never equals a
        // null date, so the result is empty.
        if (roomBookedItems?.size ?: 0 > 0) {
            val hasBook: Boolean = (scheduleEvent?.meetingRoombooked?.items?.any {
                it.startTime == start && it.endTime == end
            } ?: false)
            if (!hasBook) {
                return buffer.toString()
            }
        }
        else {
            if (toDateInt(start) != scheduleEvent?.meetingRoombooked?.date) {
                return buffer.toString()
            }
        }

        scheduleEvent?.meetingRoombooked?.also { room ->
            buffer.append(Utf8Kt.toText(room.roomname))
            if (room.buildingname?.isNotEmpty() == true || room.floorname?.isNotEmpty() == true) {
                buffer.append("(")
                buffer.append(room.buildingname?.let { Utf8Kt.toText(it) })
                if (room.buildingname?.isNotEmpty() == true && room.floorname?.isNotEmpty() == true) {
                    buffer.append("-")
                }
                buffer.append(room.floorname?.let { Utf8Kt.toText(it) })
                buffer.append(")")
            }
        }

        return buffer.toString()
    }

    /** The card's long-press menu takes the place of the common one. */
    override fun buildContextMenu(): Boolean {
        // Always reports the event as handled, after onInitOperations has built the menu.
        onInitOperations()
        return true
    }

    /**
     * Does nothing when operations are disabled. Otherwise it lets super initialise, adds one menu
     * entry per supported type id that passes its permission check, lets appendMoreOperations add
     * more for the same ids, and installs the list on operationContainer.
     */
    override fun onInitOperations() {
        if (!isOperationEnabled) {
            return
        }

        super.onInitOperations()

        val typeIds: IntArray = moreOperationTypes

        val itemList = BaseDialogUtil.ItemList()
        // Entries follow the order of typeIds. Ids with no case here are skipped, but they are
        // still passed to appendMoreOperations.
        for (forEachItemTypeId in typeIds) {
            when (forEachItemTypeId) {
                109 -> {
                    if (canDelete()) {
                        itemList.addItem(DrawableRes2.actionbar_icon_delete, WwUtil.getString(StringRes3.common_delete),
                                Runnable { confirmDelete() })
                    }
                }

                101 -> {
                    if (canCopy()) {
                        itemList.addItem(DrawableRes2.icon_copy, WwUtil.getString(StringRes3.msg_copy),
                                Runnable { forwardFromMenu(this@MessageListScheduleShareBaseItemView) })
                    }
                }

                108 -> {
                    if (canCollect()) {
                        itemList.addItem(DrawableRes2.icon_collect, WwUtil.getString(StringRes3.common_emoji),
                                Runnable { doCollect() })
                    }
                }

                105 -> {
                    if (canForward()) {
                        itemList.addItem(DrawableRes2.icon_transmit, WwUtil.getString(StringRes3.common_forward),
                                Runnable { forward() })
                    }
                }

                127 -> {
                    // The revoke entry needs both the global revoke config and canRevoke to be
                    // true.
                    if (WwUtil.config.isRevokeSupported() && canRevoke()) {
                        itemList.addItem(DrawableRes2.icon_undo, WwUtil.getString(StringRes3.MsgItemView_msg_recall),
                                Runnable { doRevoke() })
                    }
                }
            }
        }

        appendMoreOperations(itemList, typeIds)

        setupOperations(operationContainer, itemList)
    }

    /**
     * Returns the cached view for id when there is one. Otherwise it calls findViewById and caches
     * a non-null result, so later binds of a recycled card avoid repeated lookups. Callers cast
     * the result to the type they expect.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.get(id)
                ?: findViewById<View?>(id)
                        ?.also { viewCache[id] = it }
    }

    /**
     * Formats member names twice. The first pass uses an estimated width, and the second runs with
     * the real width once the text view reports a size change. isLocal is captured once, so both
     * passes use the value from this bind.
     */
    fun bindMemberText(textView: TextView, callback: SchedulePriseUtil.NamesCallback) {
        val isLocal = isLocalMessage2
        // Width budget is the card width minus the description label's measured text plus 34dp.
        // For example, a 600px card, an 80px label and 34dp = 102px at 3x density give 600 - 182 =
        // 418px.
        val maxWidth = WwUtil.getDimensionPixelSize(DimenRes2.msg_message_list_item_card_width_without_padding) - ((findCachedView(ViewIds4.message_list_cal_share_member_view_tv_desc) as ConfigurableTextView).paint.measureText((findCachedView(ViewIds4.message_list_cal_share_member_view_tv_desc) as ConfigurableTextView).text.toString()) + WwUtil.dip2px(34.0f)).toInt()

        SchedulePriseUtil.formatMemberNames(textView.paint, maxWidth, SchedulePriseUtil.MODE_DEFAULT, calDetail, callback, isLocal)

        ViewUtil.addOnSizeChangeListener(textView, true, object : ViewUtil.SizeChangeListener {
            override fun onSizeChanged(w: Int, h: Int) {
                SchedulePriseUtil.formatMemberNames(textView.paint, w, SchedulePriseUtil.MODE_DEFAULT, calDetail, callback, isLocal)
            }
        })
    }

    /**
     * Returns false, so bindData always takes the extra-value creator path, and jumpCalendarDetail
     * sets isFromEmailShare to false.
     */
    fun isCreatorNameVisible(): Boolean {
        return false
    }

    /**
     * Any non-empty meeting room password keeps the join button hidden in bindData.
     */
    fun hasRoomPassword(): Boolean {
        val roomPassword = this.calDetail?.sourceInfo?.txmeeting?.opt?.roomPassword
        return roomPassword != null && !roomPassword.isEmpty()
    }

    /**
     * True only when the item is a CalEventShareNewMessageItem whose isLocalMessage() returns
     * true. It is false for a null item or any other item type.
     */
    val isLocalMessage2: Boolean
        get() {
            val it = messageItem as? CalEventShareBaseMessageItem<MessageNano>
            return ((it as? CalEventShareNewMessageItem)?.isLocalMessage() ?: false)
        }

    /**
     * Controls whether bindData shows the meeting row.
     */
    fun isMeetingSchedule(): Boolean {
        return SchedulePriseUtil.isVoipEvent(calDetail)
    }

    /**
     * 日程详情
     */
    val calDetail: CalendarCgi.ScheduleDetail?
        get() {
            // Items of the share-item type give their calendarDetail. For any other item the safe
            // cast in the else branch fails, so the result is null.
            return when (val it = messageItem) {
                is CalEventShareBaseMessageItem<*> -> it.calendarDetail
                else -> (it as? CalEventShareBaseMessageItem<MessageNano>)?.messageEntity?.let {
                    return (it as? WwCalendar.CalEventShareMessage)?.event
                }
            }
        }

    /**
     * Feeds onInitOperations, so this order is also the order of the menu entries.
     */
    override fun getMoreOperationTypes(): IntArray {
        return intArrayOf(109, 101, 108, 105, 127)
    }

    /**
     * Each section below is filled from the item or calDetail and hidden when its source text is
     * blank. Views come through findCachedView, so the calls after super.bindData reuse cached
     * lookups.
     */
    override fun bindData(conversation: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversation, messageItem)

        (findCachedView(ViewIds4.message_list_cal_share_entrance_bg) as ImageView?)
                ?.also { it.background = ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableRes2.icon_message_forward_icon_calcard_entrance), WwUtil.getColor(ColorRes3.wework_color_stroke_D5D5D5)) }

        if (WwUtil.isDarkMode()) {
            (findCachedView(ViewIds4.message_list_cal_share_icon
            ) as AlphaImageView?)
                    ?.also { it.setImageResource(DrawableRes2.icon_calendar_tip) }
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_icon
            ) as AlphaImageView?)
                    ?.also { it.setImageResource(DrawableRes2.icon_calendar_black) }
        }

        // Title priority is the share entity's title first, then the message content. If both are
        // blank, the title view is hidden.
        var eventTitleStr: CharSequence? = title

        eventTitleStr = if (eventTitleStr?.isBlank() == true) null else eventTitleStr
        eventTitleStr = eventTitleStr ?: messageItem?.content

        if (eventTitleStr?.isBlank() == true) eventTitleStr = null

        if (eventTitleStr != null) {
            (findCachedView(ViewIds4.message_list_cal_share_title)
                    as ConfigurableTextView?
                    )?.also { it.text = eventTitleStr }
            (findCachedView(ViewIds4.message_list_cal_share_title)
                    as ConfigurableTextView?
                    )?.also { it.visibility = View.VISIBLE }

        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_title)
                    as ConfigurableTextView?
                    )?.also { it.visibility = View.GONE }

        }

        // A null or blank description hides its view.
        var descStr: CharSequence? = messageItem?.description
        descStr = if (descStr?.isBlank() == true) null else descStr

        if (descStr != null) {
            (findCachedView(ViewIds4.message_list_cal_share_desc)
                    as TextView?
                    )?.also { it.text = descStr }

            (findCachedView(ViewIds4.message_list_cal_share_desc)
                    as TextView?
                    )?.also { it.visibility = View.VISIBLE }

       
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_desc)
                    as TextView?
                    )?.also { it.visibility = View.GONE }

        }

        // Unlike the other rows, only an empty sub-description hides this row; a whitespace-only
        // one is still shown.
        var addActStr: CharSequence? = messageItem?.subDesc
        addActStr = if (addActStr?.isEmpty() == true) null else addActStr

        if (addActStr != null) {
            (findCachedView(ViewIds4.message_list_cal_share_sub_desc_tv)
                    as ConfigurableTextView?
                    )?.also { it.text = addActStr }
            (findCachedView(ViewIds4.message_list_cal_share_sub_desc_view) as LinearLayout?
                    )?.setVisibility(View.VISIBLE)
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_sub_desc_view) as LinearLayout?)
                    ?.also { it.visibility = View.GONE }
        }

        // Blank repeat info counts as none. When present it is shown through the
        // schedule_card_repeat_tag format string.
        var repeatInfoStr =
                if ((messageItem as? CalEventShareBaseMessageItem<*>)?.repeatInfo?.isBlank() == true) null else (messageItem as? CalEventShareBaseMessageItem<*>)?.repeatInfo

        if (messageItem is CalEventShareBaseMessageItem<*> && repeatInfoStr != null) {
            (findCachedView(ViewIds4.message_list_cal_share_repeat_tv)
                    as TextView?
                    )?.also { it.text = WwUtil.getFormattedString(StringRes3.schedule_card_repeat_tag, repeatInfoStr) }
            (findCachedView(ViewIds4.message_list_cal_share_repeat_tv)
                    as TextView?
                    )?.also { it.visibility = View.VISIBLE }
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_repeat_tv)
                    as TextView?
                    )?.also { it.visibility = View.GONE }
        }

        if (isMeetingSchedule()) {
            (findCachedView(ViewIds4.message_list_cal_share_meeting_view) as LinearLayout?)
                    ?.also { it.visibility = View.VISIBLE }
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_meeting_view) as LinearLayout?)
                    ?.also { it.visibility = View.GONE }

        }

        // Start and end seconds from idxinfo are narrowed to Int for buildRoomText. Each is 0 when
        // calDetail or idxinfo is missing.
        val roomText = buildRoomText(calDetail, calDetail?.idxinfo?.starttime?.toInt() ?: 0,
                calDetail?.idxinfo?.endtime?.toInt() ?: 0)

        // buildRoomText never returns null, so only a blank result hides the room row.
        var roomText2 = if (roomText?.isBlank() == true) null else roomText

        if (roomText2 != null) {
            (findCachedView(ViewIds4.message_list_cal_share_room_tv) as ConfigurableTextView?)
                    ?.also { it.text = roomText2 }

            (findCachedView(ViewIds4.message_list_cal_share_room_view) as LinearLayout?)
                    ?.also { it.visibility = View.VISIBLE }

        }
        else {
            run {
                (findCachedView(ViewIds4.message_list_cal_share_room_view) as LinearLayout?)
                        ?.also { it.visibility = View.GONE }
            }
        }
        // The first branch resolves the creator name asynchronously and shows it through the
        // listener. The else branch shows extraValueStr directly when extraValue is -1. Otherwise
        // extraValue is treated as a vid, and the name is loaded through CreatorNameLoader.
        if (isCreatorNameVisible()) {
            (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                    ?.also { it.visibility = View.GONE }
            EnterpriseProvider.get().getCreatorNameByOccur(0L, calDetail, object : UserStateListener {
                override fun onUserUpdate(name: String?, user: User?) {
                    if (name == null || name.isBlank()) {
                        (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                                ?.also { it.visibility = View.GONE }

                    }
                    else {
                        (findCachedView(ViewIds4.message_list_cal_share_creator_tv) as ConfigurableTextView?)
                                ?.also { it.text = name }
                        (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                                ?.also { it.visibility = View.VISIBLE }

                    }
                }

                override fun onUserRemoved(message: String?) {
                }
            })
        }
        else {
            // Requires both a non-empty extraValueStr and extraValue == -1. Any other extraValue
            // goes to the user lookup below.
            val extroma = messageItem?.extraValueStr
            if (!StringUtils3.isEmpty(extroma) && messageItem?.extraValue == -1L) {
                (findCachedView(ViewIds4.message_list_cal_share_creator_tv) as ConfigurableTextView?)
                        ?.also { it.text = messageItem?.extraValueStr }
                (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                        ?.also { it.visibility = View.VISIBLE }

            }
            else if (messageItem != null) {
                val intStr: Long = messageItem.extraValue
                ConversationManager2.get().getUserFromCachePreferred(intStr,
                        CreatorNameLoader<User>(intStr, this))
            }
        }

        // Non-null cast: the layout must contain this id, or binding throws.
        val participantMember = findCachedView(ViewIds4.message_list_cal_share_member_view_tv)
                as ConfigurableTextView
        bindMemberText(participantMember, object : SchedulePriseUtil.NamesCallback {
            override fun onNamesReady(taskId: String?, text: CharSequence?) {
                // Names are applied only when taskId equals the current schedule id. A result for
                // another schedule, or a card with no schedule, hides the member row instead.
                if (taskId == (calDetail?.scheduleId?.asText())) {
                    var ftext = text
                    ftext = if (ftext?.isBlank() == true) null else ftext
                    if (ftext != null) {
                        (findCachedView(ViewIds4.message_list_cal_share_member_view_tv)
                                as ConfigurableTextView?
                                )?.also { it.text = ftext }
                        (findCachedView(ViewIds4.message_list_cal_share_member_view) as LinearLayout?
                                )?.setVisibility(View.VISIBLE)
                    }
                    else {
                        run {
                            (findCachedView(ViewIds4.message_list_cal_share_member_view) as LinearLayout?)
                                    ?.also { it.visibility = View.GONE }
                        }
                    }
                }
                else {
                    run {
                        (findCachedView(ViewIds4.message_list_cal_share_member_view) as LinearLayout?)
                                ?.also { it.visibility = View.GONE }
                    }
                }
            }
        })

        // The join button exists only on local cards and is looked up directly, not through the
        // cache. It shows when calDetail exists, the enterprise check allows it and there is no
        // room password. Each bind attaches a fresh listener.
        if (isLocalMessage2) {
            findViewById<ConfigurableTextView>(ViewIds4.message_list_cal_share_join_btn)
                    ?.also {
                        val calDetail = calDetail
                        if (calDetail == null) {
                            it.setVisibility(View.GONE)
                        }
                        else {
                            val isShowJoinBtn = EnterpriseProvider.get().isShowScheduleJoinBtn(calDetail)
                            if (isShowJoinBtn && !hasRoomPassword()) {
                                it.setVisibility(View.VISIBLE)
                                it.setOnClickListener(JoinScheduleClickListener(calDetail, it, this))
                            }
                            else {
                                it.setVisibility(View.GONE)
                            }
                        }
                    }

        }

        // Runs at the end of every bind with a null detail and this card's local flag.
        MessageManager2.getInstance().updateScheduleCard(messageID, null,
                isLocalMessage2)
    }


    /**
     * Picks the calendar id from the attendee whose vid equals the current account's vid; a null
     * attendee list falls back to the event's sourceId. It then opens the detail screen with that
     * id as sourceId. The callbacks reach the card through a weak reference, so values read from
     * it default to 0, empty or null once the card is gone.
     */
    fun jumpCalendarDetail(occurrence: WwCalendar.CalOccurrence?) {
        if (occurrence == null) {
            Logger7.info(TAG, "jumpCalendarDetail", "jumpCalendarDetail is null !")
            return
        }

        val pbEventDetail = occurrence.event
        var calID: ByteArray? = null
        // When attendees exist but none matches, calID stays null and sourceId is left unchanged.
        if (pbEventDetail?.attendees != null) {

            for (attendeesItem in pbEventDetail.attendees) {
                if (((attendeesItem.vid)) == AccountProvider.get().currentVid) {
                    calID = attendeesItem.calId
                    break
                }
            }
        }
        else {
            calID = pbEventDetail?.sourceId
        }

        val weakThis = WeakReference(this)

        Logger7.info(TAG, "calID: " + calID?.let { Utf8Kt.toText(it) })

        // An empty id counts as missing.
        calID = if (calID != null && calID.isEmpty()) null else calID
        if (calID != null) {
            // A non-null calID can only come from a non-null event, so the !! here cannot throw.
            occurrence.event!!.sourceId = calID
        }

        // Falls back to 0 when the card or its conversation is gone.
        val conversationId = weakThis.get()?.conversationItem?.remoteId ?: 0L
        val paramsBuilder: CalendarEventDetailActivity_Params = CalendarEventDetailActivity_Params(occurrence, false, null, false, conversationId)
        paramsBuilder.needUpdateOccurence = true
        paramsBuilder.viewType = 1
        paramsBuilder.isFromEmailShare = weakThis.get()?.isCreatorNameVisible() ?: false
        paramsBuilder.shareCode = weakThis.get()?.noticeCardMessageEntity?.shareCode
        paramsBuilder.isCallbackDestroy = true

        EnterpriseProvider.get()
                .start_CalendarEventDetailActivity(weakThis.get()?.context,
                        paramsBuilder, object : CalendarDetailCallback2() {
                    // Refreshes the conversation's message content 500 ms after the detail screen
                    // is ready.
                    public override fun onActivityReady(activity: Activity) {
                        Logger7.info(getLogTag(), "handleGoCalendar-ICalendarDetailOperationCallback: ")
                        ThreadUtil.postDelayed(Runnable {
                            MessageManager2.getInstance().refreshMessageContent(weakThis.get()?.conversationLocalId
                                    ?: 0L)
                        }, 500)
                    }

                    // With an activity, this defers to onActivityReady. Without one, it re-fetches
                    // the schedule and updates the card with the parsed detail on retCode 0. A
                    // non-zero code or a parse failure updates it with null instead.
                    public override fun onCallback(activity: Activity?, args: Array<Any?>?) {
                        if (activity != null) {
                            onActivityReady(activity)
                        }
                        else {
                            CalendarService.getService()
                                    .fetchEvent(
                                            weakThis.get()?.calDetail?.scheduleId?.asText() ?: "",
                                    object : ICommonResultDataCallback {
                                        override fun onResult(retCode: Int, responseData: ByteArray?) {
                                            try {
                                                if (retCode == 0) {
                                                    MessageManager2.getInstance().updateScheduleCard(
                                                            weakThis.get()?.scheduleShareCardMessageID,
                                                            CalendarCgi.ScheduleDetail.parseFrom(
                                                                    responseData),
                                                            isLocalMessageView(
                                                                    this@MessageListScheduleShareBaseItemView))
                                                }
                                                else {
                                                    MessageManager2.getInstance().updateScheduleCard(
                                                            weakThis.get()?.scheduleShareCardMessageID,
                                                            null,
                                                            isLocalMessageView(
                                                                    this@MessageListScheduleShareBaseItemView))
                                                }
                                            } catch (e: Exception) {
                                                Logger7.error(getLogTag(),
                                                        "jumpCalendarDetail", e)
                                                MessageManager2.getInstance().updateScheduleCard(
                                                        weakThis.get()?.scheduleShareCardMessageID,
                                                        null,
                                                        isLocalMessageView(
                                                                this@MessageListScheduleShareBaseItemView))
                                            }
                                        }
                                    },
                                            !isLocalMessageView(this@MessageListScheduleShareBaseItemView))
                        }
                    }
                })
    }

    /**
     * A null or empty span hides the creator row. Otherwise the row shows the span.
     */
    fun setCreatorText(nameSpan: SpannableStringBuilder?) {
        if (nameSpan == null || nameSpan.length == 0) {
            (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                    ?.also { it.visibility = View.GONE }
        }
        else {
            (findCachedView(ViewIds4.message_list_cal_share_creator_tv) as ConfigurableTextView?)
                    ?.also { it.text = nameSpan }
            (findCachedView(ViewIds4.message_list_cal_share_creator_view) as LinearLayout?)
                    ?.also { it.visibility = View.VISIBLE }
        }
    }

    companion object {

        /**
         * Menu entry point that starts the forward selection flow on the given card.
         */
        fun forwardFromMenu(view: MessageListScheduleShareBaseItemView<*>) {
            view.startForwardSelect()
        }

        fun buildNameSpan(
                view: MessageListScheduleShareBaseItemView<*>, deptName: String?, name: String?, vid: Long): SpannableStringBuilder {
            return view.buildColoredName(deptName, name, vid)
        }

        /**
         * Gives the nested join listener read access to the private notice-card parse.
         */
        fun getNoticeCardMessage(
                view: MessageListScheduleShareBaseItemView<*>): WwCalendar.CalEventNoticeCardMessage? {
            return view.noticeCardMessageEntity
        }

        fun getLogTag(): String {
            return TAG
        }

        /**
         * Lets nested classes and callbacks read isLocalMessage2 for a given card.
         */
        fun isLocalMessageView(
                view: MessageListScheduleShareBaseItemView<*>): Boolean {
            return view.isLocalMessage2
        }

        /**
         * Used by CreatorNameLoader to push a built name span into the card.
         */
        fun showCreatorName(
                view: MessageListScheduleShareBaseItemView<*>,
                nameSpan: SpannableStringBuilder?) {
            view.setCreatorText(nameSpan)
        }

        const val TAG = "MessageListScheduleShareBaseItemView"
    }

    /**
     * Each concrete card reports its own item type.
     */
    abstract override fun getType(): Int
    /**
     * Joins the shared schedule when the card's join button is tapped. The button passed at
     * construction is not kept; onClick uses the clicked view instead.
     */
    class JoinScheduleClickListener(
            private val scheduleDetail: CalendarCgi.ScheduleDetail,
            view: ConfigurableTextView,
            private val itemView: MessageListScheduleShareBaseItemView<*>) : View.OnClickListener {


        /**
         * Sends the join with the notice card's share code, if any. On success it updates the card
         * with the returned event, hides the clicked button and shows a success toast. On failure
         * it shows the server's message, or the generic open error when that is null or blank.
         */
        public override fun onClick(view: View) {
            EnterpriseProvider.get().joinSchedule(null, scheduleDetail,
                    getNoticeCardMessage(itemView)?.shareCode?.asText(),
                    object : IEnterprise.JoinScheduleCallback {
                        public override fun onResult(retCode: Int, errMsg: String?, pbEvent: CalendarCgi.ScheduleDetail?) {
                            if (retCode == 0) {
                                MessageManager2.getInstance().updateScheduleCard(itemView.scheduleShareCardMessageID, pbEvent,
                                        isLocalMessageView(itemView))
                                view.visibility = View.GONE
                                ToastUtil2.showSuccess(WwUtil.getString(StringRes3.schedule_success_join))
                            }
                            else {
                                val errMsg = if (errMsg?.isBlank() == true) null else errMsg

                                ToastUtil2.showError(errMsg ?: WwUtil.getString(StringRes3.schedule_detail_open_error))
                            }
                        }
                    })

            // Reported right after the join request is issued, without waiting for its result,
            // with the schedule id (empty when missing) and the attendee count (0 when null).
            SS.report(79506231, "calcard_im_join", scheduleDetail.scheduleId?.asText()
                    ?: "", scheduleDetail.attendees?.size ?: 0)
        }
    }

    /**
     * Loads the creator name for a vid into a card. onResult casts its result to User?, so T must
     * be User or a supertype, or the cast throws.
     */
    class CreatorNameLoader<T>(private val vid: Long, private val view: MessageListScheduleShareBaseItemView<*>) : Callback1<T> {
        /**
         * Without a display name, it builds the span from the schedule's creator name and corp
         * name, in that order. With one, it shows the tagged display name plus whatever suffix
         * returns now, and shows it again if the suffix arrives later through the callback.
         */
        fun applyDisplayName(user: User?) {
            if (TextUtils.isEmpty(user?.displayName)) {
                val displayName = (view.calDetail?.extrainfo?.createName?.let { Utf8Kt.toText(it) }
                        ?: "")
                val display2 = (view.calDetail?.extrainfo?.createCorpName?.let { Utf8Kt.toText(it) }
                        ?: "")
                // With creator name "A" and corp "B", the row shows "AB" with "B" colored. An
                // empty creator name yields an empty span, which hides the row.
                showCreatorName(view, buildNameSpan(view, displayName, display2, vid))
            }
            else {
                val display2 = user?.getDisplayName("", true, StringRes3.enterprise_tag)
                val b2 = display2
                val display3 = MeetingManager.get()
                        .getSuffixOfUser(user,
                                object : StringCallback {
                                    public override fun onSuffixLoaded(display3: String?) {
                                        if (display3 != null && display3.isNotEmpty()) {
                                            showCreatorName(view,
                                                    buildNameSpan(view, b2, display3, vid))
                                        }
                                    }
                                })
                // A null or empty suffix leaves just the display name, uncolored, from
                // buildColoredName.
                showCreatorName(view, buildNameSpan(view, display2, display3, vid))
            }
        }

        public override fun onResult(result: T?) {
            applyDisplayName(result as User?)
        }


    }
}

/*
 * Renders a calendar schedule notice card in a message list and sends taps on it to a detail
 * screen. bindData fills the title, creator badge, meeting room, content, time, address, remark,
 * attachment, meeting section, member names and repeat text from the bound
 * CalEventNoticeCardMessageItem, and shows or hides most rows by whether their value is present.
 * The schedule detail is read through calDetail, which falls back to an empty ScheduleDetail so
 * reads of its fields need no null check on the entity. onItemClick branches on isLocalMessage: a
 * non-local card opens a meeting detail screen after two meeting service checks, and a local one
 * opens a calendar book detail or an event detail. The creator badge and member names are set from
 * listener callbacks, so those views can change after bindData returns.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.msg.model.CalEventNoticeCardMessageItem
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.model.User

import unnamed.StringUtils3
import unnamed.DrawableIds
import unnamed.EnterpriseProvider
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.MeetingManager
import unnamed.SchedulePriseUtil
import unnamed.StringIds
import unnamed.UserStateListener
import unnamed.ViewIds
import unnamed.ViewUtil

class MessageListCalendarScheduleItemView : MessageListBaseItemView<CalEventNoticeCardMessageItem> {

    constructor(context: Context) : super(context) {
    }

    override fun getMoreOperationTypes(): IntArray {
        return intArrayOf(109)
    }

    override fun getType(): Int {
        return 253
    }

    override fun getLayoutId(): Int {
        return LayoutIds.message_list_calender_schedule_item;
    }

    override fun getItemStyle(): Int {
        return MessageListBaseItemView.ItemStyle.CARD
    }

    override fun shouldShowTitle(): Boolean {
        return true
    }

    override fun isCardStyle(): Boolean {
        return true
    }

    /**
     * Returns false when the bound item is null or of another type; otherwise it uses the item's
     * own local flag.
     */
    fun isLocalMessage(): Boolean {
        if (messageItem is CalEventNoticeCardMessageItem) {
            return (messageItem as CalEventNoticeCardMessageItem).isLocalMessage()
        }
        return false
    }

    /**
     * Recomputed on every read from the current messageItem, so a null item, entity or event gives
     * a new empty ScheduleDetail each time; nested fields such as idxinfo still need the callers'
     * own fallbacks.
     */
    private val calDetail: CalendarCgi.ScheduleDetail
        get() = messageItem?.messageEntity?.event
                ?: CalendarCgi.ScheduleDetail();

    companion object {
        const val TAG = "MessageListCalendarScheduleItemView"
    }

    override fun onItemClick() {
        val isLocal = isLocalMessage()
        LogUtil.d(TAG, "onItemClick isLocalMessage ? ", isLocal)
        // Either meeting service check can end the click here: the first when it returns false,
        // the second when it returns true.
        if (!isLocal) {
            val calDetail = calDetail
            if (!MeetingManager.getService().checkMeetingEnableAndNotice()) {
                return
            }
            if (MeetingManager.getService().checkMiniMeetingAndNotice()) {
                return
            }
            // A missing sourceInfo or txmeeting block gives meeting id 0, which is still passed to
            // the detail screen.
            val meetingId = calDetail.sourceInfo?.txmeeting?.meetingid ?: 0L
            MeetingManager.getService().startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                this.meetingId = meetingId
                this.fromWhere = 0
                this.scheduleId = ""
                this.sourceType = 0
            })
        } else {
            // Entity type 7 goes to the calendar book detail screen and returns even when cal is
            // null, so it never reaches the event detail path.
            if (messageItem?.messageEntity?.type == 7) {
                val cal = messageItem?.messageEntity?.cal
                if (cal != null) {
                    WwUtil.startActivity(EnterpriseProvider.getService().obtainIntent_CalendarBookDetail(context, cal))
                }
                return
            }
            // Start and end times come from idxinfo and are 0 when it is absent.
            val calOccurrence = WwCalendar.CalOccurrence()
            val calDetail = calDetail
            calOccurrence.event = calDetail
            calOccurrence.starttime = calDetail.idxinfo?.starttime ?: 0L
            calOccurrence.endtime = calDetail.idxinfo?.endtime ?: 0L

            // The event detail activity is started only inside the callback, after syncEvent
            // reports; a null sourceId leaves the event's current sourceId unchanged.
            MessageListCalEventShareBaseItemView.syncEvent(calDetail, object : MessageListCalEventShareBaseItemView.Companion.SourceIdListener {
                override fun onSourceId(sourceId: ByteArray?) {
                    if (sourceId != null) {
                        calOccurrence.event.sourceId = sourceId
                    }
                    EnterpriseProvider.getService().start_CalendarEventDetailActivity_Params(
                            context, calOccurrence,
                            CalendarEventDetailActivity_Params.FROM_CALENDAR_CONVERSATION,
                            1)
                }
            })
        }
    }

    /**
     * super.bindData runs first so that this.messageItem holds the new item, which the rest of
     * this method reads; the opVid lookup reads the parameter instead.
     */
    override fun bindData(conversationItem: ConversationItem, messageItem: MessageItem<*>) {
        super.bindData(conversationItem, messageItem)
        this.messageItem?.mInvitor
        findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_title_view)?.apply {
            text = this@MessageListCalendarScheduleItemView.messageItem?.mCanlendarTitle ?: ""
        }
        try {

            // opVid is 0 when the passed item is not a CalEventNoticeCardMessageItem.
            val opVid = (messageItem as? CalEventNoticeCardMessageItem)?.getOpVid() ?: 0L
            EnterpriseProvider.getService().getCreatorNameByOccur(opVid, calDetail, object : UserStateListener {

                // A non-blank userKey is passed to setPhotoText as the badge text; a null or blank
                // key switches to the photo view with an empty key.
                override fun onUserUpdate(userKey: String?, user: User?) {
                    arrayOf(userKey?.takeIf { it.isNotBlank() })?.filterNotNull()?.firstOrNull()
                            ?.let {
                                setPhotoText(it)
                                return
                            }
                    setPhotoUrl("")
                }

                // On removal a non-blank userKey loads that contact's photo; otherwise the photo
                // view gets an empty key.
                override fun onUserRemoved(userKey: String?) {
                    arrayOf(userKey?.takeIf { it.isNotBlank() })?.filterNotNull()?.firstOrNull()
                            ?.let {
                                setPhotoUrl(it)
                                return
                            }
                    setPhotoUrl("")
                }
            })
        } catch (ex: Exception) {
            LogUtil.e(TAG, "getCreatorNameByOccur", ex)
            setPhotoUrl("")
        }
        // The Long start and end times are narrowed with toInt, which keeps only the low 32 bits,
        // and a blank room text counts as absent.
        var mrt: String? = MessageListCalEventShareBaseItemView.buildMeetingRoomText(calDetail, (calDetail.idxinfo?.starttime ?: 0L).toInt(), (calDetail.idxinfo?.endtime ?: 0L).toInt())
                ?.takeIf { it.isNotBlank() }
        if (mrt != null) {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_meeting_location_view).text = mrt
            findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_location_view_container).visibility = View.VISIBLE
        } else {
            {
                findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_location_view_container).visibility = View.GONE
            }()
        }
        findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_content_view)?.text = this.messageItem?.content.toString()
        findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_time_view).text = this.messageItem?.mNoticeDesc
        val address = this.messageItem?.mAddress
        // The text is written only when setVisibleOrGone returns true, which follows the condition
        // passed for a non-blank address; the remark and attachment rows below work the same way.
        if (ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_location_view_container), address != null && address.isNotBlank())) {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_location_view).text = address
        }
        val remark = this.messageItem?.mRemark
        if (ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_remark_view_container), remark != null && remark.isNotBlank())) {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_remark_view).text = remark
        }
        val attach = this.messageItem?.mAttach
        if (ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_attach_view_container), attach != null && attach.isNotBlank())) {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_attach_view).text = this.messageItem.mAttach
        }
        // A null item or a false flag hides the meeting section.
        if (this.messageItem?.isVoipEvent == true) {
            findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_container).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_container).visibility = View.GONE
        }
        // For example, a 1080 px screen, a label measuring 200 px and 36 dip at 3x density (108
        // px) leave 1080 - 200 - 108 = 772 px for the member names.
        if (this.messageItem is CalEventNoticeCardMessageItem) {
            // width left for the member names next to the member description label
            val sch = (WwUtil.getScreenWidth() - findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_desc).paint.measureText(findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_desc).text.toString()) - WwUtil.dip2px(36.0F)).toInt()
            (this.messageItem as CalEventNoticeCardMessageItem).updateMembers(sch, findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_view), object : SchedulePriseUtil.NamesCallback {
                // Names apply only when schId equals the bound event's schedule id read as UTF-8;
                // a different id or null names hides the member row.
                override fun onNamesReady(schId: String?, names: CharSequence?) {
                    if (schId == calDetail.scheduleId?.toUtf8String()) {
                        if (names != null) {
                            findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_view_container).visibility = View.VISIBLE
                            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_view).text = names
                        } else {
                            findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_view_container).visibility = View.GONE
                        }
                    } else {
                        findViewById<LinearLayout>(ViewIds.message_list_calender_schedule_notify_card_meeting_member_view_container).visibility = View.GONE
                    }
                }
            })
        }
        // A null or blank repeat string hides the repeat view; otherwise the string is placed into
        // the calendar_repeat_info_format text.
        var repeat = this.messageItem?.repeatInfo ?: ""
        if (repeat.isBlank()) {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_repeat_view).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_repeat_view).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(ViewIds.message_list_calender_schedule_notify_card_repeat_view).text = WwUtil.getString(StringIds.calendar_repeat_info_format, repeat)
        }
    }

    /**
     * Shows the text badge and hides the photo before checking the name, so a null or empty name
     * leaves the badge visible with its previous text. A name starting with a CJK character shows
     * that character alone; otherwise up to two characters show, so "Alice" gives "Al" and "A"
     * gives "A".
     */
    private fun setPhotoText(userName: String?) {
        findViewById<TextView>(ViewIds.message_list_calender_schedule_notify_card_nametext_view)?.visibility = View.VISIBLE
        findViewById<PhotoImageView>(ViewIds.message_list_calender_schedule_notify_card_photo_view)?.visibility = View.GONE
        userName?.let {
            if (TextUtils.isEmpty(it)) {
                return
            }
            findViewById<TextView>(ViewIds.message_list_calender_schedule_notify_card_nametext_view).text = if (StringUtils3.isCjkChar(it[0])) {
                it.substring(startIndex = 0, endIndex = 1)
            } else {
                if (it.length >= 2) {
                    it.substring(startIndex = 0, endIndex = 2)
                } else it
            }
        }
    }

    /**
     * Shows the photo view and hides the text badge; a non-null key loads that contact's photo
     * with the default avatar as fallback, and a null key only switches visibility.
     */
    private fun setPhotoUrl(userKey: String?) {
        findViewById<TextView>(ViewIds.message_list_calender_schedule_notify_card_nametext_view)?.visibility = View.GONE
        findViewById<PhotoImageView>(ViewIds.message_list_calender_schedule_notify_card_photo_view)?.visibility = View.VISIBLE
        userKey?.let {
            findViewById<PhotoImageView>(ViewIds.message_list_calender_schedule_notify_card_photo_view)?.setContact(it, DrawableIds.default_avatar)
        }
    }

    /**
     * Same visibility switch as setPhotoUrl, but a non-null corpId is shown through setYellowPage
     * with a null second argument.
     */
    private fun setYellowpage(corpId: String?) {
        findViewById<TextView>(ViewIds.message_list_calender_schedule_notify_card_nametext_view)?.visibility = View.GONE
        findViewById<PhotoImageView>(ViewIds.message_list_calender_schedule_notify_card_photo_view)?.visibility = View.VISIBLE
        corpId?.let {
            findViewById<PhotoImageView>(ViewIds.message_list_calender_schedule_notify_card_photo_view)?.setYellowPage(it, null)
        }
    }
}

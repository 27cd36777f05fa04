/*
 * Renders one meeting record as a card row showing the host, a participant summary, the booked
 * room and a free-text location, with the search keyword highlighted. setMeetingItem drives it:
 * setMeetingText advances bindGeneration, starts participant binding and an asynchronous host
 * lookup, and then bindRoomAndLocation fills the room and address rows at once. Participant names
 * and the host name are applied in coroutines on the main dispatcher and are dropped if
 * bindGeneration has moved since they started, so a reused view keeps only the latest item. Child
 * views are found once through getCachedView and reached through the property getters at the end.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CalendarCgi.MeetingRoomParam
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingAttendees
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.wework.meeting.tencent_meeting.util.MeetingInfoParseUtil
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.Base64Utils
import unnamed.ColorRes14
import unnamed.EnterpriseMgrProvider
import unnamed.LayoutRes9
import unnamed.Logger3
import unnamed.MeetingPluginHelper
import unnamed.isHistory
import unnamed.parseMeetingRoomParam
import unnamed.StringRes12
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.UserManagerProvider
import unnamed.Utf8Kt
import unnamed.ViewIds13

/**
 * Inflates its layout and settles participantLimit during init, so the view is ready for
 * setMeetingItem as soon as it is constructed.
 */
class MeetingItemLocationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet) {

    private val tag = "MeetingItemLocationView"

    /**
     * Count above which the participant list is cut to five names even in search. It starts at 300
     * or 60 depending on the enterprise flag, and setupView may replace it with a positive server
     * value.
     */
    private var participantLimit = if (EnterpriseMgrProvider.get().isTencent) 300 else 60

    /** Moves on each setMeetingText, so names and host that arrive for an earlier item are dropped. */
    private var bindGeneration = 0


    init {
        setupView()
    }


    /**
     * Merges the in-progress history list and then the invite list, keeping the first attendee
     * seen for each key. Entries from the in-progress list therefore win over duplicates in the
     * invite list, and attendees with no vid, email or name are dropped.
     */
    private fun collectAttendees(item: TmMeetingRecordItem): MutableList<TmMeetingAttendees> {
        val result = mutableListOf<TmMeetingAttendees>()

        val attendees = listOf<TmMeetingAttendees>().toMutableList().apply {
            addAll(item.inprogressListHis ?: emptyArray())
            addAll(item.inviteList ?: emptyArray())
        }

        // 按 vid、邮箱或名称去重
        val attendeeSet = mutableSetOf<String>()
        for (attendee in attendees) {
            // The key is the vid when positive, else the email unless it is empty, else
            // the name. Prefixes keep these apart, e.g. vid 12 gives "vid_12" and never matches a
            // name "12", which gives "na_12".
            val key = when {
                attendee.vid > 0L -> "vid_${attendee.vid}"
                !WwUtil.isEmpty(attendee.email) -> "em_${Utf8Kt.toUtf8String(attendee.email)}"
                else -> {
                    when {
                        attendee.name.isNullOrEmpty() -> ""
                        // Names from fromTm attendees get their own prefix, so a fromTm attendee
                        // and a plain attendee with the same name are both kept.
                        attendee.fromTm -> "thc_${attendee.name}"
                        else -> "na_${attendee.name}"
                    }
                }
            }

            // An empty key means the attendee has no usable identifier, so it is skipped rather
            // than collapsed with other such attendees.
            if (key.isEmpty() || key in attendeeSet) continue
            attendeeSet.add(key)
            result.add(attendee)
        }

        return result
    }


    /**
     * Fills the parent's width and wraps content height, then inflates the item layout directly
     * into this view.
     */
    private fun setupView() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        View.inflate(context, LayoutRes9.view_meeting_item_location, this@MeetingItemLocationView)

        // Only a positive system value overrides the default; for example "0" keeps 300 or 60.
        EnterpriseMgrProvider.get().getSystemInfo("tm_search_participant_limit").let { limit ->
            if (limit.toInt() > 0) {
                participantLimit = limit.toInt()
            }
        }
    }


    /**
     * Builds the room row as the room name followed by building and floor in full-width brackets,
     * run through the locationtxt resource. For example room "A1", building "B" and floor "3F"
     * give "A1（B-3F）", and building "B" alone gives "A1（B）". A null roomInfo or room name hides
     * the room row.
     */
    private fun bindLocation(roomInfo: MeetingRoomParam?, location: ByteArray?, keyword: String) {
        roomInfo?.roomname?.let { StringUtil.bytesToString(it) }?.let { roomName ->

            /** 设置会议地点
             *
             * locationBuilder = 会议地点 期望结果：@字符串id_locationtxt:xxx楼xx号（building-floor）
             * */
            if (roomName.isNullOrBlank()) {
                tvRoom.visibility = View.GONE
            } else {
                tvRoom.visibility = View.VISIBLE

                var locationBuilder = StringBuilder()
                Utf8Kt.toUtf8String(roomInfo.buildingname).apply {
                    val buildingName = this
                    Utf8Kt.toUtf8String(roomInfo.floorname).apply {
                        var floorName = this
                        locationBuilder.append(StringUtil.bytesToString(roomInfo.roomname))
                        // Brackets are added only when building or floor is non-blank, and the
                        // dash only when both are present.
                        if (buildingName.isNotBlank() || floorName.isNotBlank()) {
                            locationBuilder.append("（")
                            locationBuilder.append(buildingName)
                            if (buildingName.isNotBlank() && floorName.isNotBlank()) {
                                locationBuilder.append("-")
                            }
                            locationBuilder.append(floorName)
                            locationBuilder.append("）")
                        }
                    }
                }
                tvRoom.text = WwUtil.u1(StringRes12.locationtxt, locationBuilder.toString())
            }
        } ?: run {
            tvRoom.visibility = View.GONE
        }



        // An empty location hides the whole address row, even though bindRoomAndLocation has just
        // made it visible.
        if (WwUtil.isEmpty(location)) {
            tv_host_address.visibility = View.GONE
        } else {
            tv_host_address.visibility = View.VISIBLE
            tv_location.text = StringUtils3.highlight(WwUtil.V(ColorRes14.highlight), StringUtil.bytesToString(location), keyword)
        }

    }

    /**
     * Hides both rows when there is neither a booked room nor a location, or when isBinaryMeeting
     * holds. Otherwise it shows both first and lets bindLocation hide each one on its own.
     */
    private fun bindRoomAndLocation(item: TmMeetingRecordItem, keyword: String) {
        if ((WwUtil.isEmpty(item.scheduleBookRoom) && WwUtil.isEmpty(item.scheduleLocation)) || MeetingPluginHelper.instance.isBinaryMeeting(item)) {
            tvRoom.visibility = View.GONE
            tv_host_address.visibility = View.GONE
        } else {
            tvRoom.visibility = View.VISIBLE
            tv_host_address.visibility = View.VISIBLE
            bindLocation(item.scheduleBookRoom?.let { it.parseMeetingRoomParam() }, item.scheduleLocation, keyword)
        }
    }

    /**
     * History items use the deduplicated attendees from collectAttendees, while other items use
     * the raw invite list. A count of zero hides the row and returns before any asynchronous work
     * starts.
     */
    private fun setMeetingParticipantText(item: TmMeetingRecordItem, keyword: String, forSearch: Boolean) {
        // Captured before launching so the coroutine can tell whether a newer setMeetingText has
        // run in the meantime.
        val generation = bindGeneration
        val participantCount: Int
        val participants = ArrayList<TmMeetingAttendees>()
        if (item.isHistory()) {
            participants.addAll(collectAttendees(item))
            participantCount = participants.size
        } else {
            val origin = item.inviteList?.toList()?.apply {
                participants.addAll(this)
            }
            participantCount = origin?.size ?: 0
        }

        if (participantCount == 0) {
            llParticipant.visibility = View.GONE
            return
        } else {
            llParticipant.visibility = View.VISIBLE
        }

        val vidList = ArrayList<Long>()

        val shouldHandle = participantCount > participantLimit
        // In search with a count at or below the limit, every participant is passed on; otherwise
        // only the first five are. For example, a search with 40 participants and a limit of 60
        // shows 40, while 80 participants shows 5. Outside search the value is always 5.
        val firstLimit = if (forSearch && !shouldHandle) participantCount else 5

        Logger3.log(tag, "firstEleNum", firstLimit)
        val displayParticipants = participants.take(firstLimit).toMutableList()



        displayParticipants.forEach {
            // Only attendees with a vid need a name lookup; the others carry their own name.
            if (it.vid > 0) {
                vidList.add(it.vid)
            }
        }

        val pre = WwUtil.t1(StringRes12.participantstxt)
        val cnt = WwUtil.u1(StringRes12.participantcnt, participantCount)

        val paint = tv_participant_count_pre.paint
        // The width of the title plus count text is subtracted from measuredWidth to give the
        // space left for names in parseAttendeesName.
        val width = paint.measureText("$pre$cnt")


        CoroutineScope(Dispatchers.Main).launch {
            val vidNameMap = MeetingInfoParseUtil.getUserNameByVids(vidList, keyword, item.meetingId)
            // Drops the result if the view has been rebound to another item while the names were
            // being looked up.
            if (generation != bindGeneration) return@launch
            val participantList = LinkedList<CharSequence>()
            displayParticipants.forEach {
                if (it.vid > 0) {
                    // Vid attendees whose name is missing or empty are left out of the list.
                    vidNameMap[it.vid]?.let { name ->
                        if (name.isNotEmpty()) {
                            participantList.add(name)
                        }
                    }
                } else {
                    // Named fromTm attendees get a span with a highlighted "created by" suffix.
                    // Other attendees without a vid need both an email and a name to be listed;
                    // all remaining ones are skipped.
                    if (it.fromTm && !it.name.isNullOrEmpty()) {
                        val spBuilder = SpannableStringBuilder()
                        val createByTxhy = "${WwUtil.t1(StringRes12.tm_created_by)}${WwUtil.t1(StringRes12.txhy)}"
                        val nameStr = StringUtil.spanString(it.name, createByTxhy, WwUtil.V(ColorRes14.highlight), 1f)
                        spBuilder.append(nameStr)
                        participantList.add(spBuilder)
                    } else if (it.email != null && it.email.isNotEmpty() && !it.name.isNullOrEmpty()) {
                        participantList.add(it.name)
                    }
                }
            }

            // 部分高亮
            val participantName = MeetingInfoParseUtil.parseAttendeesName(
                participantList, tv_member.paint, measuredWidth - width.toInt(), keyword, forSearch && !shouldHandle
            )

            // A blank result makes the row INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (participantName.isNotBlank()) {
                llParticipant.visibility = View.VISIBLE
                tv_member.text = participantName
                // When the names end in an ellipsis and there is more than one participant, the
                // participantcnt form is used; otherwise the participantcount form is used.
                if (MeetingInfoParseUtil.endsWithEllipsis(participantName) && participantCount > 1) {
                    tv_participant_count.text = WwUtil.u1(StringRes12.participantcnt, participantCount)
                } else {
                    tv_participant_count.text = WwUtil.u1(StringRes12.participantcount, participantCount)
                }
            } else {
                llParticipant.visibility = View.INVISIBLE
            }
        }
    }

    private fun setMeetingText(item: TmMeetingRecordItem, keyword: String, forSearch: Boolean) {
        // Incremented before participant binding starts, so the participant coroutine and the host
        // callback both compare against this same value.
        val generation = ++bindGeneration
        setMeetingParticipantText(item, keyword, forSearch)
        // Looks up the creator by creatorVid; the callback moves back to the main dispatcher
        // before it touches any views.
        UserManagerProvider.getUserManager().getUserByIdWithScene(item.creatorVid, 999, 0, object : IGetUserCallback {
            override fun onResult(status: Int, user: User?) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (generation != bindGeneration) return@launch

                    // Without a user, the host name is the Base64-decoded txhyCreatorName. A
                    // non-blank name also sets the title to txhyteammember; a blank one leaves the
                    // title unchanged and clears the host text.
                    var host = if (user == null) {
                        val byteArray = Base64Utils.decode(Utf8Kt.toUtf8String(item.txhyCreatorName))
                        Utf8Kt.toUtf8String(byteArray).let {
                            if (it.isNotBlank()) {
                                tvHostTitle?.text = getStringRes(StringRes12.txhyteammember)
                                it
                            } else {
                                ""
                            }
                        }
                    } else {

                        // App users get the host title, and all other users get the txhyteammember
                        // title.
                        if (com.tencent.wework.foundation.model.User.isAppUser(user.getRemoteId())) {
                            tvHostTitle?.text = getStringRes(StringRes12.host)
                        } else {
                            tvHostTitle?.text = getStringRes(StringRes12.txhyteammember)
                        }
                        MeetingInfoParseUtil.getMeetingUserName(user, keyword, item.meetingId)
                    }
                    Logger3.log(tag, "tv_card_sponsor sponsor", host)
                    tvHost?.text = host
                }
            }
        })
    }

    /**
     * Public entry point. Room and location text is set right away, while participant and host
     * text arrive later from asynchronous lookups.
     */
    fun setMeetingItem(itemData: TmMeetingRecordItem, keyword: String, forSearch: Boolean) {
        setMeetingText(itemData, keyword, forSearch)
        bindRoomAndLocation(itemData, keyword)
    }


    /**
     * A color of 0 selects the default text color resource, and any other value is applied as
     * given. In both branches the same seven views are recolored; in the first branch the apply
     * block colors the other views before tv_location receives the default color.
     */
    fun setTextColor(textColor: Int) {
        if (textColor == 0) {
            tv_location
                .setTextColor(WwUtil.V(ColorRes14.default_text).apply {
                    tv_host_address_title.setTextColor(this)

                    tvRoom.setTextColor(this)
                    tvHost!!.setTextColor(this)
                    tv_member.setTextColor(this)
                    tv_participant_count_pre.setTextColor(this)
                    tv_participant_count.setTextColor(this)
                })

        } else {
            tv_location.setTextColor(textColor)
            tv_host_address_title.setTextColor(textColor)

            tvRoom.setTextColor(textColor)
            tvHost!!.setTextColor(textColor)
            tv_member.setTextColor(textColor)
            tv_participant_count_pre.setTextColor(textColor)
            tv_participant_count.setTextColor(textColor)
        }
    }


    /**
     * Created on first use and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // 缓存 findViewById 的结果
    private fun <T : View?> getCachedView(resId: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry, whether the id was never looked up or was found null, triggers another
        // findViewById.
        var view = viewCache!![resId]
        return if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
            view as T?
        } else {
            view as T?
        }
    }

    /**
     * Non-null getters assert with !!, so a layout without one of these ids throws when it is
     * accessed. tvHost and tvHostTitle are nullable and are mostly reached with safe calls.
     */
    private val tvRoom: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_room)!!
    private val tvHost: ConfigurableTextView?
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_card_sponsor)
    private val tvHostTitle: ConfigurableTextView?
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_card_sponsor_title)
    private val tv_participant_count_pre: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_card_participant_title)!!
    private val tv_participant_count: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_card_participant_num)!!
    private val tv_member: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_card_participant)!!
    private val llParticipant: BaseLinearLayout
        get() = getCachedView<BaseLinearLayout>(ViewIds13.ll_card_participant)!!
    private val tv_location: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_location)!!
    private val tv_host_address_title: ConfigurableTextView
        get() = getCachedView<ConfigurableTextView>(ViewIds13.tv_location_title)!!
    private val tv_host_address: LinearLayout
        get() = getCachedView<LinearLayout>(ViewIds13.ll_location)!!

}

/*
 * Fills one list row from a meeting appointment: bindAppoint sets the theme, a state badge, the
 * creator, the time range, a video or voice icon, attachments, devices and attendees. Every
 * constructor calls initViews first, which inflates the row layout into this LinearLayout and
 * looks up all child views, so the setters can run only after construction. The creator and
 * attendee lines are filled from the user cache at once and then refreshed by asynchronous user
 * lookups. Those callbacks compare the stored boundCreatorAppoint or boundAttendeeAppoint by
 * identity, so a row that has been rebound to another appointment ignores results meant for the
 * older one. The attendance, attachment and device lines each start as a label plus text, then are
 * ellipsized with a count suffix.
 */
package com.tencent.wework.multitalk.controller.meeting.cloudmeeting.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.User

import unnamed.AccountManager
import unnamed.ConversationManager2
import unnamed.DateFormatter
import unnamed.LayoutIds2
import unnamed.MeetingAppointHelper
import unnamed.MeetingHardwareHelper
import unnamed.ResourceIds30
import unnamed.RichTextAttachFormatter
import unnamed.StringRes2
import unnamed.TextEllipsizeHelper
import unnamed.ViewIds17
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class CloudOverMeetingListItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }

    private lateinit var titleView: ConfigurableTextView
    private lateinit var contentView: ConfigurableTextView
    private lateinit var timeTitleView: ConfigurableTextView
    private lateinit var attendanceView: ConfigurableTextView
    private lateinit var stateView: ConfigurableTextView
    private lateinit var intitorView: ConfigurableTextView
    private lateinit var attachmentTxt: ConfigurableTextView
    private lateinit var deviceTxt: ConfigurableTextView
    private lateinit var dividerView: View
    /**
     * Hold the most recent appointments passed to setMeetingCreator and loadAttendeeNames, and are
     * compared by reference (===) inside async callbacks so late results for an older binding are
     * dropped.
     */
    private var boundCreatorAppoint: VoipConference.MeetingAppoint? = null
    private var boundAttendeeAppoint: VoipConference.MeetingAppoint? = null

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this row, and
     * caches every child view in the lateinit fields; any setter used before this runs would
     * throw.
     */
    fun initViews() {
        val rootView: View = LayoutInflater.from(
            context
        ).inflate(LayoutIds2.cloud_over_meeting_list_item_view, this, true)
        val titleTxtId = ViewIds17.title
        titleView = rootView.findViewById(titleTxtId)
        val contentTxtId = ViewIds17.content
        contentView = rootView.findViewById(contentTxtId)
        val timeTitleId = ViewIds17.time_title
        timeTitleView = rootView.findViewById(timeTitleId)
        val attendingTxtId = ViewIds17.attendance_text
        attendanceView = rootView.findViewById(attendingTxtId)

        val stateTxtId = ViewIds17.state
        stateView = rootView.findViewById(stateTxtId)
        val initialTxtId = ViewIds17.initiator_text
        intitorView = rootView.findViewById(initialTxtId)
        val attachTxtId = ViewIds17.attachment_text
        attachmentTxt = rootView.findViewById(attachTxtId)
        val deviceTxtId = ViewIds17.device_text
        deviceTxt = rootView.findViewById(deviceTxtId)
        val dividerTxtId = ViewIds17.divider
        dividerView = rootView.findViewById(dividerTxtId)
    }

    /**
     * Public and not called by bindAppoint; a null or empty title hides the view entirely rather
     * than showing a blank line.
     */
    fun setTitle(title: CharSequence?) {
        if (android.text.TextUtils.isEmpty(title)) {
            ViewUtil.setVisibleOrGone(titleView, false)
            return
        }
        ViewUtil.setVisibleOrGone(titleView, true)
        titleView.setText(title)
    }

    private fun setMeetingTheme(title: CharSequence?) {
        contentView.setText(title)
    }

    /**
     * The current user's own member status takes priority over the meeting status. Example:
     * members [creator A, self B with status 3, C] are filtered to [B, C], targetState becomes 3,
     * and the row shows MMS_REFUSE whatever data.status is. If the current user is the creator,
     * they are filtered out, targetState stays -1, and the meeting status decides.
     */
    private fun setMeetingState(data: VoipConference.MeetingAppoint) {
        val members: MutableList<VoipConference.MeetingMember> = data.members.filter {
            it.memberVid != data.creator
        }.toCollection(ArrayList<VoipConference.MeetingMember>())
        var targetState = -1
        members.forEach {
            if (it.memberVid == AccountManager.getSelfVid()) {
                targetState = it.status
            }
        }

        // member status 3: the current user refused the meeting
        if (targetState == 3) {
            setState(CommonCloudMeetingItemView.StateStyle.MMS_REFUSE)
            return
        }

        // Unlisted statuses fall to MMS_NONE, which hides the badge. Status 5 shows
        // MS_IS_READY_TO_PROGRESS only to the creator, checked here against IAccount's currentVid
        // rather than AccountManager.
        when (data.status) {
            1 -> {
                setState(CommonCloudMeetingItemView.StateStyle.MS_IS_PROGRESS)
            }
            2,
            3,
            -> {
                setState(CommonCloudMeetingItemView.StateStyle.MMS_NONE)
            }
            4 -> {
                setState(CommonCloudMeetingItemView.StateStyle.MS_QUIT)
            }
            5 -> {
                if (data.creator == IAccount.get().currentVid) {
                    setState(CommonCloudMeetingItemView.StateStyle.MS_IS_READY_TO_PROGRESS)
                } else {
                    setState(CommonCloudMeetingItemView.StateStyle.MMS_NONE)
                }
            }
            else -> setState(CommonCloudMeetingItemView.StateStyle.MMS_NONE)
        }
    }

    /**
     * Picks the opener text in three steps: a fixed self label when the current user created the
     * meeting, else a cached display name, else a blank opener followed by an asynchronous user
     * update.
     */
    private fun setMeetingCreator(appoint: VoipConference.MeetingAppoint) {
        val sceneType = UserSceneType(999, 0L)
        boundCreatorAppoint = appoint
        if (AccountManager.getSelfVid() == appoint.creator) {
            setOpener(WwUtil.getString(StringRes2.meeting_opener_self))
        } else {
            val user = ConversationManager2.getInstance()
                .getUserAbstractFromCache(appoint.creator)
            if (user != null) {
                setOpener(user.getDisplayName())
            } else {
                // Clears any name left from an earlier binding while the lookup runs.
                setOpener("")
                // The name is applied only if this row is still bound to the same appoint object
                // and the first returned user's remote id matches the creator.
                ConversationManager2.getInstance().updateUsers(arrayListOf(appoint.creator), sceneType) { code: Int, users: Array<out User?>? ->
                    if (boundCreatorAppoint === appoint && users != null && users.isNotEmpty() && (appoint.creator == users[0]!!.getRemoteId())) {
                        setOpener(users[0]!!.getDisplayName())
                    }
                }
            }
        }
    }

    /**
     * Builds "label + opener" as one span string; an empty opener leaves only the label.
     */
    private fun setOpener(opener: CharSequence) {
        val initiator = SpannableStringBuilder(WwUtil.getString(StringRes2.meeting_initiator_label))
        initiator.append(opener)
        intitorView.setText(initiator)
    }

    /**
     * Shows the label plus the names, or the empty placeholder when names are empty, and then asks
     * TextEllipsizeHelper to fit the text with a count suffix. The unellipsized text stays when
     * the callback delivers null.
     */
    fun setAttendance(attendanceNames: CharSequence, attendanceCount: Int?) {
        val attendance = SpannableStringBuilder(WwUtil.getString(StringRes2.meeting_attendance_label))
        attendance.append(
            if (attendanceNames.isEmpty()) {
                WwUtil.getString(StringRes2.meeting_attendance_empty)
            } else {
                attendanceNames
            }
        )
        attendanceView.setText(attendance)

        // The count is passed as the single format argument, so with 15 attendees the suffix is
        // built from 15 even though at most 10 names appear.
        val suffixLines = WwUtil.formatString(StringRes2.meeting_attendance_count, *Array(size = 1, init = { attendanceCount }))
        TextEllipsizeHelper.ellipsizeWithSuffix(attendance, attendanceView, suffixLines, object : TextEllipsizeHelper.EllipsizeCallback {
            override fun onEllipsized(ellipsizedText: CharSequence?) {
                if (ellipsizedText != null) {
                    attendanceView.setText(ellipsizedText)
                }
            }
        })
    }

    private fun setMeetingTime(appoint: VoipConference.MeetingAppoint) {
        val timeStart = MeetingAppointHelper.getBeginTimeMillis(appoint)
        val timeEnd = MeetingAppointHelper.getEndTimeMillis(appoint)
        val displayTime = DateFormatter.formatDateTimeRange(timeStart, timeEnd)
        timeTitleView.setText(displayTime)
    }

    /**
     * A value of exactly 1 gives the video icon; any other value, including 0, gives the voice
     * icon. The icon is placed at the end (right) of the theme text.
     */
    private fun setMeetingTypeDrawable(bOpenVideo: Int) {
        if (bOpenVideo == 1) {
            contentView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, ResourceIds30.icon_video_meeting, 0
            )
        } else {
            contentView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, ResourceIds30.icon_voice_meeting, 0
            )
        }
    }

    /**
     * MMS_NONE hides the badge; every other style shows it with that style's own text color and
     * text.
     */
    private fun setState(state: CommonCloudMeetingItemView.StateStyle) {
        if (CommonCloudMeetingItemView.StateStyle.MMS_NONE == state) {
            ViewUtil.setVisibleOrGone(stateView, false)
        } else {
            ViewUtil.setVisibleOrGone(stateView, true)
            ViewUtil.setVisibleOrGone(stateView, true)
            stateView.setTextColor(state.textColor)
            stateView.setText(state.state)
        }
    }

    /**
     * Order matters only for layout content; the creator, device and attendee steps may finish
     * later through callbacks.
     */
    fun bindAppoint(data: VoipConference.MeetingAppoint) {
        setMeetingTheme(data.theme.toUtf8StringAlt())
        setMeetingState(data)
        setMeetingCreator(data)
        setMeetingTime(data)
        setMeetingTypeDrawable(data.bOpenVideo)
        setMeetingAttachments(data.meetingAttach)
        setMeetingDevice(data)
        loadAttendeeNames(data)
    }

    /**
     * Hides the device line when there are no members; otherwise visibility depends on the
     * helper's result code.
     */
    private fun setMeetingDevice(appoint: VoipConference.MeetingAppoint?) {
        if (appoint == null || WwUtil.isEmpty(appoint.members)) {
            deviceTxt.setVisibility(View.GONE)
        } else {
            MeetingHardwareHelper.getMeetingDeviceData(appoint,
                object : ICommonStringIntCallback {
                    override fun onResult(code: Int, data: String?, count: Int) {
                        // A zero code shows the label, the returned device text and a count
                        // suffix; any other code hides the line.
                        if (code == 0) {
                            deviceTxt.setVisibility(View.VISIBLE)
                            val device = SpannableStringBuilder(WwUtil.getString(StringRes2.meeting_device_label))
                            device.append(data)
                            deviceTxt.setText(device)

                            val suffix = WwUtil.formatString(StringRes2.meeting_device_count, *Array(size = 1, init = { count }))
                            TextEllipsizeHelper.ellipsizeWithSuffix(device, deviceTxt, suffix, object : TextEllipsizeHelper.EllipsizeCallback {
                                override fun onEllipsized(ellipsizedText: CharSequence?) {
                                    if (ellipsizedText != null) {
                                        deviceTxt.setText(ellipsizedText)
                                    }
                                }
                            })
                        } else {
                            deviceTxt.setVisibility(View.GONE)
                        }
                    }
                })
        }
    }

    /**
     * Returns early, hidden, when there is no attach object or its item list is empty.
     */
    private fun setMeetingAttachments(attach: VoipConference.MeetingAttach?) {
        if (attach == null || WwUtil.isEmpty(attach.items)) {
            attachmentTxt.setVisibility(View.GONE)
            return
        }

        val attachment = SpannableStringBuilder(WwUtil.getString(StringRes2.meeting_attachment_label))
        val attachInfo = RichTextAttachFormatter.formatAttachments(
            attach.items
        )

        // Items may exist yet format to an empty string, and the line is hidden in that case too.
        if (attachInfo.isEmpty()) {
            // 特殊情况 没有附件 需要force不展示 附件
            attachmentTxt.setVisibility(View.GONE)
        } else {
            attachment.append(attachInfo)
            attachmentTxt.setText(attachment)
            attachmentTxt.setVisibility(View.VISIBLE)

            // The suffix counts every item, not just those visible after ellipsizing.
            val suffix = WwUtil.formatString(StringRes2.meeting_attachment_count, *Array(size = 1, init = { attach.items?.size }))
            TextEllipsizeHelper.ellipsizeWithSuffix(attachment, attachmentTxt, suffix, object : TextEllipsizeHelper.EllipsizeCallback {
                override fun onEllipsized(ellipsizedText: CharSequence?) {
                     if (ellipsizedText != null) {
                         attachmentTxt.setText(ellipsizedText)
                     }
                }
            })
        }
    }

    /**
     * Draws attendee names from the cache right away, then forces a user refresh and redraws with
     * the same runnable if the row still shows this appointment.
     */
    fun loadAttendeeNames(data: VoipConference.MeetingAppoint) {
        val attendingMembers = MeetingAppointHelper.getAttendingMembers(data)
        boundAttendeeAppoint = data
        // Holds every non-creator member's vid, not only those missing from the cache, so each one
        // is refreshed.
        val missingUserVids = ArrayList<Long>().apply {
            addAll(data.members.filter { it.memberVid != data.creator }.map { it.memberVid })
        }
        val runnable = Runnable {
            val attendeeNames = StringBuilder()
            // only the first 10 attendees are named, the count covers all of them
            attendingMembers.filterIndexed { index, _ ->
                index < 10
            }.map {
                it.memberVid
            }.forEach { vid ->
                val name = ConversationManager2.getInstance().getUserAbstractFromCache(vid)?.getDisplayName()
                // Members not in the cache, or with blank names, are skipped, and the separator
                // goes only between names that were added. Example: vids [a, b, c] where b is
                // uncached give "a" + separator + "c", while the count is still 3.
                if (!name.isNullOrBlank()) {
                    if (!attendeeNames.isBlank()) {
                        attendeeNames.append(WwUtil.getString(StringRes2.name_separator))
                    }
                    attendeeNames.append(name)
                }
            }

            setAttendance(attendeeNames, attendingMembers.size)
        }

        // Runs synchronously before the refresh so the row shows cached names at once.
        runnable.run()

        val sceneType = UserSceneType(13, 0L)
        ConversationManager2.getInstance().forceUpdateUsers(missingUserVids, sceneType) { _, _ ->
            if (boundAttendeeAppoint === data) {
                runnable.run()
            }
        }
    }
}

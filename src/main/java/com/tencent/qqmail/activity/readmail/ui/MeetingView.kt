/*
 * Fills an inflated meeting card from a calendar event: title, time range with an optional repeat
 * note, then rows for organizer, attendees and location, and finally the header, status and action
 * button styled by the event's meeting state. bindMail is the entry from a mail. It acts only when
 * the mail carries an ICS event marked as a meeting, looks up the account into meetingAccount and
 * derives the flags before delegating to bindEventDetails. The action button's click handler reads
 * the listener through getBtnClickListener when it is clicked, so setBtnClickListener may be
 * called before or after binding.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.calendar.data.QMCalendarEvent
import com.tencent.qqmail.model.uidomain.MailUI
import com.tencent.qqmail.view.pressedview.PressedTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.Account
import unnamed.AccountManager
import unnamed.DateFormatUtil2
import unnamed.DeviceInfoProvider
import unnamed.OssStatHelper
import unnamed.R
import unnamed.StringUtil2
import unnamed.CalendarRepeatUtils

/**
 * 会议邮件详情视图
 */
class MeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by bindMail; if bindEventDetails is called on its own first, this is null and
     * attendees are given account id 0.
     */
    private var meetingAccount: Account? = null
    /**
     * Read when the button is clicked, not when it is bound, so replacing it takes effect without
     * rebinding.
     */
    private var btnClickListener: OnClickListener? = null

    init {
        // Attaches meeting_view to this FrameLayout; every findViewById below looks up ids from
        // that layout.
        inflate(context, R.layout.meeting_view, this)
    }

    fun getBtnClickListener(): OnClickListener? {
        return btnClickListener
    }

    fun setBtnClickListener(listener: OnClickListener?) {
        this.btnClickListener = listener
    }

    /**
     * When the mail has no ICS event or it is not a meeting, nothing is changed and the views keep
     * their previous content.
     */
    fun bindMail(mail: MailUI, accountId: Int, participator: Boolean) {
        val icsEvent = mail.icsEvent
        if (icsEvent != null && icsEvent.isMeeting) {
            val helper = AccountManager.shareInstance()
            // A lookup that yields null leaves meetingAccount null, which later falls back to
            // account id 0.
            meetingAccount = helper.getAccount(accountId)
            // The last flag is true when the sender info has a non-empty appId, which selects the
            // trusted-organizer label.
            bindEventDetails(
                icsEvent,
                participator,
                mail.information.isConfMeeting,
                !TextUtils.isEmpty(mail.information?.from?.appId)
            )
        }
    }

    fun bindEventDetails(meeting: QMCalendarEvent, participator: Boolean, isScheduleMeeting: Boolean, trustEmailFrom: Boolean) {
        val meetingTitle = findViewById<ConfigurableTextView>(R.id.meeting_title)
        // A null or empty subject shows the no-subject placeholder instead.
        meetingTitle.text = if (StringUtil2.isNullOrEmpty(meeting.subject)) {
            context.getString(R.string.meeting_no_subject)
        } else {
            meeting.subject
        }

        val linearLayout = findViewById<LinearLayout>(R.id.meeting_info_container)
        // Clearing first keeps rows from piling up when the view is bound again; rows are then
        // appended in the order organizer, attendees, location, each only if its data is present.
        linearLayout.removeAllViews()
        linearLayout.visibility = VISIBLE
        val inflater = LayoutInflater.from(context)

        val timeRange = DateFormatUtil2.formatTimeRange(
            meeting.startTimeWithTimeZone,
            meeting.endTimeWithTimeZone,
            meeting.isAllDay,
            true
        )
        var repeatText = ""
        // A recurrenceType of -1 skips the suffix; any other value adds a new line, e.g.
        // "<range>\n(<repeat description>)".
        if (meeting.recurrenceType != -1) {
            repeatText = "\n(${CalendarRepeatUtils.getRepeatDescription(meeting)})"
        }
        val show = "$timeRange$repeatText"
        val meetingTime = findViewById<ConfigurableTextView>(R.id.meeting_time)
        meetingTime.text = show

        val trustString = WwUtil.getString(if (trustEmailFrom) R.string.meeting_trusted_organizer else R.string.meeting_organizer)

        if (!TextUtils.isEmpty(meeting.organizerName)) {
            // attachToRoot is false, so the child receives LinearLayout params from the container
            // (which the cast below relies on) and is added explicitly once the margin is set.
            val child = inflater.inflate(R.layout.meeting_info_item, linearLayout, false) as LinearLayout
            val tvName = child.findViewById<TextView>(R.id.info_content)
            val ivTrust = child.findViewById<TextView>(R.id.info_tag)
            tvName.text = meeting.organizerName
            ivTrust.text = trustString
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = DeviceInfoProvider.dpToPx(2f)
            linearLayout.addView(child)
        }

        // A null or empty attendee list adds no row.
        if (meeting.attendees != null && meeting.attendees.size > 0) {
            val child = inflater.inflate(R.layout.meeting_attendees_item, linearLayout, false) as LinearLayout
            val attendeesLayout = child.findViewById<AttendeesLayout>(R.id.attendees_layout)
            val subject = child.findViewById<TextView>(R.id.attendees_title)
            subject.setText(R.string.meeting_attendees)
            val attendees = meeting.attendees
            attendeesLayout.setAttendees(attendees, meetingAccount?.id ?: 0, meeting.organizerEmail)
            linearLayout.addView(child)
        }

        if (!TextUtils.isEmpty(meeting.location)) {
            val child = inflater.inflate(R.layout.meeting_info_item, linearLayout, false) as LinearLayout
            val tvName = child.findViewById<TextView>(R.id.info_content)
            val ivTrust = child.findViewById<TextView>(R.id.info_tag)
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = DeviceInfoProvider.dpToPx(2f)
            tvName.text = meeting.location
            ivTrust.text = WwUtil.getString(R.string.meeting_location)
            linearLayout.addView(child)
        }
        // Only hides the button; the state branches below restyle it but never change its
        // visibility.
        if (participator) {
            val participationBtn = findViewById<PressedTextView>(R.id.participate_meeting)
            participationBtn.visibility = GONE
        }
        // Only shows the tag; a false flag leaves the tag's current visibility as it is.
        if (isScheduleMeeting) {
            val meetingTag = findViewById<TextView>(R.id.meeting_tag)
            meetingTag.visibility = VISIBLE
        }
        // Without source info or txmeeting data, the header, icon and button keep their layout
        // defaults.
        if (meeting.sourceInfo != null && meeting.sourceInfo.txmeeting != null) {
            // States 1 and 2 wire the button to the listener, state 3 removes its click handler,
            // and any other value changes nothing.
            when (meeting.sourceInfo.txmeeting.meetingState) {
                1 -> {
                    // Reported each time a state-1 event is bound.
                    OssStatHelper.reportItemDefault("Mail_meeting_detail_expose")
                    findViewById<ImageView>(R.id.meeting_icon).setImageResource(R.drawable.meeting_icon_normal)
                    findViewById<ConfigurableTextView>(R.id.meeting_status).setTextColor(WwUtil.getColor(R.color.meeting_status_normal))
                    findViewById<View>(R.id.meeting_header).setBackgroundResource(R.color.meeting_header_bg)
                    findViewById<PressedTextView>(R.id.participate_meeting).setText(R.string.meeting_view_detail)
                    findViewById<PressedTextView>(R.id.participate_meeting).setTextColor(WwUtil.getColor(R.color.meeting_button_text))
                    findViewById<PressedTextView>(R.id.participate_meeting).setBackgroundResource(R.drawable.meeting_button_bg)
                    // Looks up the listener at click time and does nothing if none is set.
                    findViewById<PressedTextView>(R.id.participate_meeting).setOnClickListener {
                        getBtnClickListener()?.onClick(it)
                    }
                }
                2 -> {
                    OssStatHelper.reportItemDefault("Mail_meeting_join_expose")
                    findViewById<ImageView>(R.id.meeting_icon).setImageResource(R.drawable.meeting_icon_active)
                    findViewById<ConfigurableTextView>(R.id.meeting_status).setTextColor(WwUtil.getColor(R.color.meeting_status_active))
                    // Only this branch sets the status text; in states 1 and 3 the status view
                    // keeps its existing text.
                    findViewById<ConfigurableTextView>(R.id.meeting_status).setText(R.string.meeting_in_progress)
                    findViewById<View>(R.id.meeting_header).setBackgroundResource(R.drawable.meeting_header_active_bg)
                    findViewById<PressedTextView>(R.id.participate_meeting).setText(R.string.meeting_join)
                    findViewById<PressedTextView>(R.id.participate_meeting).setTextColor(WwUtil.getColor(R.color.meeting_join_button_text))
                    findViewById<PressedTextView>(R.id.participate_meeting).setBackgroundResource(R.drawable.meeting_join_button_bg)
                    findViewById<PressedTextView>(R.id.participate_meeting).setOnClickListener {
                        getBtnClickListener()?.onClick(it)
                    }
                }
                3 -> {
                    findViewById<ImageView>(R.id.meeting_icon).setImageResource(R.drawable.meeting_icon_inactive)
                    // Only state 3 sets an icon tint; states 1 and 2 do not touch it.
                    findViewById<ImageView>(R.id.meeting_icon).imageTintList =
                        ColorStateList.valueOf(WwUtil.getColor(R.color.meeting_icon_inactive))
                    findViewById<ConfigurableTextView>(R.id.meeting_status).setTextColor(WwUtil.getColor(R.color.meeting_status_inactive))
                    findViewById<View>(R.id.meeting_header).setBackgroundResource(R.color.meeting_header_bg)
                    findViewById<PressedTextView>(R.id.participate_meeting).setText(R.string.meeting_ended)
                    findViewById<PressedTextView>(R.id.participate_meeting).setTextColor(WwUtil.getColor(R.color.meeting_button_text_inactive))
                    findViewById<PressedTextView>(R.id.participate_meeting).setBackgroundResource(R.drawable.meeting_button_bg)
                    // Clearing the handler means a tap on the ended-state button reaches no
                    // listener.
                    findViewById<PressedTextView>(R.id.participate_meeting).setOnClickListener(null)
                }
                else -> {
                }
            }
        }
    }
}

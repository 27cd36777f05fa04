/*
 * Draws one calendar occurrence as a colored block. `setData` fills in the title, the team tag,
 * the background color and alpha and, for books where `isCorpBook` is true, an attendee line
 * loaded asynchronously. Each constructor calls `initView`, which inflates the layout and creates
 * layout params so a parent can size and place the view through `setAttr`. The alpha that
 * `setData` picks is kept in `currentAlpha`, and `setPressed` switches to the pressed alpha while
 * touched and back to `currentAlpha` on release.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.common.primitives.Longs
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendar.views.WeekViewScheduleView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.CalendarBookManager
import unnamed.CalendarDataManager
import unnamed.ColorAlphaUtil
import unnamed.DimenRes6
import unnamed.MeetingManager
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.UserManagerProvider
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail
import unnamed.isExpired
import unnamed.toUtf8StringAlt

class TridCalEventView : FrameLayout {
    /**
     * Background alpha to restore on release; it starts at normalAlpha and `setData` lowers it to
     * dimmedAlpha for expired events.
     */
    private var currentAlpha = 0

    constructor(context: Context) : super(context) {
        currentAlpha = WeekViewScheduleView.Companion.normalAlpha
        WeekViewScheduleView.Companion.pressedAlpha
        initView()
    }

    /**
     * Shows the attendee line after the attend label. With more than two users only the first is
     * named and the count goes to the format string, so three users give the format filled with
     * the first name and 3. An empty list returns early, so the line stays hidden as `setData`
     * left it.
     */
    fun bindAttendees(users: List<User>) {
        if (WwUtil.isListEmpty(users)) return
        val attendText: String = if (users.size > 2) {
            WwUtil.getFormattedString(StringRes9.moreAttendeesFormat, getDisplayNameWithSuffix(users[0]), users.size)
        } else if (users.size == 2) {
            getDisplayNameWithSuffix(users[0]) + "," + getDisplayNameWithSuffix(users[1])
        } else if (users.size == 1) {
            getDisplayNameWithSuffix(users[0])
        } else {
            ""
        }
        findViewById<TextView>(ViewIds10.attendTxt).setVisibility(View.VISIBLE)
        findViewById<TextView>(ViewIds10.attendTxt).setText(WwUtil.getString(StringRes9.attendLabel) + attendText)
    }

    /**
     * The suffix MeetingManager gives for the user is appended straight after the display name,
     * with no separator.
     */
    fun getDisplayNameWithSuffix(user: User): String {
        return (user.getDisplayName() + MeetingManager.get().getSuffixOfUser(user, null))
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        currentAlpha = WeekViewScheduleView.Companion.normalAlpha
        WeekViewScheduleView.Companion.pressedAlpha
        initView()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        currentAlpha = WeekViewScheduleView.Companion.normalAlpha
        WeekViewScheduleView.Companion.pressedAlpha
        initView()
    }

    /**
     * Inflates the layout into this view itself and sets WRAP_CONTENT params. `setAttr` writes
     * into these params, so they must exist before it runs.
     */
    fun initView() {
        inflate(getContext(), ResourceIds17.tridCalEventLayout, this)
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        onViewInflated()
    }

    /**
     * Size goes through the layout params. Position goes through translations, which offset the
     * view from where its parent laid it out.
     */
    fun setAttr(height: Int, width: Int, x: Float, y: Float) {
        this.getLayoutParams().height = height
        this.getLayoutParams().width = width
        requestLayout()
        setTranslationX(x)
        setTranslationY(y)
    }

    /**
     * A null event leaves the view untouched. Title, tag visibility, colors, alpha and attendee
     * visibility are set on every call, so rebinding drops the previous event's state.
     */
    fun setData(event: WwCalendar.CalOccurrence?) {
        if (event == null) return
        findViewById<TextView>(ViewIds10.titleTxt).setText(

                event.event?.subject?.toUtf8StringAlt() ?: "")

        // Calendar looked up by the event's source id; a null result or no shares keeps the
        // subject as the title.
        val calendar: CalendarCgi.CalendarDetail? =
            CalendarService.getService().GetCalendarById(event.event.sourceId.toUtf8StringAlt())
        var isShowTitle = true
        if (calendar != null && !WwUtil.isArrayEmpty(calendar.shares)) {
            for (share in calendar.shares) {
                val vid: Long = share.vid
                // The title is hidden when the current user's share has permission 3
                if (vid == AccountProvider.get().getCurrentVid() && share.permission == 3) {
                    isShowTitle = false
                }
            }
        }
        if (!isShowTitle) {
            findViewById<TextView>(ViewIds10.titleTxt).setText(WwUtil.getString(StringRes9.hiddenTitle))
        }

        val isCommonBook: Boolean = CalendarBookManager.Companion.isCorpBook(event.calendarBook)
        if (isCommonBook) {
            findViewById<ImageView>(ViewIds10.teamTagImg).setVisibility(View.VISIBLE)
        } else {
            findViewById<ImageView>(ViewIds10.teamTagImg).setVisibility(GONE)
        }

        // When the occurrence has no calendar book, the default book type from WrapCalendarDetail
        // is used to resolve the color.
        val color: Int = CalendarBookManager.Companion.resolveColor(
            event.color,
            (if ((event.calendarBook != null)) event.calendarBook.type else WrapCalendarDetail.Companion.defaultBookType())
        )

        currentAlpha = WeekViewScheduleView.Companion.normalAlpha
        WeekViewScheduleView.Companion.pressedAlpha
        var textColorId = 0

        // Expired events get the expired text color and the dimmed background alpha; others use
        // the theme text color with normalAlpha.
        if (event.isExpired) {
            textColorId =  WwUtil.getColor(ResourceIds10.expiredTextColor)
            currentAlpha = WeekViewScheduleView.Companion.dimmedAlpha
            WeekViewScheduleView.Companion.fadedAlpha
        } else {
            textColorId = WwUtil.getThemeColor(context, DimenRes6.defaultTextColorRes)
        }
        findViewById<TextView>(ViewIds10.titleTxt).setTextColor(textColorId)
        // The color is set before the alpha below, because `setAlpha` acts on the drawable that
        // `setBackgroundColor` installs.
        findViewById<RelativeLayout>(ViewIds10.contentLayout).setBackgroundColor(color)

        // The tag is tinted with the block color at highlightAlpha, scaled from 0–255 to a 0–1
        // fraction.
        findViewById<ImageView>(ViewIds10.teamTagImg).setImageDrawable(WwUtil.getTintedDrawable(ResourceIds12.teamTagDrawable, ColorAlphaUtil.withAlpha(WeekViewScheduleView.Companion.highlightAlpha.toFloat() / 255, color)))

        findViewById<RelativeLayout>(ViewIds10.contentLayout).getBackground().setAlpha(currentAlpha)


        CalendarDataManager.bindSchedule(findViewById<RelativeLayout>(ViewIds10.contentLayout), event.event.scheduleId)

        val vidList: MutableList<Long> = ArrayList()
        if (event.event != null) {
            if (event.event.attendees != null) {
                for (i in event.event.attendees.indices) {
                    vidList.add(event.event.attendees[i].vid)
                }
            }
        }
        // Hidden first, so the line appears only when the user lookup returns through
        // `bindAttendees`; other books or events without attendees keep it hidden.
        findViewById<TextView>(ViewIds10.attendTxt).setVisibility(GONE)
        if ((CalendarBookManager.Companion.isCorpBook(event.calendarBook)) && !WwUtil.isListEmpty(vidList)) {
            // Asynchronous lookup of the attendee vids; `bindAttendees` gets the users in returned
            // order, and an empty result makes it return.
            UserManagerProvider.get().getUserByIdWithScene(
                Longs.toArray(vidList), 6, 0L,
                object : IGetUserByIdCallback {
                    override fun onResult(resultCode: Int, users: Array<User?>?) {
                        val listData: MutableList<User> = ArrayList()
                        if (!WwUtil.isArrayEmpty(users)) {
                            for (user in users!!) {
                                listData.add(user!!)
                            }
                        }
                        bindAttendees(listData)
                    }
                }
            )
        }
    }

    fun onViewInflated() {
    }

    /**
     * Release restores `currentAlpha` rather than normalAlpha, so an expired event goes back to
     * its dimmed look.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (pressed) {
            findViewById<RelativeLayout>(ViewIds10.contentLayout).getBackground().setAlpha(WeekViewScheduleView.Companion.pressedAlpha)
        } else {
            findViewById<RelativeLayout>(ViewIds10.contentLayout).getBackground().setAlpha(currentAlpha)
        }
    }
}

/*
 * Shows the meeting room already booked for a schedule as a horizontal strip and lets the user
 * cancel it. bindIntentData reads the room, repeat rule and times from the intent's schedule
 * parameters and hides the whole view when no room is set. The cancel icon either clears the local
 * selection or calls the room-booking API first. On a successful remote cancel it clears the same
 * schedule parameters that drive visibility.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import unnamed.BookMeetingRoomApi
import unnamed.Layouts
import unnamed.Strings
import unnamed.ToastUtil
import unnamed.ViewIds

class BookMeetingBookedInfo : LinearLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Each constructor calls this; inflating with attachToRoot true makes the layout's views
     * direct children of this LinearLayout.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(Layouts.book_meeting_booked_info, this, true)
        orientation = HORIZONTAL
    }

    fun bindIntentData(intentData: BookMeetingIntentData) {
        val param = intentData.paramFromSchedule
        // A null booked room means nothing to show, so the view collapses instead of keeping stale
        // text.
        if (param.bookedRoom != null) {
            visibility = View.VISIBLE
            val roomInfo = param.bookedRoom!!
            findViewById<ConfigurableTextView>(ViewIds.room_name_tv).text =
                    WwUtil.getString(Strings.room_name_format, roomInfo.roomName)
            // The repeat description and the time range are joined with a single space character.
            val timeText = BookMeetingUtils.describeRepeat(param.repeatForSchedule, param.startTime) +
                    ' ' + BookMeetingUtils.formatTimeRange(param.startTime, param.endTime)
            findViewById<ConfigurableTextView>(ViewIds.select_time_tv).text = timeText
            // The click listener captures param and roomInfo, so it acts on the data from this
            // bind call.
            findViewById<ImageView>(ViewIds.cancel_book_iv).setOnClickListener {
                // Without a booking on the server only the local selection is cleared
                if (!param.cancelBookedRoomNeedCji || param.bookId == 0L) {
                    param.bookedRoom = null
                    visibility = View.GONE
                    return@setOnClickListener
                }
                // The repeating flag is derived from the schedule's repeat rule so the server
                // knows whether a recurring booking is being cancelled.
                BookMeetingRoomApi.cancelBook(param.bookId, roomInfo.roomId, param.date,
                        BookMeetingUtils.isRepeating(param.repeatForSchedule), false, false,
                        object : BookMeetingRoomApi.BookingCallback {
                    override fun callback(errCode: Int, errMsg: String) {
                        // Zero means success; clearing bookId to 0 makes a later tap take the
                        // local-only branch above.
                        if (errCode == 0) {
                            intentData.hadSendCancelCji = true
                            param.bookedRoom = null
                            param.bookId = 0L
                            visibility = View.GONE
                        } else {
                            // The server message is shown when it is non-empty; otherwise a
                            // generic failure string is used.
                            if (errMsg.length > 0) {
                                ToastUtil.showToast(errMsg, 0)
                            } else {
                                ToastUtil.showToastRes(Strings.cancel_booking_failed, 0)
                            }
                        }
                    }
                })
            }
        } else {
            visibility = View.GONE
        }
    }
}

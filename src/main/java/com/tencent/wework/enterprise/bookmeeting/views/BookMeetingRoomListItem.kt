/*
 * Shows one meeting room row and wires it for booking. bindRoom fills in the text fields, passes
 * the room's bookings and highlight data to the timeline, and forwards the rectangles the timeline
 * reports to the label strip so the two stay aligned. A click either shows a tip dialog or stores
 * the room in the shared intent data and opens the booking screen. Rows can be rebound, so a
 * counter marks each bind, and delayed highlight steps from an older bind do nothing.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingBookInRoomActivity
import unnamed.ActivityCallback
import unnamed.BaseDialogUtil
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ThreadUtil
import unnamed.ViewIds10

class BookMeetingRoomListItem @JvmOverloads constructor(
    context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0):RelativeLayout(context, attrs, defStyleAttr){

    var roomId: Long = 0
    var roomInfo: BookMeetingRoomInfo = BookMeetingRoomInfo()
    /**
     * Incremented on every bind; each delayed callback compares the value it captured and skips
     * its work if the row has been rebound since.
     */
    private var flashToken = 0

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(ResourceIds17.roomListItemLayout,this,true)
        setBackgroundColor(WwUtil.getColor(ResourceIds10.roomItemBackground))
    }

    fun bindRoom(info: BookMeetingRoomInfo, intentData: BookMeetingIntentData, callback: ActivityCallback?) {
        this.roomInfo = info
        findViewById<ConfigurableTextView>(ViewIds10.roomName).text = roomInfo.roomName
        findViewById<ConfigurableTextView>(ViewIds10.roomDes).text = roomInfo.roomDes
        // A capacity of zero or less hides the capacity text instead of showing a number.
        if (roomInfo.capacity > 0) {
            findViewById<ConfigurableTextView>(ViewIds10.roomCapacity).text = WwUtil.getFormattedString(StringRes9.capacityFormat,roomInfo.capacity)
            findViewById<ConfigurableTextView>(ViewIds10.roomCapacity).visibility = View.VISIBLE
        } else {
            findViewById<ConfigurableTextView>(ViewIds10.roomCapacity).visibility = View.GONE
        }
        findViewById<ConfigurableTextView>(ViewIds10.roomNeedApply).visibility = if (roomInfo.enablesp>0) View.VISIBLE else View.GONE
        val bookings = roomInfo.bookedInfo
        findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setBookings(bookings)
        // In this row the label strip gets its positions only through this callback, so its labels
        // appear once the timeline reports rectangles.
        findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setOnRectsUpdate {
            findViewById<BookMeetingItemTimeShow>(ViewIds10.timeShow).setRects(it)
        }
        findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setTimeSection(roomInfo.highLightInfo)
        findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setSelectedIndex(roomInfo.outTime)
        // The schedule's earlier choice is preselected only when both the room id and the date
        // match; otherwise the selection is cleared, so a reused row keeps none from its previous
        // room.
        if (intentData.paramFromSchedule.bookedRoom != null && intentData.paramFromSchedule.bookedRoom!!.roomId == roomInfo.roomId && intentData.paramFromSchedule.bookedRoom!!.date==roomInfo.date) {
            findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setSelectInfo(intentData.paramFromSchedule.bookedRoom)
        } else {
            findViewById<BookMeetingTimeLine>(ViewIds10.timeLine).setSelectInfo(null)
        }
        // The lambda reads the roomInfo property at click time, so it uses the last bound room; a
        // room that needs approval only shows a tip when the flow came from a schedule.
        setOnClickListener {
            if (roomInfo.enablesp > 0 && intentData.isFromSchedule) {
                BaseDialogUtil.showSimpleMessageDialog(context, null, WwUtil.getString(StringRes9.bookingTip),
                        WwUtil.getString(StringRes9.confirm_button), null)
            } else {
                intentData.currentRoomInfo = roomInfo
                WwUtil.startActivity(context,BookMeetingBookInRoomActivity.createIntent(context, callback, intentData))
            }
        }

        // Stops any flash still running from an earlier bind before a new one is decided.
        findViewById<View>(ViewIds10.highlight).clearAnimation()
        val token = ++flashToken
        if (roomInfo.anim) {
            // Alpha from 0 to 0.1 over 600 ms, repeated twice in reverse, gives three passes, 1800
            // ms in all.
            val alphaAni = AlphaAnimation(0f, 0.1f)
            alphaAni.duration = 600
            alphaAni.repeatMode = Animation.REVERSE
            alphaAni.repeatCount = 2
            findViewById<View>(ViewIds10.highlight).visibility = View.VISIBLE
            alphaAni.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    findViewById<View>(ViewIds10.highlight).visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })

            ThreadUtil.postDelayed({
                if (token == flashToken) findViewById<View>(ViewIds10.highlight).startAnimation(alphaAni)
            }, 20);

            // Separately from the animation, the overlay is hidden 1200 ms after the bind unless
            // the row has been rebound in the meantime.
            ThreadUtil.postDelayed({
                if (token == flashToken) findViewById<View>(ViewIds10.highlight).visibility = View.GONE
            }, 1200);
            // Clears the flag on the passed info object itself, so binding the same object again
            // does not flash it again.
            roomInfo.anim = false;
        } else {
            findViewById<View>(ViewIds10.highlight).visibility = View.GONE
        }
    }

}

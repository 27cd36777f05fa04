/*
 * A RelativeLayout in which the user picks an appointment time (in epoch seconds) and sees whether
 * the current conversation's members are busy in the hour that follows it. It opens on the current
 * time rounded to a half hour. A new time arrives from the free/busy screen through chooseTime,
 * which tells the listener and re-queries availability. setConversationId loads the members and
 * runs the first query. Queries go from fetchBusyStatus to GetBusyStatusCallback and, for named
 * results, through lookupUsers and UserLookupCallback back to a BusyResultListener, which writes
 * the status text and busy/free colors.
 */
package com.tencent.wework.enterprise.todo.calendarchat

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentFreeBusyActivity
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import unnamed.AbstractFreeBusyCallback
import unnamed.AttendeeSourceHelper
import unnamed.CalendarTimeUtil
import unnamed.ColorIds
import unnamed.ConversationManager2
import unnamed.DrawableIds
import unnamed.EventCallback2
import unnamed.FreeBusyLocationUtil
import unnamed.LayoutIds
import unnamed.Logger3
import unnamed.StringRes9
import unnamed.ThemeColorIds
import unnamed.UserManagerProvider
import unnamed.ViewIds10

class AppointmentTimeLayout : RelativeLayout {
    
    private val tag = "AppointmentTimeLayout"
    
    /**
     * Receives onTimeChanged with the chosen time and its day start, from setAppointmentListener,
     * the confirm button and chooseTime.
     */
    private var listener: EventCallback2? = null
    /**
     * Chosen appointment start in epoch seconds, not milliseconds; updateTime multiplies by 1000
     * wherever a Calendar or CalendarTimeUtil needs millis.
     */
    private var chosenTime = 0L
    private var conversationId = 0L
    /**
     * Member ids of the conversation; while null, queryBusyStatus does nothing.
     */
    private var attendeeIds: Collection<Long>? = null
    /**
     * Remote id of the conversation, passed to AttendeeSourceHelper.buildSourceList with the
     * member ids.
     */
    private var remoteId = 0L
    
    constructor(context: Context) : super(context) {
        // CalendarTimeUtil is initialized before initView, because initView reaches
        // CalendarTimeUtil.setCurrentTime through updateTime.
        CalendarTimeUtil.initialize()
        initView()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CalendarTimeUtil.initialize()
        initView()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
        : super(context, attrs, defStyleAttr) {
        CalendarTimeUtil.initialize()
        initView()
    }
    
    /**
     * Returns the chosen time in epoch seconds.
     */
    fun getChosedTime(): Long {
        return chosenTime
    }
    
    private fun initView() {
        inflate(context, LayoutIds.appointment_time_layout, this)
        
        // The layout gets a fixed height of 383 dp and full parent width, whatever height the XML
        // gives it.
        val height = WwUtil.dpToPx(383.0f)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )
        this.setLayoutParams(layoutParams)
        this.setBackgroundColor(WwUtil.getColor(context, ThemeColorIds.TodoCalendarwwappUncheckedColor))
        
        val busyStateText = findViewById<TextView>(ViewIds10.busyStateTxt)
        busyStateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Logger3.log(tag, "chosedTime: $chosenTime")
                // Opens the free/busy screen on the current choice and conversation; the time
                // handed back to onUserIdSelected becomes the new choice through chooseTime.
                AppointmentFreeBusyActivity.start(context, chosenTime, conversationId, 
                    object : AbstractFreeBusyCallback() {
                    override fun onUserIdSelected(activity: Activity, time: Long) {
                        chooseTime(time)
                    }
                })
            }
        })
        
        val confirmBtn = findViewById<ImageView>(ViewIds10.confirm_button)
        confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Confirming reports the current choice without re-querying busy status.
                listener?.onTimeChanged(chosenTime, CalendarTimeUtil.getDayStart(chosenTime))
            }
        })
        
        // Start from now, in seconds, rounded to the half-hour grid so the first choice is on a
        // slot boundary.
        val currentTime = System.currentTimeMillis() / 1000
        val alignedTime = computeHalfHour(currentTime)
        this.updateTime(alignedTime)
        
        this.setupSlots()
        this.refreshLayout()
        this.refreshAvailability()
    }

    
    private fun is24Hour(): Boolean {
        return DateFormat.is24HourFormat(WwUtil.appContext)
    }
    
    /**
     * Stores the new time and syncs CalendarTimeUtil's current time, in milliseconds, to it.
     */
    private fun updateTime(time: Long) {
        this.chosenTime = time
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.chosenTime * 1000
        
        CalendarTimeUtil.setCurrentTime(this.chosenTime * 1000)
        
        if (is24Hour()) {
            calendar.get(Calendar.HOUR_OF_DAY)
        } else {
            calendar.get(Calendar.HOUR)
            calendar.get(Calendar.AM_PM)
        }
        calendar.get(Calendar.MINUTE)
    }
    
    /**
     * Asks whether any member has something scheduled in the one-hour window from chosenTime to
     * chosenTime plus 3600 seconds. simpleMode is false, so busy results name the people involved.
     * The result replaces the busy-state text and recolors the view.
     */
    private fun queryBusyStatus() {
        attendeeIds?.let { ids ->
            val idArray = LongArray(ids.size)
            var index = 0
            for (id in ids) {
                idArray[index++] = id
            }
            
            val sourceList = AttendeeSourceHelper.buildSourceList(idArray, null, remoteId)
            val endTime = chosenTime + SECONDS_PER_HOUR
            
            fetchBusyStatus(idArray, chosenTime, endTime, 
                false, null, sourceList, 
                object : BusyResultListener {
                override fun onBusyResult(info: String, isBusy: Boolean, busyIds: ArrayList<Long>) {
                    val busyText = findViewById<TextView>(ViewIds10.busyStateTxt)
                    busyText.text = info
                    updateBusyColors(isBusy)
                }
            })
        }
    }
    
    /**
     * Applies a time picked on the free/busy screen: it updates state, notifies the listener with
     * the time and its day start, then re-queries availability for the new window.
     */
    private fun chooseTime(timestamp: Long) {
        updateTime(timestamp)
        refreshLayout()
        chosenTime = timestamp
        listener?.onTimeChanged(chosenTime, CalendarTimeUtil.getDayStart(chosenTime))
        queryBusyStatus()
    }
    
    /**
     * Busy and free use different background and text colors; the icon is the same drawable in
     * both cases, tinted with the matching text color.
     */
    private fun updateBusyColors(isBusy: Boolean) {
        if (isBusy) {
            val midBg = findViewById<View>(ViewIds10.midBg)
            val bgDrawable = WwUtil.getDrawable(DrawableIds.busy_mid_bg)
            midBg.background = bgDrawable
            
            val statusText = findViewById<TextView>(ViewIds10.busyStateTxt)
            val busyColor = WwUtil.getColor(ColorIds.busy_text_color)
            statusText.setTextColor(busyColor)
            
            val statusIcon = findViewById<ImageView>(ViewIds10.status_icon)
            val iconColor = WwUtil.getColor(ColorIds.busy_text_color)
            val iconDrawable = WwUtil.getTintedDrawable(DrawableIds.busy_state_icon, iconColor)
            statusIcon.setImageDrawable(iconDrawable)
        } else {
            val midBg = findViewById<View>(ViewIds10.midBg)
            val bgDrawable = WwUtil.getDrawable(DrawableIds.free_mid_bg)
            midBg.background = bgDrawable
            
            val statusText = findViewById<TextView>(ViewIds10.busyStateTxt)
            val freeColor = WwUtil.getColor(ColorIds.free_text_color)
            statusText.setTextColor(freeColor)
            
            val statusIcon = findViewById<ImageView>(ViewIds10.status_icon)
            val iconColor = WwUtil.getColor(ColorIds.free_text_color)
            val iconDrawable = WwUtil.getTintedDrawable(DrawableIds.busy_state_icon, iconColor)
            statusIcon.setImageDrawable(iconDrawable)
        }
    }
    
    /**
     * The new listener is called at once with the current choice, so it starts in sync without
     * waiting for a user action.
     */
    fun setAppointmentListener(listener: EventCallback2) {
        this.listener = listener
        listener.onTimeChanged(chosenTime, CalendarTimeUtil.getDayStart(chosenTime))
    }
    
    /**
     * If no conversation item is found, the earlier member ids and remote id stay in place, and
     * the query below runs with them.
     */
    fun setConversationId(id: Long) {
        this.conversationId = id
        
        val conversation = ConversationManager2.getInstance().getConversationItem(conversationId)
        conversation?.let {
            this.attendeeIds = it.getMemberIds()?.toList()
            this.remoteId = it.getRemoteId()
        }
        
        queryBusyStatus()
    }
    
    /**
     * Each time the view becomes visible, the choice is reset to now rounded to the half hour, so
     * a time picked while it was hidden is discarded.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            val currentTime = System.currentTimeMillis() / 1000
            val alignedTime = computeHalfHour(currentTime)
            this.updateTime(alignedTime)
            this.refreshLayout()
            this.refreshAvailability()
        }
    }
    
    private fun setupSlots() {}
    
    private fun refreshLayout() {}
    
    private fun refreshAvailability() {}
    
    companion object {
        const val SECONDS_PER_HOUR = 3600
        
        // Rounds the given time (in seconds) up to the next half hour.
        private fun computeHalfHour(timestamp: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp * 1000
            val minuteOfDay = calendar.get(Calendar.HOUR) * 60 + calendar.get(Calendar.MINUTE)
            val halfHourSlot = if (minuteOfDay % 30 != 0) {
                ((minuteOfDay / 30) + 1) * 30
            } else {
                minuteOfDay
            }
            calendar.set(Calendar.HOUR, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, halfHourSlot)
            return calendar.timeInMillis / 1000
        }
        
        /**
         * simpleMode doesn't change the request; it only decides, in GetBusyStatusCallback,
         * whether a conflict gets a generic message or a lookup of names.
         */
        fun fetchBusyStatus(
            ids: LongArray,
            startTime: Long,
            endTime: Long,
            simpleMode: Boolean,
            description: String?,
            attendeeSourceList: CalendarCgi.AttendeeSourceList,
            listener: BusyResultListener?
        ) {
            val changePoint = FreeBusyLocationUtil.Companion
            changePoint.fetchBusyStatus(ids, startTime, endTime, description, attendeeSourceList,
                GetBusyStatusCallback(ids, listener, simpleMode))
        }
        
        // Starred contacts are looked up first.
        private fun lookupUsers(userIds: ArrayList<Long>, callback: BusyResultListener?) {
            val starredIds = ArrayList<Long>()
            val otherIds = ArrayList<Long>()
            
            for (userId in userIds) {
                if (isContactStarred(userId)) {
                    starredIds.add(userId)
                } else {
                    otherIds.add(userId)
                }
            }
            
            if (starredIds.size < userIds.size) {
                starredIds.addAll(otherIds)
            }
            
            UserManagerProvider.getUserManager()
                .getUserByIdWithScene(starredIds.toLongArray(), 4, 0L, 
                    UserLookupCallback(callback, userIds))
        }
        
        private fun getDisplayName(user: User): String {
            // The current account's own user is shown with the "yourself" string instead of their
            // display name.
            return if (user.remoteId == IAccount.get().vid) {
                WwUtil.getString(StringRes9.appointment_yourself)
            } else {
                user.displayName
            }
        }
        
        /**
         * Linear scan of the current profile's contact star list.
         */
        private fun isContactStarred(userId: Long): Boolean {
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            val settings = profile.settings
            val starList = settings.contactStarList
            
            for (starId in starList) {
                if (starId == userId) return true
            }
            return false
        }
        
        /**
         * Turns the raw busy-status response into one BusyResultListener call, keeping only users
         * from the original request.
         */
        class GetBusyStatusCallback(
            private val userIds: LongArray,
            private val listener: BusyResultListener?,
            private val simpleMode: Boolean
        ) : CalendarService.GetBusyStatusCallback {
            
            override fun onLoaded(errorCode: Int, response: CalendarCgi.GetBusyStatusRsp?) {
                // On an error code or a missing response, the listener is never called, so the
                // status text keeps its previous value.
                if (errorCode != 0 || response == null) return
                
                val conflictIds = ArrayList<Long>()
                val idSet = userIds.toHashSet()
                
                for (status in response.status) {
                    // A user counts as conflicting only when their status has a non-empty time
                    // interval and their vid was among the requested ids.
                    if (!WwUtil.isEmpty(status.timeInterval) && idSet.contains(status.vid)) {
                        conflictIds.add(status.vid)
                    }
                }
                
                if (conflictIds.isEmpty()) {
                    listener?.let {
                        val message = if (simpleMode) {
                            WwUtil.getString(StringRes9.allFreeSimple)
                        } else {
                            WwUtil.getString(StringRes9.appointment_all_free)
                        }
                        // A free result passes an empty id list with isBusy false.
                        it.onBusyResult(message, false, conflictIds)
                    }
                } else {
                    if (simpleMode) {
                        listener?.let {
                            it.onBusyResult(WwUtil.getString(StringRes9.appointment_conflict_simple), true, conflictIds)
                        }
                    } else {
                        AppointmentTimeLayout.lookupUsers(conflictIds, listener)
                    }
                }
            }
        }
        
        private class UserLookupCallback(
            private val callback: BusyResultListener?,
            private val userIds: ArrayList<Long>
        ) : IGetUserByIdCallback {
            
            /**
             * If the user array is empty, no result is delivered; the error code itself isn't
             * checked. One or two users get their names in the message; with three or more, the
             * first two names appear along with the total count. Every path passes the conflict
             * ids, not the returned users.
             */
            override fun onResult(errorCode: Int, users: Array<User>) {
                if (WwUtil.isEmpty(users)) return
                
                when (users.size) {
                    1 -> callback?.let {
                        val message = WwUtil.getString(StringRes9.busyOneUser, 
                            AppointmentTimeLayout.getDisplayName(users[0]))
                        it.onBusyResult(message, true, userIds)
                    }
                    2 -> callback?.let {
                        val message = WwUtil.getString(StringRes9.busyTwoUsers, 
                            AppointmentTimeLayout.getDisplayName(users[0]),
                            AppointmentTimeLayout.getDisplayName(users[1]))
                        it.onBusyResult(message, true, userIds)
                    }
                    else -> callback?.let {
                        val displayName0 = AppointmentTimeLayout.getDisplayName(users[0])
                        val displayName1 = AppointmentTimeLayout.getDisplayName(users[1])
                        val message = WwUtil.getString(StringRes9.busyMultipleUsers,
                            displayName0, displayName1, users.size)
                        it.onBusyResult(message, true, userIds)
                    }
                }
            }
        }
        
        interface BusyResultListener {
            /**
             * message is the text to show, isBusy picks busy or free styling, and userIds lists
             * the conflicting members (empty when all are free).
             */
            fun onBusyResult(message: String, isBusy: Boolean, userIds: ArrayList<Long>)
        }
    }
}

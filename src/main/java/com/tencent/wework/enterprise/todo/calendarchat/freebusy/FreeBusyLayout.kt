/*
 * Draws a vertically scrolling single-day timeline with a column of busy blocks for each group of
 * attendees, plus a draggable and resizable selection "hand" that picks a time range. Callers
 * configure it with setParams, setVids and setStartTimeEndTime, then call addMoveHand. addMoveHand
 * reads someDayStartTime and initEndTime, so it only places the hand meaningfully after
 * setStartTimeEndTime has run. loadBusyStatus fetches busy status for the shown day and lays out
 * FreeBusyExhibitionView blocks, using busyRequestSeq to drop stale responses. Touches that start
 * on the hand are routed to it. Each move converts the hand's pixel margins back into seconds and
 * reports the selected range to the TimeRangeListener.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import unnamed.StringCallback
import unnamed.AccountProvider
import unnamed.AttendeeSourceHelper
import unnamed.CalendarTimeUtil
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DateUtil3
import unnamed.DimenRes8
import unnamed.FreeBusyLocationUtil
import unnamed.Logger3
import unnamed.MeetingManager
import unnamed.MoveHandLocation
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.TimeRangeListener
import unnamed.TransferListener
import unnamed.ViewIds10

/**
 * All times held here are epoch seconds and are multiplied by 1000 before going to the millisecond
 * date helpers. A "whole range" is a selection whose start and end fall on one day; in that case
 * the hand can be dragged freely and keeps its duration across day changes.
 */
class FreeBusyLayout : ScrollView {
    private val logTag = "FreeBusyLayout"
    /**
     * Layout blocks from the latest accepted busy-status response. Their start and stop values are
     * compared with offsets from dayBeginTime in updateHandHighlight.
     */
    private val blocks = ArrayList<WwCalendar.CalAppointmentBlock>()
    /**
     * Attendee vids whose busy status is shown. The same order is used for the request, the star
     * priorities and the response filter.
     */
    private val vids = ArrayList<Long>()

    private var isAppointment = true
    private var wholeDay = false

    private val columnWidth = WwUtil.getDimensionPixelSize(DimenRes8.columnWidth)
    private var conversationId: Long = 0
    private var conversationRemoteId: Long = 0
    private var scheduleId: String? = null
    /**
     * Day index of the shown day, as understood by CalendarTimeUtil.getDayStartMillis. It is also
     * used to discard user lists that were loaded for another day.
     */
    var currentDaypos: Int = 0
        private set
    private var rangeListener: TimeRangeListener? = null
    private var moveHandView: MoveHandView? = null
    private var moveLocation: MoveHandLocation? = null

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var isDragging: Boolean = false

    private var isMultiDay = false

    val viewWidth: Int
        get() = columnWidth

    /**
     * Scrolls so the selection start sits three appointmentHandHeight units below the top of the
     * viewport. Starts too early in the day to leave that gap produce a non-positive offset, and
     * then no scroll happens.
     */
    fun scrollToStartTime() {
        val dayBeginTime = DateUtil3.dayBounds(someDayStartTime * 1000)[0]
        // This base matches dayBeginTime as computed elsewhere: the day's first millisecond with
        // seconds cleared, converted to seconds.
        val dayBeginSeconds = truncateToMinute(dayBeginTime) / 1000

        val timeDiff = someDayStartTime - dayBeginSeconds
        val pixelOffset =
                FreeBusyLocationUtil.computePixelX(timeDiff.toInt()).toInt() - WwUtil.getDimensionPixelSize(DimenRes8.appointmentHandHeight) * 3

        if (pixelOffset > 0) {
            scrollTo(0, pixelOffset)
        }
        val block = findViewById<FrameLayout>(ViewIds10.contentFrameLayout)
        // Moves focus to the content frame after scrolling.
        block.requestFocus()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // The inflated layout must provide the content frame, the move-hand container, the
        // horizontal scroll view and the time-section container that are looked up by id below.
        View.inflate(context, ResourceIds17.freeBusyLayout, this)

        this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Turning clipping off lets the hand and the translated busy blocks draw outside their
        // parents' bounds.
        this.setFillViewport(true)
        this.clipChildren = false
        this.clipToPadding = false

        addPlaceHolders()
    }

    /**
     * Called whenever the user moves the hand, so that later range reports no longer carry the
     * whole-day flag passed to setStartTimeEndTime.
     */
    fun clearWholeDay() {
        wholeDay = false
    }

    /**
     * Clears the old busy blocks at once, so none from the previous day remain visible while the
     * new request is in flight.
     */
    fun refreshAttendees(vids: LongArray) {
        findViewById<FrameLayout>(ViewIds10.contentFrameLayout).removeAllViews()
        loadBusyStatus(vids)
    }

    /**
     * On a single-day selection, the chosen time of day is kept and only moved to the new day. On
     * a multi-day selection, the new day's part of the range is recomputed and a new hand location
     * is built for it. In both cases the busy blocks are reloaded.
     */
    fun setCurrentDay(day: Int) {
        currentDaypos = day
        if (isWholeRange()) {
            updateSelectedRange()
        } else {
            initDefaultRange()
            val location = createLocation(someDayStartTime, someDayEndTime)
            moveLocation = location
            moveHandView?.setMoveLocation(location)
            updateMoveLocation(moveLocation)
        }
        refreshAttendees(vids.toLongArray())
    }

    /**
     * Requires moveHandView to be non-null whenever moveLocation is set. updateMoveLocation
     * guarantees this; a direct call without a hand would fail on the !! dereference.
     */
    private fun updateHandMargins() {
        if (moveLocation == null) return
        val params = moveHandView!!.layoutParams as FrameLayout.LayoutParams
        params.topMargin = moveLocation!!.topMargin
        params.bottomMargin = moveLocation!!.bottomMargin
        moveHandView!!.requestLayout()
    }

    /**
     * Does nothing until both the hand and a location exist. The default stateUp action changes
     * neither range bound on a multi-day selection, so there only hold and down events move an
     * endpoint.
     */
    private fun updateMoveLocation(moveLoc: MoveHandLocation?, moveAction: Int = MoveHandLocation.stateUp) {
        moveHandView?.let { nonNullMoveHand ->
            moveLoc?.let { nonNullLoc ->
                moveLocation = nonNullLoc
                updateHandMargins()
                updateLayoutFromMove(nonNullLoc, moveAction)
            }
        }
    }

    /**
     * Turns the hand's pixel position back into times. Example: with a dayHeight of 2400 px and a
     * topMargin of 900 px, the start is 0.375 of daySeconds after dayBeginTime. The absolute start
     * is then rounded to a multiple of quarterHourSeconds; with a step of 900, a timestamp of 1000
     * becomes 900 and one of 1400 becomes 1800.
     */
    private fun updateLayoutFromMove(moveLoc: MoveHandLocation, moveAction: Int) {
        // Map the top margin to a time of day and snap it to the nearest quarter hour
        someDayStartTime =
                dayBeginTime + (moveLoc.topMargin.toFloat() / WwUtil.getDimensionPixelSize(DimenRes8.dayHeight) * FreeBusyLocationUtil.daySeconds).toLong()
        someDayStartTime =
                (Math.round((someDayStartTime).toDouble() / FreeBusyLocationUtil.quarterHourSeconds) * FreeBusyLocationUtil.quarterHourSeconds).toLong()
        // The label duration uses the height rounded to whole quarter hours. For example, 5.6
        // quarter heights become 6 quarters.
        val quaterNum =
                moveLoc.height.toDouble() / WwUtil.getDimensionPixelSize(DimenRes8.quarterHourHeight)
        val displayDuration =
                Math.round(quaterNum).toInt() * FreeBusyLocationUtil.quarterHourSeconds

        val param11 = moveHandView!!.layoutParams as FrameLayout.LayoutParams

        Logger3.log(
                logTag,
                "location.height: ${moveLoc.height}  ${moveLoc.height.toFloat() / WwUtil.getDimensionPixelSize(DimenRes8.quarterHourHeight)}" +
                        "  topmargin: ${moveLoc.topMargin}" +
                        "  - ${param11.topMargin}" +
                        "  bottommargin:  ${moveLoc.bottomMargin}   -  ${param11.bottomMargin}" +
                        "${WwUtil.getDimensionPixelSize(DimenRes8.dayHeight) - moveLoc.bottomMargin - moveLoc.topMargin}" +
                        "quaterNum: $quaterNum  moveAction $moveAction"
        )

        moveHandView?.updateTimeLabels(someDayStartTime, displayDuration)

        // The end is taken from the hand's own durationTime, not from the rounded displayDuration
        // computed above.
        someDayEndTime = someDayStartTime + moveHandView!!.durationTime
        Logger3.log(logTag, "someDayStartTime: $someDayStartTime  someDayEndTime $someDayEndTime")
        // Both bounds are passed as offsets from dayBeginTime, the same base the layout blocks
        // use.
        updateHandHighlight(someDayStartTime - dayBeginTime, someDayEndTime - dayBeginTime)

        // A single-day selection reports exactly what the hand shows. On a multi-day selection
        // only one endpoint falls on this day: the hand's end updates rangeEnd when it becomes
        // active (stateHold), and its start updates rangeStart when it becomes inactive
        // (stateDown).
        if (isWholeRange()) {
            rangeStart = someDayStartTime
            rangeEnd = someDayEndTime
        } else {
            if (moveAction == MoveHandLocation.stateHold) {
                rangeEnd = someDayEndTime
            } else if(moveAction == MoveHandLocation.stateDown) {
                rangeStart = someDayStartTime
            }
        }

        rangeListener?.onRangeChanged(rangeStart, rangeEnd, wholeDay)
    }

    /**
     * Results requested for another day are ignored. A null list clears the attendees, and the
     * reload then runs with no vids.
     */
    fun onUserListLoaded(requestDaypos: Int, userList: List<User>?) {
        if (requestDaypos != currentDaypos) return
        vids.clear()
        userList?.let {
            it.forEach { user ->
                vids.add(user.remoteId)
            }
        }
        refreshAttendees(vids.toLongArray())
    }

    private var initStartTime: Long = 0
    private var initEndTime: Long = 0

    private var currentDayStartTime: Long = 0
    private var someDayStartTime: Long = 0
    private var someDayEndTime: Long = 0

    private var maxColumnX = 0f

    /**
     * Incremented for each busy-status request. A response whose captured number no longer matches
     * is dropped, so only the newest request can draw blocks.
     */
    private var busyRequestSeq = 0

    /**
     * The queried window is the whole day containing someDayStartTime, with both bounds cut to
     * whole minutes. Attendee sources are only built in appointment mode; otherwise an empty list
     * is sent.
     */
    private fun loadBusyStatus(vids: LongArray) {
        val dayBounds = DateUtil3.dayBounds(someDayStartTime * 1000)
        val dayBeginTime = truncateToMinute(dayBounds[0]) / 1000
        val dayEndTime = truncateToMinute(dayBounds[1]) / 1000
        val requestSeq = ++busyRequestSeq

        val attendees: CalendarCgi.AttendeeSourceList = if (isAppointment) {
            AttendeeSourceHelper.buildSourceList(vids, StringUtil3.splitIds(scheduleId), conversationRemoteId)
        } else {
            CalendarCgi.AttendeeSourceList()
        }

        FreeBusyLocationUtil.fetchBusyStatus(
                vids,
                dayBeginTime,
                dayEndTime,
                scheduleId,
                attendees,
                object : CalendarService.GetBusyStatusCallback {
                    override fun onLoaded(
                            errorCode: Int,
                            rsp: CalendarCgi.GetBusyStatusRsp?
                    ) {
                        Logger3.log(
                                logTag,
                                "GetBusyStatus",
                                errorCode,
                                rsp?.status?.size,
                                vids.size
                        )
                        // Failed, empty or superseded responses leave the current blocks
                        // untouched.
                        if (errorCode != 0 || rsp == null || requestSeq != busyRequestSeq) {
                            return
                        }

                        maxColumnX = 0F
                        findViewById<FrameLayout>(ViewIds10.contentFrameLayout).removeAllViews()

                        val app = Application.getInstance()
                        val profileManager = app.GetProfileManager()
                        val profile = profileManager.GetCurrentProfile()
                        val user = profile.settings
                        val contactStarList = user.contactStarList
                        // Priorities run in parallel with vids: 2 for the signed-in account, 1 for
                        // a starred contact and 0 for anyone else. They are passed with the
                        // statuses to the block layout.
                        val starTypes = mutableListOf<Int>()
                        vids.forEach {
                            if (it == AccountProvider.get().currentVid) {
                                starTypes.add(2)
                            } else {
                                if (contactStarList.contains(it)) {
                                    starTypes.add(1)
                                } else {
                                    starTypes.add(0)
                                }
                            }
                        }

                        val busyStatus = CalendarCgi.GetBusyStatusRsp()
                        val statusList = mutableListOf<CalendarCgi.BusyStatus>()
                        // Keeps only statuses whose vid is in vids. The outer loop follows the
                        // response order, and a vid listed twice in vids adds its status twice.
                        // When the response has no statuses, the request object keeps its default
                        // status list.
                        if (!WwUtil.isEmpty(rsp.status)) {
                            rsp.status.forEach { status ->
                                vids.forEach {
                                    if (it == status.vid) {
                                        statusList.add(status)
                                    }
                                }
                            }
                            busyStatus.status = statusList.toTypedArray()
                        }

                        val eventBlockList = CalendarService.getService()
                                .GetLayoutEventBlocksWithPriorities(
                                        busyStatus,
                                        dayBeginTime,
                                        vids,
                                        starTypes.toIntArray()
                                )
                        if (eventBlockList != null) {
                            this@FreeBusyLayout.blocks.clear()
                            this@FreeBusyLayout.blocks.addAll(eventBlockList.blocks)

                            // The widest column offset plus one column width becomes the content
                            // frame's minimum width, so the horizontal scroll reaches the last
                            // column.
                            eventBlockList.blocks.forEach {
                                if (getColumnX(it.index) > maxColumnX) {
                                    maxColumnX = getColumnX(it.index)
                                }
                            }
                            findViewById<FrameLayout>(ViewIds10.contentFrameLayout).minimumWidth =
                                    maxColumnX.toInt() + viewWidth
                            Logger3.log(
                                    logTag,
                                    "$$$$ left + width: ${maxColumnX.toInt() + viewWidth} " +
                                            "view width:  ${findViewById<FrameLayout>(ViewIds10.contentFrameLayout).width}"
                            )

                            // Views are added on the UI thread. The sequence is checked again
                            // there because a newer request may have started before this block
                            // runs.
                            ThreadUtil.runOnUiThread {
                                if (requestSeq != busyRequestSeq) return@runOnUiThread
                                Logger3.log(
                                        logTag,
                                        " ^^^^^ view width:  ${findViewById<FrameLayout>(ViewIds10.contentFrameLayout).width} " +
                                                "+ horizontalScrollView: ${findViewById<HorizontalScrollView>(ViewIds10.horizontalScrollView).width}"
                                )

                                eventBlockList.blocks.forEach {
                                    val busyTextView = addBusyBlockView(
                                            FreeBusyLocationUtil.floorToLayoutStep(it.start)
                                                    .toInt(),
                                            FreeBusyLocationUtil.floorToLayoutStep(it.stop)
                                                    .toInt(),
                                            "",
                                            it.columns,
                                            it.index
                                    )
                                    showUsersBusy(
                                            it.vids,
                                            busyTextView
                                    )
                                }
                            }
                        }

                        // Re-evaluates the hand's busy styling against the new blocks. On a
                        // single-day selection the end used is rangeEnd rather than
                        // someDayEndTime.
                        updateHandHighlight(
                                someDayStartTime - dayBeginTime,
                                (if (isWholeRange()) rangeEnd else someDayEndTime) - dayBeginTime
                        )
                    }
                }
        )
    }

    /**
     * Fills one busy block's caption once the looked-up users arrive. Empty results leave the
     * block's text blank, as set when it was created.
     */
    private inner class UserLookupCallback(
            private val requestedVids: LongArray,
            private val filteredVids: LongArray,
            private val isFiltered: Boolean,
            private val view: FreeBusyExhibitionView
    ) : IGetUserByIdCallback {

        override fun onResult(resultCode: Int, resultUsers: Array<User>?) {
            Logger3.log(
                    logTag,
                    "getUserByIdWithScene",
                    resultCode,
                    resultUsers?.size,
                    requestedVids.size,
                    filteredVids.size
            )
            if (WwUtil.isEmpty(resultUsers)) {
                return
            }

            val users = resultUsers!!

            var nameA = ""
            var nameB = ""

            // getSuffixOfUser returns a suffix right away and may also report one later. Each
            // later report rebuilds the name and re-renders the caption, so the text can change
            // after it is first shown.
            nameA = "${users[0].displayName}${MeetingManager.get().getSuffixOfUser(users[0], object : StringCallback {
                override fun onResult(suffix: String?) {
                    nameA = "${users[0].displayName}${suffix}"
                    setBusyText(users, isFiltered, view, nameA, nameB)
                }
            })}"
            if (users.size > 1) {
                nameB = "${users[1].displayName}${MeetingManager.get().getSuffixOfUser(users[1], object : StringCallback {
                    override fun onResult(suffix: String?) {
                        nameB = "${users[1].displayName}${suffix}"
                        setBusyText(users, isFiltered, view, nameA, nameB)
                    }
                })}"
            }
            setBusyText(users, isFiltered, view, nameA, nameB)
        }
    }

    /**
     * When the current user was removed (isFiltered), the caption leads with the "yourself" string
     * and the first name. In that case the count passed to multipleBusy is users.size, which does
     * not include the current user. Without filtering, two users are shown by name with
     * singleBusy, and three or more show two names plus the count.
     */
    private fun setBusyText(users: Array<User>, isFiltered: Boolean, view: FreeBusyExhibitionView,
                            nameA: String, nameB: String) {
        val infoText: String
        when (users.size) {
            1 -> {
                infoText = if (isFiltered) {
                    WwUtil.getString(
                            StringRes9.singleBusy,
                            "${WwUtil.getString(StringRes9.appointmentYourself)}，${nameA}"
                    )
                } else {
                    WwUtil.getString(StringRes9.singleBusy, nameA)
                }
            }
            2 -> {
                infoText = if (isFiltered) {
                    WwUtil.getString(
                            StringRes9.multipleBusy,
                            "${WwUtil.getString(StringRes9.appointmentYourself)}，${nameA}",
                            users.size
                    )
                } else {
                    WwUtil.getString(
                            StringRes9.singleBusy,
                            "${nameA}，${nameB}"
                    )
                }
            }
            else -> {
                infoText = if (isFiltered) {
                    WwUtil.getString(
                            StringRes9.multipleBusy,
                            "${WwUtil.getString(StringRes9.appointmentYourself)}，${nameA}",
                            users.size
                    )
                } else {
                    WwUtil.getString(
                            StringRes9.multipleBusy,
                            "${nameA}，${nameB}",
                            users.size
                    )
                }
            }
        }
        view.setInfoText(infoText)
    }

    /**
     * The current account is never looked up. When it is the only busy attendee, the caption is
     * set directly. An empty vids array is not special-cased and goes to the lookup.
     */
    private fun showUsersBusy(vids: LongArray, view: FreeBusyExhibitionView) {
        // exclude the current user
        val filteredVids = vids.filter { it != AccountProvider.get().getCurrentVid() }.toLongArray()
        val isFiltered = filteredVids.size != vids.size

        if (filteredVids.isEmpty() && isFiltered) {
            val infoText = WwUtil.getString(
                    StringRes9.singleBusy,
                    WwUtil.getString(StringRes9.appointmentYourself)
            )
            view.setInfoText(infoText)
            return
        }

        ContactNavigator.get().getUserByIdWithScene(
                filteredVids,
                UserSceneType(4, 0L),
                UserLookupCallback(vids, filteredVids, isFiltered, view)
        )
    }

    /**
     * Start of the shown day in seconds, with seconds cut to the minute. It is the base for
     * converting between times and pixel offsets.
     */
    private var dayBeginTime = 0L
    /**
     * Chooses the shown day's part of a multi-day range. On the first day, the range runs from
     * initStartTime to the day's end and the hand may only scale up. On the last day, it runs from
     * the day's start to initEndTime and the hand may only scale down. A day inside the range is
     * selected whole with no scaling. Any other day gets an empty range and a hidden hand.
     */
    private fun initDefaultRange() {
        currentDayStartTime = (CalendarTimeUtil.getDayStartMillis(currentDaypos) / 1000)
        val currentDayEndTime = (CalendarTimeUtil.getDayStartMillis(currentDaypos) / 1000)

        val dayBounds = DateUtil3.dayBounds(currentDayStartTime * 1000)
        // The local dayBeginTime and dayEndTime are milliseconds. The field set below is in
        // seconds and minute-truncated; the branches use the local, untruncated values.
        val dayBeginTime = dayBounds[0]
        val dayEndTime = dayBounds[1]
        this.dayBeginTime = truncateToMinute(dayBeginTime) / 1000

        if (DateUtil3.isSameDay(currentDayStartTime * 1000, initStartTime * 1000)) {
            someDayStartTime = initStartTime
            someDayEndTime = dayEndTime / 1000
            moveHandView?.canMoveViewScaleUp = true
            moveHandView?.canMoveViewScaleDown = false
            updateHandVisibility(someDayStartTime, someDayEndTime)
        } else if (DateUtil3.isSameDay(currentDayStartTime * 1000, initEndTime * 1000)) {
            someDayStartTime = dayBeginTime / 1000
            someDayEndTime = initEndTime
            moveHandView?.canMoveViewScaleUp = false
            moveHandView?.canMoveViewScaleDown = true
            updateHandVisibility(someDayStartTime, someDayEndTime)
        } else if (currentDayStartTime > initStartTime && currentDayEndTime < initEndTime) {
            someDayStartTime = dayBeginTime / 1000
            someDayEndTime = dayEndTime / 1000
            moveHandView?.canMoveViewScaleUp = false
            moveHandView?.canMoveViewScaleDown = false
            updateHandVisibility(someDayStartTime, someDayEndTime)
        } else {
            someDayStartTime = dayBeginTime / 1000
            someDayEndTime = dayBeginTime / 1000
            moveHandView?.visibility = View.GONE
        }
        Logger3.log(
                logTag,
                "currentDayStartTime: $currentDayStartTime  dayBegin: ${this.dayBeginTime} " +
                        " someDayStartTime: $someDayStartTime someDayEndTime: $someDayEndTime " +
                        "  initStartTime: $initStartTime  initEndTime: $initEndTime"
        )
    }

    /**
     * An empty range hides the hand, and any non-empty range shows it.
     */
    private fun updateHandVisibility(some1: Long, some2: Long) {
        if (some1 == some2) {
            moveHandView?.visibility = View.GONE
        } else {
            moveHandView?.visibility = View.VISIBLE
        }
    }

    /**
     * Converts times to margins so that topMargin + height + bottomMargin equals dayHeight. In
     * appointment mode the height is always one appointmentHandHeight. Otherwise it is the span
     * rounded to whole quarters; for example, 5400 s with a quarter of 900 s gives 6 quarter
     * heights.
     */
    private fun createLocation(startTime: Long, endTime: Long): MoveHandLocation {
        val topMargin = FreeBusyLocationUtil.computePixelX((startTime - dayBeginTime).toInt()).toInt()
        val height = if (isAppointment) {
            WwUtil.getDimensionPixelSize(DimenRes8.appointmentHandHeight)
        } else {
            val quarterCount =
                    Math.round((endTime - startTime).toDouble() / FreeBusyLocationUtil.quarterHourSeconds).toInt()
            WwUtil.getDimensionPixelSize(DimenRes8.quarterHourHeight) * quarterCount
        }
        val duration = (endTime - startTime).toDouble()
        Logger3.log(
                logTag,
                "endTime $endTime  initTime $startTime num: " +
                        "${Math.round(duration / FreeBusyLocationUtil.quarterHourSeconds)} " +
                        "val: ${duration / FreeBusyLocationUtil.quarterHourSeconds}"
        )
        val bottomMargin = WwUtil.getDimensionPixelSize(DimenRes8.dayHeight) - topMargin - height
        return MoveHandLocation(topMargin, bottomMargin, height)
    }

    private var rangeStart = 0L
    private var rangeEnd = 0L

    val selectedStartTime: Long
        get() = rangeStart

    val selectedEndTime: Long
        get() = rangeEnd

    /**
     * Moves the selection to the same time of day on currentDaypos. Example: a start of 10:00 on
     * another day loses that day's start, leaving 36000 s, and gains the new day's start. rangeEnd
     * is one second before start plus duration, and it is only updated while a hand exists. The
     * listener fires before dayBeginTime is recomputed for the new start.
     */
    fun updateSelectedRange() {
        currentDayStartTime = (CalendarTimeUtil.getDayStartMillis(currentDaypos) / 1000)
        if (!DateUtil3.isSameDay(currentDayStartTime * 1000, someDayStartTime * 1000)) {
            someDayStartTime -= CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getDayIndexOfMillis(someDayStartTime * 1000).toInt()) / 1000
            someDayStartTime += currentDayStartTime
        }

        rangeStart = someDayStartTime
        moveHandView?.let {
            rangeEnd = rangeStart + it.durationTime - 1
        }
        rangeListener?.onRangeChanged(rangeStart, rangeEnd, wholeDay)
        dayBeginTime = truncateToMinute(DateUtil3.dayBounds(rangeStart * 1000)[0]) / 1000
    }

    /**
     * Columns are one column width plus 4 dp apart. For example, with a 200 px width and 8 px for
     * 4 dp, column 2 starts at 416 px.
     */
    private fun getColumnX(column: Int): Float {
        return (WwUtil.getDimensionPixelSize(DimenRes8.columnWidth) + WwUtil.dip2px(4f)).toFloat() * column
    }

    private fun addBusyBlockView(
            top: Int,
            bottom: Int,
            info: String,
            columns: Int,
            index: Int
    ): FreeBusyExhibitionView {
        // The value computePixelX returns for each bound is used as a vertical pixel position;
        // their difference is the block height.
        val left = FreeBusyLocationUtil.computePixelX(top)
        val right = FreeBusyLocationUtil.computePixelX(bottom)

        val fbExhibition = FreeBusyExhibitionView(context)
        fbExhibition.setInfoText(info)
        val lp: FrameLayout.LayoutParams

        val height = (right - left).toInt()
        val width = columnWidth

        fbExhibition.setMaxLine(height)
        lp = FrameLayout.LayoutParams(
                width,
                height
        )

        findViewById<FrameLayout>(ViewIds10.contentFrameLayout).addView(fbExhibition, lp)

        val locationLeft = getColumnX(index)
        // Blocks are placed with translations rather than margins. They are shifted down by
        // contentTopOffset so they line up below the placeholder at the top of the time axis.
        val locationTop = WwUtil.getDimensionPixelSize(DimenRes8.contentTopOffset) + left

        fbExhibition.translationY = locationTop
        fbExhibition.translationX = locationLeft

        ThreadUtil.handler.postDelayed({
            Logger3.log(
                    logTag,
                    "#############locationLeft: $locationLeft " +
                            "locationTop: $left locationBottom: $right viewWidth: " +
                            "$viewWidth height: ${findViewById<FrameLayout>(ViewIds10.contentFrameLayout).height}"
            )
        }, 100)

        return fbExhibition
    }

    /**
     * Builds the selection hand for the shown day. The end is clamped to the day's end, so a
     * multi-day range only draws the part on this day. The hand can only be dragged as a whole on
     * a single-day selection. The final updateLayoutFromMove call snaps the times to the hand's
     * pixels and reports the range once.
     */
    fun addMoveHand() {
        val frameLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dayBounds = DateUtil3.dayBounds(someDayStartTime * 1000)
        val dayBeginTime = dayBounds[0]
        val dayEndTime = dayBounds[1]
        this.dayBeginTime = truncateToMinute(dayBeginTime) / 1000

        val endTime = if (initEndTime > (dayEndTime / 1000)) {
            (dayEndTime / 1000)
        } else {
            initEndTime
        }
        moveLocation = createLocation(someDayStartTime, endTime)
        frameLayoutParams.topMargin = moveLocation!!.topMargin
        frameLayoutParams.bottomMargin = moveLocation!!.bottomMargin
        moveHandView = MoveHandView(context)
        moveHandView!!.setMoveLocation(moveLocation!!)
        moveHandView!!.setIsAppointment(isAppointment)
        moveHandView!!.setMoveTimeLisener(object : TransferListener {
            override fun onActiveChanged(
                    handView: MoveHandLocation,
                    active: Boolean
            ) {
                // Becoming active counts as a hold and becoming inactive as a down.
                // updateLayoutFromMove uses this to decide which bound of a multi-day range moves.
                if (active) {
                    updateMoveLocation(handView, MoveHandLocation.stateHold)
                } else {
                    updateMoveLocation(handView, MoveHandLocation.stateDown)
                }
                clearWholeDay()
            }

            override fun onProgressUpdated(
                    handView: MoveHandLocation,
                    progress: Float
            ) {
                updateMoveLocation(handView)
                clearWholeDay()
            }
        })

        if (!isWholeRange()) {
            moveHandView!!.canMoveViewMove = false
        }
        findViewById<FrameLayout>(ViewIds10.moveHandContainer).addView(moveHandView, frameLayoutParams)

        updateLayoutFromMove(moveLocation!!, MoveHandLocation.stateUp)
    }

    /**
     * The placeholder occupies contentTopOffset at the top of the time axis, matching the offset
     * applied to the busy blocks. One time section follows for each entry of hoursBySection, and
     * each gets its index as its mode.
     */
    private fun addPlaceHolders() {
        val holderView = AppointmentPlaceHolderView(context)
        val lp = FrameLayout.LayoutParams(
                WwUtil.getDimensionPixelSize(DimenRes8.timeAxisWidth),
                WwUtil.getDimensionPixelSize(DimenRes8.contentTopOffset)
        )
        findViewById<BaseLinearLayout>(ViewIds10.timeSectionContainer).addView(holderView, lp)

        val timeRows = AppointmentTimeSection.hoursBySection
        for (i in timeRows.indices) {
            val row = timeRows[i]
            val timeSection = AppointmentTimeSection(context)
            timeSection.setSectionMode(i)
            findViewById<BaseLinearLayout>(ViewIds10.timeSectionContainer).addView(timeSection)
        }
    }

    /**
     * While the hand is being dragged, the scroll view neither consumes touches nor reports that
     * it can scroll. This keeps the drag from scrolling the timeline.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isDragging) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return !isDragging
    }

    /**
     * A press that lands on the hand starts a drag. From then until up or cancel, every event goes
     * to the hand and is consumed, and this view's own dispatch is skipped. A short tap elsewhere
     * moves the hand there when the hand is movable.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        moveHandView?.dispatchTouchEvent(ev)
                    }
                    isDragging = false
                    return super.dispatchTouchEvent(ev)
                }
                MotionEvent.ACTION_DOWN -> {
                    // The hit test uses raw screen coordinates, while the tap test below uses
                    // view-local ones.
                    if (isTouchInsideView(moveHandView, ev.rawX, ev.rawY)) {
                        isDragging = true
                    }

                    touchDownX = ev.x
                    touchDownY = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    if (kotlin.math.abs(ev.x - touchDownX) < touchSlop &&
                            kotlin.math.abs(ev.y - touchDownY) < touchSlop && !isDragging
                    ) {
                        // a tap moves the hand to the tapped position
                        moveHandView?.let { hand ->
                            if (hand.canMoveViewMove) {
                                // Converts the tap to a content offset: viewport y plus the scroll
                                // position, minus the header height. alignLocation then adjusts
                                // the copied location before it is applied.
                                val newTopMargin = ev.y + scrollY - WwUtil.getDimensionPixelSize(DimenRes8.contentTopOffset)
                                moveHandView?.let {
                                    moveLocation?.let { move ->
                                        val newLocation = MoveHandLocation(move)
                                        newLocation.topMargin = newTopMargin.toInt()
                                        FreeBusyLocationUtil.alignLocation(newLocation)
                                        moveLocation = newLocation
                                        it.setMoveLocation(newLocation)
                                        updateMoveLocation(moveLocation)
                                        clearWholeDay()
                                    }
                                }
                            }
                        }
                    }
                    if (isDragging) {
                        moveHandView?.dispatchTouchEvent(ev)
                    }
                    isDragging = false
                }
            }
        }
        return if (isDragging) {
            moveHandView?.dispatchTouchEvent(ev)
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    fun setFreeBusyLayoutListener(freeBusyLayoutListener: TimeRangeListener) {
        this.rangeListener = freeBusyLayoutListener
    }

    /**
     * Only stores the values; they take effect on the next busy-status load.
     */
    fun setParams(conversationId: Long, scheduleId: String?, isAppointment: Boolean) {
        this.conversationId = conversationId
        this.scheduleId = scheduleId
        this.isAppointment = isAppointment
    }

    /**
     * Stores the original range and decides between single-day and multi-day handling, then loads
     * busy status for the shown day. Example: an end exactly at 00:00 of the next day becomes the
     * last second of the previous day, so 09:00 to midnight counts as a single-day selection.
     */
    fun setStartTimeEndTime(currentDayPos: Int, startTime: Long, endTime: Long, isWholeDay: Boolean) {
        Logger3.log(logTag, "currentTime: $startTime  $endTime")
        currentDaypos = currentDayPos
        this.wholeDay = isWholeDay

        initStartTime = startTime
        // an end time exactly at the start of a day still belongs to the previous day
        if (endTime == CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getDayIndexOfMillis(endTime * 1000).toInt()) / 1000) {
            this.initEndTime = endTime - 1
        } else {
            this.initEndTime = endTime
        }
        isMultiDay = !isSameDay(startTime, this.initEndTime)

        // On a single day, updateSelectedRange reports the range; on multiple days, the full
        // original range is reported as is.
        if (isWholeRange()) {
            someDayStartTime = initStartTime
            updateSelectedRange()
        } else {
            initDefaultRange()
            rangeStart = initStartTime
            rangeEnd = initEndTime
            rangeListener?.onRangeChanged(rangeStart, rangeEnd, isWholeDay)
        }

        // With no vids set, the attendees come from the conversation's members and its remote id
        // is recorded. If the conversation is not found, nothing is loaded.
        if (WwUtil.isEmpty(vids)) {
            val conversationItem = ConversationManager2.get().getConversationItem(conversationId)
            if (conversationItem != null) {
                vids.clear()
                for (selVid in conversationItem.getMemberIds()) {
                    vids.add(selVid)
                }
                conversationRemoteId = conversationItem.remoteId
                loadBusyStatus(vids.toLongArray())
            }
        } else {
            loadBusyStatus(vids.toLongArray())
        }
    }

    /**
     * True only when the original start and adjusted end fall on the same day.
     */
    private fun isWholeRange(): Boolean {
        return isSameDay(initStartTime, initEndTime) && !isMultiDay
    }

    /**
     * Appends to the current vids without clearing them first.
     */
    fun setVids(selVids: LongArray) {
        selVids.forEach {
            vids.add(it)
        }
    }

    private fun isSameDay(startTime: Long, endTime: Long): Boolean {
        return DateUtil3.isSameDay(startTime * 1000, endTime * 1000)
    }

    /**
     * Touches over the time axis never count as hits. Otherwise the hit test compares screen
     * coordinates with the view's on-screen position and measured size, edges included.
     */
    private fun isTouchInsideView(view: View?, touchX: Float, touchY: Float): Boolean {
        if (view == null) {
            return false
        }
        if (touchX < WwUtil.getDimensionPixelSize(DimenRes8.timeAxisWidth)) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // 获取当前 view 的宽度和高度
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight

        return touchY >= viewY && touchY <= viewY + viewHeight && touchX >= viewX && touchX <= viewX + viewWidth
    }

    /**
     * Clears seconds and milliseconds in the default time zone, keeping the minute.
     */
    private fun truncateToMinute(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * The hand is styled busy if either end falls strictly inside a block, or if the range covers
     * a whole block. Example: for a block from 3600 to 7200, the range 3600–5400 is busy because
     * its end is inside, 3600–7200 is busy because it covers the block, and 0–3600 is free because
     * it only touches the block's start.
     */
    private fun updateHandHighlight(left: Long, right: Long) {
        val blocks = blocks
        for (block in blocks) {
            if (left < block.stop && left > block.start) {
                moveHandView?.updateBusyStyle(true)
                return
            } else if (right < block.stop && right > block.start) {
                moveHandView?.updateBusyStyle(true)
                return
            } else if (left <= block.start && right >= block.stop) {
                moveHandView?.updateBusyStyle(true)
                return
            }
        }
        moveHandView?.updateBusyStyle(false)
    }
}

/*
 * Shows one meeting room's bookings for a day on a timeline, lets the user pick a time section,
 * and then either hands the choice back to the launcher or opens schedule creation with it.
 * onCreate loads the launcher's callback and BookMeetingIntentData into a BookMeetingViewModel,
 * whose selectInfoLiveData and repeatLiveData drive the timeline, the go button row and the time
 * text through observers. submitBooking and goCreateAgendaPage copy the current selection and
 * repeat rule into intentData before passing it on, and returnResult delivers it to the callback
 * or just finishes. A calendar event on the event center also closes the screen.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.enterprise.bookmeeting.views.BookInRoomTimeLine
import com.tencent.wework.enterprise.bookmeeting.views.BookInRoomTimeShow
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingConflictDialog
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS

import java.util.ArrayList

import unnamed.ActivityCallback
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BookMeetingRoomApi
import unnamed.BookMeetingViewModel
import unnamed.CallbackHolder
import unnamed.ConfigManager2
import unnamed.DialogListItem
import unnamed.MeetingTimeSlots
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.ViewUtil

class BookMeetingBookInRoomActivity : CommonFloatActivity() {

    /**
     * Holds room info, intent data and the LiveData every observer reads; it is assigned in
     * onCreate before any view code uses it.
     */
    private lateinit var viewModel: BookMeetingViewModel
    /**
     * Stays null when the launcher passed no callback, in which case returnResult only finishes
     * the activity.
     */
    private var intentCallback: ActivityCallback? = null

    override fun isTransparentStyle(): Boolean = true
    override fun isOverScrollEnabled(): Boolean = false
    override fun getDecorationLayoutId(): Int = ResourceIds17.activity_book_in_room
    override fun getCustomTopBarLayoutId(): Int = ResourceIds17.book_in_room_top_bar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read under the same key createIntent writes; it is absent when createIntent was given a
        // null callback.
        intentCallback = PendingMethod.getCallback(intent, "EXTRA_KEY_CALLBACK_ACTIVITY")
        viewModel = ViewModelProvider(this).get(BookMeetingViewModel::class.java)

        // If the extra is missing, intentData is not assigned here and repeatLiveData is left as
        // the view model had it.
        intent.getParcelableExtra<BookMeetingIntentData>("EXTRA_KEY_INTENT_DATA")?.let {
            viewModel.intentData = it
            // Seeds the repeat choice from the schedule's repeat rule so the first render of the
            // time text starts from it.
            viewModel.repeatLiveData.value = viewModel.intentData.paramFromSchedule.repeatForSchedule
        }

        // The view model and intent data are set up before super.onCreate, so anything
        // super.onCreate triggers that reads viewModel finds it initialized.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Registered with the same listener and topics array that onDestroy unregisters.
        WwUtil.getEventCenter().register(eventListener, *topics)

        findViewById<ImageView>(ViewIds10.close_btn).setOnClickListener { finish() }

        // initTimeLine may set selectInfoLiveData before setupGoButton observes it; LiveData still
        // delivers that latest value to the later observer, so the go row shows a preselected
        // section.
        initTimeLine()
        setupGoButton()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the repeat request code with result data is handled; a parse failure is printed and
        // the previous repeat value stays in place.
        if (requestCode == REQUEST_CODE_REPEAT && data != null) {
            val bytes = data.getByteArrayExtra("extra_key_intent_repeat_result")
            if (bytes != null) {
                try {
                    viewModel.repeatLiveData.value = CalendarCgi.ScheduleRepeat.parseFrom(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shared by register and unregister so both calls cover the same topics.
     */
    private val topics = arrayOf("event_topic_calendar_event")

    private val eventListener = object : TPFEventListener {
        override fun onTPFEvent(event: String?, param1: Int, param2: Int, param3: Int, param4: Any?) {
            // Reacts only when the topic matches and the first parameter equals 102; the
            // isFinishing check keeps finish from being called a second time.
            if (TextUtils.equals("event_topic_calendar_event", event) && param1 == 102) {
                if (!isFinishing) finish()
            }
        }
    }

    private fun initTimeLine() {
        val room = viewModel.getRoomInfo()
        findViewById<ConfigurableTextView>(ViewIds10.tv_room_name).text = room.roomName

        val bookings = room.bookedInfo
        // Slot index to scroll to once the timeline has measured its rects; -1 means no scrolling.
        var scrollTargetIndex = -1

        findViewById<BookInRoomTimeLine>(ViewIds10.time_line).apply {
            updateBookInfo(bookings, viewModel.intentData.fromQrCode)
            // A tapped section index is passed, with the timeline's type, to
            // viewModel.selectTimeSection; the resulting selection comes back through the
            // selectInfoLiveData observer below.
            onClick = { index ->
                viewModel.selectTimeSection(index, type)
            }
            timeSection = room.highLightInfo
            currentPosition = room.outTime
        }

        findViewById<BookInRoomTimeShow>(ViewIds10.time_show).apply {
            updateCurrentPosition(room.outTime)
        }

        if (findViewById<BookInRoomTimeLine>(ViewIds10.time_line).isFullyBooked()) {
            findViewById<ConfigurableTextView>(ViewIds10.tv_room_desc).text = WwUtil.getString(StringRes9.room_fully_booked_desc)
        }

        // A highlighted section is both the scroll target and a preselection, for example from =
        // 18 sets scrollTargetIndex to 18 and selects that section. Without one, a non-negative
        // outTime is scrolled to instead.
        if (room.highLightInfo != null) {
            scrollTargetIndex = room.highLightInfo!!.from
            viewModel.selectInfoLiveData.value = SelectInfo(
                room.roomId, room.date, room.highLightInfo!!, room.roomName
            )
        } else if (room.outTime >= 0) {
            scrollTargetIndex = room.outTime
        }

        // Posting to the scroll view waits for the pending layout pass; the index is
        // bounds-checked against the rects, and a rect whose top is 900 gives scrollY 800.
        findViewById<BookInRoomTimeLine>(ViewIds10.time_line).onRectsUpdate = { rects ->
            findViewById<ScrollView>(ViewIds10.scroll_view).post {
                if (scrollTargetIndex >= 0 && scrollTargetIndex < rects.size) {
                    findViewById<ScrollView>(ViewIds10.scroll_view).scrollY = rects[scrollTargetIndex].top.toInt() - 100
                }
            }
        }

        viewModel.selectInfoLiveData.observe(this, Observer { info ->
            if (info.roomId <= 0L) {
                findViewById<BookInRoomTimeLine>(ViewIds10.time_line).selectInfo = null
                findViewById<BookInRoomTimeShow>(ViewIds10.time_show).updateSelection(null)
            } else {
                findViewById<BookInRoomTimeLine>(ViewIds10.time_line).selectInfo = info
                findViewById<BookInRoomTimeShow>(ViewIds10.time_show).updateSelection(info)
            }
        })
    }

    private fun setupGoButton() {
        // Label priority: enablesp above zero gives the apply text, otherwise coming from a
        // schedule gives the select text, and any other case gives the book text.
        if (viewModel.getRoomInfo().enablesp > 0) {
            findViewById<ConfigurableTextView>(ViewIds10.go_btn).text = WwUtil.getString(StringRes9.go_btn_apply)
        } else {
            if (viewModel.intentData.isFromSchedule) {
                findViewById<ConfigurableTextView>(ViewIds10.go_btn).text = WwUtil.getString(StringRes9.go_btn_select)
            } else {
                findViewById<ConfigurableTextView>(ViewIds10.go_btn).text = WwUtil.getString(StringRes9.go_btn_book)
            }
        }

        // When opened from the meeting room app, the button offers a choice of booking or creating
        // a schedule; otherwise it submits at once.
        if (viewModel.intentData.isFromMeetingRoomApp) {
            findViewById<ConfigurableTextView>(ViewIds10.go_btn).setOnClickListener {
                showActionDialog(this)
            }
        } else {
            findViewById<ConfigurableTextView>(ViewIds10.go_btn).setOnClickListener {
                submitBooking()
            }
        }

        viewModel.selectInfoLiveData.observe(this, Observer { info ->
            findViewById<ConstraintLayout>(ViewIds10.go_layout).apply {
                // The go row is shown only for a selection with a positive roomId, and the time
                // text is refreshed on each selection change.
                visibility = if (info != null && info.roomId > 0) View.VISIBLE else View.GONE
            }
            updateRoomInfoOptions()
        })
    }

    private fun observeViewModel() {
        // Renders once immediately, then again whenever the repeat rule changes.
        updateRoomInfoOptions()
        viewModel.repeatLiveData.observe(this, Observer { updateRoomInfoOptions() })

        viewModel.meetingRoomsLiveData.observe(this, Observer { conflicts ->
            if (conflicts == null || conflicts.isEmpty()) {
                Log.v("BookMeeting", "mConflictInfo change and is empty")
                ViewUtil.setGone(findViewById<ConfigurableTextView>(ViewIds10.go_conflict))
                ViewUtil.setGone(findViewById<View>(ViewIds10.go_conflict_divider))
            } else {
                Log.v("BookMeeting", "mConflictInfo change and not empty")
                ViewUtil.setVisible(findViewById<ConfigurableTextView>(ViewIds10.go_conflict))
                ViewUtil.setVisible(findViewById<View>(ViewIds10.go_conflict_divider))
                findViewById<ConfigurableTextView>(ViewIds10.go_conflict).apply {
                    text = WwUtil.formatString(StringRes9.conflict_count, conflicts.size)
                    setOnClickListener {
                        val dialog = BookMeetingConflictDialog(this@BookMeetingBookInRoomActivity, conflicts)
                        val info = viewModel.selectInfoLiveData.value
                        if (info != null) {
                            val start = MeetingTimeSlots.dateSlotToEpochSeconds(
                                info.date,
                                info.timeSection.from
                            )
                            // The end time uses to + 1, treating to as the last included slot, so
                            // a section from 18 to 19 ends where slot 20 begins.
                            val end = MeetingTimeSlots.dateSlotToEpochSeconds(
                                info.date,
                                info.timeSection.to + 1
                            )
                            // The title is set only when a selection exists; without one the
                            // dialog shows with its default title.
                            dialog.setTitle(viewModel.getRoomInfo().roomName + "(" + BookMeetingUtils.formatTimeRange(start, end) + ")\n" + WwUtil.getString(StringRes9.conflict_dialog_tip))
                        }
                        dialog.show()
                        // The reported key differs by entry point, schedule flow or not.
                        if (viewModel.intentData.isFromSchedule) {
                            SS.report(79505807, "meeting_rc_zqck", 1)
                        } else {
                            SS.report(79505807, "meeting_gzt_zqck", 1)
                        }
                    }
                }
            }
        })
    }

    private fun updateRoomInfoOptions() {
        val info = viewModel.selectInfoLiveData.value
        // Falls back to an empty string when nothing is selected, using the same inclusive-end
        // conversion as the conflict dialog.
        val timeText = if (info != null) {
            BookMeetingUtils.formatDateTimeRange(
                MeetingTimeSlots.dateSlotToEpochSeconds(info.date, info.timeSection.from),
                MeetingTimeSlots.dateSlotToEpochSeconds(info.date, info.timeSection.to + 1)
            )
        } else {
            ""
        }
        findViewById<ConfigurableTextView>(ViewIds10.go_txt).text = timeText

        Log.v("BookMeeting", "roomInfoOptions is not allowRepeatBook")
        // The repeat row is hidden on every call, whatever the selection or repeat value.
        ViewUtil.setGone(findViewById<ConfigurableTextView>(ViewIds10.go_repeat))
    }

    /**
     * Item 1 (book) is added only when ConfigManager2 reports meetings enabled; item 2 (create
     * schedule) is always added. Any other clicked id dismisses all dialogs.
     */
    fun showActionDialog(context: Context?) {
        val buttons = ArrayList<DialogListItem>()
        if (ConfigManager2.get().meetingEnabled()) {
            run {
                val item = DialogListItem(BaseStringUtil.getString(StringRes9.action_book_meeting), 1, ResourceIds12.icon_book_meeting)
                item.iconTint = ColorStateList.valueOf(WwUtil.getColor(ResourceIds10.list_item_icon_tint))
                buttons.add(item)
            }
        }
        run {
            val item = DialogListItem(BaseStringUtil.getString(StringRes9.action_create_schedule), 2, ResourceIds12.icon_create_schedule)
            item.iconTint = ColorStateList.valueOf(WwUtil.getColor(ResourceIds10.list_item_icon_tint))
            buttons.add(item)
        }
        BaseDialogUtil.showBottomListDialog(context, buttons, 1, true, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem) {
                when (item.itemId) {
                    1 -> submitBooking()
                    2 -> goCreateAgendaPage()
                    else -> BaseDialogUtil.dismissAllDialogs()
                }
            }
        })
    }

    private fun submitBooking() {
        val param = viewModel.intentData.paramFromSchedule

        // A room booked earlier must be cancelled first when it exists, the cancel flag is set and
        // bookId is non-zero; only a result code of 0 clears the old booking and returns the new
        // choice.
        if (param.bookedRoom != null && param.cancelBookedRoomNeedCji && param.bookId != 0L) {
            BookMeetingRoomApi.cancelBook(param.bookId, param.bookedRoom!!.roomId, param.date,
                BookMeetingUtils.isRepeating(param.repeatForSchedule), false, false,
                object : BookMeetingRoomApi.BookingCallback {
                    override fun callback(i: Int, msg: String) {
                        if (i == 0) {
                            viewModel.intentData.hadSendCancelCji = true
                            // Clearing bookedRoom and bookId stops a later submit from cancelling
                            // the same booking again.
                            param.bookedRoom = null
                            param.bookId = 0L
                            viewModel.intentData.selectRoom = viewModel.selectInfoLiveData.value
                            viewModel.intentData.repeatForSelect = viewModel.repeatLiveData.value
                            returnResult()
                        } else if (msg.isNotEmpty()) {
                            ToastUtil2.showText(msg, 0)
                        } else {
                            ToastUtil2.showRes(StringRes9.request_failed, 0)
                        }
                    }
                })
            // Stops here so the normal path does not return a result while the cancel request is
            // still pending.
            return
        }

        if (viewModel.getRoomInfo().enablesp > 0) {
            SS.report(79505807, "meetingbook_sp_apy", 1)
        } else {
            SS.report(79505807, "book_meetingroom_qrcode", 1)
        }

        // The callback receives intentData, so the selection and repeat rule must be copied into
        // it before returnResult.
        viewModel.intentData.selectRoom = viewModel.selectInfoLiveData.value
        viewModel.intentData.repeatForSelect = viewModel.repeatLiveData.value
        returnResult()
    }

    private fun goCreateAgendaPage() {
        val params = CalendarCreateActivity_Params()
        params.pageMode = "calendar_create_page"

        // Copied before building the schedule result, since buildBookRoomToScheduleResult reads
        // intentData.
        viewModel.intentData.selectRoom = viewModel.selectInfoLiveData.value
        viewModel.intentData.repeatForSelect = viewModel.repeatLiveData.value

        BookMeetingUtils.buildBookRoomToScheduleResult(viewModel.intentData) { result ->
            val room = result.roomInfo
            // Room times are seconds and the calendar params take milliseconds, so 1_700_000_000
            // becomes 1_700_000_000_000.
            val startTime = room.startTime * 1000L
            val endTime = room.endTime * 1000L
            val label = WwUtil.formatString(StringRes9.schedule_title_with_user, IAccount.get().loginUserName)

            params.calendarParams = CalendarCreateFragment_Params(null, false, startTime, endTime, false, label, null)
            params.calendarParams.bookRoomData = result
            params.calendarParams.pageType = 1

            CalendarCreateActivity.start(this, params)
        }
    }

    fun returnResult() {
        val cb = intentCallback
        if (cb != null) {
            // The callback receives this activity and the intent data; this branch does not finish
            // the activity itself.
            cb.onCallback(this, arrayOf(viewModel.intentData))
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the listener no longer reaches a destroyed
        // activity.
        WwUtil.getEventCenter().unregister(eventListener, *topics)
    }

    companion object {
        const val TAG = "BookMeetingBookInRoomActivity"
        const val EXTRA_KEY_INTENT_DATA = "EXTRA_KEY_INTENT_DATA"
        const val EXTRA_KEY_CALLBACK_ACTIVITY = "EXTRA_KEY_CALLBACK_ACTIVITY"
        /**
         * The request code onActivityResult matches before reading a repeat result.
         */
        const val REQUEST_CODE_REPEAT = 100

        /**
         * The callback is wrapped by CallbackHolder and left out when null; intentData is cast to
         * Parcelable so the putExtra overload matches the getParcelableExtra read in onCreate.
         */
        fun createIntent(context: Context, callback: ActivityCallback?, intentData: BookMeetingIntentData): Intent {
            return Intent().apply {
                setClass(context, BookMeetingBookInRoomActivity::class.java)
                if (callback != null) {
                    putExtra(EXTRA_KEY_CALLBACK_ACTIVITY, CallbackHolder.wrap(callback))
                }
                putExtra(EXTRA_KEY_INTENT_DATA, intentData as android.os.Parcelable)
            }
        }
    }
}

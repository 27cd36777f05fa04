/*
 * Runs the meeting-room booking screen when it is opened from a schedule, and hands the chosen
 * room back as an activity result. initLayout reads the schedule parcel, builds a room filter and
 * copies the times, any booked room and the repeat flags into the shared view model. onCreate
 * assigns the lateinit view model before calling super and subscribes to the book-meeting event
 * topic. A room-selected event, the top-bar back button or the back key each call
 * finishWithResult. That method packs a BookRoomToScheduleResult, sometimes only after an
 * asynchronous location lookup, and then finishes.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.bookmeeting.api.BookRoomFromScheduleParam
import com.tencent.wework.enterprise.bookmeeting.api.BookRoomToScheduleResult
import com.tencent.wework.enterprise.bookmeeting.api.SelectRoomToSchedule
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import unnamed.BookMeetingViewModel2
import unnamed.DimenRes6
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger3
import unnamed.MeetingTimeSlots
import unnamed.RoomBookingHelper
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ViewIds10

class BookMeetingServiceActivity : SuperActivity() {

    /**
     * Starts as an empty parameter so reads never see null; initLayout replaces it with the intent
     * extra when one is present.
     */
    private var scheduleParam: BookRoomFromScheduleParam = BookRoomFromScheduleParam()

    /**
     * Assigned in onCreate before super.onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BookMeetingViewModel2

    companion object {
        const val TAG = "BookMeetingServiceActivity"

        const val PARAM_FROM_SCHEDULE = "param_from_schedule"

        /**
         * Puts the parcel under PARAM_FROM_SCHEDULE, the same key initLayout reads back.
         */
        fun createIntent(context: Context, param: BookRoomFromScheduleParam): Intent {
            return Intent(context, BookMeetingServiceActivity::class.java).apply {
                putExtra(PARAM_FROM_SCHEDULE, param)
            }
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // A missing extra falls back to a default parameter, so the fields below keep their
        // default values.
        scheduleParam = intent.getParcelableExtra<BookRoomFromScheduleParam>(PARAM_FROM_SCHEDULE) ?: BookRoomFromScheduleParam()

        val data = scheduleParam.date
        val start = scheduleParam.startTime
        val end = scheduleParam.endTime
        Logger3.info(TAG, "data:$data,startTime:$start,end:$end，statue${scheduleParam.statue},bookId${scheduleParam.bookId}")



        val roomFilter = RoomBookingHelper.getDefaultFilter().apply {
            date = data
            startTime = start
            // Clamped so a reversed range cannot give a negative duration: start 3600 and end 1800
            // give 0 rather than -1800.
            duration = (end - start).coerceAtLeast(0)

            // Preselects the schedule's room only when its status is not TYPE_NONE.
            if (scheduleParam.statue != BookRoomFromScheduleParam.TYPE_NONE) {
                meetingroomid = scheduleParam.roomId
            }

            // 如果日程有预设好的参数，则默认使用
            if (scheduleParam.loc != null && scheduleParam.loc!!.cityid != 0L && scheduleParam.loc!!.buildid != 0L && scheduleParam.loc!!.floorid != 0L) {
                cityid = scheduleParam.loc!!.cityid
                buildid = scheduleParam.loc!!.buildid
                floorid = scheduleParam.loc!!.floorid
            }

        }


        viewModel.let { it ->
            it.intentData.paramFromSchedule.startTime = start
            it.intentData.paramFromSchedule.endTime = end
            it.intentData.paramFromSchedule.date = data
            it.meetingRoomFilter = roomFilter
            it.intentData.isFromSchedule = true
            // Only an already booked room sets the flag about needing to cancel that booking.
            if (scheduleParam.statue == BookRoomFromScheduleParam.TYPE_BOOKED) {
                it.intentData.paramFromSchedule.cancelBookedRoomNeedCji = true
            }

            if (scheduleParam.statue != BookRoomFromScheduleParam.TYPE_NONE) {
                // Records the schedule's existing room with its slot range; finishWithResult falls
                // back to it when nothing new was picked.
                it.intentData.paramFromSchedule.bookedRoom = SelectInfo(scheduleParam.roomId, scheduleParam.date, MeetingTimeSlots.toSlotRange(start, end), scheduleParam.roomName)
                it.intentData.paramFromSchedule.bookId = scheduleParam.bookId
            }

            it.intentData.paramFromSchedule.repeatForSchedule = scheduleParam.repeat
            // The same repeat value goes into two fields; finishWithResult copies repeatForSelect
            // into the returned room info.
            it.intentData.repeatForSelect = scheduleParam.repeat

            it.intentData.paramFromSchedule.isRoomRepeat = scheduleParam.isScheduleRoomRepeat
        }

        // The layout is set directly here, and null is returned in place of an inflated view.
        this.setContentView(LayoutIds.bookmeeting_activity)
        return null
    }

    fun initTopBarView() {
        findViewById<TopBarView>(ViewIds10.top_bar_view).run {
            setBarStyle(3)
            setButton(1, DrawableIds.btn_back_selector, null)
            setLeftButtonBackground(DrawableIds.icon_topbar_closed)
            setRightButtonBackground(DrawableIds.icon_topbar_closed)
            setButton(2, 0, StringRes9.s_done)

            adjustSystemStatusBar(null, WwUtil.getColor(this@BookMeetingServiceActivity, DimenRes6.topbar_status_bg), true)

            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(v: View?, i: Int) {
                    // Only button 1, which was given the back drawable, returns a result; clicks
                    // on the other buttons do nothing here.
                    if (i == 1) {
                        finishWithResult()
                    }
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        initTopBarView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * The back key ends the screen the same way as the top-bar back button, so the caller gets a
     * result either way.
     */
    override fun onBackClick() {
        Logger3.info(TAG, "onBackClick")
        finishWithResult()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(BookMeetingViewModel2::class.java)
        // Subscribes this activity to the topic that onTPFEvent filters on.
        WwUtil.getTPFEventCenter().register(this, *arrayOf("event_topic_book_meeting"))
        super.onCreate(savedInstanceState)
    }


    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (TextUtils.equals("event_topic_book_meeting", topic)) {

            // Only message code 101 carrying a MeetingRoomConfig is acted on; other codes, or an
            // object of another type, are ignored.
            if (msgCode == 101) {
                val roomInfo = obj as? RoomBooking.MeetingRoomConfig
                if (roomInfo != null) {
                    viewModel.intentData.currentRoomInfo = BookMeetingRoomInfo.fromRoomConfig(roomInfo)
                    // The new selection pairs the picked room with the schedule's date and the
                    // time range stored in the view model, and the screen closes at once.
                    viewModel.intentData.selectRoom = SelectInfo(viewModel.intentData.currentRoomInfo.roomId, scheduleParam.date, MeetingTimeSlots.toSlotRange(viewModel.intentData.paramFromSchedule.startTime, viewModel.intentData.paramFromSchedule.endTime), viewModel.intentData.currentRoomInfo.roomName)
                    finishWithResult()
                }
            }
        }
    }

    fun finishWithResult() {
        val result = Intent()
        val resultData = BookRoomToScheduleResult()

        if (viewModel.intentData.hadSendCancelCji) {
            resultData.hadSendCancelCji = 1
        }

        // A change means a new selection exists or the schedule already had a room id above 0.
        // With no selection and a bookedRoom present, that room is reused and the flag drops to
        // false. With neither, the result holds only the flags.
        var hasChange = viewModel.intentData.selectRoom != null || scheduleParam.roomId > 0L
        if (viewModel.intentData.selectRoom == null) {
            if (viewModel.intentData.paramFromSchedule.bookedRoom != null) {
                // 沿用日程里已选的会议室，不算改动
                viewModel.intentData.selectRoom = viewModel.intentData.paramFromSchedule.bookedRoom
                hasChange = false
            }
        }

        resultData.hasChange = hasChange

        if (viewModel.intentData.selectRoom != null) {
            val selectRoomInfo = SelectRoomToSchedule().apply {
                    roomId = viewModel.intentData.selectRoom!!.roomId
                    date = viewModel.intentData.selectRoom!!.date
                    // The time section is stored as slots. The end uses to + 1, the boundary after
                    // the last slot, so a section from slot 4 to slot 5 ends where slot 6 begins.
                    startTime = MeetingTimeSlots.dateSlotToEpochSeconds(date, viewModel.intentData.selectRoom!!.timeSection.from)
                    endTime = MeetingTimeSlots.dateSlotToEpochSeconds(date, viewModel.intentData.selectRoom!!.timeSection.to + 1)
                    createWithoutSchedule = true
                    repeat = viewModel.intentData.repeatForSelect
                }

            resultData.roomInfo = selectRoomInfo
            resultData.roomId = viewModel.intentData.selectRoom!!.roomId
            resultData.roomName = StringUtil3.nullAsEmpty(viewModel.intentData.selectRoom!!.roomName)

            // When nothing changed, or the room came from the simple list, the schedule's own
            // start, end and date replace the slot-converted values.
            if (!hasChange || viewModel.intentData.selectFromSimpleList) {
                resultData.roomInfo!!.startTime = scheduleParam.startTime
                resultData.roomInfo!!.endTime = scheduleParam.endTime
                resultData.roomInfo!!.date = scheduleParam.date
            }


            // 如果选择了指定会议室也返回地理位置信息，和会议室信息有关这里lazy一下
            if (hasChange) {
                // The lookup uses currentRoomInfo, which the code-101 event handler fills in from
                // the picked room's config.
                val sendRoomInfo = viewModel.intentData.currentRoomInfo
                RoomBookingService.getService().GetRoomLocationWithID(RoomBooking.RoomLocation().apply {
                    cityid = sendRoomInfo.cityId
                    buildid = sendRoomInfo.buildId
                    floorid = sendRoomInfo.floorId
                }) { _, _, loc ->
                    resultData.loc = loc
                    result.putExtra("book_room_result", resultData)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }

                // Returns early so the result is set and finish runs only inside the lookup
                // callback; the activity stays open until that callback fires.
                return
            } else {
                // An unchanged room keeps the schedule's location, or an empty RoomLocation when
                // the schedule had none.
                resultData.loc = scheduleParam.loc ?: RoomBooking.RoomLocation()
            }
        }

        // Reached when no room is selected or nothing changed. With no room, only hasChange and
        // the cancel flag are meaningful in the result.
        result.putExtra("book_room_result", resultData)
        setResult(Activity.RESULT_OK, result)
        finish()
    }


}

/*
 * Shows a paged list of meeting rooms that match a MeetingRoomFilter, which is held in an
 * activity-scoped BookMeetingViewModel2. EasyListFragment does the loading, using refreshParam,
 * loadMoreParam, getOffset and checkNoMore, and createCells turns each page into cells and picks
 * the empty view. The list reloads through onDataRefresh when a RoomBookingService observer
 * callback fires, when an event-center event arrives or when the filter view changes. onCreate
 * installs a booking callback in the shared view model, and room cells invoke it; it books the
 * selected room and then refreshes and finishes activities. initView registers the observer and
 * the event listener, and onDestroy removes them.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprise.bookmeeting.api.BookRoomToScheduleResult
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingInfoWrapper
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingBookedInfo
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingFilterView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking.BookRepeatMeetingRoomReq
import com.tencent.wework.foundation.model.pb.RoomBooking.BookRepeatMeetingRoomRsp
import com.tencent.wework.foundation.model.pb.RoomBooking.GetMeetingRoomListRsp
import com.tencent.wework.foundation.model.pb.RoomBooking.MeetingRoomConfig
import com.tencent.wework.foundation.model.pb.RoomBooking.MeetingRoomFilter
import com.tencent.wework.foundation.observer.IRoomBookingServiceObserver
import com.tencent.wecomponent.MK
import com.tencent.wework.friends.api.IFriends
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS

import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.BookMeetingEntryItem
import unnamed.BookMeetingRoomApi
import unnamed.BookMeetingRoomItem
import unnamed.BookMeetingViewModel2
import unnamed.CalendarRepeatHelper2
import unnamed.ColorIds
import unnamed.DimenRes8
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MeetingBookingParam
import unnamed.MeetingRoomListViewModel
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.MeetingTimeSlots
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.ViewUtil

/**
 * MeetingRoomFilter is the request parameter sent for every page, and GetMeetingRoomListRsp is one
 * page of results with its rooms, end flag and paging cursor.
 */
class BookMeetingRoomListFragmentV1 : EasyListFragment<MeetingRoomFilter, GetMeetingRoomListRsp>() {

    /**
     * roomViewModel and oldViewModel come from the same activity-scoped ViewModelProvider with the
     * same class, so both names refer to one instance, and writes through either name are seen by
     * the other.
     */
    private lateinit var roomViewModel: BookMeetingViewModel2
    /**
     * Assigned in onCreate and read only inside the booking callback built by initBookedCallback,
     * so it must not be touched before onCreate has run.
     */
    lateinit var oldViewModel: BookMeetingViewModel2
    /**
     * Set only after a successful booking whose response carries a jump URL, after that page has
     * been opened. It is cleared when the booking callback starts, on the refund event and on
     * every book-meeting event.
     */
    private var bookedInfoWrapper: BookMeetingInfoWrapper? = null
    /**
     * The booking activity that launched the schedule screen. Calendar event 102 finishes it if it
     * is not already finishing.
     */
    private var scheduleActivity: Activity? = null
    /**
     * Built in initDropdownMenuOnce, which initView calls. Reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dropdownMenu: DropdownMenu

    /**
     * Every callback reloads the list from the first page. initView registers this object with the
     * service and onDestroy removes it.
     */
    private val roomBookingObserver =
        object : IRoomBookingServiceObserver {
            override fun OnRoomBookingDataUpdated() {
                Logger.log(TAG, "OnRoomBookingDataUpdated")
                onDataRefresh()
            }

            override fun OnRoomFilterOptionsUpdated() {
                Logger.log(TAG, "OnRoomFilterOptionsUpdated")
                // The tab visibility is updated only while the fragment's view exists. The
                // tab visibility is updated before the reload starts.
                this@BookMeetingRoomListFragmentV1.view?.findViewById<BookMeetingFilterView>(FILTER_MEETING_ROOM_VIEW_ID)
                    ?.updateTabVisibility()
                onDataRefresh()
            }

            override fun OnRoomInfoListUpdated() {
                Logger.log(TAG, "OnRoomInfoListUpdated")
                onDataRefresh()
            }

            override fun OnRoomInfoOptionsUpdated() {
                Logger.log(TAG, "OnRoomInfoOptionsUpdated")
                onDataRefresh()
            }
        }

    /**
     * Stays empty until initView sets the admin or member key. The empty view's create click
     * reports a statistic only when this is non-empty.
     */
    var clickStatKey = ""

    /**
     * Reads the view model on every access, so a filter replaced through applyMeetingRoomFilter is
     * seen at once by refreshParam, loadMoreParam, createCells and hasActiveFilter.
     */
    val filter: MeetingRoomFilter
        get() = roomViewModel.meetingRoomFilter

    /**
     * Only replaces the filter and does not reload. The filter view callback in initView calls
     * onDataRefresh right after it.
     */
    fun applyMeetingRoomFilter(filter: MeetingRoomFilter) {
        roomViewModel.meetingRoomFilter = filter
    }

    /**
     * -1 means no room is preselected. createCells marks the matching room and scrolls to it, then
     * resets this to -1 after 20 ms, so one selection applies to a single cell build.
     */
    private var selectedMeetingRoomId = -1L
    /**
     * A null config, or a config that is not a MeetingRoomConfig and so arrives here as null,
     * clears the selection to -1.
     */
    fun setMeetingRoomFromConfig(config: MeetingRoomConfig?) {
        selectedMeetingRoomId = config?.meetingroomid ?: -1
    }

    /**
     * The same array is spread into register in initView and into unregister in onDestroy, so the
     * two calls always cover the same events.
     */
    private val tpfEventNames =
        arrayOf(
            "event_complete_refund_apply",
            "event_topic_book_meeting",
            "event_topic_calendar_event"
        )

    /**
     * Handles the three events in tpfEventNames on the event-center thread contract. Each branch
     * works only from the event name and msgId.
     */
    private val tpfEventListener: TPFEventListener =
        object : TPFEventListener {
            override fun onTPFEvent(
                eventName: String?,
                msgId: Int,
                errorCode: Int,
                errorType: Int,
                event: Any?
            ) {
                // Refund completed: if a booking from a jump URL is pending and the payload is an
                // array, slot 0 is set to true, and the sender holds the same array and can read
                // it. In every case a reload follows 500 ms later and the pending wrapper is
                // dropped.
                if (TextUtils.equals("event_complete_refund_apply", eventName)) {
                    if (bookedInfoWrapper != null) {
                        if (event is Array<*>) {
                            (event as Array<Any?>)[0] = true
                        }
                        ThreadUtil.post { }
                    }

                    ThreadUtil.postDelayed({ refresh() }, 500)

                    bookedInfoWrapper = null
                }

                // msgId 101 preselects the room from the payload config, and 106 reloads the list.
                // The pending wrapper is cleared for any msgId on this topic, including ones not
                // handled here.
                if (TextUtils.equals("event_topic_book_meeting", eventName)) {
                    when (msgId) {
                        101 -> setMeetingRoomFromConfig(event as? MeetingRoomConfig)
                        106 -> refresh()
                    }
                    bookedInfoWrapper = null
                } else if (TextUtils.equals("event_topic_calendar_event", eventName)) {
                    // Calendar event 102 reloads the list and closes the booking activity that
                    // started the schedule screen, unless it is already finishing.
                    if (msgId == 102) {
                        refresh()
                        if (scheduleActivity != null
                            && !scheduleActivity!!.isFinishing()
                        ) {
                            scheduleActivity!!.finish()
                        }
                    }
                }
            }
        }

    /**
     * Sets up both empty-state stubs and hides them; createCells later shows at most one. It uses
     * requireView, so it must run after onCreateView, which is why initView calls it.
     */
    fun initEmptyView() {
        // The layout resource is set before inflateNow in the block below, because the stub's
        // layout is chosen when it is inflated.
        requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_ID).trySetLayoutResource(EmptyViewStub.NINTH_LAYOUT_RES)

        requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_ID).apply {
            inflateNow()

            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableIds.empty_view_image)

            // Tapping the sub text opens room creation for users allowed to create rooms, and
            // otherwise opens the admin selection list.
            setClickListenerById(
                EmptyViewStub.SUB_TEXT_VIEW_ID,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (BookMeetingUtils.canCreateRoom(null)) {
                            // getActivity()!! throws if the fragment has been detached when the
                            // tap is handled.
                            WwUtil.startActivity(
                                this@BookMeetingRoomListFragmentV1.getActivity()!!,
                                BookMeetingCreateActivity.obtainIntent(
                                    this@BookMeetingRoomListFragmentV1.getActivity()!!
                                )
                            )
                            if (clickStatKey.length > 0) {
                                SS.report(
                                    79505807,
                                    clickStatKey,
                                    1
                                )
                            }
                        } else {
                            openAdminSelectList()
                        }
                    }

                    private fun openAdminSelectList() {
                        run {
                            // The admin list opens only from a SuperActivity host. Any other host
                            // ignores the tap.
                            if (this@BookMeetingRoomListFragmentV1.getActivity() is SuperActivity) {
                                MK.service(IFriends::class.java).openSelectAdminList(
                                    this@BookMeetingRoomListFragmentV1.getActivity() as SuperActivity,
                                    14,
                                    ""
                                )
                            }
                        }
                    }
                }
            )

            setTextColorById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getColor(ColorIds.empty_view_text_color))
            setTextSizeById(EmptyViewStub.TEXT_VIEW_ID, 16F)

            // Hidden from the start; only createCells makes it visible, and only for an empty
            // first load without a filter.
            ViewUtil.setVisibleOrGone(this, false)
        }

        // The filter empty state uses its own image and text and also starts hidden. createCells
        // shows it when an empty first load comes with an active filter.
        requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_FILTER_ID).apply {
            showEmptyState(
                DrawableIds.empty_filter_image, WwUtil.getString(StringRes9.empty_filter_text)
            )

            ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_FILTER_ID), false)
        }

        updateEmptyViewImages()
    }

    /**
     * Button 1 is back, 2 is the title and 8 is the menu icon. Button 128 is the manage-room
     * button, which gets an icon only when the user may create rooms and otherwise gets drawable
     * 0. The click listener handles only 1 and 128.
     */
    private fun initTopBar2() {
        topBarView.setBarStyle(3)
        topBarView.setButton(
            2,
            0,
            StringRes9.book_meeting_room_title
        )

        topBarView.setButton(1, DrawableIds.back_icon, -1)

        if (BookMeetingUtils.canCreateRoom(null)) {
            topBarView.setButton(
                128,
                DrawableIds.manage_room_icon,
                -1
            )
        } else {
            topBarView.setButton(
                128,
                0,
                -1
            )
        }
        topBarView.setButton(
            8,
            DrawableIds.menu_icon,
            null
        )

        topBarView.setOnButtonClickedListener(
                object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(
                        view: View,
                        buttonIds: Int
                    ) {
                        when (buttonIds) {
                            1 -> {
                                onBackClick()
                            }
                            // The manage button records only a statistic, with a key that depends
                            // on whether the user is the current enterprise admin.
                            128 -> {
                                if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                                    SS.report(
                                        79505807,
                                        "adm_click_manmeetingroom",
                                        1
                                    )
                                } else {
                                    SS.report(
                                        79505807,
                                        "mem_click_manmeetingroom",
                                        1
                                    )
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Called for each loaded page. currExistDataSize tells whether the list already holds data, so
     * the empty views are considered only for an empty first load.
     */
    override fun createCells(data: GetMeetingRoomListRsp, currExistDataSize: Boolean): List<BaseCell<out Any>> {
        ViewUtil.setVisibleOrGone(
            requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_ID),
            false
        )
        ViewUtil.setVisibleOrGone(
            requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_FILTER_ID),
            false
        )
        // Example: the first page comes back with no rooms and filter.cityid is 5. hasActiveFilter
        // is true, so the filter empty view shows; with every counted filter field at its default,
        // the main empty view shows instead.
        if (data.meetingroomlist.infolist.isEmpty() && !currExistDataSize) {
            if (hasActiveFilter()) {
                ViewUtil.setVisibleOrGone(
                    requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_FILTER_ID),
                    true
                )
            } else {
                ViewUtil.setVisibleOrGone(
                    requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_ID),
                    true
                )
            }
        }

        // 创建会议室类型
        val baseCells: MutableList<BaseCell<out Any>> = ArrayList()
        // Holds the selected room's index within this batch of cells, or -1 when the preselected
        // room is not in this page.
        var selectedIndex = -1
        for (bookMeetingRoomInfo in data.meetingroomlist.infolist) {
            // Each room is converted and then has the current filter applied before its cell is
            // built, so cells reflect the filter that produced the page.
            val selectedResult = BookMeetingRoomInfo.fromMeetingRoomInfo(bookMeetingRoomInfo)
            selectedResult.applyFilter(filter)
            if (selectedMeetingRoomId == selectedResult.roomId) {
                selectedResult.selected = true
                selectedIndex = baseCells.size
            }

            // Every room cell gets the shared intentData and the selectedRoom callback, so a tap
            // on any room goes through the booking callback from initBookedCallback.
            baseCells.add(
                BookMeetingRoomItem(
                    selectedResult,
                    roomViewModel.intentData,
                    roomViewModel.selectedRoom
                )
            )
        }

        // 列表末尾的新建会议室入口
        if (data.isend && (!adapter.isEmpty() || baseCells.size > 0)) {
            val canCreateRoom = BookMeetingUtils.canCreateRoom(null)
            if (canCreateRoom) {
                // This local name shadows the field. The entry cell reports the "1" variant of the
                // key, while the empty view reports the "0" variant set in initView.
                val clickStatKey: String =
                    if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                        "adm_click_1_new_meetingroom"
                    } else {
                        "mem_click_1_new_meetingroom"
                    }
                val bookMeetingEntryItem =
                    BookMeetingEntryItem()
                bookMeetingEntryItem.setSource(clickStatKey)
                baseCells.add(bookMeetingEntryItem)
            }
        }

        // Deferred by 20 ms so it runs after this method has returned its cells. The selection is
        // reset whether or not a scroll happened, so a later page does not reselect the room.
        ThreadUtil.postDelayed({
            if (selectedIndex >= 0) {
                this@BookMeetingRoomListFragmentV1.recyclerView.scrollToPosition(selectedIndex)
            }
            this@BookMeetingRoomListFragmentV1.selectedMeetingRoomId = -1
        }, 20)

        return baseCells
    }

    /**
     * Only the server's isend flag decides whether paging stops; the existing data and the scroll
     * direction are ignored.
     */
    override fun checkNoMore(data: GetMeetingRoomListRsp, currExistDataSize: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return data.isend
    }

    /**
     * True when any of these six fields differs from its default. date and duration are not
     * checked, so changing only those still shows the main empty view.
     */
    private fun hasActiveFilter(): Boolean {
        return filter.devicetype.isNotEmpty() ||
            filter.startTime != 0 ||
            filter.limit != 0 ||
            filter.cityid != 0L ||
            filter.buildid != 0L ||
            filter.floorid != 0L
    }

    /**
     * Refresh and load-more both send the current filter object. The page position comes from
     * getOffset.
     */
    override fun refreshParam(): MeetingRoomFilter {
        return filter
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MeetingRoomFilter? {
        return filter
    }

    /**
     * The response's lastid is the cursor for the next page.
     */
    override fun getOffset(data: GetMeetingRoomListRsp, currExistDataSize: Boolean): Any? {
        return data.lastid
    }

    /**
     * The list view model is scoped to this fragment, unlike BookMeetingViewModel2, which is
     * shared with the activity.
     */
    override fun initViewModel(): EasyViewModel<MeetingRoomFilter, GetMeetingRoomListRsp> {
        return ViewModelProvider(this)[MeetingRoomListViewModel::class.java]
    }

    /**
     * Stores an ActivityCallback in the shared view model's selectedRoom. It is called with the
     * booking activity and optional arguments, and it runs one of three booking paths or just
     * closes the booking activity.
     */
    fun initBookedCallback() {
        oldViewModel.selectedRoom =
            object : ActivityCallback {
                override fun onCallback(bookInRoomActivity: Activity?, vararg args: Any?) {
                    // A BookMeetingIntentData as the first argument replaces the shared
                    // intentData. Otherwise the previous intentData is used unchanged.
                    if (args != null && args.isNotEmpty()) {
                        if (args[0] is BookMeetingIntentData) {
                            oldViewModel.intentData = args[0] as BookMeetingIntentData
                        }
                    }

                    if (oldViewModel.intentData.repeatForSelect == null) {
                        Logger.log(
                            "BookMeeting",
                            "BookMeetingActivity callback repeatForSelect is null"
                        )
                    } else {
                        Logger.log(
                            "BookMeeting",
                            "BookMeetingActivity callback repeatForSelect Type is " + oldViewModel.intentData.repeatForSelect?.repeattype
                        )
                    }

                    // Any earlier pending jump-URL booking is dropped before a new booking starts.
                    bookedInfoWrapper = null
                    // With no room selected, nothing is booked and only the booking activity is
                    // closed.
                    if (oldViewModel.intentData.selectRoom != null) {
                        // Schedule flow: the booking result is built from intentData and passed to
                        // the schedule screen together with the booking activity.
                        // bookInRoomActivity!! throws if the caller passed null.
                        if (isNewFlowEnabled()) {
                            BookMeetingUtils.buildBookRoomToScheduleResult(
                                oldViewModel.intentData
                            ) { data ->
                                launchScheduleActivity(
                                    bookInRoomActivity!!,
                                    data
                                )
                            }
                        } else if (CalendarRepeatHelper2.isRepeatEnabled(
                                oldViewModel.intentData.repeatForSelect
                            )
                        ) {
                            // The request treats timeSection.to as the last slot booked, so the
                            // end time is the start of the slot after it. For example, slots 4 to
                            // 5 send slotToTime(4) as the start and slotToTime(6) as the end.
                            val req = BookRepeatMeetingRoomReq()
                            val selectRoom =
                                oldViewModel.intentData.selectRoom!!
                            req.meetingroomid = selectRoom.roomId
                            req.startDate = selectRoom.date
                            req.startTime = MeetingTimeSlots.slotToTime(selectRoom.timeSection.from)
                            req.endTime = MeetingTimeSlots.slotToTime(selectRoom.timeSection.to + 1)
                            RoomBookingService.getService().BookRepeatMeetingRoom(
                                req,
                                object : RoomBookingService.BookRepeatMeetingRoomCallback {
                                    override fun onResult(
                                        statusCode: Int,
                                        errMsg: String?,
                                        rsp: BookRepeatMeetingRoomRsp
                                    ) {
                                        // On success, a response with a jump URL opens that web
                                        // page and keeps the wrapper for the refund event. Without
                                        // a URL, the booking info screen opens with the response's
                                        // conflict info.
                                        if (statusCode == 0) {
                                            SS.report(
                                                79505807,
                                                "meeting_gzt_zq",
                                                1
                                            )
                                            if (!WwUtil.isEmpty(rsp.info?.jumpurl)) {
                                                JsWebLauncher.open(
                                                    getActivity(),
                                                    "",
                                                    StringUtil3.nullToEmpty(rsp.info?.jumpurl)
                                                )
                                                bookedInfoWrapper =
                                                    BookMeetingInfoWrapper.ofRepeat(rsp.info)
                                            } else { if (getActivity() != null) {
                                                startActivity(
                                                    BookMeetingBookInfoActivity.createIntent(
                                                        getActivity()!!,
                                                        BookMeetingInfoWrapper.ofRepeat(rsp.info),
                                                        MeetingBookingParam().also {
                                                            it.bookMeetingInfos = rsp.conflictinfo
                                                        }
                                                    )
                                                )
                                            }
                                            }
                                        } else {
                                            // Errors show the server message when it is non-empty,
                                            // and the generic book-failed string otherwise.
                                            if (errMsg != null && errMsg.length > 0) {
                                                ToastUtil2.show(errMsg, 0)
                                            } else {
                                                ToastUtil2.show(
                                                    WwUtil.getString(StringRes9.book_failed),
                                                    0
                                                )
                                            }
                                        }
                                        // The list reloads after success or failure. The host
                                        // activity is finished only when a booking activity was
                                        // passed and the host is not already finishing.
                                        refresh()
                                        if (bookInRoomActivity != null && getActivity()?.isFinishing() == false) {
                                            if (getActivity() != null) {
                                                getActivity()?.finish()
                                            }
                                        }
                                    }
                                }
                            )
                        } else {
                            // Single booking. A null status code counts as a failure, just like
                            // any non-zero code.
                            BookMeetingRoomApi.bookRoom(
                                oldViewModel.intentData.selectRoom!!,
                                false
                            ) { statusCode, errMsg, rsp ->
                                if (statusCode == null || statusCode != 0) {
                                    if (errMsg != null && errMsg.length > 0) {
                                        ToastUtil2.show(errMsg, 0)
                                    } else {
                                        ToastUtil2.show(
                                            WwUtil.getString(StringRes9.book_failed),
                                            0
                                        )
                                    }
                                } else {
                                    SS.report(
                                        79505807,
                                        "meetingbook_book",
                                        1
                                    )
                                    // Same split as the repeat path: a jump URL opens the web page
                                    // and keeps the wrapper, and otherwise the info screen opens
                                    // without booking params.
                                    if (!WwUtil.isEmpty(
                                            rsp?.bookmeetinginfo?.jumpurl
                                        )
                                    ) {
                                        JsWebLauncher.open(
                                            getActivity(),
                                            "",
                                            StringUtil3.nullToEmpty(
                                                rsp?.bookmeetinginfo?.jumpurl
                                            )
                                        )
                                        bookedInfoWrapper =
                                            BookMeetingInfoWrapper.ofNormal(rsp!!.bookmeetinginfo)
                                    } else {
                                        if (getActivity() != null) {
                                            startActivity(
                                                BookMeetingBookInfoActivity.createIntent(
                                                    getActivity()!!,
                                                    BookMeetingInfoWrapper.ofNormal(rsp!!.bookmeetinginfo),
                                                    null
                                                )
                                            )
                                        }
                                    }
                                }
                                // As in the repeat path, the list reloads whatever the outcome,
                                // and the host activity may then be finished.
                                refresh()
                                if (bookInRoomActivity != null && getActivity()?.isFinishing() == false) {
                                    if (getActivity() != null) {
                                        getActivity()?.finish()
                                    }
                                }
                            }
                        }
                    } else {
                        // No room was selected, so only the booking activity is closed, and only
                        // if it is still running.
                        if (bookInRoomActivity != null && !bookInRoomActivity.isFinishing()) {
                            bookInRoomActivity.finish()
                        }
                    }
                }
            }
    }

    /**
     * Stores the activity so calendar event 102 can finish it later. Room times are multiplied by
     * 1000, which turns seconds into the milliseconds MeetingScheduleParams holds; for example, 60
     * becomes 60000.
     */
    private fun launchScheduleActivity(activity: Activity, bookRoomToScheduleResult: BookRoomToScheduleResult) {
        scheduleActivity = activity

        val params =
            MeetingScheduleParams()
        val selectRoomToSchedule =
            bookRoomToScheduleResult.roomInfo
        params.startTime = selectRoomToSchedule.startTime * 1000L
        params.endTime =
            selectRoomToSchedule.endTime * 1000L
        params.scene = 14
        params.title = WwUtil.formatString(StringRes9.schedule_title_format,
            IAccount.get().loginUserName
        )
        params.bookResult = bookRoomToScheduleResult
        MeetingScheduleHelper.startActivity(activity, params)
    }

    /**
     * Both option updates are requested with empty callbacks. New data reaches the list through
     * roomBookingObserver once initView has registered it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getService()!! throws if the service is not available.
        RoomBookingService.getService()!!.UpdateRoomFilterOptions { }
        RoomBookingService.getService()!!.UpdateRoomOptions { }
        // Both names come from the activity's provider with the same class. getActivity()!!
        // requires the fragment to be attached during onCreate.
        roomViewModel = ViewModelProvider(getActivity()!!)[BookMeetingViewModel2::class.java]
        oldViewModel =
            ViewModelProvider(getActivity()!!)[BookMeetingViewModel2::class.java]
        // This must run after both view models are assigned and before initView, because
        // createCells hands roomViewModel.selectedRoom to each BookMeetingRoomItem, and that is the
        // callback installed here.
        initBookedCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the framework attaches the returned view.
        return inflater.inflate(LayoutIds.fragment_book_meeting_room_list, container, false)
    }

    /**
     * Undoes the two registrations made in initView. The same observer object and the same name
     * array are used, so both calls match their registrations.
     */
    override fun onDestroy() {
        super.onDestroy()
        RoomBookingService.getService().removeObserver(roomBookingObserver)
        WwUtil.getEventCenter().unregister(tpfEventListener, *tpfEventNames)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates a new menu with two items whose ids are 0 and 1. It runs each time initView runs,
     * and each run replaces dropdownMenu.
     */
    fun initDropdownMenuOnce() {
        dropdownMenu = DropdownMenu(
            getActivity(),
            WwUtil.getDimensionPixelSize(DimenRes8.dropdown_menu_width)
        )
        dropdownMenu.setOnItemClickListener { _, _, _, _ -> }

        var dropdownItems = ArrayList<DropdownMenu.ItemData>()

        dropdownItems.add(
            DropdownMenu.ItemData(
                DrawableIds.menu_icon,
                WwUtil.getString(StringRes9.menu_text),
                0
            )
        )
        dropdownItems.add(
            DropdownMenu.ItemData(
                DrawableIds.manage_room_icon,
                WwUtil.getString(StringRes9.manage_room_text),
                1
            )
        )

        dropdownMenu.setData(dropdownItems)
    }

    /**
     * Public entry point for reloading from the first page, used by the event listener, the
     * booking callbacks and the refund delay.
     */
    fun refresh() {
        onDataRefresh()
    }

    /**
     * Order matters: top bar, filter view and empty views must exist before the observer or event
     * listener can trigger a reload that reaches createCells. Everything here needs the inflated
     * view.
     */
    public override fun initView(view: View) {
        super.initView(view)

        // Marks the shared intentData as coming from the meeting room app. The booked info view
        // and every room cell see this flag through the same object.
        roomViewModel.intentData.isFromMeetingRoomApp = true

        SS.report(
            79505807,
            "meetingbook_view",
            1
        )

        initTopBar2()
        initDropdownMenuOnce()
        // The same id is read as a LinearLayout here and as a BookMeetingFilterView below, so the
        // view with this id must be both or the cast throws.
        val roomSearch = requireView().findViewById<LinearLayout>(FILTER_MEETING_ROOM_VIEW_ID)
        roomSearch.setBackground(
            WwUtil.getDrawable(
                ColorIds.filter_view_background
            )
        )

        // The "0" key is used by the empty view's create click, and createCells uses the "1" key
        // for the end-of-list entry.
        clickStatKey =
            if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                "adm_click_0_new_meetingroom"
            } else {
                "mem_click_0_new_meetingroom"
            }

        WwUtil.getEventCenter().register(tpfEventListener, *tpfEventNames)

        // The filter view starts from the current shared filter. Each change replaces the filter
        // and reloads from the first page.
        requireView().findViewById<BookMeetingFilterView>(FILTER_MEETING_ROOM_VIEW_ID).apply {
            mMeetingRoomFilter = filter
            mOnBookMeetingFilterCallback = object : BookMeetingFilterView.OnFilterChangedListener {
                override fun onFilterChanged(meetingRoomFilter: MeetingRoomFilter) {
                    applyMeetingRoomFilter(meetingRoomFilter)
                    Logger.log(
                        TAG,
                        "onFilterChanged data:" + filter.date +
                            " | startTime:" + filter.startTime +
                            " | duration:" + filter.duration +
                            "| lastId:" + filter.lastid
                    )
                    onDataRefresh()
                }
            }
        }

        // When the intent asks for a local update, the filter view is reset after its listener is
        // installed, so any change from the reset goes through that listener.
        if (roomViewModel.intentData.needUpdateLocal) {
            requireView().findViewById<BookMeetingFilterView>(FILTER_MEETING_ROOM_VIEW_ID).reset()
        }

        initEmptyView()

        //订阅信息改变通知
        RoomBookingService.getService().addObserver(roomBookingObserver)

        // The booked-info view reads the same shared intentData that the booking callback updates.
        requireView().findViewById<BookMeetingBookedInfo>(ViewIds10.booked_info_view).apply {
            bindIntentData(roomViewModel.intentData)
        }

        //调整loadmore显示
        noMoreCell.config = {
            setVisibility(View.GONE)
        }

        // The callback re-runs updateEmptyViewImages, so the empty-view texts follow the
        // permission result when it arrives.
        BookMeetingUtils.canCreateRoom {
            updateEmptyViewImages()
        }
    }

    /**
     * Sets the main empty view's two texts from the create permission. The TEXT view gets the
     * empty_text string, and the clickable SUB_TEXT view gets the empty_sub_text string.
     */
    private fun updateEmptyViewImages() {
        var emptyViewStrId  = if (BookMeetingUtils.canCreateRoom(null)) {
            StringRes9.empty_sub_text_can_create
        } else {
            StringRes9.empty_sub_text_no_permission
        }

        var emptyViewSubStrId = StringRes9.empty_text_can_create

        if (!BookMeetingUtils.canCreateRoom(null)) {
            emptyViewSubStrId =  StringRes9.empty_text_no_permission
        }

        requireView().findViewById<EmptyViewStub>(EMPTY_VIEW_ID).apply {
            setTextResById(
                EmptyViewStub.TEXT_VIEW_ID,
                emptyViewSubStrId
            )
            setTextResById(
                EmptyViewStub.SUB_TEXT_VIEW_ID,
                emptyViewStrId
            )
        }
    }

    private fun isNewFlowEnabled(): Boolean {
        return true
    }

    companion object {

        /**
         * Used as the log tag for the observer and filter-change logs.
         */
        const val TAG = "BookMeetingRoomListFragmentForTab"

        /**
         * The ids come from ViewIds10 and are looked up in the fragment layout each time they are
         * needed, not cached.
         */
        const val FILTER_MEETING_ROOM_VIEW_ID = ViewIds10.filter_view
        const val EMPTY_VIEW_ID = ViewIds10.empty_view
        const val EMPTY_VIEW_FILTER_ID = ViewIds10.empty_view_filter
    }

    /**
     * Load-more is enabled in the initializer, so it is already set before any lifecycle method
     * runs.
     */
    init {
        this.enableLoadMore = true
    }
}

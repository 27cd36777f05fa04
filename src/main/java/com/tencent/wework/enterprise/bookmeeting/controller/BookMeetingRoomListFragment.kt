/*
 * Shows a paged list of meeting rooms for the filter held in an activity-scoped view model, and
 * hands that filter to a fragment-scoped list view model for both refresh and load-more. Each
 * response page becomes room cells, and an entry cell for creating a room is added on the last
 * page when the user may create rooms. A filter change from the filter view and each room-booking
 * service callback both call onDataRefresh. Two empty-view stubs cover the case of no rooms: one
 * for an active filter and one for none. The service observer is added in initView and removed in
 * onDestroyView.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingBookedInfo
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingFilterView
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import com.tencent.wework.foundation.observer.IRoomBookingServiceObserver
import com.tencent.wework.statistics.SS
import unnamed.BaseCell
import unnamed.BookMeetingEntryItem
import unnamed.BookMeetingRoomItem
import unnamed.BookMeetingRoomViewModel
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.Logger3
import unnamed.MeetingRoomListViewModel
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ThreadUtil
import unnamed.ViewIds10
import unnamed.ViewUtil

class BookMeetingRoomListFragment : EasyListFragment<RoomBooking.MeetingRoomFilter, RoomBooking.GetMeetingRoomListRsp>() {
    companion object {
        const val TAG = "BookMeetingRoomListFragment"
    }

    /**
     * Turns on load-more so further pages are requested; checkNoMore and getOffset decide when
     * paging stops and where it resumes.
     */
    init {
        setEnableLoadMore(true)
    }

    /**
     * Scoped to the activity and assigned in onCreate; reading mFilter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: BookMeetingRoomViewModel
    private var sourceTag: String = ""
    /**
     * The value -1 means no room to highlight; createCells resets it to -1 after each page.
     */
    private var highlightRoomId: Long = -1


    /**
     * Read through the view model on every access, so a filter stored by applyFilter is what the
     * next refresh or load-more request uses.
     */
    val mFilter: RoomBooking.MeetingRoomFilter
        get() = mViewModel.meetingRoomFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached; because it is scoped to the activity, the filter
        // outlives this fragment's view.
        mViewModel = ViewModelProvider(activity!!).get(BookMeetingRoomViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIds17.fragmentBookMeetingRoomList, container, false)
    }

    override fun initTopBar(topBarView: TopBarView) {
        // Hides the top bar supplied by the base list fragment.
        ViewUtil.goneView(topBarView)
    }

    override fun initView(view: View) {
        super.initView(view)

        // The filter view starts from the current filter. On a change, the new filter is stored
        // before the refresh so that refreshParam returns it.
        requireView().findViewById<BookMeetingFilterView>(ViewIds10.bookMeetingFilterView).apply {
            mMeetingRoomFilter = this@BookMeetingRoomListFragment.mFilter
            mOnBookMeetingFilterCallback = object : BookMeetingFilterView.OnFilterChangedListener {
                override fun onFilterChanged(meetingRoomFilter: RoomBooking.MeetingRoomFilter) {
                    applyFilter(meetingRoomFilter)
                    Logger3.info(
                        TAG,
                        "onFilterChanged data:${this@BookMeetingRoomListFragment.mFilter.date} | startTime:${this@BookMeetingRoomListFragment.mFilter.startTime} | duration:${this@BookMeetingRoomListFragment.mFilter.duration}| lastId:${this@BookMeetingRoomListFragment.mFilter.lastid}",
                    )
                    onDataRefresh()
                }
            }
        }
        // Resets the filter view when the intent data asks for a local update.
        if (mViewModel.intentData.isNeedUpdateLocal()) {
            requireView().findViewById<BookMeetingFilterView>(ViewIds10.bookMeetingFilterView).reset()
        }
        setupEmptyView()

        // Registered here and removed in onDestroyView; every callback reloads the list.
        RoomBookingService.getService().addObserver(roomBookingObserver)

        requireView().findViewById<BookMeetingBookedInfo>(ViewIds10.bookMeetingBookedInfo).apply {
            bindIntentData(mViewModel.intentData)
        }

        // Hides the base list's no-more cell; its place at the end is taken by the entry cell
        // added in createCells.
        noMoreCell.setupView {
            it.setVisibility(View.GONE)
        }

        // The callback form re-applies the empty-view text; the other calls in this class pass
        // null and use the Boolean result.
        BookMeetingUtils.canCreateRoom {
            updateEmptyViewText()
        }
    }

    /**
     * Separate from the activity-scoped view model: this one only runs the paged requests.
     */
    override fun initViewModel(): EasyViewModel<RoomBooking.MeetingRoomFilter, RoomBooking.GetMeetingRoomListRsp> {
        return ViewModelProvider(this).get(MeetingRoomListViewModel::class.java)
    }

    override fun checkNoMore(
        data: RoomBooking.GetMeetingRoomListRsp,
        hasMore: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // Paging ends only on the server's isend flag; hasMore and the scroll direction are not
        // consulted.
        return data.isend
    }

    override fun getOffset(
        data: RoomBooking.GetMeetingRoomListRsp,
        hasMore: Boolean,
    ): Any? {
        // The response's lastid is handed back as the offset for the next page.
        return data.lastid
    }

    override fun createCells(
        data: RoomBooking.GetMeetingRoomListRsp,
        hasMore: Boolean,
    ): List<BaseCell<*>> {
        // Both stubs are hidden first so that at most one is visible after this page.
        ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingEmptyView), false)

        ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingFilterEmptyView), false)
        // An empty page with no more to load shows the filter stub if hasActiveFilter is true,
        // otherwise the general stub.
        if (data.meetingroomlist.infolist.isEmpty() && !hasMore) {
            if(hasActiveFilter()){
                ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingFilterEmptyView), true)
            }
            else {
                ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingEmptyView), true)
            }

        }

        val items = ArrayList<BaseCell<*>>()
        // Takes items.size before the add, which is the position the highlighted room's cell gets
        // in this list.
        var highlightIndex = -1
        data.meetingroomlist.infolist.forEach {
            val roomInfo = BookMeetingRoomInfo.from(
                it,
                mViewModel,
            )
           roomInfo.updateFilter(mViewModel.meetingRoomFilter)
            if (highlightRoomId == roomInfo.roomId()) {
                roomInfo.highlight(true)
                highlightIndex = items.size
            }
            items.add(
                BookMeetingRoomItem(
                    roomInfo,
                    mViewModel.intentData,
                    mViewModel.selectedRoom,
                )
            )
        }
        // The entry cell is added only on the last page, and only if the list will not be empty.
        // For example, a last page with 0 rooms after 20 earlier cells still gets the entry, but a
        // first page that is empty and final does not, since the empty stub shows instead.
        if (data.isend && (!adapter.isEmpty || items.size > 0)) {
            if (BookMeetingUtils.canCreateRoom(null)) {
                // The statistics source differs for enterprise admins and members.
                val source = if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                    "adm_click_1_new_meetingroom"
                } else {
                    "mem_click_1_new_meetingroom"
                }
                val add = BookMeetingEntryItem()
                add.setSource(source)
                items.add(add)
            }
        }

        // Posted with a 20 ms delay so that it runs after createCells has returned its cells; the
        // highlight id is cleared whether or not a scroll happened.
        ThreadUtil.postDelayed(Runnable {
            if (highlightIndex >= 0) {
                recyclerView.scrollToPosition(highlightIndex)
            }
            highlightRoomId = -1
        }, 20)

        return items
    }

    /**
     * True if any device type is set or if start time, limit, city, building or floor is non-zero;
     * date and duration are not checked, so changing only those still counts as no filter.
     */
    fun hasActiveFilter(): Boolean {
        val devicetype = this.mFilter.devicetype
        val type = devicetype.isNotEmpty()
        return type
                || mFilter.startTime != 0
                || mFilter.limit != 0
                || mFilter.cityid != 0L
                || mFilter.buildid != 0L
                || mFilter.floorid != 0L
    }

    private fun setupEmptyView() {

        requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingEmptyView).apply {
            trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
            inflateNow()
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ResourceIds12.emptyMeetingRoomIcon)
            // Tapping the sub-text opens room creation and reports sourceTag if it is non-empty;
            // without creation rights it opens the admin selector instead.
            setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                if (BookMeetingUtils.canCreateRoom(null)) {
                    WwUtil.startActivitySafely(
                        activity!!,
                        BookMeetingCreateActivity.createIntent(activity!!)
                    )

                    if (sourceTag.isNotEmpty()) {
                        SS.report(79505807, sourceTag, 1)
                    }
                } else {
                    openAdminSelector()
                }
            }
        }
        // 默认隐藏所有空视图
        ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingEmptyView), false)

        // The filter stub has a fixed icon and message, independent of creation rights.
        requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingFilterEmptyView).apply {
            showEmptyState(
                 ResourceIds12.emptyMeetingRoomIcon,
                WwUtil.getString(StringRes9.bookMeetingNoConditionMeetingRoom)
            )
        }
        ViewUtil.setVisibleOrGone(requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingFilterEmptyView), false)
        updateEmptyViewText()
    }

    private fun updateEmptyViewText() {


        // Both strings come from the same creation-rights check, so the title and the action text
        // always match.
        val subTxt = if (BookMeetingUtils.canCreateRoom(null)) {
            StringRes9.bookMeetingCreate
        } else {
            StringRes9.bookMeetingRequestCreate
        }
        val txt = if (!BookMeetingUtils.canCreateRoom(null)) {
            StringRes9.bookMeetingNoMeetingRoomCannotCreate
        } else {
            StringRes9.bookMeetingNoMeetingRoom
        }

        requireView().findViewById<EmptyViewStub>(ViewIds10.bookMeetingEmptyView).apply {
            setTextResById(EmptyViewStub.TEXT_VIEW_ID, txt)
            setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, subTxt)
        }
    }


    private fun openAdminSelector() {
        val activity = activity
        // Does nothing unless the host activity is a SuperActivity.
        if (activity is SuperActivity){
            val friendsImp = FriendsProvider.get()
            friendsImp.openSelectAdminList(activity, 14, "")
        }

    }

    /**
     * Every callback reloads the list; a change of filter options also refreshes the filter view's
     * tabs first. requireView throws if a callback arrives with no view, which the removal in
     * onDestroyView is there to prevent.
     */
    private val roomBookingObserver: IRoomBookingServiceObserver = object : IRoomBookingServiceObserver {
        override fun OnRoomBookingDataUpdated() {
            Logger3.info(TAG, "OnRoomBookingDataUpdated")
            onDataRefresh()
        }

        override fun OnRoomFilterOptionsUpdated() {
            Logger3.info(TAG, "OnRoomFilterOptionsUpdated")
            requireView().findViewById<BookMeetingFilterView>(ViewIds10.bookMeetingFilterView).updateTabVisibility()
            onDataRefresh()
        }

        override fun OnRoomInfoListUpdated() {
            Logger3.info(TAG, "OnRoomInfoListUpdated")
            onDataRefresh()
        }

        override fun OnRoomInfoOptionsUpdated() {
            Logger3.info(TAG, "OnRoomInfoOptionsUpdated")
            onDataRefresh()
        }
    }

    override fun onDestroyView() {
        // Removed before the base class tears down the view, so no callback reaches a destroyed
        // view.
        RoomBookingService.getService().removeObserver(roomBookingObserver)
        super.onDestroyView()
    }

    fun getSourceTagValue(): String {
        return sourceTag
    }


    /**
     * Refresh and load-more both send the same current filter object.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): RoomBooking.MeetingRoomFilter {
        return mFilter
    }

    override fun refreshParam(): RoomBooking.MeetingRoomFilter {
        return mFilter
    }

    fun applyFilter(meetingRoomFilter: RoomBooking.MeetingRoomFilter) {
        // Only stores the filter; the caller triggers the refresh itself.
        mViewModel.meetingRoomFilter = meetingRoomFilter
    }

}

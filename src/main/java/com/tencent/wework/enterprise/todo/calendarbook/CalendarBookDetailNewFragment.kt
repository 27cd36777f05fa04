/*
 * Shows one calendar's details above its list of schedules, and saves edits to the calendar when
 * the user leaves. The companion functions open it through BaseContentActivity with Params under
 * the "data" extra, which `params` reads back lazily. initViewModel sets up the
 * CalendarDetailViewModel. Its detailLiveData drives onCalendarDetailChanged, which binds the
 * header, top bar and bottom buttons. refreshParam builds the schedule request, and createCells
 * turns the reply into month headers, event cells and a trailing spacer. A serialized snapshot of
 * the detail is compared with the current detail on back, and a save happens only if they differ.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarBookDetailLayoutManager
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarHeaderLayout
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.statistics.SS
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import unnamed.BaseCell
import unnamed.CalendarDetailCallback2
import unnamed.CalendarDetailItem
import unnamed.CalendarDetailParceler
import unnamed.CalendarDetailViewModel
import unnamed.CalendarEventItem
import unnamed.DataWrapper2
import unnamed.DateHeaderItem
import unnamed.DateUtil3
import unnamed.Logger3
import unnamed.NormalData
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.ScheduleData
import unnamed.SpacerItem
import unnamed.StringRes9
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.getCalendarColor
import unnamed.refreshCell
import unnamed.setVisible as setVisibleFlag
import unnamed.toUtf8BytesAlt

class CalendarBookDetailNewFragment : EasyListFragment<CalendarCgi.GetScheduleDetailByCalendarReq, List<ScheduleData>>() {

    companion object {

        private const val TAG = "CalendarBookDetailNewFragment"

        /**
         * Same as start, but passes requestCode so the calling activity gets this screen's result.
         */
        @JvmStatic
        fun startForResult(context: Activity, params: Params, requestCode: Int) {
            BaseContentActivity.startFragmentForResult(
                context,
                CalendarBookDetailNewFragment::class.java.name,
                requestCode
            ) {
                // The activity hands its intent extras to the fragment as arguments.
                putExtra("data", params)
            }
        }

        @JvmStatic
        fun start(context: Context, params: Params) {
            BaseContentActivity.startFragment(
                context,
                CalendarBookDetailNewFragment::class.java.name
            ) {
                // The activity hands its intent extras to the fragment as arguments.
                putExtra("data", params)
            }
        }

        /**
         * Only the id is set, so the other fields keep their defaults: fromType 2, an empty
         * CalendarDetail and an empty accountName.
         */
        @JvmStatic
        fun startByCalendarId(context: Context, calendarId: String) {
            BaseContentActivity.startFragment(
                context,
                CalendarBookDetailNewFragment::class.java.name
            ) {
                putExtra("data", Params(calendarID = calendarId))
            }
        }
    }

    @Parcelize
    data class Params(
        val calendarID: String = "",
        val fromType: Int = 2,
        @TypeParceler<CalendarCgi.CalendarDetail, CalendarDetailParceler>
        val calendar: CalendarCgi.CalendarDetail = CalendarCgi.CalendarDetail(),
        val accountName: String = ""
    ) : Parcelable

    val params by lazy {
        // Falls back to default Params if there are no arguments or no "data" entry, which leaves
        // calendarID empty.
        arguments?.getParcelable<Params>("data") ?: Params()
    }
    private lateinit var detailViewModel: CalendarDetailViewModel
    /**
     * Set through setRefreshFromSubscribe and cleared by the next isDiscardResp call.
     */
    private var refreshFromSubscribe = false
    /**
     * Baseline for unsaved-change detection in handleBackKeyClicked. It is taken from the first
     * detail bound, and reset when an edit result arrives.
     */
    private var lastDetailBytes: ByteArray? = null
    /**
     * Holds getCalendarColor() of the last bound detail. It stays null until the first bind, so
     * the first bind never refreshes cells.
     */
    private var lastDetailHash: Int? = null
    private val yearMonthFormatter = SimpleDateFormat(getStringRes(StringRes9.calendar_year_month_format))
    private val layoutManager = CalendarBookDetailLayoutManager(this)

    /**
     * True until the first scrollToStartProcess. operatorCallback clears it so a refresh after an
     * operation keeps the list position.
     */
    private var needScrollToStart = true

    /**
     * Kept in a field so onPause can remove the same Runnable that onResume posted.
     */
    private val delayedRefresh = Runnable { onDataRefresh() }

    private val operatorCallback = object : CalendarDetailCallback2() {
        // Reloads on the main dispatcher without scrolling back to the nearest cell.
        override fun onOperation(activity: Activity?) {
            lifecycleScope.launch {
                launch(Dispatchers.Main) {
                    Logger3.info(TAG, "onOperation refresh")
                    needScrollToStart = false
                    onDataRefresh()
                }
            }
        }
    }


    /**
     * Returns false only while no detail has loaded, so default back handling runs. If the
     * detail's bytes differ from the snapshot, it saves first and finishes in the save callback.
     * If the activity is not a SuperActivity, it does nothing but still returns true.
     */
    override fun handleBackKeyClicked(): Boolean {
        val currDetail = detailViewModel.detailLiveData.value ?: return false
        // Compares full serialized bytes. A missing snapshot counts as unchanged.
        val isChanged = lastDetailBytes?.let {
            it.contentEquals(MessageNano.toByteArray(currDetail)).not()
        } ?: false
        Logger3.info(TAG, "handleBackKeyClicked changed:" + isChanged)

        if (isChanged) {
            (activity as? SuperActivity)?.also { superActivity ->
                detailViewModel.saveCalendar(currDetail, superActivity) {
                    superActivity.finish()
                }
            }
        } else {
            activity?.finish()
        }
        return true
    }

    override fun initData() {
        Logger3.info(TAG, "params:" + params)
        super.initData()
    }


    override fun initRecyclerView() {
        super.initRecyclerView()
        emptyCell.configure {
            setEmptyImage(ResourceIds12.calendar_empty_icon)
            setDescText(getStringRes(StringRes9.calendar_empty_desc))
        }
    }

    override fun initViewModel(): EasyViewModel<CalendarCgi.GetScheduleDetailByCalendarReq, List<ScheduleData>> {
        // Provider scoped to this fragment. mode and detail are seeded from Params before the
        // observer is attached.
        val model = ViewModelProvider(this).get(CalendarDetailViewModel::class.java)
        model.scope = lifecycleScope
        model.mode = params.fromType
        model.detail = params.calendar

        detailViewModel = model

        model.detailLiveData.observe(this) {
            // Assumes the live data never emits null.
            onCalendarDetailChanged(it!!)
        }

        adapter.emptyCell = CalendarDetailItem(detailViewModel, layoutManager)

        return model
    }

    // An empty result of a refresh triggered by a subscription is ignored once.
    override fun isDiscardResp(easyData: DataWrapper2<List<ScheduleData>>): Boolean {
        // Example: a refresh triggered by a subscription returns an empty list; it is dropped and
        // the flag is cleared, so a later empty reply is shown normally.
        if (refreshFromSubscribe && easyData is NormalData<*> && (easyData.data as List<*>).isEmpty()) {
            refreshFromSubscribe = false
            Logger3.info(TAG, "refreshFromSubscribe isDiscardResp true")
            return true
        }
        // Cleared on every reply, so only the first reply after the flag is set can be discarded.
        refreshFromSubscribe = false
        return super.isDiscardResp(easyData)
    }

    override fun createCells(data: List<ScheduleData>, isRefresh: Boolean): List<BaseCell<*>> {

        val list = mutableListOf<BaseCell<*>>()

        // Ascending by startTime. sortedWith is stable, so items with equal start times keep their
        // input order.
        val itemList = data.sortedWith(StartTimeComparator())

        var lastTime = -1L

        itemList.forEach {
            val currTime = it.startTime
            // A header comes before the first item and before each item whose month differs from
            // the previous one. Example: items on Jan 30, Jan 31 and Feb 1 get headers before Jan
            // 30 and Feb 1. -1L means no item has been seen yet.
            val insertDateHeader = lastTime == -1L || !DateUtil3.isSameMonth(lastTime, currTime)
            if (insertDateHeader) {
                val cHeader = DateHeaderItem(
                    yearMonthFormatter.format(currTime),
                    DateUtil3.splitDate(currTime)[1]
                )
                list.add(cHeader)
            }
            val item = CalendarEventItem(
                it,
                detailViewModel,
                params.fromType == 1,
                operatorCallback
            )
            list.add(item)
            lastTime = currTime
        }
        // The spacer is added only after real items, so an empty reply stays an empty list.
        if (list.isNotEmpty()) {
            list.add(SpacerItem(0))
        }
        return list
    }

    private fun onCalendarDetailChanged(detail: CalendarCgi.CalendarDetail) {
        // Only the first detail becomes the baseline, so later live updates are treated as changes
        // to compare on back.
        if (lastDetailBytes == null) {
            lastDetailBytes = MessageNano.toByteArray(detail)
        }
        val isAccountTitleEmpty = detail.title?.toUtf8String().isNullOrEmpty()
        if (isAccountTitleEmpty) {
            detail.title = params.accountName.toUtf8BytesAlt()
        }
        // When the calendar color differs from the last bound detail, every CalendarEventItem in
        // the adapter is redrawn.
        lastDetailHash?.let {
            val now = detail.getCalendarColor()
            if (it != now) {
                adapter.cells.filterIsInstance<CalendarEventItem>().forEach {
                    it.refreshCell()
                }
            }
        }
        // Requires the fragment's view to exist; view!! throws otherwise.
        layoutManager.bindHeader(view!!, detailViewModel)

        layoutManager.bindTopBar(topBarView, detailViewModel)
        layoutManager.adjustRecyclerHeight(view!!, detailViewModel, adapter)
        layoutManager.updateBottomButtons(view!!, detailViewModel, adapter)
        // Reveals the content that onViewCreated hid.
        setContentVisible(true)
        lastDetailHash = detail.getCalendarColor()
    }

    override fun refreshParam(): CalendarCgi.GetScheduleDetailByCalendarReq {
        val req = CalendarCgi.GetScheduleDetailByCalendarReq()
        // The request carries only the calendar id, as bytes.
        req.calid = params.calendarID.toUtf8BytesAlt()
        return req
    }

    fun setRefreshFromSubscribe(refreshFromSubscribe: Boolean) {
        this.refreshFromSubscribe = refreshFromSubscribe
    }

    /**
     * Toggles the top bar, header and content layout together.
     */
    fun setContentVisible(visible: Boolean) {
        topBarView.setVisibleFlag(visible)
        view!!.findViewById<CalendarHeaderLayout>(ViewIds10.calendarHeader).setVisibleFlag(visible)
        view!!.findViewById<FrameLayout>(ViewIds10.contentLayout).setVisibleFlag(visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 222 reloads the schedule list. Request code 223 handles the edit screen's
        // result, but only when it is RESULT_OK with data.
        if (requestCode == 222) {
            onDataRefresh()
        } else if (requestCode == 223) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (CalendarBookEditFragment.isDeletedResult(data)) {
                    // The calendar was deleted, so this leaves through the normal back path.
                    onBackClick()
                } else {
                    detailViewModel.detailLiveData.postValue(
                        CalendarBookEditFragment.parseCalendarDetail(data)
                            .also {
                                // Resets the baseline to the edited detail, so the edit returned
                                // by the edit screen does not count as an unsaved change on back.
                                lastDetailBytes = MessageNano.toByteArray(it)
                            }
                    )
                }
            }
        }
    }

    override fun onBackClick() {
        handleBackKeyClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(ResourceIds17.calendar_book_detail_fragment, container, false)

    override fun onDataLoaded() {
        super.onDataLoaded()
        // Re-fits the list height and bottom buttons to the loaded cells. showEmpty does the same
        // for the empty case.
        layoutManager.adjustRecyclerHeight(view!!, detailViewModel, adapter)
        layoutManager.updateBottomButtons(view!!, detailViewModel, adapter)
    }

    override fun onLoadError(errorCode: Int, errorMsg: Any?, fromLoadMore: Boolean) {
        // Only String messages show a toast and close the screen; other errors are ignored here.
        if (errorMsg is String) {
            ToastUtil2.show(errorMsg)
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Schedules one refresh 5 seconds after each resume. onPause cancels it if it has not run
        // yet.
        ThreadUtil.postDelayed(delayedRefresh, 5 * 1000L)
    }

    override fun onPause() {
        super.onPause()
        ThreadUtil.removeCallbacks(delayedRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Content stays hidden until the first detail is bound in onCalendarDetailChanged.
        setContentVisible(false)
        super.onViewCreated(view, savedInstanceState)
        SS.report(79505673, "cal_detail_bg", 1)
    }

    override fun showEmpty(data: List<ScheduleData>) {
        super.showEmpty(data)
        layoutManager.adjustRecyclerHeight(view!!, detailViewModel, adapter)
        layoutManager.updateBottomButtons(view!!, detailViewModel, adapter)
    }

    fun refresh() {
        onDataRefresh()
    }

    override fun scrollToStartProcess(scrollToStart: Boolean, loadMoreDirection: LoadMoreDirection) {
        // Ignores the scrollToStart argument and uses needScrollToStart instead. The scroll is
        // posted so it runs after the recycler lays out the new cells.
        if (needScrollToStart) {
            recyclerView.post {
                layoutManager.scrollToNearestCell(recyclerView, adapter)
            }
        }
        // Cleared after every call, so only the first load scrolls.
        needScrollToStart = false
    }

    /**
     * Orders schedules by startTime, earliest first.
     */
    class StartTimeComparator : Comparator<ScheduleData> {
        override fun compare(o1: ScheduleData, o2: ScheduleData) =
            compareValues(o1.startTime, o2.startTime)
    }
}

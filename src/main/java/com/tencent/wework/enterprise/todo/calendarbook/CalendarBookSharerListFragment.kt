/*
 * Shows the sharers of a calendar detail and lets the user add or remove them, then hands the
 * edited detail back to the caller. The detail travels as serialized bytes under the "data" extra,
 * together with "creator_type". `initData` parses it into `calendarBook` and `shares`, and
 * `onDataRefresh` builds the cells from a freshly configured member cell creator. Adding goes
 * through a picker and removing goes through a cell callback; both update `calendarBook` and the
 * top bar count. On back, `returnResult` rebuilds the shares from the member cells on screen and
 * sets `RESULT_OK`.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookAddCooperationCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.calendarbook.cell.SharerCalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.detail.onUserInserted
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.BaseCell
import unnamed.Logger3
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ShareInfoMemberCellCreator
import unnamed.StringRes9
import unnamed.TopBarViewUtils
import unnamed.observeOnce
import java.util.function.Predicate

class CalendarBookSharerListFragment : CommonListFragment() {
    private lateinit var calendarBook: CalendarCgi.CalendarDetail
    private lateinit var shares: Array<CalendarCgi.ShareInfo>
    private val logTag = "CalendarBookSharerListFragment"
    private var creatorType = 0

    companion object {
        /** The sharers of the calendar book that the list returned (its "data"); null without one. */
        fun parseShareInfos(intent: Intent): Array<CalendarCgi.ShareInfo>? {
            // A missing extra gives null, but a parse failure is thrown to the caller here, unlike
            // in `parseSharesFromIntent`.
            val bytes = intent.getByteArrayExtra("data") ?: return null
            return CalendarCgi.CalendarDetail.parseFrom(bytes).shares
        }

        fun startWithShares(
            fragment: Fragment,
            shares: Array<CalendarCgi.ShareInfo>,
            requestCode: Int
        ) {
            // The shares are wrapped in a new, otherwise empty detail with creator type 0, so the
            // list uses `ShareInfoMemberCellCreator`.
            start(fragment, CalendarCgi.CalendarDetail().also {
                it.shares = shares
            }, 0, requestCode)
        }

        fun parseSharesFromIntent(intent: Intent): Array<CalendarCgi.ShareInfo>? {
            return try {
                // Any exception while parsing, including one from a missing extra, yields null.
                CalendarCgi.CalendarDetail.parseFrom(intent.getByteArrayExtra("data")).shares
            } catch (ex: Exception) {
                null
            }
        }

        fun start(
            fragment: Fragment,
            calendar: CalendarCgi.CalendarDetail,
            creatorType: Int,
            requestCode: Int
        ) {
            BaseContentActivity.startFragmentForResultFromFragment(
                fragment,
                CalendarBookSharerListFragment::class.java.name,
                requestCode
            ) {
                // The key "data" is the same one `initData` reads and `returnResult` writes, so
                // callers parse the result with the same helpers.
                putExtra("data", MessageNano.toByteArray(calendar))
                putExtra("creator_type", creatorType)
            }
        }
    }

    override fun initData() {
        try {
            // Parsing falls back to an empty detail if it returns null, and `shares` falls back to
            // an empty array, so later code can index and map them.
            this.calendarBook =
                CalendarCgi.CalendarDetail.parseFrom(arguments?.getByteArray("data"))
                    ?: CalendarCgi.CalendarDetail()
            this.shares = this.calendarBook.shares ?: emptyArray()

            // `creatorType` 1 picks `SharerCalendarBookDetailMemberCellCreator` in
            // `createMemberCellCreator`; any other value picks the share-info creator.
            this.creatorType = arguments?.getInt("creator_type", 0) ?: 0
        } catch (ex: Exception) {
            Logger3.m(logTag, ex)
        }
        super.initData()
    }

    override fun handleBackKeyClicked(): Boolean {
        // The result is stored before the back press proceeds, so the caller receives the edited
        // sharers.
        returnResult()
        return false
    }

    /**
     * Every share arrives in the arguments, so there is nothing more to load.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        (activity as? SuperActivity)?.adjustSystemStatusBar(
            null,
            WwUtil.getColor(ResourceIds10.pageBackground),
            true
        )
        view?.setBackgroundColor(WwUtil.getColor(ResourceIds10.pageBackground))

        topBarView.setBarStyle(2)

        // Button id 128 is the same value the top bar click handler in `updateTopBar` routes to
        // `onAddClick`.
        topBarView.setButton(128, ResourceIds12.addIcon, null)

        updateTopBar()
    }

    /**
     * A new creator is built on each call from the current `calendarBook`, so it reflects the
     * latest adds and removes; its delete callback leads to `onShareInfoDelete`.
     */
    private fun createMemberCellCreator(): CalendarBookDetailMemberCellCreator {
        val creator = if (creatorType == 1) {
            SharerCalendarBookDetailMemberCellCreator()
        } else {
            ShareInfoMemberCellCreator()
        }
        creator.configure {
            calendarDetail = calendarBook
            callback = { shareInfo ->
                onShareInfoDelete(shareInfo)
            }
            noTopSpacing = false
            decorationEnabled = true
            limited = false
            selectedPosition = -1
        }
        return creator
    }

    private fun onAddClick() {
        // The vids of the current shares are passed as a set, along with the vids the creator
        // reports.
        CalendarBookAddCooperationCell.launch(
            context!!,
            calendarBook.shares.map { it.vid }.toSet(),
            createMemberCellCreator().getVids()
        ) { members ->
            val live = MutableLiveData<CalendarCgi.CalendarDetail?>(calendarBook)
            // The observer is attached before `onUserInserted` runs, so the changed detail
            // triggers one refresh. A null value keeps the old state but still refreshes the list
            // and the title.
            live.observeOnce(this@CalendarBookSharerListFragment, {
                it?.let { updated ->
                    calendarBook = updated
                    shares = updated.shares ?: emptyArray()
                }
                onDataRefresh()
                updateTopBar()
            })
            live.onUserInserted(members)
        }
    }

    private fun onShareInfoDelete(share: CalendarCgi.ShareInfo) {
        try {
            // Every share whose vid equals the deleted one's vid is dropped, so duplicates of that
            // vid go too.
            val list = shares.toMutableList()
            list.removeIf(ShareVidPredicate<CalendarCgi.ShareInfo?>(share))
            shares = list.toTypedArray()
        } catch (t: Throwable) {
            Logger3.E(logTag, "onShareInfoDelete err", t.message)
        }
        calendarBook.shares = shares

        // Only the first cell whose data equals the share is removed. Once no cells remain, the
        // empty cell is shown instead.
        adapter.cells
            .firstOrNull { (it as BaseCell).data == share }
            ?.let(adapter::removeCell)
        if (adapter.cells.isEmpty()) {
            adapter.showEmptyCell()
        }
        updateTopBar()
    }

    private fun returnResult() {
        activity?.let {
            val data = Intent()

            // The result comes from the member cells on screen, in their order, rather than from
            // `shares`; with no activity attached, nothing is set.
            val sharers = adapter.cells.filterIsInstance<CalendarBookDetailMemberCell>()
            calendarBook.shares = sharers.map { it.data as CalendarCgi.ShareInfo }.toTypedArray()

            data.putExtra("data", MessageNano.toByteArray(calendarBook))
            it.setResult(Activity.RESULT_OK, data)
        }
    }

    private fun updateTopBar() {
        // Only member cells count, so two members give a count of 2, and the empty cell gives 0.
        val count = adapter.cells.count { it is CalendarBookDetailMemberCell }
        val label = WwUtil.getString(StringRes9.sharerCountTitle, count)

        TopBarViewUtils.setBackIconWithTitle(topBarView, label) { _, what: Int ->
            // 1: back button, 128: add button
            when (what) {
                1 -> {
                    returnResult()
                    // The result is set before navigating back, so it is already in place when the
                    // activity finishes.
                    this.onBackClick()
                }

                128 -> {
                    onAddClick()
                }
            }
        }
    }

    override fun onDataRefresh() {
        // All cells are replaced with cells built from the current `calendarBook`.
        adapter.updateCells(createMemberCellCreator().createCells())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shares are matched by vid alone; each tested element is cast to `ShareInfo`.
     */
    private class ShareVidPredicate<T>(private val share: CalendarCgi.ShareInfo) : Predicate<T> {
        override fun test(t: T) = matchesVid(t as CalendarCgi.ShareInfo)

        private fun matchesVid(infoValue: CalendarCgi.ShareInfo): Boolean {
            return infoValue.vid == share.vid
        }
    }
}

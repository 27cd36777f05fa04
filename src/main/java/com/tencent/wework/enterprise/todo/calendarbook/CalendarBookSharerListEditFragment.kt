/*
 * Shows a calendar's share list as member cells and hands the list back to the caller when the
 * screen is left. start packs the shares into a serialized CalendarDetail extra and parks the
 * callback in ObjectCache under "callback"; initData reads both back before the base setup runs.
 * onDataRefresh builds the cells from the parsed calendarBook, and submitSelection turns the
 * adapter's cells back into ShareInfo objects for the callback on the back key or either top bar
 * button.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.ShareInfo
import unnamed.Logger3
import unnamed.ObjectCache
import unnamed.ShareInfoMemberCellCreator
import unnamed.StringRes9
import unnamed.TopBarViewUtils

class CalendarBookSharerListEditFragment : CommonListFragment() {

    companion object {
        /**
         * The shares travel as protobuf bytes under the "data" extra, while the callback goes into
         * ObjectCache because a lambda cannot be put into the intent.
         */
        fun start(context: Context, shares: Array<ShareInfo>, editCallback: (status: Boolean, shares: Array<ShareInfo>) -> Unit) {
            BaseContentActivity.startFragment(context, CalendarBookSharerListEditFragment::class.java.name) {
                putExtra("data", MessageNano.toByteArray(CalendarDetail().apply {
                    this.shares = shares
                }))
                ObjectCache.put("callback", editCallback)
            }
        }
    }

    private lateinit var calendarBook: CalendarDetail
    private var editCallback: ((status: Boolean, shares: Array<ShareInfo>) -> Unit)? = null

    /**
     * Only CalendarBookDetailMemberCell cells count, and each one's data is cast to ShareInfo; the
     * status passed is always true, and nothing happens when no callback was found.
     */
    private fun submitSelection() {
        editCallback?.invoke(true, adapter.cells
                .filterIsInstance<CalendarBookDetailMemberCell>()
                .map { it.data as ShareInfo }
                .toTypedArray())
    }

    /**
     * The hardware back key reports the current list, just as the top bar buttons do.
     */
    override fun handleBackKeyClicked(): Boolean {
        submitSelection()
        return false
    }


    /**
     * The creator reads calendarBook, so it must only be called after initData has parsed it.
     */
    fun createMemberCreator(): CalendarBookDetailMemberCellCreator {
        return ShareInfoMemberCellCreator().apply {
            configure {
                calendarDetail = calendarBook
                noTopSpacing = false
                decorationEnabled = true
                limited = false
                selectedPosition = -1
            }
        }
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Both fields are read before super.initData; a missing "data" extra is parsed as an empty
     * byte array.
     */
    override fun initData() {
        try {
            editCallback = ObjectCache.get("callback") as ((status: Boolean, shares: Array<ShareInfo>) -> Unit)?
            calendarBook = CalendarDetail.parseFrom(arguments?.getByteArray("data") ?: ByteArray(0))
            val shares = calendarBook.shares
        } catch (e: Exception) {
            Logger3.e("CalendarBookSharerListEditFragment", e)
        }
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // Button id 128 is the one handled by the second branch below.
        topBarView.setButton(128, 0, StringRes9.v8.getStringRes())
        TopBarViewUtils.setBackIconWithTitle(topBarView, StringRes9.u7.getStringRes()) { _, button ->
            when(button) {
                1 -> {
                    submitSelection()
                    onBackClick()
                }
                128 -> {
                    submitSelection()
                    onBackClick()
                }
            }
        }
    }

    override fun onDataRefresh() {
        // Every cell is marked non-deletable, so members are shown here but cannot be removed.
        createMemberCreator().createCells().onEach { it.deletable = false }
                .also { adapter.setCells(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

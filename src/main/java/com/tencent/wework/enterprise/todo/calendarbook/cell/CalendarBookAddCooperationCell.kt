/*
 * A list cell for a calendar detail that opens a single-select contact picker when tapped and
 * forwards the chosen users to selectUserCallback. shareVidSet is the shared state: it is rebuilt
 * from calendarBookData.shares before each launch, merged with disableVidSet to build the picker's
 * limited vid list, and extended with the ids of picked users. The companion builds the picker
 * params and handles the result: selections are sorted A–Z, mapped to User, and stripped of the
 * logged-in account before the callback runs. Each tap also reports one of two count statistics.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.wework.statistics.StatisticsReporter
import com.tencent.weworklocal.foundation.model.User
import unnamed.ClientMarkManager
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.DecoratedSectionItem
import unnamed.ItemDecorationCallback
import unnamed.LayoutResources
import unnamed.StringResources
import unnamed.TipsTextView
import unnamed.ViewCacheHolder
import unnamed.getNextCell

class CalendarBookAddCooperationCell(val calendarBookData: CalendarDetail, val selectUserCallback: (List<User>) -> Unit): DecoratedSectionItem<CalendarDetail>(calendarBookData) {

    private val selectUserHelper = ToDoSelectUserHelper()
    /**
     * Holds the vids of the calendar's current shares plus users picked through this cell, and a
     * HashSet collapses duplicates.
     */
    private var shareVidSet = HashSet<Long>()
    var disableVidSet: Set<Long> = HashSet()

    init {
        calendarBookData.updateShareVids()
        paddingLeft = 16.dpToPx()
        paddingRight = 16.dpToPx()
    }

    /**
     * Always clears the set first. A null receiver or null shares leaves it empty, and shares with
     * vids 5, 7 and 5 give {5, 7}.
     */
    fun CalendarDetail?.updateShareVids() {
        shareVidSet.clear()
        this?.let {
            it.shares?.map { inner ->
                inner.vid
            }?.toLongArray()?.forEach { shareVid ->
                shareVidSet.add(shareVid)
            }
        }
    }

    companion object {

        fun createParams(vidSet: Set<Long>): CommonSelectFragment_CommonSelectParams {

            // Copies the input into a fresh HashSet before turning it into a LongArray, so the
            // array's order follows hash order, not the caller's.
            val vidArray = HashSet<Long>()
            vidArray.addAll(vidSet)

            return ToDoSelectUserHelper.createLimitedParams(-1, null, false, vidArray.toLongArray()).apply {
                selectDepartment = false
                isShowGroup = false
                // extra option flags for the contact picker
                flags = flags or 0x20 or 0x80 or 0x800
                title = getStringRes(StringResources.addCooperationTitle)
                singleSelect = true
                selectFrom = 1
            }
        }

        fun launch(context: Context, shareVidSet: Set<Long>, disableVidSet: Set<Long>, selectUserCallback: (List<User>) -> Unit) {
            // The + is a set union, so {1, 2} + {2, 3} passes {1, 2, 3} to createParams.
            context.startActivity(ContactSelectRouter.getInstance().obtainIntent(context, createParams(shareVidSet + disableVidSet), object : ContactSelectCallback2 {
                override fun onSelectReulst(activity: Activity, isCanceled: Boolean, selectedItems: Array<out IContactItem>?) {
                    // On cancel the callback is not called at all. Otherwise it is called even
                    // when the resulting list is empty.
                    if (isCanceled) return

                    var userItems = mutableListOf<User>()
                    if (!selectedItems.isNullOrEmpty()) {
                        val list: List<IContactItem> = selectedItems.toMutableList()
                        ClientMarkManager.getInstance().sortByAZComparator(list)
                        // A null mapping result becomes an empty list. The current account's vid
                        // is removed, so the callback never receives the logged-in user.
                        val filterLoginUser = ContactNavigator.getInstance().toArray_ContactItem(list, ContactItemMapper.defaultMapper)?.filterNotNull()?.filter { it.remoteId != MK.service(IAccount::class.java).getCurrentVid() } ?: emptyList()
                        filterLoginUser.forEach {
                            userItems.add(it)
                        }
                    }

                    selectUserCallback(userItems)
                }
            }))
        }
    }

    private fun selectUsers(context: Context) {
        // Resets shareVidSet to the current shares before every launch, which drops ids added by
        // earlier picks unless they now appear in calendarBookData.shares.
        calendarBookData.updateShareVids()
        launch(context, shareVidSet, disableVidSet) {
            // Stores the picked list on the helper and records the picked ids before forwarding
            // them to the cell's own callback.
            selectUserHelper.selectedUsers = it
            shareVidSet.addAll(it.map { u -> u.remoteId })
            selectUserCallback(it)
        }
    }

    override fun getDiffMode(): DiffMode {
        return DiffMode.UNIQUE
    }

    override fun createContentView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(LayoutResources.addCooperationCell, parent, false)
    }

    override fun getDecoration(): ItemDecorationCallback? {
        val nextCell = getNextCell()
        // Only when the following cell is a TipsTextView is the round section decoration (true,
        // false) used. Otherwise the parent's decoration applies.
        if (nextCell is TipsTextView) {
            return getRoundSectionDecoration(true, false)
        }
        return super.getDecoration()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        // The listener is set again on every bind, so a recycled view always opens the picker for
        // this cell's data.
        viewHolder.itemView.setOnClickListener {
            selectUsers(viewHolder.itemView.context)
            // The statistic depends on whether any CalendarBookSubscribeRangeCell is in the
            // adapter. A null adapter or cell list falls to the else branch.
            if (adapter?.cells?.any { it is CalendarBookSubscribeRangeCell } == true) {
                StatisticsReporter.countReport(SS.EmCountReportItem.CALENDAR_BOOK_GGRL_ADD_GX, 1)
            } else {
                StatisticsReporter.countReport(SS.EmCountReportItem.CALENDAR_BOOK_GRTD_GX, 1)
            }
        }
    }
}

/*
 * Lets the user pick a meeting record from a paged list and reports the choice through a callback
 * passed in by the caller. start() either answers the callback at once when meetings are disabled,
 * or opens a content activity carrying the callback and the serialized request as extras, which
 * initData reads back under the same keys. The view model delivers MeetingHomeListRsp pages;
 * createCells turns each non-empty page into day-grouped cells with sticky headers and remembers
 * them for the paging offset. Load-more stops once the view model's current data carries the
 * BottomCheckNoMore flag.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.list.sticky.StickyLinearLayoutManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.meeting.tencent_meeting.cell.MeetingSelectListCell
import com.tencent.wework.meeting.tencent_meeting.model.MeetingHomeCellDateType
import com.tencent.wework.meeting.tencent_meeting.model.MeetingSelectListCellDataType
import com.tencent.wework.meeting.tencent_meeting.repo.ResponseFlag
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.wework.meeting.tencent_meeting.viewmodel.MeetingSelectListViewModel
import java.util.LinkedList
import kotlin.jvm.JvmStatic
import unnamed.AbstractCallbackHandler
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.CallbackHolder
import unnamed.ColorRes14
import unnamed.CommonResult
import unnamed.DateUtil3
import unnamed.Event2
import unnamed.Logger3
import unnamed.MeetingHomeListRsp
import unnamed.MeetingHomeListCellData
import unnamed.MeetingHomeListReq
import unnamed.MeetingRecordCell
import unnamed.MeetingRecordItem
import unnamed.MeetingSelectListCellData
import unnamed.MeetingSelectResult
import unnamed.NormalData
import unnamed.SelectMeetingFromDocRequest
import unnamed.StringRes12
import unnamed.containsFlag

class MeetingSelectListFragment : EasyListFragment<MeetingHomeListReq, MeetingHomeListRsp>() {
    companion object {
        @JvmStatic
        fun start(context: Context, param: SelectMeetingFromDocRequest, callback: AbstractCallbackHandler) {
            // When meetings are disabled, no activity is started: the callback is invoked
            // synchronously with errorCode 6 and an empty MeetingSelectResult.
            if (!TencentMeetingHelper.isMeetingEnabled()) {
                val event = Event2()
                event.result = (CommonResult().apply { errorCode = 6 })
                event.selectResult = MeetingSelectResult()
                callback.handle(event)
                return
            }
            val intent = BaseContentActivity.obtainIntent(
                context,
                MeetingSelectListFragment::class.java.name
            ) {
                putExtra(
                    "fragment_class",
                    MeetingSelectListFragment::class.java.name
                )
                // The key "extra_key_callback" must match the one passed to
                // PendingMethod.getCallback in initData.
                putExtra("extra_key_callback", CallbackHolder.wrap(callback))
                putExtra(
                    "extra_key_param",
                    MessageNano.toByteArray(param)
                )
            }
            WwUtil.startActivity(context, intent)
        }

        /** The name first-commit MeetingApiImpl opens the picker by. */
        @JvmStatic
        fun launch(context: Context, param: SelectMeetingFromDocRequest, callback: AbstractCallbackHandler) =
            start(context, param, callback)
    }

    /**
     * Set from the launch arguments in initData and handed to every selectable cell, so a null
     * here gives cells a null callback.
     */
    private var callback: ActivityCallback? = null
    /**
     * Stays null if the extra is missing or fails to parse; cells then get a null docId.
     */
    private var param: SelectMeetingFromDocRequest? = null
    /**
     * Replaced by each non-empty page's cells and read by getOffset; an empty page leaves it
     * unchanged.
     */
    private var cells: List<BaseCell<*>> = emptyList()

    init {
        enableLoadMore = true
    }

    override fun checkNoMore(
        data: MeetingHomeListRsp,
        disableMoreData: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // The passed response and direction are ignored; the answer comes only from the flags of
        // the view model's current data.
        return hasNoMoreData()
    }

    override fun createCells(data: MeetingHomeListRsp, disableMoreData: Boolean): List<BaseCell<*>> {
        val out: List<BaseCell<*>> = mutableListOf()
        val it = data.list
        // An empty page yields an empty list without replacing cells, so the offset keeps the
        // previous page's count.
        return if (it.isNotEmpty()) {
            val list = createCellList(it)
            cells = list
            Logger3.info("MeetingSelectListFragment", "mTotalCellItemList.size", list.size)
            list
        } else {
            out
        }
    }

    private fun getCurrentData(): MeetingHomeListRsp? {
        // The cast returns null when the view model state is not NormalData, and the catch covers
        // a view model that has not been assigned yet, so callers then see no data.
        return try {
            (viewModel.data.value as? NormalData)?.data as MeetingHomeListRsp?
        } catch (e: kotlin.UninitializedPropertyAccessException) {
            null
        }
    }

    private fun hasNoMoreData(): Boolean {
        val currentData = getCurrentData()
        return currentData?.flags.containsFlag(ResponseFlag.BottomCheckNoMore)
    }

    override fun getOffset(data: MeetingHomeListRsp, disableMoreData: Boolean): Any {
        // Counts headers as well as items: a page of 3 meetings over 2 days builds 2 headers plus
        // 3 cells, giving an offset of 5.
        return cells.size
    }

    override fun initData() {
        super.initData()
        callback = PendingMethod.getCallback(arguments, "extra_key_callback")
        arguments?.getByteArray("extra_key_param")?.run {
            try {
                param = SelectMeetingFromDocRequest.parseFrom(
                    this
                )
            } catch (e: Exception) {
                Logger3.error("MeetingSelectListFragment", "Exception", e)
            }
        }
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        // Requires the fragment to be attached; activity!! throws otherwise.
        return StickyLinearLayoutManager(activity!!)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.apply {
            setButton(
                1,
                0,
                getStringRes(StringRes12.top_bar_back_text)
            )
            setButton(
                80,
                0,
                getStringRes(StringRes12.select_meeting_title)
            )
            setOnButtonClickedListener { view: View?, buttonKey: Int ->
                when (buttonKey) {
                    1 -> {
                        onBackClick()
                    }
                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.run {
            setBackgroundColor(getColorRes(ColorRes14.select_list_background))
            // Removing the item animator stops change animations when cells are rebound.
            itemAnimator = null
        }
        noMoreCell.config = {
            setVisibility(View.GONE)
        }
        emptyCell.configure {
            setDescText(
                getStringRes(StringRes12.select_list_empty_desc)
            )
        }
        // Binds the empty cell with a placeholder object so its configured description is shown.
        emptyCell.updateData(
            Any()
        )
    }

    override fun initViewModel(): EasyViewModel<MeetingHomeListReq, MeetingHomeListRsp> {
        // The unchecked cast relies on MeetingSelectListViewModel being an EasyViewModel over
        // these same request and response types.
        return ViewModelProvider(this).get(
            MeetingSelectListViewModel::class.java
        ) as EasyViewModel<MeetingHomeListReq, MeetingHomeListRsp>
    }

    /**
     * Each item yields at most one sticky header followed by exactly one selectable cell, both
     * sharing the same cellData. Example with Mon 9:00, Mon 14:00 and Tue 10:00: a header, then a
     * divider cell (next is the same day), then a normal cell (next is Tuesday), then a header,
     * then a divider cell (last item), for 5 cells in all.
     */
    private fun createCellList(list: List<MeetingRecordItem>): LinkedList<BaseCell<*>> {
        val result: LinkedList<BaseCell<*>> = LinkedList<BaseCell<*>>()
        var index = 0
        list.forEach {
            val meetingHomeListCellData = MeetingHomeListCellData(
                dateType = MeetingHomeCellDateType.NONE,
                date = null,
                month = null,
                day = null,
                itemData = it
            )
            // sticky head
            if (isStartOfTimeGroup(index, list)) {
                // The header is a MeetingRecordCell built from the first item of the day; it gets
                // no callback, unlike the selectable cells.
                result.add(
                    MeetingRecordCell(
                        MeetingSelectListCellData(
                            dataType = MeetingSelectListCellDataType.STICKY_CELL,
                            cellData = meetingHomeListCellData,
                            docId = param?.corpId
                        )
                    )
                )
            }
            if (needDivider(index, list)) {
                result.add(
                    MeetingSelectListCell(
                        MeetingSelectListCellData(
                            dataType = MeetingSelectListCellDataType.NORMAL_CELL_WITH_DIVIDER,
                            cellData = meetingHomeListCellData,
                            docId = param?.corpId
                        ),
                        callback = callback
                    )
                )
            } else {
                // normal cell
                result.add(
                    MeetingSelectListCell(
                        MeetingSelectListCellData(
                            dataType = MeetingSelectListCellDataType.NORMAL_CELL,
                            cellData = meetingHomeListCellData,
                            docId = param?.corpId
                        ),
                        callback = callback
                    )
                )
            }
            index++
        }
        return result
    }

    // true for the last item or when the next item begins on the same day
    private fun needDivider(index: Int, list: List<MeetingRecordItem>): Boolean {
        if (index == list.size - 1) return true
        val cur = list[index]
        val next = list[index + 1]
        // beginTime is multiplied by 1000 before the same-day check, and the 1000L literal keeps
        // the product in Long arithmetic.
        val sameDay =
            DateUtil3.isSameDay(
                cur.record.beginTime * 1000L,
                next.record.beginTime * 1000L
            )
        return sameDay
    }

    private fun isStartOfTimeGroup(index: Int, list: List<MeetingRecordItem>): Boolean {
        // The first item always opens a group, so every non-empty page begins with a header.
        if (index == 0) return true
        val cur = list[index]
        val past = list[index - 1]
        val sameDay =
            DateUtil3.isSameDay(
                cur.record.beginTime * 1000L,
                past.record.beginTime * 1000L
            )
        // Only adjacent items are compared, so two same-day runs split by another day each get
        // their own header.
        return !sameDay
    }

    /**
     * The scroll direction is not used, and the request carries no position of its own.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MeetingHomeListReq? {
        val req = MeetingHomeListReq(
            originRequest = true
        )
        return req
    }

    override fun refreshParam(): MeetingHomeListReq {
        // Differs from the load-more request only by setting firstSearch to false explicitly.
        return MeetingHomeListReq(
            originRequest = true,
            firstSearch = false,
        )
    }
}

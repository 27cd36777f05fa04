/*
 * Shows the calendars the user follows as a paged list and lets them search, create a public
 * calendar, or open one. The view model from initViewModel loads each page, createCells makes one
 * FollowCalendarCell per entry, and checkNoMore and getOffset read isEnd and nextStart from the
 * same reply. The searchMode flag decides what the top bar shows and what back does;
 * enterSearchMode and exitSearchMode are the only places that flip it. A calendar created through
 * request code 201 leaves its key in highlightKey, and the next onDataLoaded scrolls to that cell,
 * highlights it and clears the key.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookCreateFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookCreatePublicFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.AnimRes2
import unnamed.BaseCell
import unnamed.BytesUtil
import unnamed.CalendarSubscribeViewModel
import unnamed.DimenRes6
import unnamed.FollowCalendarCell
import unnamed.LayoutItemFactory
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.StringRes9
import unnamed.ViewHighlighter

/**
 * 查看/管理订阅的日历
 */
class CalendarSubscribeSharedFragment : EasyListFragment<CalendarCgi.GetFollowCalendarListReq, CalendarCgi.GetFollowCalendarListRsp>() {

    /**
     * True between enterSearchMode and exitSearchMode; read by the back key and
     * updateTopBarButtons.
     */
    private var searchMode = false
    private lateinit var searchViewModel: CalendarSubscribeViewModel
    /**
     * Key of a newly created calendar waiting to be highlighted; empty means nothing to highlight.
     */
    private var highlightKey = ""

    init {
        enableLoadMore = true
    }

    /**
     * Returns true to consume the back key when it only closes search, so the page stays open.
     */
    override fun handleBackKeyClicked(): Boolean {
        if (searchMode) {
            exitSearchMode()
            return true
        }
        return super.handleBackKeyClicked()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        adapter.emptyCell = LayoutItemFactory()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        (activity as? SuperActivity)?.adjustSystemStatusBar(
            null,
            WwUtil.getColor(DimenRes6.status_bar_color),
            true
        )

        view?.setBackgroundColor(WwUtil.getColor(ResourceIds10.pageBackground))

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, id: Int) {
                when (id) {
                    1 -> exitSearchMode()
                    16 -> enterSearchMode()
                    128 -> launchCreatePublic()
                }
            }
        })
        updateTopBarButtons()
    }

    override fun initViewModel(): EasyViewModel<CalendarCgi.GetFollowCalendarListReq, CalendarCgi.GetFollowCalendarListRsp> {
        // Kept as a typed field so the search watcher can call onSearchKeyChanged on the same
        // instance the list loads from.
        searchViewModel = ViewModelProvider(this).get(CalendarSubscribeViewModel::class.java)
        return searchViewModel
    }

    override fun checkNoMore(
        data: CalendarCgi.GetFollowCalendarListRsp,
        refresh: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // Paging stops as soon as the server marks this reply as the last page.
        return data.isEnd
    }

    override fun createCells(
        data: CalendarCgi.GetFollowCalendarListRsp,
        refresh: Boolean
    ): MutableList<BaseCell<*>> {
        val result = mutableListOf<BaseCell<*>>()
        // A null lists field yields no cells, not an error.
        data.lists?.forEach { calendar ->
            result.add(FollowCalendarCell(calendar) { model ->
                activity?.let {
                    // Request code 200 brings the result back to onActivityResult, which reloads
                    // the list.
                    CalendarBookDetailNewFragment.startForResult(
                        it,
                        CalendarBookDetailNewFragment.Params(BytesUtil.bytesToString(model.calId)),
                        200
                    )
                }

            })
        }
        return result
    }

    override fun getOffset(
        data: CalendarCgi.GetFollowCalendarListRsp,
        refresh: Boolean
    ): Any? {
        // The server's nextStart becomes the offset for the next page.
        return data.nextStart
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): CalendarCgi.GetFollowCalendarListReq? {
        // A new request each time; this method sets no fields on it.
        return CalendarCgi.GetFollowCalendarListReq()
    }

    private fun launchCreatePublic() {
        activity?.let {
            CalendarBookCreatePublicFragment.start(it, 201)
        }
    }

    /**
     * Also used for top bar button 1, so outside search it acts as the page's back action.
     */
    private fun exitSearchMode() {
        if (searchMode) {
            searchMode = false
            topBarView.setNoneSearchMode()
            updateTopBarButtons()
        } else {
            // Outside search this leaves the page instead of changing the bar.
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the entry transition with the same pair of animations onBackClick uses when
        // leaving.
        activity?.overridePendingTransition(AnimRes2.enterAnim, AnimRes2.exitAnim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 comes from the detail page; any OK result triggers a full reload.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            onDataRefresh()
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            highlightKey = CalendarBookCreateFragment.getDataExtra(data)
            onDataRefresh()
        }
    }

    override fun onBackClick() {
        activity?.overridePendingTransition(AnimRes2.enterAnim, AnimRes2.exitAnim)
        super.onBackClick()
    }

    /**
     * The key is cleared inside the block, so a later page load after the same creation does not
     * highlight again.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()

        // 日历创建后，新建的cell增加高亮效果
        if (highlightKey.isNotEmpty()) {

            // 找到高亮cell的位置
            val highLightIndex = adapter.cells.indexOfFirst {
                // Cells store the id as bytes, so it is converted to a UTF-8 string to match the
                // key.
                it is FollowCalendarCell && it.calId.toUtf8String() == highlightKey
            }
            val highLightCell = adapter.getCell(highLightIndex)

            // 需要RecyclerView加载完成后才执行，并且加高亮动画
            recyclerView.post {
                recyclerView.scrollToPosition(highLightIndex)
                // The second post waits for the scroll to lay out and bind the row, so its view
                // holder and itemView exist before highlighting.
                recyclerView.post {
                    highLightCell?.viewHolder?.itemView?.let {
                        ViewHighlighter.highlight(it)
                    }
                }
            }

            // 最后在这里重置状态
            highlightKey = ""
            Logger3.log("CalendarSubscribeSharedFragment", "highLightIndex:$highLightIndex")
        }
    }

    private fun enterSearchMode() {
        searchMode = true
        topBarView.clearSearchKey()
        topBarView.setSearchMode(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    searchViewModel.onSearchKeyChanged(it.toString())
                }
            }
        })
        topBarView.searchView.setEditTextColor(ResourceIds10.searchTextColor.getColorRes())
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // The "no more" footer is removed after every pass, so it is never shown in this list.
        adapter.removeCell(noMoreCell)
    }

    override fun refreshParam(): CalendarCgi.GetFollowCalendarListReq {
        return CalendarCgi.GetFollowCalendarListReq()
    }

    /**
     * In search mode only button 16 is reset; otherwise the bar gets style 2, a back icon on
     * button 1 and the create label on button 2.
     */
    private fun updateTopBarButtons() {
        if (searchMode) {
            topBarView.setButton(16, 0, null)
        } else {
            topBarView.setBarStyle(2)
            topBarView.setButton(
                1,
                ResourceIds12.backIcon,
                null
            )
            topBarView.setButton(
                2,
                -1,
                WwUtil.getString(StringRes9.createButtonText)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Starts the fragment in a BaseContentActivity for a result; the empty lambda adds no
         * extras.
         */
        fun start(activity: Activity, requestCode: Int) {
            BaseContentActivity.startFragmentForResult(
                activity,
                CalendarSubscribeSharedFragment::class.java.name,
                requestCode
            ) { }
        }
    }
}

/*
 * Shows a conversation's robots in sections: a paged group section (section 1) built by
 * createCells through the base list's refresh and load-more path, and a global section (section 3)
 * that arrives separately through the view model's globalData and is inserted at the top of the
 * adapter. Search mode swaps the adapter contents for search results (section 2), keeps the
 * earlier cells in backupCells and puts them back on back press. The conversation id lives in the
 * companion object, so start must set it before the fragment opens.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol
import com.tencent.wework.msg.model.ConversationEngine
import unnamed.BaseCell
import unnamed.ColorIds
import unnamed.CommonItemViewItem
import unnamed.DecoratedSectionItem
import unnamed.DrawableIds
import unnamed.GroupSettingEngine
import unnamed.ItemViewParams
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.RobotListItem
import unnamed.RobotRequest
import unnamed.RobotResp

class RobotGuideListFragment : EasyListFragment<RobotRequest, RobotResp>() {
    /**
     * Decides whether checkNoMore ends paging, whether initTopBar skips its buttons and what
     * onBackClick does.
     */
    var searchMode: Boolean = false

    private var searchKey = ""

    /**
     * Filled by enterSearchMode with the cells shown before searching, handed back to the adapter
     * in onBackClick, then cleared.
     */
    private var backupCells: MutableList<BaseCell<*>> = mutableListOf()

    private lateinit var dataViewModel: RobotGuideViewModel

    init {
        enableLoadMore = true
    }

    override fun refreshParam(): RobotRequest {
        Logger.log("RobotGuide", "refreshParam")

        // The first group page starts at offset 0 and asks for 200 robots.
        return RobotRequest(0, 200)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()

        noMoreCell.config = {
            setContentIcon(getColorRes(ColorIds.no_more_color))
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // While searching, the top bar is in the search layout set by setSearchMode, so the normal
        // buttons are not reapplied.
        if (searchMode) {
            return
        }

        // Null when the conversation is not found; in that case the add button gets its label
        // unless the first condition below holds.
        val itemB = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        // the add button is only shown when the group and the conversation allow adding robots
        if (GroupSettingEngine.getInstance().isAllowMemberAdd() && !GroupSettingEngine.getInstance().canManage()) {
            topBarView.setButton(8, 0, 0)
        } else if (itemB == null || !itemB.isRobotAddDisabled()) {
            topBarView.setButton(8, 0, ResourceIds.robot_guide_add)
        } else {
            topBarView.setButton(8, 0, 0)
        }

        // The button ids set here (8, 16, 2, 1) are the ids the click listener below switches on.
        topBarView.setButton(16, DrawableIds.top_bar_search_icon, 0)

        topBarView.setButton(2, 0, ResourceIds.robot_guide_title)
        topBarView.setButton(1, DrawableIds.top_bar_back_icon, 0)

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topBarView: View?, id: Int) {
                when (id) {
                    16 -> {
                        enterSearchMode()
                    }

                    8 -> {
                        openRobotAdd()
                    }

                    1 -> {
                        onBackClick()
                    }
                }
            }


        })
    }

    override fun initViewModel(): EasyViewModel<RobotRequest, RobotResp> {

        // Clears the shared robotProfiles map and loads conversationId into GroupSettingEngine
        // before the view model exists.
        loadGroupMembers()

        dataViewModel = ViewModelProvider(this).get(RobotGuideViewModel::class.java)

        // Both observers use the fragment as lifecycle owner, so results only reach the handlers
        // while it is active.
        dataViewModel.globalData.observe(this, Observer(::onDataGlobalLoaded))

        dataViewModel.searchData.observe(this, Observer(::onDataSearchLoaded))

        return dataViewModel
    }

    override fun checkNoMore(data: RobotResp, append: Boolean, scrollDirection: LoadMoreDirection): Boolean {

        Logger.log("RobotGuide", "checkNoMore", searchMode)

        // Search results are not paged, so load more is always reported as finished in search
        // mode.
        if (searchMode) {
            return true
        }

        // Only an empty page ends paging; a short but non-empty page still allows one more
        // request.
        return data.dataList.isEmpty()
    }

    private fun updateEmptyView(inSearchMode: Boolean) {

        if (inSearchMode) {
            emptyCell.configure {
                setEmptyImage(getDrawableRes(DrawableIds.search_empty_image))
                setDescText(getStringRes(ResourceIds.search_empty_desc))
            }
        } else {
            emptyCell.configure {
                setEmptyImage(getDrawableRes(DrawableIds.robot_guide_empty_image))
                setDescText(getStringRes(ResourceIds.robot_guide_empty_desc))
            }
        }
    }

    override fun onBackClick() {

        if (searchMode) {
            // searchMode must be false before initTopBar runs below, or initTopBar would return
            // early and leave the search layout's buttons in place.
            searchMode = false

            enableLoadMore = true

            updateEmptyView(searchMode)

            // Restores the pre-search cells, including both the group and global sections.
            adapter.setCells(backupCells, false)

            adapter.notifyDataSetChanged()

            backupCells.clear()

            topBarView.setNoneSearchMode()

            initTopBar(topBarView)

            return
        }

        super.onBackClick()
    }

    override fun onDataLoaded() {
        Logger.log("RobotGuide", "onDataLoaded 888888")
        super.onDataLoaded()

        adapter.notifyDataSetChanged()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()

        Logger.log("RobotGuide", "onDataRefresh")

        // Each refresh also fetches the global list (offset 0, page size 100); the result comes
        // back through globalData and onDataGlobalLoaded.
        dataViewModel.requestGlobal(RobotRequest(0, 100))
    }

    override fun createCells(data: RobotResp, isLoadMore: Boolean): List<BaseCell<*>> {

        Logger.log("RobotGuide", "createCells isLoadMore", isLoadMore)

        var cells = mutableListOf<BaseCell<*>>()

        // Only the first page gets the section 1 header; load-more pages append robot items only.
        if (!isLoadMore) {
            var params = ItemViewParams(content = WwUtil.getStringRes(ResourceIds.robot_guide_group_header))

            var headerItem = CommonItemViewItem(params)

            headerItem.setConfig { }

            headerItem.withSectionId(1)
            cells.add(headerItem)
        }

        // add data list
        data.dataList.forEach {
            // Group items pass false here, while onDataGlobalLoaded builds its items with true.
            val item = RobotListItem(it, false)
            item.withSectionId(1)

            cells.add(item)
        }

        // keep the global section (section 3) already shown when the list holds robot items; the
        // old group page is replaced by the new one
        if (!isLoadMore) {
            if (adapter.getCells().any { it is RobotListItem }) {
                // For example, with a global header and two global robots on screen, those three
                // section 3 cells go in front of the new section 1 header; with no RobotListItem
                // on screen nothing is carried over.
                cells.addAll(0, adapter.getCells().filter { (it as? DecoratedSectionItem<*>)?.sectionId == 3 })
            }
        }

        return cells
    }

    private fun loadSearchResults() {

        // An empty key, such as after the text is erased, clears the list and shows the search
        // empty state without sending a request.
        if (searchKey.isEmpty()) {
            adapter.clear()

            updateEmptyView(true)

            adapter.showEmptyCell()

            return
        }

        dataViewModel.requestSearch(searchKey)
    }

    override fun getOffset(data: RobotResp, append: Boolean): Any? {
        // The offset is the adapter's full item count, headers and global cells included.
        return adapter.getItemCount()
    }

    private fun openRobotAdd() {
        val param = GroupRobotAddActivity.Param()
        param.conversationId = conversationId

        GroupRobotAddActivity.launchRobotAdd(this.activity, 1, param)
    }

    fun loadGroupMembers() {
        robotProfiles.clear()

        GroupSettingEngine.getInstance().loadConversation(conversationId)

        val memberList = GroupSettingEngine.getInstance().memberList
        memberList.forEach {
        }
    }

    companion object {
        /**
         * Shared by every instance; start writes it, and initTopBar, openRobotAdd and
         * loadGroupMembers read it.
         */
        var conversationId: Long = 0

        val robotProfiles = HashMap<Long, RobotProfileProtocol.RobotProfile>()

        fun start(activity: Activity, conversationId: Long) {
            this.conversationId = conversationId

            val clsName = RobotGuideListFragment::class.java.name

            BaseContentActivity.startFragment(activity, clsName)
        }
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): RobotRequest? {
        Logger.log("RobotGuide", "loadMoreParam")

        // Counts only RobotListItem cells whose addable is false, so headers and addable items do
        // not shift the offset: 200 such items plus one header and three addable items give
        // RobotRequest(200, 200).
        var curNum = adapter.getCells().filterIsInstance(RobotListItem::class.java)
            .filter { !it.addable }.size
        return RobotRequest(curNum, 200)
    }

    private fun onDataGlobalLoaded(data: RobotResp) {

        Logger.log("RobotGuide", "onData2Loaded")

        val cells = mutableListOf<BaseCell<*>>()

        var params = ItemViewParams(content = WwUtil.getStringRes(ResourceIds.robot_guide_global_header))

        var headerItem = CommonItemViewItem(params)
        headerItem.withSectionId(3)
        cells.add(headerItem)

        data.dataList.forEach {
            val item = RobotListItem(it, true)
            item.withSectionId(3)
            cells.add(item)
        }

        // The global section goes above everything else, with its own section 3 header; a refresh
        // replaces the one shown before.
        adapter.getCells().filter { (it as? DecoratedSectionItem<*>)?.sectionId == 3 }.forEach { adapter.removeCell(it) }
        // Index 0 puts the global section above the group section.
        adapter.insertAll(0, cells)

        scrollToStartProcess(true, LoadMoreDirection.BOTTOM)
    }

    private fun onDataSearchLoaded(data: RobotResp) {

        // An empty result shows the search empty state instead of a section 2 header with no
        // items.
        if (data.dataList.isEmpty()) {
            updateEmptyView(true)

            adapter.showEmptyCell()

            return
        }

        val cells = mutableListOf<BaseCell<*>>()

        val params = ItemViewParams(content = WwUtil.getStringRes(ResourceIds.robot_guide_search_header))

        val headerItem = CommonItemViewItem(params)
        headerItem.withSectionId(2)
        cells.add(headerItem)

        // add data list
        data.dataList.forEach {
            val item = RobotListItem(it, false)
            item.withSectionId(2)
            cells.add(item)
        }

        // Replaces everything on screen with section 2; the pre-search cells survive only in
        // backupCells.
        adapter.setCells(cells, false)

        adapter.notifyDataSetChanged()
    }

    fun enterSearchMode() {
        searchMode = true
        searchKey = ""
        backupCells.clear()
        // Taken before the adapter changes so onBackClick can restore exactly what was shown.
        backupCells.addAll(adapter.getCells())
        // Stays off until onBackClick turns it back on, so scrolling through search results asks
        // for no further pages.
        enableLoadMore = false

        updateEmptyView(searchMode)

        adapter.showEmptyCell()

        topBarView.setSearchMode(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                searchKey = s.toString()
                // Every text change sends a new search, and each searchData result replaces the
                // one shown before.
                loadSearchResults()
            }
        })

        topBarView.clearSearchKey()
    }
}

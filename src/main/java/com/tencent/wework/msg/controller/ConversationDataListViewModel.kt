/*
 * Builds the message tab's conversation list as cell data and wires each conversation cell's tap
 * and long-press behaviour. load() calls buildCellDataList(), which fetches items from the engine,
 * filters them by the current folder id and label config, moves the header items held in
 * filterList to the front, and reuses cached cell data per item. load() then attaches listeners
 * and hands the list either to the fragment's view-model manager or to listLiveData, depending on
 * a flag. The long-press handler assembles a popup whose entries depend on
 * getConversationMenuTypes(), and several callbacks call load() again to refresh. The fragment
 * must be assigned before resetLabelConfig() or any load runs.
 */
package com.tencent.wework.msg.controller

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.android.support.util.CostTimeHelper
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import com.tencent.wework.common.list.datalist.data.AdapterUpdateMode
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.PopWindowDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.conversation.ConversationCellData
import com.tencent.wework.msg.controller.conversation.ConversationDataCell
import com.tencent.wework.msg.controller.conversation.IndustryNewsConversationCellData
import com.tencent.wework.msg.controller.conversation.RelaxModeHeaderConversationCellData
import com.tencent.wework.msg.controller.conversation.RelaxModeHeaderConversationDataCell
import com.tencent.wework.msg.debug.ConversationLabelConfig
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.AppConfig
import unnamed.ConfigManager2
import unnamed.ConversationFlagsHelper
import unnamed.ConversationInfo2
import unnamed.ConversationMenu
import unnamed.CountSummaryItem
import unnamed.DebugConfigHelper
import unnamed.DebugSwitches
import unnamed.ClickThrottleListener
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.OpenApiEngine
import unnamed.RelaxModeFactory
import unnamed.ResourceIds11
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.configure

/**
 * 消息界面, 会话列表界面
 */
open class ConversationDataListViewModel : CommonDataListViewModel() {

    /**
     * Backing holder for itemsLiveData; load() writes it only when ConversationFlagsHelper is
     * disabled.
     */
    private val listLiveData = MutableLiveData<List<ListItem5>>()
    /**
     * Header items forced to the top by applyPinnedItems(). It stays null unless
     * resetLabelConfig() ran with no folder id, and each non-empty filterConversationList() pass
     * refills it with an optional relax-mode header and a marked-count summary.
     */
    private var filterList: MutableList<ConversationItem>? = null
    /**
     * Size of the list after pinning in the latest buildCellDataList() call; a change from the
     * previous value is logged.
     */
    var lastConversationCount = 0
        private set

    private var customView: View? = null
    /**
     * Time of the latest tap that passed the throttle, in epoch milliseconds.
     */
    private var lastItemClickTime: Long = 0
    /**
     * Opens conversations, hosts popups, supplies the folder id and receives the list; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: ConversationListFragmentV2
    /**
     * Folder being shown, copied from the fragment in resetLabelConfig(). Null means the top-level
     * list, which switches filtering to hide rules and enables the pinned header items.
     */
    var conversationId: ConversationID? = null
        private set
    /**
     * Working list, replaced on each build by the filtered and pinned result.
     */
    private var conversationList: MutableList<ConversationItem> = mutableListOf()
    /**
     * Cell data keyed by ConversationItem equality, carried from one build to the next so an
     * unchanged item keeps the same cell object; entries for items absent from the latest build
     * are dropped.
     */
    private var cellDataCache: MutableMap<ConversationItem, ConversationCellData> = mutableMapOf()
    /**
     * Active label filter; when set it restricts which items pass filtering and turns off header
     * pinning. The label cells' callbacks replace it.
     */
    private var labelConfig: ConversationLabelConfig? = null
    /**
     * Debug condition grid, built lazily once and prepended on each debug label build.
     */
    private var headerCellData: ListItem5? = null
    /**
     * Label selector cell, built lazily and reused until resetLabelConfig() clears it.
     */
    private var labelConfigCellData: ListItem5? = null

    /**
     * Exposes the mutable holder so load() can set its value; itemsLiveData returns the same
     * object as read-only LiveData.
     */
    fun getItemsLiveData(): MutableLiveData<List<ListItem5>> {
        return listLiveData
    }

    override val itemsLiveData: LiveData<List<ListItem5>>
        get() = listLiveData

    /**
     * fragment is lateinit, so resetLabelConfig() and any load must run only after it is assigned.
     */
    init {
        // Chosen before any list is published, so the base class uses this adapter update mode
        // from the first build.
        updateMode = AdapterUpdateMode.NOTIFY

        // Records first-render launch timing the first time a conversation cell is bound; because
        // the stored value is set to the current time, which is at least 1, every later bind skips
        // the block.
        fun reportRunOnce() {
            if (ILaunch.launchInfo.mainConversationFirstRender < 1L) {
                ILaunch.launchInfo.mainConversationFirstRender = System.currentTimeMillis()
                CostTimeHelper.getInstance().recordCostDefault("<startup_core>", "coreFirstDataLoad")
                // Stores the cost returned for the main list render in the launch detail.
                PerformanceMonitor.launchDetail.mainConversationListDataRender =
                    CostTimeHelper.getInstance().recordCostDefault("<startup_main>",
                        "mainConversationListDataRender")
                Logger3.info(logTag, "launchStatistic bindView")
            }
        }

        // Registers the cell built for ConversationCellData; the anonymous subclass calls
        // reportRunOnce() after each normal bind.
        this.cellTypeMap[ConversationCellData::class.java] = {
            object : ConversationDataCell(this as ConversationCellData) {
                override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
                    super.onBindViewHolder(viewHolder)
                    reportRunOnce()
                }
            }
        }
        // Registers the cell for the relax-mode header row that filterConversationList() may
        // insert.
        this.cellTypeMap[RelaxModeHeaderConversationCellData::class.java] = {
            RelaxModeHeaderConversationDataCell(this as RelaxModeHeaderConversationCellData)
        }
    }


    /**
     * Attaches tap and long-press handlers to a cell's content view. load() calls it for each
     * conversation and relax-mode header cell on every build, and each setter replaces the
     * listener set by the previous build.
     */
    private fun bindCellListeners(f: ListItem5) {
        f.contentView.setOnClickListener(object : ClickThrottleListener() {
            override fun onThrottledClick(view: View?) {
                super.onThrottledClick(view)
                // Records the tap time both locally and in AppConfig before opening the
                // conversation.
                lastItemClickTime = System.currentTimeMillis()
                AppConfig.lastClickTime = System.currentTimeMillis()

                // A relax-mode header opens its ConversationInfo2 item; a cell of any other type
                // does nothing.
                conversationItemOf(f)?.also { item ->
                    Logger3.debug(logTag, "onItemClick", f.id)
                    fragment.openConversation(item, null, false)
                }
            }
        })


        f.contentView.configure {
            // Returns false, leaving the press unhandled, when the cell is not a regular
            // conversation cell, has no item, or the engine no longer finds the item's id.
            setOnLongClickListener { view ->
                val cellData = f.takeIf { it is ConversationCellData } ?: return@setOnLongClickListener false

                val item = conversationItemOf(cellData) ?: return@setOnLongClickListener false
                // Looks the id up again in the engine so a stale cell whose conversation is gone
                // shows no menu.
                ConversationEngine.getInstance().findItemByRemoteId(item.id) ?: return@setOnLongClickListener false

                Logger3.debug(logTag, "onItemLongClick", item.id)

                // Entries are appended in a fixed order: read state, stick, mark, hide, debug.
                val actionItemList = ArrayList<PopWindowDialogUtil.ActionItem>()

                val myConId = item.id
                // Adds exactly one toggle: mark unread when nothing is unread, otherwise mark
                // read.
                fun bindClearRun(item: ConversationItem) {
                    // 添加"标为已读/未读"菜单项
                    fun runActions() {
                        // Only an unreadCount of exactly 0 picks mark-unread; any other value
                        // picks mark-read.
                        if (item.unreadCount == 0) {
                            val s = WwUtil.getString(ResourceIds11.conversation_list_mark_unread)
                            actionItemList.add(PopWindowDialogUtil.ActionItem(s, Runnable {
                                // Does nothing when the item carries no underlying Conversation.
                                if (item.conversation != null) {
                                    ConversationService.getService().MarkUnread(item.conversation)
                                    // The event name follows the chat kind, tested in order:
                                    // single, group, neither app nor open app, then app.
                                    when {
                                        item.isSingleChat -> SS.reportCount(79505882, "set_single_unread", 1)
                                        item.isGroupChat -> SS.reportCount(79505882, "set_group_unread", 1)
                                        !item.isAppConversation(true) && !item.isOpenApp ->
                                            SS.reportCount(79505882, "set_others_unread", 1)
                                        else -> SS.reportCount(79505882, "set_app_unread", 1)
                                    }
                                    ConversationUtil.reportRemoteIdStat(item.conversationID, "message_unread")
                                }
                            }))
                        } else {
                            val s = WwUtil.getString(ResourceIds11.conversation_list_mark_read)
                            actionItemList.add(PopWindowDialogUtil.ActionItem(s, Runnable {
                                if (item.conversation != null) {
                                    ConversationService.getService().MarkReaded(item.conversation)
                                    when {
                                        item.isSingleChat -> SS.reportCount(79505882, "set_single_read", 1)
                                        item.isGroupChat -> SS.reportCount(79505882, "set_group_read", 1)
                                        !item.isAppConversation(true) && !item.isOpenApp ->
                                            SS.reportCount(79505882, "set_others_read", 1)
                                        else -> SS.reportCount(79505882, "set_app_read", 1)
                                    }
                                    ConversationUtil.reportRemoteIdStat(item.conversationID, "message_read")
                                }
                            }))
                        }
                    }

                    when {
                        // Types 0 to 4 and 6 always get the toggle; any other type gets it only if
                        // the menu types contain 4, which getConversationMenuTypes() adds when
                        // shouldShowUnreadMark() is true.
                        item.conversationType == 0 ||
                        item.conversationType == 1 ||
                        item.conversationType == 2 ||
                        item.conversationType == 3 ||
                        item.conversationType == 4 ||
                        item.conversationType == 6 -> runActions()

                        WwUtil.containsInt(getConversationMenuTypes(item), 4) -> runActions()
                    }
                }

                bindClearRun(item)

                // For the item with this remote id, the stickied state lives in ConfigManager2
                // rather than on the item; the flag read here only picks the menu label.
                val isMyOtherCropItem = (item.remoteId == 10049L)
                val isStickiedGid = (ConfigManager2.get().isStickiedGid)
                Logger3.warn(logTag, "isStickiedGid:$isStickiedGid,isMyOtherCropItem:$isMyOtherCropItem")
                // Shared action behind the stick or unstick entry; with no network it only shows a
                // toast.
                val stickiedObserver = Runnable {
                    if (!NetworkUtil.isNetworkConnected()) {
                        ToastUtil2.showWithDuration(ResourceIds11.stick_conversation_no_network, 1)
                    } else {
                        // On errorCode 0 the fragment receives a start and then a stop for the
                        // same code; other codes are ignored.
                        val a1 = ISetConversationTopCallback { errorCode, _ ->
                            if (errorCode == 0) {
                                fragment.dispatchHandlerStart(109)
                                fragment.dispatchHandlerStop(109)
                            }
                        }

                        if (isMyOtherCropItem) {
                            // Re-reads the config when the action runs rather than using the value
                            // captured at press time, and flips it before the engine call, so the
                            // config changes whatever the engine result.
                            val stickied = ConfigManager2.get().isStickiedGid
                            Logger3.warn(logTag, "isStickiedGid:$stickied,set To:${!stickied}")
                            ConfigManager2.get().setStickiedGid(!stickied)
                            if (stickied) {
                                SS.reportCount(79505882, "cancel_topsession", 1)
                            }
                            ConversationEngine.getInstance().setStickied(myConId, !stickied, a1)

                        } else {
                            if (item.isUnread) {
                                SS.reportCount(79505882, "cancel_topsession", 1)
                            }
                            // The requested stickied value is the negation of item.isUnread, the
                            // same property that picks the label below.
                            val z = !item.isUnread
                            ConversationEngine.getInstance().setStickied(myConId, z, a1)

                        }
                    }
                }

                when {
                    (WwUtil.toIntList(getConversationMenuTypes(item)).contains(1)) -> {
                        //动作1
                        when {
                            // The stick entry appears only when menu type 1 is present; its label
                            // follows the config flag for the special item and item.isUnread for
                            // every other item.
                            isMyOtherCropItem -> {
                                val s = WwUtil.getString(
                                    when {
                                        isStickiedGid -> ResourceIds11.conversation_list_item_unstickied
                                        else -> ResourceIds11.conversation_list_item_stickied_gid
                                    }
                                )
                                actionItemList.add(PopWindowDialogUtil.ActionItem(s, stickiedObserver))
                            }
                            else -> {
                                val s = WwUtil.getString(when {
                                    item.isUnread -> ResourceIds11.conversation_list_item_unstickied
                                    else -> ResourceIds11.conversation_list_item_stickied
                                })
                                actionItemList.add(PopWindowDialogUtil.ActionItem(s, stickiedObserver))
                            }
                        }
                    }
                }

                // The mark entry needs both the engine feature switch and menu type 3;
                // getConversationMenuTypes() as shown adds only 1, 2, 4 and 5, so this entry
                // depends on an override.
                val b = ConversationEngine.isFeatureEnabled()
                when {
                    (b && WwUtil.toIntList(getConversationMenuTypes(item)).contains(3)) -> {
                        when {
                            // Folders and special items get no mark entry.
                            item.isFolder -> {

                            }
                            item.isSpecialItem -> {

                            }
                            else -> {
                                val s = WwUtil.getString(
                                    when {
                                        item.isMarkedConversation -> ResourceIds11.conversation_list_cancel_mark
                                        else -> ResourceIds11.conversation_list_set_mark
                                    }
                                )
                                val a1 = Runnable {
                                    // The event name is chosen from the state before the toggle.
                                    if (item.isMarkedConversation) {
                                        ConversationUtil.reportRemoteIdStat(item.conversationID, "message_unmark")
                                    } else {
                                        ConversationUtil.reportRemoteIdStat(item.conversationID, "message_mark")
                                    }
                                    // Requests the opposite mark state; status 0 reloads the list,
                                    // any other status shows a failure toast, and both cases then
                                    // go through reportMarkResult().
                                    ConversationEngine.getInstance().setConversationMark(
                                        item.conversation, !item.isMarkedConversation,
                                        object : ICreateConversationCallback {
                                            override fun onResult(status: Int, conv: Conversation?) {
                                                when (status) {
                                                    0 -> load()
                                                    else -> ToastUtil2.showToast(ResourceIds11.set_mark_failed)
                                                }
                                                reportMarkResult(status, conv)
                                            }
                                        }
                                    )
                                }
                                actionItemList.add(PopWindowDialogUtil.ActionItem(s, a1))
                            }
                        }
                    }
                }
                when {
                    (WwUtil.toIntList(getConversationMenuTypes(item)).contains(2)) -> {
                        //动作2
                        val s = WwUtil.getString(ResourceIds11.conversation_list_item_removed)
                        // Hide action; the base menu types always include 2, so every conversation
                        // that gets a menu has this entry.
                        val b1 = Runnable {
                            fun hide() {
                                if (!NetworkUtil.isNetworkConnected()) {
                                    ToastUtil2.showWithDuration(ResourceIds11.hide_conversation_no_network, 1)
                                } else {
                                    // Emergency notifications and the 10230 room also dismiss the
                                    // floating emergency window before hiding.
                                    if (item.isEmergencyNotify || item.is10230Room()) {
                                        FloatWindowUtils.getInstance().dismissEmergencyNotify()
                                    }

                                    // Unread non-folder, non-starred items are marked read before
                                    // the removal request.
                                    if (!item.isFolder && item.isUnreadFlag && !item.isStarredItem) {
                                        ConversationEngine.getConversationService()
                                            .MarkReaded(item.conversation)
                                    }
                                    ConversationUtil.reportConversationStat(myConId, "message_hide")
                                    ConversationEngine.getInstance()
                                        .removeConversation(myConId, object : IHideConversationCallback {
                                            override fun onResult(status: Int, conv: Conversation?) {
                                                // After a successful hide, an item with isUnread set
                                                // is unstickied with no callback, and for the
                                                // special item the stickied config flag is cleared
                                                // if it was set.
                                                if (status == 0) {
                                                    if (item.isUnread) {
                                                        val unReadToo = false
                                                        ConversationEngine.getInstance().setStickied(myConId, unReadToo, null)
                                                    }

                                                    if (isMyOtherCropItem) {
                                                        val setting = ConfigManager2.get()
                                                        val b = setting.isStickiedGid
                                                        if (!b) return
                                                        ConfigManager2.get().setStickiedGid(false)
                                                    }
                                                }
                                            }
                                        })
                                }
                            }

                            hide()
                        }
                        actionItemList.add(PopWindowDialogUtil.ActionItem(s, b1))
                    }
                }
                when {
                    // Debug mode adds an entry that opens ConversationMenu anchored to the pressed
                    // view.
                    DebugSwitches.isDebugMode -> {
                        val s = WwUtil.getString("Debug")
                        val c1 = Runnable {
                            ConversationMenu.showConversationMenu(this@configure.context, item, view)
                        }
                        actionItemList.add(PopWindowDialogUtil.ActionItem(s, c1))
                    }
                }

                when {
                    // Returns false only when the menu-type array is empty. Otherwise the popup is
                    // shown on the content view if the fragment has an activity, and the press is
                    // consumed either way.
                    WwUtil.isEmptyArray(getConversationMenuTypes(item)) -> false
                    else -> {
                        fragment.activity?.also { activity ->
                            PopWindowDialogUtil.showPopup(activity, this@configure, actionItemList)
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * After the base reset, asks the fragment to load from the bottom.
     */
    override fun onReset() {
        super.onReset()
        fragment.onLoadMore(LoadMoreDirection.BOTTOM)
    }

    /**
     * Called after every mark request from the long-press menu, whatever the status; only status 0
     * with a non-null result continues, and the event follows the conversation's resulting mark
     * state.
     */
    open fun reportMarkResult(status: Int, conv: Conversation?) {
        if (status != 0) return
        val conversation = conv ?: return
        if (conversation.IsMarked()) {
            SS.reportEvent(79505669, "mark_diag", 1)
            when {
                // Group is checked before single, so at most one of these extra events fires.
                ConversationItem.isGroupConversation(conversation) -> SS.reportEvent(79505669, "mark_diag_g", 1)
                ConversationItem.isSingleConversation(conversation) -> SS.reportEvent(79505669, "mark_diag_s", 1)
            }
        } else {
            SS.reportEvent(79505669, "unmark_diag_w", 1)
        }
    }

    /**
     * Rebuilds the whole list and publishes it. The mark and label callbacks call it again, and it
     * sets LiveData.value, so it has to run on the main thread.
     */
    override fun load() {
        val begin = System.currentTimeMillis()
        val list = buildCellDataList()

        // Listeners are bound on every build, including cached cell data reused from the previous
        // build.
        list.forEach {
            when (it) {
                is RelaxModeHeaderConversationCellData, is ConversationCellData -> {
                    bindCellListeners(it)
                }
                else -> {}
            }
        }
        when {
            // With the flag on, the list goes to the fragment's view-model manager and
            // listLiveData is left untouched.
            ConversationFlagsHelper.isEnabled() -> {
                fragment.viewModelManager.onCellDataChanged(list, false)
                Logger3.info(logTag, "Get conversation list cost", System.currentTimeMillis() - begin)
            }
            else -> {
                getItemsLiveData().value = list
                Logger3.info(logTag, "requestData end", System.currentTimeMillis() - begin)
            }
        }
    }

    /**
     * Copies the folder id from the fragment. Only a null id creates a fresh filterList; a
     * non-null id leaves any earlier filterList in place. Load-more is turned off, the label
     * config is reloaded for the folder, and the cached label cell is cleared so the next build
     * creates it again.
     */
    fun resetLabelConfig() {
        conversationId = fragment.folderId
        if (conversationId == null) {
            filterList = ArrayList()
        }
        fragment.recyclerViewManager.loadMoreEnabled = false
        labelConfig = ConversationFlagsHelper.getLabelConfig(conversationId)
        labelConfigCellData = null
    }

    /**
     * Maps a cell back to its item: regular cells to their item, relax-mode headers to their
     * conversation, anything else to null.
     */
    private fun conversationItemOf(iua1: ListItem5): ConversationItem? {
        return when (iua1) {
            is ConversationCellData -> iua1.item
            is RelaxModeHeaderConversationCellData -> iua1.conversation
            else -> null
        }

    }

    /**
     * A non-null view becomes the first cell on the next build; null removes it.
     */
    fun setHeaderView(customView: View?) {
        this.customView = customView
    }

    /**
     * Returns the items to show, in source order. External and cross-corp folders skip all
     * filtering and return the engine's own lists; every other case filters convList item by item
     * and refills filterList.
     */
    open fun filterConversationList(convList: MutableList<ConversationItem>): MutableList<ConversationItem> {

        if (ConversationItem.isExternalFolderId(conversationId)) {
            return ConversationEngine.getInstance().externalConversationItems
        }

        if (ConversationItem.isCrossCorpFolderId(conversationId)) {
            return ConversationEngine.getInstance().crossConversationItems
        }

        val startTime = System.currentTimeMillis()
        val list = mutableListOf<ConversationItem>()
        // An empty input returns before filterList is touched, so headers from the previous pass
        // stay in it.
        if (WwUtil.isEmptyList(convList)) return list

        // Paired with clearHideAppIdConfig below around the filter pass; the early returns above skip
        // both.
        OpenApiEngine.refreshHideAppIdConfig()
        // Both settings are read once per pass and passed to shouldHideInList() for each item.
        val isEnabled = ConversationEngine.isConvergeEnabled()
        val s = ConfigManager2.get()
        val isMergedShieldconv = s.isMergedShieldConversation

        filterList?.apply {
            clear()
            // The relax-mode header is added first so applyPinnedItems() places it at index 0.
            if (RelaxModeFactory.get().isRelaxModeEnabled) {
                add(ConversationInfo2())
            }
        }

        ConversationEngine.getInstance().getMarkedCount().also { markedCount ->
            fun handleCons(item: ConversationItem) {
                when {
                    // The top-level list drops items its hide rules reject and items flagged
                    // isFilteredOut; inside a folder only items matching the folder id remain.
                    // Every item must also pass isConversationVisible().
                    conversationId == null && item.shouldHideInList(isEnabled, isMergedShieldconv) -> return
                }
                val currentId = conversationId
                when {
                    currentId != null && !item.matchesConversationId(currentId) -> return
                    conversationId == null && item.isFilteredOut -> return
                    !KTConversationEngine.isConversationVisible(item, conversationId) -> return
                }
                when {
                    // Without a label config every item that got this far is kept.
                    labelConfig == null -> {
                        list.add(item)
                    }
                    else -> {
                        val filterFunction = labelConfig?.mFilterFunction
                        // A passing filter function adds the item once. Otherwise the item is
                        // added once for each mCons entry whose text contains its remote id; for
                        // example, remote id 12 is contained in both "12" and "120", so it is
                        // added twice.
                        if (filterFunction != null && filterFunction.invoke(item)) {
                            list.add(item)
                            return
                        }
                        labelConfig?.mCons?.forEach { str ->
                            if (str.contains(item.remoteId.toString())) {
                                list.add(item)
                            }
                        }
                    }
                }
            }

            for (item in convList) {
                if (item == null) continue
                //跳过不需要显示的会话
                handleCons(item)
            }
            when {
                // A summary holding the marked count follows the relax header only when the count
                // is positive, e.g. 3 marked adds one summary item.
                markedCount > 0 -> filterList?.add(CountSummaryItem(markedCount))
            }
        }
        OpenApiEngine.clearHideAppIdConfig()
        Logger3.debug(logTag, "conversation list filtering cost", System.currentTimeMillis() - startTime
            , convList.size)

        return list
    }

    /**
     * Cell order is: custom header view, label cell, then one cell per item. When the debug label
     * switch is on, the label cell moves to the front and the debug grid goes before it.
     */
    fun buildCellDataList(): MutableList<ListItem5> {
        fun applyLabelModel(dataList: MutableList<ListItem5>) {
            // The label cell is created once and kept until resetLabelConfig() clears it; its
            // callback swaps the config, rebuilds through load() and posts an update event.
            val label = labelConfig ?: return
            when {
                labelConfigCellData == null -> {
                    labelConfigCellData = ConversationFlagsHelper.applyConversationLabel(conversationId
                        , label) { c ->
                        labelConfig = c
                        load()
                        WwUtil.getEventCenter().post("event_topic_conversation_list_updata", 100, 0, 0, null)
                    }
                }
            }
            labelConfigCellData?.also {
                dataList.add(it)
            }
        }

        val startTime = System.currentTimeMillis()
        val dataList = mutableListOf<ListItem5>()
        val convItemList: List<ConversationItem>? = fetchConversationItems()
        Logger3.info(logTag, conversationList.size, convItemList?.size)
        // Cleared and refilled before filtering; the filter may return a different list, which
        // then replaces it.
        conversationList.clear()
        conversationList.addAll(WwUtil.toUnemptyList(convItemList))
        conversationList = filterConversationList(conversationList)

        // Pinning works on a copy, so later clears of conversationList never touch the engine's
        // folder lists.
        val list4 = applyPinnedItems(WwUtil.toUnemptyList(conversationList))
        conversationList = list4

        // The previous count is kept for the change log below; e.g. 10 items before and 12 now
        // logs 12.
        val lastCons = lastConversationCount
        lastConversationCount = WwUtil.sizeOf(list4)
        fun debugChanges() {
            when {
                lastCons != lastConversationCount -> {
                    Logger3.debug(logTag, "getAllConversationCellData", lastConversationCount)
                }
            }
        }

        debugChanges()

        when {
            hasCustomView() -> customView?.also {
                dataList.add(CustomViewCellData(it))
            }
        }
        applyLabelModel(dataList)
        // Holds only the items of this build and replaces cellDataCache after the loop, so cells
        // for removed items are dropped and the cache never outgrows the current list.
        val cachedCellDataMap: MutableMap<ConversationItem, ConversationCellData> = mutableMapOf()
        list4.forEach { conItem ->
            fun addCellData(cellData: ConversationCellData) {
                cachedCellDataMap[conItem] = cellData
                dataList.add(cellData)
            }
            when {
                // Relax-mode headers are created on every build and never cached.
                conItem is ConversationInfo2 -> {
                    dataList.add(RelaxModeHeaderConversationCellData(conItem))
                }
                else -> when {
                    // A cached cell is reused even if the item has since become an industry-news
                    // item, because the type check runs only for items without a cached cell.
                    cellDataCache.containsKey(conItem) -> {
                        addCellData(cellDataCache[conItem]!!)
                    }
                    else -> {
                        when {
                            conItem.isIndustryNewsNative -> {
                                addCellData(IndustryNewsConversationCellData(conItem))
                            }
                            else -> {
                                addCellData(ConversationCellData(conItem))
                            }
                        }
                    }
                }
            }
        }
        cellDataCache.clear()
        cellDataCache.putAll(cachedCellDataMap)
        Logger3.info(
            logTag,
            "Get conversation list cost",
            System.currentTimeMillis() - startTime,
            dataList.size
        )

        when {
            // Added last because addExtraHeaderCells() reorders the finished list.
            DebugConfigHelper.shouldShowConversationLabel() -> addExtraHeaderCells(dataList)
        }
        return dataList
    }

    /**
     * Source of the raw items; a subclass can supply another list. Null is treated as empty.
     */
    open fun fetchConversationItems(): List<ConversationItem>? {
        return ConversationEngine.getInstance().getConversationItems2()
    }

    // 将置顶的头部项移到列表最前面
    private fun applyPinnedItems(list: List<ConversationItem>): MutableList<ConversationItem> {
        // Works on a copy. Pinning applies only to a non-empty list with a non-empty filterList
        // and no label config. Each header is removed wherever it is, refreshed and inserted at
        // its own index, so filterList order becomes the head order: [A, H2, B] with filterList
        // [H1, H2] gives [H1, H2, A, B]. Inserting in index order keeps every index within bounds
        // even if removal emptied the list.
        val list2 = mutableListOf<ConversationItem>()
        list2.addAll(list)

        when {
            (filterList != null && !WwUtil.isEmptyList(list2) && !WwUtil.isEmptyList(filterList) && labelConfig == null) -> {
                list2.removeAll(filterList!!)

                val size = WwUtil.sizeOf(filterList)
                for (i in 0..<size) {
                    val el = filterList!![i]
                    el.refresh()
                    list2.add(i, el)
                }
            }
        }
        return list2
    }

    /**
     * Returns at once unless debug is enabled. Otherwise it builds the label tabs cell once, moves
     * it to the front, and puts the debug grid before it, giving grid, label, then the rest.
     */
    private fun addExtraHeaderCells(itemList: MutableList<ListItem5>) {
        when {
            (!AppConfig.isDebugEnabled()) -> return
            else -> null
        }
        when (labelConfigCellData) {
            null -> {
                labelConfigCellData = DebugConfigHelper.buildConversationLabelTabs(labelConfig) { c ->
                    labelConfig = c
                    load()
                    WwUtil.getEventCenter().post("event_topic_conversation_list_updata", 100, 0, 0, null)

                }
            }
            else -> {}
        }
        labelConfigCellData?.also {
            // Removing before inserting stops the label cell from appearing twice when
            // applyLabelModel() already added it.
            itemList.remove(it)
            itemList.add(0, it)
        }
        when (headerCellData) {
            null -> {
                // Built from the fragment's context once and reused on later builds.
                headerCellData = DebugConfigHelper.buildDebugConditionGrid(fragment.context)
            }
            else -> {}
        }
        headerCellData?.also {
            itemList.add(0, it)
        }
    }

    /**
     * Collects menu types in a set so duplicates collapse: 2 always, 1 when isNotCustomRoom10051
     * is true, 5 for group-like items and 4 when an unread mark should show. The array's order is
     * not fixed, and callers only test membership. Since 2 is always present, the result is never
     * empty here.
     */
    open fun getConversationMenuTypes(convItem: ConversationItem): IntArray? {
        return WwUtil.toIntArray(HashSet<Int>().apply {
            when {
                convItem.isNotCustomRoom10051 -> add(1)
            }
            when {
                true -> add(2)
            }
            when {
                convItem.isGroupLike -> add(5)
            }
            when {
                convItem.shouldShowUnreadMark() -> add(4)
            }
        })
    }

    private fun hasCustomView(): Boolean {
        return (customView != null)
    }

    /**
     * Declared after init, so it is assigned after init runs; init reads it only inside
     * reportRunOnce(), which runs later at bind time.
     */
    private val logTag = "ConversationDataListViewModel"
}

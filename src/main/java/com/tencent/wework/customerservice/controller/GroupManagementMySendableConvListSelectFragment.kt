/*
 * Runs a multi-select screen for group conversations, hosted in BaseContentActivity, and returns
 * the chosen group remoteIds to the caller through the activity result. The companion builders
 * pack the caller's options into intent extras. initData reads them back and preselects groups,
 * and initView mounts the bottom ContactSelectView that mirrors the selection. Row clicks, the
 * select-all row, list loads and removals from the bottom view all keep two stores in step:
 * selectedItemMap, keyed by remoteId, and each ConversationData's isNeedsRefresh flag, which here
 * marks a row as selected. Confirming runs an optional suspending interceptor before it writes the
 * result extras and finishes the activity.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ActivityCallback
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.ConfigUtil
import unnamed.ContactListViewModel
import unnamed.ContactNavigator
import unnamed.ContactSelectView
import unnamed.ConversationData
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.EnterpriseCustomerEasyViewModel
import unnamed.GroupManagementConvListReq
import unnamed.GroupManagementSendableConvListRsp
import unnamed.IdRes6
import unnamed.MultiSelectCallback2
import unnamed.RepositoryViewModel6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewUtil

class GroupManagementMySendableConvListSelectFragment : GroupManagementMySendableConvListFragment() {
    
    /**
     * Main-thread scope used only by the confirm path, so the suspending interceptor can be
     * awaited before the result is written.
     */
    private val scope: CoroutineScope = MainScope() + CoroutineName(GroupManagementMySendableConvListFragment.LOG_TAG)
    /**
     * Selected groups keyed by remoteId. Its keys become the returned ids, and
     * onConversationsLoaded replaces it with a pruned copy.
     */
    private var selectedItemMap: HashMap<Long, ConversationData> = HashMap() // 选中的群列表
    /**
     * Records the first localId seen for each remoteId when a row is added to the bottom view.
     * Later contact items for that group reuse it, so a selected group keeps one localId across
     * rebuilds.
     */
    private var remoteToLocalIdMap: HashMap<Long, Long> = HashMap() // 记录已经转起过localId的remoteId
    lateinit var selectResultView: ContactSelectView
    /**
     * Holds a View visibility constant read from the intent. INVISIBLE is treated as automatic
     * mode in updateSelectResultVisibility.
     */
    private var bottomBarVisibility: Int = 0 // 底部获取bar的展示状态 0,VISIBLE  8,GONE 4,INVISIBLE
    /**
     * Rows with these remoteIds can't be toggled and are dimmed when bound. They still count
     * toward the max limit on every new selection.
     */
    private var disabledIds: List<Long> = ArrayList() // 无法选择的群ids
    private var topTipsText: String? = "" // 顶部提示文案
    private var pageTitle: String? = "" // 页面标题
    private var emptyTextNormal: String? = "" // 空状态文案
    private var emptyTextSearch: String? = "" // 搜索空状态文案
    /**
     * Zero or less means no limit. exceedsMaxLimit also needs maxLimitExceedWording to be
     * non-blank before it blocks anything.
     */
    private var maxLimit: Int = 0
    private var maxLimitExceedWording: String = ""
    private var topSelectAllText: String = ""
    private var topSelectAllTipShow: Boolean = true
    /**
     * Optional gate run before confirming; initData restores it from the intent.
     */
    var interceptor: SelectInterceptor? = null

    interface SelectInterceptor : ActivityCallback {
        /**
         * Returning true lets the selection be confirmed; false leaves the page open with nothing
         * returned.
         */
        suspend fun onIntercept(context: Activity): Boolean
    }

    /**
     * VISIBLE and GONE are applied as given. INVISIBLE shows the bottom bar only while it lists at
     * least one item. Any other value leaves the view as it is. Called after each change to the
     * selection.
     */
    fun updateSelectResultVisibility() {
        when(bottomBarVisibility) {
            View.VISIBLE -> selectResultView.visibility = View.VISIBLE
            View.GONE -> selectResultView.visibility = View.GONE
            View.INVISIBLE -> {
                if (selectResultView.selectedList.size > 0) {
                    selectResultView.visibility = View.VISIBLE
                } else {
                    selectResultView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Adds the bottom ContactSelectView to the container and wires its callbacks. A null container
     * adds nothing, and runCatching swallows any exception thrown while building it.
     * selectResultView is assigned only here, so every member that touches it needs this to have
     * run first.
     */
    fun mountMultiSelectView(container : FrameLayout?) {
        if (container == null) return
        runCatching {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            selectResultView = ContactNavigator.instance.initMultiSelectView(container.context)
            container.addView(selectResultView as View, params)
            selectResultView.setMultiSelectCallback(object :
                MultiSelectCallback2 {
                override fun onConfirm() {
                    // Runs on the main scope so onIntercept can suspend. With no interceptor or no
                    // attached activity, the selection is confirmed at once.
                    scope.launch {
                        val callback = interceptor
                        val activity = activity
                        if (activity == null || callback == null) {
                            confirmSelection()
                            return@launch
                        }
                        if (callback.onIntercept(activity)) {
                            // 拦截成功后继续，失败则终止
                            confirmSelection()
                        }
                    }
                }

                // Keeps the list in step when a group is removed from the bottom view. The group
                // leaves selectedItemMap, its row's flag and selected state are cleared, and the
                // select-all row is rebound so it recomputes its state.
                override fun onItemRemoved(item: IContactItem?) {
                    if (item != null) {
                        val data = item.payload
                        if (data is ConversationItem2) {
                            // 找到选中项对应的群并移除
                            selectedItemMap.remove(data.remoteId)
                            adapter.cells.forEach {
                                if (it is ConvCell) {
                                    val itemData = it.data as ConversationData?
                                    if (itemData != null && itemData.remoteId == data.remoteId) {
                                        itemData.isNeedsRefresh = false
                                        it.viewHolder?.itemView?.isSelected = itemData.isNeedsRefresh
                                    }
                                }
                            }
                            adapter.cells.forEach {
                                if (it is SelectAllCell) {
                                    val view = it.viewHolder?.itemView
                                    if (view is ContactListItemView) {
                                        onBindSelectAllView(view)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onSelectCountChanged(count: Int) {
                }

                // Writes the outcome into the hosting activity's own intent and returns it as
                // RESULT_OK. The extras are the search keyword when not blank, the serialized
                // filterKeywords, the selected remoteIds and a select-all flag.
                fun confirmSelection() {
                    val selectIntent = activity?.intent
                    // Select-all compares the selection size against the cell count minus two. For
                    // example, 12 cells with 10 selected groups give true, and 9 selected give
                    // false.
                    val isSelectAll = selectedItemMap.size >= adapter.cells.size - 2
                    if (!StringUtils3.isBlankString(keyword) && selectIntent != null) {
                        selectIntent.putExtra("key_search_key_done", keyword)
                    }
                    selectIntent?.putExtra("key_keywords_done", MessageNano.toByteArray(filterKeywords))
                    selectIntent?.putExtra("key_select_ids_done", selectedItemMap.keys.toLongArray())
                    selectIntent?.putExtra("key_select_all_done", isSelectAll)
                    WwUtil.hideSoftInput(activity)
                    activity?.setResult(Activity.RESULT_OK, selectIntent)
                    activity?.finish()
                }

            })
            // Confirm is left enabled whatever the selection count, so an empty selection can also
            // be confirmed and returned.
            selectResultView.setConfirmBtnAlwaysEnable(true)
            updateSelectResultVisibility()
        }
    }
    
    /**
     * Mirrors one row's selection into the bottom view. A selected row's contact item is added
     * when absent, and its localId is recorded in remoteToLocalIdMap; an unselected row's item is
     * toggled off when present. A null row does nothing. When the row lacks a conversation with a
     * positive remoteId and localId, the conversation is first fetched by remoteId and the same
     * steps run in the callback; an error code or a null result changes nothing.
     */
    fun syncConversationSelection(data: ConversationData?) {
        data ?: return
        
        val conv = data.convItem?.conversation
        if (conv == null || conv.info == null || conv.info.remoteId <= 0L || conv.localId <= 0L) {
            // Looks the group up by its remoteId alone, since no usable localId is known for it
            // yet.
            val conversationID = ConversationID(1, 0L, data.remoteId)
            ConversationManager2.instance.fetchConversationByKey(conversationID, object : ICreateConversationCallback {
                override fun onResult(errorCode: Int, conversation: Conversation?) {
                    if (errorCode == 0 && conversation != null) {
                        ConversationManager2.instance.updateConversationCache(arrayOf(conversation))
                        val updatedItem = ConversationManager2.instance.getConversationItem(conversation)
                        // Reuses a localId recorded earlier for this group, so the new contact
                        // item carries the same localId as the one added before.
                        if (remoteToLocalIdMap.containsKey(updatedItem.remoteId)) {
                            val cachedLocalId = remoteToLocalIdMap[updatedItem.remoteId]
                            if (cachedLocalId != null) updatedItem.localId = cachedLocalId
                        }
                        
                        val contactItem = MK.service(IContact::class.java).initContactItem<Any>(3, updatedItem, false)
                        
                        // Applies the result only if the fetched conversation is still the group
                        // this row was asked about. A selected row is added when absent; an
                        // unselected row is toggled off only when present.
                        if (data.remoteId == updatedItem.remoteId) {
                            if (data.isNeedsRefresh) {
                                if (!selectResultView.selectedList.contains(contactItem)) {
                                    selectResultView.containsAllItems(arrayListOf(contactItem))
                                }
                                if (!remoteToLocalIdMap.containsKey(updatedItem.remoteId)) {
                                    remoteToLocalIdMap[updatedItem.remoteId] = updatedItem.localId
                                }
                            } else if (selectResultView.selectedList.contains(contactItem)) {
                                selectResultView.toggleSelection(contactItem)
                            }
                        }
                        // Recomputed after the callback's own change. The call below covers the
                        // moment the fetch is started, before any result is applied.
                        updateSelectResultVisibility()
                    }
                }
            })
            updateSelectResultVisibility()
            return
        }
        
        // 按conversation取得对应的convItem，并创建含正确localId的联系人项
        val convItem = ConversationManager2.instance.getConversationItem(conv)
        if (remoteToLocalIdMap.containsKey(convItem.remoteId)) {
            val cachedLocalId = remoteToLocalIdMap[convItem.remoteId]
            if (cachedLocalId != null) convItem.localId = cachedLocalId
        }
        
        val contactItem = MK.service(IContact::class.java).initContactItem<Any>(3, convItem, false)
        
        // Applies the same add or remove rules as the fetch callback above, but at once, because
        // the conversation is already known locally.
        if (data.remoteId == convItem.remoteId) {
            if (data.isNeedsRefresh) {
                if (!selectResultView.selectedList.contains(contactItem)) {
                    selectResultView.containsAllItems(arrayListOf(contactItem))
                }
                if (!remoteToLocalIdMap.containsKey(convItem.remoteId)) {
                    remoteToLocalIdMap[convItem.remoteId] = convItem.localId
                }
            } else if (selectResultView.selectedList.contains(contactItem)) {
                selectResultView.toggleSelection(contactItem)
            }
        }
        updateSelectResultVisibility()
    }
    
    /**
     * A non-blank caller wording wins. Otherwise listMode 6 uses its own empty text and every
     * other mode uses the parent's.
     */
    override fun getEmptyWording(): String? = if (emptyTextNormal.isNullOrBlank()) {
            when (listMode) {
                6 -> WwUtil.getString(StringRes8.emptyWordingCommunity)
                else -> super.getEmptyWording()
            }
        } else {
            emptyTextNormal
        }
    
    override fun getSearchEmptyText(): String? = if (emptyTextSearch.isNullOrBlank()) {
            super.getSearchEmptyText()
        } else {
            emptyTextSearch
        }

    /**
     * Only a new selection of an enabled row is checked against the limit, counting current
     * selections plus disabled ids plus this one. With maxLimit 5, 3 selected and 1 disabled, the
     * total is 5 and the click proceeds. With 4 selected the total is 6, the dialog shows and
     * nothing changes. Deselecting is never limited.
     */
    override fun onItemClick(data: ConversationData, view: View) {
        if (!data.isNeedsRefresh && !disabledIds.contains(data.remoteId)) {
            val final = selectedItemMap.size + disabledIds.size + 1
            if (exceedsMaxLimit(final)) return
        }
        // Disabled rows ignore clicks and are excluded from the limit check above.
        if (disabledIds.contains(data.remoteId)) return // 不可选
        val id = data.remoteId
        // Updates the map, the row flag and the view together. It then syncs the bottom view and
        // rebinds the select-all row so it recomputes its state.
        if (data.isNeedsRefresh) { // 更新选择状态
            selectedItemMap.remove(id)
            data.isNeedsRefresh = false
            view.isSelected = false
        } else {
            selectedItemMap[id] = data
            data.isNeedsRefresh = true
            view.isSelected = true
        }
        syncConversationSelection(data) // 同步选择状态

        adapter.cells.forEach {
            if (it is SelectAllCell) {
                val view = it.viewHolder?.itemView
                if (view is ContactListItemView) {
                    onBindSelectAllView(view)
                }
            }
        }
    }
    
    /**
     * Reads the caller's options from the host intent, then hands over to the parent. activity!!
     * throws if the fragment is detached. selectResultView must already be mounted, since it is
     * lateinit and is written to here.
     */
    override fun initData() {
        val data = activity!!.intent
        if (data != null) { // 处理传参
            bottomBarVisibility = data.getIntExtra("key_bottom_bar_visibility", View.VISIBLE) // 底部按钮可见性
            
            // An absent extra gives no preselection. Ids whose conversation item can't be resolved
            // are dropped by filterNotNull.
            val selectIds = data.getLongArrayExtra("key_select_ids") ?: longArrayOf()
            
            // 批量获取对话项数据
            val convItems = selectIds.map { remoteId ->
                ConversationManager2.instance.getConversationItemByRemoteId(remoteId)
            }.filterNotNull()
            
            // 转换为ConversationData并添加到选中集合
            val convDataList = convItems.map { convItem ->
                ConversationData(convItem)
            }
            
            // Each preselected group enters selectedItemMap and the bottom view before any list
            // data arrives; onConversationsLoaded later prunes them against the loaded list.
            convDataList.forEach { convData ->
                selectedItemMap.put(convData.remoteId, convData)
                val convItem = MK.service(IContact::class.java).initContactItem<Any>(3, convData.convItem, false)
                selectResultView.setItemSelected(convItem, false)
                updateSelectResultVisibility()
            }
            
            batchMode = data.getBooleanExtra("key_is_corp_card", false) // 获取群聊卡片状态
            topTipsText = data.getStringExtra("key_select_top_tips_content") // 顶部提示文案
            pageTitle = data.getStringExtra("key_select_page_title") // 页面标题
            emptyTextNormal = data.getStringExtra("key_empty_wording_normal_str") // 空状态正常文案
            emptyTextSearch = data.getStringExtra("key_empty_wording_search_str") // 空状态搜索文案
            // An absent extra leaves no disabled ids.
            disabledIds = data.getLongArrayExtra("key_disable_ids")?.toMutableList() ?: arrayListOf() // 禁用的群ID列表
            // listMode keeps its current value when the extra is absent. It later decides the view
            // model, the empty wording and the page-entry report.
            listMode = data.getIntExtra("key_from_scene", listMode) // 场景ID
            // Absent extras give 0 and an empty wording, and either one turns the limit off.
            maxLimit = data.getIntExtra("key_max_limit", 0)
            maxLimitExceedWording = data.getStringExtra("key_max_limit_exceed_wording") ?: ""
            topSelectAllText = data.getStringExtra("key_top_select_all_string") ?: ""
            topSelectAllTipShow = data.getBooleanExtra("key_top_select_all_tip_show", true)
            
            // Bytes that fail to parse are ignored, leaving filterKeywords unchanged.
            try {
                val keywordsBytes = data.getByteArrayExtra("key_keywords")
                if (keywordsBytes != null) {
                    val keywordsList = WwCrmRoom.CRMRoomFilterKeywordList.parseFrom(keywordsBytes)
                    filterKeywords = keywordsList
                }
            } catch (e: Exception) {
            }
            val callback = PendingMethod.getFromIntent(data, "key_interceptor")
            // Anything that isn't a SelectInterceptor, or no stored callback at all, leaves
            // interceptor null, and confirm then proceeds directly.
            interceptor = callback as? SelectInterceptor
        }
        
        // Runs last, after every extra above has been applied to the fields.
        super.initData()
    }

    /**
     * Returns true and shows a one-button dialog only when a positive limit and non-blank wording
     * are both set and count is above the limit. With maxLimit 10, a count of 10 passes and a
     * count of 11 is blocked.
     */
    fun exceedsMaxLimit(count: Int): Boolean {
        if (maxLimit <= 0) return false
        if (StringUtils3.isBlankString(maxLimitExceedWording)) return false
        if (count <= maxLimit) return false
        BaseDialogUtil.showSimpleMessageDialog(activity, null, maxLimitExceedWording, WwUtil.getString(StringRes8.dialogConfirm), null)
        return true
    }

    @SuppressLint("NewApi")
    override fun initView(view: View) {
        super.initView(view)
        // Mounts the bottom view into the layout's container after the parent has set up the view.
        mountMultiSelectView(this.view?.findViewById(IdRes6.container))
    }

    /**
     * Chooses the data source by listMode: 3 or 4 get EnterpriseCustomerEasyViewModel, 6 gets
     * ContactListViewModel, and every other mode gets RepositoryViewModel6. The cast to the shared
     * request and response types is unchecked.
     */
    override fun initViewModel(): EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp> {
        return if (listMode == 4 || listMode == 3) {
            ViewModelProviders.of(this).get(EnterpriseCustomerEasyViewModel::class.java)
        } else if (listMode == 6) {
            ViewModelProviders.of(this).get(ContactListViewModel::class.java)
        } else {
            ViewModelProviders.of(this).get(RepositoryViewModel6::class.java)
        } as EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp>
    }

    /**
     * Only listMode 1, 2 and 3 report a page entry; other modes report nothing.
     */
    override fun reportPageEnter() {
        when (listMode) {
            1 -> SS.report(79503294, "staff_group_mass_send_select_group", 1)
            2 -> SS.report(79503294, "corp_group_mass_send_staff_select_group", 1)
            3 -> SS.report(79503294, "disturb_select_group", 1)
        }
    }

    /**
     * Toggles all enabled rows. The limit check uses itemCount minus two before any change, so a
     * blocked click leaves everything as it was. The bottom view is cleared first. When selecting,
     * it is rebuilt from the rows; when deselecting, the map is emptied and each enabled row's
     * flag is cleared.
     */
    override fun onSelectAllClick(view: View) {
        if (exceedsMaxLimit(adapter.itemCount - 2)) return
        selectResultView.clearSelection()
        adapter.cells.forEach {
            if (it is ConvCell) {
                val data = it.data as ConversationData
                // Disabled rows are neither added when selecting nor unflagged when deselecting.
                if (disabledIds.contains(data.remoteId)) return@forEach
                if (view.isSelected) {
                    selectedItemMap.clear()
                    data.isNeedsRefresh = false
                } else {
                    selectedItemMap[data.remoteId] = data
                    data.isNeedsRefresh = true
                    // 将ConversationData转换为IContactItem并添加到selectResultView
                    data.convItem?.let { convItem ->
                        val contactItem = MK.service(IContact::class.java).initContactItem<Any>(3, convItem, false)
                        selectResultView.setItemSelected(contactItem, false)
                    }
                }
            }
        }
        // The header flips only after the loop, because the loop reads its old state to decide
        // between selecting and deselecting.
        view.isSelected = !view.isSelected // 刷新全选按钮
        updateSelectResultVisibility()
        // Rebinding every row lets onBindConvCell re-derive each row's selected state and sync it
        // to the bottom view.
        adapter.notifyItemRangeChanged(0, adapter.cells.size)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.selectConvListLayout, container, false)
    }

    /**
     * Uses the same rule as the returned select-all flag: the selected count must be at least the
     * cell count minus two.
     */
    override fun onBindSelectAllView(view: ContactListItemView?) {
        view?.isSelected = selectedItemMap.size >= adapter.cells.size - 2
    }

    /**
     * selectedItemMap decides a row's selected state, which is then copied into the row flag.
     * Disabled rows are drawn at 0.6 alpha. Each bind syncs the row into the bottom view, which
     * may start a fetch for rows without a full conversation.
     */
    override fun onBindConvCell(view: ContactListItemView?, data: ConversationData?) {
        if (view != null) {
            view.isSelected = data != null && selectedItemMap.containsKey(data.remoteId)
            if (data != null) {
                data.isNeedsRefresh = view.isSelected
                if (disabledIds.contains(data.remoteId)) {
                    view.setItemAlpha(0.6f)
                } else {
                    view.setItemAlpha(1f)
                }
                syncConversationSelection(data) // 同步选择状态
            }
        }
    }
    
    /**
     * Rebuilds the bottom view from a newly loaded list. It keeps only groups that are already
     * selected, appear in the list and are not disabled, and a duplicated remoteId is added once.
     * Selected groups absent from the list are dropped from selectedItemMap, so they won't be
     * returned.
     */
    override fun onConversationsLoaded(conversationList: List<ConversationItem2>) {
        selectResultView.clearSelection()
        val curSelectedMap = HashMap<Long, ConversationData>()

        conversationList.filterNotNull().forEach {conversationItem2 ->
            if (!disabledIds.contains(conversationItem2.remoteId) && selectedItemMap.containsKey(conversationItem2.remoteId) && !curSelectedMap.containsKey(conversationItem2.remoteId)) {
                val convItem = MK.service(IContact::class.java).initContactItem<Any>(3, conversationItem2, false)
                selectResultView.setItemSelected(convItem, false)
                selectedItemMap.get(conversationItem2.remoteId)?.let { convData ->
                    curSelectedMap.put(conversationItem2.remoteId, convData)
                }
            }
        }
        selectedItemMap = curSelectedMap
        updateSelectResultVisibility()
    }

    override fun isCheckableMode(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Falls back to the parent's tip when the caller gave no tip text.
     */
    override fun getTipText(): String =  if (!topTipsText.isNullOrBlank()) topTipsText!! else super.getTipText()

    /**
     * When the caller's tip equals the version-specific built-in tip string, a fixed offset of
     * 93dp is used. Any other text keeps the parent's offset.
     */
    override fun getTipOffset(): Int {
            val str = when(ConfigUtil.isNewVersion()){
                true -> StringRes8.topTipsNewVersion
                false -> StringRes8.topTipsOldVersion
            }
            return if (StringUtils3.isEqual(topTipsText, BaseStringUtil.getString(str))) WwUtil.dip2px(93.0f) else super.getTipOffset()
        }

    /**
     * The caller's select-all text, empty when not supplied.
     */
    override val noResultHint: String?
        get() = topSelectAllText

    /**
     * Hides the bottom bar's container while the empty state shows.
     */
    override fun showEmpty(data: GroupManagementSendableConvListRsp) {
        super.showEmpty(data)
        ViewUtil.setVisibleOrGone(view?.findViewById<FrameLayout>(IdRes6.container), false)
    }

    /**
     * Shows the container only when the parent reports a non-empty result.
     */
    override fun checkEmptyResult(data: GroupManagementSendableConvListRsp?): Boolean {
        val empty = super.checkEmptyResult(data)
        ViewUtil.setVisibleOrGone(view?.findViewById<FrameLayout>(IdRes6.container), !empty)
        return empty
    }

    /**
     * Defaults to true when the caller gives no value.
     */
    override fun isShowTipEnabled(): Boolean = topSelectAllTipShow

    /**
     * A blank or absent page title falls back to the parent's title, and to an empty string if
     * that is null.
     */
    override fun getHeaderTitle(): String {
        return if (!StringUtils3.isBlankString(pageTitle))
            pageTitle!!
        else
            super.getHeaderTitle() ?: ""
    }

    companion object {

        /**
         * Builds the launch intent, and every extra written here has a matching read in initData.
         * The target activity is BaseContentActivity, and fragment_class names this fragment. A
         * null disableIds or filterKeywords writes no extra, which initData reads as no disabled
         * ids and unchanged keywords. The interceptor is wrapped by CallbackHolder under the same
         * key that initData reads with PendingMethod.
         */
        fun createIntent(
                activity: Context,
                selectedIds: List<Long>,
                isCorpCard: Boolean,
                topTipsContent: String,
                bottomBarVisibility: Int,
                selectPageTitle: String,
                emptyWordingNormal: String,
                emptyWordingSearch: String,
                disableIds: List<Long>? = ArrayList<Long>(),
                fromScene: Int = 1,
                filterKeywords: WwCrmRoom.CRMRoomFilterKeywordList? = null,
                interceptor: SelectInterceptor? = null
        ): Intent {
            return Intent(activity, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", GroupManagementMySendableConvListSelectFragment::class.java.getName())
                // 将选中项的remoteId列表转换为long数组
                putExtra("key_select_ids", WwUtil.toLongArray(selectedIds))
                putExtra("key_is_corp_card", isCorpCard)
                putExtra("key_select_top_tips_content", topTipsContent)
                putExtra("key_select_page_title", selectPageTitle)
                putExtra("key_empty_wording_normal_str", emptyWordingNormal)
                putExtra("key_empty_wording_search_str", emptyWordingSearch)
                putExtra("key_bottom_bar_visibility", bottomBarVisibility)
                putExtra("key_from_scene", fromScene)
                if (disableIds != null) {
                    putExtra("key_disable_ids", WwUtil.toLongArray(disableIds))
                }
                if (filterKeywords != null) {
                    val keywordsData = MessageNano.toByteArray(filterKeywords)
                    putExtra("key_keywords", keywordsData)
                }
                val interceptor = interceptor
                if (interceptor != null) {
                    putExtra("key_interceptor", CallbackHolder.wrap(interceptor))
                }
            }
        }

        // 构造 Intent（带最大选择限制）
        fun createIntentWithLimits(
                activity: Context,
                selectedIds: List<Long>,
                isCorpCard: Boolean,
                topTipsContent: String,
                bottomBarVisibility: Int,
                selectPageTitle: String,
                emptyWordingNormal: String,
                emptyWordingSearch: String,
                disableIds: List<Long>?,
                fromScene: Int,
                filterKeywords: WwCrmRoom.CRMRoomFilterKeywordList?,
                maxLimit: Int?,
                maxLimitExceedWording: String?,
                topSelectAllString: String?,
                topSelectAllTipShow: Boolean?
        ): Intent {
            // Adds the limit options on top of createIntent, which receives no interceptor from
            // here. Null, non-positive or blank values write no extra, so initData falls back to
            // no limit, an empty wording and an empty select-all text. A null tip flag likewise
            // falls back to true.
            return createIntent(
                activity,
                selectedIds,
                isCorpCard,
                topTipsContent,
                bottomBarVisibility,
                selectPageTitle,
                emptyWordingNormal,
                emptyWordingSearch,
                disableIds,
                fromScene,
                filterKeywords
            ).apply {
                if (maxLimit != null) {
                    val limit = if (maxLimit > 0) maxLimit else null
                    if (limit != null) {
                        putExtra("key_max_limit", limit)
                    }
                }
                if (maxLimitExceedWording != null) {
                    val wording = if (!StringUtils3.isBlankString(maxLimitExceedWording)) maxLimitExceedWording else null
                    if (wording != null) {
                        putExtra("key_max_limit_exceed_wording", wording)
                    }
                }
                if (topSelectAllString != null) {
                    val text = if (!StringUtils3.isBlankString(topSelectAllString)) topSelectAllString else null
                    if (text != null) {
                        putExtra("key_top_select_all_string", text)
                    }
                }
                if (topSelectAllTipShow != null) {
                    putExtra("key_top_select_all_tip_show", topSelectAllTipShow)
                }
            }
        }
        
        // 启动Activity用于选择群列表
        fun startForResult(
                activity: Activity,
                requestCode: Int,
                selectedIds: List<Long>,
                isCorpCard: Boolean,
                topTipsContent: String,
                bottomBarVisibility: Int,
                selectPageTitle: String,
                emptyWordingNormal: String,
                emptyWordingSearch: String,
                disableIds: List<Long>? = ArrayList<Long>(),
                fromScene: Int = 1,
                filterKeywords: WwCrmRoom.CRMRoomFilterKeywordList? = null
        ) {
            // The picked ids come back in the result intent under key_select_ids_done, along with
            // key_select_all_done, key_keywords_done and, when a keyword was typed,
            // key_search_key_done.
            activity.startActivityForResult(createIntent(
                activity,
                selectedIds,
                isCorpCard,
                topTipsContent,
                bottomBarVisibility,
                selectPageTitle,
                emptyWordingNormal,
                emptyWordingSearch,
                disableIds,
                fromScene,
                filterKeywords
            ), requestCode)
        }

        // 启动Activity用于选择群列表（带最大选择限制）
        fun startForResultWithLimits(
                activity: Activity,
                requestCode: Int,
                selectedIds: List<Long>,
                isCorpCard: Boolean,
                topTipsContent: String,
                bottomBarVisibility: Int,
                selectPageTitle: String,
                emptyWordingNormal: String,
                emptyWordingSearch: String,
                disableIds: List<Long>? = ArrayList<Long>(),
                fromScene: Int = 1,
                filterKeywords: WwCrmRoom.CRMRoomFilterKeywordList? = null,
                maxLimit: Int? = 0,
                maxLimitExceedWording: String? = "",
                topSelectAllString: String? = "",
                topSelectAllTipShow: Boolean? = true
        ) {
            // With the defaults of 0 and blank strings, no limit extras are written, so this
            // behaves like startForResult.
            activity.startActivityForResult(createIntentWithLimits(
                activity,
                selectedIds,
                isCorpCard,
                topTipsContent,
                bottomBarVisibility,
                selectPageTitle,
                emptyWordingNormal,
                emptyWordingSearch,
                disableIds,
                fromScene,
                filterKeywords,
                maxLimit,
                maxLimitExceedWording,
                topSelectAllString,
                topSelectAllTipShow
            ), requestCode)
        }
    }
}

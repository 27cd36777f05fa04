/*
 * Shows a rule's customer group rooms as a paged list where the user can search them, delete
 * several at once, or add more through a room-selection screen. The updated list goes back to the
 * caller as an activity result. The mode LiveData of CustomerGroupListViewModel drives the screen:
 * DISPLAY, SEARCH and DELETE each rebuild the top bar and reload the list, while FINISH closes it.
 * In delete mode the pinned rows are mirrored into the multi-select view, whose done callback
 * submits them for deletion; room-selection results arrive through onActivityResult and go to the
 * insertion view model. Both kinds of change end in onModificationSucceed, which sets RESULT_OK
 * and returns to DISPLAY, and all UI work runs in a main-thread scope that onDestroy cancels.
 */
package com.tencent.wework.customerservice.spam.group.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.group.view.CustomerGroupListFragmentForCreation
import com.tencent.wework.customerservice.spam.group.view.CustomerGroupListFragmentForEdition
import com.tencent.wework.customerservice.spam.group.vm.CustomerGroupInsertionViewModel
import com.tencent.wework.customerservice.spam.group.vm.CustomerGroupListViewModel
import com.tencent.wework.customerservice.spam.utils.createFactory
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ConversationManager2
import unnamed.ContactListItem3
import unnamed.ContactNavigator
import unnamed.CustomerGroupListParams
import unnamed.CustomerGroupPage
import unnamed.DrawableRes7
import unnamed.GroupHeaderCellListener
import unnamed.GroupRoomItem
import unnamed.IdRes6
import unnamed.InteractionItem
import unnamed.Logger3
import unnamed.LiveDataTextWatcher2
import unnamed.MeetingView
import unnamed.MessageManager
import unnamed.MultiSelectCallback2
import unnamed.NullSafeObserver
import unnamed.ResourceIds13
import unnamed.RuleParams
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * Subclasses supply the repository and may override allowMultiSelect and
 * getAssociatedCustomerBaseText; paging, modes, selection and the result intent are shared here.
 */
abstract class BaseCustomerGroupListFragment :
    EasyListFragment<CustomerGroupListParams, CustomerGroupPage>(),
    MeetingView, GroupHeaderCellListener {

    companion object {

        /**
         * Opens the creation variant with the room list gathered so far plus the rule type; the
         * result returns under request code 2001, the code parseResultData accepts.
         */
        fun launchForCreation(
            context: Activity, ruleType: Int,
            data: CustomerGroupListSerializableData
        ) {
            val className = CustomerGroupListFragmentForCreation::class.java.name
            BaseContentActivity.startFragmentForResult(
                context, className, 2001
            ) {
                putExtra("intent_room_list_data", data)
                putExtra("intent_rule_type", ruleType)
            }
        }

        /**
         * Opens the edition variant with the saved rule's id instead of a room list; initData
         * reads that id back into the view model.
         */
        fun launchForEdition(
            context: Activity, ruleType: Int, ruleId: Long
        ) {
            val className = CustomerGroupListFragmentForEdition::class.java.name
            BaseContentActivity.startFragmentForResult(
                context, className, 2001
            ) {
                putExtra("intent_rule_id", ruleId)
                putExtra("intent_rule_type", ruleType)
            }
        }

        /**
         * Yields the room list that onModificationSucceed put in the result, or null when the
         * result is not RESULT_OK, belongs to another request code, has no intent, or lacks the
         * extra.
         */
        fun parseResultData(
            requestCode: Int, resultCode: Int, data: Intent?
        ): CustomerGroupListSerializableData? {
            if (resultCode != Activity.RESULT_OK) return null
            if (requestCode != 2001) return null

            return data?.getParcelableExtra("intent_room_list_data")
        }
    }

    /** The repository of the list: in memory while a rule is created, the server's for a saved rule. */
    abstract fun createRepository(): BaseCustomerGroupListRepository

    /**
     * Each view model calls createRepository() on its own, so the two share a repository only if
     * the subclass returns the same instance every time.
     */
    private val currentViewModel by lazy {
        ViewModelProvider(
            this,
            createFactory(::CustomerGroupListViewModel).invoke(createRepository())
        )[CustomerGroupListViewModel::class.java]
    }

    private val insertionViewModel by lazy {
        ViewModelProvider(
            this,
            createFactory(::CustomerGroupInsertionViewModel).invoke(createRepository())
        )[CustomerGroupInsertionViewModel::class.java]
    }

    /**
     * Jobs launched here touch views and LiveData on the main thread, and all of them are
     * cancelled in onDestroy.
     */
    private val scope = MainScope() + CoroutineName("BaseCustomerGroupListFragment")

    /**
     * Paging is on from construction; getOffset and checkNoMore decide which page comes next and
     * when to stop.
     */
    init {
        enableLoadMore = true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * A load-more request carries the same rule id, keyword and page size as a refresh.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection) = refreshParam()

    /**
     * Built on first use and added to multi_select_container; because of requireView() the first
     * access must come after the view exists, as it does in initView.
     */
    private val multiSelectView by lazy {
        ContactNavigator.getInstance()
            .initMultiSelectView(context)
            .also {
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val parent = requireView().findViewById<FrameLayout>(IdRes6.multi_select_container)
                parent.addView(it as View, lp)
            }
    }

    /**
     * Asks for the page after the current one, e.g. currentPageIndex 0 gives offset 1.
     */
    override fun getOffset(data: CustomerGroupPage, isLoadMore: Boolean): Any? {
        return data.currentPageIndex + 1
    }

    /**
     * Paging stops at the last page; the index counts from 0. For example, with pageCount 3,
     * index 1 still loads more and index 2 stops.
     */
    override fun checkNoMore(
        data: CustomerGroupPage, isLoadMore: Boolean, scrollDirection: LoadMoreDirection
    ): Boolean {
        return data.currentPageIndex + 1 >= data.totalPage
    }

    /**
     * A missing rule id becomes 0 and a missing keyword an empty string, so the params are never
     * built from null.
     */
    override fun refreshParam(): CustomerGroupListParams {
        val ruleId = currentViewModel
            .ruleId
            .value ?: 0L

        val keyword = currentViewModel
            .keyword
            .value
            ?.toString() ?: ""

        return CustomerGroupListParams(ruleId, keyword)
            .also {
                // Delete mode loads the whole list in one page
                if (currentViewModel.mode.value != CustomerGroupListViewModel.Mode.DELETE) return@also
                it.pageSize = Int.MAX_VALUE
            }
    }

    open fun allowMultiSelect(): Boolean {
        return true
    }

    /**
     * Builds the intent from the row's conversation, a serialized ServiceRoomData holding room id
     * and ticket, and the ticket bytes read as UTF-8 text, which is empty when there is no ticket.
     */
    override fun onItemClick(data: GroupRoomItem) {
        val rawData = WwCrmRoom.ServiceRoomData()
        rawData.roomid = data.roomId
        rawData.infoticket = data.ticket
        val ticket = data.ticket?.toString(Charsets.UTF_8) ?: ""

        val conversation = data.conversationItem?.getConversation()
        val intent = MessageManager.getInstance()
            .obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(
                context, conversation,
                ticket, MessageNano.toByteArray(rawData)
            )

        WwUtil.startActivity(intent)
    }

    /**
     * Starts the add-group flow instead of reloading the list.
     */
    override fun onRefresh() {
        onAddGroupBtnClicked()
    }

    /** A row's check was toggled (ContactListItem3). */
    override fun onDismiss() = onCellSelectionChanged()

    /**
     * Brings the multi-select view in line with the checked rows; outside DELETE mode it does
     * nothing.
     */
    override fun onCellSelectionChanged() {
        scope.launch {
            if (currentViewModel.mode.value != CustomerGroupListViewModel.Mode.DELETE) return@launch
            // allSelected can only fall here, never rise: it stays true only while every row is
            // still selected, and the deleteMode observer resets it.
            currentViewModel.allSelected =
                    currentViewModel.allSelected && currentViewModel.isDataListAllSelected(
                        adapter
                    )

            // Clearing first and then re-adding every pinned row makes the bottom view match the
            // current checks, with nothing left from rows just unchecked.
            multiSelectView.clearSelection()

            currentViewModel
                .fetchRoomIdList(adapter) {
                    it.pinned
                }
                .forEach {
                    // A row whose conversation cannot be found is skipped and does not appear in
                    // the multi-select view.
                    val item = ConversationManager2.getInstance()
                        .getConversationItem(1, it, 0L)
                        ?: return@forEach

                    val contactItem = ContactNavigator.getInstance()
                        .initContactItem(3, item, false)
                    multiSelectView.setItemSelected(contactItem, false)
                }
            // Redraws the top bar so the select-all label fits the new selection.
            enterDeleteMode()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Insertion is a suspend call, so the result is handled inside the scope.
        scope.launch {
            onInsertRoomList(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResourceIds13.customer_group_list_fragment,
            container, false
        )
    }

    /**
     * Rebuilds the top bar for the given mode; each branch resets the bar first so no button from
     * the previous mode remains, then installs the listener that decides what each button id does.
     */
    private fun updateTopBar(mode: CustomerGroupListViewModel.Mode) {
        scope.launch {
            when (mode) {
                CustomerGroupListViewModel.Mode.DISPLAY -> {
                    topBarView.resetTopBar()

                    topBarView.setNoneSearchMode()

                    topBarView.setButton(
                        1,
                        DrawableRes7.top_bar_back, 0
                    )

                    topBarView.setButton(
                        2,
                        0, getAssociatedCustomerBaseText()
                    )

                    topBarView.setButton(
                        128,
                        DrawableRes7.top_bar_more, 0
                    )

                    // The search button gets an icon only when the list has data; the hasData
                    // observer calls this again when that changes.
                    val iconResId = if (currentViewModel.hasData.value == true) DrawableRes7.top_bar_search else 0
                    topBarView.setButton(
                        8,
                        iconResId, 0
                    )

                    topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                        override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                            when (buttonId) {
                                // In display mode 128 opens the delete dialog, while in delete
                                // mode TopBarClickListener maps the same id to select-all.
                                128 -> showDeleteConfirm()

                                1 -> toggleDisplayMode()

                                8 -> enterSearchMode()
                            }
                        }
                    })
                }

                CustomerGroupListViewModel.Mode.SEARCH -> {
                    topBarView.resetTopBar()

                    // Typed text goes into the keyword LiveData, and its observer reloads the list
                    // while search is active.
                    topBarView.setSearchMode(LiveDataTextWatcher2(currentViewModel.keyword))

                    topBarView.setButton(
                        1,
                        DrawableRes7.top_bar_back, 0
                    )

                    topBarView.setButton(2, 0, "")


                    topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                        override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                            when (buttonId) {
                                1 -> toggleDisplayMode()
                            }
                        }
                    })
                }

                CustomerGroupListViewModel.Mode.DELETE -> {
                    // The label reads select_all until every row is selected, then deselect_all,
                    // matching the flip onSelectionBtnClicked performs.
                    val allSelected = currentViewModel.isDataListAllSelected(adapter)
                    val actionString =
                        WwUtil.getString(if (allSelected.not()) StringRes8.select_all else StringRes8.deselect_all)

                    topBarView.resetTopBar()
                    topBarView.setNoneSearchMode()
                    topBarView.setButton(
                        1,
                        DrawableRes7.top_bar_back, 0
                    )
                    topBarView.setButton(
                        2,
                        0, BaseStringUtil.getString(StringRes8.delete_mode_title)
                    )
                    topBarView.setButton(
                        128,
                        0, actionString
                    )
                    topBarView.setOnButtonClickedListener(
                        TopBarClickListener(this@BaseCustomerGroupListFragment)
                    )
                }

                else -> {}
            }
        }
    }

    override fun initData() {
        // Missing arguments give rule id 0 and type 0; the edition launch passes both, the
        // creation launch only the type.
        currentViewModel.ruleId.value = arguments?.getLong("intent_rule_id") ?: 0L
        currentViewModel.ruleType.value = arguments?.getInt("intent_rule_type") ?: 0

        currentViewModel
            .keyword
            .observe(this, object : NullSafeObserver<String> {

                // Keyword changes reload the list only while isSearchActive() holds.
                override fun onNext(data: String) {
                    if (currentViewModel.isSearchActive().not()) return

                    onDataRefresh()
                }
            })

        currentViewModel
            .hasData
            .observe(this, object : NullSafeObserver<Boolean> {

                override fun onNext(data: Boolean) {
                    val mode = currentViewModel.mode.value ?: return
                    updateTopBar(mode)
                }
            })

        currentViewModel
            .deleteMode
            .observe(this, object : NullSafeObserver<Boolean> {

                // Entering or leaving delete mode resets allSelected, shows or hides the
                // multi-select view together with its container, and empties its selection.
                override fun onNext(data: Boolean) {
                    currentViewModel.allSelected = false

                    ViewUtil.setVisibleOrGone(multiSelectView as View, data)
                    ViewUtil.setVisibleOrGone(
                        requireView().findViewById<FrameLayout>(IdRes6.multi_select_container), data
                    )

                    multiSelectView.clearSelection()
                }
            })

        currentViewModel
            .mode
            .observe(this, object : NullSafeObserver<CustomerGroupListViewModel.Mode> {

                override fun onNext(data: CustomerGroupListViewModel.Mode) {
                    // Display and search start again from an empty keyword, and DELETE reloads so
                    // that refreshParam asks for the whole list in one page. FINISH closes the
                    // screen through the back action.
                    when (data) {
                        CustomerGroupListViewModel.Mode.DISPLAY,
                        CustomerGroupListViewModel.Mode.SEARCH -> {
                            currentViewModel.keyword.value = ""
                            onDataRefresh()
                        }

                        CustomerGroupListViewModel.Mode.FINISH -> {
                            performBackClick()
                        }

                        CustomerGroupListViewModel.Mode.DELETE -> {
                            onDataRefresh()
                        }

                        else -> {}
                    }

                    // Runs for every mode, FINISH included, for which updateTopBar changes
                    // nothing.
                    updateTopBar(data)
                }
            })
        super.initData()
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.itemAnimator = null

        multiSelectView
            .setMultiSelectCallback(object : MultiSelectCallback2 {

                // Done in the multi-select view deletes every pinned row.
                override fun onMultiViewSelectedDone() {
                    scope.launch {
                        onDeleteRoomList()
                    }
                }

                // Taking a contact out of the bottom view unchecks the row with that id, or id 0
                // when the item is null, and then redraws the top bar.
                override fun onContactItemSelected(item: IContactItem?) {
                    currentViewModel
                        .uncheckCellByLocalId(adapter, item?.itemId ?: 0L)
                    enterDeleteMode()
                }

                override fun onSelectionCountChanged(count: Int) {
                }
            })
    }

    override fun initViewModel() = currentViewModel

    /**
     * After each load, the top bar and the multi-select view are brought in line with the new
     * rows.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        val mode = currentViewModel.mode.value
        if (mode != null) updateTopBar(mode)
        onCellSelectionChanged()
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // The empty-state text tells a search with no hits apart from a rule with no groups.
        val lazyStringResId =
            if (currentViewModel.isSearchActive()) StringRes8.empty_search_result else StringRes8.empty_group_list
        val emptyDescText = BaseStringUtil.getString(lazyStringResId)

        emptyCell.configure {
            setDescText(emptyDescText)
            setEmptyImage(WwUtil.getDrawable(DrawableRes7.empty_image))
        }
    }

    /**
     * Wraps each room in a row cell. In delete mode hidden is set, and pinned follows allSelected,
     * so a reload after select-all keeps every row checked.
     */
    override fun createCells(data: CustomerGroupPage, isLoadMore: Boolean): List<BaseCell<out Any>> {
        val sublist = mutableListOf<BaseCell<out Any>>()
        val isDeleteMode = currentViewModel.mode.value == CustomerGroupListViewModel.Mode.DELETE

        data.dataList.forEachIndexed({ index, roomItem ->
            roomItem.apply {
                hidden = isDeleteMode
                pinned =
                    isDeleteMode &&
                            currentViewModel.allSelected
                // Only the last room of each page gets selected = true; e.g. in a page of 3 rooms
                // only index 2 is marked.
                selected = (index == data.dataList.lastIndex)
            }

            val contactListItem = ContactListItem3(roomItem)
            contactListItem.interaction = this

            sublist.add(contactListItem)
        })

        val list = sublist.toList()
        val cells2 = arrayListOf<BaseCell<out Any>>(InteractionItem("").also { it.setInteraction(this) })

        // The InteractionItem header goes first only on a refresh in DISPLAY mode; load-more pages
        // and the search or delete lists get the rows alone.
        return if (isLoadMore or (currentViewModel.mode.value != CustomerGroupListViewModel.Mode.DISPLAY))
            list
        else
            cells2 + list
    }

    open fun getAssociatedCustomerBaseText(): String {
        return BaseStringUtil.getString(StringRes8.associated_customer_base)
    }

    /**
     * A missing rule type or id becomes 0.
     */
    private fun buildRuleParam() =
        RuleParams(
            currentViewModel.ruleType.value ?: 0,
            currentViewModel.ruleId.value ?: 0
        )

    /**
     * Back from search or delete returns to display; back in display sets FINISH, which the mode
     * observer turns into performBackClick.
     */
    fun toggleDisplayMode() {
        if (currentViewModel.mode.value != CustomerGroupListViewModel.Mode.DISPLAY) {
            currentViewModel.mode.value = CustomerGroupListViewModel.Mode.DISPLAY
        } else currentViewModel.mode.value = CustomerGroupListViewModel.Mode.FINISH
    }

    private fun enterSearchMode() {
        currentViewModel.mode.value = CustomerGroupListViewModel.Mode.SEARCH
    }

    /**
     * Flips the selection: if every row is selected all are unchecked, otherwise all are checked,
     * and then the multi-select view and top bar are synced again.
     */
    fun onSelectionBtnClicked() {
        scope.launch {
            currentViewModel
                .performAdapterCellListAllSelection(
                    adapter,
                    !currentViewModel.isDataListAllSelected(adapter)
                )

            onCellSelectionChanged()
        }
    }

    /**
     * Only redraws the delete-mode top bar and leaves the mode LiveData as it is.
     */
    private fun enterDeleteMode() {
        updateTopBar(CustomerGroupListViewModel.Mode.DELETE)
    }

    private fun showDeleteConfirm() {
        val items = arrayListOf(
            BaseStringUtil.getString(StringRes8.delete_group)
        )

        // Tapping the dialog's single item switches to DELETE, which reloads the full list.
        BaseDialogUtil.showStringListDialog(
            context, null, items,
            DialogInterface.OnClickListener { dialog, which ->
                currentViewModel.mode.value = CustomerGroupListViewModel.Mode.DELETE
            })
    }

    /**
     * Submits the ids of the pinned rows. Toasts show only when allowMultiSelect() is true, and
     * onModificationSucceed runs whether the submit returned or threw.
     */
    private suspend fun onDeleteRoomList() {
        val list =
            currentViewModel
                .fetchRoomIdList(adapter) {
                    it.pinned
                }

        try {
            currentViewModel
                .submitRoomIdList(list)

            if (allowMultiSelect())
                ToastUtil2.show(
                    WwUtil.getString(StringRes8.delete_success),
                    Toast.LENGTH_SHORT
                )
        } catch (e: Exception) {
            if (allowMultiSelect())
                ToastUtil2.show(
                    WwUtil.getString(StringRes8.delete_failed),
                    Toast.LENGTH_SHORT
                )

            Logger3
                .error(
                    "CustomerGroupListFragment",
                    "delete room id failed", e
                )
        }
        onModificationSucceed()
    }

    private fun onAddGroupBtnClicked() {
        scope.launch {
            // The ids of the rooms already listed go to openRoomSelection; with no host activity
            // nothing opens.
            val list = currentViewModel
                .fetchRoomIdList(adapter)
                .toList()

            val activity = activity ?: return@launch
            insertionViewModel
                .openRoomSelection(activity, list)
        }
    }

    /**
     * Results rejected by isSelectionSucceeded are ignored, and nothing happens when the fragment
     * has no context.
     */
    private suspend fun onInsertRoomList(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!insertionViewModel
                .isSelectionSucceeded(requestCode, resultCode, data)
        ) return

        val context = context ?: return
        insertionViewModel
            .handleInsertion(context, buildRuleParam(), data)

        onModificationSucceed()
    }

    /**
     * Sets RESULT_OK on the host activity in every case; if building the room list throws, the
     * intent has no extra and parseResultData returns null. Going back to DISPLAY clears the
     * keyword and reloads.
     */
    suspend fun onModificationSucceed() {
        val intent = Intent()
        try {
            val serializableData = insertionViewModel
                .createSerializableData(buildRuleParam(), true)
            intent.putExtra("intent_room_list_data", serializableData)
        } catch (e: Exception) {
            Logger3.error("CustomerGroupListFragment", "create serializable data failed", e)
        }
        activity?.setResult(Activity.RESULT_OK, intent)

        currentViewModel.mode.value = CustomerGroupListViewModel.Mode.DISPLAY
    }
}

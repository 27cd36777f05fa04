/*
 * Lets the user pick several service group chats from a search-driven, paged list and hands them
 * back to a caller through a serialized callback. createIntent packs the callback into an Intent
 * that hosts this fragment inside BaseContentActivity. initData reads the callback back and
 * preloads the caller's already-chosen rooms into selectedGroups and the search bar. Typed text
 * goes into the view model's liveText and is debounced by the handler. It then either triggers a
 * refresh whose RequestParams carry the query or clears the list to an intro empty state. Taps,
 * search-bar chip removals and the top-bar count all work on selectedGroups, and the top-bar
 * button passes it to confirmSelection.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.views.ContactSearchBar
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.statistics.SS
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.BaseCell2
import unnamed.CallbackSerializer
import unnamed.ColorRes4
import unnamed.ContactListItemBinder
import unnamed.RequestParams
import unnamed.ResponseData
import unnamed.DialogUtil
import unnamed.IdRes6
import unnamed.IconRes
import unnamed.LayoutIds
import unnamed.ListAdapter2
import unnamed.NullSafeObserver
import unnamed.SimpleTextViewModel
import unnamed.StringFormatter
import unnamed.StringRes4
import unnamed.ServiceRoomSearchItem

/**
 * 群聊选择列表页
 */
class TargetGroupSelectionActivity : EasyListFragment<RequestParams, ResponseData>() {

    /**
     * Current picks, in the order they were added. createCells, the search bar chips and the
     * top-bar count all read it, so every change here must also update the chip and the title.
     */
    private var selectedGroups: MutableList<ServiceRoomSearchItem> = mutableListOf()

    private lateinit var searchBar: ContactSearchBar
    private lateinit var bottomShadow: View

    /**
     * Lazy, so the ViewModel is fetched from this fragment's ViewModelProvider on first use, and
     * initViewModel and refreshParam share the same instance.
     */
    private val currentViewModel by lazy {
        ViewModelProvider(this).get(SimpleTextViewModel::class.java)
    }

    init {
        enableLoadMore = true
    }

    /**
     * Builds one ContactListItemBinder per returned room. selected is recomputed from
     * selectedGroups on every page, so picks survive a new search. checked is set only when the
     * callback's single selectedRoom has the same room id, and it is never cleared here. With no
     * callback, or a null selectedRoom, the with block returns early and only selected is set.
     */
    override fun createCells(responseData: ResponseData, isRefresh: Boolean): MutableList<BaseCell<*>> {

        val cells = mutableListOf<BaseCell<*>>()
        responseData.customerList.forEach {
            it.selected = selectedGroups.contains(it)
            with(selectionCallback) {
                val selectedRoom = this?.selectedRoom() ?: return@with
                if (it.roomId == selectedRoom.roomid) {
                    it.checked = true
                }
            }
            // activity!! throws if the fragment is detached when a page arrives.
            cells.add(ContactListItemBinder(it, activity!!).also { cell ->
                cell.setItemInteraction(clickListener)
            })
        }
        return cells
    }

    override fun initViewModel(): EasyViewModel<RequestParams, ResponseData> {
        return currentViewModel
    }

    override fun refreshParam(): RequestParams {
        // Every refresh and paged load uses the latest liveText as its query; null becomes an
        // empty string.
        return RequestParams(currentViewModel.liveText.value ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_target_group_selection, container, false)
    }

    override fun initData() {
        super.initData()
        // Each change cancels the pending search message and schedules a new one 150 ms later, so
        // typing "abc" quickly produces one search for "abc" instead of three.
        currentViewModel.liveText.observe(this, object : NullSafeObserver<String> {
            override fun onNext(value: String) {
                handler.removeMessages(msgSearch)
                val msg = handler.obtainMessage(msgSearch)
                msg.obj = value
                handler.sendMessageDelayed(msg, 150)
            }

        })

        // Without arguments no callback is read and selectedGroups stays empty.
        arguments?.let {
            // The cast yields null if the stored callback is missing or of another type; then
            // selectedGroups starts empty and submitting just closes the page.
            selectionCallback = PendingMethod.readCallback(it, "extra_key_selected_callback") as? GroupSelectionCallback
            selectedGroups = selectionCallback?.selectedRooms()?.map { data ->
                ServiceRoomSearchItem(data)
            }?.toMutableList() ?: mutableListOf()
            // searchBar is lateinit and assigned in initView, so initView must have run before
            // this loop or it throws.
            selectedGroups.forEach { contact ->
                searchBar.addContact(contact)
            }
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(StringFormatter.getString(StringRes4.group_selection_title))
        // Puts the submit button, id 128, on the bar with the current count.
        updateTopBarTitle()
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, id: Int) {
                when (id) {
                    // Id 1 closes without reporting a selection; 128 is the button that
                    // updateTopBarTitle sets up.
                    1 -> {
                        WwUtil.hideSoftInput(activity!!)
                        activity?.finish()
                    }
                    128 -> {
                        submitSelection()
                    }
                }
            }

        })
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(IdRes6.view_customer_list)
        searchBar = view.findViewById(IdRes6.contact_search_bar)

        searchBar.setHint(WwUtil.getString(StringRes4.search_hint))
        searchBar.setTextListener(object : ContactSearchBar.TextListener {
            override fun onTextChanged(queryStr: String) {
                currentViewModel.liveText.value = queryStr
            }
        })
        searchBar.setContactListener(object : ContactSearchBar.ContactListener {
            override fun onContactsAdded(items: List<ContactSearchBar.ContactItem2>) {}

            // Removing a chip in the search bar drops that group from selectedGroups and clears
            // its list cell; items that aren't ServiceRoomSearchItem are skipped.
            override fun onContactsRemoved(items: List<ContactSearchBar.ContactItem2>) {
                items.forEach {
                    if (it !is ServiceRoomSearchItem) return@forEach
                    selectedGroups.remove(it)
                    deselectGroup(it)
                    updateTopBarTitle()
                }
            }

        })

        bottomShadow = view.findViewById(IdRes6.bottom_shadow)!!
        emptyCell.configure {
            setDescText(WwUtil.getString(StringRes4.empty_desc))
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Hides the keyboard only while the user drags the list upward (dy > 0). The drag
            // state comes from onScrollStateChanged below, because onScrolled does not receive it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && dy > 0) {
                    WwUtil.hideSoftInput(activity!!)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

        })
    }

    /**
     * The server's nextPageIndex becomes the offset for the next load-more request.
     */
    override fun getOffset(data: ResponseData, isRefresh: Boolean): Any? {
        return data.nextPageIndex
    }

    override fun checkNoMore(data: ResponseData, isRefresh: Boolean, direction: LoadMoreDirection): Boolean {
        // more being false ends paging.
        return !data.more
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
    }

    /**
     * Reconfigures the empty cell for the current mode before the base class shows it;
     * notifyItemChanged(0) redraws the first cell.
     */
    override fun showEmpty(responseData: ResponseData) {
        updateEmptyView()
        adapter.notifyItemChanged(0)
        super.showEmpty(responseData)
    }

    private fun clearSearchResults() {
        updateEmptyView()
        adapter.showEmptyCell()
    }

    /**
     * A blank or whitespace-only query never reaches the server: it clears the list and shows the
     * intro empty state. A message whose obj isn't a String is ignored.
     */
    private fun handleSearchMessage(msg: Message) {
        val queryStr = msg.obj
        if (queryStr is String) {
            if (queryStr.trim().isNotEmpty()) {
                searching = true
                onDataRefresh()
            } else {
                searching = false
                adapter.clear()
                adapter.notifyDataSetChanged()
                clearSearchResults()
            }
        }
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgSearch -> handleSearchMessage(msg)
            }
        }
    }

    /**
     * While searching, the empty cell says nothing matched. Otherwise it hides the description and
     * shows a tinted link, 4 dp from its icon, that opens GroupSelectionIntroActivity.
     */
    private fun updateEmptyView() {
        if (searching) {
            emptyCell.configure {
                setDescTextShow(true)
                setDescText(WwUtil.getString(StringRes4.empty_desc))
                clearLinkText()
                setBackgroundColor(WwUtil.getColor(ColorRes4.empty_view_background))
                setEmptyImage(null)
            }
        } else {
            emptyCell.configure {
                setDescTextShow(false)
                setBackgroundColor(WwUtil.getColor(ColorRes4.empty_view_background))
                setLinkText(StringFormatter.getString(StringRes4.group_selection_intro_link)) {
                    WwUtil.startActivity(activity!!, GroupSelectionIntroActivity.newIntent(activity!!))
                }
                setLinkTextDrawable(null, WwUtil.getTintedDrawable(IconRes.link_text_icon, WwUtil.getColor(ColorRes4.link_text_color)))
                setLinkTextDrawablePadding(WwUtil.dip2px(4f))
                setsLinkTextColor(WwUtil.getColor(ColorRes4.link_text_color))
                setEmptyImage(null)
            }
        }
    }

    /**
     * With 3 groups picked, the button shows the count string formatted with 3; with none, it
     * shows the plain text.
     */
    fun updateTopBarTitle() {
        if (selectedGroups.isNullOrEmpty()) {
            topBarView.setButton(128, 0, StringRes4.top_bar_button_text)
        } else {
            topBarView.setButton(128, 0, WwUtil.formatString(StringRes4.top_bar_button_text_with_count, selectedGroups.size))
        }
    }

    private var searching = false

    private var selectionCallback: GroupSelectionCallback? = null

    /**
     * 完成选择，提交返回
     */
    private fun submitSelection() {
        // Reported on every submit, even when no callback is set.
        SS.report(79505857, "on_duty_transfer_search_group_multi", 1)
        // The page stays open only when the callback returns true. A null callback counts as
        // false, so the page closes.
        val callbackResult = selectionCallback?.confirmSelection(activity!!, false, selectedGroups.map { contact ->
            contact.serviceRoomData
        }.toList())
        // 回调没有拦截返回按键
        if (!(callbackResult ?: false)) {
            WwUtil.hideSoftInput(activity!!)
            activity?.finish()
        }
    }

    private val clickListener = object : ContactListItemBinder.ContactItemInteraction {

        override fun onItemClick(item: ServiceRoomSearchItem, view: View) {
            toggleGroupSelection(item, view)
        }

    }

    private fun toggleGroupSelection(group: ServiceRoomSearchItem, view: View) {
        // Groups flagged cannotOnJobSucceed can't be picked; a dialog explains why and nothing
        // else changes.
        if (group.cannotOnJobSucceed) {
            val text = StringFormatter.getText(StringRes4.cannot_select_group_message)
            DialogUtil.showMessageDialog(this.activity, null, text, WwUtil.getString(StringRes4.dialog_button_text), null) { _, _ -> }
            return
        }
        val currentGroupId: Long = group.roomId
        // Deselecting trusts the item's own selected flag; selecting is guarded by contains so a
        // group is never added twice.
        if (group.selected) {
            selectedGroups.remove(group)
            group.selected = false
            view.setSelected(false)
            searchBar.removeContact(group)
        } else {
            if (!selectedGroups.contains(group)) {
                selectedGroups.add(group)
                group.selected = true
                view.setSelected(true)
                searchBar.addContact(group)
            }
        }
        updateTopBarTitle()
    }

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * The only message what the handler acts on: a debounced search.
     */
    private val msgSearch = 1

    override fun onDestroyView() {
        // Drops any pending debounced search so it can't run after the view is gone.
        handler.removeMessages(msgSearch)
        super.onDestroyView()
    }

    /**
     * Clears selected on the given item and on each list cell with the same room id, redrawing
     * each one in its own beginChange/endChange pair. A group that isn't in the current list is
     * left untouched.
     */
    fun deselectGroup(data: ServiceRoomSearchItem) {
        adapter.cells.forEachIndexed { index, cell ->
            if (cell is ContactListItemBinder && cell.data.roomId == data.roomId) {
                data.selected = false
                cell.data.selected = false
                adapter.beginChange()
                adapter.notifyItemChanged(index)
                adapter.endChange(true)
            }
        }
    }

    /**
     * Callers implement this to supply the preselected rooms and receive the result; only
     * selectedRooms and confirmSelection have no default.
     */
    interface GroupSelectionCallback : ActivityCallback {

        /** Results come through confirmSelection, as CustomerSelectCallback's do through onSelected. */
        override fun onCallback(activity: Activity, vararg args: Any?) {
        }

        /**
         * Defaults to null, so createCells marks nothing as checked.
         */
        fun selectedRoom(): WwCrmRoom.ServiceRoomData? = null

        fun selectedRooms(): List<WwCrmRoom.ServiceRoomData>?

        fun confirmSelection(activity: Activity, param: Boolean, data: List<WwCrmRoom.ServiceRoomData>?): Boolean

        /** The two members above under the names some pages give them; such a page answers them with these. */
        fun getSelectedGroups(): List<WwCrmRoom.ServiceRoomData>? = selectedRooms()

        fun onSelectResult(activity: Activity, param: Boolean, data: List<WwCrmRoom.ServiceRoomData>?): Boolean =
            confirmSelection(activity, param, data)

    }

    companion object {
        const val TAG = "TargetCustomerSelectionActivity"

        /**
         * Starts BaseContentActivity and gives it this fragment's class name to host. The callback
         * is serialized under the same key that initData reads, and it is left out when null.
         */
        fun createIntent(context: Context, callback: GroupSelectionCallback?): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", TargetGroupSelectionActivity::class.java.name)
            if (callback != null) {
                intent.putExtra("extra_key_selected_callback", CallbackSerializer.serialize(callback))
            }
            return intent
        }
    }

}

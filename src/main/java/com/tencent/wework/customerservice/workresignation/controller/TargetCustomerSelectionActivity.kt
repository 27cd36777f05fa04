/*
 * Lets the user search customers, pick several of them, and hand the picked relation infos to a
 * callback that arrives in the fragment arguments. Typing writes the view model's text, and its
 * observer debounces through the handler for 150 ms before refreshing the paged list, or clearing
 * it when the text is blank. createCells rebuilds cells for each page and restores their checked
 * flags from selectedCustomers. Clicks go through toggleCustomerSelection, which keeps
 * selectedCustomers, the cell flag, the clicked view and the search bar chips in step. The top
 * bar's done button shows the selection count and submits.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.annotation.SuppressLint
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
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.views.ContactSearchBar
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.statistics.SS
import unnamed.BaseCell
import unnamed.ListAdapter2
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.Colors
import unnamed.ConfigManager
import unnamed.CustomerListCell
import unnamed.CustomerSearchRepository
import unnamed.TitleViewModel as CustomerViewModel
import unnamed.Drawables
import unnamed.Layouts
import unnamed.NullSafeObserver
import unnamed.Strings
import unnamed.ViewIds

/**
 * 在职交接-挑选指定客户
 */
class TargetCustomerSelectionActivity : EasyListFragment<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData>() {
    /**
     * Assigned in initView; initData adds preselected customers to it as chips, so initView must
     * have run by then.
     */
    lateinit var searchBar: ContactSearchBar
    lateinit var bottomShadow : View

    /**
     * True while the query is non-blank; updateEmptyView uses it to choose between the no-results
     * text and the intro link.
     */
    private var searching = false
    /**
     * Read from the arguments in initData. It supplies the preselected relation infos and the
     * chosen contact, and it receives the submitted list. When it is null, submitting just
     * finishes the screen.
     */
    private var selectedCallback: CustomerResignationSelectListFragment.CustomerSelectCallback? = null

    /**
     * Last scroll state, kept so onScrolled can hide the keyboard only while the user is dragging.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Before each new post, initData removes any pending message with this code, so only the
     * latest text is searched.
     */
    private val msgSearch = 1

    /**
     * Selection that survives refreshes and paging; cells are rebuilt from fresh data and their
     * checked flags are restored from this list.
     */
    private var selectedCustomers: MutableList<BaseCustomerData> = mutableListOf()

    /**
     * Created lazily and scoped to this fragment. It is both the source of the query text and the
     * list view model that initViewModel returns.
     */
    private val currentViewModel: CustomerViewModel by lazy {
        ViewModelProvider(this).get(CustomerViewModel::class.java)
    }

    init {
        // Turns on paging, which getOffset and checkNoMore then drive.
        enableLoadMore = true
    }

    @SuppressLint("handlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgSearch -> {
                    val string = msg.obj
                    // Text that trims to empty, such as "   ", empties the adapter and shows the
                    // default empty view instead of sending a query.
                    if (string is String) {
                        if (string.trim().isNotEmpty()) {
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
            }
        }
    }

    /**
     * Shows the empty cell set up for the current searching state after the adapter was cleared.
     */
    private fun clearSearchResults() {
        updateEmptyView()
        adapter.showEmptyCell()
    }

    /**
     * Sets up the empty cell for the current mode before the base class shows it, and redraws
     * position 0.
     */
    override fun showEmpty(data: CustomerSearchRepository.ResponseData) {
        updateEmptyView()
        adapter.notifyItemChanged(0)
        super.showEmpty(data)
    }


    /**
     * One listener shared by every cell that createCells builds.
     */
    private val clickListener = object : CustomerListCell.Interaction {

            override fun onCustomerItemClick(data: BaseCustomerData, clickView: View) {
                toggleCustomerSelection(data, clickView)
            }
    }


    /**
     * Called when a chip is removed from the search bar. Cells are matched by customerKeyId rather
     * than by instance, because a refresh can create new data objects for the same customer. Each
     * match is unchecked and redrawn inside a begin/end change pair.
     */
    private fun deselectCustomer(data: BaseCustomerData) {
        adapter.cells.forEachIndexed { pos, cell ->
            if (cell is CustomerListCell && cell.data.customerKeyId == data.customerKeyId) {
                cell.data.checked = false
                adapter.beginChange()
                adapter.notifyItemChanged(pos)
                adapter.endChange(true)
            }
        }

    }

    /**
     * While searching, shows only the no-results text. Otherwise it hides the text and shows a
     * link with icons that opens the selection intro screen.
     */
    private fun updateEmptyView() {
        if (searching) {
            emptyCell.configure {
                setDescTextShow(true)
                setDescText(WwUtil.getString(Strings.customer_list_search_empty))
                clearLinkText()
                setBackgroundColor(WwUtil.getColor(Colors.ww_jobs_header_bg__unuse))
                setEmptyImage(null)
            }
        } else {
            emptyCell.configure {
                setDescTextShow(false)
                setBackgroundColor(WwUtil.getColor(Colors.ww_jobs_header_bg__unuse))
                setLinkText(BaseStringUtil.getString(Strings.customer_target_selection_empty_suggest_link), View.OnClickListener { _ ->
                    SS.report(79505857, "on_job_transfer_homepage_select_customer_by_specify_tips", 1)
                    WwUtil.startActivity(activity!!, CustomerSelectionIntroActivity.createIntent(activity!!))
                })
                setLinkTextDrawable(WwUtil.getDrawable(Drawables.transfer_customer_empty_tip), WwUtil.getTintedDrawable(Drawables.job_transfer_menu_right_icon, WwUtil.getColor(Colors.ww_hyperlink_font_nor)))
                setLinkTextDrawablePadding(WwUtil.dip2px(4f))
                setsLinkTextColor(WwUtil.getColor(Colors.ww_hyperlink_font_nor))
                setEmptyImage(null)
            }
        }
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
    }

    /**
     * Builds one cell per customer. checked is restored by membership in selectedCustomers.
     * selectable is set to true when the customer's followVid equals the itemId of the contact the
     * callback reports as chosen. This method only ever sets it to true, and
     * toggleCustomerSelection then refuses such customers with a hint.
     */
    override fun createCells(data: CustomerSearchRepository.ResponseData, refresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        data.customerList.forEach { customerData ->
            customerData.checked = this.selectedCustomers.contains(customerData)
            this.selectedCallback?.getChooseItemData()?.let { contact ->
                if (customerData.customer.relationInfo.followVid == (contact.contactItem as IContactItem).itemId) {
                    customerData.selectable = true
                }
            }
            cells.add(CustomerListCell(customerData, activity!!).apply {
                setInteraction(clickListener)
            })
        }
        return cells
    }

    /**
     * Builds the query from the view model's text, with an empty query when no text is set.
     */
    override fun refreshParam(): CustomerSearchRepository.RequestParams {
        val value = currentViewModel.text.value ?: ""
        return CustomerSearchRepository.RequestParams(value)
    }

    /**
     * The page index returned by the server becomes the offset for the next load.
     */
    override fun getOffset(data: CustomerSearchRepository.ResponseData, refresh: Boolean): Any? {
        return data.nextPageIndex
    }

    /**
     * Paging stops once the response reports no more data.
     */
    override fun checkNoMore(data: CustomerSearchRepository.ResponseData, refresh: Boolean, direction: LoadMoreDirection): Boolean {
        return !data.more
    }

    override fun initViewModel(): EasyViewModel<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData> {
        return currentViewModel
    }

    /**
     * Debounce example: typing "a" and then "b" within 150 ms removes the "a" message, so only
     * "ab" is handled, 150 ms after the last change. The callback is read back under the key that
     * createIntent writes. Each preselected relation info is wrapped with BaseCustomerData.create
     * and shown as a chip.
     */
    override fun initData() {
        super.initData()
        currentViewModel.text.observe(this, object : NullSafeObserver<String> {
            override fun onNext(t: String) {
                handler.removeMessages(msgSearch)
                val msg = handler.obtainMessage(msgSearch)
                msg.obj = t
                handler.sendMessageDelayed(msg, 150)
            }
        })
        arguments?.also { args ->
            selectedCallback = (PendingMethod.fromBundle(args, "extra_key_selected_callback") as? CustomerResignationSelectListFragment.CustomerSelectCallback)
            selectedCustomers = (selectedCallback?.getSelectedRelationInfos()?.map {
                BaseCustomerData.create(it, 0)
            }?.toMutableList() ?: mutableListOf())
            selectedCustomers.forEach {
                searchBar.addContact(it)
            }
        }
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(ViewIds.view_customer_list)
        searchBar = view.findViewById(ViewIds.contact_search_bar)
        // Every text change goes through the view model, so the debounce in initData covers all
        // typing.
        searchBar.setTextListener(object : ContactSearchBar.TextListener {
            override fun onTextChanged(text: String) {
                this@TargetCustomerSelectionActivity.currentViewModel.text.value = text
            }
        })
        searchBar.setContactListener(object : ContactSearchBar.ContactListener {
            // Removing a chip drops the customer from the selection, unchecks its visible cells
            // and updates the done button count.
            override fun onContactsRemoved(contacts: List<ContactSearchBar.ContactItem2>) {
                contacts.forEach {
                    if (it is BaseCustomerData) {
                        selectedCustomers.remove(it)
                        deselectCustomer(it)
                        updateTopBarTitle()
                    }
                }
            }

            override fun onContactsAdded(contacts: List<ContactSearchBar.ContactItem2>) {}
        })
        bottomShadow = view.findViewById(ViewIds.bottom_shadow)
        emptyCell.configure {
            setDescText(WwUtil.getString(Strings.customer_list_search_empty))
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                scrollState = newState
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // dy > 0 while dragging means the list is moving toward later items. Only then is
                // the keyboard hidden, not during a fling or programmatic scrolling.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && dy > 0) {
                    WwUtil.hideSoftInput(activity!!)
                }
            }
        })
    }


    /**
     * Button 128 is the done button that updateTopBarTitle labels, and button 1 closes the screen
     * after hiding the keyboard.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(BaseStringUtil.getString(Strings.customer_target_selection_title))
        updateTopBarTitle()
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topBarView: View, id: Int) {
                when (id) {
                    128 -> {
                        submitSelection()
                    }
                    1 -> {
                        WwUtil.hideSoftInput(activity!!)
                        activity?.finish()
                    }
                }
            }
        })
    }

    /**
     * With no selection the button reads plain done. With three customers selected it uses
     * customer_selection_done formatted with 3.
     */
    private fun updateTopBarTitle() {
        if (WwUtil.isEmpty(selectedCustomers)) {
            topBarView.setButton(128, 0, Strings.topbar_done)
        } else {
            topBarView.setButton(128, 0, WwUtil.getString(Strings.customer_selection_done, selectedCustomers.size))
        }
    }

    /**
     * The callback receives the relation info of each selected customer. A true result leaves the
     * screen open; false, or a missing callback, hides the keyboard and finishes.
     */
    private fun submitSelection() {
        SS.report(79505857, "on_duty_transfer_search_customer_multi", 1)
        if (selectedCallback?.onSelected(activity!!, false, selectedCustomers.map { it.customer.relationInfo })
                != true) {
            WwUtil.hideSoftInput(activity!!)
            activity?.finish()
        }
    }


    /**
     * Only statusID 0 can reach the toggle, and even then a selectable customer gets a hint dialog
     * instead. Statuses 1 and 2 show limit dialogs and every other status shows a generic error,
     * each followed by a return.
     */
    private fun toggleCustomerSelection(data: BaseCustomerData, clickView: View) {
        // check error state
        if (data.status.statusID == 0) {
            if (data.selectable) {
                BaseDialogUtil.showDialog(activity, null, BaseStringUtil.getString(Strings.customer_batch_selectable_hint), WwUtil.getString(Strings.got_et), null, { _, _ -> })
                return
            }
        } else {
            if (data.status.statusID == 1) {
                // Config values of zero or below fall back to 1. For example, a missing or 0
                // interval makes the dialog show 1.
                val intervalLimit = ConfigManager.getInstance().getConfigOptionIntValue("onjob_succeed_max_interval_time")
                val intervalTime = if (intervalLimit > 0) {
                    intervalLimit
                } else {
                    1
                }
                BaseDialogUtil.showDialog(activity, null, BaseStringUtil.getString(Strings.customer_batch_two_transfer_hint, intervalTime), WwUtil.getString(Strings.got_et), null, { _, _ -> })
            } else if (data.status.statusID == 2) {
                // Same fallback applies here: a maximum of zero or below is shown as 1.
                val maxLimit = ConfigManager.getInstance().getConfigOptionIntValue("onjob_succeed_max_times")
                val maxTimes = if (maxLimit > 0) {
                    maxLimit
                } else {
                    1
                }
                BaseDialogUtil.showDialog(activity, null, BaseStringUtil.getString(Strings.customer_batch_total_transfer_hint, maxTimes), WwUtil.getString(Strings.got_et), null, { _, _ -> })
            } else {
                BaseDialogUtil.showDialog(activity, null, BaseStringUtil.getString(Strings.work_resignation_transfer_customer_error), WwUtil.getString(Strings.got_et), null, { _, _ -> })
            }
            return
        }

        data.customer.relationInfo.customerId

        // Unchecking and checking each update the list, the data flag, the clicked view and the
        // chip together, so that all four stay consistent.
        if (data.checked) {
            selectedCustomers.remove(data)
            data.checked = false
            clickView.isSelected = false
            searchBar.removeContact(data)
        } else {
            // Guards against adding a customer twice when its cell is unchecked but the list
            // already contains it.
            if (selectedCustomers.contains(data)) {
                // 如果已经选中了，就什么都不做
            } else {
                selectedCustomers.add(data)
                data.checked = true
                clickView.isSelected = true
                searchBar.addContact(data)
            }
        }
        updateTopBarTitle()
    }

    /**
     * Inflates the layout whose view ids initView looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.activity_customer_selection, container, false)
    }

    companion object {
        const val TAG = "TargetCustomerSelectionActivity"
        /**
         * Opens BaseContentActivity, which gets this fragment's class name under "fragment_class".
         * The callback is wrapped so it can travel in the intent, and initData reads it back under
         * the same key.
         */
        fun createIntent(context: Context, callback: CustomerResignationSelectListFragment.CustomerSelectCallback?): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", TargetCustomerSelectionActivity::class.java.name)
            callback?.let {
                intent.putExtra("extra_key_selected_callback", CallbackHolder.wrap(it))
            }
            return intent
        }
    }

}

/*
 * Provides a search-and-pick screen for customers within a selection flow whose shared state lives
 * in an activity-scoped InheritableCustomerSelectionViewModel. Text typed into the search field
 * reaches the fragment's TitleViewModel text LiveData. That observer debounces it through a
 * Handler for 150 ms, then either refreshes the paged list through the EasyListFragment hooks or
 * clears it. Each response page becomes CustomerListItem cells, flagged against the customers
 * already held in the shared view model. Tapping an eligible customer stores it there and switches
 * the shared status to DISPLAY. The status observer resets the search on INSERTION and hides the
 * keyboard on DISPLAY.
 */
package com.tencent.wework.customerservice.workresignation.views

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.spam.utils.createFactory
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.customerservice.workresignation.vm.InheritableCustomerSelectionViewModel

import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ConfigManager2
import unnamed.CustomerListItem
import unnamed.CustomerSearchRepository
import unnamed.IdRes6
import unnamed.InheritableCustomerSelectionRepository
import unnamed.ListAdapter2
import unnamed.LiveDataTextWatcher2
import unnamed.NullSafeObserver
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.TitleViewModel
import unnamed.ToastUtil2
import unnamed.TopBarButtonListener
import unnamed.ViewUtil
import unnamed.p

class InsertionCustomerFragment : EasyListFragment<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData>(), CustomerListItem.CustomerInteraction, TopBarButtonListener {
    private lateinit var searchInput: EditText
    private lateinit var cancelButton: TextView
    private lateinit var bottomShadow: View
    /**
     * True only while the last debounced query was non-blank. It gates the empty cell, so a blank
     * field shows no "no results" state.
     */
    private var searchActive: Boolean = false
    private val searchMessageWhat: Int = 1
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, and the debounced
     * searches run there.
     */
    private val handler: Handler = object: Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                searchMessageWhat -> handleSearchMessage(msg)
            }
        }
    }

    /**
     * Scoped to the activity so this fragment shares selection state with others in that activity.
     * The activity!! call throws if the lazy value is first read while the fragment is detached.
     */
    private val parentViewModel by lazy {
        val owner = activity!!
        val factory = createFactory(this, ::InheritableCustomerSelectionViewModel)(InheritableCustomerSelectionRepository())

        ViewModelProvider(owner, factory).get(InheritableCustomerSelectionViewModel::class.java)
    }
    /**
     * Scoped to this fragment. It holds the search text and also serves as the list's
     * EasyViewModel via initViewModel.
     */
    private val currentViewModel by lazy {
        ViewModelProvider(this).get(TitleViewModel::class.java)
    }

    init {
        // Paging continues through getOffset and checkNoMore.
        setEnableLoadMore(true)
    }

    override fun onCustomerClicked(customer: BaseCustomerData) {
        // The first matching branch wins, so both limit statuses take precedence over the
        // selectable flag.
        when {
            customer.status === BaseCustomerData.Status.OVER_COUNT -> {
                var maxPassCount = ConfigManager2.getInstance().getConfigOptionIntValue("onjob_succeed_max_time")
                // A config value of zero or below falls back to 2. For example, if the config
                // returns 0, the dialog text is formatted with 2.
                if (maxPassCount <= 0) {
                    maxPassCount = 2
                }

                BaseDialogUtil.showSimpleMessageDialog(context, null, BaseStringUtil.getString(StringRes8.customer_over_count_tip, maxPassCount), WwUtil.getString(StringRes8.dialog_confirm), null)
            }

            customer.status === BaseCustomerData.Status.OVER_TIME -> {
                var maxIntervalTime = ConfigManager2.getInstance().getConfigOptionIntValue("onjob_succeed_max_interval_time")
                // Same fallback as above, with 30 as the default.
                if (maxIntervalTime <= 0) {
                    maxIntervalTime = 30
                }

                BaseDialogUtil.showSimpleMessageDialog(context, null, BaseStringUtil.getString(StringRes8.customer_over_interval_tip, maxIntervalTime), WwUtil.getString(StringRes8.dialog_confirm), null)
            }

            customer.selectable -> {
                ToastUtil2.show(BaseStringUtil.getString(StringRes8.customer_selected_tip), 0)
            }

            else -> {
                // Only customers that pass every check above reach the shared view model.
                parentViewModel.selectedCustomerLiveData.p(customer)
                parentViewModel.statusLiveData.p(InheritableCustomerSelectionViewModel.Status.DISPLAY)
            }
        }
    }

    override fun initData() {
        super.initData()
        activity?.let {
            // Observed with the activity as lifecycle owner, so it follows the activity's
            // lifecycle rather than this fragment's.
            parentViewModel.statusLiveData.observe(it, object: NullSafeObserver<InheritableCustomerSelectionViewModel.Status> {
                override fun onNext(t: InheritableCustomerSelectionViewModel.Status) {
                    if (t === InheritableCustomerSelectionViewModel.Status.INSERTION) {
                        // Clears both the LiveData and the field, so a new insertion starts with
                        // an empty query and an empty list.
                        currentViewModel.text.p("")
                        searchInput.setText("")
                        WwUtil.showSoftInput(searchInput)
                    }
                    if (t === InheritableCustomerSelectionViewModel.Status.DISPLAY) {
                        WwUtil.hideSoftInput(searchInput)
                    }
                }
            })
            // Debounce search text changes before refreshing the list
            currentViewModel.text.observe(this, object: NullSafeObserver<String> {
                override fun onNext(t: String) {
                    // Dropping the pending message means only the last text within 150 ms is
                    // searched. For example, "a" then "ab" typed 100 ms apart yields one search,
                    // for "ab".
                    handler.removeMessages(searchMessageWhat)
                    val message = handler.obtainMessage(searchMessageWhat)
                    message.obj = t
                    handler.sendMessageDelayed(message, 150)
                }
            })
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.visibility = View.GONE
    }

    override fun initView(view: View) {
        setRecyclerView(view.findViewById(IdRes6.view_customer_list))
        cancelButton = view.findViewById(IdRes6.cancel_btn)
        // Clearing the text also feeds the debounce, which empties the list before the screen
        // returns to DISPLAY.
        cancelButton.setOnClickListener {
            searchInput.setText("")
            parentViewModel.statusLiveData.p(InheritableCustomerSelectionViewModel.Status.DISPLAY)
        }
        searchInput = view.findViewById(IdRes6.view_text_input)
        // Links the field to currentViewModel.text, whose observer in initData runs the debounce.
        searchInput.addTextChangedListener(LiveDataTextWatcher2(currentViewModel.text))
        bottomShadow = view.findViewById(IdRes6.bottom_shadow)
        emptyCell.configure { setDescText(WwUtil.getString(StringRes8.customer_search_empty_tip)) }
    }

    override fun initViewModel(): EasyViewModel<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData> = currentViewModel

    /**
     * Loading more stops as soon as a response reports more as false.
     */
    override fun checkNoMore(data: CustomerSearchRepository.ResponseData, isFirstPage: Boolean, scrollDirection: LoadMoreDirection): Boolean = !data.more

    override fun createCells(data: CustomerSearchRepository.ResponseData, isFirstPage: Boolean): List<BaseCell<out Any>> = run {
        // A null item list counts as empty. Each item's data is cast to BaseCustomerData, so an
        // item of another type throws.
        val selectedCustomerList = parentViewModel.itemsLiveData.value?.map { item -> item.data as BaseCustomerData }.orEmpty()
        // A customer's selectable flag becomes true when it is already in the shared list, matched
        // with equals. onCustomerClicked then answers such a customer with a toast.
        data.customerList.forEach { customer -> customer.selectable = selectedCustomerList.contains(customer) }
        data.customerList.map { CustomerListItem(it, activity!!).apply { setInteraction(this@InsertionCustomerFragment) } }
    }

    /**
     * The response's nextPageIndex is handed back as the offset for the following page request.
     */
    override fun getOffset(data: CustomerSearchRepository.ResponseData, isFirstPage: Boolean): Any? = data.nextPageIndex

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.insertion_customer_fragment, container, false)
    }

    override fun onTopBarViewButtonClicked(topBar: View?, buttonId: Int) {
        activity?.finish()
    }

    /**
     * Each refresh queries the current text, with a null value sent as an empty string.
     */
    override fun refreshParam() = CustomerSearchRepository.RequestParams(this.currentViewModel.text.value.orEmpty())

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // When the list is empty during an active search, the empty cell is shown and the bottom
        // shadow is hidden. Every other case keeps the shadow visible.
        if (adapter.itemCount == 0 && searchActive) {
            adapter.showEmptyCell()
            ViewUtil.setVisibleOrGone(bottomShadow, false)
        } else {
            ViewUtil.setVisibleOrGone(bottomShadow, true)
        }
    }

    private fun handleSearchMessage(message: Message) {
        val obj = message.obj
        if (obj is String) {
            // Whitespace-only input counts as blank. For example, "  " clears the list instead of
            // querying.
            if (obj.trim().isNotEmpty()) {
                searchActive = true
                onDataRefresh()
            } else {
                searchActive = false
                adapter.beginChange()
                adapter.clear()
                adapter.endChange(true)
            }
        }
    }

    override fun showEmpty(list: CustomerSearchRepository.ResponseData) {
        // Without an active search, the base empty state is suppressed.
        if (searchActive) {
            super.showEmpty(list)
        }
    }

    companion object {
        const val TAG = "InsertionCustomerFragment"
    }
}

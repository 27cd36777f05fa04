/*
 * Hosts the customer selection flow and switches between an insertion fragment and a
 * selected-customer list fragment according to a status held by the view model. Every status
 * change rebuilds the top bar and then shows the matching fragment. Item changes only rebuild the
 * top bar. Each emitted customer list is passed to a new CustomerRelationBuilder, with this
 * activity as its context and callback. Top bar clicks go to whichever fragment is current, if
 * that fragment implements TopBarButtonListener.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.utils.createFactory
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.customerservice.workresignation.views.InsertionCustomerFragment
import com.tencent.wework.customerservice.workresignation.views.SelectedCustomerListFragment
import com.tencent.wework.customerservice.workresignation.vm.InheritableCustomerSelectionViewModel
import com.tencent.wework.customerservice.workresignation.vm.InheritableCustomerSelectionViewModel.Status
import unnamed.BaseStringUtil
import unnamed.CustomerRelationBuilder
import unnamed.CustomerResignationItem
import unnamed.IdRes
import unnamed.InheritableCustomerSelectionRepository
import unnamed.NullSafeObserver
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.TopBarButtonListener

class InheritableCustomerSelectionActivity : CommonActivity(), CustomerRelationBuilder.Callback4 {

    /**
     * Created on first access, which happens in initView, using a factory that wraps a new
     * repository; ViewModelProvider hands back the same instance while this activity's store keeps
     * it.
     */
    private val viewModel: InheritableCustomerSelectionViewModel by lazy {
        val factory = createFactory(this, ::InheritableCustomerSelectionViewModel).invoke(InheritableCustomerSelectionRepository())
        ViewModelProvider(this, factory).get(InheritableCustomerSelectionViewModel::class.java)
    }

    /**
     * Each fragment is created once and reused, so showFragment can compare identity with
     * currentFragment.
     */
    private val selectedCustomerListFragment: SelectedCustomerListFragment by lazy { SelectedCustomerListFragment() }
    private val insertionCustomerFragment: InsertionCustomerFragment by lazy { InsertionCustomerFragment() }

    /**
     * Null until the first showFragment call; it receives top bar clicks and is the fragment
     * hidden on the next switch.
     */
    private var currentFragment: Fragment? = null

    override fun baseContentLayout(): Int = ResourceIds.layout_base_activity_for_blank

    override fun logTag(): String = "InheritableCustomerSelectionActivity"

    override fun initView() {
        super.initView()

        // The top bar is rebuilt before the fragment is switched.
        viewModel.statusLiveData.observe(this, object : NullSafeObserver<Status> {
            override fun onNext(status: Status) {
                updateTopBar()
                showFragment(fragmentTagOfStatus(status))
            }
        })

        // The EDITION top bar shows a retry button only when there are error items, so the bar is
        // rebuilt when items change too.
        viewModel.itemsLiveData.observe(this, object : NullSafeObserver<List<CustomerResignationItem>> {
            override fun onNext(customerResignationItems: List<CustomerResignationItem>) {
                updateTopBar()
            }
        })

        // Each emission starts its own builder run; earlier lists are not merged.
        viewModel.customersLiveData.observe(this, object : NullSafeObserver<List<BaseCustomerData>> {
            override fun onNext(customerItems: List<BaseCustomerData>) {
                handleSelectedCustomers(customerItems)
            }
        })

        // Set only after all three observers are registered, so the first status reaching them
        // opens the insertion page.
        viewModel.statusLiveData.value = Status.INSERTION
    }

    /**
     * Clicks are dropped when no fragment is current or the current one does not implement
     * TopBarButtonListener.
     */
    override fun onTopBarViewButtonClicked(sender: View?, index: Int) {
        (currentFragment as? TopBarButtonListener)?.onTopBarViewButtonClicked(sender, index)
    }

    /**
     * DISPLAY and EDITION share one tag.
     */
    private fun fragmentTagOfStatus(status: Status): String {
        return when (status) {
            Status.DISPLAY -> "SelectedCustomerListFragment"
            Status.EDITION -> "SelectedCustomerListFragment"
            Status.INSERTION -> "InsertionCustomerFragment"
        }
    }

    private fun showFragment(fragmentTag: String) {
        val transaction = supportFragmentManager.beginTransaction()

        // An unknown tag returns here, leaving the transaction begun above uncommitted.
        val fragment = when (fragmentTag) {
            "SelectedCustomerListFragment" -> selectedCustomerListFragment
            "InsertionCustomerFragment" -> insertionCustomerFragment
            else -> return
        }

        // DISPLAY and EDITION map to the same fragment, so switching between them changes only the
        // top bar and commits no transaction.
        if (currentFragment == fragment) return

        // A fragment is added only once; later switches only hide and show it, so its state is
        // kept.
        if (!fragment.isAdded) {
            transaction.add(IdRes.fragment_container, fragment, fragmentTag)
        }

        // The insertion page is shown on top of the current fragment, which stays visible
        currentFragment?.takeIf { fragmentTag != "InsertionCustomerFragment" }?.let(transaction::hide)
        // Example: INSERTION then DISPLAY adds the list fragment and hides the insertion fragment,
        // while going back to INSERTION shows the insertion fragment without hiding the list.
        transaction.show(fragment)

        currentFragment = fragment

        transaction.commit()
    }

    private fun updateTopBar() {
        // Missing values fall back to INSERTION and no error items.
        val status = viewModel.statusLiveData.value ?: Status.INSERTION
        val errorItems = viewModel.itemsLiveData.value ?: emptyList()

        // The second string is empty for INSERTION, and for EDITION when there are no error items.
        when (status) {
            Status.INSERTION ->
                topBar.setDefaultStyle(BaseStringUtil.getString(StringRes.cs_full_select), "")

            Status.DISPLAY ->
                topBar.setDefaultStyle(BaseStringUtil.getString(StringRes.inherit), WwUtil.getString(StringRes.common_cancel_btn_text))

            Status.EDITION ->
                topBar.setDefaultStyle(BaseStringUtil.getString(StringRes.cs_full_select), if (errorItems.isEmpty()) "" else WwUtil.getString(StringRes.retry))
        }

        // The listener is set again on every rebuild, so clicks keep reaching this activity after
        // each restyle.
        topBar.setOnButtonClickedListener(this)
    }

    private fun handleSelectedCustomers(customerItems: List<BaseCustomerData>) {
        CustomerRelationBuilder().run {
            // The relation infos keep the order of the customer list.
            setRelationInfos(customerItems.map { it.relationInfo })
            setContext(this@InheritableCustomerSelectionActivity)
            setCallback(this@InheritableCustomerSelectionActivity)
            build()
        }
    }

    companion object

}

/*
 * Shows the customers picked on a parent screen as a list with a submit button, and keeps both in
 * step with an activity-wide view model. Picks arriving through the shared view model are added to
 * this fragment's own view model, and the list is reloaded. Switching the shared status between
 * display and edition rebuilds the cells. Only in display mode does the list get an action cell at
 * the top and the submit button become visible. Each load publishes the resulting item cells back
 * to the shared view model, which updates the button's count text and visibility.
 */
package com.tencent.wework.customerservice.workresignation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomButton
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.spam.utils.createFactory
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.customerservice.workresignation.vm.InheritableCustomerSelectionViewModel
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorRes
import unnamed.CustomerListCell
import unnamed.CustomerResignationItem
import unnamed.CustomerSelectDataSource
import unnamed.CustomerSelectViewModel
import unnamed.IdRes
import unnamed.InheritableCustomerSelectionRepository
import unnamed.LayoutRes
import unnamed.NullSafeObserver
import unnamed.StringRes
import unnamed.TitleActionCell
import unnamed.TopBarButtonListener
import unnamed.ViewUtil

class SelectedCustomerListFragment: EasyListFragment<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult>(), TitleActionCell.ActionInteraction, CustomerListCell.Interaction, TopBarButtonListener {

    companion object {
        const val TAG = "SelectedCustomerListFragment"
    }


    /**
     * Scoped to the activity, so every fragment of that activity reads and writes the same status,
     * items and customers. The lazy body uses activity!!, so first access before attach or after
     * detach throws.
     */
    private val parentViewModel: InheritableCustomerSelectionViewModel by lazy {
        val createFactory = createFactory<InheritableCustomerSelectionRepository, InheritableCustomerSelectionViewModel> { InheritableCustomerSelectionViewModel(it) }
        ViewModelProvider(activity!!, createFactory(InheritableCustomerSelectionRepository()))
            .get(InheritableCustomerSelectionViewModel::class.java)
    }

    /**
     * Scoped to this fragment alone and holds the customers actually listed here.
     */
    private val currentViewModel: CustomerSelectViewModel by lazy {
        ViewModelProvider(this).get(CustomerSelectViewModel::class.java)
    }

    private lateinit var submitView: BottomButton


    override fun onItemClick() {
        // Switching the shared status to INSERTION makes the status observer hide the submit
        // button without reloading the list.
        parentViewModel.statusLiveData.value = InheritableCustomerSelectionViewModel.Status.INSERTION
    }

    override fun initData() {
        super.initData()
        // Observers are bound to the activity's lifecycle, not to this fragment's view.
        activity?.let {
            // 把父页面选中的客户添加到本列表
            parentViewModel.selectedCustomerLiveData.observe(it, object : NullSafeObserver<BaseCustomerData> {
                override fun onNext(t: BaseCustomerData) {
                    // Each pick is appended, then the list reloads so a new cell appears for it.
                    currentViewModel.addCustomer(t)
                    onDataRefresh()
                }
            })

            // 切换编辑完成 调用列表刷新 实现客户选择的显隐
            parentViewModel.statusLiveData.observe(it, object : NullSafeObserver<InheritableCustomerSelectionViewModel.Status> {
                override fun onNext(t: InheritableCustomerSelectionViewModel.Status) {
                    // Only these two states rebuild the list, because createCells depends on them
                    // for the top action cell and the per-cell flag. INSERTION skips the reload
                    // but still hides the submit button through updateSubmitButton.
                    if (t == InheritableCustomerSelectionViewModel.Status.EDITION || t == InheritableCustomerSelectionViewModel.Status.DISPLAY) {
                        onDataRefresh()
                    }
                    updateSubmitButton()
                }
            })

            // 条目变化时更新提交按钮的文字和显隐
            parentViewModel.itemsLiveData.observe(it, object : NullSafeObserver<List<CustomerResignationItem>> {
                override fun onNext(t: List<CustomerResignationItem>) {
                    // The count is the number of published item cells, for example 3 items give
                    // the submit string formatted with 3.
                    submitView.text = BaseStringUtil.getString(StringRes.submit_selected_count, t.size)
                    updateSubmitButton()
                }
            })

        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.visibility = View.GONE
    }

    override fun initViewModel(): EasyViewModel<CustomerSelectDataSource.RequestParam, CustomerSelectDataSource.CustomerListResult> {
        return currentViewModel
    }

    override fun createCells(data: CustomerSelectDataSource.CustomerListResult, isRefresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()

        // 展示模式下在列表顶部加入操作条目
        if (parentViewModel.statusLiveData.value == InheritableCustomerSelectionViewModel.Status.DISPLAY) {
            cells.add(TitleActionCell().also { it.setInteraction(this@SelectedCustomerListFragment) })
        }
        // 加入内部列表
        cells += data.customers.map {
            createCustomerCell(it)
        }
        return cells
    }

    // 构造选中的用户条目
    private fun createCustomerCell(customerData: BaseCustomerData): CustomerListCell {
        // The flag passed on is true only in EDITION; cells built in any other state get false.
        val checked = parentViewModel.statusLiveData.value == InheritableCustomerSelectionViewModel.Status.EDITION
        customerData.uncheck(checked)
        return CustomerListCell(customerData, activity!!).also { it.setInteraction(this@SelectedCustomerListFragment) }
    }

    // 切换编辑模式
    fun toggleEditMode() {
        // A null status is read as DISPLAY, so the first toggle moves to EDITION. INSERTION
        // matches the empty branch and stays unchanged.
        when (parentViewModel.statusLiveData.value ?: InheritableCustomerSelectionViewModel.Status.DISPLAY) {
            InheritableCustomerSelectionViewModel.Status.DISPLAY -> {
                parentViewModel.statusLiveData.value = InheritableCustomerSelectionViewModel.Status.EDITION
            }
            InheritableCustomerSelectionViewModel.Status.EDITION -> {
                parentViewModel.statusLiveData.value = InheritableCustomerSelectionViewModel.Status.DISPLAY
            }
            else -> {
            }
        }
    }

    /**
     * Each refresh starts from a new default request; nothing from earlier loads is carried over.
     */
    override fun refreshParam(): CustomerSelectDataSource.RequestParam {
        return CustomerSelectDataSource.RequestParam()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragment_selected_customer_list, container, false)
    }

    override fun onDataLoaded() {
        super.onDataLoaded()

        // Only cells that are CustomerResignationItem are published. Setting this value fires the
        // items observer, which rewrites the submit text and visibility.
        parentViewModel.itemsLiveData.value = adapter.getCells().filterIsInstance<CustomerResignationItem>()
        adapter.notifyDataSetChanged()
    }


    override fun onTopBarViewButtonClicked(topBar: View?, buttonId: Int) {
        when (buttonId) {
            // Button id 128 flips between display and edition. Id 1 first leaves edition, and only
            // closes the activity when not editing.
            128 -> {
                toggleEditMode()
            }
            1 -> {
                if (parentViewModel.statusLiveData.value == InheritableCustomerSelectionViewModel.Status.EDITION) {
                    parentViewModel.statusLiveData.value = InheritableCustomerSelectionViewModel.Status.DISPLAY
                } else {
                    activity?.finish()
                }
            }
            else -> {
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated runs, so anything the superclass triggers from there
        // finds the lateinit field set.
        submitView = view.findViewById(IdRes.view_submit)
        submitView.setTextColor(WwUtil.getColor(ColorRes.submit_button_text))
        submitView.setOnClickListener {
            // 把选中的客户交给父页面，随后清空
            parentViewModel.customersLiveData.value = currentViewModel.getCustomers()
            // Clearing right after the set lets current observers receive the list while leaving
            // no stored list for an observer that starts later.
            parentViewModel.customersLiveData.value = null
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 仅在展示模式且有条目时显示提交按钮
     */
    fun updateSubmitButton() {
        // Example: DISPLAY with three items shows the button; EDITION or an empty item list hides
        // it. A null status counts as DISPLAY.
        val status = parentViewModel.statusLiveData.value ?: InheritableCustomerSelectionViewModel.Status.DISPLAY
        val items = parentViewModel.itemsLiveData.value.orEmpty()
        ViewUtil.setVisibleOrGone(submitView, status == InheritableCustomerSelectionViewModel.Status.DISPLAY && items.isNotEmpty())
    }

    override fun onCustomerItemClick(data: BaseCustomerData, it: View) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}

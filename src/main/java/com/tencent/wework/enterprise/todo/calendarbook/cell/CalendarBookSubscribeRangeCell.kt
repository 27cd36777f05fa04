/*
 * Shows a "subscribe range" row whose right-hand text is the names of the selected contacts,
 * joined together, and lets the user change that selection. At construction the selection is
 * seeded in one of two ways: with no detailData it holds a single default department, the first
 * one returned by getChildDepartments; with detailData it is rebuilt from the detail's publicRange
 * vids and party ids. Tapping the row opens the multi-select contact chooser, preloaded with the
 * current selection. A completed choice replaces selectedContacts, writes it into the detail's
 * publicRange and posts the detail back to the LiveData. Both seeding paths can finish
 * asynchronously, so updatePublicRange redraws only when a view is bound, and onBindViewHolder
 * redraws again on bind.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.list.decoration.CellTipsDecoration
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.enterprise.todo.detail.setFromContacts
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import unnamed.CompositeItemDecoration
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.DecoratedSectionItem
import unnamed.ItemDecorationCallback
import unnamed.Logger3
import unnamed.StringRes9
import unnamed.ViewCacheHolder
import unnamed.ViewIds10
import unnamed.ResourceIds17

/**
 * 订阅范围
 */
class CalendarBookSubscribeRangeCell(
    private val detailData: MutableLiveData<CalendarCgi.CalendarDetail?>? = null,
) : DecoratedSectionItem<Any>(Any()) {

    /**
     * Current selection shown by the row. It is reassigned, not mutated, when the chooser
     * completes, so the list handed to the chooser as customItems is whatever list is current at
     * click time.
     */
    var selectedContacts = mutableListOf<ContactChooseItemData>()

    /**
     * 默认的部门
     */
    private var department: Department? = null

    init {
        if (detailData == null) {
            initSelectedContactList()
        } else {
            val detail = detailData.value
            val publicRangeInfo = detail?.publicRange
            // With no publicRange on the detail, the selection stays empty and nothing is looked
            // up.
            if (publicRangeInfo != null) {
                ContactNavigator.getService().makeSelectItemList(
                    publicRangeInfo.vids,
                    publicRangeInfo.partyids?.map {
                        // Each party id is wrapped in a DepartmentKey; null partyids become an
                        // empty array, so only vids are resolved.
                        WwDepartment.DepartmentKey().also { key ->
                            key.partyId = it
                        }
                    }?.toTypedArray() ?: arrayOf(), {
                        // This may run after construction; only ContactChooseItemData results are
                        // kept, appended to the existing list, then the row text is refreshed.
                        selectedContacts.addAll(it.filterIsInstance<ContactChooseItemData>())
                        updatePublicRange()
                    })
            }

        }

    }


    private fun clickPublicRange(view: View) {
        // A tap from a view whose context is not an Activity is ignored.
        val activity = view.context as? Activity ?: return

        val params = CommonChooseParams()
        params.title = WwUtil.formatTitle(getStringRes(StringRes9.subscribe_range_title))
        params.isMultiSelectMode = true
        // 始终有全部选项按钮
        params.isShowAllSelectBtn = true
        // 支持查询
        params.mIsSupportSearch = true
        // 禁用自动跳过单根节点的功能
        params.loadDepartmentAutoSkipRoot = false
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal

        val contactParams = ContactItemChooseDataProvider_Params()
        contactParams.chooseParams = params
        contactParams.showSubDepartments = true
        // 使用普通的索引数据
        contactParams.indexDataType =
            ContactItemChooseDataProvider_Params.IndexDataType.Normal.ordinal
        contactParams.sortMode = 32
        contactParams.viewMode = 118
        val chooseCallback = object : CommonChooseCallback<ContactChooseItemData> {
            override fun onItemChoose(
                item: ContactChooseItemData?,
                currentList: List<ContactChooseItemData>?,
                selectedList: List<ContactChooseItemData>?,
                index: Int,
                callback: ChooseResultListener<ContactChooseItemData>
            ) {

            }

            override fun onChooseComplete(
                activity: Activity,
                isCancelled: Boolean,
                isAllSelected: Boolean,
                list: List<ContactChooseItemData>?
            ): Boolean {
                if (!isCancelled) {
                    // Null entries are dropped and a null result list becomes an empty selection.
                    selectedContacts = list?.filterNotNull()?.toMutableList() ?: mutableListOf()
                    detailData?.apply {
                        val detail = this.value
                        if (detail != null) {
                            // Keeps the existing PublicRangeInfo object if present, otherwise
                            // creates one, then overwrites it from the new selection.
                            val info = detail.publicRange ?: CalendarCgi.PublicRangeInfo()
                            info.setFromContacts(selectedContacts)
                            detail.publicRange = info
                        }
                        // Posted even when the LiveData held no detail, in which case observers
                        // receive null again.
                        this.postValue(detail)
                    }
                    updatePublicRange()
                }
                return false
            }

            override fun onItemSelect(
                activity: Activity,
                item: ContactChooseItemData?,
                isSelected: Boolean,
                currSelectedList: List<ContactChooseItemData>,
                list: List<ContactChooseItemData>?
            ): Boolean {
                return false
            }
        }
        // Preselects the current contacts in the chooser.
        contactParams.customItems = selectedContacts
        WwUtil.startActivity(
            activity, ContactNavigator.getService().obtainIntent_ContactItemChooseDataProvider(
                activity,
                params,
                contactParams,
                chooseCallback
            )
        )
    }

    /**
     * Resets the selection to exactly one entry for the default department, redraws and reports
     * the list to the optional callback. The department is fetched only on first use and cached in
     * the field.
     */
    private fun initSelectedContactList(callback: ((List<ContactChooseItemData>) -> Unit)? = null) {
        val func: () -> Unit = {
            val departContact = ContactNavigator.getService().build_ContactChooseItemData(
                2,
                department,
                department?.remoteId?.toLong() ?: 0,
                false
            ) as ContactChooseItemData
            selectedContacts.clear()
            if (selectedContacts.isEmpty()) {
                selectedContacts.add(departContact)
            }
            updatePublicRange()
            callback?.invoke(selectedContacts)
        }
        if (department != null) {
            func.invoke()
        } else {
            val TAG = "CalendarBookSubscribeRangeCell"
            Logger3.log(TAG, "getChildDepartments")
            ContactNavigator.getService().getChildDepartments(null, object : IGetChildDepartmentsCallback {
                override fun onResult(errorCode: Int, departments: Array<out Department>?) {
                    Logger3.log(
                        TAG,
                        "getChildDepartments errorCode:$errorCode departments:${departments?.size}"
                    )
                    // On a non-zero error code or an empty or missing result, nothing runs: the
                    // selection stays as it was and the callback is never invoked.
                    if (errorCode == 0 && departments != null && departments.isNotEmpty()) {
                        department = departments[0]
                        func.invoke()
                    }
                }

            })
        }

    }

    private fun updatePublicRange() {
        // A no-op until a view holder is bound; onBindViewHolder repeats the call so earlier
        // updates still appear.
        viewHolder?.itemView?.apply {
            // For contacts with mainContent "A" and "B" this produces "A、B".
            val str = selectedContacts.joinToString("、") {
                it.mainContent
            }
            findViewById<CommonItemView>(ViewIds10.subscribe_range_item)
                .apply {
                    // Caps the right-hand text at 230 dp wide so long name lists do not push the
                    // row's layout.
                    setButtonTwoMaxWidth(dpToPx(230))
                    setRightText(str)
                }
        }
    }

    /**
     * Adds the tips text below the base decoration; the `!!` throws if the base class returns no
     * decoration.
     */
    override fun getDecoration(): ItemDecorationCallback {
        return CompositeItemDecoration(
            super.getDecoration()!!,
            CellTipsDecoration.create(
                getStringRes(StringRes9.subscribe_range_tips),
                leftPadding = dpToPx(32),
                topPadding = dpToPx(8),
                bottomPadding = dpToPx(16),
            )
        )
    }

    override fun getDiffMode(): DiffMode {
        return DiffMode.UNIQUE
    }

    override fun createContentView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds17.subscribe_range_cell, parent, false)
        return view
    }

    /**
     * Redraws the text for the newly bound view and attaches the click handler that opens the
     * chooser.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        viewHolder.itemView.apply {
            updatePublicRange()
            findViewById<CommonItemView>(ViewIds10.subscribe_range_item)
                .apply {
                    setOnClickListener {
                        clickPublicRange(it)
                    }
                }
        }
    }

    fun setSelectable(isSelectable: Boolean) {}
}

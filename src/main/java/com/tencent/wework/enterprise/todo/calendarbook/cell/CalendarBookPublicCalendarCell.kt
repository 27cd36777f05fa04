/*
 * A list cell that shows the public-calendar switch and, while public, the row that picks the
 * public range. Binding wires the switch to dispatchSwitchPublicCalendar, which seeds a default
 * range through checkAndInitCalendar on opening and may ask for confirmation on closing. Range
 * data lives in two places that are kept in step: selectedItems, which holds the picked contacts
 * shown as names, and publicRange inside detailData. Opening the contact chooser or loading the
 * default department both end by rewriting selectedItems and calling updatePublicRange.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import com.tencent.wework.enterprise.todo.detail.hasAnyRange
import com.tencent.wework.enterprise.todo.detail.setFromContacts
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.BaseDialogUtil
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import unnamed.CompositeItemDecoration
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.DecoratedSectionItem
import unnamed.ItemDecorationCallback
import unnamed.Logger3
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ViewCacheHolder
import unnamed.ViewIds10

class CalendarBookPublicCalendarCell protected constructor() : DecoratedSectionItem<Any?>(null, 0) {

    /**
     * Local switch state. It flips only when dispatchSwitchPublicCalendar runs its completion, and
     * it decides whether the range row is shown.
     */
    var publicChecked = false

    /**
     * Cached department used as the default range. When it is null, initSelectedContactList
     * fetches child departments and caches the first one.
     */
    var department: Department? = null

    /**
     * Read only when switching off. When true, a confirmation dialog runs before the switch
     * completes.
     */
    var hasSubscribers = false

    /**
     * Current range selection. The chooser replaces it, initSelectedContactList resets it, and it
     * is handed back to the chooser as customItems so earlier picks show up.
     */
    var selectedItems: MutableList<ContactChooseItemData> = ArrayList()

    /**
     * When this is null or holds no value, checkAndInitCalendar does nothing and chooser results
     * are not written into the detail.
     */
    var detailData : MutableLiveData<CalendarCgi.CalendarDetail>? = null

    override fun getDecoration(): ItemDecorationCallback {
        // Stacks the tips text under the base decoration. The spacing values are converted from dp
        // to px.
        return CompositeItemDecoration(super.getDecoration()!!, CellTipsDecoration.Factory.create(getStringRes(StringRes9.public_calendar_tips), bottomDp = dpToPx(32), topDp = dpToPx(8), paddingTopDp = dpToPx(16)))
    }

    fun checkAndInitCalendar() {
        val rData = detailData ?: return
        val calendarDetail = rData.value ?: return
        // A range that already exists is never overwritten by the default.
        if (calendarDetail.publicRange.hasAnyRange()) return
        initSelectedContactList { items ->
            if (calendarDetail.publicRange.hasAnyRange()) return@initSelectedContactList
            val publicRange = calendarDetail.publicRange ?: CalendarCgi.PublicRangeInfo()
            publicRange.setFromContacts(items)
            calendarDetail.publicRange = publicRange
            // The value is reassigned so observers are notified. Mutating publicRange alone would
            // not notify them.
            detailData!!.value = calendarDetail
        }
    }

    /**
     * 点击公开范围，打开联系人选择页
     */
    fun clickPublicRange(view: View) {
        (view.context as? Activity)?.let {
            val chooseParams = CommonChooseParams()
            chooseParams.title = WwUtil.formatText(getStringRes(StringRes9.public_range_choose_title))
            chooseParams.isMultiSelectMode = true
            chooseParams.isShowAllSelectBtn = true
            chooseParams.mIsSupportSearch = true
            chooseParams.loadDepartmentAutoSkipRoot = false
            chooseParams.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal

            val params = ContactItemChooseDataProvider_Params()
            params.chooseParams = chooseParams
            params.showSubDepartments = true
            params.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.Normal.ordinal
            params.sortMode = 0x20
            params.viewMode = 0x76
            // Preloads the current selection into the chooser.
            params.customItems = selectedItems

            val callback = object : CommonChooseCallback<ContactChooseItemData> {
                override fun onItemChoose(
                    item: ContactChooseItemData?,
                    currSelectedList: List<ContactChooseItemData>?,
                    otherSelectedList: List<ContactChooseItemData>?,
                    index: Int,
                    callback: ChooseResultListener<ContactChooseItemData>
                ) {

                }

                override fun onItemSelect(
                    activity: Activity,
                    item: ContactChooseItemData?,
                    isSelect: Boolean,
                    currSelectedList: List<ContactChooseItemData>,
                    otherSelectedList: List<ContactChooseItemData>?
                ): Boolean {
                    return false
                }

                override fun onChooseComplete(
                    activity: Activity,
                    isHardCancel: Boolean,
                    isDirectlyCallback: Boolean,
                    selectedList: List<ContactChooseItemData>?
                ): Boolean {
                    // A hard cancel leaves both the selection and the detail unchanged.
                    if (!isHardCancel) {
                        // Null entries are dropped. A null list becomes an empty selection, which
                        // clears the range.
                        selectedItems = selectedList?.filterNotNull()?.toMutableList() ?: mutableListOf()

                        // apply mutates and returns the same detail, and reassigning it notifies
                        // observers. If the value is null, it stays null.
                        detailData?.value = detailData?.value?.apply {
                            val publicRange = this.publicRange ?: CalendarCgi.PublicRangeInfo()
                            publicRange.setFromContacts(selectedItems)
                            this.publicRange = publicRange
                        }

                        updatePublicRange()
                    }
                    return false
                }
            }

            // Only an Activity context opens the chooser. Any other context makes the click do
            // nothing.
            val intent = ContactNavigator.getContactService().obtainIntent_ContactItemChooseDataProvider(it, chooseParams, params, callback)
            WwUtil.startActivity(it, intent)
        }
    }

    fun initSelectedContactList(func: ((List<ContactChooseItemData>) -> Unit)?) {
        // Resets the selection to a single item built from department, passing remoteId 0 when
        // department is null. It then refreshes the row and hands the selection to func.
        val function0 = {
            val departmentItem = ContactNavigator.getContactService().build_ContactChooseItemData(2, department, department?.remoteId ?: 0L, false) as ContactChooseItemData
            selectedItems.clear()
            if (selectedItems.isEmpty()) {
                selectedItems.add(departmentItem)
            }

            this.updatePublicRange()
            func?.invoke(selectedItems)
        }

        // With a cached department, func runs synchronously.
        department?.let {
            function0()
            return
        }

        Logger3.info("CalendarBookPublicCalendarCell", "getChildDepartments")
        ContactNavigator.getContactService().getChildDepartments(null, object : IGetChildDepartmentsCallback {
            override fun onResult(errorCode: Int, departments: Array<Department>?) {
                Logger3.info("CalendarBookPublicCalendarCell", "getChildDepartments errorCode:$errorCode departments:${departments?.size}")
                // On a nonzero error code or an empty array, nothing else happens and func is
                // never called.
                if (errorCode == 0 && departments?.isNotEmpty() == true) {
                    department = departments[0]
                    function0()
                }
            }

        })
    }

    /**
     * 开启时初始化公开范围；关闭且已有订阅者时先弹窗确认
     */
    fun dispatchSwitchPublicCalendar(context: Context, isOpen: Boolean, function: () -> Unit) {
        // Opening always proceeds right away, after seeding a default range if none exists.
        if (isOpen) {
            checkAndInitCalendar()
            function()
            return
        }
        // Closing with no subscribers proceeds without asking.
        if (!hasSubscribers) {
            function()
            return
        }
        // Only the positive button runs function. Cancelling leaves the switch and the detail
        // unchanged.
        BaseDialogUtil.showDialog(context, null,
            "\u5173\u95ed\u540e\uff0c\u8ba2\u9605\u8005\u5c06\u4e0d\u518d\u8ba2\u9605\u6b64\u65e5\u5386\u3002",
            WwUtil.getString(StringRes9.confirm), WwUtil.getString(StringRes9.cancel),
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    function()
                }
            })
    }

    fun updatePublicRange() {
        // Does nothing while the cell has no bound view holder.
        viewHolder?.itemView?.apply {
            // Joins the picked names with "、", so picks A and B show as "A、B".
            var namesList = selectedItems.joinToString(separator = "、") {
                it.mainContent
            }
            findViewById<CommonItemView>(ViewIds10.publicRangeItem).apply {
                setButtonTwoMaxWidth(dpToPx(230))
                setRightText(namesList)
            }
        }
    }

    override fun getDiffMode(): DiffMode {
        return DiffMode.UNIQUE
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        viewHolder.itemView.apply {
            // The click passes the intended new state, !publicChecked. The switch state changes
            // only if dispatch invokes the completion.
            findViewById<CommonItemView>(ViewIds10.publicCalendarSwitch).setAccessoryChecked(publicChecked, View.OnClickListener {
                dispatchSwitchPublicCalendar(context, !publicChecked) {
                    publicChecked = !publicChecked
                    findViewById<CommonItemView>(ViewIds10.publicCalendarSwitch).setChecked(publicChecked)
                    // Rebinding refreshes the range row's visibility and the listeners against the
                    // new state.
                    onBindViewHolder(viewHolder)

                    // 切换公开日历标记，并清空订阅者
                    detailData?.value = detailData?.value?.apply {
                        // XOR with 32768 flips that one bit on every toggle, so it stays in step
                        // with publicChecked only if the two started in step.
                        this.flag = this.flag xor 32768L
                        // Subscribers are cleared whether the calendar is opened or closed.
                        this.subscriber = null
                    }
                }
            })

            // The range row is visible only while the calendar is public.
            if (publicChecked) {
                findViewById<CommonItemView>(ViewIds10.publicRangeItem).visibility = View.VISIBLE
            } else {
                findViewById<CommonItemView>(ViewIds10.publicRangeItem).visibility = View.GONE
            }
            updatePublicRange()

            findViewById<CommonItemView>(ViewIds10.publicRangeItem).setOnClickListener(this@CalendarBookPublicCalendarCell::clickPublicRange)
        }
    }

    override fun createContentView(viewGroup: ViewGroup): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Inflated with attachToRoot set to false, so the list adds the view itself.
        return inflater.inflate(ResourceIds17.public_calendar_cell, viewGroup, false)
    }
}

/*
 * Opens the contact picker for a JS select-user request. chooseContacts translates the request
 * into CommonChooseParams and ContactItemChooseDataProvider_Params, turns already chosen users and
 * departments into exclusion sets, and starts the picker with a SelectResultHandler. When the user
 * finishes, the handler converts the picked rows to IContactItem and, if asked, runs a
 * member-limit check that shows an alert when it fails. It then forwards the selection to the
 * caller's SelectCallback.
 */
package unnamed

import com.tencent.wework.contact.choose.ContactChooseItemData

import android.app.Activity
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jsapi.JsSelectUserList
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.wework.wedoc.api.ICheckResult

object ContactChooser2 {
    fun chooseContacts(
        activity: Activity,
        jsSelectParams: JsSelectUserList.JsMessage,
        chosenItems: Array<out IContactItem?>?,
        callback: SelectCallback
    ) {
        val commonChooseParams = CommonChooseParams()
        commonChooseParams.loadDepartmentAutoSkipRoot = true
        commonChooseParams.isMultiSelectMode = !jsSelectParams.singleSelect
        val type = jsSelectParams.selectType
        if (type == 1) {
            commonChooseParams.isSelectDepartmentChildren = 2
        }
        commonChooseParams.isShowAllSelectBtn = false
        commonChooseParams.mIsSupportSearch = true
        commonChooseParams.isConfirmBtnAlwaysEnabled = true
        commonChooseParams.showBottomCheckBox = true
        commonChooseParams.bottomCheckBoxChecked = true
        commonChooseParams.bottomCheckBoxTip = JsApiString.retry
        // A maximum applies only when limitType is 1, and a maxCount of 0 then means 100. For
        // example, maxCount 0 gives mMaxLimit 100 and maxCount 5 gives 5.
        if (jsSelectParams.limitType == 1) {
            commonChooseParams.mMaxLimit =
                if (jsSelectParams.maxCount == 0) 100 else jsSelectParams.maxCount
        }
        if (type == 1) {
            commonChooseParams.isSelectDepartmentChildren = 0
        } else {
            commonChooseParams.isSelectDepartmentChildren = 2
        }
        val dataProviderParams = ContactItemChooseDataProvider_Params()
        val excludeDepartments: MutableSet<WwDepartment.DepartmentKey?> = LinkedHashSet()
        val excludeUsers: MutableList<Long> = ArrayList()
        val subUnitScope = jsSelectParams.selectedDepartmentIds
        if (subUnitScope.isNotEmpty()) {
            for (i in subUnitScope) {
                val key = WwDepartment.DepartmentKey()
                key.partyId = i
                excludeDepartments.add(key)
            }
        }
        if (chosenItems != null && chosenItems.isNotEmpty()) {
            // Every chosen item must be non-null, because the !! throws otherwise. Type 1 items
            // are excluded as users by item id, type 2 items become department keys, and other
            // types are ignored.
            for (it in chosenItems) {
                when (it!!.getType()) {
                    1 -> {
                        excludeUsers.add(it.getItemId())
                    }
                    2 -> {
                        val key = WwDepartment.DepartmentKey()
                        key.partyId = it.getItemId()
                        key.corpId = it.getLastActiveTime()
                        excludeDepartments.add(key)
                    }
                }
            }
            dataProviderParams.redListUserIds = excludeUsers.toSet()
            dataProviderParams.excludedDepartmentKeys = excludeDepartments.toSet()
        }
        dataProviderParams.selectedUserIds = jsSelectParams.selectedUserIds?.toSet()
        dataProviderParams.indexDataType =
            ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        dataProviderParams.chooseParams = commonChooseParams
        // A non-empty limitVidRangeArray replaces whatever redListUserIds held with the item ids
        // from that array.
        if (!WwUtil.isEmpty(jsSelectParams.limitVidRangeArray)) {
            dataProviderParams.redListUserIds = jsSelectParams.limitVidRangeArray.map { it.getItemId() }.toSet()
        }
        dataProviderParams.showSubDepartments = true
        dataProviderParams.showRedList = jsSelectParams.showRedList
        val isShowContact = jsSelectParams.recentContactType == 1
        dataProviderParams.showRecentContacts = isShowContact
        // sortMode follows recentContactType: 1 gives 2, and any other value gives 32.
        if (isShowContact) {
            dataProviderParams.sortMode = 2
        } else {
            dataProviderParams.sortMode = 32
        }
        dataProviderParams.showRecentContacts = jsSelectParams.showRecentContacts
        dataProviderParams.showOutContacts = jsSelectParams.showOutContacts
        dataProviderParams.allowMultiSelect = true
        dataProviderParams.hideSelf = true
        dataProviderParams.pageCount = 2
        // The result arrives later through SelectResultHandler, which keeps the request and the
        // callback. chooseContacts returns as soon as the activity is started.
        WwUtil.startActivity(
            activity,
            ContactNavigator.getService().obtainIntent_OtherContactItemChooseDataProvider(
                activity,
                commonChooseParams,
                dataProviderParams,
                SelectResultHandler(jsSelectParams, callback)
            )
        )
    }

    /**
     * Receives the final picked contacts. Its Boolean becomes the return value of
     * onChooseComplete, which goes back to the picker.
     */
    interface SelectCallback {
        fun onSelected(
            activity: Activity?,
            isCheckbox: Boolean,
            needConfirm: Boolean,
            needNotify: Array<IContactItem>?
        ): Boolean
    }


    /**
     * Adapts the picker's CommonChooseCallback to SelectCallback. Only onChooseComplete acts;
     * per-item choose events are ignored, and onItemSelect always returns false.
     */
    internal class SelectResultHandler(
        private val jsSelectParams: JsSelectUserList.JsMessage,
        private val callback: SelectCallback
    ) : CommonChooseCallback<ContactChooseItemData> {

        override fun onChooseComplete(
            activity: Activity?,
            isCheckbox: Boolean,
            needConfirm: Boolean,
            data: List<ContactChooseItemData>?
        ): Boolean {
            // Each row's getData() is cast to IContactItem, so a row that holds anything else
            // throws ClassCastException. A null list gives null selectedItems.
            val selectedItems = data?.map { it.getData() as IContactItem }?.toTypedArray()
            // The member-limit check runs only when needConfirm is set, and it reports through
            // CheckResultCallback. callback.onSelected below is called whatever the check's
            // outcome.
            if (needConfirm) {
                DocTypeManager.getService().checkNotifyMemberLimit(
                    selectedItems?.toList(),
                    jsSelectParams.memberLimitKey, 0,
                    CheckResultCallback(activity)
                )
            }

            return callback.onSelected(
                activity,
                isCheckbox,
                needConfirm,
                selectedItems
            )
        }

        override fun onItemChoose(
            item: ContactChooseItemData?,
            selectedItems: List<ContactChooseItemData>?,
            allItems: List<ContactChooseItemData>?,
            action: Int,
            listener: ChooseResultListener<ContactChooseItemData>?
        ) {
        }

        override fun onItemSelect(
            activity: Activity?,
            item: ContactChooseItemData?,
            checked: Boolean,
            selectedItems: List<ContactChooseItemData>?,
            allItems: List<ContactChooseItemData>?
        ): Boolean {
            return false
        }

    }

    /**
     * Shows an alert with the check's message only when the check fails; a pass does nothing. The
     * button listener is passed as null.
     */
    internal class CheckResultCallback(private val activity: Activity?) : ICheckResult {
        override fun onResult(pass: Boolean, msg: String) {
            if (!pass) {
                BaseDialogUtil.showAlertDialog(
                    activity,
                    WwUtil.getString(JsApiString.desc_reject_left_btn_tip),
                    msg,
                    WwUtil.getString(JsApiString.cancel),
                    null
                )
            }
        }
    }
}

/*
 * Opens a multi-select contact picker configured from a JS select-user message and routes the
 * picker's result back to the caller's SelectCallback. openContactChooser builds two parameter
 * sets, chooser settings and data-provider settings, then starts the picker with a
 * ContactChooseCallback that holds the same message and callback. When the picker completes, the
 * callback converts the selected rows to IContactItem. If the bottom check box is in play, it
 * first runs an asynchronous notify-member limit check before finishing the host and reporting;
 * otherwise it reports directly.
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

/**
 * 打开通讯录选人
 */
object ContactChooseLauncher {

    /**
     * Keeps this call's JS message and caller callback for as long as the picker runs; only the
     * completion hook carries logic, and the per-item select and choose hooks do nothing.
     */
    private class ContactChooseCallback(
        private val jsMessage: JsSelectUserList.JsMessage,
        private val callback: ContactChooser2.SelectCallback,
    ) : CommonChooseCallback<ContactChooseItemData> {
        override fun onItemSelect(
            host: Activity?,
            contextTarget: ContactChooseItemData?,
            isSelect: Boolean,
            selectedList: MutableList<ContactChooseItemData>?,
            chosenList: MutableList<ContactChooseItemData>?
        ): Boolean {
            return false
        }

        override fun onItemChoose(
            selected: ContactChooseItemData?,
            chosenList: MutableList<ContactChooseItemData>?,
            selectedList: MutableList<ContactChooseItemData>?,
            chosenCount: Int,
            chooseResultListener: ChooseResultListener<ContactChooseItemData>?
        ) {

        }

        override fun onChooseComplete(
            host: Activity?,
            isForced: Boolean,
            isHalted: Boolean,
            selectedList: MutableList<ContactChooseItemData>?
        ): Boolean {
            // Each selected row's contactItem is cast to IContactItem, so a row holding any other
            // type throws ClassCastException here; a null list gives null items, which are passed
            // on unchanged.
            val items = selectedList?.map { it.contactItem as IContactItem }?.toTypedArray()

            // For example, with isForced false, hasBottomCheckBox true, isHalted false and
            // needsNotifyCheck true, this branch runs; if isForced is true or there is no bottom
            // check box, the check is skipped.
            if (!isForced && jsMessage.hasBottomCheckBox && (isHalted || jsMessage.needsNotifyCheck)) {
                DocTypeManager.getInstance()
                    .checkNotifyMemberLimit(items?.toList(), jsMessage.memberLimitKey, 2, object : ICheckResult {
                        override fun onResult(success: Boolean, errMsg: String) {
                            if (!success) {
                                BaseDialogUtil.showSimpleMessageDialog(host, WwUtil.getString(StringRes.ERROR_TITLE), errMsg, WwUtil.getString(StringRes.CONFIRM), null)
                            } else {
                                host?.finish()
                                callback.onSelected(host, isForced, isHalted, items)
                            }
                        }
                    })

                // Returns true right away, before the check finishes, so in this branch the
                // caller's onSelected is reached only from onResult and never twice.
                return true
            }

            // In every other case the caller's own return value becomes the picker's result.
            return callback.onSelected(host, isForced, isHalted, items)
        }
    }

    fun openContactChooser(
        activity: Activity,
        jsMessage: JsSelectUserList.JsMessage,
        existMembers: Array<IContactItem>?,
        callback: ContactChooser2.SelectCallback,
    ) {
        val params = CommonChooseParams().apply {
            loadDepartmentAutoSkipRoot = true
            isMultiSelectMode = true
            confirmBtnTextNormal = StringRes5.CONFIRM
            confirmBtnTextWithCount = StringRes5.CONFIRM_WITH_COUNT

            title = WwUtil.getString(StringRes.TITLE)

            // A maxCount of zero or below leaves mMaxLimit and the exceed wording at their
            // defaults.
            val maxSelectCount = jsMessage.maxCount
            if (maxSelectCount > 0) {
                mMaxLimit = maxSelectCount
                selectCountExceedLimitWording = jsMessage.exceedLimitWording
            }

            // The message's includeChildren flag is used only when selectType is 1; any other
            // selectType sets 2 whatever includeChildren says.
            if (jsMessage.selectType == 1) {
                isSelectDepartmentChildren = if (jsMessage.includeChildren) 1 else 0
            } else {
                isSelectDepartmentChildren = 2
            }

            isShowAllSelectBtn = false
            mIsSupportSearch = true

            // The bottom check box is configured only here, and onChooseComplete checks the same
            // hasBottomCheckBox flag to decide whether to run the limit check.
            if (jsMessage.hasBottomCheckBox) {
                bottomCheckBoxChecked = jsMessage.bottomCheckBoxChecked
                showBottomCheckBox = true
                bottomCheckBoxTipStr = jsMessage.bottomCheckBoxTip
            }
        }

        val dataProviderParams = ContactItemChooseDataProvider_Params().apply {
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
            chooseParams = params

            // Department keys come from both the message's selectedDepartmentIds and
            // department-type existing members, and all of them end up in excludedDepartmentKeys.
            val departIds = mutableSetOf<WwDepartment.DepartmentKey>()
            val userIds = mutableListOf<Long>()
            val selectedDepartmentIds = jsMessage.selectedDepartmentIds
            if (selectedDepartmentIds.isNotEmpty()) {
                selectedDepartmentIds.forEach { partyId ->
                    departIds.add(
                        WwDepartment.DepartmentKey().apply { this.partyId = partyId }
                    )
                }
            }

            // 类型 1 为成员，类型 2 为部门
            if (existMembers != null && existMembers.isNotEmpty()) {
                // Existing members whose type is neither 1 nor 2 are dropped.
                existMembers.forEach { member ->
                    when (member.type) {
                        1 -> {
                            userIds.add(member.itemId)
                        }
                        2 -> {
                            // Keys built from existing members set both partyId and corpId, while
                            // keys built from selectedDepartmentIds set only partyId.
                            departIds.add(WwDepartment.DepartmentKey().apply {
                                partyId = member.itemId
                                corpId = member.lastActiveTime
                            })
                        }
                    }
                }
            }

            // Existing member ids go to redListUserIds, whereas jsMessage.selectedUserIds goes to
            // selectedUserIds and stays null when the message has none.
            redListUserIds = userIds.toSet()
            excludedDepartmentKeys = departIds.toSet()
            showSubDepartments = true
            showRedList = true
            showRecentContacts = jsMessage.showRecentContacts
            showOutContacts = jsMessage.showOutContacts
            allowMultiSelect = true
            hideSelf = true
            pageCount = 2
            sortMode = if (jsMessage.showRecentContacts) 2 else 48
            selectedUserIds = jsMessage.selectedUserIds?.toSet()
        }

        // Passes a new ContactChooseCallback, so the completion logic sees this call's jsMessage
        // and callback.
        val intent = ContactNavigator.getInstance().obtainIntent_ContactItemChooseDataProvider(
            activity, params, dataProviderParams, ContactChooseCallback(jsMessage, callback)
        )
        WwUtil.startActivity(activity, intent)
    }

}

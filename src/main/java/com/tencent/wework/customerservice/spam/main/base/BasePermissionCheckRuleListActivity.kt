/*
 * Adds a permission gate to the rule list screen. Subclasses report permission through
 * hasPermission, and refreshPermissionState either shows one of three permission-denied empty
 * views or hides the empty view and reloads the list. becomeCustomerServer adds the current
 * account to the customer server list. After a successful update it fetches the account's customer
 * stat and then runs refreshPermissionState again, so the screen updates in place.
 */
package com.tencent.wework.customerservice.spam.main.base

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ICommonCallback2
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.CustomerServiceStatus
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.ToastUtil2

abstract class BasePermissionCheckRuleListActivity : BaseRuleListActivity<PermissionEmptyViewState>() {

    abstract fun hasPermission(): Boolean

    // When hasPermission() returns true, the permission denied state is shown; otherwise the list is reloaded
    fun refreshPermissionState() {
        if (hasPermission()) {
            showPermissionDeniedState()
            return
        } else {
            setEmptyViewState(PermissionEmptyViewState.GONE)
            // reload resets the paging cursor before calling refreshData, so the list starts again
            // from the first page.
            reload()
        }
    }

    fun becomeCustomerServer() {
        CustomerServiceToolService.getService().RequestCustomerServerList(object : ITwoLongArrCallback {
            override fun onResult(userIDList: LongArray, partyIDList: LongArray) {
                val account: IAccount = AccountProvider.get()
                // The current account's vid is appended to the existing user IDs, and the party
                // IDs are passed back as received, so the update keeps the current servers and
                // adds this account.
                val ls = userIDList + account.currentVid
                CustomerServiceToolService.getService().UpdateCustomerServerList(ls, partyIDList,
                        1, object : ICommonResultCallback {
                    override fun onResult(resultCode: Int) {
                        // Any non-zero result code counts as failure: an error toast and a log
                        // entry with the code, and the permission state is not refreshed.
                        if (resultCode != 0) {
                            ToastUtil2.showError(WwUtil.getString(StringRes8.configCustomerServerFailed))
                            Logger3.error(BaseRuleListActivity.TAG, "config self as customer server failed", resultCode)
                        } else {
                            ToastUtil2.showSuccess(WwUtil.getString(StringRes8.configCustomerServerSucceeded))
                            CustomerServiceToolService.getService().FetchMyCustomerStat(object : ICommonCallback2 {
                                override fun onResult(code: Int, value: Int) {
                                    // The code and value from the stat fetch are ignored, so the
                                    // permission state is checked again whatever the fetch
                                    // returns.
                                    refreshPermissionState()
                                }
                            })
                        }
                    }
                })
            }
        })
    }

    fun showPermissionDeniedState() {
        // when(true) takes the first branch whose condition is true, so an account flagged as both
        // enterprise admin and non-admin member gets the admin state. If neither flag is set, the
        // normal denied state is used.
        when (true) {
            CustomerServiceStatus.isEnterpriseAdmin -> {
                setEmptyViewState(PermissionEmptyViewState.ADMIN_PERMISSION_DENIED)
            }
            CustomerServiceStatus.isNonAdminMember -> {
                setEmptyViewState(PermissionEmptyViewState.RULE_GROUP_OWNER_PERMISSION_DENIED)
            }
            else -> {
                setEmptyViewState(PermissionEmptyViewState.NORMAL_PERMISSION_DENIED)
            }
        }
    }

}

/*
 * Backs a shared blacklist list screen. It holds live data for the permission state, a message and
 * the search text, and works out the viewer's permission type from three checks: enterprise admin,
 * rule-group charger and the customer stat. List items and the response are read from the
 * repository, which must be a BaseSharedListRepository. configPermissionAllowedForSelf runs three
 * callback-based service calls in turn as suspended steps: it reads the customer server list with
 * the current user added, submits that list as an update and, on success, refetches the user's own
 * stat before showing a toast.
 */
package com.tencent.wework.contact.blacklist.shared

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.model.PermissionType
import com.tencent.weworklocal.foundation.callback.ICommonCallback2
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AccountProvider
import unnamed.BlackListState
import unnamed.CrmSearchRequest
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.StringRes13
import unnamed.ToastUtil2

abstract class BaseSharedListViewModel : EasyViewModel<CrmSearchRequest, BlackListState>() {

    val permissionStat: MutableLiveData<Int> = MutableLiveData(0)

    val messageText = MutableLiveData<String>()

    /** The search box's text; the list reloads when it changes. */
    val searchText = MutableLiveData<String>()

    val isEnterpriseAdmin: Boolean
        get() = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()

    /**
     * Admins short-circuit to false, so the service is asked about rule-group charging only for
     * non-admins.
     */
    val isRuleGroupCharger: Boolean
        get() = when {
            isEnterpriseAdmin -> false
            else -> {
                CustomerServiceToolService.service.IsRuleGroupCharger()
            }
        }

    /**
     * The repository is cast on every access, so a repository of another type throws
     * ClassCastException here and in sharedData.
     */
    val blackListItems: MutableList<BlackListContactItem> get() {
        return (repository as BaseSharedListRepository<*, *>).blackListItems
    }

    val sharedData: BlackListState get() {
        return (repository as BaseSharedListRepository<*, *>).response
    }

    /**
     * A customer-service member gets GONE. Anyone else gets a denied variant, checked in the order
     * admin, rule-group charger, then normal. For example, a non-member admin gets
     * ADMIN_PERMISSION_DENIED without isRuleGroupCharger being evaluated.
     */
    val permissionType: PermissionType get() {
        return if (isCustomerServiceMember()) {
            PermissionType.GONE
        } else {
            when {
                isEnterpriseAdmin -> PermissionType.ADMIN_PERMISSION_DENIED
                isRuleGroupCharger -> PermissionType.RULE_GROUP_OWNER_PERMISSION_DENIED
                else -> PermissionType.NORMAL_PERMISSION_DENIED
            }
        }
    }

    // Adds the current user to the customer server list, then refreshes the own customer stat
    suspend fun configPermissionAllowedForSelf() {
        // Suspends until CustomerServerListCallback resumes with the server list plus the current
        // user's vid.
        val allList = suspendCoroutine<LongArray> {
            CustomerServiceToolService.service.RequestCustomerServerList(
                CustomerServerListCallback(it)
            )
        }
        // Sends the extended list with an empty second array, then suspends until
        // ConfigResultCallback turns the result code into a Boolean.
        val result = suspendCoroutine<Boolean> {
            CustomerServiceToolService.service.UpdateCustomerServerList(
                allList,
                LongArray(0),
                1,
                ConfigResultCallback(it)
            )
        }
        when {
            result -> {
                // Waits for the own-stat fetch to finish before the success toast; the callback's
                // code and extra are ignored.
                suspendCoroutine<Unit> {
                    CustomerServiceToolService.service.FetchMyCustomerStat(
                        FetchStatCallback(it)
                    )
                }
                ToastUtil2.showSuccess(WwUtil.getString(StringRes13.configSelfSuccessTip))
            }
            else -> ToastUtil2.showFailure(WwUtil.getString(StringRes13.configSelfFailTip))
        }
    }

    /**
     * True only when the service's current stat equals 2; any other value counts as not a member.
     */
    fun isCustomerServiceMember(): Boolean {
        val stat = CustomerServiceToolService.service.GetMyCustomerStat()
        return stat == 2
    }

    class FetchStatCallback(private val continuation: Continuation<Unit>) : ICommonCallback2 {
        override fun onResult(code: Int, extra: Int) {
            continuation.resume(Unit)
        }
    }

    class CustomerServerListCallback(private val continuation: Continuation<LongArray>) :
        ITwoLongArrCallback {
        override fun onResult(userIDList: LongArray, unusedList: LongArray) {
            // Appends the current vid to the returned list and ignores the second array; a vid
            // already in the list appears twice.
            continuation.resume(userIDList.plus(AccountProvider.get().getCurrentVid()))
        }
    }

    class ConfigResultCallback(private val continuation: Continuation<Boolean>) :
        ICommonResultCallback {
        override fun onResult(result: Int) {
            Logger3.log("SharedBlackListViewModel", "config self as customer server", result)
            // Only code 0 counts as success; any other code leads configPermissionAllowedForSelf
            // to show the failure toast.
            continuation.resume(result == 0)
        }
    }
}

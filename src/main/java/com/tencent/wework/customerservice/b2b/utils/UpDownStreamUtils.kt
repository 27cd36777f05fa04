/*
 * Resolves a business-chain department from a chain id and a party id, then opens contact screens
 * for it. The lookup asks CorpGroupService to sync the corp-group list and scans the cached chain
 * roots for a matching groupId. If nothing matches, it queries by department key, and
 * DepartmentKeyCallback reports the first result. The suspend wrappers turn these callbacks into
 * coroutine results: each starts its request on main via launchMain and resumes through
 * safeResume. The jump functions run in GlobalScope, await the wrappers and build intents on main;
 * the paths that force-sync the group wait 500 ms before starting the activity.
 */
package com.tencent.wework.customerservice.b2b.utils

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.api.ContactListActivity_Params
import com.tencent.wework.foundation.callback.ICustomer_GetSimpleChainInfoRsp
import com.tencent.wework.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.wework.foundation.logic.CorpGroupService
import com.tencent.wework.foundation.logic.CustomerInfoClient
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.weworklocal.foundation.model.Department
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import unnamed.Callback
import unnamed.ContactNavigator
import unnamed.Logger
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.launchMain

object UpDownStreamUtils {
    /**
     * pathFlag picks the route: 1 opens the enterprise main page with the chain's admins, 3 opens
     * the enterprise list page for the root party, and any other value launches the coroutine but
     * does nothing.
     */
    fun jumpToUpDownStreamChainPage(
            context: Context,
            inChainId: Long,
            inPartyId: Long,
            pathFlag: Long) {
        GlobalScope.launch {
            when (pathFlag) {
                1L -> {
                    // The department lookup and the chain-info request run one after the other,
                    // not in parallel, so the delays add up.
                    val department = suspendGetDepartmentByChainIdOrPartyId(inChainId, inPartyId)
                    val chainSimpleInfo = suspendGetChainSimpleInfo(inChainId)
                    // Missing chain info does not block navigation; the page simply gets no admin
                    // ids.
                    val adminVids = chainSimpleInfo?.adminList ?: longArrayOf()
                    launchMain {
                        // Only a missing department stops this path, with a toast; the intent
                        // needs a non-null Department.
                        if (department == null) {
                            ToastUtil.show(WwUtil.getString(StringRes.departmentNotFound))
                            return@launchMain
                        }
                        val intent = ContactNavigator.getContact().obtainIntent_CreateUpDownStreamEnterpriseMainFragment(
                                context,
                                pathFlag,
                                department,
                                adminVids
                        )
                        WwUtil.startActivity(context, intent)
                    }
                }
                3L -> {
                    val creatorDepartment = suspendGetGroupCorpRootPartyByKeys(inChainId, inPartyId)
                    launchMain {
                        val groupCorpId = WwDepartment.GroupCorpId().apply {
                            groupId = inChainId
                            corpId = inPartyId
                        }
                        // The sync is requested even when no root party was found, in which case
                        // no page opens afterwards.
                        CorpGroupService.getService().ForceSync(groupCorpId)
                        creatorDepartment?.let {
                            // The fixed 500 ms delay is not tied to the sync's completion; it only
                            // gives ForceSync a head start before the page loads.
                            ThreadUtil.postDelayed({
                                val intent = ContactNavigator.getContact()
                                        .obtainIntent_CreateUpDownStreamEnterpriseListFragment(context, pathFlag, it)
                                WwUtil.startActivity(context, intent)
                            }, 500L)
                        }
                    }
                }
            }

        }
    }


    /**
     * The lookup receives inCorpId as its party id, so the key fallback searches for the corp
     * within the chain.
     */
    fun jumpToB2BChainCorpRootContactListFragmentPage(context: Context,
                                                      inChainId: Long,
                                                      inChainPartyId: Long,
                                                      inCorpId: Long) {
        // This coroutine already runs on Main, so the lookup wrapper is entered from the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val creatorDepartment = suspendGetGroupCorpRootPartyByKeys(inChainId, inCorpId)
            launchMain {
                val groupCorpId = WwDepartment.GroupCorpId().apply {
                    groupId = inChainId
                    corpId = inCorpId
                }
                CorpGroupService.getService().ForceSync(groupCorpId)
                creatorDepartment?.let {
                    ThreadUtil.postDelayed({
                        val intent = ContactNavigator.getContact().obtainIntent_ContactListActivity(
                                context,
                                it,
                                ContactListActivity_Params().apply {
                                    dataSourceType = 7
                                    listType = 0
                                    fromType = 5
                                    disableBackParent = true
                                }
                        )
                        WwUtil.startActivity(context, intent)
                    }, 500L)
                }
            }
        }
    }

    /**
     * Delivers the result only through callback: synchronously on a cache hit, or later from the
     * key query on a miss. The cache match compares groupId alone, so chain 5 matches the root
     * whose groupId is 5 whatever partyId is.
     */
    fun findDepartmentByChainIdOrPartyId(chainId: Long,
                                         partyId: Long,
                                         callback: Callback<Department?>) {
        CorpGroupService.getService().SyncCorpGroupList()
        // A null cached list becomes empty, which skips the loop and falls through to the key
        // query.
        val corpGroups = CorpGroupService.getService().GetCachedChainGroupRootList()
                ?: emptyArray<com.tencent.wework.foundation.model.Department>()
        var creator: com.tencent.wework.foundation.model.Department? = null
        // The first root with a matching groupId wins; later duplicates are ignored.
        for (department in corpGroups) {
            if (department.info?.extras?.groupId == chainId) {
                creator = department
                break
            }
        }
        if (creator != null) {
            Logger.log("UpDownStreamUtils", "getDepartmentByChainIdOrPartyId find in rootGroupCorps, " +
                    "chain id: " + chainId + " party id: " + partyId + " ")
            callback.call(Department(creator))
            return
        }
        // Unlike the cache scan, this key uses both the chain id and the party id.
        val key = WwDepartment.DepartmentKey().apply { groupId = chainId;this.partyId = partyId; }
        CorpGroupService.getService().GetGroupDepartmentByKey(
                arrayOf(key),
                DepartmentKeyCallback(chainId, partyId, callback)
        )
    }


    /**
     * Turns the department-key response into a single nullable Department. A nonzero error code, a
     * null array or an empty array all yield null; otherwise only the first department is wrapped
     * and the rest are dropped.
     */
    class DepartmentKeyCallback(private val groupId: Long,
                                private val partyId: Long,
                                private val callback: Callback<Department?>) : IGetChildDepartmentsCallback {
        override fun onResult(errorCode: Int, departments: Array<com.tencent.wework.foundation.model.Department>?) {
            Logger.log("UpDownStreamUtils",
                    "getDepartmentByChainIdOrPartyId by " +
                            " GetGroupDepartmentByKey, chain id: " + groupId + " party id: " + partyId
                            + " errorCode: " + errorCode + " find: " + (departments != null))
            if (errorCode != 0 || departments == null || departments.isEmpty()) {
                callback.call(null)
                return
            }
            callback.call(Department(departments[0]))
        }

    }

    /**
     * Performs the same lookup as suspendGetDepartmentByChainIdOrPartyId, passing corpId in the
     * party-id position.
     */
    suspend fun suspendGetGroupCorpRootPartyByKeys(groupId: Long,
                                                   corpId: Long):
            Department? = suspendCoroutine { cont ->
        GlobalScope.launchMain {
            findDepartmentByChainIdOrPartyId(groupId, corpId, object : Callback<Department?> {
                override fun call(department: Department?): Boolean {
                    cont.safeResume(department)
                    return true
                }
            })

        }
    }

    suspend fun suspendGetDepartmentByChainIdOrPartyId(chainId: Long, partyId: Long):
            Department?
            = suspendCoroutine { cont ->
        GlobalScope.launchMain {
            findDepartmentByChainIdOrPartyId(chainId, partyId, object : Callback<Department?> {
                override fun call(department: Department?): Boolean {
                    cont.safeResume(department)
                    return true
                }
            })
        }
    }

    /**
     * Requests info for one chain and no corps. It resumes with the first chain entry only when
     * the first echoed request id equals chainId; for example, a request for 42 answered with [42]
     * yields chainInfoList[0], and any other id yields null.
     */
    suspend fun suspendGetChainSimpleInfo(chainId: Long): B2BCgi.SimpleChainInfo? = suspendCoroutine { cont ->
        GlobalScope.launchMain {
            CustomerInfoClient.getSimpleChainRsp(
                    intArrayOf(),
                    longArrayOf(chainId),
                    object : ICustomer_GetSimpleChainInfoRsp {
                        override fun OnRsp(reqChainIdList: LongArray?,
                                           reqCorpIdList: LongArray?,
                                           chainInfoList: Array<out B2BCgi.SimpleChainInfo>?,
                                           corpInfoList: Array<out B2BCgi.SimpleCorpInfo>?) {
                            if (reqChainIdList?.get(0) == chainId) {
                                cont.safeResume(chainInfoList?.get(0))
                            } else {
                                cont.safeResume(null)
                            }
                        }
                    }
            )

        }

    }


}

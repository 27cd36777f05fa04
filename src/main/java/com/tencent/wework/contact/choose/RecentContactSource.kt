/*
 * Suspends until the recent-contact rules deliver a result, then resumes with the items that pass
 * visibility filtering. A coroutine launched in scope builds select params from the provider's
 * selection type and flags and passes them to SelectRules.applyRules with a listener, whose
 * onResult logs, filters and resumes the suspended caller.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Logger3
import unnamed.RecentContactListener
import unnamed.SelectRules
import kotlin.coroutines.suspendCoroutine

/**
 * 最近联系人
 */
internal suspend fun ContactItemChooseDataProvider2.getRecentContactData(scope: CoroutineScope): List<IContactItem> = suspendCoroutine { coroutine ->
    scope.launch {
        val selectedParams = CommonSelectFragment_CommonSelectParams()
        selectedParams.selectionType = params.selectionType
        // The mask is applied before the comparison, so flags 6 gives 4 > 0 and shows starred
        // contacts, while flags 3 gives 0 and does not.
        selectedParams.showStarred = params.flags and 4 > 0
        selectedParams.maxSelectCount = 9999
        SelectRules.applyRules(selectedParams, object : RecentContactListener {
            override fun onResult(loadType: Int, data: List<IContactItem>?, protectedUserId: List<String>?) {
                Logger3.log(tag, "getRecentContactData() -> onResult:", loadType, WwUtil.sizeOf(data))
                val recentDatas = arrayListOf<IContactItem>()
                data?.forEach {
                    // Same rule as for raw users: filtering happens only when flags is positive,
                    // and null data yields an empty list.
                    if (params.flags > 0) {
                        if (isItemVisible(it, params)) {
                            recentDatas.add(it)
                        }
                    } else {
                        recentDatas.add(it)
                    }
                }
                // The caller resumes with the filtered copy, which is never null.
                coroutine.safeResume(recentDatas)
            }
        })
    }
}

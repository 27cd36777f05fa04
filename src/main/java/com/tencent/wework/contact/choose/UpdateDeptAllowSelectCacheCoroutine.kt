/*
 * Refreshes the cache of which departments may be selected and resumes a suspended caller with an
 * integer status. The run checks the architecture flag first, then the input list, and only then
 * starts the cache update. The error code from the update's callback becomes the resumed value.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.model.ContactItem
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack
import unnamed.DeptAllowSelectCache
import unnamed.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateDeptAllowSelectCacheCoroutine(
    private val job: Continuation<Int>,
    private val provider: ContactItemChooseDataProvider2,
    private val scope: CoroutineScope,
    private val contactItemList: List<ContactItem>?
) {
    fun run() {
        // When the flag is off the caller gets 0, the same value a callback would deliver for
        // error code 0, so the result alone can't tell the two cases apart.
        if (!WwUtil.isWW254UnitArch()) {
            Logger.error(
                ContactItemChooseDataProvider2.logTag(provider),
                "updateDeptAllowSelectCache ww254UnitArch is false"
            )
            safeResume(job, 0)
            return
        }

        // A null list resumes the caller with -1 and never touches the cache.
        if (contactItemList == null) {
            Logger.error(
                ContactItemChooseDataProvider2.logTag(provider),
                "updateDeptAllowSelectCache contactItemList is null"
            )
            safeResume(job, -1)
            return
        }

        DeptAllowSelectCache.update(contactItemList, object : CommonResultCallBack {
            override fun onResult(errorCode: Int) {
                Logger.log(
                    ContactItemChooseDataProvider2.logTag(
                        provider
                    ), "updateDeptAllowSelectCache errorCode", errorCode
                )
                // The callback's code is logged and passed through unchanged.
                safeResume(job, errorCode)
            }
        })
    }
}

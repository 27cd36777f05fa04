/*
 * Reads the corp's app details from the database cache through a callback, keeps only the apps
 * that pass the flag check, and maps each one to a MiniProgramData entry. fetchFromDb suspends
 * until AppDetailCallback resumes it. A nonzero result code resumes with an empty list, so a
 * lookup then finds nothing instead of failing. loadInternal reloads the full list on every call
 * and returns the first entry whose appId equals the key.
 */
package com.tencent.wework.customerservice.spam.utils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.selection.MiniProgramData
import com.tencent.wework.foundation.model.pb.WwOpenapi.WSNewCorpAppDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.CorpAppDetailListCallback
import unnamed.DrawableRes7
import unnamed.Logger2
import unnamed.MessageManager

object MiniProgramHeaderLoader : BaseHeaderLoader<String, MiniProgramData>() {
    override fun createEmpty(): MiniProgramData {
        return MiniProgramData()
    }

    suspend fun fetchAll(): List<MiniProgramData> {
        val appList = fetchFromDb()
        Logger2.log("MiniProgramHeaderLoader", "app list: $appList")
        return withContext(Dispatchers.IO) {
            return@withContext if (appList.isEmpty()) {
                emptyList()
            } else {
                // Keep only apps with flag 2048 set and flag 64 not set
                appList.filter {
                    WwUtil.hasFlag(it.appFlag, 2048) && !WwUtil.hasFlag(it.appFlag, 64)
                }.map {
                    // A missing wxaInfo appid becomes an empty string, so such an entry can only
                    // be matched by an empty key in loadInternal.
                    MiniProgramData(String(it.imgid), String(it.name), it.wxaInfo.appid.orEmpty(), DrawableRes7.miniProgramIcon)
                }
            }
        }
    }

    private suspend fun fetchFromDb(): List<WSNewCorpAppDetail> = suspendCoroutine {
        MessageManager.getInstance().fetchAllNewCorpAppDetailListFromDBToCache(AppDetailCallback(it))
    }

    override suspend fun loadInternal(key: String): MiniProgramData? {
        return fetchAll().firstOrNull{it.appId == key}
    }

    private class AppDetailCallback(private val continuation: Continuation<List<WSNewCorpAppDetail>>):
            CorpAppDetailListCallback {
        override fun onResult(i: Int, list: List<WSNewCorpAppDetail>) {
            if (i != 0) {
                continuation.resume(emptyList())
                return
            }
            continuation.resume(list)
        }
    }

}

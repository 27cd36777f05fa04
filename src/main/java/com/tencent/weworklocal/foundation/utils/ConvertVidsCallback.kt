/*
 * Completes a vid conversion request by filtering the raw result and updating the shared caches
 * only on success. It then adds the ids already answered from cache and resumes the suspended
 * caller with the merged map.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IConvertCloudServiceIdsCallback2
import unnamed.Logger7
import kotlin.coroutines.Continuation

class ConvertVidsCallback(
    private val oppConvertCache: HashMap<Long, Long>,
    private val convertCache: HashMap<Long, Long>,
    private val hitCacheIdMap: Map<Long, Long>,
    private val job: Continuation<Map<Long, Long>>,
    private val convertType: Int,
    private val originVids: LongArray
) : IConvertCloudServiceIdsCallback2 {

    override fun onResult(errorCode: Int, dstMap: HashMap<Long, Long>) {
        val retMap = mutableMapOf<Long, Long>()
        // Pairs with a zero on either side are dropped. On a nonzero errorCode these filtered
        // pairs are still returned.
        dstMap.forEach { (fromVid, toVid) ->
            if (fromVid != 0L && toVid != 0L) {
                retMap[fromVid] = toVid
            }
        }
        Logger7.log(
            "VidConverter",
            "convertVids convertType: ${VidConverter.getConvertTypeDesc(convertType)}, " +
                    "errorCode: $errorCode, " +
                    "rawResultSize: ${dstMap.size}, " +
                    "resultSize: ${retMap.size}"
        )
        if (errorCode == 0) {
            retMap.forEach { (fromVid, toVid) ->
                if (fromVid != toVid) {
                    // Identity pairs are skipped and an existing reverse entry is never
                    // overwritten, so the first mapping seen for a target vid wins.
                    if (!oppConvertCache.contains(toVid)) {
                        oppConvertCache[toVid] = fromVid
                    }
                }
            }
        }
        if (errorCode == 0) {
            convertCache.putAll(retMap)
        }
        // Cache hits are added last, so they override a fresh result for the same key.
        retMap.putAll(hitCacheIdMap)
        job.safeResume(retMap)
    }
}

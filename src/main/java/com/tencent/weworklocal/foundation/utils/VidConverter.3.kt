package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.invoke
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import unnamed.Logger
import kotlin.coroutines.suspendCoroutine

object VidConverter {


    /**
     * convertId转换的缓存
     */
    private val local2CloudIdConvertCache = HashMap<Long, HashMap<Long, Long>>()

    private val saas2LocalIdConvertCache = HashMap<Long, HashMap<Long, Long>>()


    /**
     * 单个 vid 转 saas vid
     */
    @JvmStatic
    fun convertVidToSaas(originVid: Long, block: Callback1<Long>?) {
        convertVidsToSaas(longArrayOf(originVid), object : Callback1<Map<Long, Long>> {
            override fun onResult(it: Map<Long, Long>) {
                val resultId = safeGetResultId(it, originVid)
                block?.let { callback ->
                    callback(resultId)
                }
            }
        })
    }

    @JvmStatic
    fun convertVidToSaasForGetSelectedContactTicketReq(req: WwOpenapi.GetSelectedContactTicketReq?, block: Callback1<WwOpenapi.GetSelectedContactTicketReq>) {
        // A null request is passed to the callback at once on the caller's thread. Only non-null
        // input goes through launch.
        if (req == null) {
            block(req)
        } else {
            launch {
                val result = convertVidToSaasForGetSelectedContactTicketReq(req)
                block(result)
            }
        }
    }

    @JvmStatic
    fun convertVidToSaasForMessage(message: Message?, block: Callback1<Message>) {
        if (message == null) {
            block(message)
        } else {
            launch {
                val result = convertVidToSaasForMessage(message)
                block(result)
            }
        }
    }

    /**
     * 整体放到 launch 中进行 saas vid 的转换
     */
    @JvmStatic
    fun convertVidToSaasForMessages(messages: Array<Message>?, block: Callback1<Array<Message>>) {
        if (messages == null) {
            block(null)
        } else {
            launch {
                val originMessages = convertVidToSaasForMessages(messages)
                block(originMessages)
            }
        }
    }


    @JvmStatic
    fun convertVidToSaasForUsers(users: Array<User>?, block: Callback1<Array<User>>) {
        if (users == null) {
            block(users)
        } else {
            launch {
                val originUsers = convertVidToSaasForUsers(users)
                block(originUsers)
            }
        }
    }

    suspend fun convertVids(originVids: LongArray, convertType: Int): Map<Long, Long> {
        return suspendCoroutine { continuation ->
            val cache = getConvertCache(convertType)
            val oppositeCache = getOppositeConvertCache(convertType)
            val hitCacheMap = mutableMapOf<Long, Long>()
            // Splits the ids in one pass: cached ids go straight into the result, and only misses
            // go on to the validity check.
            val needsJudgeValid = originVids.filter {
                val cacheId = cache[it]
                if (cacheId != null) {
                    hitCacheMap[it] = cacheId
                }
                cacheId == null
            }
            // Invalid ids are cached as mapping to themselves, so they skip the validity check and
            // the service call next time.
            val needConvertList = needsJudgeValid.filter {
                val valid = isIdValid(it, convertType)
                if (!valid) {
                    // 无效的 vid 直接映射为自身
                    cache[it] = it
                    hitCacheMap[it] = it
                }
                valid
            }
            Logger.e("VidConverter", "convertVids convertType: ${getConvertTypeDesc(convertType)}, allNeedConvertSize: ${originVids.size}, hitCacheSize: ${hitCacheMap.size}")
            // When every id is cached or invalid, the result is returned without calling the
            // service.
            if (needConvertList.isEmpty()) {
                continuation.safeResume(hitCacheMap)
            } else {
                DepartmentService.getDepartmentService().ConvertCloudServiceIds2(convertType, needConvertList.toLongArray()) { errorCode, fromIds, toIds ->
                    // 转换结果写入缓存及反向缓存
                    if (errorCode == 0 && fromIds != null && toIds != null) {
                        // Ids are paired by position. If fromIds has 3 entries and toIds has 2,
                        // the third id stays unmapped and uncached.
                        fromIds.forEachIndexed { index, fromId ->
                            if (index < toIds.size) {
                                val toId = toIds[index]
                                cache[fromId] = toId
                                // Also caches the reverse pair, so converting the result back
                                // later can be answered from the cache.
                                oppositeCache[toId] = fromId
                                hitCacheMap[fromId] = toId
                            }
                        }
                    }
                    Logger.e("VidConverter", "convertVids result convertType: ${getConvertTypeDesc(convertType)}, errorCode: $errorCode, allNeedConvertSize: ${originVids.size}, resultSize: ${hitCacheMap.size}")
                    // Resumes once, from the service callback, with the partial or full map.
                    continuation.safeResume(hitCacheMap)
                }
            }
        }
    }

    @JvmStatic
    fun convertVidsToLocal(originVids: LongArray?, block: Callback1<Map<Long, Long>>?) {
        if (originVids == null) {
            block?.invoke(emptyMap())
        } else {
            launch {
                val result = convertVidsToLocal(originVids)
                block?.invoke(result)
            }
        }
    }

    @JvmStatic
    fun convertVidsToSaas(originVids: LongArray?, block: Callback1<Map<Long, Long>>?) {
        if (originVids == null) {
            block?.invoke(emptyMap())
        } else {
            launch {
                val result = convertVidsToSaas(originVids)
                block?.invoke(result)
            }
        }
    }

    /**
     * convertType 2: saas vid 转 local vid
     */
    @JvmStatic
    fun getCacheLocalVid(saasVid: Long) = safeGetResultId(getConvertCache(2), saasVid)

    @JvmStatic
    fun getCacheLocalVids(saasVids: LongArray?): LongArray {
        val localVids = ArrayList<Long>()
        // A null array gives an empty array, and each id is looked up only in the cache, with no
        // service call.
        saasVids?.forEach {
            localVids.add(getCacheLocalVid(it))
        }
        return localVids.toLongArray()
    }

    /**
     * convertType 1: local vid 转 saas vid
     */
    @JvmStatic
    fun getCacheSaasVid(localVid: Long) = safeGetResultId(getConvertCache(1), localVid)

    @JvmStatic
    fun getCacheSaasVids(localVids: LongArray?): LongArray {
        val saasVids = ArrayList<Long>()
        localVids?.forEach {
            saasVids.add(getCacheSaasVid(it))
        }
        return saasVids.toLongArray()
    }

    @JvmStatic
    fun getCacheVid(localVid: Long, convertType: Int): Long = when (convertType) {
        1 -> {
            getCacheSaasVid(localVid)
        }
        2 -> {
            getCacheLocalVid(localVid)
        }
        else -> {
            localVid
        }
    }

    @JvmStatic
    fun getCacheVids(localVids: LongArray?, convertType: Int) = when (convertType) {
        1 -> {
            getCacheSaasVids(localVids)
        }
        2 -> {
            getCacheLocalVids(localVids)
        }
        else -> {
            localVids!!
        }
    }

    @JvmStatic
    fun getCacheVidsMap(originVids: LongArray, convertType: Int): Map<Long, Long> {
        return mutableMapOf<Long, Long>().apply {
            originVids.forEach {
                put(it, getCacheVid(it, convertType))
            }
        }
    }

    /**
     * 缓存需要按着 corpId 进行隔离
     */
    private fun getConvertCache(convertType:Int):HashMap<Long, Long> {
        // Entries are stored under the current corpId. After a corp switch the lookups use a
        // different map and do not see the old corp's ids.
        val corpId = Application.getInstance().corpId
        return when(convertType) {
            1 -> {
                local2CloudIdConvertCache.getOrPut(corpId) { HashMap() }
            }
            2 -> {
                saas2LocalIdConvertCache.getOrPut(corpId) { HashMap() }
            }
            else -> {
                HashMap()
            }
        }
    }

}

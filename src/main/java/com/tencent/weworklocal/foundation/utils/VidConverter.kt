/*
 * Converts member ids (vids), plus a few room and corp ids, inside protobuf messages between local
 * ids and SaaS cloud-service ids, changing the messages in place and handing the same objects
 * back. Conversion toward SaaS, and every path that calls convertVids with type 2, runs through
 * convertVids. That function answers from per-corp, per-direction caches, maps ids that fail
 * isIdValid to themselves, and asks DepartmentService.ConvertCloudServiceIds2 for the rest,
 * storing each answer in both directions. The suspend convertVidsToLocal asks LocalIdRegistry
 * instead and turns non-member answers into 0. The Java-facing entry points wrap the suspend
 * converters in a coroutine on Dispatchers.Main and report through Callback1 or a jdeferred
 * Promise; many of them call back at once, without a coroutine, when given null.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleShareCardRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingNativeCard
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingPerson
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.foundation.model.pb.WwCalendar.CalEventNoticeCardMessage
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.invoke
import org.jdeferred.Promise
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.impl.DeferredObject
import unnamed.Logger
import kotlin.coroutines.suspendCoroutine
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.logic.GlobalScopeForLocal
import com.tencent.weworklocal.foundation.model.BaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.Logger7
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.FeatureSwitch
import kotlin.coroutines.resume
import unnamed.AppLog
import unnamed.DeferredImpl
import com.tencent.wework.foundation.model.User as WeworkUser
import com.tencent.weworklocal.foundation.model.Message as LocalMessage

object VidConverter {
    private const val TAG = "VidConverter"
    /**
     * Outer key is the corpId read from the local Application, inner map is local vid to SaaS vid.
     * convertVids fills it directly for type 1 and as the opposite cache for type 2; nothing in
     * this object removes entries.
     */
    private val local2CloudIdConvertCache = HashMap<Long, HashMap<Long, Long>>()
    /**
     * Outer key is corpId, inner map is SaaS vid to local vid, filled by convertVids for type 2
     * and as the opposite cache for type 1.
     */
    private val saas2LocalIdConvertCache = HashMap<Long, HashMap<Long, Long>>()

    suspend fun convertMeetingQueryRSPPageItem(originMsg: TencentMeetingProtocol.MeetingQueryRSP.PageItem?, convertType: Int): TencentMeetingProtocol.MeetingQueryRSP.PageItem?{
        // Only the nested record is converted, in place, so the returned item is the same object
        // that was passed in.
        originMsg ?: return originMsg
        originMsg.record = convertTmMeetingRecordItem(originMsg.record, convertType)
        return originMsg
    }

    suspend fun convertMeetingQueryRSPPageItemArray(originMsg: Array<TencentMeetingProtocol.MeetingQueryRSP.PageItem>?, convertType: Int): Array<TencentMeetingProtocol.MeetingQueryRSP.PageItem?>? {
        // map builds a new array, but its elements are the same page items after their records
        // have been converted in place; a null input array gives null.
        return originMsg?.map { convertMeetingQueryRSPPageItem(it, convertType) }?.toTypedArray()
    }

    private fun convertSelectedItemArray(originMsg: Array<TencentMeetingProtocol.SelectedItem>?, convertType: Int, callback: (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit)  {
        // With a null array the callback runs at once on the caller's thread; otherwise it runs on
        // the main dispatcher after the suspend overload below finishes.
        originMsg ?: return callback(originMsg)
        launch {
            callback(convertSelectedItemArray(originMsg, convertType))
        }
    }

    // The items are changed in place, each vid replaced by its converted id (or kept when the
    // conversion has none), and the same array is returned.
    private suspend fun convertSelectedItemArray(originMsg: Array<TencentMeetingProtocol.SelectedItem>?, convertType: Int): Array<TencentMeetingProtocol.SelectedItem>? {
        // Example: vids [1, 2] with a result map of {1: 10} leave the items holding 10 and 2.
        originMsg ?: return null
        val resultMap = convertVids(originMsg.map { it.vid }.toLongArray(), convertType)
        originMsg.forEach { it.vid = safeGetResultId(resultMap, it.vid) }
        return originMsg
    }

    suspend fun convertSimpleMeetingRecordItem(originMsg: TencentMeetingProtocol.SimpleMeetingRecordItem?, convertType: Int): TencentMeetingProtocol.SimpleMeetingRecordItem?{
        originMsg ?: return originMsg
        // getNeedIds gathers the ids, convertVids converts them in one batch, and updateIds writes
        // them back into the same message. convertType is passed straight through, so type 2 here
        // uses the service cache rather than LocalIdRegistry.
        val originMsgVids = originMsg.getNeedIds()
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        originMsg.updateIds(resultMap)
        return originMsg
    }


    suspend fun convertTmMeetingRecordItem(originMsg: TencentMeetingProtocol.TmMeetingRecordItem?, convertType: Int):  TencentMeetingProtocol.TmMeetingRecordItem?{
        originMsg ?: return originMsg
        // Same one-batch gather, convert and write-back as the simple record item, applied to the
        // full record item in place.
        val originMsgVids = originMsg.getNeedIds()
        val originVids = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        originMsg.updateIds(resultMap)
        return originMsg
    }

    private fun convertTmMeetingRecordItemArray(originMsg: Array<TencentMeetingProtocol.TmMeetingRecordItem>?, convertType: Int, callback: (Array<TencentMeetingProtocol.TmMeetingRecordItem>?) -> Unit) {
        // A null array reaches the callback at once; otherwise the suspend overload near the end
        // of the object builds a new array of the converted items, and the callback receives it on
        // the main dispatcher.
        originMsg ?: return callback(originMsg)
        launch {
            callback(convertTmMeetingRecordItemArray(originMsg, convertType))
        }
    }

    suspend fun convertToSend(originMsg: TencentMeetingProtocol.ToSend?, convertType: Int): TencentMeetingProtocol.ToSend? {
        originMsg ?: return originMsg
        // vidList is rebuilt through getSortedArray, so order and duplicates survive: [3, 3, 4]
        // with {3: 30} becomes [30, 30, 4].
        val originMsgVids = originMsg.vidList
        val originVids = originMsgVids
        val resultMap = convertVids(originVids, convertType)
        val sortedArray = getSortedArray(originVids, resultMap)
        originMsg.vidList = sortedArray
        return originMsg
    }

    suspend fun convertTxhyCardMeetingInfo(originMsg: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?, convertType: Int): com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo? {
        // This card type comes from a different protocol class than the native card below, but it
        // goes through the same getNeedIds, convertVids and updateIds sequence.
        originMsg ?: return originMsg
        val originMsgVids = originMsg.getNeedIds()
        val originVids = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        originMsg.updateIds(resultMap)
        return originMsg
    }

    suspend fun convertTxhyCardMeetingMemberInfo(originMsg: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo?, convertType: Int): com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo? {
        // The member-info card follows the same in-place sequence, with convertType deciding the
        // direction and cache.
        originMsg ?: return originMsg
        val originMsgVids = originMsg.getNeedIds()
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        originMsg.updateIds(resultMap)
        return originMsg
    }

    suspend fun convertTxhyMeetingNativeCard(originMsg: TencentMeetingProtocol.TxhyMeetingNativeCard?, convertType: Int): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        // The native card is converted with a possible service call; the Sync variant below reads
        // only the cache.
        originMsg ?: return originMsg
        val originMsgVids = originMsg.getNeedIds()
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        originMsg.updateIds(resultMap)
        return originMsg
    }

    // Only uses ids already in the cache, so it can run synchronously.
    private fun convertTxhyMeetingNativeCardSync(nativeCard: TxhyMeetingNativeCard?, convertType: Int): TxhyMeetingNativeCard? {
        // getCacheVidsMap puts an entry for every id, with uncached ids mapped to themselves, so
        // ids never converted before stay as they are. A null card is returned as null.
        if (nativeCard != null) {
            val originVids = nativeCard.getNeedIds().toLongArray()
            val idsMap = getCacheVidsMap(originVids, convertType)
            nativeCard.updateIds(idsMap)
        }
        return nativeCard
    }

    internal suspend fun convertTxhyMeetingPerson(person: TxhyMeetingPerson?, convertType: Int): TxhyMeetingPerson? {
        // The person object is changed and returned; a vid the conversion doesn't answer keeps its
        // value.
        if (person == null) return null
        person.vid = convertVid(person.vid, convertType)
        return person
    }

    internal suspend fun convertTxhyMeetingPersonArray(personArray: Array<TxhyMeetingPerson?>?, convertType: Int): Array<TxhyMeetingPerson?>? {
        if (personArray == null) return null
        // The new list has the same size and order as the input; null slots stay null, and the
        // non-null persons are the same objects, changed in place.
        val newArray = ArrayList<TxhyMeetingPerson?>(personArray.size)
        for (person in personArray) {
            val newPerson = convertTxhyMeetingPerson(person, convertType)
            newArray.add(newPerson)
        }
        return newArray.toTypedArray()
    }

    private fun convertTxhyMeetingRingMsg(ringMsg: TxhyMeetingRingMsg?, convertType: Int, block: (TxhyMeetingRingMsg?) -> Unit) {
        // When the message or its uiInfo is null, block runs at once. Otherwise callerId and
        // groupCallerId are converted through two separate one-id batches, and block runs on the
        // main dispatcher with the changed message.
        val uiInfo = ringMsg?.uiInfo
        if (uiInfo == null) {
            block(ringMsg)
        } else {
            launch {
                uiInfo.callerId = convertVid(uiInfo.callerId, convertType)
                uiInfo.groupCallerId = convertVid(uiInfo.groupCallerId, convertType)
                block(ringMsg)
            }
        }
    }

    private suspend fun convertVid(originVid: Long, convertType: Int): Long {
        // The id is converted as a one-element batch; an id absent from the result map is returned
        // unchanged.
        val inputVids = longArrayOf(originVid)
        val map = convertVids(inputVids, convertType)
        return map[originVid] ?: originVid
    }

    /**
     * This goes through the callback form of convertVidsToLocal, which reaches LocalIdRegistry,
     * not the cache. safeGetResultId keeps the original vid only when the key is missing; a
     * registry answer that is not a member arrives already mapped to 0.
     */
    @JvmStatic
    fun convertVidToLocal(originVid: Long, block: Callback1<Long>?) {
        val inputVids = longArrayOf(originVid)
        convertVidsToLocal(inputVids, Callback1<Map<Long, Long>> {
            val resultId = safeGetResultId(it, originVid)
            block?.invoke(resultId)
        })
    }

    /**
     * Only the member cache is warmed; the conversation object isn't changed, and block receives
     * it on the main dispatcher once the member lookup has returned.
     */
    @JvmStatic
    fun convertVidToLocalForConversation(conv: Conversation?, block: Callback1<Conversation?>) {
        launch {
            convertVidToLocalForConversation(conv)
            block(conv)
        }
    }

    /**
     * Same as the single-conversation form, with the member ids of all conversations looked up
     * together before block gets the unchanged array.
     */
    @JvmStatic
    fun convertVidToLocalForConversations(convs: Array<Conversation>?, block: Callback1<Array<Conversation>?>) {
        launch {
            convertVidToLocalForConversations(convs)
            block(convs)
        }
    }

    /**
     * parseFrom runs on the caller's thread before the coroutine starts, so malformed content
     * throws to the caller and block doesn't run. On success the content bytes are replaced by the
     * re-serialized converted card.
     */
    @JvmStatic
    @Throws(InvalidProtocolBufferNanoException::class)
    fun convertVidToLocalForGetScheduleShareCardRsp(saasResp: GetScheduleShareCardRsp?, block: Callback1<GetScheduleShareCardRsp?>) {
        if (saasResp != null) {
            val content = CalEventNoticeCardMessage.parseFrom(saasResp.content)
            launch {
                val newContent = convertVidToLocalForCalEventNoticeCardMsg(content)
                saasResp.content = MessageNano.toByteArray(newContent)
                block(saasResp)
            }
        } else {
            block(saasResp)
        }
    }

    @JvmStatic
    fun convertVidToLocalForMessageAsPromise(message: Message?): Promise<Message?, Throwable, Void> {
        // The promise resolves with the same message object after its content has been rewritten
        // in place; any Exception thrown during conversion rejects it instead.
        val deferred = DeferredObject<Message?, Throwable, Void>()
        launch {
            try {
                convertVidToLocalForMessage(message)
                deferred.resolve(message)
            } catch (e: Exception) {
                deferred.reject(e)
            }
        }
        return deferred.promise()
    }

    @JvmStatic
    fun convertVidToLocalForMessages(messages: Array<Message>?, block: Callback1<Array<Message>?>) {
        // A null input reaches block at once as an empty array, not null; otherwise block gets the
        // same array after each message is converted on the main dispatcher.
        if (messages != null) {
            launch {
                val newMessages = convertVidToLocalForMessages(messages)
                block(newMessages)
            }
        } else {
            block(arrayOf())
        }
    }

    /**
     * 单个 vid 转 saas vid
     */
    @JvmStatic
    fun convertVidToSaas(originVid: Long, block: Callback1<Long>?) {
        // Goes through convertVidsToSaas, so the cache and service path with type 1; block may be
        // null, and then the result is dropped.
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
    fun convertVidToSaasForGetSelectedContactTicketReq(req: WwOpenapi.GetSelectedContactTicketReq?, block: Callback1<WwOpenapi.GetSelectedContactTicketReq?>) {
        // A null request reaches block at once; otherwise the ids from getNeedIds are converted to
        // SaaS and written back on the main dispatcher.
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
    fun convertVidToSaasForMessage(message: LocalMessage?, block: Callback1<LocalMessage?>) {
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
    fun convertVidToSaasForMessages(messages: Array<LocalMessage>?, block: Callback1<Array<LocalMessage>?>) {
        // A null input reaches block at once as null, unlike convertVidToLocalForMessages, which
        // passes an empty array.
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
    fun convertVidToSaasForUsers(users: Array<User>?, block: Callback1<Array<User>?>) {
        // A null array is passed on at once; otherwise the suspend form runs on the main
        // dispatcher and returns the same array.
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
        // The ids are resolved in three steps: cache hits, ids that fail isIdValid (mapped to
        // themselves), and the rest sent in one service call. Example with type 1: [10, 20, 30]
        // where 10 is cached as 100, 20 fails isIdValid and 30 is answered as 300 gives {10: 100,
        // 20: 20, 30: 300}.
        return suspendCoroutine { continuation ->
            val cache = getConvertCache(convertType)
            // Each service answer is also stored here in reverse, so converting the result back
            // later is answered from the cache without a service call.
            val oppositeCache = getOppositeConvertCache(convertType)
            val hitCacheMap = mutableMapOf<Long, Long>()
            // filter keeps the misses for the next step while the hits are copied into the result
            // map.
            val needsJudgeValid = originVids.filter {
                val cacheId = cache[it]
                if (cacheId != null) {
                    hitCacheMap[it] = cacheId
                }
                cacheId == null
            }
            // An invalid id is cached as itself, so later calls find it in the first step without
            // checking validity again. For a convertType other than 1 or 2, isIdValid is false and
            // the caches are throwaway maps, so every id maps to itself.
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
            // With nothing left to ask the service, the coroutine resumes at once and no service
            // call is made.
            if (needConvertList.isEmpty()) {
                continuation.safeResume(hitCacheMap)
            } else {
                DepartmentService.getDepartmentService().ConvertCloudServiceIds2(convertType, needConvertList.toLongArray()) { errorCode, fromIds, toIds ->
                    // 转换结果写入缓存及反向缓存
                    if (errorCode == 0 && fromIds != null && toIds != null) {
                        // fromIds and toIds are paired by index, and fromIds past the end of toIds
                        // are skipped. On a non-zero error code or a null array nothing is stored,
                        // and the unresolved ids are simply absent from the result, so callers
                        // using safeGetResultId keep the originals.
                        fromIds.forEachIndexed { index, fromId ->
                            if (index < toIds.size) {
                                val toId = toIds[index]
                                cache[fromId] = toId
                                oppositeCache[toId] = fromId
                                hitCacheMap[fromId] = toId
                            }
                        }
                    }
                    Logger.e("VidConverter", "convertVids result convertType: ${getConvertTypeDesc(convertType)}, errorCode: $errorCode, allNeedConvertSize: ${originVids.size}, resultSize: ${hitCacheMap.size}")
                    continuation.safeResume(hitCacheMap)
                }
            }
        }
    }

    @JvmStatic
    fun convertVidsToLocal(originVids: LongArray?, block: Callback1<Map<Long, Long>>?) {
        // A null array gives an empty map at once; otherwise the LocalIdRegistry form runs on the
        // main dispatcher and block gets its map.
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
        // A null array gives an empty map at once; otherwise convertVids with type 1 runs on the
        // main dispatcher.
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

    /**
     * Reads only the type-2 cache, with no service call: the output has the same length and order
     * as the input, uncached ids pass through, and a null input gives an empty array.
     */
    @JvmStatic
    fun getCacheLocalVids(saasVids: LongArray?): LongArray {
        val localVids = ArrayList<Long>()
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

    /**
     * Type 1 reads the local-to-SaaS cache and type 2 the SaaS-to-local cache; any other type
     * returns the id unchanged.
     */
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

    /**
     * For a type other than 1 or 2 the input array itself is returned, so the input must be
     * non-null in that case.
     */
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

    /**
     * Every input id gets a key, mapped to its cached id or to itself. Example with type 2: [7, 8]
     * where only 7 is cached as 70 gives {7: 70, 8: 8}, so updateIds receives a full map.
     */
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
        // corpId is read on every call, so a change of corp selects a different inner map. Any
        // other convertType gets a fresh map that nobody keeps, so writes to it are lost.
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

    internal fun getConvertTypeDesc(convertType: Int):String {
        // The description is used only in the log lines of convertVids.
        return when (convertType) {
            1->"local2Cloud"
            2->"cloud2Local"
            else->"error convert type: $convertType"
        }
    }

    // 返回单向转换器相反方向的转换缓存
    private fun getOppositeConvertCache(convertType: Int):HashMap<Long,Long> {
        // Mirrors getConvertCache with the directions swapped: type 1 returns the SaaS-to-local
        // map and type 2 the local-to-SaaS map.
        val corpId = Application.getInstance().corpId
        return when(convertType){
            1->saas2LocalIdConvertCache.getOrPut(corpId){HashMap()}
            2->local2CloudIdConvertCache.getOrPut(corpId){HashMap()}
            else->HashMap()
        }
    }

    // 云服务未开启或 SaaS 未登录时返回空数组
    internal suspend fun getSaasUsers(saasUserIds:LongArray):Array<com.tencent.wework.foundation.model.User> {
        // Otherwise the coroutine stays suspended until GetSaasUsersCallback, which receives the
        // continuation and the requested ids, resumes it.
        if(!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()){
            return emptyArray()
        }
        return suspendCoroutine {continuation->
            DepartmentService.getDepartmentService().GetUserByIdWithSceneForSaas(
                saasUserIds,
                4,
                0, "",
                GetSaasUsersCallback(continuation, saasUserIds))
        }
    }

    @JvmStatic
    fun getSortedArray(originVids: LongArray?,resultMap: Map<Long,Long>?):LongArray{
        // Output keeps the input order and length, with each id replaced through safeGetResultId:
        // [5, 7] with {7: 70} gives [5, 70]. If either argument is null the result is an empty
        // array.
        val resultArray = ArrayList<Long>()
        if(originVids!=null&&resultMap!=null){
            for(originVid in originVids){
                resultArray.add(safeGetResultId(resultMap, originVid))
            }
        }
        return resultArray.toLongArray()
    }

    private fun isIdValid(id:Long,convertType:Int):Boolean {
        // The check sends to the service only ids that can be converted in the requested
        // direction; any other convertType is treated as invalid.
        return when (convertType) {
            // 本地转到saas需要满足条件：ID不是Saas ID和微信ID
            1->!User.isCloudServiceVid(id)&&!BaseUser.isWeixinXidUser(id)
            // saas转到本地ID需要满足条件：ID是Saas ID
            2->User.isCloudServiceVid(id)
            else->false
        }
    }

    private fun launch(block:suspend CoroutineScope.()->Unit): Job {
        // Every coroutine started in this object runs in GlobalScopeForLocal on Dispatchers.Main,
        // so the callbacks and promise resolutions made inside these coroutines happen on the main
        // thread.
        return GlobalScopeForLocal.launch (Dispatchers.Main, block = block)
    }

    private suspend inline fun <T> withContext(noinline block: suspend CoroutineScope.()->T):T {
        // Inside this object this wrapper shadows kotlinx.coroutines.withContext and always
        // switches to Dispatchers.Main.
        return kotlinx.coroutines.withContext(Dispatchers.Main, block)
    }

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUser(user: com.tencent.wework.foundation.model.User?, block: Callback1<Int>) {
        // A null user reaches block at once as -1; otherwise it is handled as a one-element array.
        if(user!=null){
            prepareCacheBeforeConvertToLocalModelUsers(arrayOf(user),block)
        }else{
            block(-1)
        }
    }

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUsers(users: Array<com.tencent.wework.foundation.model.User>?, block: Callback1<Int>){
        // A null array reaches block at once as -1. Otherwise block gets the error code from the
        // suspend overload, which keeps only the users of the current corp.
        if(users!=null){
            launch {
                block(prepareCacheBeforeConvertToLocalModelUsers(users))
            }
        }else{
            block(-1)
        }
    }

    /**
     * 获取转换过后的ID结果，不存在时返回原ID
     */
    @JvmStatic
    fun safeGetResultId(idMap:Map<Long,Long>, key: Long): Long {
        // Example: with {5: 50}, key 5 gives 50 and key 6 gives 6. A stored value of 0 is returned
        // as 0, because the fallback applies only to missing keys.
        return idMap[key]?: key
    }

    fun convertAddScheduleReqFromLocalToSaas(req: CalendarCgi.AddScheduleReq?):Promise<CalendarCgi.AddScheduleReq,CgiError,Void> {
        // A null request resolves at once with null, and a request without ring users resolves
        // unchanged. Otherwise VidConverterAddScheduleReqCallback receives the ring users, the
        // request and the deferred, and this method does not resolve the deferred itself.
        val deferred = DeferredObject<CalendarCgi.AddScheduleReq,CgiError,Void>()
        if(req==null){
            return deferred.resolve(req)
        }
        req.detail?.sourceInfo?.txmeeting?.opt?.ringUsers?.let {
            convertVidsToSaas(it, VidConverterAddScheduleReqCallback<Any>(it,req,deferred))
        }?: run {
            deferred.resolve(req)
        }
        return deferred
    }

    fun convertCalOccurrenceBytesFromLocalToSaas(event: ByteArray?):Promise<ByteArray,CgiError,Void> {
        // parseFrom runs on the caller's thread, so malformed bytes throw to the caller rather
        // than rejecting the promise. Without ring users the original bytes resolve the promise
        // unchanged.
        val deferred = DeferredObject<ByteArray,CgiError,Void>()
        if(event==null){
            return deferred.resolve(event)
        }
        val events = WwCalendar.CalOccurrence.parseFrom(event)
        events?.event?.sourceInfo?.txmeeting?.opt?.ringUsers?.let {
            convertVidsToSaas(it, VidConverterCalOccurrenceCallback<Any>(it,events,deferred))
        }?: run {
            deferred.resolve(event)
        }
        return deferred
    }

    fun convertGetTxhyFutureMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> {
        // With rsp or its list null, the lambda runs at once with null. The records are converted
        // with type 2, which goes through the service cache and not LocalIdRegistry.
        val deferred = DeferredObject<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            VidConverterGetTxhyFutureMeetingRecordListRspLambda(deferred, rsp))
        return deferred
    }

    fun convertGetTxhyHistoryMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            VidConverterGetTxhyHistoryMeetingRecordListRspLambda(deferred, rsp))
        return deferred
    }

    fun convertGetTmMeetingRecordListRspToLocal(rsp: TencentMeetingProtocol.GetTmMeetingRecordListRsp?): Promise<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list, 2,
            VidConverterGetTmMeetingRecordListRspLambda(deferred, rsp))
        return deferred
    }

    fun convertGetInviteInfoRspToLocal(rsp: TencentMeetingProtocol.GetInviteInfoRsp): Promise<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void> {
        // rsp and its nested invite info are read without null checks. The vid goes through the
        // callback form of convertVidToLocal, which uses LocalIdRegistry.
        val deferred = DeferredObject<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void>()
        convertVidToLocal(rsp.inviteInfo.tmmeetingInviteInfo.vid, VidConverterGetInviteInfoRspCallback<Any>(rsp,deferred))
        return deferred
    }

    fun convertCheckTxhyMeetingRspToLocal(rsp: TencentMeetingProtocol.CheckTxhyMeetingRsp?): Promise<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void> {
        // Type 2 here goes through convertVid and the service cache. A missing ring message or
        // uiInfo settles through the lambda without any coroutine.
        val deferred = DeferredObject<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void>()
        convertTxhyMeetingRingMsg(rsp?.txhydata, 2, VidConverterCheckTxhyMeetingRspLambda(deferred, rsp))
        return deferred
    }

    fun convertCheckTxhyMeetingReqToSaas(req: TencentMeetingProtocol.CheckTxhyMeetingReq?): Promise<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void> {
        // The ring message is converted with type 1; the deferred's reject type is the request
        // type itself.
        val deferred = DeferredObject<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void>()
        convertTxhyMeetingRingMsg(req?.txhydata, 1, VidConverterCheckTxhyMeetingReqLambda(deferred, req))
        return deferred
    }

    fun convertCreateTxhyMeetingReqToSaas(req: TencentMeetingProtocol.CreateTxhyMeetingReq?): Promise<TencentMeetingProtocol.CreateTxhyMeetingReq, TencentMeetingProtocol.CreateTxhyMeetingReq, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.CreateTxhyMeetingReq, TencentMeetingProtocol.CreateTxhyMeetingReq, Void>()
        // The select items go through the type-1 array conversion; if the array is null, the
        // lambda is called at once with null.
        if(req==null){
            deferred.resolve(req)
            return deferred
        }
        req.selectItems.let {
            convertSelectedItemArray(it, 1, VidConverterCreateTxhyMeetingReqLambda(req,deferred))
        }
        return deferred
    }

    fun convertGetTxhyMeetingShareInfoReqToSaas(req: TencentMeetingProtocol.GetTxhyMeetingShareInfoReq?): Promise<TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, Void> {
        // The single vid goes through the type-1 cache and service path before the callback class
        // receives the request and the deferred.
        val deferred = DeferredObject<TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, Void>()
        if(req==null){
            return deferred.resolve(req)
        }
        convertVidToSaas(req.vid, VidConverterGetTxhyMeetingShareInfoReqCallback<Any>(req,deferred))
        return deferred
    }

    fun convertGetMeetingCardMemberRspToLocal(rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?): Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void>()
        // The work is done by VidConverterGetMeetingCardMemberRspSuspend, invoked inside the
        // coroutine with the response and the deferred it is expected to settle.
        if(rsp==null){
            return deferred.resolve(rsp)
        }
        launch { VidConverterGetMeetingCardMemberRspSuspend(rsp,deferred)() }
        return deferred
    }

    fun convertGetMeetingCardMemberReqToSaas(req: TencentMeetingProtocol.GetMeetingCardMemberReq?): Promise<TencentMeetingProtocol.GetMeetingCardMemberReq, TencentMeetingProtocol.GetMeetingCardMemberReq, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.GetMeetingCardMemberReq, TencentMeetingProtocol.GetMeetingCardMemberReq, Void>()
        // Same shape as the response path, with VidConverterGetMeetingCardMemberReqSuspend doing
        // the work on the main dispatcher.
        if(req==null){
            return deferred.resolve(req)
        }
        launch { VidConverterGetMeetingCardMemberReqSuspend(req,deferred)() }
        return deferred
    }

    fun convertBatchGetTxhyMeetingDetailRspToLocal(rsp: TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp?): Promise<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void> {
        // Records are converted with type 2 and handed to
        // VidConverterBatchGetTxhyMeetingDetailRspLambda, which receives the deferred and the
        // response.
        val deferred = DeferredObject<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void>()
        convertTmMeetingRecordItemArray(rsp?.list,2, VidConverterBatchGetTxhyMeetingDetailRspLambda(deferred, rsp))
        return deferred
    }

    /**
     * 将本地企业ID转换为云服务企业ID
     *
     * 转换失败时返回原ID
     *
     * @return  转换后的云服务企业ID
     */
    fun convertCorpIdToSaas(corpId: Long):Long {
        // Only the signed-in user's own corp is mapped. Example with local corp 11 and SaaS corp
        // 22: input 22 returns 22, input 11 returns 22, and input 33 returns 33.
        Logger7.j("VidConverter","[融合会议-云服务id转换]","convertCorpIdToSaas 待转换 corpid: ",corpId)
        val localCorpId = Application.getInstance().getCorpId()
        val saasCorpId = com.tencent.wework.foundation.logic.Application.getInstance().getCorpId()

        // If either Application reports 0 for its corpId, no mapping is possible and the input is
        // returned.
        if(localCorpId==0L||saasCorpId==0L){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换失败！获取当前登录者的 corpid 失败！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return corpId
        }

        if(saasCorpId==corpId){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换成功！待转换 corpId 已经是登陆者的 saasCorpId！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return saasCorpId
        }

        if(localCorpId!=corpId){
            Logger7.g("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换失败！待转换 corpId 不是登陆者的 localCorpId！",
                    "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
            return corpId
        }

        Logger7.j("VidConverter", "[融合会议-云服务id转换]", "convertCorpIdToSaas 转换成功！",
                "corpId",corpId,"localCorpId",localCorpId, "saasCorpId", saasCorpId)
        return saasCorpId
    }

    fun convertGetTxhyOpenidVidRspToLocal(
        rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp
    ): Promise<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void> {
        // rsp must be non-null. A null list makes the callback run at once, setting the list to
        // null before resolving.
        val d = DeferredObject<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void>()
        convertTxhyOpenidVidItemArray(rsp.list, 2) {
            rsp.list = it
            d.resolve(rsp)
        }
        return d
    }

    /**
     * 会议修改转SAAS
     * [convertType] 1 local to saas, 2 saas to local
     * */
    fun convertModifyMeetingVidsToSaas(
        item: TencentMeetingProtocol.ModifyMeetingVids?,
        convertType: Int,
        block: (TencentMeetingProtocol.ModifyMeetingVids?) -> Unit
    ) {
        // A null item reaches block at once, without a coroutine.
        if (item == null) {
            block(item)
            return
        }
        launch {
            // All four lists are gathered into one batch, so the conversion runs once; a vid that
            // appears in several lists gets one map entry.
            val vids = mutableListOf<Long>()
            item.inviteVids?.forEach { vids.add(it) }
            item.disableSpeakerVids?.forEach { vids.add(it) }
            item.enableSpeakerVids?.forEach { vids.add(it) }
            item.rejectDisableSpeakerVids?.forEach { vids.add(it) }
            // Type 1 uses the cache and service path, and any other value uses LocalIdRegistry.
            val vidMap = when (convertType) {
                1 -> convertVidsToSaas(vids.toLongArray())
                else -> convertVidsToLocal(vids.toLongArray())
            }
            // Each list keeps its order and length, and lists that were null stay null.
            item.inviteVids = item.inviteVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.disableSpeakerVids = item.disableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.enableSpeakerVids = item.enableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.rejectDisableSpeakerVids = item.rejectDisableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            block(item)
        }
    }

    /**
     * 修改会议请求转SAAS
     * */
    fun convertModifyTxhyMeetingReqToSaas(
        req: TencentMeetingProtocol.ModifyTxhyMeetingReq?
    ): Promise<TencentMeetingProtocol.ModifyTxhyMeetingReq, TencentMeetingProtocol.ModifyTxhyMeetingReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingReq, TencentMeetingProtocol.ModifyTxhyMeetingReq, Void>()
        // With a null request, block runs at once with null and the promise resolves with null.
        convertModifyMeetingVidsToSaas(req?.modVids, 1) {
            req?.modVids = it
            d.resolve(req)
        }
        return d
    }

    fun convertModifyTxhyMeetingRspToLocal(
        rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?
    ): Promise<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void>()
        // The response is not changed: it is resolved on the main dispatcher as it came.
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    /**
     * 日程详情 转SAAS->LOCAL
     * */
    fun convertScheduleDetailBytesFromSaasToLocal(
        event: ByteArray?
    ): Promise<ByteArray, CgiError, Void> {
        val d = DeferredObject<ByteArray, CgiError, Void>()
        if (event == null) {
            return d.resolve(event)
        }
        // parseFrom runs on the caller's thread, so malformed bytes throw rather than reject.
        val detail = CalendarCgi.ScheduleDetail.parseFrom(event)
        val vids = detail?.sourceInfo?.txmeeting?.opt?.ringUsers
        if (vids != null) {
            // The callback form of convertVidsToLocal is used, which means LocalIdRegistry; ring
            // users it answers as non-members become 0.
            convertVidsToLocal(vids) { resultMap ->
                val newRingUsers = mutableListOf<Long>()
                vids.forEach {
                    newRingUsers.add(safeGetResultId(resultMap, it))
                }
                detail?.sourceInfo?.txmeeting?.opt?.ringUsers = newRingUsers.toLongArray()
                // The resolved bytes are a fresh serialization of the changed detail, not the
                // input array.
                d.resolve(detail?.let { MessageNano.toByteArray(it) })
            }
        } else {
            // With no ring users, the original bytes are resolved untouched.
            d.resolve(event)
        }
        return d
    }

    /**
     * 一键入会 转SAAS
     * */
    fun convertSendFastMeetingCardReqToSaas(
        req: TencentMeetingProtocol.SendFastMeetingCardReq?
    ): Promise<TencentMeetingProtocol.SendFastMeetingCardReq, TencentMeetingProtocol.SendFastMeetingCardReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.SendFastMeetingCardReq, TencentMeetingProtocol.SendFastMeetingCardReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }

        launch {
            // The creator is placed first and the receivers after it, and all of them are
            // converted in one type-1 batch.
            val vids = mutableListOf(req.creatorVid)
            req.receivers.forEach {
                vids.add(it.vid)
            }
            val uid = convertVidsToSaas(vids.toLongArray())
            // The results go into the uid fields; creatorVid and each receiver's vid keep their
            // original values.
            req.creatorUid = safeGetResultId(uid, req.creatorVid)

            req.receivers.forEach {
                it.uid = safeGetResultId(uid, it.vid)
            }
            d.resolve(req)
        }
        return d
    }

    /**
     * 加入校验 转local
     * */
    fun convertTmMeetingJoinCheckRspToLocal(
        rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp?
    ): Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }

        launch {
            // Both panel messages are passed through getConvertedVidTmMeetingPanelUiMsg, which
            // returns its argument, so the response is resolved unchanged on the main dispatcher.
            rsp.panelInitMsg = getConvertedVidTmMeetingPanelUiMsg(rsp.panelInitMsg)
            rsp.panelInitMsgForScene = getConvertedVidTmMeetingPanelUiMsg(rsp.panelInitMsgForScene)
            d.resolve(rsp)
        }
        return d
    }

    fun convertTmMeetingRecordItemToLocal(
        rsp: TencentMeetingProtocol.TmMeetingRecordItem?
    ): Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> {
        // The record item is resolved on the main dispatcher without any id being changed.
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    fun convertTmMeetingRecordUpdateToLocal(
        rsp: TencentMeetingProtocol.TmMeetingRecordUpdate?
    ): Promise<TencentMeetingProtocol.TmMeetingRecordUpdate, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingRecordUpdate, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    fun convertTxhyAtUserCodeGrantReqToSaas(
        req: TencentMeetingProtocol.TxhyAtUserCodeGrantReq?
    ): Promise<TencentMeetingProtocol.TxhyAtUserCodeGrantReq, TencentMeetingProtocol.TxhyAtUserCodeGrantReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyAtUserCodeGrantReq, TencentMeetingProtocol.TxhyAtUserCodeGrantReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        // A null selectVids gets an empty map at once from the callback form, and the field stays
        // null. Otherwise the order is kept, and ids are replaced from the type-1 result.
        convertVidsToSaas(req.selectVids) { resultMap ->
            req.selectVids = req.selectVids?.map { safeGetResultId(resultMap, it) }?.toLongArray()
            d.resolve(req)
        }
        return d
    }

    fun convertTxhyCardMeetingInfoToLocalSync(
        req: TencentMeetingProtocol.TxhyMeetingNativeCard?
    ): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        // Reads only the type-2 cache and makes no service call, so ids not cached earlier stay
        // unchanged.
        return convertTxhyMeetingNativeCardSync(req, 2)
    }

    fun convertTxhyCardMeetingInfoToSaas(
        req: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?
    ): Promise<com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, Void> {
        val d = DeferredObject<com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        // The card info is resolved on the main dispatcher as it came.
        launch {
            d.resolve(req)
        }
        return d
    }

    fun convertTxhyCardMeetingInfoToSaasSync(
        req: TencentMeetingProtocol.TxhyMeetingNativeCard?
    ): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        // Reads only the type-1 cache and makes no service call.
        return convertTxhyMeetingNativeCardSync(req, 1)
    }

    suspend fun convertVidToLocalForBatchGetCustomerStatRsp(rsp: WwCrmRoom.BatchGetCustomerStatRsp?): WwCrmRoom.BatchGetCustomerStatRsp? {
        if (rsp == null) {
            return rsp
        }

        // A null datalist leaves the response untouched; otherwise every stat's vid is replaced
        // through LocalIdRegistry.
        rsp.datalist?.also { stats ->
            val vids = stats.map {
                it.vid
            }.toLongArray()
            val vidMap = convertVidsToLocal(vids)
            stats.forEach {
                it.vid = safeGetResultId(vidMap, it.vid)
            }
        }

        return rsp
    }

    suspend fun convertVidToLocalForCalEventNoticeCardMsg(cardMsg: WwCalendar.CalEventNoticeCardMessage?): WwCalendar.CalEventNoticeCardMessage? {
        if (cardMsg == null) {
            return null
        }

        // The set removes duplicate vids before one registry call. A field changes only when its
        // vid is a key of the result, and a non-member answer writes 0.
        cardMsg.event.also { ev ->
            val vs = mutableSetOf<Long>()
            vs.add(ev.createVid)
            vs.add(ev.newCreateVid)
            ev.attendees?.forEach {
                vs.add(it.vid)
            }
            val vids = vs.toLongArray()
            val vMap = convertVidsToLocal(vids)
            vMap[ev.createVid]?.also {
                ev.createVid = it
            }
            vMap[ev.newCreateVid]?.also {
                ev.newCreateVid = it
            }
            ev.attendees?.forEach {
                vMap[it.vid]?.also { vid ->
                    it.vid = vid
                }
            }
        }

        return cardMsg
    }

    // 获取被选择成员列表转SAAS
    fun convertTxhyGetSelectedUserTicketReqToSaas(
        req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq?
    ): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void>()
        // A null request or a null selectedItem makes the lambda run at once with null. Otherwise
        // the items are converted in place with type 1 on the main dispatcher.
        convertSelectedItemArray(req?.selectedItem, 1) {
            req?.selectedItem = it
            d.resolve(req)
        }
        return d
    }

    // 获取被选择成员列表转LOCAL
    fun convertTxhyGetSelectedUserTicketRspToLocal(
        rsp: TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp?
    ): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>()
        // Type 2 here goes through convertVids and the service cache, not LocalIdRegistry.
        convertSelectedItemArray(rsp?.selectedItem, 2) {
            rsp?.selectedItem = it
            d.resolve(rsp)
        }
        return d
    }

    fun convertTxhyMeetingRingActionReqToSaas(
        req: TencentMeetingProtocol.TxhyMeetingRingActionReq?
    ): Promise<TencentMeetingProtocol.TxhyMeetingRingActionReq, TencentMeetingProtocol.TxhyMeetingRingActionReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyMeetingRingActionReq, TencentMeetingProtocol.TxhyMeetingRingActionReq, Void>()
        // The ring message is converted with type 1; req is set and resolved even when it is null.
        convertTxhyMeetingRingMsg(req?.msg, 1) {
            req?.msg = it
            d.resolve(req)
        }
        return d
    }

    // [convertType] 1 local to saas, 2 saas to local
    fun convertTxhyOpenidVidItemArray(
        items: Array<TencentMeetingProtocol.TxhyOpenidVidItem>?,
        convertType: Int,
        block: (Array<TencentMeetingProtocol.TxhyOpenidVidItem>?) -> Unit
    ) {
        if (items == null) {
            block(items)
            return
        }
        launch {
            // Items are changed in place, and block receives the same array on the main
            // dispatcher.
            val vids = items.map { it.vid }.toLongArray()
            val vidMap = when (convertType) {
                1 -> convertVidsToSaas(vids)
                else -> convertVidsToLocal(vids)
            }
            items.forEach {
                it.vid = safeGetResultId(vidMap, it.vid)
            }
            block(items)
        }
    }

    fun convertUploadMeetingCardMemberReqToSaas(
        req: TencentMeetingProtocol.UploadMeetingCardMemberReq?
    ): Promise<TencentMeetingProtocol.UploadMeetingCardMemberReq, TencentMeetingProtocol.UploadMeetingCardMemberReq, Void> {
        // The request is resolved on the main dispatcher without changes.
        val d = DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberReq, TencentMeetingProtocol.UploadMeetingCardMemberReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        launch {
            d.resolve(req)
        }
        return d
    }

    fun convertUploadMeetingCardMemberRspToLocal(
        rsp: TencentMeetingProtocol.UploadMeetingCardMemberRsp?
    ): Promise<TencentMeetingProtocol.UploadMeetingCardMemberRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberRsp, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    suspend fun convertVidToLocalForCustomerRelationInfo(
        customerRelationInfo: WwCustomer.CustomerRelationInfo?
    ): WwCustomer.CustomerRelationInfo? {
        if (customerRelationInfo == null) {
            return customerRelationInfo
        }
        // The ids from getNeedIds are converted through LocalIdRegistry and written back with
        // updateIds.
        val ls = customerRelationInfo.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        customerRelationInfo.updateIds(result)
        return customerRelationInfo
    }

    suspend fun convertVidToLocalForDeduplicationRoomData(
        data: WwCrmRoom.DeduplicationRoomData?
    ): WwCrmRoom.DeduplicationRoomData? {
        if (data == null) {
            return data
        }
        // Same registry sequence for room data; the response wrapper below hands its data field to
        // this function.
        val ls = data.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        data.updateIds(result)
        return data
    }

    suspend fun convertVidToLocalForGetCorpDeduplicationStatusRsp(
        rsp: CrmRoomCgi.GetCorpDeduplicationStatusRsp?
    ): CrmRoomCgi.GetCorpDeduplicationStatusRsp? {
        if (rsp == null) {
            return rsp
        }
        val data = rsp.data
        rsp.data = convertVidToLocalForDeduplicationRoomData(data)
        return rsp
    }

    suspend fun convertVidToLocalForGetDeduplicationDataByPageRsp(
        resp: CrmRoomCgi.GetDeduplicationDataByPageRsp?
    ): CrmRoomCgi.GetDeduplicationDataByPageRsp? {
        // A missing datalist returns the response with no conversion at all.
        if (resp == null || resp.datalist == null) {
            return resp
        }
        val ls = resp.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        resp.updateIds(result)
        return resp
    }

    suspend fun convertVidToLocalForGetDismissUserDataRsp(
        rsp: CustomerCgi.GetDismissUserDataRsp?
    ): CustomerCgi.GetDismissUserDataRsp? {
        if (rsp == null) {
            return rsp
        }
        // Same gather, registry conversion and write-back, on the dismissed-user response.
        val ls = rsp.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        rsp.updateIds(result)
        return rsp
    }

    suspend fun convertVidToLocalForGetServiceRoomByPageRsp(
        req: WwCrmRoom.GetServiceRoomByPageRsp?
    ): WwCrmRoom.GetServiceRoomByPageRsp? {
        // There is no null check here, so getNeedIds and updateIds take a nullable receiver and
        // decide what a null response yields.
        val ls = req.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        req.updateIds(result)
        return req
    }

    /**
     * Example: 5 answered as member 50 gives 50, but 5 answered as a non-member or missing from
     * the map gives 0, not 5.
     */
    suspend fun convertVidToLocal(originVid: Long): Long =
        convertVidsToLocal(longArrayOf(originVid))[originVid] ?: 0L

    suspend fun convertVidsToLocal(originVids: LongArray): Map<Long, Long> {
        // Every vid is upserted as OriginId.Vid. Only LocalId.Member answers keep their value, and
        // any other kind of answer maps to 0.
        val idPairs = LocalIdRegistry.upsertIds(originVids.map { OriginId.Vid(it) })
        return idPairs.mapValues { (_, value) -> (value as? LocalId.Member)?.value?.toLong() ?: 0L }
    }

    suspend fun convertVidsToLocal(originVids: List<Long>): Map<Long, Long> {
        // The List form only copies into a LongArray and delegates.
        return convertVidsToLocal(originVids.toLongArray())
    }

    suspend fun convertVidToLocalForwardMessages(forwardMessages: ForwardMessageProto.ForwardMessages?): ForwardMessageProto.ForwardMessages? {
        if (forwardMessages == null) return null
        // fromVid is converted only when positive, while the concat origin is converted
        // unconditionally; each id is its own one-element registry call.
        forwardMessages.messageCetus?.forEach { messageCetus ->
            if (messageCetus.fromVid > 0L) {
                val localId = convertVidToLocal(messageCetus.fromVid)
                messageCetus.fromVid = localId
            }
        }
        forwardMessages.messageConcatCetus?.let { concatMsg ->
            val originLocalId = convertVidToLocal(concatMsg.origin)
            concatMsg.origin = originLocalId
            concatMsg.msgsBrief?.forEach { brief ->
                val fromVid = brief.fromVid
                if (fromVid > 0L) {
                    val localId = convertVidToLocal(fromVid)
                    brief.fromVid = localId
                }
            }
        }
        return forwardMessages
    }

    suspend fun convertVidToLocalForMessage(msg: Message?): Message? {
        if (msg == null) return null
        val info = msg.info ?: return msg
        // The content types handled are 0 and 2 for meeting cards, 4 for forwarded messages, and
        // 41 for personal cards; other types are returned untouched.
        when (info.contentType) {
            // content types that may carry a meeting card extension
            0, 2 -> {
                // This branch has no try, so a parse failure propagates out of the function, and
                // in the Promise form it rejects.
                if (info.extraContent?.hasExtension(WwMessage.meetingCardMsg) == true) {
                    info.extraContent.run {
                        val meetingCardNano =
                                getExtension(WwMessage.meetingCardMsg) as WwMessage.ExtraMeetingMsg?
                        if (meetingCardNano != null) {
                            val calEventNoticeCardMessage =
                                    WwCalendar.CalEventNoticeCardMessage.parseFrom(meetingCardNano.content)
                            // Each vid is converted in its own registry call. A null event skips
                            // conversion, but the card is still re-serialized into the extension.
                            calEventNoticeCardMessage.event?.apply {
                                newCreateVid = convertVidToLocal(newCreateVid)
                                createVid = convertVidToLocal(createVid)
                                attendees.forEach { attendee ->
                                    attendee.vid = convertVidToLocal(attendee.vid)
                                }
                            }
                            meetingCardNano.content = MessageNano.toByteArray(
                                    calEventNoticeCardMessage)

                            info.extraContent.setExtension(
                                    WwMessage.meetingCardMsg,
                                    meetingCardNano)
                        }
                    }
                }
            }
            4 -> {
                // A parse or conversion failure is logged, and the content keeps its original
                // bytes.
                try {
                    val msgSpec = ForwardMessageProto.ForwardMessages.parseFrom(info.content)
                    val forwardMessage1 = convertVidToLocalForwardMessages(msgSpec)
                    info.content = MessageNano.toByteArray(forwardMessage1)
                } catch (e: Exception) {
                    Logger.v("VidConverter",
                            "convertVidToLocalForMessage kForward", e)
                }
            }
            41 -> {
                try {
                    // Same guard for personal cards: on failure the original content stays.
                    val personalCard = WwRichmessage.PersonalCard.parseFrom(info.content)
                    val pc1 = convertVidToLocalForPersonalCardMsg(personalCard)
                    info.content = MessageNano.toByteArray(pc1)
                } catch (e: Exception) {
                    Logger.v("VidConverter",
                            "convertVidToLocalForMessage kPersonalCard", e)
                }

            }
        }
        return msg
    }

    suspend fun convertVidToLocalForPersonalCardMsg(personalCard: WwRichmessage.PersonalCard?): WwRichmessage.PersonalCard? {
        if (personalCard == null) return null
        val originVid = personalCard.vid
        val localVid = convertVidToLocal(originVid)
        personalCard.vid = localVid
        return personalCard
    }

    /**
     * SaaS room ids to local ones, through the cloud-id conversion the vids go through
     * (DepartmentService.ConvertCloudServiceIds2, cloud to local). An id the service doesn't answer
     * keeps its value.
     */
    suspend fun convertRoomIdsToLocal(roomIds: LongArray): Map<Long, Long> = suspendCoroutine { continuation ->
        val result = roomIds.associateWith { it }.toMutableMap()
        // The result starts as an identity map, so ids the service doesn't answer keep their
        // value; an empty input resumes at once with no service call.
        if (roomIds.isEmpty()) {
            continuation.safeResume(result)
            return@suspendCoroutine
        }
        // Type 2 is sent straight to the service, with no cache read or write and no isIdValid
        // filter.
        DepartmentService.getDepartmentService().ConvertCloudServiceIds2(2, roomIds) { errorCode, fromIds, toIds ->
            if (errorCode == 0 && fromIds != null && toIds != null) {
                fromIds.forEachIndexed { index, fromId ->
                    if (index < toIds.size) {
                        result[fromId] = toIds[index]
                    }
                }
            }
            Logger.e("VidConverter", "convertRoomIdsToLocal errorCode: $errorCode, size: ${roomIds.size}")
            continuation.safeResume(result)
        }
    }

    /**
     * An id missing from the map falls back to itself, unlike convertVidToLocal, which falls back
     * to 0.
     */
    suspend fun convertRoomIdToLocal(roomId: Long): Long = convertRoomIdsToLocal(longArrayOf(roomId))[roomId] ?: roomId

    /**
     * A meeting panel message of the join check. TmMeetingPanelUiMsg holds no member ids in this
     * schema, so nothing in it needs converting and it is handed back as it came.
     */
    private fun <T> getConvertedVidTmMeetingPanelUiMsg(panelMsg: T): T = panelMsg

    suspend fun convertRoomIdsToLocalForRoom(room: WwCrmRoom.RoomInfoBrief?): WwCrmRoom.RoomInfoBrief? {
        if (room == null) return null
        // Only a positive bindOwnerRoomid is converted; 0 or negative values are left alone.
        if (room.bindOwnerRoomid > 0L) {
            val localRoomId = convertRoomIdToLocal(room.bindOwnerRoomid)
            room.bindOwnerRoomid = localRoomId
        }
        return room
    }

    suspend fun convertRoomIdsToLocalForRoomInfoBriefArray(roomArray: Array<WwCrmRoom.RoomInfoBrief>?): Array<WwCrmRoom.RoomInfoBrief>? {
        if (roomArray == null) return null
        // The ids collected from the array are treated as room ids and go through the service
        // conversion rather than LocalIdRegistry.
        val ids = roomArray.getNeedIds().toLongArray()
        val newIdMap = convertRoomIdsToLocal(ids)
        roomArray.updateIds(newIdMap)
        return roomArray
    }

    suspend fun convertVidToLocalForRoomDeduplicationItems(items: Array<WwCrmRoom.RoomDeduplicationItem>?): Array<WwCrmRoom.RoomDeduplicationItem>? {
        if (items == null) return null
        // Deduplication items take the vid path through LocalIdRegistry.
        val ids = items.getNeedIds().toLongArray()
        val newIdMap = convertVidsToLocal(ids)
        items.updateIds(newIdMap)
        return items
    }

    suspend fun convertVidToLocalForServiceRoomDataList(data: WwCrmRoom.ServiceRoomDataList?): WwCrmRoom.ServiceRoomDataList? {
        // No null check here, so a null list is passed as is to getNeedIds and updateIds.
        val ids = data.getNeedIds().toLongArray()
        val newIdMap = convertVidsToLocal(ids)
        data.updateIds(newIdMap)
        return data
    }

    suspend fun convertVidToLocalForVidCustomerStat(stat: WwCrmRoom.VidCustomerStat?): WwCrmRoom.VidCustomerStat? {
        stat ?: return stat

        val vidOrigin = stat.vid
        // A non-member answer writes 0 into vid.
        stat.vid = convertVidToLocal(vidOrigin)
        return stat
    }

    suspend fun convertVidToLocalForWxtimelineMemberDataList(list: List<Wxtimeline.MemberData>?): List<Wxtimeline.MemberData>? {
        if (list == null)
            return null
        // The list's elements are changed in place; the list object itself is returned.
        val ls = list.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        list.updateIds(result)
        return list
    }

    suspend fun convertVidToLocalForwardMessage(forwardMessage: ForwardMessageProto.ForwardMessage?): ForwardMessageProto.ForwardMessage? {
        if (forwardMessage == null) {
            return null
        }
        // uin is converted even when it is 0 or negative, unlike the positive checks on fromVid in
        // convertVidToLocalForwardMessages.
        forwardMessage.uin = convertVidToLocal(forwardMessage.uin)
        val forwardMessages = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES)
        // Without the nested forward-messages extension, only uin is converted.
        if (forwardMessages == null) {
            return forwardMessage
        }

        forwardMessage.setExtension(
            ForwardMessageProto.fORWARDMESSAGES,
            convertVidToLocalForwardMessages(forwardMessages)
        )
        return forwardMessage
    }

    suspend fun convertVidToSaasForBatchGetCustomerStatReq(req: WwCrmRoom.BatchGetCustomerStatReq?): WwCrmRoom.BatchGetCustomerStatReq? {
        if (req == null) {
            return null
        }
        // getSortedArray keeps the order of vids, with ids that have no SaaS answer left as they
        // are.
        val map = convertVidsToSaas(req.vids)
        req.vids = getSortedArray(req.vids, map)
        return req
    }

    suspend fun convertVidToSaasForCalEventNoticeCardMsg(cardMsg: WwCalendar.CalEventNoticeCardMessage?): WwCalendar.CalEventNoticeCardMessage? {
        if (cardMsg == null)
            return null
        // Unlike the local direction, the cache and service path with type 1 is used; attendees
        // missing from the result keep their vid through return@forEach.
        cardMsg.event.let { detail ->
            val set = mutableSetOf<Long>()
            set.add(detail.createVid)
            set.add(detail.newCreateVid)
            detail.attendees?.apply {
                for (attendees in this) {
                    set.add(attendees.vid)
                }
            }
            val ls = set.toLongArray()
            convertVidsToSaas(ls).apply {
                this[detail.createVid]?.let { detail.createVid = it }
                this[detail.newCreateVid]?.let { detail.newCreateVid = it }
                detail.attendees?.forEach {
                    it.vid = this[it.vid] ?: return@forEach
                }
            }

        }

        return cardMsg
    }

    suspend fun convertVidToSaasForCorpDeduplicationNoticeStaffReq(req: CrmRoomCgi.CorpDeduplicationNoticeStaffReq?): CrmRoomCgi.CorpDeduplicationNoticeStaffReq? {
        if (req == null) {
            return null
        }
        // The ids from getNeedIds are converted to SaaS in one batch and written back with
        // updateIds.
        val ls = req.getNeedIds().toLongArray()
        val map = convertVidsToSaas(ls)
        req.updateIds(map)
        return req
    }

    suspend fun convertVidToSaasForCorpDeduplicationRemoveReq(req: CrmRoomCgi.CorpDeduplicationRemoveReq?): CrmRoomCgi.CorpDeduplicationRemoveReq? {
        if (req == null) {
            return null
        }
        val ls = req.getNeedIds().toLongArray()
        val map = convertVidsToSaas(ls)
        req.updateIds(map)
        return req
    }

    suspend fun convertVidToSaasForCorpDeduplicationReq(req: CrmRoomCgi.CorpDeduplicationReq?): CrmRoomCgi.CorpDeduplicationReq? {
        if (req == null) {
            return null
        }
        // staffVid keeps its order and length through getSortedArray.
        val map = convertVidsToSaas(req.staffVid)
        req.staffVid = getSortedArray(req.staffVid, map)
        return req
    }

    /**
     * 将CustomerRelationInfo里面需要转换的id转化为saas vid
     */
    suspend fun convertVidToSaasForCustomerRelationInfo(customerRelationInfo: WwCustomer.CustomerRelationInfo?):WwCustomer.CustomerRelationInfo?{
        customerRelationInfo?:return null
        val needIds = customerRelationInfo.getNeedIds()
        val convertedMap = convertVidsToSaas(needIds.toLongArray())
        customerRelationInfo.updateIds(convertedMap)
        return customerRelationInfo
    }

    /**
     * 将WwCrmRoom.GetServiceRoomByPageReq的range里面的vids转化为saasvid
     */
    suspend fun convertVidToSaasForFetchCRMRoomListReq(originReq: WwCrmRoom.GetServiceRoomByPageReq?): WwCrmRoom.GetServiceRoomByPageReq? {
        originReq ?: return null
        // A missing range or range vids leaves the request untouched.
        val range: WwCustomer.KFMemInfo = originReq.range ?: return originReq
        val vids = range.vids ?: return originReq
        val ids = vids
        val resultMap = convertVidsToSaas(ids)
        range.vids = getSortedArray(range.vids, resultMap)
        return originReq
    }

    /**
     * 将WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq里面的vids转化为saasvid
     */
    suspend fun convertVidToSaasForFetchCRMRoomStatisticDetailData(originReq: WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq?): WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq? {
        originReq?: return null
        // vids are replaced position by position through getSortedArray.
        val ids = originReq.vids
        val resultMap = convertVidsToSaas(ids)
        originReq.vids = getSortedArray(originReq.vids, resultMap)
        return originReq
    }

    /**
     * 将WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq里面的vids转化为saas vid
     */
    suspend fun convertVidToSaasForFetchCRMRoomStatisticMainPageData(originReq: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq?): WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq? {
        originReq?: return null
        val ids = originReq.vids
        val resultMap = convertVidsToSaas(ids)
        originReq.vids = getSortedArray(originReq.vids, resultMap)
        return originReq
    }

    /**
     * 将ForwardMessageProto.ForwardMessage的uin和FORWARDMESSAGE的uin转化为saas vid
     */
    suspend fun convertVidToSaasForForwardMessage(forwardMessage: ForwardMessageProto.ForwardMessage?):ForwardMessageProto.ForwardMessage?{
        forwardMessage?: return null
        // Besides uin, the avatar URL is passed through avatarHelper.adaptAvatarUrl. Nested
        // forwards recurse through convertVidToSaasForForwardMessages, so forwards inside forwards
        // are converted at every depth.
        forwardMessage.uin = convertVidToSaas(forwardMessage.uin)
        forwardMessage.senderAvatarUrl = WwUtil.avatarHelper.adaptAvatarUrl(forwardMessage.senderAvatarUrl)
        val subForwardMessages = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES)
            ?: return forwardMessage
        val resultSubForwardMessages = convertVidToSaasForForwardMessages(subForwardMessages)
        if(resultSubForwardMessages!= null){
            forwardMessage.setExtension(ForwardMessageProto.fORWARDMESSAGES, resultSubForwardMessages)
        }
        return forwardMessage
    }

    /**
     * 将ForwardMessageProto.ForwardMessages的所有uin转化为FORWARDMESSAGE转化为saas vid
     */
    suspend fun convertVidToSaasForForwardMessages(forwardMessages: ForwardMessageProto.ForwardMessages?): ForwardMessageProto.ForwardMessages? {
        forwardMessages ?: return null
        // A null messages list leaves the container unchanged; each message is converted in place.
        val messageList = forwardMessages.messages ?: return forwardMessages
        for (message in messageList) {
            convertVidToSaasForForwardMessage(message)
        }
        return forwardMessages
    }

    /**
     * 将GetDeduplicationDataByPageReq的creator里面的vids转化为saas vid
     */
    suspend fun convertVidToSaasForGetDeduplicationDataByPageReq(req: CrmRoomCgi.GetDeduplicationDataByPageReq?): CrmRoomCgi.GetDeduplicationDataByPageReq? {
        if (req != null) {
            // creator's vids are changed in place, so the return value of the conversion isn't
            // needed; a null creator leaves the request unchanged.
            req.creator?.let {
                convertVidToSaasForUsersAndPartiesData(it)
            }
        }
        return req
    }

    /**
     * 将wxtimeline.GroupSendData中的memberVID转化为SaasVid
     */
    suspend fun convertVidToSaasForGroupSendData(data: Wxtimeline.GroupSendData?): Wxtimeline.GroupSendData? {
        data?: return null

        // Without memberVid nothing is converted; otherwise the type-1 map is written back through
        // updateIds.
        val memberVidArray = data.memberVid?: return data

        val resultMap = convertVidsToSaas(memberVidArray)

        data.updateIds(resultMap)

        return data
    }

    /**
     * These match the literal types 1 and 2 used elsewhere in this object: 1 selects local to SaaS
     * and 2 SaaS to local.
     */
    private const val TYPE_CONVERT_SAAS = 1

    private const val TYPE_CONVERT_LOCAL = 2

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUsers(userIds: LongArray?, block: Callback1<Int?>) {
        // A null array reaches block at once as -1; otherwise block gets the error code on the
        // main dispatcher.
        userIds ?: return block.invoke(-1)
        launch {
            val userIdsArray = prepareCacheBeforeConvertToLocalModelUsers(userIds)
            block.invoke(userIdsArray)
        }
    }

    suspend fun convertVidsToSaas(originVids: LongArray): Map<Long, Long> {
        // The SaaS direction always uses convertVids with its cache and service call; the local
        // direction uses convertVidsToLocal and LocalIdRegistry.
        return convertVids(originVids, TYPE_CONVERT_SAAS)
    }

    suspend fun convertVidToSaas(originVid: Long): Long {
        return convertVid(originVid, TYPE_CONVERT_SAAS)
    }

    suspend fun convertVidToSaasForPersonalCardMsg(personalCardMsg: WwRichmessage.PersonalCard?) : WwRichmessage.PersonalCard? {
        if (personalCardMsg == null) return null
        val vid = personalCardMsg.vid
        personalCardMsg.vid = convertVidToSaas(vid)
        return personalCardMsg
    }

    suspend fun convertVidToSaasForSetSnsPermitReq(req: Wxtimeline.SetSnsPermitReq?): Wxtimeline.SetSnsPermitReq? {
        if (req == null) return req
        // vid here is an array; when it is null, the request is returned without conversion.
        val vid = req.vid ?: return req
        val map = convertVidsToSaas(vid)
        req.updateIds(map)
        return req
    }

    suspend fun convertVidToSaasForKFMemInfo(data: WwCustomer.KFMemInfo?) : WwCustomer.KFMemInfo? {
        // No null check: a null KFMemInfo goes straight to getNeedIds and updateIds.
        val ids = data.getNeedIds().toLongArray()
        val map = convertVidsToSaas(ids)
        data.updateIds(map)
        return data
    }

    suspend fun convertVidToSaasForUsersAndPartiesData(data: WwCustomer.UsersAndPartiesData?): WwCustomer.UsersAndPartiesData? {
        data ?: return data
        // Missing vids leave data unchanged; otherwise the order is kept through getSortedArray.
        val ids = data.vids ?: return data
        val map = convertVidsToSaas(ids)
        data.vids = getSortedArray(data.vids, map)
        return data
    }

    suspend fun convertVidToLocalForConversation(conv: Conversation?): Conversation? {
        if (conv != null) {
            // Only cloud-service vids are collected, and toSet removes duplicates; the
            // conversation itself is not changed.
            val vids =
                (conv.members
                    ?.filter { User.isCloudServiceVid(it.userRemoteId)  }
                    ?.map { it.userRemoteId }?.toSet() ?: emptySet()).toLongArray()

            prepareCacheBeforeConvertToLocalModelUsers(vids)
        }
        return conv
    }

    suspend fun convertVidToLocalForConversations(convs: Array<Conversation>?): Array<Conversation> {
        if (convs == null) return arrayOf()
        // Members of all conversations are gathered into one array without removing duplicates,
        // and the array is returned unchanged.
        val vids =
            convs.flatMap { conv ->
                conv
                    .members
                    ?.filter { User.isCloudServiceVid(it.userRemoteId) }
                    ?.map { it.userRemoteId } ?: listOf()

            }.toLongArray()

        prepareCacheBeforeConvertToLocalModelUsers(vids)
        return convs
    }

    internal suspend fun convertTmMeetingRecordItemArray(recordItems: Array<TencentMeetingProtocol.TmMeetingRecordItem>?, convertType: Int): Array<TencentMeetingProtocol.TmMeetingRecordItem>? {
        // Produces a new array whose elements are the same items, each changed in place; `?: it`
        // keeps an item if the conversion yields null.
        return recordItems?.map {
            convertTmMeetingRecordItem(it, convertType) ?: it
        }?.toTypedArray()
    }

    /**
     * This overload takes a native card and resolves it unchanged on the main dispatcher; null
     * resolves at once.
     */
    fun convertTmMeetingRecordUpdateToLocal(rsp: TencentMeetingProtocol.TxhyMeetingNativeCard?): Promise<TencentMeetingProtocol.TxhyMeetingNativeCard, CgiError, Void> {
        val deferred = DeferredObject<TencentMeetingProtocol.TxhyMeetingNativeCard, CgiError, Void>()

        if (rsp != null) {
            launch {
                deferred.resolve(rsp)
            }
            return deferred
        }

        return deferred.resolve(rsp)
    }

    fun convertUploadMeetingCardMemberRspToLocal(rsp: TencentMeetingProtocol.MeetingQueryRSP?): Promise<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void> {
        // The query response is resolved unchanged, on the main dispatcher when it is non-null and
        // at once when it is null.
        val d = DeferredImpl<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void>()
        if (rsp != null) {
            launch {
                d.resolve(rsp)
            }
            return d
        }
        return d.resolve(rsp)
    }

    suspend fun convertVidToLocalForMessages(messages: Array<Message>?): Array<Message>? {
        messages ?: return null
        // Each message is changed in place, and the same array is returned.
        for (message in messages) {
            convertVidToLocalForMessage(message)
        }
        return messages
    }

    suspend fun convertVidToSaasForGetSelectedContactTicketReq(req: WwOpenapi.GetSelectedContactTicketReq?): WwOpenapi.GetSelectedContactTicketReq? {
        req ?: return null
        // The ids from getNeedIds are converted with type 1 and written back into the request.
        val map = convertVidsToSaas(req.getNeedIds().toLongArray())
        req.updateIds(map)
        return req
    }

    /**
     * 云端地址转换：合并转发(4)、个人名片(41)、日程分享(516)
     * 转换失败时保留原内容
     */
    suspend fun convertVidToSaasForMessage(msg: LocalMessage?): LocalMessage? {
        msg ?: return null
        val info = msg.info ?: return msg
        // Only types 4, 41 and 516 are rewritten; a failure in any branch is logged and leaves the
        // original content.
        when (info.contentType) {
            // kForward
            4 -> try {
                val forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(info.content)
                info.content = MessageNano.toByteArray(convertVidToSaasForForwardMessages(forwardMessages))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kForward", e)
            }
            // kPersonalCard
            41 -> try {
                val card = WwRichmessage.PersonalCard.parseFrom(info.content)
                info.content = MessageNano.toByteArray(convertVidToSaasForPersonalCardMsg(card))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kPersonalCard", e)
            }
            // kCalEventShare
            516 -> try {
                val cardMsg = WwCalendar.CalEventNoticeCardMessage.parseFrom(info.content)
                info.content = MessageNano.toByteArray(convertVidToSaasForCalEventNoticeCardMsg(cardMsg))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kCalEventShare", e)
            }
        }
        // info was changed in place, so assigning it back keeps the message's field pointing at
        // the same object.
        msg.info = info
        return msg
    }

    suspend fun convertVidToSaasForMessages(messages: Array<LocalMessage>?): Array<LocalMessage>? {
        messages ?: return null
        for (message in messages) {
            convertVidToSaasForMessage(message)
        }
        return messages
    }

    suspend fun convertVidToSaasForUsers(users: Array<User>?): Array<User> {
        users ?: return arrayOf()
        // Both branches return the array as given; withContext only moves execution to the main
        // dispatcher first.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return users
        }
        return withContext {
            users
        }
    }

    /**
     * A null user becomes a null array, which makes the overload return 0 without any lookup.
     */
    suspend fun prepareCacheBeforeConvertToLocalModelUser(user: WeworkUser?): Int =
        prepareCacheBeforeConvertToLocalModelUsers(user?.let { arrayOf(it) })

    /**
     * 先转换为本地vid，再按本地vid拉取成员以填充缓存
     */
    suspend fun prepareCacheBeforeConvertToLocalModelUsers(userIds: LongArray): Int {
        // Only the values of the registry map are used, so non-member answers add 0 to the ids.
        // The coroutine resumes with the error code from localGetUserByIdWithScene, and plain
        // resume requires that callback to fire once.
        val localIds = convertVidsToLocal(userIds).values.toLongArray()
        return suspendCoroutine { continuation ->
            DepartmentService.getDepartmentService()
                .localGetUserByIdWithScene(localIds, 4, 0L, "") { errorCode, _ ->
                    continuation.resume(errorCode)
                }
        }
    }

    /**
     * 只处理当前企业的成员
     */
    suspend fun prepareCacheBeforeConvertToLocalModelUsers(users: Array<WeworkUser>?): Int {
        users ?: return 0
        // Users from a corp other than FeatureSwitch.getCurrentCorpId() are dropped, and their
        // remoteIds go on to the LongArray overload; a null array returns 0.
        val remoteIds = users.filter { user ->
            user.corpId == FeatureSwitch.getCurrentCorpId()
        }.map { user ->
            user.remoteId
        }
        return prepareCacheBeforeConvertToLocalModelUsers(remoteIds.toLongArray())
    }
}

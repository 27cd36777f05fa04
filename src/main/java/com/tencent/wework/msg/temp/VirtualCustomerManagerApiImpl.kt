/*
 * Wraps the native VCustomerService so that callers get parsed protobuf-nano objects back through
 * their callbacks. Each async method fetches the service and answers at once with code -1 when the
 * service or a required argument is null. Otherwise it sends the serialized request to the service
 * and decodes the returned bytes with parse or parseConfigs. Tool app infos decoded by
 * batchGetKfToolAppInfo or the callback form of getKfToolAppInfo are kept in kfToolAppInfos. The
 * one-argument getKfToolAppInfo reads only that map, so it returns null until one of those fetches
 * has stored the id. transformMesssages turns local messages into forward-message protos without
 * calling the service.
 */
package com.tencent.wework.msg.temp

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.logic.VCustomerService
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommon_arrayMessage_J_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import java.util.concurrent.ConcurrentHashMap
import unnamed.MessageFilter3
import unnamed.MessageManager2

internal class VirtualCustomerManagerApiImpl : IVirtualCustomerService {
    override fun ONLINE_CUSTMER_SERVICE_GZH_PERMISSION(): MutableSet<Int> {
        TODO("Not yet implemented")
    }

    override fun ONLINE_CUSTMER_SERVICE_PERMISSION(): MutableMap<Int, String> {
        TODO("Not yet implemented")
    }

    override fun ONLINE_CUSTMER_SERVICE_XCX_PERMISSION(): MutableSet<Int> {
        TODO("Not yet implemented")
    }

    override fun batchGetKfToolAppInfo(
        appIds: Collection<String>?,
        callback: ICommonPbParsedDataCallback<List<Vcustomer.KfToolAppInfo>>?
    ) {
        val service = VCustomerService.getService()
        // Both a null id collection and a missing service report -1 with an empty list rather than
        // null, so callers can iterate the result without a null check.
        if (appIds == null || service == null) {
            callback?.onResult(-1, null, emptyList())
            return
        }
        // The array keeps the ids in the collection's iteration order, and results are matched
        // back to ids by their position in this order.
        val ids = appIds.toTypedArray()
        service.BatchGetKfToolAppInfo(ids) { errorCode, dataList ->
            val infos = ArrayList<Vcustomer.KfToolAppInfo>()
            // The index counts every returned entry, including ones that fail to parse, so a
            // skipped entry does not shift later infos onto the wrong id. Entries past the last id
            // are returned but not cached. Example: ids [a, b] with data [bad, x] gives infos [x]
            // and caches only b -> x.
            dataList?.forEachIndexed { index, data ->
                val info = parse(data) { Vcustomer.KfToolAppInfo.parseFrom(it) }
                if (info != null) {
                    infos.add(info)
                    if (index < ids.size) kfToolAppInfos[ids[index]] = info
                }
            }
            // The native callback gives no error message here, so null is passed on.
            callback?.onResult(errorCode, null, infos)
        }
    }

    override fun createOnlineKFService(
        config: Vcustomer.OnlineKFConfig?,
        callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?
    ) {
        val service = VCustomerService.getService()
        if (config == null || service == null) {
            callback?.onResult(-1, null, null)
            return
        }
        // The config is sent as its serialized bytes. The reply is decoded back into an
        // OnlineKFConfig, or into null if it is absent or malformed, and is passed on with the
        // native code and message.
        service.CreateOnlineKFService(MessageNano.toByteArray(config)) { code, errMsg, data ->
            callback?.onResult(code, errMsg, parse(data) { Vcustomer.OnlineKFConfig.parseFrom(it) })
        }
    }

    override fun deleteOnlineKFService(config: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        val service = VCustomerService.getService()
        if (config == null || service == null) {
            callback?.onResult(-1, null)
            return
        }
        service.DeleteOnlineKFService(MessageNano.toByteArray(config)) { errorCode, result -> callback?.onResult(errorCode, result) }
    }

    override fun fetchOnlineKFService(
        kfChannelId: String?,
        callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?
    ) {
        val service = VCustomerService.getService()
        // Only the service is checked; kfChannelId is passed through even when it is null.
        if (service == null) {
            callback?.onResult(-1, null, null)
            return
        }
        service.FetchOnlineKFService(kfChannelId) { code, errMsg, data ->
            callback?.onResult(code, errMsg, parse(data) { Vcustomer.OnlineKFConfig.parseFrom(it) })
        }
    }

    override fun fetchOnlineKFServices(
        start: Int,
        limit: Int,
        callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?
    ) {
        val service = VCustomerService.getService()
        if (service == null) {
            callback?.onResult(-1, null, emptyArray())
            return
        }
        // The native error message is dropped. parseConfigs skips entries that fail to decode, so
        // the array can be shorter than the reply.
        service.FetchOnelineKFServices(start, limit) { errorCode, _, data -> callback?.onResult(errorCode, null, parseConfigs(data)) }
    }

    override fun fetchTags(tagIds: LongArray?, callback: ICommonPbParsedDataCallback<Array<Vcustomer.TagInfo>>?) {
        val service = VCustomerService.getService()
        if (service == null) {
            callback?.onResult(-1, null, emptyArray())
            return
        }
        // A null tag id array is sent as an empty one, and the last two callback values are
        // ignored.
        service.FetchTags(tagIds ?: LongArray(0)) { errorCode, errMsg, data, _, _ ->
            val tags = data.orEmpty().mapNotNull { parse(it) { bytes -> Vcustomer.TagInfo.parseFrom(bytes) } }
            callback?.onResult(errorCode, errMsg, tags.toTypedArray())
        }
    }

    override fun getKfToolAppInfo(
        appId: String?,
        forceRefresh: Boolean,
        callback: ICommonPbParsedDataCallback<Vcustomer.KfToolAppInfo>?
    ) {
        val service = VCustomerService.getService()
        if (appId == null || service == null) {
            callback?.onResult(-1, null, null)
            return
        }
        // forceRefresh goes to the service unchanged. A decoded info replaces any cached entry for
        // appId, while a failed or empty reply leaves the cache as it was.
        service.GetKfToolAppInfo(appId, forceRefresh) { code, errMsg, data ->
            val info = parse(data) { Vcustomer.KfToolAppInfo.parseFrom(it) }
            if (info != null) kfToolAppInfos[appId] = info
            callback?.onResult(code, errMsg, info)
        }
    }

    /**
     * Reads only the cache, so it returns null for any id that no fetch has stored yet.
     */
    override fun getKfToolAppInfo(appId: String?): Vcustomer.KfToolAppInfo? {
        return if (appId == null) null else kfToolAppInfos[appId]
    }

    override fun getOnlineKFServices(callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?) {
        val service = VCustomerService.getService()
        if (service == null) {
            callback?.onResult(-1, null, emptyArray())
            return
        }
        service.GetOnelineKFServices { errorCode, _, data -> callback?.onResult(errorCode, null, parseConfigs(data)) }
    }

    override fun getServeHistoryMessage(
        req: Vcustomer.GetOpenKfHistoryMsgReq?,
        callback: ICommon_arrayMessage_J_Callback?
    ) {
        val service = VCustomerService.getService()
        // A null request reports -1 with a null message list and 0 as the third value.
        if (req == null || service == null) {
            callback?.onResult(-1, null, 0L)
            return
        }
        // Native messages are converted to the local model before being passed on, and the third
        // value from the service is forwarded as is.
        service.GetServeHistoryMessage(MessageNano.toByteArray(req)) { errorCode, messages, value ->
            callback?.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages), value)
        }
    }

    override fun isEnabled(): Boolean {
        // An unavailable tool service counts as disabled, because null compared with true is
        // false.
        return CustomerServiceToolService.getService()?.IsCustomerServiceEnabled() == true
    }

    override fun transformMesssages(
        conversation: Conversation?,
        messages: Array<Message>?,
        collection: Collection<Int>?,
        messageFilter: MessageFilter3?
    ): MutableList<ForwardMessageProto.ForwardMessage> {
        val result = ArrayList<ForwardMessageProto.ForwardMessage>()
        // A null conversation leaves info null, and that null is still passed to createBaseItem.
        val info = conversation?.info
        // A null collection keeps every message. Otherwise only messages whose info id, narrowed
        // to Int, is in the collection are converted. Each kept message can add several forward
        // messages, and the output keeps the input order.
        messages?.forEach { message ->
            if (collection == null || collection.contains(message.info?.id?.toInt())) {
                val item = MessageItem.createBaseItem(MessageItem<MessageNano>(), info, message, 0)
                result.addAll(MessageManager2.buildForwardMessages(item))
            }
        }
        return result
    }

    override fun transformMesssages(
        conversation: Conversation?,
        messages: Array<Message>?
    ): MutableList<ForwardMessageProto.ForwardMessage> {
        // Converts every message, with no selection by id.
        return transformMesssages(conversation, messages, null, null)
    }

    override fun updateOnlineKFService(config: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        val service = VCustomerService.getService()
        if (config == null || service == null) {
            callback?.onResult(-1, null)
            return
        }
        // Works like deleteOnlineKFService: the serialized config goes in, and the native code and
        // string result come out unchanged.
        service.UpdateOnlineKFService(MessageNano.toByteArray(config)) { errorCode, result -> callback?.onResult(errorCode, result) }
    }

    /** The tool app infos fetched so far, by app id: getKfToolAppInfo(appId) answers from here. */
    private val kfToolAppInfos = ConcurrentHashMap<String, Vcustomer.KfToolAppInfo>()

    /**
     * A null array gives an empty result, and entries that fail to decode are dropped.
     */
    private fun parseConfigs(data: Array<ByteArray>?): Array<Vcustomer.OnlineKFConfig> =
        data.orEmpty().mapNotNull { parse(it) { bytes -> Vcustomer.OnlineKFConfig.parseFrom(bytes) } }.toTypedArray()

    /**
     * Only InvalidProtocolBufferNanoException is caught and mapped to null. Any other exception
     * from parser reaches the caller, which here runs inside the native callback.
     */
    private fun <T> parse(data: ByteArray?, parser: (ByteArray) -> T): T? {
        if (data == null) return null
        return try {
            parser(data)
        } catch (e: InvalidProtocolBufferNanoException) {
            null
        }
    }
}

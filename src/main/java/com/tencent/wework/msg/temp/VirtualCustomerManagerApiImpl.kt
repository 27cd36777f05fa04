package com.tencent.wework.msg.temp

import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommon_arrayMessage_J_Callback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.MessageFilter3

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
        appIds: MutableCollection<String>?,
        callback: ICommonPbParsedDataCallback<MutableList<Vcustomer.KfToolAppInfo>>?
    ) {
        TODO("Not yet implemented")
    }

    override fun createOnlineKFService(
        config: Vcustomer.OnlineKFConfig?,
        callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?
    ) {
        TODO("Not yet implemented")
    }

    override fun deleteOnlineKFService(config: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        TODO("Not yet implemented")
    }

    override fun fetchOnlineKFService(
        kfChannelId: String?,
        callback: ICommonPbParsedDataCallback<Vcustomer.OnlineKFConfig>?
    ) {
        TODO("Not yet implemented")
    }

    override fun fetchOnlineKFServices(
        start: Int,
        limit: Int,
        callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?
    ) {
        TODO("Not yet implemented")
    }

    override fun fetchTags(tagIds: LongArray?, callback: ICommonPbParsedDataCallback<Array<Vcustomer.TagInfo>>?) {
        TODO("Not yet implemented")
    }

    override fun getKfToolAppInfo(
        appId: String?,
        forceRefresh: Boolean,
        callback: ICommonPbParsedDataCallback<Vcustomer.KfToolAppInfo>?
    ) {
        TODO("Not yet implemented")
    }

    override fun getKfToolAppInfo(appId: String?): Vcustomer.KfToolAppInfo? {
        TODO("Not yet implemented")
    }

    override fun getOnlineKFServices(callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>?) {
        TODO("Not yet implemented")
    }

    override fun getServeHistoryMessage(
        req: Vcustomer.GetOpenKfHistoryMsgReq?,
        callback: ICommon_arrayMessage_J_Callback?
    ) {
        TODO("Not yet implemented")
    }

    override fun isEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun transformMesssages(
        conversation: Conversation?,
        messages: Array<out Message>?,
        collection: MutableCollection<Int>?,
        messageFilter: MessageFilter3?
    ): MutableList<ForwardMessageProto.ForwardMessage> {
        TODO("Not yet implemented")
    }

    override fun transformMesssages(
        conversation: Conversation?,
        messages: Array<out Message>?
    ): MutableList<ForwardMessageProto.ForwardMessage> {
        TODO("Not yet implemented")
    }

    override fun updateOnlineKFService(config: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        TODO("Not yet implemented")
    }

}

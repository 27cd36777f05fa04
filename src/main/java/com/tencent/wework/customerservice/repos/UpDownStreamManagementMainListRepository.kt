/*
 * Answers the upstream/downstream main list request from corp group data. sendRequest asks the
 * corp group service to sync, then reads its cached chain group root list. A non-empty cache goes
 * back as rootGroupCorps. Otherwise requestChainList fetches chain summaries from the B2B service,
 * and the response carries them as simpleInfoList.
 */
package com.tencent.wework.customerservice.repos

import com.tencent.luggage.util.toArrayList
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback
import com.tencent.wework.foundation.logic.B2BService
import com.tencent.wework.foundation.logic.CorpGroupService
import com.tencent.wework.foundation.model.pb.B2BCgi

import kotlinx.coroutines.CoroutineScope

import unnamed.Logger3
import unnamed.RequestCallback2
import unnamed.UpDownStreamMainReq
import unnamed.UpDownStreamMainRsp

class UpDownStreamManagementMainListRepository(val scope: CoroutineScope) : RequestCallback2<UpDownStreamMainReq, UpDownStreamMainRsp> {

    val tag = "UpDownStreamManagementMainListRepository"

    override fun sendRequest(req: UpDownStreamMainReq, callback: (resp: UpDownStreamMainRsp) -> Unit, errorCallback: (errCode: Int, errMsg: Any?) -> Unit) {
        CorpGroupService.getService().SyncCorpGroupList()
        val list = CorpGroupService.getService().GetCachedChainGroupRootList()?.toArrayList()
        when {
            WwUtil.isEmpty(list) -> {
                // no cached root groups: fall back to the chain list from the server
                requestChainList { simpleInfoList, code, msg ->
                    val rsp = UpDownStreamMainRsp().also {
                        // simpleInfoList is null when the server request failed, but the callback
                        // still runs with that response.
                        it.simpleInfoList = simpleInfoList
                    }
                    callback(rsp)
                }
            }
            else -> {
                // The cached roots go out directly, without any server request.
                callback(UpDownStreamMainRsp(rootGroupCorps = list))
            }
        }
    }

    fun requestChainList(call: (simpleInfoList: List<B2BCgi.SimpleChainInfo>?, code: Long, msg: String?) -> Unit) {
        // The request goes out with source set to 1, and its result arrives in onResult below.
        B2BService.getService().GetChainSimpleInfoList(B2BCgi.BatchGetChainSimpleInfoReq().also { it.source = 1 }, object : ICommonPbParsedDataLongCallback<B2BCgi.BatchGetChainSimpleInfoRsp> {
            override fun onResult(code: Long, msg: String, rsp: B2BCgi.BatchGetChainSimpleInfoRsp?) {
                Logger3.i(tag, "GetChainSimpleInfoList error code = $code, error msg = $msg")
                val list = when {
                    // Only code 0 with a non-null rsp counts as success; any other code, or a null
                    // rsp, yields a null list.
                    code == 0L && rsp != null -> {
                        rsp.infoList.toArrayList()
                    }
                    else -> null
                }
                // call runs on every result, with the list or null plus the raw code and message.
                call(list, code, msg)
            }
        })
    }
}

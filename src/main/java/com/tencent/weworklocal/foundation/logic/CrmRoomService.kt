/*
 * Forwards CRM customer-group room operations from the local layer to the SaaS-side
 * CrmRoomService, which is looked up again through the current profile on every call instead of
 * being held. Most methods hand their arguments straight through and adapt the reply on the way
 * back. Conversations are converted between the SaaS and local models with ModelConverterUtil, and
 * other replies go through small forwarder or adapter objects. Some requests are posted to the
 * main dispatcher through launch, so they run after the method returns. Observers are kept in a
 * local-to-wrapper map so that removal hands the SaaS service the same wrapper instance that
 * registration gave it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.observer.ICrmRoomServiceObserver
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICheckInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResult2DataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback
import com.tencent.weworklocal.foundation.callback.ICommonTwoPbDataCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback
import com.tencent.weworklocal.foundation.callback.IInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.callback.invoke
import com.tencent.weworklocal.foundation.common.NativeHandleHolder
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.observer.CrmRoomServiceObserverWrapper
import com.tencent.weworklocal.foundation.utils.VidConverter

import conv_proto.ConvProto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import unnamed.Logger

/**
 * Deprecation warnings are suppressed across the whole class. Apart from the native handle and the
 * observer map, the class keeps no state, and it never caches the SaaS service it delegates to.
 */
@Suppress("DEPRECATION")
class CrmRoomService(profileNativeHandle: Long) : NativeHandleHolder() {

    /**
     * The profile handle is stored as given, before any method can run. A zero or stale value is
     * not checked here.
     */
    init {
        mNativeHandle = profileNativeHandle
    }

    /**
     * Keys are the caller's observers and values are the wrappers actually registered with the
     * SaaS service. A null observer is stored as null mapped to null. The map exists so that
     * removeObserver can pass back the exact wrapper instance that addObserver registered, rather
     * than building a new one.
     */
    private val localToSaasObserverMap = mutableMapOf<ICrmRoomServiceObserver?, ICrmRoomServiceObserver?>()

    /**
     * The block is posted to the Main dispatcher through GlobalScopeForLocal and this call returns
     * at once. Any SaaS request placed inside the block therefore runs later on the main thread,
     * not inline on the caller's thread.
     */
    internal fun launch(block: suspend CoroutineScope.() -> Unit) {
        GlobalScopeForLocal.launch(Dispatchers.Main, block = block)
    }

    /**
     * A non-null observer gets a new CrmRoomServiceObserverWrapper. A null observer yields null,
     * which addObserver then stores and registers as is.
     */
    private fun newCrmRoomServiceObserver(observer: ICrmRoomServiceObserver?): ICrmRoomServiceObserver? {
        if (null != observer) {
            return CrmRoomServiceObserverWrapper(
                observer
            )
        }
        return null
    }

    /**
     * Only resets the stored native handle to zero; nothing is released here. The SaaS service
     * that every other method reaches through getSaasService is not touched.
     */
    fun finalize() {

        mNativeHandle = 0

    }

    /**
     * Runs synchronously on the calling thread. The keyword list, possibly null, goes to the SaaS
     * service unchanged.
     */
    fun AddFilterKeywordRecord(filterKeyword: WwCrmRoom.CRMRoomFilterKeywordList?) {
        getSaasService().AddFilterKeywordRecord(filterKeyword)
    }

    /**
     * Gives callers a named interface to implement. BatchGetRoomInfo adapts it to the lambda form
     * the SaaS method takes.
     */
    interface BatchGetRoomInfoCallback {
        fun onResult(errorCode: Int, errorInfo: String?, roomInfoRsp: ConvProto.GetRoomInfoRsp?)
    }
    fun BatchGetRoomInfo(
        getRoomInfoReq: ConvProto.GetRoomInfoReq?,
        callback: BatchGetRoomInfoCallback
    ) {
        // The lambda passes the three values through unchanged and does not check the error code.
        // The callback is non-null, so every reply the SaaS service delivers reaches it.
        getSaasService().BatchGetRoomInfo(getRoomInfoReq) { errorCode, errorInfo, roomInfoRsp ->
            callback.onResult(errorCode, errorInfo, roomInfoRsp)
        }
    }

    /**
     * Unlike most callbacks in this class, errorMsg is a non-null String here.
     */
    interface CheckCrmCorpRoomRuleWhiteListCallback {
        fun onResult(errorCode: Int, errorMsg: String, data: WwCrmRoom.CheckCrmCorpRoomRuleWhiteListRsp?)
    }

    fun CheckCrmCorpRoomRuleWhiteList(
        req: WwCrmRoom.CheckCrmCorpRoomRuleWhiteListReq?,
        callback: CheckCrmCorpRoomRuleWhiteListCallback
    ) {
        // The bound reference callback::onResult turns the interface into the function value the
        // SaaS method expects, so no wrapper object is written out.
        getSaasService().CheckCrmCorpRoomRuleWhiteList(req, callback::onResult)
    }

    /**
     * The callback type is the SaaS service's own nested interface, so it is handed over directly
     * with no conversion.
     */
    fun CheckStrcorpid(
        req: WwCrmRoom.CheckStrcorpidReq?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.CheckStrcorpidCallback
    ) {
        getSaasService().CheckStrcorpid(req, callback)
    }

    /**
     * The room ids, the type and the callback go to the SaaS service in the same order.
     */
    fun CheckWaitInheritCRMRoom(
        roomIdArray: LongArray?,
        type: Int,
        callback: ICheckInheritCRMRoomCallback?
    ) {
        // The local callback, which may be null, is wrapped in
        // CheckWaitInheritCRMRoomCallbackAdapter so that the SaaS service receives its own
        // callback type.
        getSaasService().CheckWaitInheritCRMRoom(
            roomIdArray, type,
            CheckWaitInheritCRMRoomCallbackAdapter(callback)
        )
    }

    /**
     * Synchronous and takes no arguments; nothing is returned to the caller.
     */
    fun ClearFilterKeywordRecord() {
        getSaasService().ClearFilterKeywordRecord()
    }

    /**
     * The filter condition and the result are both opaque byte arrays. The conversion is done
     * entirely by the SaaS service, and a null result is returned as is.
     */
    fun ConvertConditionToFetchCRMRoomListReq(filterCondition: ByteArray?): ByteArray? {
        return getSaasService().ConvertConditionToFetchCRMRoomListReq(filterCondition)
    }

    /**
     * Same pattern as the list-request conversion, but it produces the count request bytes.
     */
    fun ConvertConditionToFetchCountReq(filterCondition: ByteArray?): ByteArray? {
        return getSaasService().ConvertConditionToFetchCountReq(filterCondition)
    }

    /**
     * Both the room info and the SaaS-typed callback are passed through without conversion, so the
     * callback receives SaaS-side types.
     */
    fun ConvertRoomInfoToConversation(
        roomInfo: ConvProto.AllRoomInfo?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.ConvertRoomInfoToConversationCallback
    ) {
        getSaasService().ConvertRoomInfoToConversation(roomInfo, callback)
    }

    /**
     * Each SaaS conversation is converted to the local model. mapNotNull drops any that convert to
     * null, so five inputs with one failed conversion give four outputs. A null array stays null,
     * and a null callback means the reply is discarded.
     */
    fun FetchAllOtherExternalConversation(callback: IConversationListCallback?) {
        getSaasService().FetchAllOtherExternalConversation(object : com.tencent.wework.foundation.callback.IConversationListCallback {
            override fun onResult(errorCode: Int, conversations: Array<out com.tencent.wework.foundation.model.Conversation>?) {
                callback?.onResult(
                    errorCode,
                    conversations?.mapNotNull { ModelConverterUtil.convertToLocalModelConversation(it) }?.toTypedArray()
                )
            }
        })
    }

    /**
     * The reply reaches the possibly null local callback through
     * FetchBusinessMainPageCRMRoomCallbackAdapter.
     */
    fun FetchBusinessMainPageCRMRoom(callback: ICommonResultDataCallback?) {
        getSaasService().FetchBusinessMainPageCRMRoom(FetchBusinessMainPageCRMRoomCallbackAdapter(callback))
    }

    /**
     * The room ids pass through unchanged, and the reply is adapted by
     * FetchMiniAppPluginInfoCallback.
     */
    fun fetchMiniAppPluginInfo(
        roomIds: LongArray?,
        callback: ICommonResultDataCallback?
    ) {
        getSaasService().fetchMiniAppPluginInfo(roomIds, FetchMiniAppPluginInfoCallback(callback))
    }

    /**
     * orderType comes last in this method's parameters and is placed after the callback in the
     * SaaS call, matching that method's order.
     */
    fun FetchCRMRoomList(
        getServiceRoomByPageReq: WwCrmRoom.GetServiceRoomByPageReq?,
        callback: ICommonResultDataCallback?,
        orderType: Int
    ) {
        // The request is only issued once the main-dispatcher coroutine runs, so it is sent after
        // FetchCRMRoomList has returned.
        launch {
            getSaasService().FetchCRMRoomList(
                getServiceRoomByPageReq,
                object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                    // The error code and payload bytes are relayed unchanged. With a null callback
                    // they are dropped silently.
                    override fun onResult(errorCode: Int, data: ByteArray?) {
                        callback?.onResult(errorCode, data)
                    }
                },
                orderType
            )
        }
    }

    /**
     * When the request is null the whole body is skipped, so no request is sent and the callback
     * is never invoked.
     */
    fun FetchCRMRoomRecordList(
        getServiceRoomRecordReq: WwCrmRoom.GetServiceRoomRecordReq?,
        callback: ICommonResultDataCallback?
    ) {
        getServiceRoomRecordReq?.apply {
            // The group id is rewritten in place on the caller's own request object through
            // VidConverter.convertCorpIdToSaas, before the coroutine is posted. The caller sees
            // the converted value afterwards.
            groupId = VidConverter.convertCorpIdToSaas(groupId)
            // this@apply is the already-converted request. The send itself is deferred to the main
            // dispatcher.
            launch {
                getSaasService().FetchCRMRoomRecordList(
                    this@apply,
                    object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                        override fun onResult(errorCode: Int, data: ByteArray?) {
                            callback?.onResult(errorCode, data)
                        }
                    }
                )
            }
        }
    }

    /**
     * Same flow as FetchCRMRoomRecordList, but the callback has the SaaS-side type and is passed
     * on without a wrapper, even when it is null.
     */
    fun FetchCRMRoomRecordList2(
        getServiceRoomRecordReq: WwCrmRoom.GetServiceRoomRecordReq?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.IFetchCRMRoomRecordListCallback?
    ) {
        // A null request skips the group id conversion and the send, leaving the callback
        // uncalled.
        getServiceRoomRecordReq?.apply {
            // The caller's request is mutated here as well, so running both record-list methods on
            // one object converts the group id once for each call.
            groupId = VidConverter.convertCorpIdToSaas(groupId)
            launch {
                getSaasService().FetchCRMRoomRecordList2(this@apply, callback)
            }
        }
    }

    /**
     * Named callback for the statistic detail reply. It has no error message, only a code and the
     * response.
     */
    interface IGetCRMRoomStatisticDetailDataCallback {
        fun onResult(errorCode: Int, resp: WwCrmRoom.GetServiceRoomDataStatisticDataDetailRsp?)
    }
    fun FetchCRMRoomStatisticDetailData(
        req: WwCrmRoom.GetServiceRoomDataStatisticDataDetailReq?,
        callback: IGetCRMRoomStatisticDetailDataCallback
    ) {
        // The SaaS call runs inside a main-dispatcher coroutine, and its lambda relays the code
        // and response unchanged.
        launch {
            getSaasService().FetchCRMRoomStatisticDetailData(req) { errorCode, resp ->
                callback.onResult(errorCode, resp)
            }
        }
    }

    /**
     * Counterpart of the detail callback for the main-page statistics reply.
     */
    interface IGetCRMRoomStatisticMainPageDataCallback {
        fun onResult(errorCode: Int, resp: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageRsp?)
    }
    fun FetchCRMRoomStatisticMainPageData(
        req: WwCrmRoom.GetServiceRoomDataStatisticDataMainPageReq?,
        callback: IGetCRMRoomStatisticMainPageDataCallback
    ) {
        // Deferred through launch like the detail request, and relayed the same way.
        launch {
            getSaasService().FetchCRMRoomStatisticMainPageData(req) { errorCode, resp ->
                callback.onResult(errorCode, resp)
            }
        }
    }

    fun FetchCRMRoomTotalCount(
        getServiceRoomCountReq: ByteArray?,
        callback: ICommonResultDataCallback?
    ) {
        // Unlike the list and record fetches, this request is not deferred: it is sent on the
        // calling thread, with FetchCRMRoomTotalCountForwarder wrapping the callback.
        getSaasService().FetchCRMRoomTotalCount(
            getServiceRoomCountReq,
            FetchCRMRoomTotalCountForwarder(callback)
        )
    }

    /**
     * Reply shape for deduplication detail, carrying both a code and an optional message.
     */
    interface IGetDeduplicationRoomDataCallback {
        fun onResult(errorCode: Int, errorMsg: String?, resp: WwCrmRoom.DeduplicationRoomData?)
    }
    fun FetchDeduplicationDetail(
        req: CrmRoomCgi.GetDeduplicationByStridReq?,
        callback: IGetDeduplicationRoomDataCallback
    ) {
        // This request is sent directly on the calling thread, not through launch. The lambda
        // copies all three values across.
        getSaasService().FetchDeduplicationDetail(req) { errorCode, errorMsg, resp ->
            callback.onResult(errorCode, errorMsg, resp)
        }
    }

    /**
     * The SaaS-typed callback is passed through, and the request waits for the main dispatcher.
     */
    fun FetchDeduplicationList(req: CrmRoomCgi.GetDeduplicationDataByPageReq?, callback: com.tencent.wework.foundation.logic.CrmRoomService.IGetDeduplicationDataByPageRspCallback) {
        launch {
            getSaasService().FetchDeduplicationList(req, callback)
        }
    }

    /**
     * Despite its name, this is the reply type used by FetchFilterDetail below.
     */
    interface IGetCorpDeduplicationStatusRspCallback {
        fun onResult(errorCode: Int, errorMsg: String?, resp: CrmRoomCgi.GetCorpDeduplicationStatusRsp?)
    }
    fun FetchFilterDetail(key: String?, type: Int, callback: IGetCorpDeduplicationStatusRspCallback) {
        // The key and type are forwarded unchanged. The lambda relays the code, message and
        // response.
        getSaasService().FetchFilterDetail(key, type) { errorCode, errorMsg, resp ->
            callback.onResult(errorCode, errorMsg, resp)
        }
    }

    /**
     * Plain passthrough with the SaaS callback type. The request and reply are not converted.
     */
    fun FetchGeneralAppPluginInfo(
        saveMiniAppPlugInfoReq: CustomerCgi.SaveMiniAppPlugInfoReq?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.FetchGeneralAppPluginInfoCallback
    ) {
        getSaasService().FetchGeneralAppPluginInfo(saveMiniAppPlugInfoReq, callback)
    }

    /**
     * Plain passthrough on the calling thread, with the SaaS callback type.
     */
    fun FetchPersonalDeduplicationDetail(
        req: CrmRoomCgi.GetPersonalDeduplicationReq?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.IGetPersonalDeduplicationRspCallback
    ) {
        getSaasService().FetchPersonalDeduplicationDetail(req, callback)
    }

    fun FetchRoomInfoByRoomData(
        roomData: WwCrmRoom.RoomData?,
        callback: ICreateConversationCallback?
    ) {
        // The room data goes out unchanged, and only the reply is adapted.
        getSaasService().FetchRoomInfoByRoomData(
            roomData,
            object : com.tencent.wework.foundation.callback.ICreateConversationCallback {
                override fun onResult(errorCode: Int, data: com.tencent.wework.foundation.model.Conversation?) {
                    // The single returned conversation is converted to the local model. A null
                    // from the SaaS side, or from the converter, reaches the callback as null.
                    callback?.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(data))
                }
            }
        )
    }

    /**
     * Reply shape for one welcome message, looked up by id.
     */
    interface FetchWelcomeMessageDetailCallback {
        fun onResult(errorCode: Int, data: CrmRoomCgi.GetRoomWelcomeMsgByIdRsp?)
    }
    fun FetchWelcomeMessageDetail(welMsgId: Long, operateType: Int, callback: FetchWelcomeMessageDetailCallback) {
        // The message id and operation type are forwarded unchanged, and the lambda relays the
        // code and response.
        getSaasService().FetchWelcomeMessageDetail(welMsgId, operateType) { errorCode, data ->
            callback.onResult(errorCode, data)
        }
    }

    fun FetchWelcomeMessageIntervalTime(callback: ICommonThreeIntCallback?) {
        // The three integer results reach the local callback through
        // FetchWelcomeMessageIntervalTimeForwarder.
        getSaasService().FetchWelcomeMessageIntervalTime(FetchWelcomeMessageIntervalTimeForwarder(callback))
    }

    /**
     * 获取客户群欢迎语
     */
    fun FetchWelcomeMessageListV2(curTimeVersionStr: String?, maxContactWelcomeMsgCount: Int, scene: Int, callback: IGetGrpWelcomeMessageCallback?) {
        // The page's five values are relayed as received (FetchWelcomeMessageListV2Forwarder).
        getSaasService().FetchWelcomeMessageListV2(curTimeVersionStr, maxContactWelcomeMsgCount, scene, FetchWelcomeMessageListV2Forwarder(callback))
    }

    /**
     * Reply type for the corp-wide deduplication filter request.
     */
    interface ICorpDeduplicationRspCallback {
        fun onResult(errorCode: Int, errorMsg: String?, resp: CrmRoomCgi.CorpDeduplicationRsp?)
    }
    fun FilterReduplicativeCRMRoom(req: CrmRoomCgi.CorpDeduplicationReq?, callback: ICorpDeduplicationRspCallback) {
        // The filter request is deferred to the main dispatcher. The lambda relays the code,
        // message and response.
        launch {
            getSaasService().FilterReduplicativeCRMRoom(req) { errorCode, errorMsg, resp ->
                callback.onResult(errorCode, errorMsg, resp)
            }
        }
    }

    fun GetALLCRMRoomList(callback: ICommonResultDataCallback?) {
        // The reply is adapted by GetALLCRMRoomListForwarder. The request is not deferred.
        getSaasService().GetALLCRMRoomList(GetALLCRMRoomListForwarder(callback))
    }

    fun GetAllOtherExternalConversation(callback: IConversationListCallback?) {
        // Same per-element conversion as FetchAllOtherExternalConversation; the two differ here
        // only in which SaaS method they call. Conversations that convert to null are left out of
        // the result.
        getSaasService().GetAllOtherExternalConversation(object : com.tencent.wework.foundation.callback.IConversationListCallback {
            override fun onResult(errorCode: Int, conversations: Array<out com.tencent.wework.foundation.model.Conversation>?) {
                callback?.onResult(
                    errorCode,
                    conversations?.mapNotNull { ModelConverterUtil.convertToLocalModelConversation(it) }?.toTypedArray()
                )
            }
        })
    }

    /**
     * Synchronous read on the calling thread. The bytes and any null come straight from the SaaS
     * service.
     */
    fun GetBusinessMainPageCRMRoom(): ByteArray? {
        return getSaasService().GetBusinessMainPageCRMRoom()
    }

    /**
     * Synchronous read that returns the SaaS service's cached rule list for the given rule type.
     */
    fun GetCRMAntiSpamRuleByCache(ruleType: Int): WwCrmRoom.CRMAntiSpamRuleList? {
        return getSaasService().GetCRMAntiSpamRuleByCache(ruleType)
    }

    /**
     * Synchronous; the count is returned as the SaaS service gives it.
     */
    fun GetCRMRoomCorpTotalMemberCount(): Long {
        return getSaasService().GetCRMRoomCorpTotalMemberCount()
    }

    fun GetCRMRoomList(callback: ICommonTwoPbDataCallback?) {
        // Both payload byte arrays and the error text are relayed in their original order.
        getSaasService().GetCRMRoomList(object : com.tencent.wework.foundation.callback.ICommonTwoPbDataCallback {
            override fun onResult(errorCode: Int, errorInfo: String?, data1: ByteArray?, data2: ByteArray?) {
                callback?.onResult(errorCode, errorInfo, data1, data2)
            }
        })
    }

    fun GetCRMRoomTotalCount(callback: ICommonCallback?) {
        // The total count reaches the local ICommonCallback through GetCRMRoomTotalCountForwarder.
        getSaasService().GetCRMRoomTotalCount(GetCRMRoomTotalCountForwarder(callback))
    }

    fun GetContactMeCRMRoomList(callback: ICommonResultDataCallback?) {
        // The reply is adapted by GetContactMeCRMRoomListForwarder and not deferred.
        getSaasService().GetContactMeCRMRoomList(GetContactMeCRMRoomListForwarder(callback))
    }

    fun GetCorpDefaultWelcomeTime(req: CrmRoomCgi.GetCorpDefaultWelcomeTimeReq?, callback: ICommonPbDataCallback?) {
        // The request goes out unchanged, and the reply is adapted by
        // GetCorpDefaultWelcomeTimeForwarder.
        getSaasService().GetCorpDefaultWelcomeTime(req, GetCorpDefaultWelcomeTimeForwarder(callback))
    }

    fun GetCrmAntiSpamBlackListByPage(
        req: WwCrmRoom.GetCrmAntiSpamBlackListByPageReq?,
        callback: ICommonPbDataCallback?
    ) {
        // This paged request is issued on the calling thread, with
        // GetCrmAntiSpamBlackListByPageForwarder adapting the reply.
        getSaasService().GetCrmAntiSpamBlackListByPage(
            req,
            GetCrmAntiSpamBlackListByPageForwarder(callback)
        )
    }

    /**
     * Reply shape for reading the whitelist. Here errorMsg may be null, unlike the check and
     * operate variants.
     */
    interface GetCrmCorpRoomRuleWhiteListCallback {
        fun onResult(errorCode: Int, errorMsg: String?, data: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp?)
    }

    fun GetCrmCorpRoomRuleWhiteList(
        req: WwCrmRoom.GetCrmCorpRoomRuleWhiteListReq?,
        callback: GetCrmCorpRoomRuleWhiteListCallback
    ) {
        // Adapted through a bound reference, the same way as the whitelist check.
        getSaasService().GetCrmCorpRoomRuleWhiteList(req, callback::onResult)
    }

    /**
     * Reply shape for the shared anti-spam blacklist page.
     */
    interface GetCrmSharedAntiSpamBlackListByPageCallback {
        fun onResult(errorCode: Int, errorMsg: String?, data: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?)
    }

    fun GetCrmSharedAntiSpamBlackListByPage(
        req: WwCrmRoom.GetCrmAntiSpamBlackListNewReq?,
        callback: GetCrmSharedAntiSpamBlackListByPageCallback
    ) {
        // Again a bound reference. The request is neither deferred nor converted.
        getSaasService().GetCrmSharedAntiSpamBlackListByPage(req, callback::onResult)
    }

    /**
     * Synchronous lookup by key on the calling thread. A null result is returned as is.
     */
    fun GetDeduplicationDetail(uniqueKey: String?): WwCrmRoom.DeduplicationRoomData? {
        return getSaasService().GetDeduplicationDetail(uniqueKey)
    }

    /**
     * Synchronous read of the current filter task. QueryDeduplicationFilterTask is the method that
     * asks the service to refresh it.
     */
    fun GetDeduplicationFilterTask(): CrmRoomCgi.CorpDeduplicationFilterTask? {
        return getSaasService().GetDeduplicationFilterTask()
    }

    /**
     * The SaaS lookup runs synchronously on the calling thread. Only the delivery of the result to
     * block is posted to the main dispatcher, so the caller still blocks for the lookup but sees
     * the result later.
     */
    fun GetDeduplicationList(reqType: Int, block: Callback1<Array<WwCrmRoom.RoomDeduplicationItem>>) {
        val items = getSaasService().GetDeduplicationList(reqType)
        launch {
            // Invoking a Callback1 like a function relies on the imported invoke operator.
            block(items)
        }
    }

    /**
     * Returns the same lookup directly on the calling thread. The overload above differs only by
     * delivering through the main dispatcher.
     */
    @Deprecated(message = "该方法没有id转换逻辑，用下面那个异步的")
    fun GetDeduplicationList(type: Int): Array<WwCrmRoom.RoomDeduplicationItem>? {
        return getSaasService().GetDeduplicationList(type)
    }

    /**
     * Fire-and-forget request; nothing is returned and there is no callback.
     */
    fun GetInterceptRuleReq() {
        getSaasService().GetInterceptRuleReq()
    }

    /**
     * Synchronous. The SaaS conversation is converted to the local model, and a null from either
     * step comes back as null.
     */
    fun GetRoomInfoByRoomData(roomData: WwCrmRoom.RoomData?): Conversation? {
        return ModelConverterUtil.convertToLocalModelConversation(getSaasService().GetRoomInfoByRoomData(roomData))
    }

    /**
     * Reply shape for querying which room ids are under an anti-spam rule.
     */
    interface GetRoomidInCRMAntiSpamRuleCallback {
        fun onResult(errorCode: Int, errorMsg: String?, data: WwCrmRoom.GetRoomidInCRMAntiSpamRuleRsp?)
    }

    fun GetRoomidInCRMAntiSpamRule(
        req: WwCrmRoom.GetRoomidInCRMAntiSpamRuleReq?,
        callback: GetRoomidInCRMAntiSpamRuleCallback
    ) {
        // The request is forwarded unchanged, and all three reply values are copied across.
        getSaasService().GetRoomidInCRMAntiSpamRule(req) { errorCode, errorMsg, data ->
            callback.onResult(errorCode, errorMsg, data)
        }
    }

    /**
     * Synchronous read of the interval from the SaaS service.
     */
    fun GetWelcomeMessageIntervalTime(): Int {
        return getSaasService().GetWelcomeMessageIntervalTime()
    }

    fun GetWelcomeMessageList(needLoadMemberList: Boolean, callback: IGetGrpWelcomeMessageCallback?) {
        // The flag is forwarded as is, and the reply goes through GetWelcomeMessageListForwarder.
        getSaasService().GetWelcomeMessageList(needLoadMemberList, GetWelcomeMessageListForwarder(callback))
    }

    /**
     * The interface has no methods. It only carries, in its companion, the result codes that
     * KeyWordsMatchIntercept describes.
     */
    interface KeyWordsMatchInterceptErrorCode{
        companion object{
            const val intercept_not_match = 0
            const val intercept_match_soft_intercept = 1
            const val intercept_match_not_soft_intercept = 2
        }
    }

    /**
     * key_words_match_intercept_type
     * intercept_not_match = 0;
     * intercept_match_soft_intercept = 1;//软可拦截
     * intercept_match_not_soft_intercept = 2;//不可软拦截
     * */
    fun KeyWordsMatchIntercept(
        inputText: String?,
        conv: Conversation?,
        checkType: Int,
        callback: ICommonStringArrayCallback?
    ) {
        // The local Conversation is converted to the SaaS model before the check. The string-array
        // reply comes back through KeyWordsMatchInterceptForwarder.
        getSaasService().KeyWordsMatchIntercept(
            inputText,
            ModelConverterUtil.convertToSaasModelConversation(
                conv
            ),
            checkType,
            KeyWordsMatchInterceptForwarder(callback)
        )
    }

    fun MarkCRMRoom(noMarkKeys: ByteArray?, callback: ICommonStringCallback?) {
        // The marking keys are opaque bytes forwarded unchanged, and the reply is adapted by
        // MarkCRMRoomForwarder.
        getSaasService().MarkCRMRoom(noMarkKeys, MarkCRMRoomForwarder(callback))
    }

    fun MarkUseFilterKeywordRecord(key: String?) {
        // Synchronous with no callback; the key is passed on as given.
        getSaasService().MarkUseFilterKeywordRecord(key)
    }

    fun ModifyCRMAntiSpamRule(req: WwCrmRoom.ModifyCRMAntiSpamRuleReq?, callback: ICommonPbDataCallback?) {
        // The request is sent on the calling thread, and the reply goes through
        // ModifyCRMAntiSpamRuleForwarder.
        getSaasService().ModifyCRMAntiSpamRule(req, ModifyCRMAntiSpamRuleForwarder(callback))
    }

    fun NotifyDontSendFilterResultMessageCard(key: String?, callback: ICommonStringCallback?) {
        // The key is forwarded unchanged, and the reply is adapted by
        // NotifyDontSendFilterResultMessageCardForwarder.
        getSaasService().NotifyDontSendFilterResultMessageCard(key, NotifyDontSendFilterResultMessageCardForwarder(callback))
    }

    fun NotifyStaffRemoveCustomer(notice: CrmRoomCgi.CorpDeduplicationNoticeStaffReq?, callback: ICommonStringCallback?) {
        // The notice is sent from a main-dispatcher coroutine. The anonymous callback copies the
        // code and text to the possibly null local callback.
        launch {
            getSaasService().NotifyStaffRemoveCustomer(notice, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(errorCode: Int, errorInfo: String?) {
                    callback?.onResult(errorCode, errorInfo)
                }
            })
        }
    }

    /**
     * Reply shape for adding or removing room ids under an anti-spam rule.
     */
    interface OperRoomidInCRMAntiSpamRuleCallback {
        fun onResult(errorCode: Int, errorMsg: String?, data: WwCrmRoom.OperRoomidInCRMAntiSpamRuleRsp?)
    }

    fun OperRoomidInCRMAntiSpamRule(
        req: WwCrmRoom.OperRoomidInCRMAntiSpamRuleReq?,
        callback: OperRoomidInCRMAntiSpamRuleCallback
    ) {
        // Not deferred. The lambda relays all three values.
        getSaasService().OperRoomidInCRMAntiSpamRule(req) { errorCode, errorMsg, data ->
            callback.onResult(errorCode, errorMsg, data)
        }
    }

    fun OperateWelcomeMessage(operateType: Int, WelMsgData: WwCustomer.WelcomMsgDataInfo?, deleteSelected: Boolean,
                              alreadyOperatedRoomIds: LongArray?, checkAllRooms: Boolean, setWelcomeMsgOnly: Boolean,
                              callback: ICommonResult2DataCallback?) {
        // All six inputs go to the SaaS service in the same order as the parameters, and the
        // two-data reply is adapted by OperateWelcomeMessageForwarder.
        getSaasService().OperateWelcomeMessage(
            operateType,
            WelMsgData,
            deleteSelected,
            alreadyOperatedRoomIds,
            checkAllRooms,
            setWelcomeMsgOnly,
            OperateWelcomeMessageForwarder(callback)
        )
    }

    /**
     * The request parameter is non-null here, unlike in the other anti-spam calls, so a null is
     * rejected at the call site.
     */
    fun OprCrmAntiSpamBlackList(req: WwCrmRoom.OprCrmAntiSpamBlackListReq, callback: ICommonPbDataCallback?) {
        getSaasService().OprCrmAntiSpamBlackList(req, OprCrmAntiSpamBlackListForwarder(callback))
    }

    /**
     * As with the check callback, errorMsg is declared non-null.
     */
    interface OprCrmCorpRoomRuleWhiteListCallback {
        fun onResult(errorCode: Int, errorMsg: String, data: WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?)
    }

    fun OprCrmCorpRoomRuleWhiteList(
        req: WwCrmRoom.OprCrmCorpRoomRuleWhiteListReq?,
        callback: OprCrmCorpRoomRuleWhiteListCallback
    ) {
        // Bound-reference adaptation, the same way as the other whitelist calls.
        getSaasService().OprCrmCorpRoomRuleWhiteList(req, callback::onResult)
    }

    fun PushMemberCrmAntiSpamRuleConfigMessage(
        push: WwCrmRoom.PushCRMAntiSpamRuleRoomConfigNotifyReq?,
        callback: com.tencent.wework.foundation.logic.CrmRoomService.PushMemberCrmAntiSpamRuleConfigMessageCallback
    ) {
        // Passthrough with the SaaS callback type, so the caller deals with SaaS-side types
        // directly.
        getSaasService().PushMemberCrmAntiSpamRuleConfigMessage(push, callback);
    }

    fun QueryCRMAntiSpamRule(req: WwCrmRoom.QueryCRMAntiSpamRuleReq?, callback: ICommonPbDataCallback?) {
        // The reply goes through QueryCRMAntiSpamRuleForwarder, and the request is sent on the
        // calling thread.
        getSaasService().QueryCRMAntiSpamRule(req, QueryCRMAntiSpamRuleForwarder(callback))
    }

    fun QueryDeduplicationFilterTask() {
        // Starts a query with no result here. GetDeduplicationFilterTask is how the task is read
        // back.
        getSaasService().QueryDeduplicationFilterTask()
    }

    fun SaveCRMRoomListOrderByAndAsc(orderBy: Int, order_asc: Boolean) {
        // Stores the ordering choice in the SaaS service synchronously. No callback is involved.
        getSaasService().SaveCRMRoomListOrderByAndAsc(orderBy, order_asc)
    }

    fun SearchBlackListUsers(
        keyWord: String?,
        vidList: Array<User>?,
        display_nameArr: Array<String>?,
        currWXIDs: Array<GrandLogin.CorpBriefInfo>
    ): Array<User>? {
        // The local User array is converted to the SaaS model first, because the SaaS search takes
        // SaaS users.
        val needSearchUsers =
            ModelConverterUtil.convertToSaasModelUserList(vidList)
        // The search runs synchronously. Its SaaS users are converted back to the local model, so
        // the caller sees local types on both sides.
        return ModelConverterUtil.convertToLocalModelUserList(getSaasService().SearchBlackListUsers(
            keyWord,
            needSearchUsers,
            display_nameArr,
            currWXIDs
        ))
    }

    fun SetConversationWelcomeMessage(welMsgData: WwCustomer.WelcomMsgDataInfo?, conversation: Conversation?, callback: ICommonStringCallback?) {
        // The conversation is converted to the SaaS model before it is sent, and the reply is
        // adapted by SetConversationWelcomeMessageForwarder.
        getSaasService().SetConversationWelcomeMessage(welMsgData, ModelConverterUtil.convertToSaasModelConversation(conversation), SetConversationWelcomeMessageForwarder(callback))
    }

    fun SetCorpDefaultWelcomeTime(req: CrmRoomCgi.SetCorpDefaultWelcomeTimeReq?, callback: ICommonPbDataCallback?) {
        // The request goes out unchanged, and the reply is adapted by
        // SetCorpDefaultWelcomeTimeForwarder.
        getSaasService().SetCorpDefaultWelcomeTime(req, SetCorpDefaultWelcomeTimeForwarder(callback))
    }

    fun SetGroupWelcomeTime(req: ConvProto.SetRoomReq?, callback: ICommonStringCallback?) {
        // Takes a ConvProto room request rather than a CRM one, and forwards it unchanged.
        getSaasService().SetGroupWelcomeTime(req, SetGroupWelcomeTimeForwarder(callback))
    }

    fun SetWelcomeMessageIntervalTime(waitTime: Int, callback: ICommonStringCallback?) {
        // The wait time is passed through without range checks.
        getSaasService().SetWelcomeMessageIntervalTime(waitTime, SetWelcomeMessageIntervalTimeForwarder(callback))
    }

    fun ShouldShowOtherExternalConversation(): Boolean {
        // Synchronous flag read from the SaaS service.
        return getSaasService().ShouldShowOtherExternalConversation()
    }

    fun StaffConfirmRemoveCustomer(req: CrmRoomCgi.CorpDeduplicationRemoveReq?, callback: ICommonStringCallback?) {
        // The confirmation is sent from a main-dispatcher coroutine, and its reply is copied to
        // the possibly null local callback.
        launch {
            getSaasService().StaffConfirmRemoveCustomer(req, object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(errorCode: Int, errorInfo: String?) {
                    callback?.onResult(errorCode, errorInfo)
                }
            })
        }
    }

    fun StaffRemoveCustomer(req: CrmRoomCgi.DoPersonalDeduplicationReq?, callback: ICommonStringCallback?) {
        // Not deferred, unlike StaffConfirmRemoveCustomer. The reply goes through
        // StaffRemoveCustomerCallback.
        getSaasService().StaffRemoveCustomer(req, StaffRemoveCustomerCallback(callback))
    }

    fun SyncGetSortedFilterKeywordRecord(): WwCrmRoom.CRMRoomFilterKeywordList? {
        // Synchronous. The list comes back sorted from the SaaS service.
        return getSaasService().SyncGetSortedFilterKeywordRecord()
    }

    /**
     * Reuses any wrapper already mapped for this observer, so adding observer A twice keeps one
     * map entry and passes the same wrapper W to the SaaS service both times. A null observer
     * leads to a null wrapper being registered.
     */
    fun addObserver(observer: ICrmRoomServiceObserver?) {
        var saasObserver = localToSaasObserverMap[observer]
        if (saasObserver == null) {
            saasObserver = newCrmRoomServiceObserver(observer)
        }
        localToSaasObserverMap[observer] = saasObserver
        // The SaaS service is called on every add, including repeats.
        getSaasService().addObserver(saasObserver)
    }

    fun batchFetchCustomerStatus(req: WwCrmRoom.BatchGetCustomerStatReq?, callback: ICommonResultDataCallback?) {
        // The request is deferred to the main dispatcher, and the byte reply is copied unchanged.
        launch {
            getSaasService().batchFetchCustomerStatus(req, object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                override fun onResult(errorCode: Int, data: ByteArray?) {
                    callback?.onResult(errorCode, data)
                }
            })
        }
    }

    /**
     * Synchronous on the calling thread, returning the SaaS response directly.
     */
    @Deprecated(message = "该方法没有id转换逻辑，用下面那个异步的")
    fun batchGetCustomerStatus(customerStatReq: WwCrmRoom.BatchGetCustomerStatReq?): WwCrmRoom.BatchGetCustomerStatRsp? {
        return getSaasService().batchGetCustomerStatus(customerStatReq)
    }

    fun batchGetCustomerStatus(customerStatReq: WwCrmRoom.BatchGetCustomerStatReq?, block: Callback1<WwCrmRoom.BatchGetCustomerStatRsp>) {
        // Unlike the async GetDeduplicationList, the SaaS call itself runs inside the
        // main-dispatcher coroutine, and block then receives its result there.
        launch {
            block(getSaasService().batchGetCustomerStatus(customerStatReq))
        }
    }

    fun fetchBoardCodePluginInfo(
        roomIdArray: LongArray?,
        source: Int,
        groupName: String?,
        callback: ICommonResultDataCallback?
    ) {
        // The room ids, source and group name are forwarded unchanged, and
        // FetchBoardCodePluginInfoCallback adapts the reply.
        getSaasService().fetchBoardCodePluginInfo(
            roomIdArray, source, groupName,
            FetchBoardCodePluginInfoCallback(callback)
        )
    }

    fun fetchQRCodePluginInfo(
        roomIdArray: LongArray?,
        groupName: String?,
        callback: ICommonResultDataCallback?
    ) {
        // This overload has no demo flag, and FetchQRCodePluginInfoCallback1 adapts its reply.
        getSaasService().fetchQRCodePluginInfo(
            roomIdArray, groupName,
            FetchQRCodePluginInfoCallback1(callback)
        )
    }

    fun fetchQRCodePluginInfo(
        roomIdArray: LongArray?,
        groupName: String?,
        isDemo: Int,
        callback: ICommonResultDataCallback?
    ) {
        // This overload passes isDemo and uses FetchQRCodePluginInfoCallback2. The SaaS service
        // chooses its own matching overload.
        getSaasService().fetchQRCodePluginInfo(
            roomIdArray, groupName, isDemo,
            FetchQRCodePluginInfoCallback2(callback)
        )
    }

    fun fetchPersonalDeduplicationGroupList(
        groupCondition: WwCrmRoom.CRMRoomFilterKeywordList?,
        callback: IConversationListCallback?
    ) {
        // Conversation results are converted element by element, and null conversions are dropped,
        // as in the other list fetches.
        getSaasService().FetchPersonalDeduplicationGroupList(
            groupCondition,
            object : com.tencent.wework.foundation.callback.IConversationListCallback {
                override fun onResult(errorCode: Int, conversations: Array<out com.tencent.wework.foundation.model.Conversation>?) {
                    callback?.onResult(
                        errorCode,
                        conversations?.mapNotNull { ModelConverterUtil.convertToLocalModelConversation(it) }?.toTypedArray()
                    )
                }
            }
        )
    }

    fun fetchRoomInfo(
        serviceRoomData: ByteArray?,
        callback: ICreateConversationCallback?
    ) {
        // The serialized room data is forwarded as is.
        getSaasService().fetchRoomInfo(
            serviceRoomData,
            object : com.tencent.wework.foundation.callback.ICreateConversationCallback {
                override fun onResult(errorCode: Int, data: com.tencent.wework.foundation.model.Conversation?) {
                    // A single conversation is converted to the local model, and a null may reach
                    // the callback.
                    callback?.onResult(errorCode, ModelConverterUtil.convertToLocalModelConversation(data))
                }
            }
        )
    }

    fun getInheritCRMRoomList(callback: ICommonResultDataCallback?) {
        // The reply is adapted by GetInheritCRMRoomListCallback, and the request is not deferred.
        getSaasService().getInheritCRMRoomList(GetInheritCRMRoomListCallback(callback))
    }

    fun getPersonalDeduplicationGroupList(callback: IConversationListCallback?) {
        // Same per-element conversion and null dropping as fetchPersonalDeduplicationGroupList,
        // but with no filter condition.
        getSaasService().GetPersonalDeduplicationGroupList(
            object : com.tencent.wework.foundation.callback.IConversationListCallback {
                override fun onResult(errorCode: Int, conversations: Array<out com.tencent.wework.foundation.model.Conversation>?) {
                    callback?.onResult(
                        errorCode,
                        conversations?.mapNotNull { ModelConverterUtil.convertToLocalModelConversation(it) }?.toTypedArray()
                    )
                }
            }
        )
    }

    fun getRoomInfo(serviceRoomData: ByteArray?): Conversation? {
        // Synchronous form of fetchRoomInfo; a null from either step returns null.
        return ModelConverterUtil.convertToLocalModelConversation(getSaasService().getRoomInfo(serviceRoomData))
    }

    fun getWaitInheritCRMRoomList(callback: ICommonResultDataCallback?) {
        // The reply is adapted by GetWaitInheritCRMRoomListCallback.
        getSaasService().getWaitInheritCRMRoomList(GetWaitInheritCRMRoomListCallback(callback))
    }

    fun inheritCRMRoom(
        roomIdArray: LongArray?,
        roomOwnerVid: Long,
        inheritRoomNum: Int,
        callback: IInheritCRMRoomCallback?
    ) {
        // The room ids, new owner vid and count are forwarded in order, and InheritCRMRoomCallback
        // adapts the reply.
        getSaasService().inheritCRMRoom(
            roomIdArray, roomOwnerVid, inheritRoomNum,
            InheritCRMRoomCallback(callback)
        )
    }

    fun makeDefaultCRMRoomFilterCondition(): ByteArray? {
        // Returns serialized default filter bytes from the SaaS service. These are the same kind
        // of bytes the Convert methods accept.
        return getSaasService().makeDefaultCRMRoomFilterCondition()
    }

    fun reBuildRoomData(roomData: WwCrmRoom.DeduplicationRoomData?) {
        // Fire-and-forget. The room data object is handed to the SaaS service unchanged.
        getSaasService().reBuildRoomData(roomData)
    }

    /**
     * For an observer that was never added, the lookup gives null, and null is what gets passed to
     * the SaaS removeObserver.
     */
    fun removeObserver(observer: ICrmRoomServiceObserver?) {
        val saasObserver = localToSaasObserverMap[observer]
        getSaasService().removeObserver(saasObserver)
        // The entry is dropped only after the SaaS removal, so the wrapper is still reachable
        // while it is being unregistered.
        localToSaasObserverMap.remove(observer)
    }

    companion object {
        /**
         * Used as the log tag when a service lookup fails.
         */
        const val TAG = "LocalCrmRoomService"
        @JvmStatic
        internal fun getSaasService(): com.tencent.wework.foundation.logic.CrmRoomService {
            // Walks Application, then the profile manager, then the current profile, then its
            // service manager, on every call. Any Throwable on the way is logged and turned into
            // null, and the trailing !! then throws NullPointerException. A null service returned
            // by the chain throws the same way, so callers never receive null.
            return try {
                com.tencent.wework.foundation.logic.Application.getInstance()
                    .GetProfileManager().GetCurrentProfile().serviceManager.crmRoomService;
            } catch (e: Throwable) {
                Logger.error(TAG, "CrmRoomService.getSaasService", e)
                null
            }!!
        }

        @JvmStatic
        fun getService(): CrmRoomService {
            // Same lookup and failure behaviour as getSaasService, but through the unqualified
            // Application, which yields this local CrmRoomService type.
            return try {
                Application.getInstance()
                    .GetProfileManager().GetCurrentProfile().serviceManager.crmRoomService;
            } catch (e: Throwable) {
                Logger.error(TAG, "CrmRoomService.getService", e)
                null
            }!!
        }

        /**
         * The JvmName is needed because the default JVM getter name for service would clash with
         * the getService function above. Every read of the property repeats the full lookup.
         */
        @get:JvmName("serviceProperty")
        val service: CrmRoomService
            get() = getService()
    }
}
